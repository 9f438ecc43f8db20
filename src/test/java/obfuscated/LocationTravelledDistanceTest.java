package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_LOCATION_TRIGGER_IDS;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Travelled distance reporting: the first fix of the SLC instance is the origin; a move of at
 * least the configured distance sends the travelled distance trigger to the engine, a shorter one
 * sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTravelledDistanceTest {

    public final List<JSONObject> genericApiCalls = new ArrayList<>();

    @Before
    public void setUp() {
        APIAgent.getInstance().setContext(RuntimeEnvironment.getApplication());
        AppState.getInstance().setLocationResetInProgress(false);
        // Records each setGenericApi argument. Primitive results get false or zero, because a null
        // return for them would throw on unboxing.
        CdeInterface engine = (CdeInterface) Proxy.newProxyInstance(CdeInterface.class.getClassLoader(), new Class<?>[]{CdeInterface.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setGenericApi")) {
                        genericApiCalls.add((JSONObject) args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return Boolean.FALSE;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
        ServiceRegistry.instance = null;
        ServiceRegistry.getInstance().registerInterface(InterfaceType.ENUM_CDE_INTERFACE, engine);
        // Threshold of 100 m. About 0.001° of latitude is 111 m, so 0.0005° (about 55 m) stays
        // below it and 0.001° reaches it.
        LocationInfoHolder.mTraveldDistInMeter = 100;
    }

    public void fix(LocationPlugin plugin, double latitude, double longitude) {
        // The fix is written into the plugin's fields before the check runs.
        plugin.gpsFixed = true;
        plugin.lastKnownGpsLatitude = latitude;
        plugin.lastKnownGpsLongitude = longitude;
        plugin.checkTravelledDistance();
        // The trigger is sent on the triggers thread, so its looper is idled before counting.
        shadowOf(LocationInfoHolder.InstanceHolder.getInstance().mPltTriggersThread.getLooper()).idle();
    }

    @Test
    public void onlyAMoveOfTheConfiguredDistanceIsReported() throws Exception {
        LocationPlugin plugin = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_SLC);
        fix(plugin, 12.0, 77.0);
        // The first fix only sets the origin.
        assertEquals(0, genericApiCalls.size());

        // about 55 m north of the origin
        fix(plugin, 12.0005, 77.0);
        assertEquals(0, genericApiCalls.size());

        // about 111 m north of the origin
        fix(plugin, 12.001, 77.0);
        // This fix is only about 55 m past the previous one but about 111 m from the origin, so
        // distance is measured from the origin.
        assertEquals(1, genericApiCalls.size());
        JSONObject call = genericApiCalls.get(0);
        assertEquals(KN_GENERIC_API_ID.KN_GENERIC_API_ID_LOC_TRIGGER_INDICATION.swigValue(), call.getInt("apiId"));
        // The value is a bitmask: 1 shifted left by the trigger id.
        assertEquals(1 << KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE.swigValue(),
                call.getJSONArray("argData").getJSONObject(0).getInt("value"));
    }
}
