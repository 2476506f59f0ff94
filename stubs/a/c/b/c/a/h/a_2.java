// Stand-in for Play Core's SplitCompat: language splits need no loading here, so installing is a no-op.
package a.c.b.c.a.h;

import android.content.Context;

public final class a_2 {
    public static void c(Context context) {
    }
}
