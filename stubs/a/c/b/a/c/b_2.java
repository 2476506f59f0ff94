// Stand-in for Google Play services' ObjectWrapper, which hands an object to the ads service.
package a.c.b.a.c;

public final class b_2<T> {
    public b_2(T object) {
    }
}
