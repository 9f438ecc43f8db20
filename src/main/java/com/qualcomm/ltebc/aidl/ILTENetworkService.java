package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * LTE broadcast network service of the MSDC: network registration and signal level monitoring.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface ILTENetworkService extends IInterface {
    /**
     * Interface token that every Proxy call writes first and Stub checks with enforceInterface.
     * Both processes must hold the same string, or every call fails that check.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTENetworkService";

    int register(RegisterNetwork registerNetwork, ILTENetworkServiceCallback callback) throws RemoteException;

    int deregister(DeregisterNetwork deregisterNetwork, ILTENetworkServiceCallback callback) throws RemoteException;

    int enableSignalLevelMonitoring(EnableSignalLevelMonitoring request) throws RemoteException;

    int disableSignalLevelMonitoring(DisableSignalLevelMonitoring request) throws RemoteException;

    abstract class Stub extends Binder implements ILTENetworkService {
        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. Client and service must
         * be built from the same method order, or a call lands in the wrong case of onTransact.
         */
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_deregister = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_enableSignalLevelMonitoring = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_disableSignalLevelMonitoring = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
            // caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when it lives in this process, so
         * those calls are plain Java calls with no parceling. Any other binder gets a Proxy.
         */
        public static ILTENetworkService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILTENetworkService) {
                return (ILTENetworkService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query, which carries no interface token to check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_register: {
                    // Throws if the caller's token differs, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 stands for a null argument. Reads must follow the exact
                    // order in which Proxy writes.
                    RegisterNetwork _registerNetwork = data.readInt() != 0 ? RegisterNetwork.CREATOR.createFromParcel(data) : null;
                    // A null binder yields a null callback, so register can be handed null.
                    ILTENetworkServiceCallback _callback = ILTENetworkServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = register(_registerNetwork, _callback);
                    // Proxy reads this exception header before the result int, so it has to be
                    // written first.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deregister: {
                    data.enforceInterface(DESCRIPTOR);
                    DeregisterNetwork _deregisterNetwork = data.readInt() != 0 ? DeregisterNetwork.CREATOR.createFromParcel(data) : null;
                    ILTENetworkServiceCallback _callback = ILTENetworkServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = deregister(_deregisterNetwork, _callback);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_enableSignalLevelMonitoring: {
                    data.enforceInterface(DESCRIPTOR);
                    EnableSignalLevelMonitoring _request = data.readInt() != 0 ? EnableSignalLevelMonitoring.CREATOR.createFromParcel(data) : null;
                    int _result = enableSignalLevelMonitoring(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_disableSignalLevelMonitoring: {
                    data.enforceInterface(DESCRIPTOR);
                    DisableSignalLevelMonitoring _request = data.readInt() != 0 ? DisableSignalLevelMonitoring.CREATOR.createFromParcel(data) : null;
                    int _result = disableSignalLevelMonitoring(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Codes not listed here go to Binder, which returns false for codes it does not
                // handle.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILTENetworkService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int register(RegisterNetwork registerNetwork, ILTENetworkServiceCallback callback) throws RemoteException {
                // Both parcels come from a shared pool and are handed back in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag 1 or 0 ahead of the fields. Stub reads it to decide whether to
                    // build the object or pass null.
                    if (registerNetwork != null) {
                        _data.writeInt(1);
                        registerNetwork.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sends the callback as a binder reference so the service can call back into
                    // this process. A null callback is sent as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make the call synchronous: the thread blocks until the service's
                    // onTransact has returned.
                    mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
                    // Rethrows here any exception the service wrote into the reply. Only after
                    // that is the result int read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deregister(DeregisterNetwork deregisterNetwork, ILTENetworkServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (deregisterNetwork != null) {
                        _data.writeInt(1);
                        deregisterNetwork.writeToParcel(_data, 0);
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
            public int enableSignalLevelMonitoring(EnableSignalLevelMonitoring request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_enableSignalLevelMonitoring, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int disableSignalLevelMonitoring(DisableSignalLevelMonitoring request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_disableSignalLevelMonitoring, _data, _reply, 0);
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
