/*
 * Simulates an incoming call screen. onCreate reads a JSON "payload" extra from the launching
 * intent, picks a call screen style by device code, and shows that style's ring view inside one
 * container. User actions swap the container to the answer, reject or end view. Answering also
 * starts the on-screen timer and, when the payload produced a voice session, posts the call
 * parameters to the server's initiate_call endpoint. The proximity helper is registered in
 * onResume and released in onPause and onStop, and the session is ended on hang-up, stop and
 * destroy.
 */
package am.fake.caller.ui.activities;

import helpers.RequestSensorHelper;

import media.MediaPlaybackHolder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import callbacks.SessionCallback;

import am.fake.caller.R;
import am.fake.caller.services.VibrationAndRingtoneService;
import app.fake.caller.ui.call.CallScreenView;
import am.fake.caller.ui.call.answerscreens.BaseAnswerScreen;
import am.fake.caller.ui.call.components.CallTimer;
import am.fake.caller.ui.call.ringscreens.BaseRingScreen;

import app.callbacks.IncomeCallDismissTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import session.CallSession;
import session.VoiceCapture;

import attrs.AudioFocusListener;

import com.google.android.gms.internal.ads.zx;

import crash.CrashReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import callinfo.CallActionListener;
import callinfo.CallerInfo;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.ServerSetting;

import ui.callscreen.CallScreenStyle;

import app.listeners.ProximitySensorListener;

import analytics.EventLogger;

/**
 * Registered in onCreate as the action listener of the ring and answer screens only; the reject
 * and end screens receive caller info but no listener.
 */
public class IncomeCallActivity extends AppCompatActivity implements CallActionListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the "try_mode" intent extra, default false; within this class it only chooses the
     * dismiss task variant and delay in scheduleAutoClose.
     */
    public boolean tryMode;
    /**
     * The four screens come from callScreenStyle in onCreate, and at most one of their views is in
     * container at a time, since each switch first clears it.
     */
    public BaseRingScreen ringScreen;
    public BaseAnswerScreen answerScreen;
    public CallScreenView rejectScreen;
    public CallScreenView endScreen;
    public FrameLayout container;
    /**
     * Assigned near the end of onCreate; onPause, onResume and onStop use it without a null check,
     * so it must be set before they run.
     */
    public RequestSensorHelper proximity;
    /**
     * Stays null when the payload is missing, has no "prompt" key, or names the character
     * "nobody"; every use below checks for null first.
     */
    public CallSession callSession;

    public CallScreenStyle callScreenStyle;

    /**
     * Set once the answer view has replaced the ring view.
     */
    public boolean answerShown = false;


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time focus returns, because the system shows the bars
            // again after focus loss.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Stops the ringing service before the view swap, so answering silences the call at once. If
     * the answer layout contains a callTimer, its start time is set to now and its tick runnable
     * posted, so the displayed duration counts from the moment of answering.
     */
    public final void switchToAnswerScreen() {
        stopVibrationService();
        this.answerShown = true;
        ringScreen.getView();
        View answerView = answerScreen.getView();
        container.removeAllViews();
        container.invalidate();
        container.addView(answerView);
        if (answerScreen.findViewById(R.id.callTimer) != null) {
            CallTimer timer = (CallTimer) answerScreen.findViewById(R.id.callTimer);
            timer.startTimeMillis = System.currentTimeMillis();
            timer.handler.post(timer.tickRunnable);
        }

        // Runs only when onCreate built a session; the form fields are the values copied from the
        // payload, and OkHttp's enqueue returns immediately and delivers the response to
        // SessionCallback off the main thread.
        CallSession session = callSession;
        if (session != null) {
            // Send the call parameters as a multipart form and enqueue the request asynchronously
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("prompt", session.prompt)
                    .addFormDataPart("character_id", session.character)
                    .addFormDataPart("device_id", session.deviceId)
                    .addFormDataPart("language_code", session.languageCode)
                    .build();
            // The endpoint is ServerSetting.url applied to CallSession.BASE_URL with
            // "/initiate_call" appended.
            Request request = new Request.Builder().url(ServerSetting.url(CallSession.BASE_URL) + "/initiate_call").post(body).build();
            OkHttpClient client = session.client;
            SessionCallback callback = new SessionCallback(session, 8);
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * Copies the call start time from the answer screen before that view is removed, so the end
     * screen shows the final duration.
     */
    public final void showCallEnded() {
        endScreen.setCallStartTime(answerScreen.getCallStartTime());
        answerScreen.getView();
        View endView = endScreen.getView();
        container.removeAllViews();
        container.invalidate();
        container.addView(endView);
        // The end view closes on the same delays as a rejected call, and the session is ended
        // after the view switch.
        scheduleAutoClose();
        CallSession session = callSession;
        if (session != null) {
            // callSession is not cleared here, so onStop and onDestroy later call end() on the
            // same session again.
            session.end();
        }
    }

    /**
     * Same view swap as answering but without timer or server request; the session, if any, is
     * left running until onStop or onDestroy.
     */
    public final void showRejectScreen() {
        stopVibrationService();
        ringScreen.getView();
        View rejectView = rejectScreen.getView();
        container.removeAllViews();
        container.invalidate();
        container.addView(rejectView);
        scheduleAutoClose();
    }


    /**
     * Posts an IncomeCallDismissTask on the main looper: variant 1 after 2000 ms in try mode,
     * otherwise variant 2 after 3000 ms. Each call posts a new task and nothing here cancels an
     * earlier one.
     */
    public final void scheduleAutoClose() {
        if (tryMode) {
            new Handler(Looper.getMainLooper()).postDelayed(new IncomeCallDismissTask(this, 1), 2000L);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new IncomeCallDismissTask(this, 2), 3000L);
        }
    }

    /**
     * Stopping by explicit intent works whether or not VibrationAndRingtoneService is running;
     * called on answer, reject and onStop.
     */
    public final void stopVibrationService() {
        Intent serviceIntent = new Intent(getApplicationContext(), VibrationAndRingtoneService.class);
        stopService(serviceIntent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called by hand so the immersive flags are applied before the window first gains focus.
        onWindowFocusChanged(true);

        // Style code used when the payload is absent or its "device_id" is missing or not an int.
        int deviceId = 1;

        // Draw the content behind the system bars
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_initiate_call);

        container = findViewById(R.id.subContainer);
        // A failure to force full brightness is reported but does not stop setup.
        try {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = 1.0f;
            getWindow().setAttributes(attributes);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }


        // A missing extra, unparseable JSON or a non-object value all end in the empty catch,
        // leaving jsonPayload null: the call then rings with empty name and number, no session and
        // style code 1.
        String payload = getIntent().getStringExtra("payload");
        tryMode = getIntent().getBooleanExtra("try_mode", false);

        JsonObject jsonPayload = null;
        try {
            JsonParser parser = new JsonParser();
            jsonPayload = (JsonObject) parser.parse(payload);
        } catch (Exception e) {
        }

        CallerInfo callerInfo = new CallerInfo();

        callerInfo.name = "";
        callerInfo.number = "";

        if (jsonPayload != null) {
            // A session is considered only when a "prompt" key exists; missing or non-string
            // "character" and "language_code" values fall back to "girlfriend" and "en", and those
            // failures are reported.
            if (jsonPayload.get("prompt") != null) {


                // Kept only when "prompt" is present but getAsString fails on it, as for a JSON
                // array or null value.
                String prompt = " how are you";

                try {
                    prompt = jsonPayload.get("prompt").getAsString();
                } catch (Exception e) {
                }

                String character;
                try {
                    character = jsonPayload.get("character").getAsString();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    character = "girlfriend";
                }

                String languageCode;
                try {
                    languageCode = jsonPayload.get("language_code").getAsString();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    languageCode = "en";
                }

                // "nobody" in any letter case skips the voice session while keeping the ring,
                // answer and end flow.
                if (!character.equalsIgnoreCase("nobody")) {
                    CallSession session = new CallSession();
                    session.activity = this;
                    session.prompt = prompt;
                    session.character = character;
                    try {
                        // The fallback id is used only if reading ANDROID_ID throws.
                        session.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        session.deviceId = "aaaaaaa";
                    }
                    session.languageCode = languageCode;
                    session.client = new OkHttpClient();
                    // Capture and player objects are wired to this activity and the audio service
                    // and stored on the session; nothing in this class starts them.
                    VoiceCapture capture = new VoiceCapture();
                    capture.interval = 300;
                    capture.startTime = System.currentTimeMillis();
                    capture.finished = false;
                    capture.chunks = new ArrayList<>();
                    capture.activity = this;
                    zx audio = new zx(8, false);
                    audio.s = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    audio.t = new AudioFocusListener();
                    capture.audio = audio;
                    session.capture = capture;
                    MediaPlaybackHolder player = new MediaPlaybackHolder(2);
                    player.playing = false;
                    player.mediaPlayer = new MediaPlayer();
                    player.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    session.player = player;
                    callSession = session;
                }
            }

            // These reads happen even without a "prompt" key, so name, phone and device_id apply
            // to every parsed payload; each missing field keeps its default.
            try {
                deviceId = jsonPayload.get("device_id").getAsInt();
            } catch (Exception e) {
            }

            try {
                callerInfo.name = jsonPayload.get("name").getAsString();
            } catch (Exception e) {
            }

            try {
                callerInfo.number = jsonPayload.get("phone").getAsString();
            } catch (Exception e) {
            }
        }
        // The event carries the chosen style code, for example "ring 1" when the default is used.
        EventLogger.logEvent(this, "ring "+deviceId);
        callScreenStyle = CallScreenStyle.findDeviceByCode(this, deviceId);
        callScreenStyle.applyStyle();
        ringScreen = callScreenStyle.ringScreen;
        answerScreen = callScreenStyle.answerScreen;
        rejectScreen = callScreenStyle.rejectScreen;
        endScreen = callScreenStyle.hangupScreen;
        ringScreen.setActionListener(this);
        answerScreen.setActionListener(this);
        // All four screens share one CallerInfo instance, so they show the same name and number.
        ringScreen.setCallerInfo(callerInfo);
        answerScreen.setCallerInfo(callerInfo);
        rejectScreen.setCallerInfo(callerInfo);
        endScreen.setCallerInfo(callerInfo);

        // Lets the window extend past the screen insets.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Turns the screen off while the proximity sensor is covered
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is only handed to the helper here; proximity.release() in onPause and
        // onStop deals with it.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(32, "MyApp::ProximityWakeLock");
        RequestSensorHelper proximity = new RequestSensorHelper(5);
        // Held weakly so the helper does not keep a finished activity reachable; onResume skips
        // registration once the reference is cleared.
        proximity.activityRef = new WeakReference<>(this);
        proximity.wakeLock = wakeLock;
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximity.sensorManager = sensorManager;
        proximity.proximitySensor = sensorManager.getDefaultSensor(8);
        this.proximity = proximity;

        // The ring view is the first content. Dismiss variant 0 is posted 30000 ms later on the
        // creating thread's looper and is not cancelled when the call is answered or rejected.
        container.addView(ringScreen.getView());
        new Handler().postDelayed(new IncomeCallDismissTask(this, 0), 30000L);
    }

    /**
     * Leaving the screen stops ringing, releases the proximity helper and ends the session; an
     * exception from end() is reported instead of thrown.
     */
    @Override
    public final void onStop() {
        super.onStop();
        stopVibrationService();
        proximity.release();
        try {
            CallSession session = callSession;
            if (session != null) {
                session.end();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing on pause pairs with the registration in onResume, so the sensor is only
        // listened to while the activity is in the foreground.
        proximity.release();
    }

    /**
     * A fresh ProximitySensorListener is created on each resume and registered only if a proximity
     * sensor was found and the activity is still referenced.
     */
    @Override
    public final void onResume() {
        super.onResume();
        RequestSensorHelper proximity = this.proximity;
        Sensor sensor = proximity.proximitySensor;
        if (sensor != null) {
            proximity.sensorListener = new ProximitySensorListener(proximity);
            if (proximity.activityRef.get() != null) {
                proximity.sensorManager.registerListener(proximity.sensorListener, sensor, 3);
            }
        }
    }

    /**
     * Ends the session again as a last chance, since onStop may not have run; failures are
     * reported.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            CallSession session = callSession;
            if (session != null) {
                session.end();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
}
