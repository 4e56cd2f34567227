// Stand-in for Material's dropdown focus listener: tracks focus and closes the popup state when focus leaves.
package app.ui.input;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final DropdownMenuDelegate delegate;

    public FocusChangeListener(DropdownMenuDelegate delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        delegate.editTextFocused = hasFocus;
        if (!hasFocus) {
            delegate.setPopupShowing(false);
            delegate.dropdownPopupDirty = false;
        }
    }
}
