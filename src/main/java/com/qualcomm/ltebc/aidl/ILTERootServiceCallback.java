/*
 * Defines a Binder interface for three notifications that return no value, laid out the same way
 * as ILTERootService, whose initialize receives an object of this type. A Proxy writes the token
 * and the argument, then calls transact with flags 0, so the sender waits for the reply and gets
 * back any exception the receiving Stub reported. On the receiving side, onTransact decodes the
 * argument, calls the subclass's method and writes only the no-exception header. A process-wide
 * default implementation takes over proxy calls whose transact returns false.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILTERootServiceCallback extends IInterface
{
    /**
     * The Proxy methods and onTransact repeat this value as a literal, so a change here must be
     * made in every copy.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTERootServiceCallback";

    public void carrierSpecificNotification(String carrierNotification) throws RemoteException;
    public void e911Notification(E911Notification e911Notification) throws RemoteException;
    public void errorNotification(ServiceErrorNotification errorNotification) throws RemoteException;

    public static abstract class Stub extends Binder implements ILTERootServiceCallback
    {
        /**
         * The proxies send these numbers as literals (errorNotification sends 1, e911Notification
         * sends 2), so both sides must keep the same mapping.
         */
        public static final int TRANSACTION_carrierSpecificNotification = 3;
        public static final int TRANSACTION_e911Notification = 2;
        public static final int TRANSACTION_errorNotification = 1;

        /**
         * Returns null for a null binder and the local object for a binder that a Stub in this
         * process registered. Any other binder is wrapped in a new Proxy, so repeated calls on one
         * remote binder create separate Proxy objects.
         */
        public static ILTERootServiceCallback asInterface(IBinder iBinder) {
            if (iBinder == null) return null;
         

            IInterface iface = iBinder.queryLocalInterface(DESCRIPTOR);
            if ((iface != null) && (iface instanceof ILTERootServiceCallback)) {
                return (ILTERootServiceCallback)iface;
            } 
            return new Proxy(iBinder);
        }

        public static class Proxy implements ILTERootServiceCallback {
            /**
             * A single static field that every callback Proxy shares, and that Stub.setDefaultImpl
             * alone assigns.
             */
            public static ILTERootServiceCallback sDefaultImpl; 
            private IBinder mRemote;

            public Proxy(IBinder iBinder) { this.mRemote = iBinder; }

            /**
             * Sends the string under code 3. readException reads no result, and it throws if the
             * receiver reported an exception.
             */
            public void carrierSpecificNotification(String carrierNotification) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    data.writeString(carrierNotification);
                    boolean status = this.mRemote.transact(3, data, reply, 0);
                    // The call returns right after the default handles it, so the unanswered reply
                    // is never read; the finally block still recycles both parcels.
                    if ((!status) && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().carrierSpecificNotification(carrierNotification);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.mRemote; 
            }

            public String getInterfaceDescriptor()
            {
                return "com.qualcomm.ltebc.aidl.ILTERootServiceCallback";
            }

            public void e911Notification(E911Notification e911Notification)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    // Writes a 1 followed by the object's fields, or a bare 0 for null; onTransact
                    // reads the marker before deciding whether to call E911Notification.CREATOR.
                    if (e911Notification != null) { 
                        data.writeInt(1);
                        e911Notification.writeToParcel(data, 0);
                    } else { 
                        data.writeInt(0);
                    }
                    boolean status = this.mRemote.transact(2, data, reply, 0);
                    if ((!status) && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().e911Notification(e911Notification); 
                        return; 
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void errorNotification(ServiceErrorNotification errorNotification) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    if (errorNotification != null) { 
                        data.writeInt(1);
                        errorNotification.writeToParcel(data, 0);
                    } else { 
                        data.writeInt(0);
                     }
                    // Code 1 must match TRANSACTION_errorNotification, which onTransact uses to
                    // choose the case.
                    boolean status = this.mRemote.transact(1, data, reply, 0);
                    if ((!status) && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().errorNotification(errorNotification); 
                        return; 
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registering under the descriptor lets asInterface return this object directly to callers
         * in the same process.
         */
        public Stub()
        {
            attachInterface(this, "com.qualcomm.ltebc.aidl.ILTERootServiceCallback");

            
        }

        public IBinder asBinder() {
             return this; 
         }

        public static ILTERootServiceCallback getDefaultImpl() { 
            return Proxy.sDefaultImpl;
        }

        /**
         * Each case checks the token, then rebuilds the argument: a string directly, and a
         * parcelable only when its marker int is nonzero. It calls the subclass and writes the
         * no-exception header, which is the only thing the Proxy reads back. Unknown codes go to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
                case TRANSACTION_carrierSpecificNotification:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    carrierSpecificNotification(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_e911Notification:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    E911Notification e911 = (data.readInt() != 0) ? E911Notification.CREATOR.createFromParcel(data) : null;

                    e911Notification(e911);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_errorNotification:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    ServiceErrorNotification serviceError = (data.readInt() != 0) ? ServiceErrorNotification.CREATOR.createFromParcel(data) : null;

                    errorNotification(serviceError);
                    reply.writeNoException();
                    return true;
                // This code is answered with the descriptor alone, before any token check and with
                // no exception header.
                case 1598968902:
                    reply.writeString("com.qualcomm.ltebc.aidl.ILTERootServiceCallback");
                    return true;
            }
            return super.onTransact(code, data, reply, flags); 
        }

        /**
         * Throws once a default is set, whatever impl is; a null impl leaves the field empty and
         * returns false.
         */
        public static boolean setDefaultImpl(ILTERootServiceCallback impl)
        {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores every notification and has no binder; it can serve as the default passed to
     * setDefaultImpl.
     */
    public static class Default implements ILTERootServiceCallback
    {
        public IBinder asBinder() {
            return null;
        }

        public void carrierSpecificNotification(String carrierNotification) {}

        public void e911Notification(E911Notification e911Notification) {}

        public void errorNotification(ServiceErrorNotification errorNotification) {}
    }
}
