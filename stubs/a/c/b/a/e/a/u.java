// Stand-in for Google Mobile Ads' remote ad manager of a banner: nothing runs, so resume (f) does nothing.
package a.c.b.a.e.a;

import android.os.RemoteException;

public final class u {
    public void f() throws RemoteException {
    }
}
