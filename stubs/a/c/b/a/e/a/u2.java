// Stand-in for Google Mobile Ads' feature flag: a named switch with its value.
package a.c.b.a.e.a;

public final class u2<T> {
    final T value;

    public u2(T value) {
        this.value = value;
    }
}
