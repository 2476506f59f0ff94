// Stand-in for Play Core's OnCompleteListener.
package a.c.b.c.a.j;

public interface a_2 {
    void a(p task);
}
