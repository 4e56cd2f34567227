/*
 * Constraint tracker base whose changes arrive as broadcasts. startTracking registers one receiver
 * on the application context using the subclass's intent filter, and stopTracking unregisters that
 * same receiver. Subclasses supply getIntentFilter and handleIntent.
 */
package app.constraints;

import receivers.ReceiverCallback;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import taskexecutor.TaskExecutor;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {

    public static final String RECEIVER_TAG = Logger.tagFor("BrdcstRcvrCnstrntTrckr");
    /**
     * A single receiver instance per tracker, so the object unregistered is the one that was
     * registered.
     */
    public final ReceiverCallback receiver = new ReceiverCallback(this, 6);

    public BroadcastReceiverConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void handleIntent(Intent intent);

    @Override
    public final void startTracking() {
        Logger logger = Logger.get();
        String message = getClass().getSimpleName().concat(": registering receiver");
        logger.debug(RECEIVER_TAG, message, new Throwable[0]);
        IntentFilter intentFilter = getIntentFilter();
        // Registration uses the application context kept by the base constructor, so the receiver
        // is not tied to an activity.
        this.appContext.registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public final void stopTracking() {
        Logger logger = Logger.get();
        String message = getClass().getSimpleName().concat(": unregistering receiver");
        logger.debug(RECEIVER_TAG, message, new Throwable[0]);
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this must follow a matching startTracking.
        this.appContext.unregisterReceiver(this.receiver);
    }
}
