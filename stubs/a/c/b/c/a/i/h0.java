// Stand-in for Play Core's split install module: provides the one split install manager (a()).
package a.c.b.c.a.i;

import android.content.Context;

public final class h0 {
    private final a_2 manager = new a_2();

    public h0(Context context) {
    }

    public a_2 a() {
        return manager;
    }
}
