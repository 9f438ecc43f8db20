package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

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
 * The geolocation service answers location requests from the Android location providers and
 * writes the fixes to the PTX self location document through the Couchbase Lite interface.
 */
@RunWith(RobolectricTestRunner.class)
public class GeolocationManagerTest {

    public LocationManager locationManager;
    public final List<String> savedLocations = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before any request is made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        APIAgent.getInstance().setContext(app);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This stands in for the Couchbase Lite bridge. saveLocationDocument records its first
        // argument, any other boolean method answers false, and other methods answer null.
        CbLiteBridge cblite = (CbLiteBridge) Proxy.newProxyInstance(CbLiteBridge.class.getClassLoader(), new Class<?>[]{CbLiteBridge.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("saveLocationDocument")) {
                        savedLocations.add((String) args[0]);
                        return false;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Clearing both singletons gives each test a new registry and a new manager. The registry
        // must be cleared before the bridge is registered in it.
        ServiceRegistry.instance = null;
        ServiceRegistry.getInstance().registerInterface(InterfaceType.ENUM_CBLITE_INTERFACE, cblite);
        GeolocationManager.instance = null;
    }

    public void deliver(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The accuracy of 8f is read back as the string "8.0".
        fix.setAccuracy(8f);
        fix.setTime(1000L);
        shadowOf(locationManager).simulateLocation(fix);
        // Listener callbacks run on the main looper, so it is idled before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestedLocationIsAnsweredAndWrittenOnce() throws Exception {
        GeolocationService geolocation = GeolocationManager.getInstance();
        geolocation.requestLocation();
        deliver(12.5, 77.25);

        assertEquals("12.5,77.25", geolocation.getCurrentLocation());
        JSONObject info = geolocation.getLastLocationArray().getJSONObject(0);
        assertEquals(12.5, info.getDouble("locLatdd"), 0.0);
        assertEquals(77.25, info.getDouble("locLongdd"), 0.0);
        assertEquals("8.0", info.getString("accuracy"));
        // One request gives one write.
        assertEquals(1, savedLocations.size());
        assertEquals("12.5,77.25", savedLocations.get(0));

        // The single request is over: a later fix is not written, but it is the device's last location.
        deliver(13.0, 77.0);
        assertEquals("13.0,77.0", geolocation.getLocationString());
        assertEquals(1, savedLocations.size());
    }

    @Test
    public void periodicUpdatesAreWrittenUntilStopped() {
        GeolocationService geolocation = GeolocationManager.getInstance();
        geolocation.requestUpdates(0L, 0L, 0L, 100);
        geolocation.startUpdates();
        deliver(1.0, 2.0);
        deliver(1.5, 2.5);
        // Two fixes while updates run give two writes.
        assertEquals(2, savedLocations.size());

        geolocation.stopUpdates();
        deliver(3.0, 4.0);
        // After stopUpdates a fix no longer writes, so the count stays at 2.
        assertEquals(2, savedLocations.size());
    }

    @Test
    public void locationSettingFollowsTheProviders() {
        GeolocationService geolocation = GeolocationManager.getInstance();
        assertEquals(true, geolocation.isLocationEnabled());
        // Both providers must be off; with either one on, the setting would count as enabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals(false, geolocation.isEnabled());
    }
}
