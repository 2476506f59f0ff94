// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package a.c.b.a.a.v;

public interface c_2 {
    void a(b_2 status);
}
