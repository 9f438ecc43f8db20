/*
 * Defines a Binder interface for asking another process for an identity token and login status,
 * and for registering login callbacks. asInterface turns a raw IBinder into a usable object: an
 * in-process implementation is returned directly, and otherwise calls go through the proxy. Each
 * proxy method writes the interface descriptor and its arguments into a request parcel. It then
 * makes a synchronous transaction with a fixed code from 1 to 4 and reads any remote exception and
 * the result from the reply. These codes and the descriptor string must match the serving side
 * exactly.
 */
package com.vmware.missionlocker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDMValidationIdentityClient extends IInterface {
    void registerIdentityCallback(IIDMValidationIdentityCallback callback) throws RemoteException;
    void unregisterIdentityCallback(IIDMValidationIdentityCallback callback) throws RemoteException;
    String getToken() throws RemoteException;
    boolean isClientLoggedIn() throws RemoteException;

    public static abstract class IDMValidationIdentityClientStub extends Binder implements IDMValidationIdentityClient {
        /**
         * A null binder yields null, so callers must check the result before use.
         */
        public static IDMValidationIdentityClient asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface queryLocalInterface = iBinder.queryLocalInterface(
                    "com.vmware.missionlocker.IDMValidationIdentityClient");
            // queryLocalInterface returns an object only when the binder lives in this process and
            // has attached this descriptor; in that case calls skip marshalling.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDMValidationIdentityClient)) ? new IDMValidationIdentityClientProxy(iBinder) : (IDMValidationIdentityClient) queryLocalInterface;
        }

        /**
         * Returns the static fallback that the proxy uses when a transaction is not handled; it is
         * null unless something assigns it.
         */
        public static IDMValidationIdentityClient getDefaultImpl() {
            return IDMValidationIdentityClientProxy.defaultImpl;
        }

        public static class IDMValidationIdentityClientProxy implements IDMValidationIdentityClient {

            public static IDMValidationIdentityClient defaultImpl;
            /**
             * Binder for the remote object; all four calls are sent through it.
             */
            public IBinder remote;

            public IDMValidationIdentityClientProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerIdentityCallback(IIDMValidationIdentityCallback callback) throws RemoteException {
                // The first parcel carries the request and the second receives the reply; both
                // come from the shared pool and are recycled in finally on every path, including
                // exceptions.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.vmware.missionlocker.IDMValidationIdentityClient");
                    // The callback is sent as its binder so the other side can call back into this
                    // process; a null callback is written as a null binder.
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 1 selects registration; flags 0 makes a two-way call that blocks until
                    // the reply arrives.
                    boolean transact = remote.transact(1, obtain, obtain2, 0);
                    // transact returns false when the code was not handled; the call is then
                    // forwarded to the default implementation, if one is set.
                    if (!transact && IDMValidationIdentityClientStub.getDefaultImpl() != null) {
                        IDMValidationIdentityClientStub.getDefaultImpl().registerIdentityCallback(callback);
                        return;
                    }
                    // Rethrows an exception that the remote side wrote into the reply; nothing
                    // else is read, since the method returns void.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void unregisterIdentityCallback(IIDMValidationIdentityCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.vmware.missionlocker.IDMValidationIdentityClient");
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 2 must be the number the service uses for unregistration.
                    boolean transact = remote.transact(2, obtain, obtain2, 0);
                    if (!transact && IDMValidationIdentityClientStub.getDefaultImpl() != null) {
                        IDMValidationIdentityClientStub.getDefaultImpl().unregisterIdentityCallback(callback);
                        return;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getToken() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.vmware.missionlocker.IDMValidationIdentityClient");
                    boolean transact = remote.transact(3, obtain, obtain2, 0);
                    if (!transact && IDMValidationIdentityClientStub.getDefaultImpl() != null) {
                        return IDMValidationIdentityClientStub.getDefaultImpl().getToken();
                    }

                    obtain2.readException();
                    // The token is read after the exception header and may be null if the service
                    // wrote a null string.
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isClientLoggedIn() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.vmware.missionlocker.IDMValidationIdentityClient");
                    boolean transact = remote.transact(4, obtain, obtain2, 0);
                    if (!transact && IDMValidationIdentityClientStub.getDefaultImpl() != null) {
                        return IDMValidationIdentityClientStub.getDefaultImpl().isClientLoggedIn();
                    }

                    obtain2.readException();
                    // Booleans travel as ints, and any non-zero value counts as logged in.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
