package b.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    boolean Q2(long value) throws RemoteException;

    boolean U1(b.a.a.a_2 callback) throws RemoteException;

    abstract class a_2 extends Binder implements b_2 {
        public static final int b;

        static {
            b = 0;
        }

        // Client-side proxy that marshals calls over the binder
        public static class a_3 implements b_2 {
            public IBinder b;

            public a_3(IBinder remote) {
                b = remote;
            }

            @Override
            public boolean Q2(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the remote service's descriptor, or the remote side
                    // refuses the call.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(value);
                    // Code 2 and the argument order must match the remote side; flags 0 make a
                    // two-way call that waits for the reply.
                    b.transact(2, data, reply, 0);
                    // Any exception written by the remote side is rethrown before the result is
                    // read.
                    reply.readException();
                    // The boolean arrives as an int; any nonzero value means true.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean U1(b.a.a.a_2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Only a b.a.a.a_2.a_3 can be sent; any other callback type throws
                    // ClassCastException.
                    data.writeStrongBinder((b.a.a.a_2.a_3) callback);
                    b.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return b;
            }
        }
    }
}
