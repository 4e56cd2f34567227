/*
 * Dismiss callback that drops the owner's reference to a dialog once the dialog has gone away.
 * Kind 0 resets microphoneDialog and kind 1 resets permissionDialog on a PermissionManager.
 */
package app.listeners;

import android.content.DialogInterface;

import permissions.PermissionManager;

/**
 * kind 0 clears dialog and kind 1 clears permissionDialog. Any other kind clears the
 * builder of a non-cancelable contacts request.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DialogDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                ((PermissionManager) this.owner).microphoneDialog = null;
                return;
            case 1:
                ((PermissionManager) this.owner).permissionDialog = null;
                return;
            default:
                // Matches DialogCancelListener, so dismissing and cancelling clear the builder in
                // the same way.
                ContactsPermissionRequest contactsPermissionRequest = (ContactsPermissionRequest) this.owner;
                if (!contactsPermissionRequest.cancelable) {
                    contactsPermissionRequest.dialogBuilder = null;
                    return;
                }
                return;
        }
    }
}
