// Stand-in for Play Core's OnFailureListener.
package a.c.b.c.a.j;

public interface b_2 {
    void a(Exception exception);
}
