package com.qualcomm.msdc.transport.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.qualcomm.ltebc.aidl.ILTERootService;
import com.qualcomm.ltebc.aidl.ILTERootServiceCallback;
import com.qualcomm.ltebc.aidl.InitializeRoot;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.controller.IMSDCAppManagerEventListener;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Once the root service is bound it is initialized with the application id; a successful
 * initialization marks MSDC initialized and confirms it to the application, a failed one reaches
 * the application as an MSDC error.
 */
@RunWith(RobolectricTestRunner.class)
public class MSDCConnectionRootHelperTest {

    static class RootService extends ILTERootService.Stub {
        int result;
        InitializeRoot initialized;

        public int carrierSpecificRequest(String carrierRequest) { return 0; }
        public String getVersion() { return "1"; }
        public boolean setMSDCSCList(SetServiceClassFilter serviceClassFilter) { return true; }

        public int initialize(InitializeRoot root, ILTERootServiceCallback callback) {
            initialized = root;
            return result;
        }
    }

    static class AppEvents implements IMSDCAppManagerEventListener {
        boolean confirmed;
        int errorCode = -1;

        public void msdcError(int errorCode, String errorDetail) { this.errorCode = errorCode; }
        public void msdcAvailableNotification(int notificationType, Object notificationValue) { }
        public void msdcUnavailableNotification(int notificationType) { }
        public void initializeMSDCConfirmation() { confirmed = true; }
        public void terminateMSDCConfirmation() { }
        public void msdcWarning(int warningCode, String warningDetail) { }
        public void e911Indication(int notificationType) { }
    }

    static class Connection implements IMSDCConnectionCallback {
        MSDCModuleType connected;

        public void connected(MSDCModuleType moduleType) { connected = moduleType; }
        public void disconnected(MSDCModuleType moduleType) { }
        public void connectionLost(MSDCModuleType moduleType) { }
        public void error(MSDCModuleType moduleType, int errorcode, String errorMsg) { }
        public void timeout(MSDCModuleType moduleType) { }
    }

    private RootService bindRoot(int initializeResult) {
        Application app = RuntimeEnvironment.getApplication();
        new MSDCApplication(app);
        RootService service = new RootService();
        service.result = initializeResult;
        Intent bind = new Intent(RootServiceConnection.getServiceAidlClassName());
        bind.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("ltebc", "RootService"), service);
        Connection connection = new Connection();
        MSDCConnectionRootHelper.getInstance().unBindRootService();
        MSDCConnectionRootHelper.getInstance().bindRootService(connection);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MSDCModuleType.ROOT, connection.connected);
        return service;
    }

    private static void initialize() {
        MSDCConnectionRootHelper.HandleOnRootServiceConnected task = MSDCConnectionRootHelper.getInstance().new HandleOnRootServiceConnected();
        task.onPostExecute(task.doInBackground());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializedRootConfirmsMsdcToTheApplication() {
        MSDCInternalApplication.isMSDCInitialized = false;
        MSDCInternalApplication.appId = "app";
        AppEvents events = new AppEvents();
        CarrierSpecificMSDCClassHolder.getControllerEventDispatcher().addMSDCEventListener(events);
        RootService service = bindRoot(0);

        initialize();

        assertEquals("app", service.initialized.getAppId());
        assertTrue(MSDCInternalApplication.isMSDCInitialized);
        assertTrue(events.confirmed);
    }

    @Test
    public void rootServiceThatCouldNotBeBoundIsBoundAtTheNextConnect() {
        Application app = RuntimeEnvironment.getApplication();
        new MSDCApplication(app);
        AppEvents events = new AppEvents();
        CarrierSpecificMSDCClassHolder.getControllerEventDispatcher().addMSDCEventListener(events);
        String action = RootServiceConnection.getServiceAidlClassName();
        shadowOf(app).declareActionUnbindable(action);
        MSDCConnectionRootHelper.getInstance().unBindRootService();
        MSDCConnectionRootHelper.getInstance().bindRootService(new Connection());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10020, events.errorCode);

        // The middleware can be bound now.
        ((ShadowInstrumentation) Shadow.extract(ShadowInstrumentation.getInstrumentation())).getUnbindableActions().remove(action);
        Intent bind = new Intent(action);
        bind.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("ltebc", "RootService"), new RootService());
        Connection connection = new Connection();
        MSDCConnectionRootHelper.getInstance().bindRootService(connection);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MSDCModuleType.ROOT, connection.connected);
    }

    @Test
    public void failedInitializationIsAnMsdcError() {
        MSDCInternalApplication.isMSDCInitialized = false;
        AppEvents events = new AppEvents();
        CarrierSpecificMSDCClassHolder.getControllerEventDispatcher().addMSDCEventListener(events);
        bindRoot(-1);

        initialize();

        assertFalse(MSDCInternalApplication.isMSDCInitialized);
        assertFalse(events.confirmed);
        assertEquals(10020, events.errorCode);
    }
}
