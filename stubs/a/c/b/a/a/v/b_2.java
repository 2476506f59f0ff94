// Stand-in for Google Mobile Ads' InitializationStatus.
package a.c.b.a.a.v;

public interface b_2 {
}
