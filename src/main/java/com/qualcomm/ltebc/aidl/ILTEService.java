package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * LTE broadcast group call service of the MSDC: register an application for a group call service, start, stop and update it.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface ILTEService extends IInterface {
    /**
     * Interface token written by each Proxy call and enforced by Stub. Both processes must use the
     * same string.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTEService";

    int register(ServiceParameter serviceParameter, ILTEServiceCallback callback) throws RemoteException;

    int deregister(ServiceParameter serviceParameter, ILTEServiceCallback callback) throws RemoteException;

    int startService(ServiceParameter serviceParameter) throws RemoteException;

    int stopService(ServiceParameter serviceParameter) throws RemoteException;

    int updateService(ServiceParameter serviceParameter) throws RemoteException;

    abstract class Stub extends Binder implements ILTEService {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus the position, from 0 for register to 4 for
         * updateService. Reordering the methods changes the codes, and calls from a peer built
         * with the old order reach the wrong method.
         */
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_deregister = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startService = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stopService = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_updateService = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object so that same-process callers get it back from
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, this object for a same-process binder, and a new Proxy otherwise.
         */
        public static ILTEService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILTEService) {
                return (ILTEService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Descriptor query from the framework, answered before any token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_register: {
                    // Throws if the token in the parcel does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means the caller passed a null ServiceParameter. Every case
                    // below reads it the same way.
                    ServiceParameter _serviceParameter = data.readInt() != 0 ? ServiceParameter.CREATOR.createFromParcel(data) : null;
                    // A null binder gives a null callback rather than an error.
                    ILTEServiceCallback _callback = ILTEServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = register(_serviceParameter, _callback);
                    // The header goes before the result int because Proxy reads in that order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deregister: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceParameter _serviceParameter = data.readInt() != 0 ? ServiceParameter.CREATOR.createFromParcel(data) : null;
                    ILTEServiceCallback _callback = ILTEServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = deregister(_serviceParameter, _callback);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Only register and deregister carry a callback binder. The other three calls send
                // the ServiceParameter alone.
                case TRANSACTION_startService: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceParameter _serviceParameter = data.readInt() != 0 ? ServiceParameter.CREATOR.createFromParcel(data) : null;
                    int _result = startService(_serviceParameter);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopService: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceParameter _serviceParameter = data.readInt() != 0 ? ServiceParameter.CREATOR.createFromParcel(data) : null;
                    int _result = stopService(_serviceParameter);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateService: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceParameter _serviceParameter = data.readInt() != 0 ? ServiceParameter.CREATOR.createFromParcel(data) : null;
                    int _result = updateService(_serviceParameter);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Codes outside this interface are passed to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILTEService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int register(ServiceParameter serviceParameter, ILTEServiceCallback callback) throws RemoteException {
                // Pooled parcels, always recycled in finally whether or not transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be the first thing in the parcel, because enforceInterface
                    // reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceParameter != null) {
                        _data.writeInt(1);
                        // Flags 0 writes the object as an argument, not as a return value.
                        serviceParameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback travels as a binder reference, so the service can call it later
                    // from its own process. Null is sent as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Synchronous call: the thread blocks until the service replies.
                    mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
                    // Any exception the service wrote into the reply is rethrown here, before the
                    // result is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deregister(ServiceParameter serviceParameter, ILTEServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceParameter != null) {
                        _data.writeInt(1);
                        serviceParameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_deregister, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int startService(ServiceParameter serviceParameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceParameter != null) {
                        _data.writeInt(1);
                        serviceParameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_startService, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int stopService(ServiceParameter serviceParameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceParameter != null) {
                        _data.writeInt(1);
                        serviceParameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_stopService, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateService(ServiceParameter serviceParameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceParameter != null) {
                        _data.writeInt(1);
                        serviceParameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateService, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
