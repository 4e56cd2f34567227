/*
 * Runs as a started foreground service that vibrates and plays the default ringtone for a fake
 * incoming call. Each start posts the required notification and then reads the optional JSON
 * payload to choose vibration and ringing. Stopping the service cancels both.
 */
package am.fake.caller.services;

import am.fake.caller.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class VibrationAndRingtoneService extends Service {
    /**
     * Default ringtone handle, replaced on every start command and stopped in onDestroy.
     */
    public Ringtone ringtone;
    public Vibrator vibrator;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    // called when created the service the first time and every time intent triggered in the app.
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Both default to on, so a null intent from a sticky restart, or a payload without
        // "prompt", vibrates and rings.
        boolean vibration = true;
        boolean ring = true;
        // while we run any service we need to create foreground notification
        String CHANNEL_ID = "VibrationServiceChannel";
        String channelName = "Vibration Service Channel";
        // Creating a channel whose id already exists does not duplicate it, so doing this on every
        // start is harmless.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,   channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Vibration Service")
                .setContentText("Vibrating and ringing...")
                .setSmallIcon(R.drawable.ic_call_notification);
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops the app.
        startForeground(1, builder.build());


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));


        if (intent != null) {
            String payload = intent.getStringExtra("payload");
            // The payload must be JSON, and when it has "prompt" it must also carry boolean
            // "vibration" and "ring" keys.
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(payload);
            if (jsonObject != null && jsonObject.get("prompt") != null) {
                jsonObject.get("prompt").getAsString();
                vibration = jsonObject.get("vibration").getAsBoolean();
                ring = jsonObject.get("ring").getAsBoolean();
            }
            Log.d("service payload", payload == null ? "empty": payload);
        }

        if (vibration) {
            // Check if there's a vibrator and start the vibration
            if (vibrator != null && vibrator.hasVibrator()) {
                long[] pattern = {0, 500, 1000};
                // With pattern {0, 500, 1000} and repeat index 1, the cycle is vibrate 500 ms,
                // pause 1000 ms, repeated every 1.5 seconds until cancel.
                vibrator.vibrate(pattern, 1); // start from 1st index of pattern
            }
        } else {
            if (vibrator != null) {
                vibrator.cancel();
            }
        }

        if (ring) {
            if (ringtone != null) {
                ringtone.play();
            }
        } else {
            if (ringtone != null) {
                ringtone.stop();
            }
        }


        return START_STICKY; // the system restarts the service after killing it
    }

    @Override
    public final void onDestroy() {
        // Cancels both outputs so that stopService, as called by AlarmReceiver, silences the call.
        super.onDestroy();
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (ringtone != null) {
            ringtone.stop();
        }
    }
}
