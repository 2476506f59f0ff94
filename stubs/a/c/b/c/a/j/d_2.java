// Stand-in for Play Core's TaskExecutors: a holds the main-thread executor.
package a.c.b.c.a.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
