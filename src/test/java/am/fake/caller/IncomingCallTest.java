/*
 * Drives the incoming-call screen end to end. An alarm receiver is given a JSON payload, and the
 * call activity and ringtone service it starts are captured from the application's shadow and run
 * through Robolectric controllers. Touch gestures and clicks on each style's widget then move the
 * screen between ring, answer, reject and end views, all inside one container. The payload's
 * device_id chooses the call-screen style. alarm() stores the service intent and activity
 * controller in fields that the later helpers read, so it must run first in each test. Time moves
 * only through the main looper and the paused choreographer, in frame-sized steps, so timers,
 * timeouts and animations can be checked to the millisecond.
 */
package am.fake.caller;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import am.fake.caller.services.AlarmReceiver;
import am.fake.caller.services.VibrationAndRingtoneService;
import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.call.components.Style2CircleSwipeButton;
import ui.callscreen.CallScreenStyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The incoming call screen started from the alarm's intent. One phone model of each
 * family: device 100 S22 = Style1, 2 EMUI 10 = Style2, 3 Black = Style3, 40 MIUI10 = Style4,
 * 5 Stylo 6 = Style5.
 */
@RunWith(RobolectricTestRunner.class)
// The call timer reads System.currentTimeMillis(); instrumented, these packages read the looper's clock.
@Config(instrumentedPackages = {"am.fake.caller", "app.fake.caller", "shared"})
public class IncomingCallTest {
    // Both go into every payload, and the tests compare the screens' caller text against them.
    static final String NAME = "Anna Smith";
    static final String PHONE = "+1 555 0100";

    Application app;
    // Set by the latest alarm() call. ringtoneService starts from it, and ringtoneServiceStopped
    // compares stopped services' components against it.
    Intent serviceIntent;
    // The latest call screen's controller. The proximity test pauses the activity through it.
    ActivityController<IncomeCallActivity> controller;

    @Before
    public void setUp() {
        // Style2's arrows loop their animations for ever: frames must wait for the clock.
        ShadowChoreographer.setPaused(true);
        // The application whose shadow records the activities and services the receiver starts and
        // stops.
        app = RuntimeEnvironment.getApplication();
    }

    // The JSON is built by concatenation without escaping, so NAME and PHONE must hold no quote or
    // backslash. For example, payload(5, false) gives "device_id":5, "vibration":false and
    // "ring":false.
    static String payload(int deviceId, boolean ringAndVibrate) {
        return "{\"name\":\"" + NAME + "\",\"phone\":\"" + PHONE + "\",\"character\":\"nobody\",\"language_code\":\"en\","
                + "\"prompt\":\"\",\"time\":0,\"device_id\":" + deviceId + ",\"vibration\":" + ringAndVibrate
                + ",\"ring\":" + ringAndVibrate + "}";
    }

    /** The alarm goes off: its receiver starts the call screen and the ringtone service. */
    IncomeCallActivity alarm(String payload) {
        // The receiver is called directly with the payload extra, as the alarm's broadcast would
        // deliver it.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("payload", payload));
        // The first started activity and service are the call screen and the ringtone service.
        // Both are kept and run here.
        Intent screen = shadowOf(app).getNextStartedActivity();
        serviceIntent = shadowOf(app).getNextStartedService();
        // The loop drains every stopped-service record made so far, so ringtoneServiceStopped
        // later sees only stops made after this alarm.
        while (shadowOf(app).getNextStoppedService() != null) {
            // the receiver stops an earlier ring first
        }
        // The screen intent carries the payload into the activity. setup() takes it from create
        // through to resume.
        controller = Robolectric.buildActivity(IncomeCallActivity.class, screen).setup();
        // 100 ms of frames lets the ring screen finish its first layout and posted work.
        idle(100);
        return controller.get();
    }

    IncomeCallActivity alarm(int deviceId) {
        return alarm(payload(deviceId, true));
    }

    /** Runs the ringtone service as the system does with the intent the receiver started. */
    ServiceController<VibrationAndRingtoneService> ringtoneService() {
        // ShadowMediaPlayer can prepare only a source it has media info for. This registers the
        // default ringtone URI as 30 s long with no preparation delay.
        DataSource ringtone = DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        ShadowMediaPlayer.addMediaInfo(ringtone, new ShadowMediaPlayer.MediaInfo(30_000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // The service starts with flags 0 and start id 1, as after a first start from the system.
        return Robolectric.buildService(VibrationAndRingtoneService.class, serviceIntent).create().startCommand(0, 1);
    }

    boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    static void idle(long ms) {
        // in frame-sized steps, so that animations run
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(Math.min(16, ms - t), TimeUnit.MILLISECONDS);
        }
    }

    /** A finger goes down at (x, y) on the view, moves by (dx, dy) and lifts. */
    static void drag(View v, float x, float y, float dx, float dy) {
        v.draw(new Canvas()); // the user sees a drawn frame first
        // All events share down time t, and event times rise by 20 ms. The five moves spread the
        // drag evenly: with dx = 400 the finger is at +80, +160, ... +400.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        // The finger lifts at t + 120 at the final point. idle(20) then lets any screen change the
        // release caused run.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(20);
    }

    static String text(View screen, int id) {
        TextView view = screen.findViewById(id);
        // A view that is not shown fails the test before its text is read.
        assertTrue(view.isShown());
        return view.getText().toString();
    }

    static View shown(IncomeCallActivity activity) {
        // Exactly one view is in the container at a time, so this is the screen on show.
        assertEquals(1, activity.container.getChildCount());
        return activity.container.getChildAt(0);
    }

    boolean ringtoneServiceStopped() {
        // This consumes the next stopped-service record, and is true only if that record is the
        // ringtone service.
        Intent stopped = shadowOf(app).getNextStoppedService();
        return stopped != null && stopped.getComponent().equals(serviceIntent.getComponent());
    }

    @Test
    public void ringingShowsCallerAndRings() {
        // Device 100 uses Style1.
        IncomeCallActivity activity = alarm(100);
        assertSame(activity.ringScreen, shown(activity));
        assertEquals(NAME, text(activity.ringScreen, R.id.caller_name_text));
        assertEquals(PHONE, text(activity.ringScreen, R.id.caller_number_text));

        VibrationAndRingtoneService service = ringtoneService().get();
        assertTrue(service.ringtone.isPlaying());
        assertTrue(vibrating());
        // The service runs in the foreground with notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void answerReplacesRingScreenStopsRingtoneAndCounts() {
        IncomeCallActivity activity = alarm(2);
        ServiceController<VibrationAndRingtoneService> service = ringtoneService();
        idle(3000); // it rings a while
        View knob = activity.findViewById(R.id.makeUpCircularButton);
        // the knob follows the finger: short of the threshold, nothing is answered
        drag(knob, knob.getWidth() / 2f, knob.getHeight() / 2f, 0.9f * ((Style2CircleSwipeButton) knob).maxDistance, 0);
        assertSame(activity.ringScreen, shown(activity));
        // Style2: the knob swiped to the right, the accept side
        drag(knob, knob.getWidth() / 2f, knob.getHeight() / 2f, knob.getWidth() / 2f, 0);
        assertSame(activity.answerScreen, shown(activity));
        assertEquals(NAME, text(activity.answerScreen, R.id.callerName));
        assertTrue(ringtoneServiceStopped());
        // The test destroys the service itself, as the system would after the stop request. Only
        // then do the ringtone and vibration stop.
        service.destroy();
        assertFalse(service.get().ringtone.isPlaying());
        assertFalse(vibrating());

        assertEquals("00:00", text(activity.answerScreen, R.id.callTimer));
        idle(5100);
        // The timer shows 00:00 at answer and 00:05 after 5100 ms of looper time, because the
        // instrumented packages read the looper's clock.
        assertEquals("00:05", text(activity.answerScreen, R.id.callTimer));
    }

    @Test
    public void hangUpShowsDurationAndCloses() {
        // Device 3 uses Style3.
        IncomeCallActivity activity = alarm(3);
        // Style3: the round button dragged to the left, the green side
        drag(activity.findViewById(R.id.buttonContainer), 10, 10, -400, 0);
        assertSame(activity.answerScreen, shown(activity));
        // 65 s after the answer, the end screen shows 01:05.
        idle(65_000);
        activity.answerScreen.findViewById(R.id.tvAnswerCall).performClick();
        assertSame(activity.endScreen, shown(activity));
        assertEquals("01:05", text(activity.endScreen, R.id.callTimer));
        idle(2900);
        assertFalse(activity.isFinishing());
        idle(100);
        // The end screen closes exactly 3000 ms after the hang-up: not at 2900 ms, but at 3000 ms.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectShowsRejectScreenThenGoesHome() {
        // Device 40 uses Style4.
        IncomeCallActivity activity = alarm(40);
        // Style4: the decline circle dragged up past 200 px
        drag(activity.findViewById(R.id.reject), 40, 40, 0, -260);
        assertSame(activity.rejectScreen, shown(activity));
        assertEquals(NAME, text(activity.rejectScreen, R.id.callerName));
        assertTrue(ringtoneServiceStopped());
        idle(3000);
        // 3000 ms after the reject, the activity finishes and the home screen is started.
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // once, though the finger moved on past 200 px
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unansweredCallClosesAfter30sAnsweredCallStays() {
        // Device 5 uses Style5.
        IncomeCallActivity unanswered = alarm(5);
        idle(29_800);
        assertFalse(unanswered.isFinishing());
        idle(200);
        // The unanswered call closes at exactly 30 s: still open at 29.8 s, finishing at 30 s. The
        // ring stops with it.
        assertTrue(unanswered.isFinishing());
        assertTrue(ringtoneServiceStopped());

        IncomeCallActivity answered = alarm(5);
        // Style5: the answer button
        answered.findViewById(R.id.accept_call_button).performClick();
        // 31 s is past the 30 s limit, yet the answered call stays on its answer screen.
        idle(31_000);
        assertFalse(answered.isFinishing());
        assertSame(answered.answerScreen, shown(answered));
    }

    @Test
    public void nearTheEarTurnsTheScreenOffDuringTheCall() {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // The proximity sensor is added before the alarm, so the activity can find it when it
        // starts.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        IncomeCallActivity activity = alarm(1);
        // Style1 (S21): the answer button's knob dragged down
        drag(activity.findViewById(R.id.accept_call_button).findViewById(R.id.center), 20, 20, 0, 300);
        assertSame(activity.answerScreen, shown(activity));

        // The answer creates the wake lock that turns the screen off. It is the latest one made.
        PowerManager.WakeLock screenOff = ShadowPowerManager.getLatestWakeLock();
        assertEquals("MyApp::ProximityWakeLock", shadowOf(screenOff).getTag());
        Sensor proximity = activity.proximity.proximitySensor;
        // A distance of 0 means near, so the screen is turned off. A distance of 8 means far, so
        // the lock is released.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        assertTrue(screenOff.isHeld());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{8f}).build());
        assertFalse(screenOff.isHeld());

        // leaving the screen while near lets the screen on and stops listening
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        // Pausing while near must release the lock and unregister every sensor listener.
        controller.pause();
        assertFalse(screenOff.isHeld());
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void ringOffAndVibrationOffAreHonoured() {
        // With ring and vibration off in the payload, the service starts but neither plays nor
        // vibrates.
        alarm(payload(5, false));
        VibrationAndRingtoneService service = ringtoneService().get();
        assertFalse(service.ringtone.isPlaying());
        assertFalse(vibrating());
    }

    @Test
    public void style1KnobSitsUnderTheFingerAndNeedsALongDrag() {
        IncomeCallActivity activity = alarm(100);
        View accept = activity.findViewById(R.id.accept_call_button);
        View knob = accept.findViewById(R.id.center);
        View touchCircle = accept.findViewById(R.id.left_button);
        long t = SystemClock.uptimeMillis();
        // On a finger down alone, the touch circle moves to the knob's height. That is what keeps
        // the knob under the finger.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        assertEquals(knob.getY(), touchCircle.getY(), 0f);
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));

        // A 100 px drag down is too short to answer, while 300 px on the reject knob is enough.
        drag(knob, 20, 20, 0, 100);
        assertSame(activity.ringScreen, shown(activity));
        drag(activity.findViewById(R.id.reject_call_button).findViewById(R.id.center), 20, 20, 0, 300);
        assertSame(activity.rejectScreen, shown(activity));
    }

    @Test
    public void otherSideOfEachWidgetDoesTheOtherAction() {
        // The same knob as Style2's accept, swiped left by half its width, rejects.
        IncomeCallActivity style2 = alarm(20);
        View knob = style2.findViewById(R.id.makeUpCircularButton);
        drag(knob, knob.getWidth() / 2f, knob.getHeight() / 2f, -knob.getWidth() / 2f, 0);
        assertSame(style2.rejectScreen, shown(style2));

        IncomeCallActivity style3 = alarm(31);
        View button = style3.findViewById(R.id.buttonContainer);
        drag(button, 10, 10, 100, 0);
        // On the round button, 100 px to the right does nothing, while 400 px to the right
        // rejects.
        assertSame(style3.ringScreen, shown(style3));
        drag(button, 10, 10, 400, 0);
        assertSame(style3.rejectScreen, shown(style3));

        IncomeCallActivity style4 = alarm(4);
        // through the window, the dragged circle stays under the finger
        View reject = style4.findViewById(R.id.reject);
        // The events go to the decor view in window coordinates, as a real touch would, instead of
        // straight to the circle.
        View window = style4.getWindow().getDecorView();
        float start = reject.getTranslationY();
        int[] at = new int[2];
        reject.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, at[0] + 20, at[1] - 40, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, at[0] + 20, at[1] - 100, 0));
        // The finger moves 120 px up, from 20 below the circle's top to 100 above it, and the
        // circle's translation falls by the same 120 px, within half a pixel.
        assertEquals(start - 120, reject.getTranslationY(), 0.5f);
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + 20, at[1] - 100, 0));
        // The finger lifts short of the threshold, and 400 ms lets the circle settle before the
        // accept drag.
        idle(400);
        drag(style4.findViewById(R.id.accept), 40, 40, 0, -260);
        assertSame(style4.answerScreen, shown(style4));

        IncomeCallActivity style5 = alarm(5);
        // On Style5 a plain click on the reject button is enough.
        style5.findViewById(R.id.reject_call_button).performClick();
        assertSame(style5.rejectScreen, shown(style5));
    }

    @Test
    public void whiteModelHasWhiteRingScreen() {
        // Device 31 is drawn with a white ring-screen background and black caller text.
        IncomeCallActivity activity = alarm(31);
        View root = activity.ringScreen.findViewById(R.id.root_style_3);
        assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) root.findViewById(R.id.caller_name_text)).getCurrentTextColor());
    }

    @Test
    public void previewWithoutListenerIgnoresTaps() {
        // the home page shows a model's ring screen with no activity behind it
        CallScreenStyle style = CallScreenStyle.findDeviceByCode(app, 5);
        style.applyStyle();
        View accept = style.ringScreen.findViewById(R.id.accept_call_button);
        accept.performClick();
        style.ringScreen.findViewById(R.id.reject_call_button).performClick();
        // The ring screen stays as it is, and no call screen or ringtone is started.
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
