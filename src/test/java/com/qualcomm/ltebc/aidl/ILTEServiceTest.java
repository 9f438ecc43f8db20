package com.qualcomm.ltebc.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.qualcomm.ltebc.aidl.ServiceParametersType.ServiceActionType;
import com.qualcomm.ltebc.aidl.ServiceParametersType.ServiceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A group call registration crosses the binder as the MSDC service receives it: the request's
 * JSON and the callback binder reach the service stub, and its result comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ILTEServiceTest {

    /**
     * Keeps what register and startService receive. startService returns 7, so the proxy is seen
     * to carry the service's own result rather than a default 0.
     */
    static class RecordingService extends ILTEService.Stub {
        ServiceParameter registered;
        ILTEServiceCallback callback;
        ServiceParameter started;

        @Override
        public int register(ServiceParameter serviceParameter, ILTEServiceCallback cb) {
            registered = serviceParameter;
            callback = cb;
            return 0;
        }

        @Override
        public int deregister(ServiceParameter serviceParameter, ILTEServiceCallback cb) {
            return 0;
        }

        @Override
        public int startService(ServiceParameter serviceParameter) {
            started = serviceParameter;
            return 7;
        }

        @Override
        public int stopService(ServiceParameter serviceParameter) {
            return 0;
        }

        @Override
        public int updateService(ServiceParameter serviceParameter) {
            return 0;
        }
    }

    /** A binder of another process: no local interface, so asInterface must build a Proxy. */
    static Binder remote(final ILTEService.Stub service) {
        // A bare Binder has no local interface attached, so calls go through onTransact with
        // parcel marshalling.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.onTransact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void registerAndStartCrossTheBinder() throws RemoteException {
        RecordingService service = new RecordingService();
        ILTEService proxy = ILTEService.Stub.asInterface(remote(service));
        // asInterface gave a Proxy rather than the stub, so every call below is marshalled.
        assertNotSame(service, proxy);

        ILTEServiceCallback callback = new ILTEServiceCallback.Stub() {
            public void serviceError(ServiceErrorNotification n) { }
            public void serviceStarted(ServiceStartedNotification n) { }
            public void serviceStopped(ServiceStoppedNotification n) { }
            public void serviceStalled(ServiceStalledNotification n) { }
            public void interfaceIndication(ServiceInterfaceNotification n) { }
            public void saiListUpdate(SaiListUpdateNotification n) { }
            public void updateServiceHandle(UpdateServiceHandle n) { }
        };
        ServiceParameter request = new ServiceParameter("app_GC_1", ServiceType.GROUPCALL_SERVICE, ServiceActionType.REGISTER);

        assertEquals(0, proxy.register(request, callback));
        assertEquals("app_GC_1", service.registered.getAppInstanceId());
        // The whole JSON must survive the parcel unchanged, not only the app instance id.
        assertEquals(request.getJsonString(), service.registered.getJsonString());
        // The service side gets the caller's own callback object back (same process).
        assertSame(callback, service.callback);

        // A null parameter must cross as null: the service sees null, not an empty
        // ServiceParameter.
        assertEquals(7, proxy.startService(null));
        assertNull(service.started);
    }
}
