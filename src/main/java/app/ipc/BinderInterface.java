/*
 * Wraps a remote IBinder with its interface descriptor so it can serve as an IInterface, and
 * asBinder hands back the wrapped binder unchanged.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class BinderInterface implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public BinderInterface(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
