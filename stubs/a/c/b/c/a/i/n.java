// Stand-in for Play Core's split install component: j provides the split install manager.
package a.c.b.c.a.i;

public final class n {
    public final h0 j;

    public n(h0 module) {
        j = module;
    }
}
