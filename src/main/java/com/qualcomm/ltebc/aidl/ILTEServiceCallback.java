package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of the LTE broadcast group call service: service state, errors, interface and SAI list updates.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface ILTEServiceCallback extends IInterface {
    /**
     * Token that each Proxy call writes and Stub enforces. It must be the same in both processes.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTEServiceCallback";

    void serviceError(ServiceErrorNotification serviceErrorNotification) throws RemoteException;

    void serviceStarted(ServiceStartedNotification serviceStartedNotification) throws RemoteException;

    void serviceStopped(ServiceStoppedNotification serviceStoppedNotification) throws RemoteException;

    void serviceStalled(ServiceStalledNotification serviceStalledNotification) throws RemoteException;

    void interfaceIndication(ServiceInterfaceNotification serviceInterfaceNotification) throws RemoteException;

    void saiListUpdate(SaiListUpdateNotification saiListUpdateNotification) throws RemoteException;

    void updateServiceHandle(UpdateServiceHandle updateServiceHandle) throws RemoteException;

    abstract class Stub extends Binder implements ILTEServiceCallback {
        /**
         * Seven codes in declaration order, from +0 for serviceError to +6 for
         * updateServiceHandle. A method appended after updateServiceHandle keeps every existing
         * code. Inserting or reordering shifts them, and a peer built with the old order then
         * dispatches notifications to the wrong handler.
         */
        static final int TRANSACTION_serviceError = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_serviceStarted = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_serviceStopped = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_serviceStalled = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_interfaceIndication = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_saiListUpdate = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_updateServiceHandle = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registers this object so that queryLocalInterface returns it inside the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for null, the local object when in the same process, and otherwise a Proxy around
         * the binder.
         */
        public static ILTEServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILTEServiceCallback) {
                return (ILTEServiceCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Descriptor query from the framework, answered without an interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_serviceError: {
                    // Throws before reading anything if the token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means a null notification, so every handler here must accept
                    // null.
                    ServiceErrorNotification _serviceErrorNotification = data.readInt() != 0 ? ServiceErrorNotification.CREATOR.createFromParcel(data) : null;
                    serviceError(_serviceErrorNotification);
                    // Void method, so the reply holds only the exception header that Proxy's
                    // readException expects.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_serviceStarted: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceStartedNotification _serviceStartedNotification = data.readInt() != 0 ? ServiceStartedNotification.CREATOR.createFromParcel(data) : null;
                    serviceStarted(_serviceStartedNotification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_serviceStopped: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceStoppedNotification _serviceStoppedNotification = data.readInt() != 0 ? ServiceStoppedNotification.CREATOR.createFromParcel(data) : null;
                    serviceStopped(_serviceStoppedNotification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_serviceStalled: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceStalledNotification _serviceStalledNotification = data.readInt() != 0 ? ServiceStalledNotification.CREATOR.createFromParcel(data) : null;
                    serviceStalled(_serviceStalledNotification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_interfaceIndication: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceInterfaceNotification _serviceInterfaceNotification = data.readInt() != 0 ? ServiceInterfaceNotification.CREATOR.createFromParcel(data) : null;
                    interfaceIndication(_serviceInterfaceNotification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saiListUpdate: {
                    data.enforceInterface(DESCRIPTOR);
                    SaiListUpdateNotification _saiListUpdateNotification = data.readInt() != 0 ? SaiListUpdateNotification.CREATOR.createFromParcel(data) : null;
                    saiListUpdate(_saiListUpdateNotification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateServiceHandle: {
                    data.enforceInterface(DESCRIPTOR);
                    UpdateServiceHandle _updateServiceHandle = data.readInt() != 0 ? UpdateServiceHandle.CREATOR.createFromParcel(data) : null;
                    updateServiceHandle(_updateServiceHandle);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes this interface does not define are left to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILTEServiceCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void serviceError(ServiceErrorNotification serviceErrorNotification) throws RemoteException {
                // Parcels come from a pool and are recycled in finally on every path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Written first because Stub's enforceInterface reads the token first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag, then the fields. The order must match the read in Stub.
                    if (serviceErrorNotification != null) {
                        _data.writeInt(1);
                        // Flags 0 writes the notification as an argument, not as a return value.
                        serviceErrorNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call. The notifying thread waits until the
                    // handler in the receiving process returns, so one slow handler delays the
                    // notifications sent after it on that thread.
                    mRemote.transact(Stub.TRANSACTION_serviceError, _data, _reply, 0);
                    // An exception written into the reply by the receiving side is rethrown to the
                    // notifier here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void serviceStarted(ServiceStartedNotification serviceStartedNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceStartedNotification != null) {
                        _data.writeInt(1);
                        serviceStartedNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_serviceStarted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void serviceStopped(ServiceStoppedNotification serviceStoppedNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceStoppedNotification != null) {
                        _data.writeInt(1);
                        serviceStoppedNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_serviceStopped, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void serviceStalled(ServiceStalledNotification serviceStalledNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceStalledNotification != null) {
                        _data.writeInt(1);
                        serviceStalledNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_serviceStalled, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void interfaceIndication(ServiceInterfaceNotification serviceInterfaceNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceInterfaceNotification != null) {
                        _data.writeInt(1);
                        serviceInterfaceNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_interfaceIndication, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saiListUpdate(SaiListUpdateNotification saiListUpdateNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (saiListUpdateNotification != null) {
                        _data.writeInt(1);
                        saiListUpdateNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_saiListUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateServiceHandle(UpdateServiceHandle updateServiceHandle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (updateServiceHandle != null) {
                        _data.writeInt(1);
                        updateServiceHandle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateServiceHandle, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
