// Stand-in for Google Play Billing's table of fixed results.
package a.b.a.a;

public final class s {
    public static final g OK = new g(0);
    public static final g USER_CANCELED = new g(1);
    public static final g SERVICE_TIMEOUT = new g(-3);
    /** SERVICE_DISCONNECTED. */
    public static final g m = new g(-1);
}
