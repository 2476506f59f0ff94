// Stand-in for Google Mobile Ads' mediation adapter initializer: there are no adapters to start.
package a.c.b.a.e.a;

import android.content.Context;

public final class uc {
    public static uc a;

    public void a(Context context, String appId) {
    }
}
