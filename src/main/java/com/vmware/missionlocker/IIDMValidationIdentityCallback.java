/*
 * Receives login and logout notifications from another process over Binder. A subclass implements
 * the two callbacks. onTransact checks the interface descriptor, then turns transaction codes 1
 * and 2 into calls to them.
 */
package com.vmware.missionlocker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIDMValidationIdentityCallback extends IInterface {
    void onLoginWithToken(String string);

    void onLogout() throws RemoteException;

    public static abstract class IIDMValidationIdentityCallbackStub extends Binder implements IIDMValidationIdentityCallback {
        public IIDMValidationIdentityCallbackStub() {
            // Attaching under this descriptor lets queryLocalInterface return this object to
            // in-process callers.
            attachInterface(this, "com.vmware.missionlocker.IIDMValidationIdentityCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query and is answered with the
            // descriptor string.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException when the caller wrote a
                        // different descriptor, so a mismatched client is rejected before the
                        // callback runs.
                        data.enforceInterface("com.vmware.missionlocker.IIDMValidationIdentityCallback");
                        onLoginWithToken(data.readString());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.vmware.missionlocker.IIDMValidationIdentityCallback");
                        onLogout();
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes fall through to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.vmware.missionlocker.IIDMValidationIdentityCallback");
                return true;
            }
        }
    }
}
