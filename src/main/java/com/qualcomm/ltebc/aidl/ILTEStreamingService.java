/*
 * Defines a Binder IPC contract with ten calls for a streaming service, plus the two halves that
 * carry each call between processes. Clients get an implementation through Stub.asInterface. It
 * returns the local object for same-process callers and otherwise wraps the binder in a Proxy.
 * Each Proxy method writes the interface token, its arguments and a fixed transaction code into a
 * Parcel, then reads an exception marker and a result from the reply; Stub.onTransact reads the
 * same fields in the same order, calls the server implementation and writes the result back. A
 * process-wide fallback, set once through setDefaultImpl, is used when a transaction is not
 * handled, and Default returns 0 or null from every call.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILTEStreamingService extends IInterface {
  /**
   * Interface token that begins every request and that enforceInterface checks; the code below
   * repeats the same text as string literals rather than using this constant, so changing the
   * token means changing every copy.
   */
  String DESCRIPTOR = "com.qualcomm.ltebc.aidl.ILTEStreamingService";

  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements ILTEStreamingService {
    /**
     * Transaction codes, numbered from 1 for getVersion up to 10 for setOptIn. Both the onTransact
     * switch and the Proxy methods use the numeric literals directly, not these constants, so a
     * renumbering must be made in the constant, the switch case and the Proxy call together.
     */
    public static final int TRANSACTION_createAppInstanceId = 2;

    public static final int TRANSACTION_deleteAppInstanceId = 3;

    public static final int TRANSACTION_deregister = 5;

    public static final int TRANSACTION_getStreamingServices = 7;

    public static final int TRANSACTION_getVersion = 1;

    public static final int TRANSACTION_register = 4;

    public static final int TRANSACTION_setOptIn = 10;

    public static final int TRANSACTION_setServiceClassFilter = 6;

    public static final int TRANSACTION_startStreamingService = 8;

    public static final int TRANSACTION_stopStreamingService = 9;

    /**
     * Registering this object under the descriptor makes queryLocalInterface on it return this
     * instance, which is what lets asInterface skip the Proxy for callers in the same process.
     */
    public Stub() {
      attachInterface(this, "com.qualcomm.ltebc.aidl.ILTEStreamingService");
    }

    /**
     * A null binder gives null. A binder whose local interface is an ILTEStreamingService is
     * returned as is, so calls run directly without parceling; any other binder gets a new Proxy
     * on every call, so two calls with the same binder return different objects.
     */
    public static ILTEStreamingService asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
      return (iInterface != null && iInterface instanceof ILTEStreamingService) ? (ILTEStreamingService)iInterface : new Proxy(binder);
    }

    /**
     * Returns the fallback shared by all proxies, or null while none has been set.
     */
    public static ILTEStreamingService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * Once a fallback is stored, any further call throws, even one passing null. Passing null
     * before that returns false and leaves the field unset, so a later non-null call still
     * succeeds.
     */
    public static boolean setDefaultImpl(ILTEStreamingService impl) {
      if (Proxy.sDefaultImpl != null)
        throw new IllegalStateException("setDefaultImpl() called twice"); 
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      } 
      return false;
    }

    public IBinder asBinder() {
      return this;
    }

    /**
     * Server side of every call: each case checks the interface token, reads arguments in exactly
     * the order the matching Proxy method wrote them, calls the abstract method, then writes a
     * no-exception marker followed by the result. Unlisted codes go to Binder's own handling.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // This code is answered only by writing the descriptor string, with no token check and no
      // call into the implementation.
      if (code != 1598968902) {
        int result;
        switch (code) {
          default:
            return super.onTransact(code, data, reply, flags);
          case 10:
            SetOptIn setOptIn;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            // A leading int of 0 means the caller passed null; any other value means a parcelled
            // body follows. Cases 4 through 10 all use this same presence flag.
            if (data.readInt() != 0) {
              setOptIn = SetOptIn.CREATOR.createFromParcel(data);
            } else {
              setOptIn = null;
            } 
            result = setOptIn(setOptIn);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 9:
            StopStreamingService stopStreamingService;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            if (data.readInt() != 0) {
              stopStreamingService = StopStreamingService.CREATOR.createFromParcel(data);
            } else {
              stopStreamingService = null;
            } 
            result = stopStreamingService(stopStreamingService);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 8:
            StartStreamingService startStreamingService;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            if (data.readInt() != 0) {
              startStreamingService = StartStreamingService.CREATOR.createFromParcel(data);
            } else {
              startStreamingService = null;
            } 
            result = startStreamingService(startStreamingService);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 7:
            GetStreamingServices getStreamingServices;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            if (data.readInt() != 0) {
              getStreamingServices = GetStreamingServices.CREATOR.createFromParcel(data);
            } else {
              getStreamingServices = null;
            } 
            // The implementation may return null, which is why the reply uses the same presence
            // flag as requests: 1 followed by the body, or 0 alone. Proxy.getStreamingServices
            // reads it back the same way.
            StreamingServices streamingServices = getStreamingServices(getStreamingServices);
            reply.writeNoException();
            if (streamingServices != null) {
              reply.writeInt(1);
              // The result is written with flag 1, while every request body is written with flag
              // 0.
              streamingServices.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          case 6:
            SetServiceClassFilter setServiceClassFilter;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            if (data.readInt() != 0) {
              setServiceClassFilter = SetServiceClassFilter.CREATOR.createFromParcel(data);
            } else {
              setServiceClassFilter = null;
            } 
            result = setServiceClassFilter(setServiceClassFilter);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 5:
            DeregisterStreamingApp deregisterStreamingApp;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            if (data.readInt() != 0) {
              deregisterStreamingApp = DeregisterStreamingApp.CREATOR.createFromParcel(data);
            } else {
              deregisterStreamingApp = null;
            } 
            // The callback binder comes after the request body and is turned into an
            // ILTEStreamingServiceCallback here; reading it first would misalign the parcel.
            result = deregister(deregisterStreamingApp, ILTEStreamingServiceCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 4:
            RegisterStreamingApp registerStreamingApp;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            if (data.readInt() != 0) {
              registerStreamingApp = RegisterStreamingApp.CREATOR.createFromParcel(data);
            } else {
              registerStreamingApp = null;
            } 
            // Same layout as deregister: presence flag, request body, then callback binder.
            result = register(registerStreamingApp, ILTEStreamingServiceCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 3:
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            // The two strings are read as appId then instanceId, so reversing the Proxy's write
            // order would swap them without any error.
            result = deleteAppInstanceId(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          case 2:
            String[] instanceIds;
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            String appId = data.readString();
            // instanceIds is an output array: only its length crosses the wire, with -1 meaning
            // null. A fresh array of that length, with null entries, goes to the implementation,
            // and its contents are written back after the result. For example, a caller array of
            // three elements arrives as length 3 and three strings return.
            int length = data.readInt();
            if (length < 0) {
              instanceIds = null;
            } else {
              instanceIds = new String[length];
            } 
            result = createAppInstanceId(appId, instanceIds);
            reply.writeNoException();
            reply.writeInt(result);
            // A negative length left instanceIds null, which is written back as a null array.
            reply.writeStringArray(instanceIds);
            return true;
          case 1:
            data.enforceInterface("com.qualcomm.ltebc.aidl.ILTEStreamingService");
            String version = getVersion();
            reply.writeNoException();
            reply.writeString(version);
            return true;
        } 
      } 
      reply.writeString("com.qualcomm.ltebc.aidl.ILTEStreamingService");
      return true;
    }

    /**
     * Client side: each method turns one call into a single blocking transaction (flags 0) using
     * two pooled Parcels that are recycled in finally, on the normal path, the fallback path and
     * when an exception is thrown.
     */
    public static class Proxy implements ILTEStreamingService {
      /**
       * Shared by every Proxy and read through Stub.getDefaultImpl each time a transaction is not
       * handled.
       */
      public static ILTEStreamingService sDefaultImpl;

      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      public IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Sends appId and only the array length, not the contents. After the call the server's
       * strings are read into the caller's own array, so results come back through instanceIds,
       * whose length must still match what was sent.
       */
      public int createAppInstanceId(String appId, String[] instanceIds) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          data.writeString(appId);
          if (instanceIds == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(instanceIds.length);
          } 
          // The fallback is used only when transact returns false and a default is set; if
          // transact returns false with no default, the reply is still read as usual.
          if (!this.mRemote.transact(2, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().createAppInstanceId(appId, instanceIds); 
          // Rethrows any exception the server recorded. The marker comes first in the reply, so it
          // must be read before the result.
          reply.readException();
          int result = reply.readInt();
          reply.readStringArray(instanceIds);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      public int deleteAppInstanceId(String appId, String instanceId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          data.writeString(appId);
          data.writeString(instanceId);
          // On the fallback path, both strings go to the default implementation unchanged.
          if (!this.mRemote.transact(3, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().deleteAppInstanceId(appId, instanceId); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Writes the request as a presence flag and body, then the callback's binder, or null when
       * there is no callback, matching the read order of case 5 in onTransact.
       */
      public int deregister(DeregisterStreamingApp app, ILTEStreamingServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          IBinder iBinder;
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (app != null) {
            data.writeInt(1);
            app.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (callback != null) {
            iBinder = callback.asBinder();
          } else {
            iBinder = null;
          } 
          data.writeStrongBinder(iBinder);
          if (!this.mRemote.transact(5, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().deregister(app, callback); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Returns the same text that is sent as the interface token.
       */
      public String getInterfaceDescriptor() {
        return "com.qualcomm.ltebc.aidl.ILTEStreamingService";
      }

      /**
       * Returns null when the server wrote the 0 flag, or whatever the fallback returns.
       */
      public StreamingServices getStreamingServices(GetStreamingServices request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          StreamingServices streamingServices;
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (request != null) {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.mRemote.transact(7, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().getStreamingServices(request); 
          reply.readException();
          if (reply.readInt() != 0) {
            streamingServices = StreamingServices.CREATOR.createFromParcel(reply);
          } else {
            streamingServices = null;
          } 
          return streamingServices;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Sends only the token; the reply holds a single string, which may be null.
       */
      public String getVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (!this.mRemote.transact(1, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().getVersion(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Same layout as deregister but sent with code 4; the callback binder gives the server a way
       * to call back into this process.
       */
      public int register(RegisterStreamingApp app, ILTEStreamingServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          IBinder iBinder;
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (app != null) {
            data.writeInt(1);
            app.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (callback != null) {
            iBinder = callback.asBinder();
          } else {
            iBinder = null;
          } 
          data.writeStrongBinder(iBinder);
          if (!this.mRemote.transact(4, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().register(app, callback); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * The returned int is whatever the implementation produced, passed through unchanged; no
       * value has a meaning in this code.
       */
      public int setOptIn(SetOptIn optIn) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (optIn != null) {
            data.writeInt(1);
            optIn.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.mRemote.transact(10, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().setOptIn(optIn); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Same presence-flag layout as setOptIn, sent with code 6.
       */
      public int setServiceClassFilter(SetServiceClassFilter filter) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (filter != null) {
            data.writeInt(1);
            filter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.mRemote.transact(6, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().setServiceClassFilter(filter); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Same presence-flag layout, sent with code 8.
       */
      public int startStreamingService(StartStreamingService service) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (service != null) {
            data.writeInt(1);
            service.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.mRemote.transact(8, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().startStreamingService(service); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      /**
       * Same presence-flag layout, sent with code 9.
       */
      public int stopStreamingService(StopStreamingService service) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.qualcomm.ltebc.aidl.ILTEStreamingService");
          if (service != null) {
            data.writeInt(1);
            service.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.mRemote.transact(9, data, reply, 0) && ILTEStreamingService.Stub.getDefaultImpl() != null)
            return ILTEStreamingService.Stub.getDefaultImpl().stopStreamingService(service); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
    }
  }

  /** No-op implementation returning default values. */
  public static class Default implements ILTEStreamingService {
    /**
     * No binder backs this object, so it cannot be reached from another process.
     */
    public IBinder asBinder() {
      return null;
    }

    /**
     * Leaves instanceIds untouched, so an output array going through this fallback comes back with
     * the contents it already had.
     */
    public int createAppInstanceId(String appId, String[] instanceIds) {
      return 0;
    }

    public int deleteAppInstanceId(String appId, String instanceId) {
      return 0;
    }

    public int deregister(DeregisterStreamingApp app, ILTEStreamingServiceCallback callback) {
      return 0;
    }

    /**
     * A caller cannot tell this null apart from a server that returned no StreamingServices.
     */
    public StreamingServices getStreamingServices(GetStreamingServices request) {
      return null;
    }

    /**
     * Returns null, matching a server whose version string is null.
     */
    public String getVersion() {
      return null;
    }

    public int register(RegisterStreamingApp app, ILTEStreamingServiceCallback callback) {
      return 0;
    }

    public int setOptIn(SetOptIn optIn) {
      return 0;
    }

    public int setServiceClassFilter(SetServiceClassFilter filter) {
      return 0;
    }

    public int startStreamingService(StartStreamingService service) {
      return 0;
    }

    public int stopStreamingService(StopStreamingService service) {
      return 0;
    }
  }

  /**
   * Implementations report results by filling instanceIds; over IPC they receive a fresh array of
   * the caller's length, or null when the caller's array was null.
   */
  int createAppInstanceId(String appId, String[] instanceIds) throws RemoteException;

  int deleteAppInstanceId(String appId, String instanceId) throws RemoteException;

  /**
   * The callback may be null; over IPC it arrives as whatever
   * ILTEStreamingServiceCallback.Stub.asInterface returns for the caller's binder.
   */
  int deregister(DeregisterStreamingApp app, ILTEStreamingServiceCallback callback) throws RemoteException;

  /**
   * May return null, which crosses the wire as a 0 presence flag.
   */
  StreamingServices getStreamingServices(GetStreamingServices request) throws RemoteException;

  String getVersion() throws RemoteException;

  /**
   * Takes the same kinds of request and callback as deregister; the callback is sent as a binder.
   */
  int register(RegisterStreamingApp app, ILTEStreamingServiceCallback callback) throws RemoteException;

  int setOptIn(SetOptIn optIn) throws RemoteException;

  int setServiceClassFilter(SetServiceClassFilter filter) throws RemoteException;

  int startStreamingService(StartStreamingService service) throws RemoteException;

  /**
   * Like the other request-style calls, the request may be null and the int result is passed back
   * unchanged.
   */
  int stopStreamingService(StopStreamingService service) throws RemoteException;
}
