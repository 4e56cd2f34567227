// Stand-in for Material's dropdown end-icon click listener: a click toggles the dropdown.
package app.ui.input;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final DropdownMenuDelegate delegate;

    public IconClickListener(DropdownMenuDelegate delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.toggleDropdown();
    }
}
