/*
 * Opens a system settings screen from a PermissionManager dialog and then closes that dialog: kind
 * 0 opens the exact-alarm scheduling settings, and any other kind opens this app's overlay
 * permission page. The dialog is dismissed even when no activity is available.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import permissions.PermissionManager;
import androidx.appcompat.app.AlertDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionManager owner;

    public SettingsClickListener(PermissionManager permissionManager, int i) {
        this.kind = i;
        this.owner = permissionManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.owner.activity;
                if (activity != null) {
                    // The settings screen is started without first checking whether exact alarms
                    // are already allowed.
                    activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                }
                AlertDialog alarmDialog = (AlertDialog) this.owner.permissionDialog;
                if (alarmDialog != null) {
                    alarmDialog.dismiss();
                }
                return;
            default:
                PermissionManager permissionManager = this.owner;
                Activity overlayActivity = (Activity) permissionManager.activity;
                // Only an existing activity that may not yet draw overlays opens settings; when
                // overlays are already allowed, the dialog is just closed.
                if (overlayActivity != null && (overlayActivity != null ? !Settings.canDrawOverlays(overlayActivity) : true)) {
                    // The package: URI opens the page for this app rather than the list of all
                    // apps, and NEW_TASK lets the settings screen start in its own task.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + overlayActivity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overlayActivity.startActivity(intent);
                }
                AlertDialog overlayDialog = (AlertDialog) permissionManager.permissionDialog;
                if (overlayDialog != null) {
                    overlayDialog.dismiss();
                }
                return;
        }
    }
}
