// Stand-in for WorkManager's constraint-tracker broadcast receiver: hands each broadcast to its tracker.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.constraints.BroadcastReceiverConstraintTracker;

public final class ReceiverCallback extends BroadcastReceiver {
    public final BroadcastReceiverConstraintTracker tracker;

    public ReceiverCallback(BroadcastReceiverConstraintTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        tracker.handleIntent(intent);
    }
}
