// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown interstitial (none is
// ever shown here).
package a.c.b.a.a;

public abstract class k {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
