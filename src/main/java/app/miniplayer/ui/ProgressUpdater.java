/*
 * Runnable behind the mini player's update loop. On each run, if the player is playing, it opens
 * the reveal view when closed, sets the seek bar to the position in whole seconds (65432 ms gives
 * 65) and refreshes the animated digits. It then reposts the fragment's current progressRunnable
 * after 50 ms, whether playing or not, so the loop ends only when stopProgressUpdates removes it.
 */
package app.miniplayer.ui;

import android.media.MediaPlayer;

public final class ProgressUpdater implements Runnable {
    public final MiniPlayerFragment player;

    public ProgressUpdater(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void run() {
        MiniPlayerFragment fragment = this.player;
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (!fragment.revealView.isOpen()) {
                fragment.revealView.startRevealAnimation();
            }
            long position = fragment.mediaPlayer.getCurrentPosition();
            fragment.seekBar.setProgress((int) (position / 1000L));
            fragment.updateTimeDisplay(position);
        }
        fragment.handler.postDelayed(fragment.progressRunnable, 50L);
    }
}
