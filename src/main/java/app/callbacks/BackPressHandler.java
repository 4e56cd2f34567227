/*
 * Routes system back presses either to MainActivity's pager and bottom navigation or to a
 * BackPressTarget, chosen by kind at construction. The MainActivity constructor builds an enabled
 * callback, while the BackPressTarget constructor builds a disabled one, which the dispatcher does
 * not call until it is enabled.
 */
package app.callbacks;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.elements.CustomBottomNavigation;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import backstack.BackPressTarget;

import crash.CrashReporter;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressHandler extends OnBackPressedCallback {

    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public int kind; // 0 = MainActivity, otherwise BackPressTarget
    public Object target;
    public Function0 listener;

    /**
     * The enabled flag is copied into a plain field because the BackPressTarget branch reads it
     * through target.backPressHandler.enabled. setEnabled on the superclass does not update this
     * copy.
     */
    public BackPressHandler(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    // Back handling for MainActivity
    public BackPressHandler(MainActivity activity) {

        this(true);

        this.kind = 0;

        this.target = activity;

    }

    public BackPressHandler(BackPressTarget backPressTarget) {
        this(false);
        kind = 1;
        target = backPressTarget;
    }

    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {

                MainActivity activity = (MainActivity) target;

                try {

                    // Any page other than index 1 moves back to the navigation's default item and
                    // leaves the activity open; only on page 1 does back finish it. For example,
                    // back on page 0 selects defaultItem, and if bottomNavigation is null that
                    // press does nothing.
                    if (activity.pager.getCurrentItem() != 1) {

                        CustomBottomNavigation navigation = activity.bottomNavigation;

                        if (navigation != null) {

                            navigation.selectItem(navigation.defaultItem);
                        }

                    } else {

                        activity.finish();

                    }
                } catch (Exception e) {

                    // If the pager or navigation throws, the error is reported and the activity
                    // still finishes, so the back press still has an effect.
                    CrashReporter.getInstance().recordException(e);

                    activity.finish();

                }

                break;
            }

            default: {

                BackPressTarget target = (BackPressTarget) this.target;

                // Pending actions are executed first so the pop below works on the current back
                // stack. When the target's handler is disabled, the press is passed to its
                // dispatcher instead of popping.
                target.executePendingActions(true);

                if (target.backPressHandler.enabled)

                    target.popBackStackImmediate();

                else

                    target.dispatcher.onBackPressed();

            }
        }

    }
}
