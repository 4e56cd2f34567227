package holders;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views inside the home page's layout_holder: the contacts link and the name and number
 * fields. serialExecutor is only read by the unused ConstraintTracker.
 */
public class LayoutHolder {
    public FrameLayout root;
    public TextView contactType;
    public TextInputEditText nameInput;
    public TextInputEditText numberInput;
    /**
     * Not set by the constructor, so it stays null unless assigned after construction.
     */
    public Object serialExecutor;

    /**
     * Keeps the given views as they are; nothing is looked up or checked here.
     */
    public LayoutHolder(FrameLayout root, TextView contactType, TextInputEditText nameInput, TextInputEditText numberInput) {
        this.root = root;
        this.contactType = contactType;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
    }
}
