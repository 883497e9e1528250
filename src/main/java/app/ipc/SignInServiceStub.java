/*
 * Receives incoming binder calls for sign-in callbacks. onTransact checks the interface descriptor
 * and reads each call's Parcelable arguments in the order the sender wrote them. For code 8 it
 * posts a ResponseTask carrying the SignInReply to the callbacks' handler. Recognised codes end
 * with an empty no-exception reply, and any other code returns false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionOutcome;

import connection.ResponseTask;
import connection.SignInClientCallbacks;

import signin.AuthResultData;
import signin.SignInCallbacksStub;
import signin.SignInRecord;
import signin.SignInReply;

public class SignInServiceStub extends Binder implements IInterface {

    public SignInServiceStub(String descriptor) {
        // Registering this object under the descriptor lets queryLocalInterface return it to
        // callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token names a different
            // interface, before any argument is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // This cast needs the runtime object to be a SignInCallbacksStub, and code 8 further needs
        // it to be a SignInClientCallbacks, or a ClassCastException is thrown.
        SignInCallbacksStub callbacks = (SignInCallbacksStub) this;
        switch (code) {
            case 3: {
                ConnectionOutcome outcome = ParcelReader.read(data, ConnectionOutcome.CREATOR);
                AuthResultData result = ParcelReader.read(data, AuthResultData.CREATOR);
                break;
            }
            case 4:
            case 6: {
                Status status = ParcelReader.read(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.read(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.read(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInReply signInReply = ParcelReader.read(data, SignInReply.CREATOR);
                SignInClientCallbacks clientCallbacks = (SignInClientCallbacks) callbacks;
                // Posting moves handling of the reply off the binder thread and onto the handler's
                // looper.
                clientCallbacks.handler.post(new ResponseTask(clientCallbacks, signInReply, 0));
                break;
            }
            case 9: {
                SignInRecord record = ParcelReader.read(data, SignInRecord.CREATOR);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
