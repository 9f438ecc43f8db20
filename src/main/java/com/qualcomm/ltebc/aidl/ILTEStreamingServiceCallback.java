/*
 * Defines a Binder callback through which a streaming service reports events to a client that may
 * live in another process, with one method per event. A caller gets the interface from
 * Stub.asInterface. In the same process that is the local object; otherwise it is a Proxy that
 * flattens each argument into a Parcel and transacts it under a fixed numeric code. On the
 * receiving side Stub.onTransact reads the code, checks the interface token, rebuilds the argument
 * and calls the matching method that a subclass implements. A fallback implementation, set once
 * per process through setDefaultImpl and shared by all proxies, takes calls the remote binder does
 * not handle; Default supplies no-op methods.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILTEStreamingServiceCallback extends IInterface {
    /**
     * Token written at the head of every request and checked on receipt; both sides must use the
     * same string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTEStreamingServiceCallback";

    void broadcastCoverageNotification(BroadcastCoverageNotification broadcastCoverageNotification) throws RemoteException;

    /**
     * Unlike the other callbacks this takes a plain String, so it travels through writeString with
     * no presence flag in front.
     */
    void carrierSpecificNotification(String notification) throws RemoteException;

    void mpdUpdated(MpdUpdateNotification mpdUpdateNotification) throws RemoteException;

    void serviceError(ServiceErrorNotification serviceErrorNotification) throws RemoteException;

    void serviceInitiated(ServiceInitiatedNotification serviceInitiatedNotification) throws RemoteException;

    void serviceStalled(ServiceStalledNotification serviceStalledNotification) throws RemoteException;

    void serviceStarted(ServiceStartedNotification serviceStartedNotification) throws RemoteException;

    void serviceStopped(ServiceStoppedNotification serviceStoppedNotification) throws RemoteException;

    void serviceUpdatesAvailable(ServiceUpdatesAvailable serviceUpdatesAvailable) throws RemoteException;

    /**
     * Receiving side: a subclass implements the nine callbacks and is handed out as a Binder, and
     * onTransact routes each incoming transaction to one of them.
     */
    public static abstract class Stub extends Binder implements ILTEStreamingServiceCallback {
        /**
         * Transaction code per method. Proxy passes the same numbers to transact as literals and
         * onTransact switches on them, so changing a value here alone breaks the pairing.
         */
        public static final int TRANSACTION_broadcastCoverageNotification = 8;
        public static final int TRANSACTION_carrierSpecificNotification = 9;
        public static final int TRANSACTION_mpdUpdated = 3;
        public static final int TRANSACTION_serviceError = 4;
        public static final int TRANSACTION_serviceInitiated = 6;
        public static final int TRANSACTION_serviceStalled = 5;
        public static final int TRANSACTION_serviceStarted = 1;
        public static final int TRANSACTION_serviceStopped = 2;
        public static final int TRANSACTION_serviceUpdatesAvailable = 7;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // returns it directly for same-process callers, with no parceling.
            attachInterface(this, ILTEStreamingServiceCallback.DESCRIPTOR);
        }

        /**
         * Caller side for a binder in another process: each method marshals its argument and
         * blocks in transact, since flags are 0, until the reply arrives.
         */
        public static class Proxy implements ILTEStreamingServiceCallback {
            /**
             * Fallback shared by every Proxy in the process; it stays null until setDefaultImpl
             * succeeds.
             */
            public static ILTEStreamingServiceCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ILTEStreamingServiceCallback.DESCRIPTOR;
            }

            /**
             * Pattern shared by the methods that take a Parcelable: write the token, then 1
             * followed by the notification's own data, or only 0 for null, so the receiver knows
             * whether to call CREATOR.
             */
            public void serviceStarted(ServiceStartedNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side does not handle the code, and
                    // only then, with a default set, is the call run locally on it. Otherwise
                    // readException rethrows any exception the remote side wrote into the reply.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceStarted(notification);
                    }
                } finally {
                    // Both parcels come from the shared pool and go back to it here, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void serviceStopped(ServiceStoppedNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 2 here must match TRANSACTION_serviceStopped and case 2 in onTransact.
                    if (this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceStopped(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void mpdUpdated(MpdUpdateNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 3 pairs with case 3 in onTransact, which rebuilds the argument through
                    // MpdUpdateNotification.CREATOR.
                    if (this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().mpdUpdated(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void serviceError(ServiceErrorNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceError(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void serviceStalled(ServiceStalledNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceStalled(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void serviceInitiated(ServiceInitiatedNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 6 pairs with case 6 and ServiceInitiatedNotification.CREATOR on the
                    // receiving side.
                    if (this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceInitiated(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void serviceUpdatesAvailable(ServiceUpdatesAvailable notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceUpdatesAvailable(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void broadcastCoverageNotification(BroadcastCoverageNotification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 8 pairs with case 8 and BroadcastCoverageNotification.CREATOR on the
                    // receiving side.
                    if (this.mRemote.transact(8, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().broadcastCoverageNotification(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void carrierSpecificNotification(String notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILTEStreamingServiceCallback.DESCRIPTOR);
                    // No presence int here: writeString encodes null itself, and case 9 in
                    // onTransact reads it back with readString.
                    _data.writeString(notification);
                    if (this.mRemote.transact(9, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().carrierSpecificNotification(notification);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Null in gives null out. A Stub living in this process is returned as is. Any other
         * binder, including one whose local object is of another type, is wrapped in a new Proxy.
         */
        public static ILTEStreamingServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof ILTEStreamingServiceCallback)) {
                return new Proxy(obj);
            }
            return (ILTEStreamingServiceCallback) iin;
        }

        /**
         * A Stub is its own binder, so sending it across processes hands out this object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Called for each incoming call. Each known case checks the token and reads the presence
         * int: nonzero means CREATOR rebuilds a notification, zero means null is passed. It then
         * calls the subclass method and writes an empty success reply.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One reserved code is answered by writing DESCRIPTOR into the reply instead of
            // dispatching to a callback.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException when the token written by the
                        // sender does not match, so a call for another interface fails before any
                        // argument is read.
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        serviceStarted(data.readInt() != 0 ? ServiceStartedNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        serviceStopped(data.readInt() != 0 ? ServiceStoppedNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        mpdUpdated(data.readInt() != 0 ? MpdUpdateNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        serviceError(data.readInt() != 0 ? ServiceErrorNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        serviceStalled(data.readInt() != 0 ? ServiceStalledNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        serviceInitiated(data.readInt() != 0 ? ServiceInitiatedNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        serviceUpdatesAvailable(data.readInt() != 0 ? ServiceUpdatesAvailable.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        broadcastCoverageNotification(data.readInt() != 0 ? BroadcastCoverageNotification.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(ILTEStreamingServiceCallback.DESCRIPTOR);
                        // The String is read directly, so a null sent by the Proxy arrives as
                        // null.
                        carrierSpecificNotification(data.readString());
                        reply.writeNoException();
                        return true;
                    // Codes outside 1 to 9 fall through to Binder's own handling.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(ILTEStreamingServiceCallback.DESCRIPTOR);
            return true;
        }

        /**
         * Can succeed only once per process. A second call while a default is already set throws
         * IllegalStateException, even when impl is null. A null first call returns false and
         * leaves the slot empty, so a later call may still set it.
         */
        public static boolean setDefaultImpl(ILTEStreamingServiceCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Read by each Proxy method when the remote side reports an unhandled code.
         */
        public static ILTEStreamingServiceCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: every callback ignores its argument, and asBinder returns null because
     * no binder backs it; usable as a base class or as the fallback for setDefaultImpl.
     */
    public static class Default implements ILTEStreamingServiceCallback {
        public IBinder asBinder() {
            return null;
        }

        public void broadcastCoverageNotification(BroadcastCoverageNotification notification) {
        }

        public void carrierSpecificNotification(String notification) {
        }

        public void mpdUpdated(MpdUpdateNotification notification) {
        }

        public void serviceError(ServiceErrorNotification notification) {
        }

        public void serviceInitiated(ServiceInitiatedNotification notification) {
        }

        public void serviceStalled(ServiceStalledNotification notification) {
        }

        public void serviceStarted(ServiceStartedNotification notification) {
        }

        public void serviceStopped(ServiceStoppedNotification notification) {
        }

        public void serviceUpdatesAvailable(ServiceUpdatesAvailable notification) {
        }
    }
}
