/*
 * Each test hands a payload straight to AlarmReceiver, builds IncomeCallActivity from the activity
 * intent it starts and answers through the call button. It then checks both ends: the local
 * server's sessions and received audio chunks, and the shadows of AudioRecord, MediaPlayer and
 * AudioManager. setUp gives the fixed device id five coins and the microphone permission, and
 * installs a recording source that returns buffers filled with VOICE about every 50 ms while
 * recording. Every AudioRecord and MediaPlayer the app creates is collected, so tests look at the
 * first of each, and closeScreen tears down a screen a test left open.
 */
package am.fake.caller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import am.fake.caller.services.AlarmReceiver;
import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.call.components.Style1CallButton;
import server.LocalServer;

/**
 * The AI voice call, from the alarm's intent to IncomeCallActivity, against the local
 * server. Robolectric's AudioRecord (a steady voice while recording) and MediaPlayer stand in for
 * the device.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    /**
     * The ANDROID_ID the app reports, used to pick this device's session out of the server's maps.
     */
    static final String DEVICE = "device-voice-call";
    static final byte VOICE = 42;
    Application app;
    ActivityController<IncomeCallActivity> call;
    /**
     * Thread-safe lists, because Robolectric callbacks add to them while the test reads them.
     */
    final List<AudioRecord> mics = new CopyOnWriteArrayList<>();
    final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        LocalServer.setCoins(DEVICE, 5);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Registers a 300 ms length with no preparation delay for the "MediaDataSource" source, so
        // the shadow player accepts that media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("MediaDataSource"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowAudioRecord.setSourceProvider(record -> {
            // The provider may be asked again for the same record, and only the first request adds
            // it.
            if (!mics.contains(record)) {
                mics.add(record);
            }
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    // A record that is not recording returns no data, so nothing arrives after the
                    // app stops the microphone.
                    if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        return 0;
                    }
                    // The 50 ms pause paces reads roughly like a live microphone instead of
                    // looping without a break.
                    sleep(50);
                    Arrays.fill(data, offset, offset + size, VOICE);
                    return size;
                }
            };
        });
    }

    @After
    public void closeScreen() {
        if (call != null && !call.get().isDestroyed()) {
            call.pause().stop().destroy();
        }
    }

    /**
     * Builds the alarm JSON by concatenation. A null prompt leaves the field out, while "" keeps
     * an empty field, which gives two separate cases. Values are inserted unescaped, so they must
     * not contain quotes.
     */
    static String payload(String character, String prompt) {
        return "{\"name\":\"Ann\",\"phone\":\"555 0101\",\"character\":\"" + character + "\",\"language_code\":\"fr\","
                + (prompt == null ? "" : "\"prompt\":\"" + prompt + "\",")
                + "\"time\":0,\"device_id\":9965,\"vibration\":false,\"ring\":false}";
    }

    /** The alarm fires, the call screen opens (style 9965: Style1 ring and answer screens) and the user answers. */
    void answer(String payload) {
        ring(payload);
        pickUp();
    }

    void ring(String payload) {
        // The receiver is called directly instead of through an alarm, and the activity intent it
        // starts is then used to build the call screen.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("payload", payload));
        call = Robolectric.buildActivity(IncomeCallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    void pickUp() {
        ((Style1CallButton) call.get().findViewById(R.id.accept_call_button)).centerButton.performClick();
    }

    void hangUp() {
        call.get().findViewById(R.id.tvAnswerCall).performClick();
    }

    /** The audio chunks the server received for this device's session, null while none is open. */
    static List<byte[]> received() {
        // A session belongs to this device when its device_id field matches, and its key indexes
        // the audio map.
        for (Map.Entry<String, Map<String, String>> session : LocalServer.sessions.entrySet()) {
            if (DEVICE.equals(session.getValue().get("device_id"))) {
                return LocalServer.audio.get(session.getKey());
            }
        }
        return null;
    }

    static long sessions() {
        return LocalServer.sessions.values().stream().filter(fields -> DEVICE.equals(fields.get("device_id"))).count();
    }

    /** Whether the call screen's requests (initiate_call and its reply) are done. */
    boolean requestsDone() {
        // Zero running calls on the session client's dispatcher means initiate_call and its reply
        // have finished.
        return call.get().callSession.client.dispatcher().runningCallsCount() == 0;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    ShadowAudioManager audio() {
        return shadowOf((AudioManager) app.getSystemService(AudioManager.class));
    }

    boolean playing() {
        return players.get(0).getState() == ShadowMediaPlayer.State.STARTED;
    }

    boolean micReleased() {
        // A released AudioRecord reports STATE_UNINITIALIZED.
        return mics.get(0).getState() == AudioRecord.STATE_UNINITIALIZED;
    }

    @Test
    public void answeringSendsTheFourFieldsThenTheMicrophoneAndPlaysTheReply() {
        answer(payload("girlfriend", "Ask about my day"));
        CallFlow.waitFor(() -> received() != null && !received().isEmpty());
        Map<String, String> fields = LocalServer.sessions.values().stream()
                .filter(f -> DEVICE.equals(f.get("device_id"))).findFirst().get();
        assertEquals("Ask about my day", fields.get("prompt"));
        assertEquals("girlfriend", fields.get("character_id"));
        assertEquals("fr", fields.get("language_code"));
        // The fake source fills whatever size is asked, so the 9600-byte expectation checks the
        // size of the app's first chunk.
        byte[] voice = new byte[9600];
        Arrays.fill(voice, VOICE);
        assertArrayEquals(voice, received().get(0));
        CallFlow.waitFor(this::playing);
        // While the reply plays, the audio mode is MODE_IN_COMMUNICATION. Hanging up must return
        // it to MODE_NORMAL.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, app.getSystemService(AudioManager.class).getMode());
    }

    @Test
    public void hangingUpLeavingOrClosingEndsTheSessionOnceAndFreesMicAndPlayer() {
        // Hang up first; leaving and closing the screen afterwards change nothing.
        answer(payload("girlfriend", "Ask about my day"));
        CallFlow.waitFor(this::playing);
        hangUp();
        // joinAppThreads waits up to 30 s for the app's threads, so the checks after it see their
        // final state.
        ServerApplication.joinAppThreads(); // the microphone's and the session's threads end
        assertTrue(micReleased());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(AudioManager.MODE_NORMAL, app.getSystemService(AudioManager.class).getMode());
        // The listener that was abandoned is the one that requested focus, so focus has been given
        // back.
        assertEquals(audio().getLastAudioFocusRequest().listener, audio().getLastAbandonedAudioFocusListener());
        call.pause().stop().destroy();

        // Leave the screen mid-call: the session ends there; coming back and hanging up is a no-op.
        mics.clear();
        players.clear();
        answer(payload("girlfriend", "Ask about my day"));
        CallFlow.waitFor(this::playing);
        // Stopping the screen mid-call ends the session. Restarting and hanging up afterwards must
        // not fail.
        call.pause().stop();
        ServerApplication.joinAppThreads();
        assertTrue(micReleased());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        call.restart().resume();
        hangUp();
        call.pause().stop().destroy();

        // Leave the screen while it rings: the session ends there, so answering later opens nothing.
        mics.clear();
        players.clear();
        // Records this device's session count and the last focus request. After answering, a new
        // server session must appear while the focus request stays the same object and the player
        // has ended.
        long opened = sessions();
        Object focus = audio().getLastAudioFocusRequest();
        ring(payload("girlfriend", "Ask about my day"));
        call.pause().stop().restart().resume();
        pickUp();
        CallFlow.waitFor(() -> sessions() > opened && requestsDone());
        assertSame(focus, audio().getLastAudioFocusRequest());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void nobodyOrNoPromptSendsNothing() {
        for (String payload : new String[]{payload("Nobody", "Ask about my day"), payload("nobody", ""), payload("girlfriend", null)}) {
            answer(payload);
            // A capitalised Nobody with a prompt, nobody with an empty prompt, and a character
            // with no prompt field all leave callSession null.
            assertNull(call.get().callSession); // so nothing is ever sent
            assertNull(received());
            assertTrue(mics.isEmpty());
            hangUp();
            call.pause().stop().destroy();
        }
    }

    @Test
    public void aRefusedCallEndsTheSessionAndOpensNoMicrophone() {
        // With zero coins the server refuses the call. The player ends and no microphone is ever
        // opened.
        LocalServer.setCoins(DEVICE, 0);
        answer(payload("girlfriend", "Ask about my day"));
        CallFlow.waitFor(() -> players.get(0).getState() == ShadowMediaPlayer.State.END);
        assertTrue(mics.isEmpty());
        assertNull(received());
        hangUp();
    }

    @Test
    public void withoutRecordAudioTheSessionOpensButTheMicrophoneStaysClosed() throws Exception {
        // The manifest must declare RECORD_AUDIO, so the denial below is a runtime refusal and not
        // a missing declaration.
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).contains(Manifest.permission.RECORD_AUDIO));
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        answer(payload("girlfriend", "Ask about my day"));
        // The session opens and its audio list exists, but it stays empty because no AudioRecord
        // is created.
        CallFlow.waitFor(() -> received() != null && requestsDone());
        assertTrue(mics.isEmpty());
        assertTrue(received().isEmpty());
        hangUp();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
