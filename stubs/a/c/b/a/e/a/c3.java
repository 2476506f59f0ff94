// Stand-in for Google Mobile Ads' flag registry: c3 tells whether the settings service initializes
// the SDK (not here).
package a.c.b.a.e.a;

import android.content.Context;

public final class c3 {
    public static final u2<Boolean> c3 = new u2<>(false);

    /** Loads the flags: they have fixed values here. */
    public static void a(Context context) {
    }
}
