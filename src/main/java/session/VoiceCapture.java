/*
 * Records the microphone, when RECORD_AUDIO is granted, into a queue that another thread drains.
 * start opens the recorder, takes audio focus and launches run, which reads one full chunk at a
 * time into chunks and notifies waiters; nextChunk blocks until a chunk arrives or the capture
 * finishes. stop sets finished, empties the queue, wakes waiters and stops the recorder, which
 * ends run's read loop; run then releases the recorder and gives the focus back.
 */
package session;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.zx;

import java.util.List;

/**
 * Records the microphone (RECORD_AUDIO, when granted) as 16 kHz mono 16-bit PCM and cuts it into
 * chunks of interval milliseconds, queued in chunks until the session sends them. Holds the audio
 * focus while recording.
 */
public final class VoiceCapture implements Runnable {
    public static final int SAMPLE_RATE = 16000;

    public int interval;
    public long startTime;
    public volatile boolean finished;
    public List chunks;
    public Activity activity;
    public zx audio;
    public AudioRecord recorder;

    public final synchronized void start() {
        if (finished || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Two bytes per 16-bit sample, so interval 500 gives 16000 * 2 * 500 / 1000 = 16000 bytes
        // per chunk.
        int chunkBytes = SAMPLE_RATE * 2 * interval / 1000;
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Room for four chunks, or the platform minimum if larger, lets audio keep arriving while
        // run is between reads.
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, chunkBytes * 4));
        // Without a working recorder no thread starts and no focus is taken, so nextChunk just
        // waits until stop.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        audio.s.requestAudioFocus(audio.t,
                AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        record.startRecording();
        recorder = record;
        new Thread(this).start();
    }

    /**
     * Recording loop: one full chunk per read until stop() ends the reads.
     */
    @Override
    public final void run() {
        int chunkBytes = SAMPLE_RATE * 2 * interval / 1000;
        while (!finished) {
            byte[] chunk = new byte[chunkBytes];
            // A short read, including the one cut off by stop, ends the loop.
            if (recorder.read(chunk, 0, chunkBytes) < chunkBytes) {
                break;
            }
            synchronized (chunks) {
                chunks.add(chunk);
                chunks.notifyAll();
            }
        }
        // Shares the lock with stop, which therefore never stops a recorder already released here.
        synchronized (this) {
            recorder.release();
            recorder = null;
        }
        audio.s.abandonAudioFocus(audio.t);
    }

    /**
     * Waits for the next recorded chunk, oldest first; null once the capture has finished.
     */
    public final byte[] nextChunk() {
        synchronized (chunks) {
            while (chunks.isEmpty() && !finished) {
                try {
                    chunks.wait();
                } catch (InterruptedException e) {
                    // Interruption also ends the consumer's loop with null.
                    return null;
                }
            }
            // Once finished, null is returned even if chunks remain.
            return finished ? null : (byte[]) chunks.remove(0);
        }
    }

    public final void stop() {
        synchronized (chunks) {
            finished = true;
            chunks.clear();
            chunks.notifyAll();
        }
        synchronized (this) {
            if (recorder != null) {
                recorder.stop();
            }
        }
    }
}
