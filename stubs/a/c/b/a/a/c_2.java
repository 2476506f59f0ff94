// Stand-in for Google Mobile Ads' AdListener: c(l) hears that a banner failed to load; the other ad
// events never happen here.
package a.c.b.a.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(l error) {
    }

    public void K() {
    }

    public void f() {
    }

    public void h() {
    }
}
