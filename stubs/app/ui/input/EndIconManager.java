// Stand-in for Material's package-private textfield EndCompoundLayout (end icon, its delegate, the watched EditText).
package app.ui.input;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconManager {
    public final TextInputLayout inputLayout;
    public final View endIconView;
    public final DropdownTextWatcher textWatcher = new DropdownTextWatcher(this);
    public EditText editText;
    public EndIconDelegate delegate;

    public EndIconManager(TextInputLayout inputLayout, View endIconView) {
        this.inputLayout = inputLayout;
        this.endIconView = endIconView;
    }

    public Context getContext() {
        return inputLayout.getContext();
    }

    public EndIconDelegate getDelegate() {
        return delegate;
    }

    /**
     * Wires only the two listeners, while Material's EndCompoundLayout also applies the icon
     * drawable and description and runs the delegate's setup.
     */
    public void updateDelegate(EndIconDelegate delegate) {
        this.delegate = delegate;
        if (editText != null && delegate.getOnFocusChangeListener() != null) {
            editText.setOnFocusChangeListener(delegate.getOnFocusChangeListener());
        }
        endIconView.setOnClickListener(delegate.getOnClickListener());
    }
}
