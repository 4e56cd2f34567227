package am.fake.caller;

import static org.junit.Assert.assertTrue;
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
import java.util.function.BooleanSupplier;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.fragments.HomeFragment;
import app.callscreen.ScheduleCallFragment;
import server.LocalServer;

/** Drives the app from MainActivity the way a user does, and waits for it; shared by the tests. */
final class CallFlow {
    final Application app = RuntimeEnvironment.getApplication();
    final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    final MainActivity activity;

    /**
     * Used as ANDROID_ID, so the local server keeps this device's coins apart from other tests'
     * devices.
     */
    static final String DEVICE = "device-call-flow";

    /** A returning user (consent given, rated) with the given free calls and the server's coins; overlay and exact alarms allowed. */
    CallFlow(int freeCalls, int coins) {
        // Coins go onto the server before the activity starts, so its first request already sees
        // them.
        LocalServer.setCoins(DEVICE, coins);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // The consent and rating flags keep the start-up dialogs from covering the pages.
        app.getSharedPreferences("MyAppPrefs", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("LanguageDialogPrefs", 0).edit().putBoolean("isRatingShown", true).commit();
        // myNumber holds the free call count.
        app.getSharedPreferences("MyPrefs", 0).edit().putInt("myNumber", freeCalls).commit();
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // All prefs are committed first, because the activity reads them during setup.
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

    /** Waits (at most 30 s) for what the app's worker threads bring, running what they post. */
    static void waitFor(BooleanSupplier done) {
        // This is real time, not app time: worker threads run on the real clock, so the loop
        // sleeps 10 ms between polls of the main looper.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final worker posted before done is checked.
        ShadowLooper.idleMainLooper();
        // Fails once the 30 s have passed without done becoming true.
        assertTrue(done.getAsBoolean());
    }

    /** Slides the home page's slide button all the way across, as a finger does. */
    static void slide(MainActivity activity) {
        View track = activity.findHomeFragment().getView().findViewById(R.id.track);
        // Starts 5 px into the track and moves by its full width, so the knob goes past the far
        // end.
        float x = track.getX() + 5;
        long now = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // MOVE and UP are 50 and 60 ms after DOWN, giving one quick continuous gesture.
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + track.getWidth(), 10, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x + track.getWidth(), 10, 0));
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T page(int index) {
        // The pager tags its fragments "f" plus their index: page 0 is the schedule page and page
        // 1 is home.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    HomeFragment home() {
        return page(1);
    }

    /** Types the caller on the home page and swipes the slide button; returns page 0. */
    ScheduleCallFragment callerFromHome(String name, String number) {
        HomeFragment home = home();
        ((TextView) home.binding.layoutHolder.nameInput).setText(name);
        ((TextView) home.binding.layoutHolder.numberInput).setText(number);
        home.slideButton.lastClickTime = 0; // the last slide is long past (it takes one per 400 ms of real time)
        slide(activity);
        idle();
        // The slide lands the user on page 0, which the caller then fills in.
        return page(0);
    }

    /** Taps "Schedule call" on page 0 and lets the posted dispatch run. */
    void schedule() {
        ScheduleCallFragment page0 = page(0);
        page0.rootView.findViewById(R.id.btn_schedule_call).performClick();
        idle();
        idle(); // a call with a character waits 3 s
    }

    /** Caller from home, a preset delay, schedule. */
    void scheduleCall(String name, int presetId) {
        callerFromHome(name, "+15550100").rootView.findViewById(presetId).performClick();
        schedule();
    }

    /** Caller from home, a custom date (days from today, at the picker's current time), schedule. */
    void scheduleAt(String name, int days) {
        callerFromHome(name, "+15550100").rootView.findViewById(R.id.btn_custom_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar rolls past month ends, so for example 15 days from the 20th falls in the next
        // month.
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
        // A 1000 ms media entry for the default ringtone URI lets the shadow player prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Ring volume 5, so the ring stream is not silent.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    static String payload(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Reads the payload extra that the app put into the alarm's intent.
        return shadowOf(alarm.operation).getSavedIntent().getStringExtra("payload");
    }
}
