package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;

import com.evdaro.sdcplus.PTTApplicationService;
import com.fenmezo.jsplugin.PimPluginTestSupport;
import com.fenmezo.ui.receivers.NetworkListenerService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the platform agent and the settings do for the page and the system: a boot after a login
 * brings the service up once the network is there, the page's alert tone plays the bundled tone,
 * a broadcast group notice vibrates, and the engineering menu's generic settings reach the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformAgentJobsTest {

    private PimPluginTestSupport.Page page;

    /** The README's start: the Application, then StartupActivity; the page is the web view's scripts. */
    private void start() throws Exception {
        page = new PimPluginTestSupport.Page();
    }

    private void exec(String service, String action, String args) throws Exception {
        page.exec(service, action, args);
    }

    /** The connectivity service started with this intent sees the network come up; returns what it started. */
    private static Intent networkUp(Application app, Intent listener) {
        Robolectric.buildService(NetworkListenerService.class, listener).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void aBootStartsTheServiceOnceTheNetworkIsUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent listener = shadowOf(app).getNextStartedService();

        assertEquals(PTTApplicationService.class.getName(), networkUp(app, listener).getComponent().getClassName());
    }

    @Test
    public void withTheAutostartSettingOffTheNetworkStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager2.getInstance().setAutoStart(false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);

        assertNull(networkUp(app, new Intent(app, NetworkListenerService.class)));
    }

    @Test
    public void aListenerStoppedBeforeTheNetworkIsUpStartsNothingLater() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);
        Robolectric.buildService(NetworkListenerService.class, new Intent(app, NetworkListenerService.class))
                .create().startCommand(0, 1).destroy();

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void onTheSlateTheNetworkLaunchWaitsOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("iX101D1");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);

        long begin = System.currentTimeMillis();
        assertNull(networkUp(app, new Intent(app, NetworkListenerService.class)));
        assertTrue(System.currentTimeMillis() - begin < 5000);

        // The worker waits out the slate's 15 s; cut the wait short and let it launch
        Thread worker = null;
        for (int i = 0; i < 100 && worker == null; i++) {
            Thread.sleep(20);
            for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : e.getValue()) {
                    if (frame.getMethodName().equals("launchPttApplicationService")) {
                        worker = e.getKey();
                    }
                }
            }
        }
        assertNotNull(worker);
        worker.interrupt();
        worker.join(5000);
        assertEquals(PTTApplicationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theAlertToneThePagePlaysStartsTheBundledTone() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        APIAgent.setMPlayer(null);
        start();

        exec("PoCAlertPlugin", "PlayAlertTone", "[1]");

        ShadowMediaPlayer.State state = null;
        for (int i = 0; i < 100 && state != ShadowMediaPlayer.State.STARTED; i++) {
            Thread.sleep(20);
            state = APIAgent.getMPlayer() == null ? null : shadowOf(APIAgent.getMPlayer()).getState();
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, state);
    }

    @Test
    public void aBroadcastGroupNoticeFromThePageVibrates() throws Exception {
        start();

        exec("GroupMgmtPlugin", "notifyAbdg", "[{\"title\":\"Depot\",\"content_text\":\"All units report\"}]");

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1000L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void theEngineeringMenusGenericSettingsReachThePage() throws Exception {
        start();

        exec("AppDebgMnuPlugin", "getGenericSettings", "[]");

        // The engine gave no settings yet
        page.await("PlatformSpec.clearSettings()");
    }
}
