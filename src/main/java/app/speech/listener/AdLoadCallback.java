/*
 * Handles the outcome of an interstitial ad load. A failure is logged and clears
 * MainActivity.interstitialAd. A success stores the loaded ad there and passes it an
 * InterstitialAdCallback, whose c() clears the ad and starts the next load.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import timber.log.Timber;

public class AdLoadCallback extends a.c.b.a.a.x.b_2 {

    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a.c.b.a.a.l adError) {
        Timber.d("onAdFailedToLoad  " + adError);
        MainActivity.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        a.c.b.a.a.x.a_2 loadedAd = (a.c.b.a.a.x.a_2) obj;
        MainActivity.interstitialAd = loadedAd;
        loadedAd.b(new InterstitialAdCallback(this));
    }
}
