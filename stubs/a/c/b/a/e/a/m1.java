// Stand-in for Google Mobile Ads' banner manager inside the AdView: i is the ad service of the last load.
package a.c.b.a.e.a;

public final class m1 {
    public u i;
}
