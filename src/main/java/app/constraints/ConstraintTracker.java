/*
 * Holds a constraint's latest state and its listeners, both guarded by one lock. setState stores a
 * new value only when it differs by reference and by equals, then hands a copy of the listeners to
 * the task executor's serial executor for notification. removeListener calls stopTracking once the
 * last listener is gone, and subclasses provide readState and the start and stop hooks.
 */
package app.constraints;

import logging.Logger;

import concurrent.SerialExecutor;

import android.content.Context;

import holders.LayoutHolder;

import com.google.android.gms.internal.ads.Yp;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import controllers.ConstraintListener;
import taskexecutor.TaskExecutor;

public abstract class ConstraintTracker {

    public static final String TAG = Logger.tagFor("ConstraintTracker");
    public final Context appContext;
    public Object state;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    /**
     * Keeps listeners in insertion order and ignores duplicates.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void removeListener(ConstraintListener constraintListener) {
        synchronized (this.lock) {
            // stopTracking runs only when this call actually removed a listener and left the set
            // empty, so removing an unknown listener does nothing.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract Object readState();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object currentState = this.state;
            // Example: replacing "a" with an equal but distinct "a" passes the reference check but
            // fails equals, so no notification is sent, while moving from null to any value always
            // notifies.
            if (currentState != newState) {
                if (currentState == null || !currentState.equals(newState)) {
                    this.state = newState;
                    // The copy lets listeners change while the queued notification iterates its
                    // own list.
                    ArrayList snapshot = new ArrayList(this.listeners);
                    // notify a snapshot of the listeners on the serial executor
                    ((SerialExecutor) ((LayoutHolder) this.taskExecutor).serialExecutor).execute(new Yp(7, this, snapshot, false));
                }
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
