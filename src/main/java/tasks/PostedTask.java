package tasks;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.fragments.HomeFragment;

/**
 * Posted by MainActivity after a free call was added: refreshes the home page so its label and
 * banner show the new count.
 */
public final class PostedTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    /**
     * kind is stored, but run never reads it.
     */
    public PostedTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The home page may not have been created yet; it reads the count itself when it is.
        HomeFragment homeFragment = activity.findHomeFragment();
        // With no home fragment this does nothing, so posting it early or twice does no harm.
        if (homeFragment != null) {
            homeFragment.updateDemoMode();
        }
    }
}
