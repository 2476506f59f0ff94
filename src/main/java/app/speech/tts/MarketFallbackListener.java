/*
 * Failure callback of interface b_2 that ignores the exception and opens the store listing through
 * AppUtils.rateApp.
 */
package app.speech.tts;

import android.app.Activity;

public final class MarketFallbackListener implements a.c.b.c.a.j.b_2 {
    public final Activity activity;

    @Override
    public final void a(Exception it) {
        AppUtils.rateApp(this.activity);
    }

    public MarketFallbackListener(Activity activity) {
        this.activity = activity;
    }
}
