/*
 * Shows the feedback dialog for an activity and can launch an email report. showFeedbackDialog
 * inflates the layout, wires the submit button to FeedbackSubmitListener with the input field and
 * dialog, and attaches one shared ClickHandler to three close and link buttons. It then logs that
 * the dialog was shown. The activity field must be set before either method runs; the no-argument
 * constructor leaves it null.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import am.fake.caller.R;

import analytics.EventLogger;
import clicks.ClickHandler;

public final class FeedbackDialog {
    public Activity activity;
    public Dialog dialog;

    public FeedbackDialog(Activity activity) {
        this.activity = activity;
    }

    public void sendEmailReport() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, and the recipient
        // and subject travel as extras.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report Problem - AI Fake Call");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        // resolveActivity returns null when no app handles the intent, and startActivity would
        // then throw, so a toast is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "No email app installed", Toast.LENGTH_SHORT).show();
        }
    }

    public void showFeedbackDialog() {
        final Dialog feedbackDialog = new Dialog(activity, R.style.AppTheme2);
        this.dialog = feedbackDialog;
        feedbackDialog.setContentView(R.layout.dialog_private_info);
        feedbackDialog.setTitle("Feedback");

        EditText feedbackInput = feedbackDialog.findViewById(R.id.feedbackInput);
        feedbackDialog.findViewById(R.id.submit_btn).setOnClickListener(new FeedbackSubmitListener(this, feedbackInput, feedbackDialog));

        // One ClickHandler with code 10 serves all three buttons below.
        ClickHandler dismissListener = new ClickHandler(this, 10);

        feedbackDialog.findViewById(R.id.btnCloseBill).setOnClickListener(dismissListener);
        feedbackDialog.findViewById(R.id.privacyPolicy1).setOnClickListener(dismissListener);
        feedbackDialog.findViewById(R.id.termsOfUse).setOnClickListener(dismissListener);

        feedbackDialog.show();
        try {
            EventLogger.logEvent(activity, "feedback_dialog_shown");
        } catch (Exception e) {

        }
    }

    public FeedbackDialog() {}
}
