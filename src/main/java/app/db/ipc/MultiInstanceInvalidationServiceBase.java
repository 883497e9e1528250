/*
 * Server-side Binder stub for the invalidation service. onTransact unpacks three call codes,
 * reading arguments in the order the caller wrote them, and forwards each to a method of
 * MultiInstanceInvalidationService.b. It casts itself to that type, so every instance must be one.
 * Callback binders pass through Stub.asInterface and arrive as a local object or a Proxy.
 */
package app.db.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

public abstract class MultiInstanceInvalidationServiceBase extends Binder implements IInterface {
    public MultiInstanceInvalidationServiceBase() {
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes 1 and 2 skip the nested checks and reach the blocks at the bottom; code 3 takes
        // the else branch; INTERFACE_TRANSACTION gets the descriptor.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // IBinder.INTERFACE_TRANSACTION is answered with the descriptor. Other
                    // unknown codes fall through to Binder.
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                }
                else {
                    // Code 3 reads an int and then a string array, and writes nothing to reply,
                    // not even the no-exception header.
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    final int id = data.readInt();
                    final String[] tables = data.createStringArray();
                    ((MultiInstanceInvalidationService.b)this).E(id, tables);
                }
                return true;
            }
            // Code 2 reads a callback binder and then an int, and replies with only the
            // no-exception header.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            final MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
            final int id = data.readInt();
            ((MultiInstanceInvalidationService.b)this).o0(callback, id);
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        final MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
        final String name = data.readString();
        // Code 1 reads a callback binder and then a string; the reply holds the no-exception
        // header followed by the int from i0, and the caller must read them in that order.
        final int result = ((MultiInstanceInvalidationService.b)this).i0(callback, name);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }
}
