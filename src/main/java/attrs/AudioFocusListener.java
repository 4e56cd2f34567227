/*
 * Receives audio focus changes and ignores every one, taking no action on gain or loss.
 */
package attrs;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes are ignored.
    }
}
