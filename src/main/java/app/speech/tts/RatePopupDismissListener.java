package app.speech.tts;

/**
 * Sets the stored rating flag to false whatever value is passed in.
 */
public final class RatePopupDismissListener implements a.d.a.d_2 {
    public final c.b.c.h activity;

    @Override
    public final void a(int notNowCancel) {
        AppPrefs.getInstance(this.activity).setRatingFlag(false);
    }

    public RatePopupDismissListener(c.b.c.h activity) {
        this.activity = activity;
    }
}
