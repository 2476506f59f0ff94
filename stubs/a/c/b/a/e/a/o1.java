// Stand-in for Google Mobile Ads' status used when initialization is unavailable for the session.
package a.c.b.a.e.a;

public final class o1 implements a.c.b.a.a.v.b_2 {
    public o1(q1 manager) {
    }
}
