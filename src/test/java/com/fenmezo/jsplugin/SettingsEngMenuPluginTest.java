package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.evdaro.sdcplus.PocApplication;
import com.fenmezo.ManDownDetectionService;
import com.fenmezo.ui.util.logger.AutoLogPublisherIntentService;

import obfuscated.APIAgent;
import obfuscated.AlertStatus;
import obfuscated.AppState;
import obfuscated.CustomFileXmlHandler;
import obfuscated.EmailSender;
import obfuscated.EngOptionManager;
import obfuscated.InterfaceType;
import obfuscated.OnDemandLogger;
import obfuscated.ServiceRegistry;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsEngMenuPluginTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(app);
        PocApplication.appContext = app;
        EngOptionManager.getInstance().setContext(app);
        AppState.getInstance().setContext(app);
    }

    @Test
    public void bothEngineeringMenusStoreTheSameScreenShotSetting() throws Exception {
        new SecretOptionPlugin().execute("setScreenShotEnabled", new JSONArray().put(true), new PimPluginTestSupport.Result());
        String fromSecretMenu = EngOptionManager.getInstance().getScreenShotNotAllowedMacro();
        new AppDebgMnuPlugin().execute("setScreenShotEnabled", new JSONArray().put(false), new PimPluginTestSupport.Result());

        assertEquals("true", fromSecretMenu);
        assertEquals("false", EngOptionManager.getInstance().getScreenShotNotAllowedMacro());
    }

    @Test
    public void theSecretMenuReadsBackTheWifiActivationItStored() throws Exception {
        new SecretOptionPlugin().execute("allowWifiActivation", new JSONArray().put(true), new PimPluginTestSupport.Result());
        PimPluginTestSupport.Result shown = new PimPluginTestSupport.Result();
        new SecretOptionPlugin().execute("getSecretDefaultData", new JSONArray(), shown);

        assertTrue(shown.await().getMessage().contains("\"allowWifiActivation\":true"));
    }

    private static JSONObject manDown(boolean indication) throws Exception {
        return new JSONObject().put("manDownIndication", indication).put("angleAlert", true)
                .put("noMovementAlert", false).put("fallingAlert", false)
                .put("preAlertTimeTilt", 30).put("preAlertTimeNoMovement", 60).put("angleAlertValue", 45.0);
    }

    @Test
    public void manDownConfigStartsTheDetectionServiceWithTheStoredConfig() throws Exception {
        new SecretOptionPlugin().execute("setManDownConfig", new JSONArray().put(manDown(true)), new PimPluginTestSupport.Result());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ManDownDetectionService.class.getName(), started.getComponent().getClassName());
        assertTrue(AlertStatus.getInstance().isManDownEnabled());
        assertEquals(30, new JSONObject(AlertStatus.getInstance().getManDownConfig()).getLong("preAlertTimeTilt"));
    }

    @Test
    public void manDownIndicationOffStopsTheServiceInsteadOfStartingIt() throws Exception {
        new SecretOptionPlugin().execute("setManDownConfig", new JSONArray().put(manDown(false)), new PimPluginTestSupport.Result());

        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(ManDownDetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(false, AlertStatus.getInstance().isManDownEnabled());
    }

    /** The system's part for the job the app enqueued (Robolectric's JobScheduler keeps only the JobInfo): the service handles the work. */
    private void runLogJob(String action) throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (int i = 0; i < 100 && scheduler.getPendingJob(50) == null; i++) {
            Thread.sleep(20);
        }
        scheduler.cancel(50);
        Robolectric.buildService(AutoLogPublisherIntentService.class).create().get()
                .onHandleWork(new Intent(app, AutoLogPublisherIntentService.class).setAction(action));
    }

    private void writeLogs() throws Exception {
        try (FileWriter w = new FileWriter(new File(app.getFilesDir(), "poc_plt_logs.txt"))) {
            w.write("plt line\n");
        }
    }

    @Test
    public void sharedLogsReachThePageAndTheShareChooserAsAZip() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        writeLogs();

        page.exec("AppDebgMnuPlugin", "sharePttLogs", "[]");
        runLogJob("share_log");

        page.await("AppDebgMnuCB.onShareLogReady()");
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".zip"));
    }

    @Test
    public void logsAreSharedWhileOnDemandLoggingRuns() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        writeLogs();
        OnDemandLogger.setTimerActive(true);
        try {
            page.exec("AppDebgMnuPlugin", "sharePttLogs", "[]");
            runLogJob("share_log");

            page.await("AppDebgMnuCB.onShareLogReady()");
        } finally {
            OnDemandLogger.setTimerActive(false);
        }
    }

    @Test
    public void mailedLogsGoFromTheSavedMailAddressWithTheZip() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        writeLogs();
        final List<String> sent = new ArrayList<String>();
        ServiceRegistry.getInstance().registerInterface(InterfaceType.ENUM_SEND_EMAIL_INTERFACE,
                (EmailSender) (id, password, to, subject, body, attachment) -> sent.add(id + " " + password + " " + attachment));

        page.exec("AppDebgMnuPlugin", "savemailconfig", "[[{\"emailId\":\"logs@example.org\",\"credntls\":\"pw-7\"}]]").await();
        page.exec("AppDebgMnuPlugin", "sendmail", "[\"call drop\"]");
        runLogJob("manual_log_publish");
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(20);
        }

        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("logs@example.org pw-7 "));
        assertTrue(sent.get(0), sent.get(0).endsWith(".zip"));
    }

    @Test
    public void configCopiedFromTheSdCardKeepsTheInstalledFilesTheCardLacks() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File installed = new File(app.getFilesDir(), "kn_up_custom.xml");
        File copied = new File(app.getFilesDir(), "kn_up_custom_fenmezo.xml");
        File card = new File(APIAgent.getInstance().getSdCardPath(), "PTT");
        card.mkdirs();
        try (FileWriter w = new FileWriter(installed)) {
            w.write("<installed/>");
        }
        try (FileWriter w = new FileWriter(new File(card, "kn_up_custom_fenmezo.xml"))) {
            w.write("<card/>");
        }

        new SecretOptionPlugin().execute("copyConfigfromsdcard", new JSONArray(), new PimPluginTestSupport.Result());
        for (int i = 0; i < 250 && !copied.exists(); i++) {
            Thread.sleep(20);
        }

        assertTrue(copied.exists());
        assertTrue(installed.exists());
    }

    @Test
    public void engineeringCodeFromTheConfigurationIsAcceptedAndAnotherRefused() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        // the device's parser reports element names as local names, as the configuration handler reads them
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader("<pocdefaults><poc-eng-pwd>4321</poc-eng-pwd></pocdefaults>")),
                new CustomFileXmlHandler());

        assertEquals(PluginResult.Status.OK.ordinal(),
                page.exec("AppDebgMnuPlugin", "processAppDebgMnuCode", "[{\"code\":\"4321\"}]").await().getStatus());
        assertEquals(PluginResult.Status.ERROR.ordinal(),
                page.exec("AppDebgMnuPlugin", "processAppDebgMnuCode", "[{\"code\":\"1234\"}]").await().getStatus());
    }
}
