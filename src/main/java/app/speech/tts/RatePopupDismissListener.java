/*
 * Rated callback set by showRatePopup: whatever the star count, it sets the AppPrefs rating flag
 * to false for the held activity.
 */
package app.speech.tts;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.RatedListener;

public final class RatePopupDismissListener implements RatedListener {
    public final AppCompatActivity activity;

    @Override
    public final void onRated(int stars) {
        AppPrefs.getInstance(this.activity).setRatingFlag(false);
    }

    public RatePopupDismissListener(AppCompatActivity activity) {
        this.activity = activity;
    }
}
