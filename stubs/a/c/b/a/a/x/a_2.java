// Stand-in for Google Mobile Ads' InterstitialAd: a load always reports a load error ("no fill") to
// its callback on the main looper.
package a.c.b.a.a.x;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a.c.b.a.a.e_2;
import a.c.b.a.a.k;
import a.c.b.a.a.l;

public abstract class a_2 {
    /** load. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.a(new l(3, "No fill.", "com.google.android.gms.ads")));
    }

    /** setFullScreenContentCallback. */
    public abstract void b(k callback);
}
