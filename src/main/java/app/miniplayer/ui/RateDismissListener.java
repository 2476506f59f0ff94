package app.miniplayer.ui;

import app.rating.RatedListener;
import app.speech.tts.AppPrefs;

public final class RateDismissListener implements RatedListener {
    public final MiniPlayerFragment player;

    public RateDismissListener(MiniPlayerFragment player) {
        this.player = player;
    }

    /**
     * The rating value is ignored; any rating clears the flag in AppPrefs.
     */
    @Override
    public final void onRated(int i) {
        AppPrefs.getInstance(this.player.getContext()).setRatingFlag(false);
    }
}
