/*
 * Click handler with three unrelated jobs chosen by kind. Kind 0 records consent in preferences,
 * closes the consent dialog and shows the language dialog if it has not been shown before. Kind 1
 * closes the microphone dialog, pins the recording switch off and asks for RECORD_AUDIO. Any other
 * kind starts an in-app review request through the Play Core review service and closes the dialog.
 * The review path either makes an already-failed task when there is no service connection or
 * queues a request on the connector's handler, and in both cases TaskCompleteListener receives the
 * outcome.
 */
package app.listeners;

import logging.PlayCoreLogger;

import permissions.PermissionManager;
import async.PendingTask;
import async.TaskSource;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import feedback.TaskCompleteListener;
import rating.LanguageDialog;
import review.ReviewException;
import review.ReviewRequestRunnable;
import review.ReviewService;
import reviewcodes.ReviewErrorCodes;
import service.ServiceConnector;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Xh;
import com.google.android.gms.internal.ads.zx;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import java.util.HashMap;
import java.util.Locale;

public final class RecordingToggleListener implements View.OnClickListener {
    /**
     * holder and dialog change type with kind: a FeedbackDialog and a Dialog for kind 0 and the
     * default, a PermissionManager and a Switch for kind 1.
     */
    public final int kind;
    public final Object holder;
    public final KeyEvent.Callback dialog;

    public RecordingToggleListener(Object holder, KeyEvent.Callback dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity consentActivity = ((FeedbackDialog) this.holder).activity;
                // apply() writes asynchronously, and the dismiss below
                // does not wait for it.
                SharedPreferences.Editor editor = consentActivity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit();
                editor.putBoolean("consent_given", true);
                editor.apply();
                ((Dialog) this.dialog).dismiss();
                LanguageDialog languageDialog = new LanguageDialog(consentActivity);
                // The language dialog is skipped once the languageDialogShown flag in its own
                // prefs is true.
                if (!languageDialog.prefs.getBoolean("languageDialogShown", false)) {
                    languageDialog.show();
                }
                return;
            case 1:
                PermissionManager permissionManager = (PermissionManager) this.holder;
                ((AlertDialog) permissionManager.microphoneDialog).dismiss();
                // For kind 1 the dialog parameter holds the recording Switch.
                CompoundButton recordingSwitch = (Switch) this.dialog;
                // A CheckedChangeListener of kind 0 forces every later toggle back to off, and
                // nothing below puts the old listener back.
                recordingSwitch.setOnCheckedChangeListener(new CheckedChangeListener(recordingSwitch, 0));
                Activity activity = (Activity) permissionManager.activity;
                // The request runs only when an activity exists and RECORD_AUDIO is not yet
                // granted; code 100 identifies it in the activity's permission result.
                if (activity != null && (activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    return;
                }
                return;
            default:
                FeedbackDialog feedbackDialog = (FeedbackDialog) this.holder;
                Dialog dialog = (Dialog) this.dialog;
                Context owner = feedbackDialog.activity;
                // The application context is used when it is available, and the activity
                // otherwise.
                Context applicationContext = owner.getApplicationContext();
                Context context = applicationContext != null ? applicationContext : owner;
                Object[] args = new Object[1];
                ReviewService reviewService = new ReviewService(context);
                Xh reviewManager = new Xh(reviewService);
                ReviewService service = (ReviewService) reviewManager.s;
                PlayCoreLogger logger = ReviewService.logger;
                args[0] = service.packageName;
                // Logs the package name at debug level before the request.
                logger.debug("requestInAppReview (%s)", args);
                PendingTask task;
                // A null connection gets an already-failed task instead of a queued request.
                if (service.connection == null) {
                    Object[] noArgs = new Object[0];
                    // Level 6 is Log.ERROR, so the message is printed only when that level is
                    // enabled for the PlayCore tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore",
                                PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version",
                                noArgs));
                    }
                    // The error code is fixed at -1. The message takes the text stored for -1 in
                    // ReviewErrorCodes plus a reference suffix built from its name, or an empty
                    // text when there is no entry, giving "Review Error(-1): ".
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrorCodes.messages;
                    Integer errorKey = -1;
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorKey) ? ""
                            : (String) messages.get(errorKey)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.names.get(errorKey) + ")");
                    // The Status carries code -1 and that message with no resolution, and the
                    // ReviewException wraps it so the task fails.
                    Status status = new Status(-1, message, null, null);
                    ReviewException reviewException = new ReviewException(status);
                    task = new PendingTask();
                    task.setException(reviewException);
                } else {
                    // The same TaskSource is passed twice to the request runnable, and its task is
                    // the one handed to the listener below.
                    TaskSource source = new TaskSource();
                    ServiceConnector connector = service.connection;
                    ReviewRequestRunnable request = new ReviewRequestRunnable(service, source, source, 0);
                    // Under the connector's lock the source joins the pending set, and a
                    // completion listener built from the connector and source is attached.
                    synchronized (connector.lock) {
                        connector.pendingSources.add(source);
                        source.task.addCompleteListener(new zx(connector, 6, source));
                    }
                    synchronized (connector.lock) {
                        // connectCount is incremented on every request; a previous value above 0
                        // only logs at Log.DEBUG (level 3) that a connection already exists.
                        if (connector.connectCount.getAndIncrement() > 0) {
                            PlayCoreLogger connectorLogger = connector.logger;
                            Object[] noArgs = new Object[0];
                            connectorLogger.getClass();
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", PlayCoreLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                            }
                        }
                    }
                    // A second ReviewRequestRunnable with code 1 wraps the request and is posted
                    // to the connector's handler, so the review call runs later on that handler
                    // instead of inside this click.
                    ReviewRequestRunnable connect = new ReviewRequestRunnable(connector, source, request, 1);
                    connector.getHandler().post(connect);
                    task = source.task;
                }
                // Both paths end with a task, and TaskCompleteListener with code 2 gets the
                // feedback helper and the review manager for when it completes.
                task.addCompleteListener(new TaskCompleteListener(feedbackDialog, 2, reviewManager));
                // The dialog closes at once, before the review task completes.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
