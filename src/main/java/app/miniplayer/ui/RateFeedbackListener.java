/*
 * Opens the app's feedback dialog with the mini player's context when a rating stays below the
 * threshold; the star count is not used.
 */
package app.miniplayer.ui;

import app.rating.FeedbackListener;
import app.speech.tts.AppUtils;

public final class RateFeedbackListener implements FeedbackListener {
    public final MiniPlayerFragment player;

    public RateFeedbackListener(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onFeedback(int stars) {
        AppUtils.showFeedbackDialog(this.player.getContext());
    }
}
