// Stand-in for Google Mobile Ads' MobileAds settings manager (the state behind MobileAds.initialize):
// its settings service d does nothing, so initialization takes the "functionality unavailable" path
// and the listeners get the o1 status through n1 on the main thread.
package a.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import a.c.b.a.a.o;
import a.c.b.a.a.v.c_2;

public final class q1 {
    private static q1 instance;

    public final Object c_4 = new Object();
    public final ArrayList<c_2> b = new ArrayList<>();
    /** Initialization started / finished. */
    public boolean e;
    public boolean f;
    public SettingsService d;
    public a.c.b.a.a.v.b_2 h;
    public o g;

    public static synchronized q1 a() {
        if (instance == null) {
            instance = new q1();
        }
        return instance;
    }

    /** Version of the (absent) ads service. */
    public String b() {
        return "stand-in";
    }

    /** The initialization status. */
    public a.c.b.a.a.v.b_2 c() {
        return h;
    }

    /** Creates the settings service once. */
    public void d(Context context) {
        if (d == null) {
            d = new SettingsService();
        }
    }

    /** Stand-in for the remote ads settings service: there is no service, so each call does nothing. */
    public static final class SettingsService {
        public void p2(p1 initializationCallback) throws RemoteException {
        }

        public void K1(yc adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void i0(String appId, a.c.b.a.c.b_2<?> wrappedContext) throws RemoteException {
        }
    }
}
