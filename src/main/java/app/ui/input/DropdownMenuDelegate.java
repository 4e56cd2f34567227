/*
 * Runs the end icon of a TextInputLayout as an exposed dropdown menu over an AutoCompleteTextView.
 * Touches on the field, the icon's click path and accessibility clicks or focus all end in
 * toggleDropdown, which flips popupShowing and shows or dismisses the popup list. A shared
 * debounce, dropdownPopupDirty plus lastDropdownTouchTime, absorbs a second toggle request that
 * arrives within 300 ms of a touch or accessibility toggle instead of closing the list again.
 * setUpAnimators must run before attachEditText, onDropdownIconClick, onAccessibilityEvent and
 * setPopupShowing, since it creates the animators and fetches the accessibility manager they use.
 */
package app.ui.input;

import am.fake.caller.R;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.TextInputLayout;

import tasks.CharacterSelectTask;

import listeners.FadeAnimatorListener;

import animator.FadeUpdateListener;

import app.ui.dispatch.DispatchRunnable;


import util.EditTextUtils;

public final class DropdownMenuDelegate extends EndIconDelegate {
    /**
     * Created by setUpAnimators and null until then; setPopupShowing uses both.
     */
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final TimeInterpolator motionInterpolator;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public AccessibilityManager accessibilityManager;
    public AutoCompleteTextView dropdownView;
    public final FocusChangeListener focusChangeListener = new FocusChangeListener(this, 1);
    /**
     * Set right after a touch or accessibility toggle; the next toggleDropdown call within 300 ms
     * clears it and returns without toggling.
     */
    public boolean dropdownPopupDirty;
    public boolean editTextFocused;
    public boolean popupShowing;
    public final IconClickListener iconClickListener = new IconClickListener(this, 1);
    public final CharacterSelectTask accessibilityDelegate = new CharacterSelectTask(this, 3);
    /**
     * Starting at Long.MAX_VALUE makes the first elapsed-time check negative, so it fails the 0 to
     * 300 ms window and any stale dirty flag is cleared.
     */
    public long lastDropdownTouchTime = Long.MAX_VALUE;

    public DropdownMenuDelegate(EndIconManager endIconManager) {
        super(endIconManager);
        // Both durations read the same theme attribute, so they differ only when it is unset and
        // the fallbacks of 67 and 50 ms apply.
        fadeInDuration = MotionUtils.resolveThemeDuration(endIconManager.getContext(), R.attr.motionDurationShort3, 67);
        fadeOutDuration = MotionUtils.resolveThemeDuration(endIconManager.getContext(), R.attr.motionDurationShort3, 50);
        motionInterpolator = MotionUtils.resolveThemeInterpolator(endIconManager.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void onDropdownIconClick() {
        // With touch exploration on, an editable field whose delegate view lacks focus has its
        // list dismissed before the posted runnable runs on the field's message queue.
        if (accessibilityManager.isTouchExplorationEnabled() && EditTextUtils.isEditable(dropdownView) && !view.hasFocus()) {
            dropdownView.dismissDropDown();
        }
        dropdownView.post(new DispatchRunnable(this, 6));
    }

    @Override
    public final int getIconContentDescriptionId() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawableId() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return iconClickListener;
    }

    @Override
    public final CharacterSelectTask getAccessibilityDelegate() {
        return accessibilityDelegate;
    }

    @Override
    public final boolean isBoxBackgroundModeSupported(int i) {
        // Every box background mode except 0 is accepted.
        return i != 0;
    }

    @Override
    public final boolean isTextFocused() {
        return editTextFocused;
    }

    @Override
    public final boolean isPopupShowing() {
        return popupShowing;
    }

    @Override
    public final void attachEditText(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException(
                    "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        // The touch and dismiss listeners installed here are removed again by tearDown.
        dropdownView = (AutoCompleteTextView) editText;
        dropdownView.setOnTouchListener(new TouchHandler(this, 0));
        dropdownView.setOnDismissListener(new DropdownDismissListener(this));
        dropdownView.setThreshold(0);
        TextInputLayout textInputLayout = inputLayout;
        textInputLayout.setErrorIconDrawable(null);
        // For a read-only field under touch exploration the delegate's view is marked not
        // important for accessibility, leaving the field itself to take the clicks handled in
        // onAccessibilityEvent.
        if (!EditTextUtils.isEditable(editText) && accessibilityManager.isTouchExplorationEnabled()) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void initAccessibilityNodeInfo(AccessibilityNodeInfoCompat nodeInfo) {
        boolean editable = EditTextUtils.isEditable(dropdownView);
        // A non-editable field reports the Spinner class name, so it is described as a selection
        // control rather than a text field.
        if (!editable) {
            nodeInfo.setClassName(Spinner.class.getName());
        }
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Events are acted on only for a read-only field while accessibility is enabled; editable
        // fields keep their default behaviour.
        if (!accessibilityManager.isEnabled() || EditTextUtils.isEditable(dropdownView)) {
            return;
        }
        int eventType = accessibilityEvent.getEventType();
        // i is 1 for a focus event (accessibility focus or view focus) while popupShowing is set but the view's popup is
        // closed. A click event always toggles.
        int i = eventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && accessibilityEvent.getEventType() != AccessibilityEvent.TYPE_VIEW_FOCUSED || !popupShowing
                || dropdownView.isPopupShowing()
                ? 0
                : 1;
        if (accessibilityEvent.getEventType() != 1 && i == 0)
            return;
        toggleDropdown();
        // Marking dirty with a fresh time means a touch-up or other toggle request in the next 300
        // ms is absorbed rather than closing the list again.
        dropdownPopupDirty = true;
        lastDropdownTouchTime = System.currentTimeMillis();
    }

    @Override
    public final void setUpAnimators() {
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.setInterpolator(motionInterpolator);
        fadeIn.setDuration(fadeInDuration);
        fadeIn.addUpdateListener(new FadeUpdateListener(this, 1));
        fadeInAnimator = fadeIn;
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.setInterpolator(motionInterpolator);
        fadeOut.setDuration(fadeOutDuration);
        fadeOut.addUpdateListener(new FadeUpdateListener(this, 1));
        fadeOutAnimator = fadeOut;
        fadeOut.addListener(new FadeAnimatorListener(this, 5));
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public final void tearDown() {
        // dropdownView stays null if attachEditText never ran, hence the guard.
        if (dropdownView != null) {
            dropdownView.setOnTouchListener(null);
            dropdownView.setOnDismissListener(null);
        }
    }

    public final void setPopupShowing(boolean z) {
        // Calls with the current value return at once, so the animators are not restarted.
        if (popupShowing != z) {
            popupShowing = z;
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (dropdownView == null)
            return;
        long currentTimeMillis = System.currentTimeMillis();
        // The dirty flag only survives while the last touch is at most 300 ms old
        if (!(currentTimeMillis - lastDropdownTouchTime >= 0
                && currentTimeMillis - lastDropdownTouchTime <= 300)) {
            dropdownPopupDirty = false;
        }
        // Example: a touch-up at t=1000 toggles and leaves the flag set with time 1000. A call at
        // t=1200 (200 ms) finds it set, clears it and returns without toggling, while a call at
        // t=1400 (400 ms) clears it above and so toggles.
        if (!dropdownPopupDirty) {
            setPopupShowing(!popupShowing);
            if (popupShowing) {
                // Focus is requested before showDropDown when opening; closing only dismisses the
                // list.
                dropdownView.requestFocus();
                dropdownView.showDropDown();
            } else {
                dropdownView.dismissDropDown();
            }
        } else {
            dropdownPopupDirty = false;
        }
    }
}
