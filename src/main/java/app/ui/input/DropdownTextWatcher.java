/*
 * Passes text edits on the owner's current field to its delegate: the before hook reaches
 * onBeforeTextChanged and the after hook onDropdownIconClick.
 */
package app.ui.input;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;

public final class DropdownTextWatcher extends TextWatcherAdapter {
    public final EndIconManager owner;

    public DropdownTextWatcher(EndIconManager owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The delegate is looked up on each edit, so a replaced delegate takes effect at once.
        this.owner.getDelegate().onBeforeTextChanged();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.owner.getDelegate().onDropdownIconClick();
    }
}
