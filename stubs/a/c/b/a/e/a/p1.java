// Stand-in for Google Mobile Ads' initialization callback; the absent service never calls it.
package a.c.b.a.e.a;

public final class p1 {
    public p1(q1 manager) {
    }
}
