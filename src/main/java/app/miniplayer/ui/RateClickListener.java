/*
 * Shows the rating dialog from the mini player's rate button, with its text and accent color taken
 * from the fragment's resources and the dialog made cancelable.
 */
package app.miniplayer.ui;

import android.view.View;

import app.rating.RateDialog;

import com.welronor.texttospeech.speechlab.R;

public final class RateClickListener implements View.OnClickListener {
    public final MiniPlayerFragment player;

    public RateClickListener(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        MiniPlayerFragment fragment = this.player;
        RateDialog rateDialog = new RateDialog(fragment.getContext());
        rateDialog.message = fragment.getResources().getString(R.string.rate_popup_message);
        rateDialog.title = fragment.getString(R.string.rate_and_support);
        rateDialog.cancelable = true;
        rateDialog.accentColor = fragment.getResources().getColor(R.color.colorAccent);
        // Ratings that reach this threshold go to RateDismissListener, which clears the rating
        // flag in AppPrefs; the feedback listener also receives the fragment.
        rateDialog.threshold = 4;
        rateDialog.feedbackListener = new RateFeedbackListener(fragment);
        rateDialog.ratedListener = new RateDismissListener(fragment);
        rateDialog.show();
    }
}
