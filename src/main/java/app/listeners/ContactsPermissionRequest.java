/*
 * Holds the state of one READ_CONTACTS permission request for an activity and either runs the
 * granted callback at once or asks the system for the permission. The dialogBuilder field is
 * shared with the dismiss and cancel listeners, which clear it when cancelable is false, as this
 * constructor always sets it.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import app.ui.dispatch.DispatchRunnable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class ContactsPermissionRequest {
    public final Activity activity;
    public final int requestCode;
    public final Runnable onGranted;
    public final String permission;
    public final String rationale;
    public final boolean cancelable;
    public boolean sentToSettings;
    public AlertDialog.Builder dialogBuilder;

    public ContactsPermissionRequest(Activity activity, String rationale, DispatchRunnable onGranted) {
        new HashMap();
        this.sentToSettings = false;
        this.activity = activity;
        this.onGranted = onGranted;
        this.permission = Manifest.permission.READ_CONTACTS;
        this.rationale = rationale;
        this.cancelable = false;
        // A random code in [0, 100000) tags the system request so the activity's permission result
        // can be matched to this request.
        this.requestCode = ThreadLocalRandom.current().nextInt(0, 100_000);
    }

    public final void request() {
        // When the permission is not yet granted, onGranted is not run here; the system answers
        // later through the activity's result callback.
        if (ContextCompat.checkSelfPermission(this.activity, this.permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity, new String[]{this.permission}, this.requestCode);
        } else {
            this.onGranted.run();
        }
    }
}
