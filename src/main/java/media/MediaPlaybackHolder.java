package media;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaPlayer;

import crash.CrashReporter;

import java.util.ArrayDeque;

/**
 * Plays the voice call's replies one after the other through the earpiece, as in a phone call.
 * Replies that arrive while one is playing wait in the queue.
 */
public final class MediaPlaybackHolder implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public boolean playing;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * Replies waiting their turn, oldest first; only touched while this object's lock is held.
     */
    public final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    public boolean released;

    public MediaPlaybackHolder(int kind) {
        this.kind = kind;
    }

    public final synchronized void start() {
        if (released) {
            return;
        }
        // Communication mode, paired with the voice-communication attributes set per reply, routes
        // replies like call audio; release() restores MODE_NORMAL.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // Completion drives the queue: each finished reply starts the next one.
        mediaPlayer.setOnCompletionListener(this);
    }

    public final synchronized void play(byte[] audio) {
        if (released) {
            return;
        }
        // While a reply plays, new ones wait, so replies never overlap.
        if (playing) {
            queue.add(audio);
        } else {
            playNext(audio);
        }
    }

    /**
     * Starts audio, skipping to the next queued reply when one cannot be played.
     */
    public final void playNext(byte[] audio) {
        // Loops instead of recursing: each failing reply is skipped for the next queued one, so
        // one bad reply never stalls the rest. Not synchronized itself; play and onCompletion call
        // it under the lock.
        while (audio != null) {
            try {
                // reset() returns the player to idle so a new source can be set after a finished
                // reply or a failed prepare.
                mediaPlayer.reset();
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                mediaPlayer.setDataSource(new BytesSource(audio));
                mediaPlayer.prepare();
                mediaPlayer.start();
                playing = true;
                return;
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                audio = queue.poll();
            }
        }
        // Reached with a null reply or an emptied queue: nothing is playing, so the next play()
        // starts at once.
        playing = false;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer mp) {
        // A completion arriving after release must not touch the freed player.
        if (released) {
            return;
        }
        playing = false;
        playNext(queue.poll());
    }

    /**
     * Frees the player and gives the normal audio mode back. Safe to call more than once.
     */
    public final synchronized void release() {
        if (released) {
            return;
        }
        // Set first, so start, play and onCompletion return early from now on.
        released = true;
        playing = false;
        queue.clear();
        mediaPlayer.release();
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    /**
     * One reply held in memory as the player's data source.
     */
    public static final class BytesSource extends MediaDataSource {
        public final byte[] data;

        public BytesSource(byte[] data) {
            this.data = data;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) {
            // -1 tells MediaPlayer the end of the data was reached.
            if (position >= data.length) {
                return -1;
            }
            // Clamped to what is left: 10 bytes, position 8, size 4 copies 2.
            int count = (int) Math.min(size, data.length - position);
            System.arraycopy(data, (int) position, buffer, offset, count);
            return count;
        }

        @Override
        public long getSize() {
            return data.length;
        }

        /**
         * Nothing to free; the bytes live as long as this source does.
         */
        @Override
        public void close() {
        }
    }
}
