// Stand-in for Material's package-private textfield EndIconDelegate (base of an end-icon behaviour).
package app.ui.input;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

import tasks.CharacterSelectTask;

/**
 * Every hook but onBeforeTextChanged is abstract here, while Material's EndIconDelegate gives most
 * hooks default bodies, so each subclass here must implement all of them.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout inputLayout;
    public final View view;
    public final Context context;

    public EndIconDelegate(EndIconManager manager) {
        inputLayout = manager.inputLayout;
        view = manager.endIconView;
        context = manager.getContext();
    }

    public void onBeforeTextChanged() {
    }

    public abstract void onDropdownIconClick();

    public abstract int getIconContentDescriptionId();

    public abstract int getIconDrawableId();

    public abstract View.OnFocusChangeListener getOnFocusChangeListener();

    public abstract View.OnClickListener getOnClickListener();

    public abstract CharacterSelectTask getAccessibilityDelegate();

    public abstract boolean isBoxBackgroundModeSupported(int mode);

    public abstract boolean isTextFocused();

    public abstract boolean isPopupShowing();

    public abstract void attachEditText(EditText editText);

    public abstract void initAccessibilityNodeInfo(AccessibilityNodeInfoCompat nodeInfo);

    public abstract void onAccessibilityEvent(AccessibilityEvent event);

    public abstract void setUpAnimators();

    public abstract void tearDown();
}
