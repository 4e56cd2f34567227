/*
 * Submits non-empty feedback text from the dialog on a new background thread and dismisses the
 * dialog; empty text shows an error toast and keeps the dialog open.
 */
package app.listeners;

import am.fake.caller.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.tasks.DelayedSearchTask;

import util.ToastUtil;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackDialog helper;
    public final EditText input;
    public final Dialog dialog;

    public FeedbackSubmitListener(FeedbackDialog helper, EditText input, Dialog dialog) {
        this.helper = helper;
        this.input = input;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedbackDialog feedbackDialog = this.helper;
        // getClass() serves only as a null check on the helper and throws before any work if it is
        // null.
        feedbackDialog.getClass();
        String feedback = this.input.getText().toString();
        if (!feedback.isEmpty()) {
            // The text goes to DelayedSearchTask with code 2, and the dialog is dismissed without
            // waiting for that thread.
            new Thread(new DelayedSearchTask(feedbackDialog, 2, feedback)).start();
            this.dialog.dismiss();
        } else {
            Context context = feedbackDialog.activity;
            ToastUtil.show(context, context.getString(R.string.error_empty_feedback));
        }
    }
}
