// Stand-in for Play Core's OnSuccessListener.
package a.c.b.c.a.j;

public interface c_2 {
    void b(Object result);
}
