/*
 * Defines a Binder interface with four calls and its two sides: a Stub that a service subclasses
 * to receive calls, and a Proxy that turns each call into a Parcel sent through an IBinder.
 * asInterface gives a client the in-process object when there is one, and otherwise wraps the
 * binder in a Proxy. The Proxy writes the token and the arguments in a fixed order, and
 * Stub.onTransact reads them back in that same order before writing an exception header and the
 * result. initialize also carries an ILTERootServiceCallback binder to the service.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILTERootService extends IInterface
{
    /**
     * Every Proxy call writes this as the interface token, and onTransact checks it with
     * enforceInterface; Proxy and Stub repeat it as a literal, so all copies must stay identical.
     */
    String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTERootService";

    int carrierSpecificRequest(String carrierRequest) throws RemoteException;

    String getVersion() throws RemoteException;

    int initialize(InitializeRoot root, ILTERootServiceCallback callback) throws RemoteException;

    boolean setMSDCSCList(SetServiceClassFilter serviceClassFilter) throws RemoteException;

    public static abstract class Stub extends Binder implements ILTERootService
    {
        /**
         * Both ends use these codes, but the Proxy methods pass the numbers as literals
         * (carrierSpecificRequest sends 3, setMSDCSCList sends 4), so renumbering one side without
         * the other sends calls to the wrong method.
         */
        public static final int TRANSACTION_carrierSpecificRequest = 3;
        public static final int TRANSACTION_getVersion = 2;
        public static final int TRANSACTION_initialize = 1;
        public static final int TRANSACTION_setMSDCSCList = 4;

        /**
         * A null binder gives null. A binder that a Stub constructor in this process registered
         * under DESCRIPTOR comes back as that object, so calls skip parceling; any other binder
         * gets a new Proxy.
         */
        public static ILTERootService asInterface(IBinder iBinder) {
            if (iBinder == null) return null; 


            IInterface iface = iBinder.queryLocalInterface(DESCRIPTOR);

            if ((iface != null) && (iface instanceof ILTERootService)) { 
                return (ILTERootService)iface;
            } 
            return new Proxy(iBinder);
        }

        public static class Proxy implements ILTERootService {
            /**
             * Every Proxy shares this one field; only Stub.setDefaultImpl sets it, and a Proxy
             * uses it when transact returns false.
             */
            public static ILTERootService sDefaultImpl; 
            private IBinder mRemote; 

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;

            }

            /**
             * Sends the string under code 3 and reads an int back, after readException has
             * rethrown any exception the remote side reported. If transact returns false and a
             * default is set, the default answers instead; if none is set, the reply is read as
             * usual.
             */
            public int carrierSpecificRequest(String carrierRequest)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootService");
                    data.writeString(carrierRequest);
                    boolean status = this.mRemote.transact(3, data, reply, 0);

                    if ((!status) && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().carrierSpecificRequest(carrierRequest);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally { 
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.qualcomm.ltebc.aidl.ILTERootService";
            }

            public String getVersion()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootService");
                    boolean status = this.mRemote.transact(2, data, reply, 0);
                    if ((!status) && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int initialize(InitializeRoot root, ILTERootServiceCallback callback)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootService");
                    // A leading 1 marks an object whose fields follow, and 0 marks null;
                    // onTransact reads this marker first, so a null here reaches the service as
                    // null and not as an empty object.
                    if (root != null) {
                       data.writeInt(1);
                       root.writeToParcel(data, 0);
                    } else { 
                         data.writeInt(0);
                    }
                    // A null callback travels as a null binder, which the Stub side turns back
                    // into null through ILTERootServiceCallback.Stub.asInterface.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean status = this.mRemote.transact(1, data, reply, 0);
                    if ((!status) && (Stub.getDefaultImpl() != null)) { 
                        return Stub.getDefaultImpl().initialize(root, callback);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean setMSDCSCList(SetServiceClassFilter serviceClassFilter)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTERootService");
                    if (serviceClassFilter != null) {
                        data.writeInt(1);
                        serviceClassFilter.writeToParcel(data, 0);
                    } else { 
                        data.writeInt(0);
                    }
                    boolean status = this.mRemote.transact(4, data, reply, 0);
                    if ((!status) && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().setMSDCSCList(serviceClassFilter);
                    }
                    reply.readException();
                    // The boolean travels as an int; the Stub writes 1 or 0, and here any nonzero
                    // value reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registering under the descriptor is what lets asInterface in the same process find this
         * object through queryLocalInterface.
         */
        public Stub()
        {
            attachInterface(this, "com.qualcomm.ltebc.aidl.ILTERootService"); 
        }

        public IBinder asBinder() {
             return this; 
        }

        public static ILTERootService getDefaultImpl() { 
            return Proxy.sDefaultImpl;
        }

        /**
         * Each case checks the token, then unpacks the arguments in the order the Proxy wrote them
         * and calls the subclass's method. It writes the no-exception header that Proxy's
         * readException consumes, and then the result. Codes not listed here go to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
                case TRANSACTION_carrierSpecificRequest:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootService");
                    int result = carrierSpecificRequest(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootService");
                    String result1 = getVersion();
                    reply.writeNoException();
                    reply.writeString(result1);
                    return true;

                case TRANSACTION_initialize:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootService");

                    InitializeRoot initializeRoot = (data.readInt() != 0) ? InitializeRoot.CREATOR.createFromParcel(data) : null;

                    int result2 = initialize(initializeRoot, ILTERootServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result2);
                    return true;

                case TRANSACTION_setMSDCSCList:
                    data.enforceInterface("com.qualcomm.ltebc.aidl.ILTERootService");
                    SetServiceClassFilter serviceClassFilter = (data.readInt() != 0) ? SetServiceClassFilter.CREATOR.createFromParcel(data) : null;

                    boolean result3 = setMSDCSCList(serviceClassFilter);
                    reply.writeNoException();
                    reply.writeInt(result3 ? 1 : 0);
                    return true;
                // For this code only the descriptor string goes into the reply, with no token
                // check and no exception header.
                case 1598968902:
                    reply.writeString("com.qualcomm.ltebc.aidl.ILTERootService");
                    return true;
            }
            return super.onTransact(code, data, reply, flags); 
        }

        /**
         * Throws IllegalStateException once a default is already set, even when impl is null. A
         * null impl on the first call leaves the default unset and returns false, so it can still
         * be set later.
         */
        public static boolean setDefaultImpl(ILTERootService impl)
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
     * Returns 0, null or false and has no binder; an instance can serve as the argument to
     * setDefaultImpl.
     */
    public static class Default implements ILTERootService
    {
        public IBinder asBinder() {
            return null;
        }

        public int carrierSpecificRequest(String carrierRequest) {
            return 0;
        }

        public String getVersion() {
            return null;
        }

        public int initialize(InitializeRoot root, ILTERootServiceCallback callback) {
            return 0;
        }

        public boolean setMSDCSCList(SetServiceClassFilter serviceClassFilter) {
            return false;
        }
    }
}
