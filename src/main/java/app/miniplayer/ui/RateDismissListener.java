package app.miniplayer.ui;

import app.rating.RatedListener;
import app.speech.tts.AppPrefs;

public final class RateDismissListener implements RatedListener {
    public final MiniPlayerFragment player;

    public RateDismissListener(MiniPlayerFragment player) {
        this.player = player;
    }

    /**
     * The star count is ignored; only a rating that reaches the RateDialog threshold gets
     * here, and it clears the flag in AppPrefs.
     */
    @Override
    public final void onRated(int stars) {
        AppPrefs.getInstance(this.player.getContext()).setRatingFlag(false);
    }
}
