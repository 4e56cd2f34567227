/*
 * Cancel callback that clears the stored AlertDialog.Builder of a non-cancelable
 * ContactsPermissionRequest; the constructor sets cancelable to false, so the builder is cleared
 * on every cancel.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ContactsPermissionRequest request;

    public DialogCancelListener(ContactsPermissionRequest contactsPermissionRequest) {
        this.request = contactsPermissionRequest;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ContactsPermissionRequest contactsPermissionRequest = this.request;
        if (!contactsPermissionRequest.cancelable) {
            contactsPermissionRequest.dialogBuilder = null;
        }
    }
}
