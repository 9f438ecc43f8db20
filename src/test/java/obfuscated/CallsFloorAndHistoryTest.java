package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.KN_USER_TYPE;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of the calls handler's floor reports to the page, and of the call history the page reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsFloorAndHistoryTest {

    private final List<JSONObject> floorReports = new ArrayList<JSONObject>();

    @Before
    public void setUp() {
        APIAgent.getInstance().setContext(RuntimeEnvironment.getApplication());
        CallsHandler.getInstance().setUiNotifier((UiNotifier) Proxy.newProxyInstance(UiNotifier.class.getClassLoader(),
                new Class<?>[] {UiNotifier.class}, (proxy, method, args) -> {
                    if ("floorStatusChanged".equals(method.getName())) {
                        floorReports.add((JSONObject) args[0]);
                    }
                    return null;
                }));
    }

    private static KN_CallSupplInfo plainCall() {
        KN_CallSupplInfo info = new KN_CallSupplInfo();
        info.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        return info;
    }

    @Test
    public void aRevokeWarningIsNotReportedButADenialIsWithTheEngineCodes() throws Exception {
        CallsHandler handler = CallsHandler.getInstance();

        handler.updateFloorStatus(11, FloorStatus.ENUM_FLOOR_REVOKE_WARNING, UserMode.ENUM_USER_NORMAL,
                DisconnectReason.DISCONNECT_REASON_NORMAL, plainCall());
        assertTrue(floorReports.isEmpty());

        handler.updateFloorStatus(11, FloorStatus.ENUM_FLOOR_DENIED, UserMode.ENUM_USER_SUPERVISOR,
                DisconnectReason.DISCONNECT_REASON_NORMAL, plainCall());
        assertEquals(1, floorReports.size());
        JSONObject report = floorReports.get(0);
        assertEquals(11L, report.getLong("callId"));
        assertEquals(com.kn.jni.KN_FLOOR_STATUS.KN_FLOOR_DENIED.swigValue(), report.getInt("state"));
        assertEquals(KN_USER_TYPE.KN_USER_SUPERVISOR.swigValue(), report.getInt("userType"));
    }

    @Test
    public void aBroadcastDetailReportsTheSummedFailuresOnlyOnceFilledIn() {
        CallDetail detail = new CallDetail(CallType.ENUM_BROADCAST_GROUP_CALL);
        assertNull(detail.getDeliveryReport());

        detail.setDeliveryReportAvailable(true);
        detail.setSuccessfulCount(5);
        detail.setMissedCount(1);
        detail.setOfflineCount(2);
        detail.setRejectedCount(3);
        detail.setUnavailableCount(4);
        detail.setTotalCount(15);

        DeliveryReport report = detail.getDeliveryReport();
        assertEquals(5, report.getSuccess());
        assertEquals(10, report.getFailure());
        assertEquals(15, report.getTotal());
    }
}
