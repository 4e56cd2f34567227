// Stand-in for FragmentManager's back-stack side of back handling (pending actions, pop, dispatcher).
package backstack;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayDeque;

import app.callbacks.BackPressHandler;

public class BackPressTarget {
    public final ArrayDeque<Runnable> pendingActions = new ArrayDeque<>();
    public final ArrayDeque<Object> backStack = new ArrayDeque<>();
    public BackPressHandler backPressHandler;
    public OnBackPressedDispatcher dispatcher;

    /**
     * allowStateLoss is ignored here.
     */
    public boolean executePendingActions(boolean allowStateLoss) {
        boolean ran = !pendingActions.isEmpty();
        Runnable action;
        while ((action = pendingActions.poll()) != null) {
            action.run();
        }
        return ran;
    }

    public void execute(boolean allowStateLoss) {
        executePendingActions(allowStateLoss);
    }

    /**
     * Drops the newest entry only, while FragmentManager also reverses that entry's transaction.
     */
    public boolean popBackStackImmediate() {
        executePendingActions(false);
        return backStack.pollLast() != null;
    }
}
