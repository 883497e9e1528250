/*
 * Binder interface that carries one call, notifyTablesChanged, between processes. Proxy writes the
 * interface token and the table names into a Parcel and sends transaction code 1. On the receiving
 * side, Stub checks the token, reads the array back and calls its own notifyTablesChanged.
 * asInterface chooses between them: it returns the local object when the binder is in the same
 * process and a Proxy otherwise. Both sides must agree on the descriptor string and the code for a
 * call to match.
 */
package app.db.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void notifyTablesChanged(final String[] tables) throws RemoteException;

    /**
     * Receiving side: subclasses implement notifyTablesChanged, and attachInterface registers this
     * object under the descriptor so asInterface can return it directly within the same process.
     */
    public abstract static class Stub extends Binder implements MultiInstanceInvalidationCallback
    {
        public Stub() {
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // Code 1 reads the tables the way the Proxy writes them. IBinder.INTERFACE_TRANSACTION
            // is answered with the descriptor.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the parcel's token differs from the descriptor, so
            // such a transaction never reaches notifyTablesChanged.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            this.notifyTablesChanged(data.createStringArray());
            return true;
        }

        public static MultiInstanceInvalidationCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // Returns the same object when the binder is local, so calls skip parceling; otherwise
            // every call goes through a Proxy.
            if (localInterface != null && localInterface instanceof MultiInstanceInvalidationCallback) {
                return (MultiInstanceInvalidationCallback)localInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements MultiInstanceInvalidationCallback
        {
            public IBinder remote;

            public Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyTablesChanged(final String[] tables) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                try {
                    // The token has to be written before the array, matching the order in which
                    // Stub reads them in onTransact.
                    parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcel.writeStringArray(tables);
                    // Code 1 with FLAG_ONEWAY. No reply parcel is passed, the caller does not wait,
                    // and remote exceptions are not reported back.
                    this.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    // recycle runs in finally, so the pooled Parcel is returned even when transact
                    // throws RemoteException.
                    parcel.recycle();
                }
            }
        }
    }
}
