package prompts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.listeners.ContactsPermissionRequest;

/**
 * "Grant" in the permission dialog: opens this app's system settings page and marks the request
 * so MainActivity.onResume asks again when the user comes back.
 */
public final class GrantClickListener implements DialogInterface.OnClickListener {
    public final ContactsPermissionRequest request;

    public GrantClickListener(ContactsPermissionRequest request) {
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The package URI picks this app's own details page among the installed apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", request.activity.getPackageName(), null));
        request.activity.startActivity(intent);
        // Set only after startActivity returned; if launching throws, the flag stays false and
        // onResume does not ask again.
        request.sentToSettings = true;
    }
}
