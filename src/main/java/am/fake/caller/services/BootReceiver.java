/*
 * After a boot-completed broadcast, re-registers exact wake-up alarms for each stored alarm whose
 * trigger time is still in the future. It uses the PendingIntent that CallScheduler keeps under
 * the alarm's key.
 */
package am.fake.caller.services;

import app.alarm.ScheduledAlarm;
import crash.CrashReporter;
import service.CallScheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

/**
 * When device restarted - re-create scheduled alarm again.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("boot123", "onReceive");

        // Any other broadcast action is ignored.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }

        Log.e("boot123", "onReceive 2");
        CallScheduler callScheduler = new CallScheduler(null, context);
        Log.e("boot123", "onReceive 3");

        Log.e("boot123", "onReceive 5");
        for (ScheduledAlarm alarm : callScheduler.loadAlarms(context)) {
            // Alarms due at or before now are skipped, not fired late: a trigger at 1000 with a
            // current time of 2000 is dropped.
            if (alarm.triggerAtMillis <= System.currentTimeMillis()) {
                continue;
            }

            PendingIntent alarmIntent = (PendingIntent) ((HashMap) callScheduler.pendingIntents).get(alarm.key);

            try {
                // RTC_WAKEUP takes wall-clock millis and wakes the device, and allowWhileIdle lets
                // it fire in Doze.
                callScheduler.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.triggerAtMillis, alarmIntent);
            } catch (SecurityException e) {
                CrashReporter.getInstance().recordException(e);
                Log.e("boot123", "onReceive 6");
                Log.e("boot123", e.toString());
            }
        }
        Log.e("boot123", "onReceive 4");
    }
}
