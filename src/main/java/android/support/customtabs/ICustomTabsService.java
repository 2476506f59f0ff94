/*
 * Declares a binder interface with warmup and newSession calls, and a client-side Proxy that turns
 * each call into a synchronous transaction on a remote IBinder. Each Proxy call writes the
 * interface token and its argument, then sends a fixed transaction code. It then rethrows any
 * exception the remote side wrote into the reply and reads an int, where nonzero means true.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean warmup(long flags) throws RemoteException;

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int b;

        static {
            b = 0;
        }

        // Client-side proxy that marshals calls over the binder
        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Transaction code 2 identifies warmup and newSession uses 3. Flag 0 makes the
                    // call wait for the reply, so reply is filled before it is read.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Only an ICustomTabsCallback.Stub can be sent; any other callback type throws
                    // ClassCastException.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The same int convention as warmup applies: any nonzero value, such as 1,
                    // yields true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
