// Stand-in for Google Mobile Ads' AdRequest and its Builder a_2: a request without targeting.
package a.c.b.a.a;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
