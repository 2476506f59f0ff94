// Stand-in for Google Mobile Ads' main-thread handler holder.
package a.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class mm {
    public static final Handler a_4 = new Handler(Looper.getMainLooper());
}
