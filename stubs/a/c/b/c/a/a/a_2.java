// Stand-in for Play Core's AppUpdateInfo: the Play Store is not here, so no update is ever available.
package a.c.b.c.a.a;

public final class a_2 {
    /** updateAvailability: 1 is UPDATE_NOT_AVAILABLE. */
    public int o() {
        return 1;
    }
}
