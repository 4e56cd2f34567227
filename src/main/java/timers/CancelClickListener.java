package timers;

import android.content.DialogInterface;

/**
 * Negative button of the delete confirmation: closes the dialog and keeps the call.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the alarm and the stored call are left as they are.
        dialog.dismiss();
    }
}
