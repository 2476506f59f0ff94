package app.miniplayer.ui;

import com.welronor.texttospeech.speechlab.miniplayer.PlayLayoutMini;

/**
 * A tap on the play area pauses or resumes the mini player.
 */
public class RevealButtonsListener extends PlayLayoutMini.OnButtonsClickListener {
    public final MiniPlayerFragment miniPlayer;

    public RevealButtonsListener(MiniPlayerFragment miniPlayer) {
        this.miniPlayer = miniPlayer;
    }

    @Override
    public void onPlayButtonClicked() {
        miniPlayer.togglePlayback();
    }
}
