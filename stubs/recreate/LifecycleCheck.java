// Stand-in for androidx.core's ActivityRecreator lifecycle check callbacks.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Clears its activity on destroy as androidx.core does, but the other callbacks are empty, where
 * the real ones track start and queue a stop.
 */
public class LifecycleCheck implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingActivity;

    public LifecycleCheck(Activity activity) {
        currentlyRecreatingActivity = activity;
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            currentlyRecreatingActivity = null;
        }
    }
}
