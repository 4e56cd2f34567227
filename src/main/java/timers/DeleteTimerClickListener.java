package timers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import app.alarm.ScheduledAlarm;
import app.callscreen.CallHistoryFragment;

import character.CharacterCatalog;

import service.ServiceLauncher;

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
        ServiceLauncher serviceLauncher = new ServiceLauncher(null, this.context);
        PendingIntent pendingIntent = serviceLauncher.pendingIntents.get(this.alarm.key);
        serviceLauncher.alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
        serviceLauncher.delete(this.alarm.key);
        CallHistoryFragment host = this.catalog.host;
        host.updateSort(host.ascending.get());
    }
}
