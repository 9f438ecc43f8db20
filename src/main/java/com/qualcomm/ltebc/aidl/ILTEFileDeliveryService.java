package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * LTE broadcast file delivery service of the MSDC: application registration, services, captures and captured files.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface ILTEFileDeliveryService extends IInterface {
    /**
     * Every proxy call writes this first and the stub checks it with enforceInterface, so both
     * sides must carry exactly this string.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTEFileDeliveryService";

    /**
     * register and deregister also carry a callback binder after the request; the other methods
     * carry only the request.
     */
    int register(RegisterFdApp request, ILTEFileDeliveryServiceCallback callback) throws RemoteException;

    int deregister(DeregisterFdApp request, ILTEFileDeliveryServiceCallback callback) throws RemoteException;

    FdServices getFileDeliveryServices(GetFileDeliveryServices request) throws RemoteException;

    RunningFdServiceList getRunningFdServices(GetRunningFdServices request) throws RemoteException;

    FileList getCapturedFileList(GetCapturedFileList request) throws RemoteException;

    int getFileDownloadState(GetFileDownloadState request) throws RemoteException;

    int startCapture(StartCapture request) throws RemoteException;

    int stopCapture(StopCapture request) throws RemoteException;

    int stopAllPendingCaptures(StopAllPendingCaptures request) throws RemoteException;

    int deleteFile(DeleteFile request) throws RemoteException;

    int deleteAllCapturedFiles(DeleteAllCapturedFiles request) throws RemoteException;

    int setOptIn(SetOptIn request) throws RemoteException;

    int setServiceClassFilter(SetServiceClassFilter request) throws RemoteException;

    int setStorageLocation(SetStorageLocation request) throws RemoteException;

    abstract class Stub extends Binder implements ILTEFileDeliveryService {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus the declaration index, and proxy and stub must
         * agree on them. Inserting a method mid-list shifts every later code, e.g.
         * setStorageLocation would move from +13 to +14.
         */
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_deregister = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getFileDeliveryServices = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getRunningFdServices = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getCapturedFileList = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getFileDownloadState = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_startCapture = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_stopCapture = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_stopAllPendingCaptures = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_deleteFile = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_deleteAllCapturedFiles = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setOptIn = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_setServiceClassFilter = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_setStorageLocation = IBinder.FIRST_CALL_TRANSACTION + 13;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process gets it
            // back from queryLocalInterface and calls it directly without parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a local stub is returned as is. Any other binder, usually
         * from another process, is wrapped in a Proxy.
         */
        public static ILTEFileDeliveryService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A local object that does not implement this interface is not cast; a Proxy is used
            // instead.
            if (local instanceof ILTEFileDeliveryService) {
                return (ILTEFileDeliveryService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, unlike Proxy, which returns the remote one.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query that IBinder.getInterfaceDescriptor sends; this code is
            // handled before the switch.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_register: {
                    // This must come first: it consumes the token the proxy wrote before the
                    // arguments and throws SecurityException when it differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the order the proxy writes: presence marker, request body if the
                    // marker is nonzero, then callback binder. A 0 marker hands null to register.
                    RegisterFdApp _request = data.readInt() != 0 ? RegisterFdApp.CREATOR.createFromParcel(data) : null;
                    // A null binder from the proxy yields a null callback here.
                    ILTEFileDeliveryServiceCallback _callback = ILTEFileDeliveryServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = register(_request, _callback);
                    // The proxy's readException consumes this header before the int result, so it
                    // must be written first.
                    reply.writeNoException();
                    // The result int is the last item; the proxy reads it right after
                    // readException.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deregister: {
                    data.enforceInterface(DESCRIPTOR);
                    DeregisterFdApp _request = data.readInt() != 0 ? DeregisterFdApp.CREATOR.createFromParcel(data) : null;
                    ILTEFileDeliveryServiceCallback _callback = ILTEFileDeliveryServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = deregister(_request, _callback);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFileDeliveryServices: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as register but with no callback; a 0 marker passes null as the
                    // request.
                    GetFileDeliveryServices _request = data.readInt() != 0 ? GetFileDeliveryServices.CREATOR.createFromParcel(data) : null;
                    FdServices _result = getFileDeliveryServices(_request);
                    reply.writeNoException();
                    // Null results are sent as a 0 marker with no body, and the proxy turns 0 back
                    // into null.
                    if (_result != null) {
                        reply.writeInt(1);
                        // Tells the object it is being written as a return value, so it may
                        // release resources it holds.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRunningFdServices: {
                    data.enforceInterface(DESCRIPTOR);
                    GetRunningFdServices _request = data.readInt() != 0 ? GetRunningFdServices.CREATOR.createFromParcel(data) : null;
                    // The nullable result is encoded as in getFileDeliveryServices.
                    RunningFdServiceList _result = getRunningFdServices(_request);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCapturedFileList: {
                    data.enforceInterface(DESCRIPTOR);
                    GetCapturedFileList _request = data.readInt() != 0 ? GetCapturedFileList.CREATOR.createFromParcel(data) : null;
                    // The nullable result is encoded as in getFileDeliveryServices.
                    FileList _result = getCapturedFileList(_request);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getFileDownloadState: {
                    data.enforceInterface(DESCRIPTOR);
                    GetFileDownloadState _request = data.readInt() != 0 ? GetFileDownloadState.CREATOR.createFromParcel(data) : null;
                    // Int-returning requests from here on share one layout: token, marker and
                    // optional request in; exception header and int out.
                    int _result = getFileDownloadState(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    StartCapture _request = data.readInt() != 0 ? StartCapture.CREATOR.createFromParcel(data) : null;
                    int _result = startCapture(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    StopCapture _request = data.readInt() != 0 ? StopCapture.CREATOR.createFromParcel(data) : null;
                    int _result = stopCapture(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopAllPendingCaptures: {
                    data.enforceInterface(DESCRIPTOR);
                    StopAllPendingCaptures _request = data.readInt() != 0 ? StopAllPendingCaptures.CREATOR.createFromParcel(data) : null;
                    int _result = stopAllPendingCaptures(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deleteFile: {
                    data.enforceInterface(DESCRIPTOR);
                    DeleteFile _request = data.readInt() != 0 ? DeleteFile.CREATOR.createFromParcel(data) : null;
                    int _result = deleteFile(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deleteAllCapturedFiles: {
                    data.enforceInterface(DESCRIPTOR);
                    DeleteAllCapturedFiles _request = data.readInt() != 0 ? DeleteAllCapturedFiles.CREATOR.createFromParcel(data) : null;
                    int _result = deleteAllCapturedFiles(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setOptIn: {
                    data.enforceInterface(DESCRIPTOR);
                    SetOptIn _request = data.readInt() != 0 ? SetOptIn.CREATOR.createFromParcel(data) : null;
                    int _result = setOptIn(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setServiceClassFilter: {
                    data.enforceInterface(DESCRIPTOR);
                    SetServiceClassFilter _request = data.readInt() != 0 ? SetServiceClassFilter.CREATOR.createFromParcel(data) : null;
                    int _result = setServiceClassFilter(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setStorageLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    SetStorageLocation _request = data.readInt() != 0 ? SetStorageLocation.CREATOR.createFromParcel(data) : null;
                    int _result = setStorageLocation(_request);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which handles the system transaction
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the interface. Each call writes token, marker, request and, for register
         * and deregister, the callback, then blocks in transact until the stub replies.
         */
        private static class Proxy implements ILTEFileDeliveryService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this object, so callers can use it for death
                // notifications or to pass the interface on.
                return mRemote;
            }

            @Override
            public int register(RegisterFdApp request, ILTEFileDeliveryServiceCallback callback) throws RemoteException {
                // Both parcels come from the shared pool. The finally recycles them on every path,
                // including a RemoteException from transact or readException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        // Flag 0, since the request is an argument, not a return value.
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make the call two-way: transact blocks until the stub has filled
                    // _reply.
                    mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
                    // Rethrows an exception the stub reported; it must come before readInt.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deregister(DeregisterFdApp request, ILTEFileDeliveryServiceCallback callback) throws RemoteException {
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
            public FdServices getFileDeliveryServices(GetFileDeliveryServices request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_getFileDeliveryServices, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? FdServices.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public RunningFdServiceList getRunningFdServices(GetRunningFdServices request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_getRunningFdServices, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? RunningFdServiceList.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public FileList getCapturedFileList(GetCapturedFileList request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_getCapturedFileList, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? FileList.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getFileDownloadState(GetFileDownloadState request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_getFileDownloadState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int startCapture(StartCapture request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_startCapture, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int stopCapture(StopCapture request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_stopCapture, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int stopAllPendingCaptures(StopAllPendingCaptures request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_stopAllPendingCaptures, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deleteFile(DeleteFile request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_deleteFile, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deleteAllCapturedFiles(DeleteAllCapturedFiles request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_deleteAllCapturedFiles, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setOptIn(SetOptIn request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_setOptIn, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setServiceClassFilter(SetServiceClassFilter request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_setServiceClassFilter, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setStorageLocation(SetStorageLocation request) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_setStorageLocation, _data, _reply, 0);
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
