package am.fake.caller.ui.activities;

import http.ContentType;
import http.HttpCall;
import http.HttpClient;
import http.HttpRequest;
import http.MultipartRequestBody;
import http.QueuedCall;
import http.RequestUrl;

import helpers.RequestSensorHelper;

import connection.CallTracker;

import media.MediaPlaybackHolder;

import platform.PlatformSupport;

import json.JsonMap;
import json.JsonTextParser;

import callbacks.SessionCallback;

import builders.MultipartBuilder;

import bytes.ByteSequence;

import dispatch.CallDispatcher;

import am.fake.caller.R;
import am.fake.caller.services.VibrationAndRingtoneService;
import app.fake.caller.ui.call.CallScreenView;
import am.fake.caller.ui.call.answerscreens.BaseAnswerScreen;
import am.fake.caller.ui.call.components.CallTimer;
import am.fake.caller.ui.call.ringscreens.BaseRingScreen;

import app.callbacks.IncomeCallDismissTask;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import session.CallSession;
import session.VoiceCapture;

import audio.AudioFocusHandler;

import com.google.android.gms.internal.ads.zx;

import crash.CrashReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;

import callinfo.CallActionListener;
import callinfo.CallerInfo;

import app.callbacks2.Transformer;

import checks.Checks;

import edgetoedge.BarStyle;
import edgetoedge.BarsConfigurator;
import edgetoedge.BarsConfigurator28;
import edgetoedge.BarsConfigurator29;
import edgetoedge.BarsConfigurator30;
import edgetoedge.DarkModeDetector;
import edgetoedge.ScrimDefaults;

import ui.callscreen.CallScreenStyle;

import prompts.ProximitySensorListener;

import utils.AppUtils;

import appcompat.BaseCompatActivity;

/**
 * Incoming-call screen flow: ring, then answer or reject, then an end screen, with a timed
 * auto-close after reject or end. When the payload names a character other than "nobody", a
 * CallSession is created and the call is started on the server once the user answers.
 */
public class IncomeCallActivity extends BaseCompatActivity implements CallActionListener {

    public static final int DEFAULT_INDEX = 0;

    public boolean tryMode;
    public BaseRingScreen ringScreen;
    public BaseAnswerScreen answerScreen;
    public CallScreenView rejectScreen;
    public CallScreenView endScreen;
    public FrameLayout container;
    public RequestSensorHelper proximity;
    public CallSession callSession;

    public CallScreenStyle callScreenStyle;

    public boolean answerShown = false;


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 5894 combines immersive-sticky, fullscreen, hide-navigation and the layout-stable
            // flags. It is reapplied each time focus returns, because the system shows the bars
            // again after focus loss.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Runs when the user answers. It stops the ringtone and vibration, swaps the ring view for the
     * answer view, starts the call timer, and posts the session parameters to the server.
     */
    public final void isAnswer() {
        stopVibrationService();
        this.answerShown = true;
        ringScreen.getView();
        View view1 = answerScreen.getView();
        container.removeAllViews();
        container.invalidate();
        container.addView(view1);
        // Not every answer layout contains a timer, so it is looked up before the cast and started
        // only when present.
        if (answerScreen.findViewById(R.id.callTimer) != null) {
            CallTimer timer = (CallTimer) answerScreen.findViewById(R.id.callTimer);
            // Sets the start time before the first tick is posted, so the first displayed value
            // counts from this moment.
            timer.startTime = System.currentTimeMillis();
            timer.handler.post(timer.tickRunnable);
        }

        // callSession stays null when the payload has no prompt or the character is "nobody". In
        // that case the answer screen is shown but no request is sent.
        CallSession callSessionCopy = callSession;
        if (callSessionCopy != null) {
            // Send the call parameters as a multipart form and enqueue the request asynchronously
            MultipartBuilder formBuilder = new MultipartBuilder(5);
            ContentType formType = MultipartRequestBody.FORM;
            if (formType == null) {
                throw new NullPointerException("type == null");
            }
            // The form content type must be a multipart type, or the boundary-based body built
            // below is invalid.
            if (!formType.type.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + formType);
            }
            formBuilder.contentType = formType;
            formBuilder.addFormPart("prompt", callSessionCopy.prompt);
            formBuilder.addFormPart("character_id", callSessionCopy.character);
            formBuilder.addFormPart("device_id", callSessionCopy.deviceId);
            formBuilder.addFormPart("language_code", callSessionCopy.languageCode);
            ArrayList parts = (ArrayList) formBuilder.parts;
            // Four parts were just added, so this check only fails if addFormPart drops parts.
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            MultipartRequestBody body = new MultipartRequestBody((ByteSequence) formBuilder.boundary, (ContentType) formBuilder.contentType, parts);
            RequestSensorHelper requestBuilder = new RequestSensorHelper();
            requestBuilder.setUrl("https://api.voicecall.example/initiate_call");
            requestBuilder.setMethod("POST", body);
            HttpRequest request = requestBuilder.build();
            HttpClient client = callSessionCopy.client;
            HttpCall call = HttpCall.newCall(client, request);
            SessionCallback callback = new SessionCallback(callSessionCopy, 8);
            // The executed flag is set under the call's lock, so a second enqueue of the same call
            // fails instead of sending the request twice.
            synchronized (call) {
                if (call.executed) {
                    throw new IllegalStateException("Already Executed");
                }
                call.executed = true;
            }
            CallTracker tracker = call.tracker;
            tracker.callStackTrace = PlatformSupport.current.closeableStackTrace();
            CallDispatcher dispatcher = call.client.dispatcher;
            QueuedCall queuedCall = new QueuedCall(call, callback);
            // Adding to the ready queue and sharing the per-host counter happen under the
            // dispatcher lock. This keeps per-host limits consistent with other threads that
            // enqueue calls.
            synchronized (dispatcher) {
                ((ArrayDeque) dispatcher.readyCalls).add(queuedCall);
                if (!call.forWebSocket) {
                    // Share the per-host call counter with an already queued call to the same host
                    QueuedCall existing = dispatcher.findCallForHost(((RequestUrl) call.originalRequest.url).host);
                    if (existing != null) {
                        queuedCall.callsPerHost = existing.callsPerHost;
                    }
                }
            }
            // Runs outside the lock. It moves ready calls into the running set within the
            // dispatcher's limits and starts them asynchronously, and the callback receives the
            // result.
            dispatcher.promoteAndExecute();
        }
    }

    /**
     * Copies the elapsed time from the answer screen before that view is removed, so the end
     * screen shows the final duration.
     */
    public final void showCallEnded() {
        endScreen.setTimerValue(answerScreen.getTimerValue());
        answerScreen.getView();
        View view1 = endScreen.getView();
        container.removeAllViews();
        container.invalidate();
        container.addView(view1);
        scheduleAutoClose();
        CallSession callSessionCopy = callSession;
        if (callSessionCopy != null) {
            // Ends the session here, and also again in onStop and onDestroy, so end() must
            // tolerate being called more than once.
            callSessionCopy.end();
        }
    }

    public final void isReject() {
        stopVibrationService();
        ringScreen.getView();
        View view1 = rejectScreen.getView();
        container.removeAllViews();
        container.invalidate();
        container.addView(view1);
        scheduleAutoClose();
    }


    /**
     * Closes the screen after a delay: 2 seconds in try mode, 3 seconds otherwise. The handler
     * task receives a different mode code in each case.
     */
    public final void scheduleAutoClose() {
        if (tryMode) {
            new Handler(Looper.getMainLooper()).postDelayed(new IncomeCallDismissTask(this, 1), 2000L);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new IncomeCallDismissTask(this, 2), 3000L);
        }
    }

    public final void stopVibrationService() {
        Intent serviceIntent = new Intent(getApplicationContext(), VibrationAndRingtoneService.class);
        stopService(serviceIntent);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the immersive flags at once rather than waiting for the first focus event.
        onWindowFocusChanged(true);

        int deviceId = 1;

        // Draw the content behind the system bars
        View decorView = getWindow().getDecorView();
        Checks.checkNotNullValue(decorView, "window.decorView");
        int lightScrim = ScrimDefaults.light;
        Transformer transformer = DarkModeDetector.DEFAULT;
        BarStyle statusStyle = new BarStyle(0, 0, transformer);
        BarStyle navigationStyle = new BarStyle(ScrimDefaults.light, ScrimDefaults.dark, transformer);
        Resources resources = decorView.getResources();
        Checks.checkNotNullValue(resources, "view.resources");
        // Both values read the same dark-mode state; one is passed for the status bar and one for
        // the navigation bar.
        boolean booleanValue = ((Boolean) transformer.transform(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        Checks.checkNotNullValue(resources2, "view.resources");
        boolean booleanValue2 = ((Boolean) transformer.transform(resources2)).booleanValue();
        int i = Build.VERSION.SDK_INT;
        // Picks the bar setup for the running API level: 30 and up, 29, 28, or older.
        BarsConfigurator configurator = i >= 30 ? new BarsConfigurator30() : i >= 29 ? new BarsConfigurator29() : i >= 28 ? new BarsConfigurator28() : new BarsConfigurator();
        Window window = getWindow();
        Checks.checkNotNullValue(window, "window");
        configurator.setUp(statusStyle, navigationStyle, window, decorView, booleanValue, booleanValue2);
        Window window2 = getWindow();
        Checks.checkNotNullValue(window2, "window");
        configurator.adjustLayout(window2);

        setContentView(R.layout.activity_initiate_call);

        container = findViewById(R.id.subContainer);
        try {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // 1.0 forces full brightness for this window only. A failure is recorded but does not
            // stop the screen from opening.
            attributes.screenBrightness = 1.0f;
            getWindow().setAttributes(attributes);
        } catch (Exception e2) {
            CrashReporter.getInstance().recordException(e2);
        }


        String payload = getIntent().getStringExtra("payload");
        tryMode = getIntent().getBooleanExtra("try_mode", false);

        // A missing or malformed payload leaves jsonPayload null. The default screen style and
        // blank caller info are then used, and no session is created.
        JsonMap jsonPayload = null;
        try {
            JsonTextParser gson = new JsonTextParser();
            jsonPayload = (JsonMap) gson.parse(payload);
        } catch (Exception e2) {
        }

        CallerInfo callerInfo = new CallerInfo();

        callerInfo.name = "";
        callerInfo.phone = "";

        if (jsonPayload != null) {
            if (jsonPayload.get("prompt") != null) {


                // Fallback prompt, used when the "prompt" value exists but cannot be read as a
                // string.
                String prompt = " how are you";

                try {
                    prompt = jsonPayload.get("prompt").asString();
                } catch (Exception e) {
                }

                String character;
                try {
                    character = jsonPayload.get("character").asString();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    character = "girlfriend";
                }

                String language_code;
                try {
                    language_code = jsonPayload.get("language_code").asString();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    language_code = "en";
                }

                // The character "nobody", in any case, turns off the voice session; the fake call
                // screens still show.
                if (!character.equalsIgnoreCase("nobody")) {
                    CallSession callSession1 = new CallSession();
                    callSession1.activity = this;
                    callSession1.prompt = prompt;
                    callSession1.character = character;
                    try {
                        // The Android ID identifies the device in the server request; a fixed
                        // placeholder is used if it cannot be read.
                        callSession1.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        callSession1.deviceId = "aaaaaaa";
                    }
                    callSession1.languageCode = language_code;
                    callSession1.client = new HttpClient();
                    VoiceCapture callSessionDataCallback = new VoiceCapture();
                    // Capture runs on a 300-unit interval and starts with an empty chunk list.
                    callSessionDataCallback.interval = 300;
                    callSessionDataCallback.startTime = System.currentTimeMillis();
                    callSessionDataCallback.finished = false;
                    callSessionDataCallback.chunks = new ArrayList<>();
                    callSessionDataCallback.activity = this;
                    zx callSessionAudioData = new zx(8, false);
                    callSessionAudioData.s = (AudioManager) getSystemService("audio");
                    callSessionAudioData.t = new AudioFocusHandler();
                    callSessionDataCallback.audio = callSessionAudioData;
                    callSession1.capture = callSessionDataCallback;
                    MediaPlaybackHolder callSessionAudioPlayer = new MediaPlaybackHolder(2);
                    callSessionAudioPlayer.playing = false;
                    callSessionAudioPlayer.mediaPlayer = new MediaPlayer();
                    callSessionAudioPlayer.audioManager = (AudioManager) getSystemService("audio");
                    callSession1.player = callSessionAudioPlayer;
                    callSession = callSession1;
                }
            }

            // deviceId selects the visual call-screen style. It stays 1 when the payload lacks a
            // readable integer.
            try {
                deviceId = jsonPayload.get("device_id").asInt();
            } catch (Exception e2) {
            }

            try {
                callerInfo.name = jsonPayload.get("name").asString();
            } catch (Exception e2) {
            }

            try {
                callerInfo.phone = jsonPayload.get("phone").asString();
            } catch (Exception e2) {
            }
        }
        AppUtils.logEvent(this, "ring "+deviceId);
        // Every screen then reads the same caller info, and only the ring and answer screens
        // receive user actions.
        callScreenStyle = CallScreenStyle.findDeviceByCode(this, deviceId);
        callScreenStyle.applyStyle();
        ringScreen = callScreenStyle.ringScreen;
        answerScreen = callScreenStyle.answerScreen;
        rejectScreen = callScreenStyle.rejectScreen;
        endScreen = callScreenStyle.endScreen;
        ringScreen.setActionListener(this);
        answerScreen.setActionListener(this);
        ringScreen.setCallerInfo(callerInfo);
        answerScreen.setCallerInfo(callerInfo);
        rejectScreen.setCallerInfo(callerInfo);
        endScreen.setCallerInfo(callerInfo);

        // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window extend past the screen insets.
        getWindow().setFlags(512, 512);

        // Turns the screen off while the proximity sensor is covered
        PowerManager powerManager = (PowerManager) getSystemService("power");
        // Wake lock level 32 is PROXIMITY_SCREEN_OFF_WAKE_LOCK. It is held with the sensor helper,
        // which releases it in onPause and onStop.
        PowerManager.WakeLock createWakeLock = powerManager.newWakeLock(32, "MyApp::ProximityWakeLock");
        RequestSensorHelper proximity = new RequestSensorHelper(5);
        proximity.activityRef = new WeakReference<>(this);
        proximity.wakeLock = createWakeLock;
        SensorManager sensorManager = (SensorManager) getSystemService("sensor");
        proximity.sensorManager = sensorManager;
        // Sensor type 8 is TYPE_PROXIMITY; the result is null on devices without one, and onResume
        // checks for that.
        proximity.proximitySensor = sensorManager.getDefaultSensor(8);
        this.proximity = proximity;

        container.addView(ringScreen.getView());
        // Dismiss task after 30 seconds of ringing; this one uses the activity's own looper.
        new Handler().postDelayed(new IncomeCallDismissTask(this, 0), 30000L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopVibrationService();
        // Releases the sensor and wake lock. This runs in both onPause and onStop, so release must
        // be repeatable.
        proximity.release();
        try {
            CallSession call_session1 = callSession;
            if (call_session1 != null) {
                call_session1.end();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        proximity.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        RequestSensorHelper proximity = this.proximity;
        Sensor sensor = (Sensor) proximity.proximitySensor;
        if (sensor != null) {
            proximity.sensorListener = new ProximitySensorListener(proximity);
            // The activity is held weakly, so the listener is registered only while the activity
            // still exists. Rate 3 is SENSOR_DELAY_NORMAL.
            if (((Activity) ((WeakReference) proximity.activityRef).get()) != null) {
                ((SensorManager) proximity.sensorManager).registerListener((ProximitySensorListener) proximity.sensorListener, sensor, 3);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            CallSession call_session1 = callSession;
            if (call_session1 != null) {
                call_session1.end();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
}
