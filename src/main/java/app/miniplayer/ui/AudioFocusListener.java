/*
 * Reacts to audio focus changes for a MiniPlayerFragment's player. MiniPlayerFragment passes this
 * listener to requestAudioFocus when progress updates start and to abandonAudioFocus when they
 * stop, so it hears changes while the update loop runs. Losses go through the fragment's
 * stopPlaybackIfPlaying, which pauses, stops updates and abandons focus. Volume changes act
 * directly on the fragment's mediaPlayer field.
 */
package app.miniplayer.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MiniPlayerFragment player;

    public AudioFocusListener(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MiniPlayerFragment fragment = this.player;
        // Duck on a transient loss that allows it, pause on other losses, restore volume on gain
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Full volume comes back only while the player is playing; a null player
                        // is skipped, and if isPlaying throws, the error is swallowed so a focus
                        // callback can't crash the app.
                        MediaPlayer mediaPlayer = fragment.mediaPlayer;
                        if (mediaPlayer != null) {
                            try {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.setVolume(1.0F, 1.0F);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    fragment.stopPlaybackIfPlaying();
                }
            } else {
                fragment.stopPlaybackIfPlaying();
            }
        } else {
            MediaPlayer mediaPlayer = fragment.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        // Ducking halves both channels, for example from 1.0 to 0.5, until a later
                        // gain sets them back to 1.0.
                        mediaPlayer.setVolume(0.5F, 0.5F);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
