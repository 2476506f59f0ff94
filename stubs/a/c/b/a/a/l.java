// Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load (code 3 is "no fill").
package a.c.b.a.a;

public class l extends a_2 {
    public l(int code, String message, String domain) {
        super(code, message, domain);
    }
}
