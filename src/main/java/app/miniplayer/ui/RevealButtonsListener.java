package app.miniplayer.ui;

import com.welronor.texttospeech.speechlab.miniplayer.PlayLayoutMini;

/**
 * Overrides nothing, so reveal buttons get the base listener's behaviour.
 */
public class RevealButtonsListener extends PlayLayoutMini.OnButtonsClickListener {
    public final MiniPlayerFragment miniPlayer;

    public RevealButtonsListener(MiniPlayerFragment miniPlayer) {
        this.miniPlayer = miniPlayer;
    }

}
