package am.fake.caller;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.fragments.HomeFragment;
import app.callscreen.CallScreenFragment;
import app.listeners.CoinManager;
import server.LocalServer;
import ui.callscreen.CallScreenStyle;

/** Drives the app from MainActivity the way a user does; shared by ScheduleCallTest and SettingsHistoryTest. */
final class CallFlow {
    final Application app = RuntimeEnvironment.getApplication();
    final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    final MainActivity activity;

    static final String DEVICE = "device-issue-6-10";

    /** A returning user (consent given, rated) with the given free calls and the server's coins; overlay and exact alarms allowed. */
    CallFlow(int freeCalls, int coins) {
        // App statics that would keep an earlier test's context or coin answer.
        CallScreenStyle.devices = null;
        CoinManager.cachedResult = null;
        CoinManager.cacheTimestamp = 0;
        LocalServer.start();
        LocalServer.devices.remove(DEVICE);
        LocalServer.setCoins(DEVICE, coins);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        app.getSharedPreferences("MyAppPrefs", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("LanguageDialogPrefs", 0).edit().putBoolean("isRatingShown", true).commit();
        app.getSharedPreferences("MyPrefs", 0).edit().putInt("myNumber", freeCalls).commit();
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    CallFlow(int freeCalls) {
        this(freeCalls, 0);
    }

    static void idle() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the 1 s click throttle, in one step
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T page(int index) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    HomeFragment home() {
        return page(1);
    }

    /** Types the caller on the home page and swipes the slide button; returns page 0. */
    CallScreenFragment callerFromHome(String name, String number) throws InterruptedException {
        HomeFragment home = home();
        ((TextView) home.binding.layoutHolder.nameInput).setText(name);
        ((TextView) home.binding.layoutHolder.numberInput).setText(number);
        Thread.sleep(450); // the slide button takes one swipe per 400 ms
        View track = home.slideButton.slideTrack;
        long t = SystemClock.uptimeMillis();
        float x = track.getX() + 5;
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 10; i++) {
            track.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x + track.getWidth() * i / 10f, 5, 0));
        }
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + track.getWidth(), 5, 0));
        idle();
        return page(0);
    }

    /** Taps "Schedule call" on page 0 and lets the posted dispatch run. */
    void schedule() {
        CallScreenFragment page0 = page(0);
        page0.rootView.findViewById(R.id.btn_schedule_call).performClick();
        idle();
        idle(); // a call with a character waits 3 s
    }

    /** Caller from home, a preset delay, schedule. */
    void scheduleCall(String name, int presetId) throws InterruptedException {
        callerFromHome(name, "+15550100").rootView.findViewById(presetId).performClick();
        schedule();
    }

    /** Caller from home, a custom date (days from today, at the picker's current time), schedule. */
    void scheduleAt(String name, int days) throws InterruptedException {
        callerFromHome(name, "+15550100").rootView.findViewById(R.id.btn_custom_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.picker_ok).performClick();
        schedule();
    }

    List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    /** The phone has a playable default ringtone and its ring volume up. */
    void ringtoneAvailable() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    static String payload(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getStringExtra("payload");
    }
}
