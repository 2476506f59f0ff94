// Stand-in for Play Core's holder of the shared split install component.
package a.c.b.c.a.i;

public final class u {
    public static n a;
}
