package com.qualcomm.msdc.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.ltebc.aidl.DeregisterNetwork;
import com.qualcomm.ltebc.aidl.DisableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.EnableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.ILTENetworkService;
import com.qualcomm.ltebc.aidl.ILTENetworkServiceCallback;
import com.qualcomm.ltebc.aidl.RegisterNetwork;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;
import com.qualcomm.msdc.transport.local.NetworkServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local transport controller discovers the network module, binds the LTE broadcast network
 * service, sends the network registration to it, and passes the service's coverage notification
 * to the transport receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class MSDCTransportControllerTest {

    /**
     * Keeps the registration and the callback binder, so the test can later answer through the
     * callback as the service would.
     */
    static class NetworkService extends ILTENetworkService.Stub {
        RegisterNetwork registered;
        ILTENetworkServiceCallback callback;

        @Override
        public int register(RegisterNetwork registerNetwork, ILTENetworkServiceCallback cb) {
            registered = registerNetwork;
            callback = cb;
            return 0;
        }

        @Override
        public int deregister(DeregisterNetwork deregisterNetwork, ILTENetworkServiceCallback cb) {
            return 0;
        }

        @Override
        public int enableSignalLevelMonitoring(EnableSignalLevelMonitoring request) {
            return 0;
        }

        @Override
        public int disableSignalLevelMonitoring(DisableSignalLevelMonitoring request) {
            return 0;
        }
    }

    static class Events implements IMSDCTransportControllerCallback, IMSDCTransportReceiver {
        MSDCModuleType connected;
        /**
         * -1 until post runs, so a missing post is told apart from key 0.
         */
        int postedKey = -1;
        Object postedObject;

        public void connected(MSDCModuleType moduleType) { connected = moduleType; }
        public void timeout(MSDCModuleType moduleType) { }
        public void connectionLost(MSDCModuleType moduleType) { }
        public void disconnected(MSDCModuleType moduleType) { }
        public void error(MSDCModuleType moduleType, int errorCode, String errorMessage) { }
        public void donePostConnectedProcessing(MSDCModuleType moduleType) { }

        public void post(int key, Object obj) {
            postedKey = key;
            postedObject = obj;
        }
    }

    @Test
    public void networkModuleConnectsRegistersAndReportsCoverage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built only for its side effects; the instance is not used.
        new MSDCApplication(app);
        NetworkService service = new NetworkService();
        // Action and package must both match the intent the connection binds with, or Robolectric
        // does not hand back this service.
        Intent bind = new Intent(NetworkServiceConnection.getServiceAidlClassName());
        bind.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("ltebc", "NetworkService"), service);

        Events events = new Events();
        IMSDCTransportController controller = MSDCTransportController.getNewIMSDCTransportController(MSDCConnectionType.LOCAL, "app", events);
        controller.registerMSDCTransportReceiver(events);
        controller.startConnection(MSDCModuleType.NETWORK);
        // startConnection only begins binding. connected arrives once the main looper runs the
        // service connection.
        assertNull(events.connected);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MSDCModuleType.NETWORK, events.connected);

        controller.getNetworkTransportSender().registerNetworkApp(new RegisterNetwork("app_NET_1"));
        // Checked right after the call with no looper pass, so the registration must reach the
        // stub directly.
        assertEquals("app_NET_1", service.registered.getAppInstanceId());

        BroadcastCoverageNotification coverage = new BroadcastCoverageNotification(0);
        // Answers as the service would. The controller must post the same object, not a copy, to
        // the receiver under key 24.
        service.callback.broadcastCoverageNotification(coverage);
        assertEquals(24, events.postedKey);
        assertSame(coverage, events.postedObject);
    }
}
