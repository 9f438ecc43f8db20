package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of the LTE broadcast network service: roaming and signal level.
 * Binder interface in the form the AIDL compiler generates: Stub is the service side, Proxy the
 * client side; transaction codes follow the declaration order.
 */
public interface ILTENetworkServiceCallback extends IInterface {
    /**
     * Interface token checked in Stub.onTransact. The sending and receiving processes must use the
     * same string.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTENetworkServiceCallback";

    void roamingNotification(RoamingNotification roamingNotification) throws RemoteException;

    void signalLevelNotification(SignalLevelNotification signalLevelNotification) throws RemoteException;

    void broadcastCoverageNotification(BroadcastCoverageNotification coverageNotification) throws RemoteException;

    abstract class Stub extends Binder implements ILTENetworkServiceCallback {
        /**
         * Codes follow the method order, so both processes must be built from the same
         * declaration. Inserting a method shifts every code after it.
         */
        static final int TRANSACTION_roamingNotification = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_signalLevelNotification = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_broadcastCoverageNotification = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Lets queryLocalInterface return this object to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out. A same-process binder is used directly, and any other binder is
         * wrapped in a Proxy.
         */
        public static ILTENetworkServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILTENetworkServiceCallback) {
                return (ILTENetworkServiceCallback) local;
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
                case TRANSACTION_roamingNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    // The notification is null when the sender passed null, so the handler must
                    // accept null.
                    RoamingNotification _roamingNotification = data.readInt() != 0 ? RoamingNotification.CREATOR.createFromParcel(data) : null;
                    roamingNotification(_roamingNotification);
                    // Void methods reply with the exception header only, which Proxy's
                    // readException consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_signalLevelNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    SignalLevelNotification _signalLevelNotification = data.readInt() != 0 ? SignalLevelNotification.CREATOR.createFromParcel(data) : null;
                    signalLevelNotification(_signalLevelNotification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_broadcastCoverageNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    BroadcastCoverageNotification _coverageNotification = data.readInt() != 0 ? BroadcastCoverageNotification.CREATOR.createFromParcel(data) : null;
                    broadcastCoverageNotification(_coverageNotification);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes are left to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILTENetworkServiceCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void roamingNotification(RoamingNotification roamingNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 1 is followed by the fields and flag 0 by nothing. This must mirror the
                    // read in Stub.
                    if (roamingNotification != null) {
                        _data.writeInt(1);
                        roamingNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make the sender wait until the receiving process has run the
                    // handler. A slow handler holds up the sending thread.
                    mRemote.transact(Stub.TRANSACTION_roamingNotification, _data, _reply, 0);
                    // An exception raised by the handler and written to the reply surfaces here,
                    // in the sender.
                    _reply.readException();
                } finally {
                    // Returns both parcels to the pool on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void signalLevelNotification(SignalLevelNotification signalLevelNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (signalLevelNotification != null) {
                        _data.writeInt(1);
                        signalLevelNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_signalLevelNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void broadcastCoverageNotification(BroadcastCoverageNotification coverageNotification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (coverageNotification != null) {
                        _data.writeInt(1);
                        coverageNotification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_broadcastCoverageNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
