/*
 * Closes the mini player dialog through AppUtils.dismissSafely when the main container is tapped,
 * and does nothing while the dialog field is still null.
 */
package app.miniplayer.ui;

import android.app.Dialog;
import android.view.View;

import app.speech.tts.AppUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final MiniPlayerFragment player;

    public DialogClickListener(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Close the dialog
        Dialog dialog = player.dialog;
        if (dialog != null) {
            AppUtils.dismissSafely(dialog);
        }
    }
}
