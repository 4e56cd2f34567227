package permissions;

import am.fake.caller.R;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import app.listeners.CheckedChangeListener;
import app.listeners.DialogDismissListener;
import app.listeners.SettingsClickListener;

/**
 * Asks for what scheduling a call needs: drawing over other apps and exact alarms.
 * microphoneDialog holds the microphone dialog that ScheduleCallFragment builds, permissionDialog
 * the one permission dialog shown here (overlay first, then exact alarms); SettingsClickListener
 * opens the settings screen and dismisses it. The (Typeface, Object) constructor is only used by the unused emoji
 * font loader.
 */
public final class PermissionManager {
    /**
     * Object-typed and cast where used. The Activity constructor sets activity and alarmManager;
     * the other constructor leaves both null.
     */
    public Object activity;
    public Object alarmManager;
    public Object microphoneDialog;
    public Object permissionDialog;

    public Typeface typeface;
    public Object metadata;

    public PermissionManager(Activity activity) {
        this.activity = activity;
        this.alarmManager = activity.getSystemService(Context.ALARM_SERVICE);
    }

    public PermissionManager(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /**
     * Keeps a switch on whatever the user does, once the permission it stands for is granted.
     */
    public static void applyGrantedState(Switch permissionSwitch) {
        permissionSwitch.setOnCheckedChangeListener(new CheckedChangeListener(permissionSwitch, 1));
    }

    public final void requestPermissions() {
        // Null when built with the (Typeface, Object) constructor; the check then returns without
        // a dialog.
        Activity host = (Activity) activity;
        // One permission dialog at a time; its dismiss listener clears permissionDialog.
        if (host == null || permissionDialog != null) {
            return;
        }
        // Tells SettingsClickListener which permission is asked: 1 overlay, 0 exact alarms.
        int kind;
        int message;
        // Overlay comes first; exact alarms are asked only once overlay is granted, so each call
        // shows at most one dialog and a later call asks the next.
        if (!Settings.canDrawOverlays(host)) {
            kind = 1;
            message = R.string.permission_overlay_message;
        } else if (Build.VERSION.SDK_INT >= 31 && !((AlarmManager) alarmManager).canScheduleExactAlarms()) {
            kind = 0;
            message = R.string.permission_exact_alarm_message;
        } else {
            // Both granted: nothing to ask.
            return;
        }
        AlertDialog newDialog = new AlertDialog.Builder(host)
                .setTitle(host.getString(R.string.permission_request))
                .setMessage(host.getString(message))
                .setPositiveButton(host.getString(R.string.text_grant), null)
                .create();
        // Stored before show, so a call made while the dialog is up returns early.
        permissionDialog = newDialog;
        newDialog.setOnDismissListener(new DialogDismissListener(this, 1));
        newDialog.show();
        // Set after show, when the button exists; the listener opens the settings screen and
        // dismisses the dialog itself.
        newDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SettingsClickListener(this, kind));
    }
}
