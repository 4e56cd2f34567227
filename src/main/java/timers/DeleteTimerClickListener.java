/*
 * Deletes one scheduled call once the user confirms. It builds a CallScheduler for the context and
 * looks up the alarm's PendingIntent by key. It cancels that intent both in the AlarmManager and
 * on the intent itself, then deletes the stored entry under the same key. Last, it has the host
 * history fragment update its sort.
 */
package timers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import app.alarm.ScheduledAlarm;
import app.callscreen.CallHistoryFragment;

import character.CharacterCatalog;

import service.CallScheduler;

/**
 * Positive button of the delete confirmation: cancels the call's alarm, removes it from the
 * store and reloads the history list.
 */
public final class DeleteTimerClickListener implements DialogInterface.OnClickListener {
    public final CharacterCatalog catalog;
    public final Context context;
    public final ScheduledAlarm alarm;

    public DeleteTimerClickListener(CharacterCatalog catalog, Context context, ScheduledAlarm alarm) {
        this.catalog = catalog;
        this.context = context;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallScheduler callScheduler = new CallScheduler(null, this.context);
        // The lookup uses alarm.key before delete is given that same key, so the intent is still
        // found when it is cancelled.
        PendingIntent pendingIntent = callScheduler.pendingIntents.get(this.alarm.key);
        callScheduler.alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
        callScheduler.delete(this.alarm.key);
        CallHistoryFragment host = this.catalog.host;
        // Passing the host's current ascending value keeps the list's sort direction as it was
        // while the list is updated.
        host.updateSort(host.ascending.get());
    }
}
