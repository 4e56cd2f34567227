package feedback;

import com.google.android.gms.internal.ads.Xh;

import app.listeners.FeedbackDialog;
import async.CompleteListener;
import async.PendingTask;

/**
 * Told when the in-app review request ends: on success it launches the review flow for the
 * activity; a failed request shows nothing.
 */
public final class TaskCompleteListener implements CompleteListener {
    public final FeedbackDialog feedbackDialog;
    /**
     * kind is stored but never read here.
     */
    public final int kind;
    public final Xh manager;

    public TaskCompleteListener(FeedbackDialog feedbackDialog, int kind, Xh manager) {
        this.feedbackDialog = feedbackDialog;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (task.isSuccessful()) {
            // The flow is launched from the dialog's activity, using the result of the finished
            // request.
            manager.launchReviewFlow(feedbackDialog.activity, task.getResult());
        }
    }
}
