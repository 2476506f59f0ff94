package b.a.a;

import android.os.Binder;

/**
 * The callback that b_2 hands to the remote side; it is sent as its binder.
 */
public interface a_2 {
    class a_3 extends Binder implements a_2 {
    }
}
