/*
 * MiniPlayerFragment posts this with a 500 ms delay to dismiss its dialog when no song is set or
 * preparation fails to start.
 */
package app.miniplayer.ui;

import app.speech.tts.AppUtils;

public final class DismissDialogTask implements Runnable {
    public final MiniPlayerFragment player;

    public DismissDialogTask(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void run() {
        AppUtils.dismissSafely(this.player.dialog);
    }
}
