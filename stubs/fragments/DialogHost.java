// Stand-in for DialogFragment's private dialog and dismiss listener.
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHost {
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
