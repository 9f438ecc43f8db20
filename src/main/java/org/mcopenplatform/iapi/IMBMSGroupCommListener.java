package org.mcopenplatform.iapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Events of the MBMS group communication service of the MCOP MBMS plugin app: group availability, open/close results, SAI list and serving cell.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface IMBMSGroupCommListener extends IInterface {
    /**
     * Proxy writes this token and Stub enforces it, so the plugin app must use this exact string.
     */
    String DESCRIPTOR = "org.mcopenplatform.iapi.IMBMSGroupCommListener";

    void notifyCloseMBMSGroupCommResult(long tmgi, int result) throws RemoteException;

    void notifyMBMSGroupCommAvailability(long tmgi, int status, int quality) throws RemoteException;

    void notifyOpenMBMSGroupCommResult(long tmgi, int result, String interfaceName) throws RemoteException;

    void notifySaiList(int[] saiList) throws RemoteException;

    void notifyCellInfo(int mcc, int mnc, int eci) throws RemoteException;

    /**
     * Implemented by this app to receive events. Calls from another process arrive on binder
     * threads, not on the main thread.
     */
    abstract class Stub extends Binder implements IMBMSGroupCommListener {
        /**
         * These codes follow the method order above. Changing that order changes the codes, and
         * the plugin app must then match it.
         */
        static final int TRANSACTION_notifyCloseMBMSGroupCommResult = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_notifyMBMSGroupCommAvailability = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyOpenMBMSGroupCommResult = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_notifySaiList = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_notifyCellInfo = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, a Proxy otherwise, and
         * null for a null binder.
         */
        public static IMBMSGroupCommListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMBMSGroupCommListener) {
                return (IMBMSGroupCommListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Descriptor queries are answered before the switch, without an interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_notifyCloseMBMSGroupCommResult: {
                    // Throws SecurityException when the sender's token is not this DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    int _result = data.readInt();
                    notifyCloseMBMSGroupCommResult(_tmgi, _result);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyMBMSGroupCommAvailability: {
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    int _status = data.readInt();
                    int _quality = data.readInt();
                    notifyMBMSGroupCommAvailability(_tmgi, _status, _quality);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyOpenMBMSGroupCommResult: {
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    int _result = data.readInt();
                    // The interface name can be null when the sender wrote null.
                    String _interfaceName = data.readString();
                    notifyOpenMBMSGroupCommResult(_tmgi, _result, _interfaceName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifySaiList: {
                    data.enforceInterface(DESCRIPTOR);
                    // Null when the sender passed a null array. An empty array stays empty.
                    int[] _saiList = data.createIntArray();
                    notifySaiList(_saiList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyCellInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Order mcc, mnc, eci must mirror the Proxy writes. All three are ints, so a
                    // swap gives wrong values with no error.
                    int _mcc = data.readInt();
                    int _mnc = data.readInt();
                    int _eci = data.readInt();
                    notifyCellInfo(_mcc, _mnc, _eci);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side, used by whoever raises the events. Every notify blocks until this app's
         * handler returns.
         */
        private static class Proxy implements IMBMSGroupCommListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notifyCloseMBMSGroupCommResult(long tmgi, int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    _data.writeInt(result);
                    mRemote.transact(Stub.TRANSACTION_notifyCloseMBMSGroupCommResult, _data, _reply, 0);
                    // Rethrows an exception raised in the listener's handler here in the sender.
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels go back even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyMBMSGroupCommAvailability(long tmgi, int status, int quality) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    _data.writeInt(status);
                    _data.writeInt(quality);
                    mRemote.transact(Stub.TRANSACTION_notifyMBMSGroupCommAvailability, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyOpenMBMSGroupCommResult(long tmgi, int result, String interfaceName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    _data.writeInt(result);
                    _data.writeString(interfaceName);
                    mRemote.transact(Stub.TRANSACTION_notifyOpenMBMSGroupCommResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifySaiList(int[] saiList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeIntArray(saiList);
                    mRemote.transact(Stub.TRANSACTION_notifySaiList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyCellInfo(int mcc, int mnc, int eci) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mcc);
                    _data.writeInt(mnc);
                    _data.writeInt(eci);
                    mRemote.transact(Stub.TRANSACTION_notifyCellInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
