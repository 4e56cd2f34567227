/*
 * Moves the owner's text watcher from its previous EditText to the one the layout now holds, then
 * hands the new field to the delegate and refreshes the owner with it.
 */
package app.ui.input;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher {
    public final EndIconManager owner;

    public EditTextAttacher(EndIconManager owner) {
        this.owner = owner;
    }

    public final void setEditText(TextInputLayout textInputLayout) {
        EndIconManager owner = this.owner;
        // Returning when the field is unchanged keeps the watcher from being added twice.
        if (owner.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView previous = owner.editText;
        DropdownTextWatcher textWatcher = owner.textWatcher;
        if (previous != null) {
            previous.removeTextChangedListener(textWatcher);
            // Only the delegate's own focus listener is removed; one set by other code stays.
            if (owner.editText.getOnFocusChangeListener() == owner.getDelegate().getOnFocusChangeListener()) {
                owner.editText.setOnFocusChangeListener(null);
            }
        }

        EditText newEditText = textInputLayout.getEditText();
        owner.editText = newEditText;
        if (newEditText != null) {
            newEditText.addTextChangedListener(textWatcher);
        }

        // A null field still reaches attachEditText; DropdownMenuDelegate then throws, since null
        // is not an AutoCompleteTextView.
        owner.getDelegate().attachEditText(owner.editText);
        owner.updateDelegate(owner.getDelegate());
    }
}
