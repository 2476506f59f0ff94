package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.util.Objects;

import timber.log.Timber;

/**
 * Of these callbacks, only c() does more than call Timber.d: it clears the shown ad and starts
 * the next load.
 */
public class InterstitialAdCallback extends a.c.b.a.a.k {

    public final AdLoadCallback adLoadCallback;

    public InterstitialAdCallback(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void a() {
        Timber.d("The ad was dismissed.");
    }

    @Override
    public void b(a.c.b.a.a.a_2 adError) {
        Timber.d("The ad failed to show.");
    }

    @Override
    public void c() {
        Timber.d("The ad was shown.");
        // Cleared before reloading, so the static field never points at the ad that was just
        // shown.
        MainActivity.interstitialAd = null;
        MainActivity mainActivity = adLoadCallback.activity;
        // Throws before any new load if the loader was built with a null activity.
        Objects.requireNonNull(mainActivity);
        // Load the next interstitial once the current one has been shown
        a.c.b.a.a.e_2.a_2 requestBuilder = new a.c.b.a.a.e_2.a_2();
        a.c.b.a.a.x.a_2.a(mainActivity,
                "ca-app-pub-0000000000000000/0000000000",
                new a.c.b.a.a.e_2(requestBuilder), new AdLoadCallback(mainActivity));
    }
}
