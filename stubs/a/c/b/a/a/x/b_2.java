// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: a(l) a failed load, b(ad) a loaded ad.
package a.c.b.a.a.x;

import a.c.b.a.a.l;

public abstract class b_2 {
    public void a(l error) {
    }

    public void b(Object ad) {
    }
}
