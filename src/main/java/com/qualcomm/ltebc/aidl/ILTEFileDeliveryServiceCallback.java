/*
 * Defines a Binder callback contract of eleven notification methods, each taking one parcelable
 * value, together with the code that carries those calls between processes. A sender gets an
 * object from Stub.asInterface, which hands back the receiver's own Stub when both live in one
 * process and otherwise wraps the IBinder in a Proxy. Proxy writes the interface token, a presence
 * flag and the object into a Parcel and sends it under a per-method transaction code.
 * Stub.onTransact on the receiving side reads the same fields back in the same order and
 * dispatches to the abstract method. A fallback implementation, set once through setDefaultImpl,
 * is shared by every Proxy.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface through which the file delivery service reports service-level, broadcast coverage and
 * file-level information.
 */
public interface ILTEFileDeliveryServiceCallback extends android.os.IInterface {
    /**
     * Proxy writes this token at the start of each request and onTransact checks it there. It is
     * also the key under which the Stub registers itself for local lookup, so both processes must
     * use exactly this string.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTEFileDeliveryServiceCallback";

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements ILTEFileDeliveryServiceCallback {
        /**
         * One code per callback, numbered 1 to 11; code 1 equals Binder.FIRST_CALL_TRANSACTION.
         * Proxy sends these values and onTransact switches on them, so both sides must be built
         * with the same numbering, and renumbering one side would route calls to the wrong method.
         */
        public static final int TRANSACTION_fileAvailable = 1;
        public static final int TRANSACTION_broadcastCoverageNotification = 2;
        public static final int TRANSACTION_serviceUpdatesAvailable = 3;
        public static final int TRANSACTION_serviceError = 4;
        public static final int TRANSACTION_fileDownloadFailure = 5;
        public static final int TRANSACTION_insufficientStorage = 6;
        public static final int TRANSACTION_inaccessibleLocation = 7;
        public static final int TRANSACTION_fileDownloadState = 8;
        public static final int TRANSACTION_fileDownloadStateUpdatesAvailable = 9;
        public static final int TRANSACTION_fileDownloadProgress = 10;
        public static final int TRANSACTION_fileDownloadProgressSuspended = 11;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it. Without it, callers in the same process would receive a Proxy and pay for
         * parceling every call.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder owned by this process gives the registered Stub
         * itself, so calls are plain method calls. Any other binder is wrapped in a new Proxy on
         * each call.
         */
        public static ILTEFileDeliveryServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // This is non-null only when the binder is a local object that attached an
                // interface under this exact descriptor.
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // The instanceof check keeps an object registered under the same descriptor but of
                // another type from being cast; such a binder is proxied instead.
                return localInterface != null && localInterface instanceof ILTEFileDeliveryServiceCallback ? (ILTEFileDeliveryServiceCallback) localInterface : new Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Receiving side of every call. Each handled case verifies the token, rebuilds the
         * argument, calls the matching abstract method and writes an empty success reply before
         * returning true. Fields are read in the same order Proxy wrote them.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR and without any token
                // check, since this request carries no interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_fileAvailable:
                    // If the request's token is not DESCRIPTOR, this throws before anything is
                    // read, so a parcel meant for another interface never reaches the callback.
                    data.enforceInterface(DESCRIPTOR);
                    FileAvailableNotification fileAvailableNotification;
                    // The leading int says whether an object follows. For example, a Proxy call
                    // with a null notification writes the token and then 0, so this branch is
                    // skipped and the callback receives null. A 1 means the object's fields follow
                    // and CREATOR reads them.
                    if (0 != data.readInt()) {
                        fileAvailableNotification = FileAvailableNotification.CREATOR.createFromParcel(data);
                    } else {
                        fileAvailableNotification = null;
                    }

                    // The callback runs on the thread that received the Binder transaction, not on
                    // a thread chosen by this class.
                    this.fileAvailable(fileAvailableNotification);
                    // Marks the reply as successful, so the caller's readException returns without
                    // throwing.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_broadcastCoverageNotification:
                    data.enforceInterface(DESCRIPTOR);
                    BroadcastCoverageNotification coverageNotification;
                    if (0 != data.readInt()) {
                        // Same token, flag and CREATOR pattern as above; only the parcelable type
                        // and the target method change in the cases that follow.
                        coverageNotification = BroadcastCoverageNotification.CREATOR.createFromParcel(data);
                    } else {
                        coverageNotification = null;
                    }

                    this.broadcastCoverageNotification(coverageNotification);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_serviceUpdatesAvailable:
                    data.enforceInterface(DESCRIPTOR);
                    ServiceUpdatesAvailable serviceUpdates;
                    if (0 != data.readInt()) {
                        serviceUpdates = ServiceUpdatesAvailable.CREATOR.createFromParcel(data);
                    } else {
                        serviceUpdates = null;
                    }

                    this.serviceUpdatesAvailable(serviceUpdates);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_serviceError:
                    data.enforceInterface(DESCRIPTOR);
                    ServiceErrorNotification errorNotification;
                    if (0 != data.readInt()) {
                        errorNotification = ServiceErrorNotification.CREATOR.createFromParcel(data);
                    } else {
                        errorNotification = null;
                    }

                    this.serviceError(errorNotification);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_fileDownloadFailure:
                    data.enforceInterface(DESCRIPTOR);
                    FileDownloadFailureNotification failureNotification;
                    if (0 != data.readInt()) {
                        failureNotification = FileDownloadFailureNotification.CREATOR.createFromParcel(data);
                    } else {
                        failureNotification = null;
                    }

                    this.fileDownloadFailure(failureNotification);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_insufficientStorage:
                    data.enforceInterface(DESCRIPTOR);
                    InsufficientStorage storage;
                    if (0 != data.readInt()) {
                        storage = InsufficientStorage.CREATOR.createFromParcel(data);
                    } else {
                        storage = null;
                    }

                    this.insufficientStorage(storage);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_inaccessibleLocation:
                    data.enforceInterface(DESCRIPTOR);
                    InaccessibleLocation location;
                    if (0 != data.readInt()) {
                        location = InaccessibleLocation.CREATOR.createFromParcel(data);
                    } else {
                        location = null;
                    }

                    this.inaccessibleLocation(location);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_fileDownloadState:
                    data.enforceInterface(DESCRIPTOR);
                    // Here the payload is a list type, but it is still parceled as one object
                    // behind a single presence flag.
                    ActiveFileDownloadStateInfoList stateList;
                    if (0 != data.readInt()) {
                        stateList = ActiveFileDownloadStateInfoList.CREATOR.createFromParcel(data);
                    } else {
                        stateList = null;
                    }

                    this.fileDownloadState(stateList);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_fileDownloadStateUpdatesAvailable:
                    data.enforceInterface(DESCRIPTOR);
                    FileDownloadStateUpdatesAvailable stateUpdates;
                    if (0 != data.readInt()) {
                        stateUpdates = FileDownloadStateUpdatesAvailable.CREATOR.createFromParcel(data);
                    } else {
                        stateUpdates = null;
                    }

                    this.fileDownloadStateUpdatesAvailable(stateUpdates);
                    reply.writeNoException();
                    return true;
                // Progress reports travel the same synchronous path, so each one waits for the
                // receiver's callback to finish before the sender continues.
                case TRANSACTION_fileDownloadProgress:
                    data.enforceInterface(DESCRIPTOR);
                    FileDownloadProgress progress;
                    if (0 != data.readInt()) {
                        progress = FileDownloadProgress.CREATOR.createFromParcel(data);
                    } else {
                        progress = null;
                    }

                    this.fileDownloadProgress(progress);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_fileDownloadProgressSuspended:
                    data.enforceInterface(DESCRIPTOR);
                    FileDownloadProgressSuspended suspended;
                    if (0 != data.readInt()) {
                        suspended = FileDownloadProgressSuspended.CREATOR.createFromParcel(data);
                    } else {
                        suspended = null;
                    }

                    this.fileDownloadProgressSuspended(suspended);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed above go to Binder's own handling, which covers the
                    // framework's built-in codes and reports unknown ones as unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side. The Proxy holds only the remote binder, and each method turns one callback
         * into a synchronous transaction on that binder.
         */
        public static class Proxy implements ILTEFileDeliveryServiceCallback {
            /**
             * Public, static fallback shared by every Proxy in the process. It is written only
             * through setDefaultImpl and is used when the remote side reports a code as unhandled.
             */
            public static ILTEFileDeliveryServiceCallback sDefaultImpl;
            /**
             * Binder of the receiving object; it is fixed at construction and returned unchanged
             * by asBinder.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Serializes the notification, sends it, and either consumes the remote reply or, if
             * the remote did not handle the code, calls the registered fallback locally with the
             * same argument.
             */
            public void fileAvailable(FileAvailableNotification notification) throws RemoteException {
                // Both parcels come from a shared pool and must be returned by recycle, which the
                // finally block does on every path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token must come first, then the presence flag, then the object, because
                    // onTransact reads them in exactly that order.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make this a two-way call that blocks until the receiver writes its
                    // reply. The returned boolean is false when the remote side did not handle
                    // this code.
                    boolean handled = this.mRemote.transact(TRANSACTION_fileAvailable, data, reply, 0);
                    // If the call was handled, or there is no fallback, the reply is read. The
                    // fallback runs only when the remote did not handle the code and a default
                    // implementation has been set.
                    if (handled || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the receiver wrote into the reply. After
                        // writeNoException on the far side, it simply returns.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fileAvailable(notification);
                    }
                } finally {
                    // Recycling in finally also covers a RemoteException from transact or an
                    // exception rethrown by readException.
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Same send path as fileAvailable, under its own transaction code; the fallback
             * receives the same notification object the caller passed in.
             */
            public void broadcastCoverageNotification(BroadcastCoverageNotification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_broadcastCoverageNotification, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().broadcastCoverageNotification(notification);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the service update object under code 3; a null argument arrives at the
             * receiver as null because only the 0 flag is written.
             */
            public void serviceUpdatesAvailable(ServiceUpdatesAvailable available) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (available != null) {
                        data.writeInt(1);
                        available.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_serviceUpdatesAvailable, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceUpdatesAvailable(available);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Error notifications use the ordinary blocking call, so the sender waits until the
             * receiver's serviceError returns.
             */
            public void serviceError(ServiceErrorNotification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_serviceError, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().serviceError(notification);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends a download failure under code 5 with the same token, flag and payload layout.
             */
            public void fileDownloadFailure(FileDownloadFailureNotification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_fileDownloadFailure, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fileDownloadFailure(notification);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Reports insufficient storage under code 6; the fallback path mirrors the other
             * methods.
             */
            public void insufficientStorage(InsufficientStorage storage) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (storage != null) {
                        data.writeInt(1);
                        storage.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_insufficientStorage, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().insufficientStorage(storage);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Reports an inaccessible location under code 7, passing the same object to the
             * fallback if the remote does not handle the code.
             */
            public void inaccessibleLocation(InaccessibleLocation location) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (location != null) {
                        data.writeInt(1);
                        location.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_inaccessibleLocation, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().inaccessibleLocation(location);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the whole active-download list as one parcelable under code 8.
             */
            public void fileDownloadState(ActiveFileDownloadStateInfoList list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (list != null) {
                        data.writeInt(1);
                        list.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_fileDownloadState, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fileDownloadState(list);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the state-update object under code 9; the receiver rebuilds it with
             * FileDownloadStateUpdatesAvailable.CREATOR.
             */
            public void fileDownloadStateUpdatesAvailable(FileDownloadStateUpdatesAvailable available) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (available != null) {
                        data.writeInt(1);
                        available.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_fileDownloadStateUpdatesAvailable, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fileDownloadStateUpdatesAvailable(available);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Each progress report is a separate blocking transaction, so frequent reports each
             * wait for a reply.
             */
            public void fileDownloadProgress(FileDownloadProgress progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (progress != null) {
                        data.writeInt(1);
                        progress.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_fileDownloadProgress, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fileDownloadProgress(progress);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Last code, 11; adding a callback would need a new code on both sides and a matching
             * case in onTransact.
             */
            public void fileDownloadProgressSuspended(FileDownloadProgressSuspended suspended) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (suspended != null) {
                        data.writeInt(1);
                        suspended.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(TRANSACTION_fileDownloadProgressSuspended, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fileDownloadProgressSuspended(suspended);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * Sets the fallback once for the whole process. A second call after a successful one
         * throws IllegalStateException. A null argument returns false and leaves the field unset,
         * so a later non-null call still succeeds.
         */
        public static boolean setDefaultImpl(ILTEFileDeliveryServiceCallback impl) {
            // This check comes first, so even a null argument throws once a fallback is already
            // present.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // Only a non-null implementation is stored, and true tells the caller it was
            // installed.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation; each Proxy method reads
         * it afresh on every call.
         */
        public static ILTEFileDeliveryServiceCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Implementation whose callbacks all do nothing. It can be used as a fallback for
     * setDefaultImpl or as a base that overrides only the callbacks of interest.
     */
    class Default implements ILTEFileDeliveryServiceCallback {

        @Override
        public void fileAvailable(FileAvailableNotification notification) {
        }

        @Override
        public void broadcastCoverageNotification(BroadcastCoverageNotification notification) {
        }

        @Override
        public void serviceUpdatesAvailable(ServiceUpdatesAvailable updates) {
        }

        @Override
        public void serviceError(ServiceErrorNotification notification) {
        }

        @Override
        public void fileDownloadFailure(FileDownloadFailureNotification notification) {
        }

        @Override
        public void insufficientStorage(InsufficientStorage storage) {
        }

        @Override
        public void inaccessibleLocation(InaccessibleLocation location) {
        }

        @Override
        public void fileDownloadState(ActiveFileDownloadStateInfoList list) {
        }

        @Override
        public void fileDownloadStateUpdatesAvailable(FileDownloadStateUpdatesAvailable available) {
        }

        @Override
        public void fileDownloadProgress(FileDownloadProgress progress) {
        }

        @Override
        public void fileDownloadProgressSuspended(FileDownloadProgressSuspended suspended) {
        }

        /**
         * No Binder stands behind this object, so it cannot be handed to another process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Each callback may receive null, because the sender may pass null and onTransact turns a 0
     * flag into a null argument.
     */
    void fileAvailable(FileAvailableNotification notification) throws RemoteException;

    void broadcastCoverageNotification(BroadcastCoverageNotification notification) throws RemoteException;

    void serviceUpdatesAvailable(ServiceUpdatesAvailable available) throws RemoteException;

    void serviceError(ServiceErrorNotification notification) throws RemoteException;

    void fileDownloadFailure(FileDownloadFailureNotification notification) throws RemoteException;

    void insufficientStorage(InsufficientStorage storage) throws RemoteException;

    void inaccessibleLocation(InaccessibleLocation location) throws RemoteException;

    /**
     * The list argument arrives as one object and can be null like every other argument.
     */
    void fileDownloadState(ActiveFileDownloadStateInfoList list) throws RemoteException;

    void fileDownloadStateUpdatesAvailable(FileDownloadStateUpdatesAvailable available) throws RemoteException;

    void fileDownloadProgress(FileDownloadProgress progress) throws RemoteException;

    void fileDownloadProgressSuspended(FileDownloadProgressSuspended suspended) throws RemoteException;
}
