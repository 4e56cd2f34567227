package app.callscreen;

import am.fake.caller.ui.fragments.HomeFragment;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.dispatch.DispatchRunnable;

import app.tasks.DelayedSearchTask;

import androidx.fragment.app.Fragment;

/**
 * Shared TextWatcher whose behaviour is picked by mode: 0 and 1 drive the two HomeFragment inputs,
 * any other value drives the ScheduleCallFragment prompt's language search. The target must match
 * the mode, or the cast in each callback throws ClassCastException.
 */
public final class ScreenTextWatcher implements TextWatcher {
    public final int mode;
    public final Fragment target;

    public ScreenTextWatcher(int watchMode, Fragment fragment) {
        this.mode = watchMode;
        this.target = fragment;
    }

    private final void onEditEnd(int i2, int i3, int i4, CharSequence charSequence) {
    }

    private final void onEditMid(int i2, int i3, int i4, CharSequence charSequence) {
    }

    private final void onEditStart(int i2, int i3, int i4, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                String number = editable.toString();
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.callerNumber = number;
                DispatchRunnable dispatchRunnable = new DispatchRunnable(homeFragment, 17);
                homeFragment.inputRunnable = dispatchRunnable;
                // Debounce: onTextChanged removes the previous runnable before this one is posted,
                // so only the last edit within 1.5 seconds is dispatched.
                homeFragment.inputHandler.postDelayed(dispatchRunnable, 1500L);
                return;
            case 1:
                String name = editable.toString();
                HomeFragment homeFragment2 = (HomeFragment) this.target;
                homeFragment2.callerName = name;
                DispatchRunnable dispatchRunnable2 = new DispatchRunnable(homeFragment2, 17);
                homeFragment2.inputRunnable = dispatchRunnable2;
                homeFragment2.inputHandler.postDelayed(dispatchRunnable2, 1500L);
                return;
            default:
                ScheduleCallFragment scheduleFragment = (ScheduleCallFragment) this.target;
                // The search is scheduled only while the prompt field and its text exist; a null
                // field skips both the search and the promptText update.
                if (scheduleFragment.promptInput != null && scheduleFragment.promptInput.getText() != null) {
                    String text = scheduleFragment.promptInput.getText().toString();
                    if (text != null) {
                        // Runs the search once typing has paused
                        DelayedSearchTask delayedSearchTask = new DelayedSearchTask(this, 10, text);
                        scheduleFragment.languageDetectTask = delayedSearchTask;
                        // A 600 ms delay coalesces fast typing into one search; onTextChanged
                        // cancels the pending task on every keystroke.
                        scheduleFragment.handler.postDelayed(delayedSearchTask, 600L);
                    }
                    scheduleFragment.promptText = editable.toString();
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int currentMode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // onTextChanged fires before afterTextChanged, so the pending task is cancelled before the
        // replacement is posted; removeCallbacks with a null runnable removes nothing.
        switch (this.mode) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.inputHandler.removeCallbacks(homeFragment.inputRunnable);
                return;
            case 1:
                HomeFragment homeFragment2 = (HomeFragment) this.target;
                homeFragment2.inputHandler.removeCallbacks(homeFragment2.inputRunnable);
                return;
            default:
                ScheduleCallFragment scheduleFragment = (ScheduleCallFragment) this.target;
                scheduleFragment.handler.removeCallbacks(scheduleFragment.languageDetectTask);
                // The call button pulse in scheduleCall runs only after the user has edited the prompt
                // at least once.
                scheduleFragment.languageDetectionPending = true;
                return;
        }
    }
}
