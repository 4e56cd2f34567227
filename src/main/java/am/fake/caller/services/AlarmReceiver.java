/*
 * Handles a fired alarm broadcast by waking the screen with a timed wake lock and opening
 * IncomeCallActivity with the alarm's payload string. It then restarts VibrationAndRingtoneService
 * in the foreground with the same payload.
 */
package am.fake.caller.services;

import am.fake.caller.ui.activities.IncomeCallActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String payload = intent.getStringExtra("payload");
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        final int SCREEN_BRIGHT_WAKE_LOCK = 0x0000000a;
        // The screen-bright level plus ACQUIRE_CAUSES_WAKEUP turns the display on when the lock is
        // taken.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp::WakeLock");

        final int WAKELOCK_TIME_MS = 30000;
        // The timeout releases the lock by itself after 30 seconds if release is never reached.
        wakeLock.acquire(WAKELOCK_TIME_MS);
        Intent callIntent = new Intent(context, IncomeCallActivity.class);
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        callIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        callIntent.putExtra("payload", payload);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
        wakeLock.release();

        Intent serviceIntent = new Intent(context, VibrationAndRingtoneService.class);
        // Stopping first runs the old instance's onDestroy, which silences the previous alarm
        // before the new start.
        context.stopService(serviceIntent);
        serviceIntent.putExtra("payload", payload);
        ContextCompat.startForegroundService(context, serviceIntent);
    }
}
