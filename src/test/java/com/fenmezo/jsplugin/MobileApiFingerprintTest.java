package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.util.Base64;

import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;
import com.kn.jni.ClientLCMSInfo;
import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_SERVER_RESPONSE_CODE;
import com.kn.jni.NativeHeap;
import com.kn.jni.SWIGTYPE_p_void;

import obfuscated.CdeLifecycleManager;
import obfuscated.PocMisc;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mobile-API fingerprints of the LCMS answer's device parameters decide whose mobile-API
 * intents (MobileAPIReceiver) the app takes: a listed package with its certificate, no other. An
 * answer for another device model leaves the device's configuration (its PTT key) as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileApiFingerprintTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String pkg, Signature certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {certificate});
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void mobileApiIntent(String pkg) {
        PendingIntent secure = PendingIntent.getBroadcast(app, 0, new Intent(pkg), PendingIntent.FLAG_IMMUTABLE);
        shadowOf(secure).setCreatorPackage(pkg);
        app.sendBroadcast(new Intent("com.mcx.intent.action.mobileapi").setPackage(app.getPackageName())
                .putExtra("secureintent", secure).putExtra("PTTData", "ET=101;from=" + pkg));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine hands the app an LCMS answer (client upgrade query) with these device parameters. */
    private void lcmsAnswer(JSONObject dcParameters) throws Exception {
        JSONObject details = new JSONObject().put("params", new JSONObject().put("device_details",
                new JSONObject().put("dc_parameters", dcParameters)));
        KN_GenericString text = new KN_GenericString();
        text.setPbuf(Base64.encodeToString(details.toString().getBytes("UTF-8"), Base64.DEFAULT));
        ClientLCMSInfo answer = new ClientLCMSInfo();
        NativeHeap.set(ClientLCMSInfo.getCPtr(answer), "status", 0);
        NativeHeap.set(ClientLCMSInfo.getCPtr(answer), "deviceDetails", KN_GenericString.getCPtr(text));
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE.KN_OPTYPE_CLIENT_UPGRADE_QUERY,
                KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS, new SWIGTYPE_p_void(ClientLCMSInfo.getCPtr(answer), false));
    }

    @Test
    public void onlyThePackageTheLcmsAnswerListsGetsThrough() throws Exception {
        new PimPluginTestSupport.Page().withStartedServices();
        Signature partner = new Signature(new byte[] {1, 2, 3, 4, 5});
        install("com.partner.dispatch", partner);
        install("com.other.tool", new Signature(new byte[] {9, 9, 9}));

        JSONObject fingerprints = new JSONObject().put("com.partner.dispatch", PocMisc.digestHex(partner.toByteArray(), "SHA256"));
        lcmsAnswer(new JSONObject().put("mobileApiFingerPrintsPackages", fingerprints));

        mobileApiIntent("com.partner.dispatch");
        assertEquals("ET=101;from=com.partner.dispatch", PocMisc.getInstance().getMobileApiData());
        mobileApiIntent("com.other.tool");
        assertEquals("ET=101;from=com.partner.dispatch", PocMisc.getInstance().getMobileApiData());
    }

    @Test
    public void anLcmsAnswerForAnotherModelLeavesThePttKeyAlone() throws Exception {
        new PimPluginTestSupport.Page().withStartedServices();
        int pttKey = LcmsDeviceSpecificConfiguration.getInstance().getPtt_kc();

        lcmsAnswer(new JSONObject().put("model", "Other-Phone").put("ptt_kc", pttKey + 1));

        assertEquals(pttKey, LcmsDeviceSpecificConfiguration.getInstance().getPtt_kc());
    }
}
