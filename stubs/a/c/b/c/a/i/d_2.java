// Stand-in for Play Core's SplitInstallStateUpdatedListener: receives a c_2 state.
package a.c.b.c.a.i;

public interface d_2 {
    void a(Object state);
}
