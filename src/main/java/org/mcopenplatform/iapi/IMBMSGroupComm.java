package org.mcopenplatform.iapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * MBMS group communication service of the MCOP MBMS plugin app: monitor a TMGI, open and close its group communication.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface IMBMSGroupComm extends IInterface {
    /**
     * Proxy writes this token and Stub enforces it, so both apps must use the same string.
     * Renaming the interface or package breaks every call.
     */
    String DESCRIPTOR = "org.mcopenplatform.iapi.IMBMSGroupComm";

    void registerApplication(IMBMSGroupCommListener listener) throws RemoteException;

    void startMBMSGroupCommMonitoring(long tmgi, int[] saiList, int[] frequencyList, int type) throws RemoteException;

    void stopMBMSGroupCommMonitoring(long tmgi) throws RemoteException;

    void openGroupComm(long tmgi, int[] saiList, int[] frequencyList) throws RemoteException;

    void closeGroupComm(long tmgi) throws RemoteException;

    abstract class Stub extends Binder implements IMBMSGroupComm {
        /**
         * These codes are positional. Adding, removing or reordering a method shifts them, and the
         * plugin app and this app must then be rebuilt together.
         */
        static final int TRANSACTION_registerApplication = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_startMBMSGroupCommMonitoring = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stopMBMSGroupCommMonitoring = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_openGroupComm = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_closeGroupComm = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from the same process returns its own object, so calls go direct with no
         * parceling. Any other binder is wrapped in a Proxy. A null binder gives null.
         */
        public static IMBMSGroupComm asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMBMSGroupComm) {
                return (IMBMSGroupComm) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers descriptor queries on the binder before any method code is checked.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_registerApplication: {
                    // Throws SecurityException when the caller's token is not this DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    IMBMSGroupCommListener _listener = IMBMSGroupCommListener.Stub.asInterface(data.readStrongBinder());
                    registerApplication(_listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startMBMSGroupCommMonitoring: {
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    // Reads must follow the Proxy's write order exactly: tmgi, SAI list, frequency
                    // list, type. A null array written by writeIntArray comes back as null here.
                    int[] _saiList = data.createIntArray();
                    int[] _frequencyList = data.createIntArray();
                    int _type = data.readInt();
                    startMBMSGroupCommMonitoring(_tmgi, _saiList, _frequencyList, _type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopMBMSGroupCommMonitoring: {
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    stopMBMSGroupCommMonitoring(_tmgi);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openGroupComm: {
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    int[] _saiList = data.createIntArray();
                    int[] _frequencyList = data.createIntArray();
                    openGroupComm(_tmgi, _saiList, _frequencyList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeGroupComm: {
                    data.enforceInterface(DESCRIPTOR);
                    long _tmgi = data.readLong();
                    closeGroupComm(_tmgi);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. Each call blocks until the service method returns, and an exception thrown
         * there is rethrown by readException in this caller.
         */
        private static class Proxy implements IMBMSGroupComm {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerApplication(IMBMSGroupCommListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener travels as a null binder, and the service's asInterface then
                    // hands registerApplication a null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerApplication, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels go back even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startMBMSGroupCommMonitoring(long tmgi, int[] saiList, int[] frequencyList, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    _data.writeIntArray(saiList);
                    _data.writeIntArray(frequencyList);
                    _data.writeInt(type);
                    // Flags 0 make this a two-way call, not oneway, so the caller waits for the
                    // service.
                    mRemote.transact(Stub.TRANSACTION_startMBMSGroupCommMonitoring, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopMBMSGroupCommMonitoring(long tmgi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    mRemote.transact(Stub.TRANSACTION_stopMBMSGroupCommMonitoring, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openGroupComm(long tmgi, int[] saiList, int[] frequencyList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    _data.writeIntArray(saiList);
                    _data.writeIntArray(frequencyList);
                    mRemote.transact(Stub.TRANSACTION_openGroupComm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void closeGroupComm(long tmgi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(tmgi);
                    mRemote.transact(Stub.TRANSACTION_closeGroupComm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
