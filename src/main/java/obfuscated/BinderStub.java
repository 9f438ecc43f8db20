/*
 * A Binder that acts as its own IInterface under the given descriptor and sends incoming
 * transactions to handleTransaction, which by default handles nothing and returns false.
 */
package obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes up to 16777215 (IBinder.LAST_CALL_TRANSACTION) are app calls, and enforceInterface
        // throws unless the caller wrote this descriptor. Higher system codes go to Binder first,
        // and only those it leaves unhandled reach handleTransaction.
        if (code <= 16777215) {
            data.enforceInterface(this.getInterfaceDescriptor());
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }

        return handled ? true : this.handleTransaction(code, data, reply, flags);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
