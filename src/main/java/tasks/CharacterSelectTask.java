package tasks;

import android.os.Handler;
import android.os.Looper;

import app.callscreen.ScheduleCallFragment;
import app.callscreen.ScreenTextWatcher;
import app.dialogs.ServiceStateUpdater;
import app.purchase.TaskRunnable;

import billing.ProductListListener;

import java.util.ArrayList;

/**
 * Selection and result callback shared by several owners; kind says what target is:
 * 7 a ServiceStateUpdater that gets the product details the billing client answers,
 * 13 the ScheduleCallFragment whose character was picked (run),
 * 14 the prompt's ScreenTextWatcher that gets the detected language as (label, code),
 * 15 the CallScreenSettingsFragment that DevicePickClickListener updates for a tapped device row,
 * 3 (a DropdownMenuDelegate's accessibility delegate) and 22 (a WorkTask's queued run) do nothing when run.
 */
public final class CharacterSelectTask implements Runnable, ProductListListener {
    public final Object target;
    public final int kind;

    public CharacterSelectTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 13 does anything when run; every other kind returns at once.
        switch (this.kind) {
            case 13:
                ScheduleCallFragment fragment = (ScheduleCallFragment) this.target;
                // The pick goes into a static field, so it outlives this fragment instance and is
                // read by others as ScheduleCallFragment.selectedCharacter.
                ScheduleCallFragment.selectedCharacter = fragment.getCharacters().getSelected();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(ArrayList list) {
        switch (this.kind) {
            // Each item is applied in list order; an empty list applies nothing.
            case 7:
                ServiceStateUpdater updater = (ServiceStateUpdater) this.target;
                for (Object details : list) {
                    updater.applyResult((n1.e) details);
                }
                return;
            // Every kind other than 7 takes target as a ScreenTextWatcher and needs at least two
            // items; a shorter list throws IndexOutOfBoundsException on the calling thread.
            default:
                // The label and code go to the UI thread, which shows them as "English(en)".
                new Handler(Looper.getMainLooper()).post(new TaskRunnable((ScreenTextWatcher) this.target, list.get(0), list.get(1), 1));
                return;
        }
    }
}
