// Stand-in for androidx.core's ActivityRecreator task that unregisters its lifecycle callbacks.
package callbacks;

import android.app.Application;

import recreate.LifecycleCheck;

public class DeferredAction implements Runnable {
    public final Application application;
    public final LifecycleCheck callback;

    /**
     * kind is ignored, so every instance only unregisters the callback.
     */
    public DeferredAction(Application application, int kind, LifecycleCheck callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callback);
    }
}
