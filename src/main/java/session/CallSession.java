package session;

import android.app.Activity;

import java.io.IOException;

import crash.CrashReporter;

import media.MediaPlaybackHolder;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import server.ServerSetting;

/**
 * One AI voice call. IncomeCallActivity posts initiate_call when the user answers; the reply's
 * session_id starts the exchange: the microphone is recorded in short chunks (VoiceCapture), each
 * chunk is sent in order to BASE_URL/session/{session_id}/audio as raw 16 kHz mono 16-bit PCM,
 * and the audio the server answers with (any format MediaPlayer reads; an empty body means
 * nothing to say) is played in turn (MediaPlaybackHolder).
 */
public final class CallSession implements Runnable {
    /**
     * The voice server; initiate_call and the session's audio exchange are under it.
     */
    public static final String BASE_URL = "https://api.voicecall.example";
    /**
     * Chunks go as untyped bytes; the server reads them as the 16 kHz mono 16-bit PCM VoiceCapture
     * records.
     */
    public static final MediaType PCM = MediaType.get("application/octet-stream");

    public Activity activity;
    public String prompt;
    public String character;
    public String deviceId;
    public String languageCode;
    public OkHttpClient client;
    public VoiceCapture capture;
    public MediaPlaybackHolder player;
    public String sessionId;
    public boolean ended;

    /**
     * Starts the exchange for the session the server opened, unless the call has already ended.
     */
    public final synchronized void start(String sessionId) {
        // Shares the lock with end()'s flag, so a hang-up before the server's answer keeps
        // recording and sending from ever starting.
        if (ended) {
            return;
        }
        this.sessionId = sessionId;
        player.start();
        capture.start();
        // Sending runs on its own thread because execute() blocks until each reply arrives.
        new Thread(this).start();
    }

    /**
     * Sends the recorded chunks one after the other and plays each reply.
     */
    @Override
    public final void run() {
        // Built once per session; ServerSetting may swap the host but keeps the path.
        HttpUrl url = HttpUrl.get(ServerSetting.url(BASE_URL)).newBuilder()
                .addPathSegment("session").addPathSegment(sessionId).addPathSegment("audio").build();
        byte[] chunk;
        // One request at a time, so the server gets chunks in recording order; the loop ends when
        // nextChunk returns null after stop.
        while ((chunk = capture.nextChunk()) != null) {
            Request request = new Request.Builder().url(url).post(RequestBody.create(chunk, PCM)).build();
            try (Response response = client.newCall(request).execute()) {
                byte[] reply = response.body().bytes();
                // The body is read either way; failed responses and empty bodies are dropped
                // without playing.
                if (response.isSuccessful() && reply.length > 0) {
                    player.play(reply);
                }
            } catch (IOException e) {
                // cancelAll() in end() makes requests in flight throw; those are expected and not
                // reported.
                if (!ended) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * Ends the call once: stops the microphone, releases the player and drops the requests in
     * flight. Hanging up, leaving and closing the screen all call it, so later calls do nothing.
     */
    public final void end() {
        // Only the flag is decided under the lock; teardown runs after it is released.
        synchronized (this) {
            if (ended) {
                return;
            }
            ended = true;
        }
        // Stopping capture first makes nextChunk return null, so the sending loop exits after its
        // current request, which cancelAll then aborts.
        capture.stop();
        player.release();
        client.dispatcher().cancelAll();
    }
}
