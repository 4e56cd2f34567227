// Stand-in for Material's dropdown dismiss listener: marks the popup closed and stamps the dismiss time.
package app.ui.input;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate delegate;

    public DropdownDismissListener(DropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        delegate.dropdownPopupDirty = true;
        delegate.lastDropdownTouchTime = System.currentTimeMillis();
        delegate.setPopupShowing(false);
    }
}
