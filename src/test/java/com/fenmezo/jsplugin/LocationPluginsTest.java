package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the program's start, the page asks whether location services are on, starts the periodic
 * updates and asks for its own location: the answer is the device's newest fix.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPluginsTest {

    @Test
    public void selfCurrentLocationIsTheDevicesFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, and location and GPS are turned on, before the
        // page is built, so that the requests below have a provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        page.exec("GeoLocationPlugin", "locationServicesStatus", "[]");
        page.exec("GeoLocationPlugin", "startPeriodicLocationUpdates", "[{\"interval\":\"30\"}]");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // Time, elapsed realtime and accuracy are all set, so Location.isComplete() holds for the
        // fix.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        // Delivers the simulated fix to listeners before the page asks for it.
        ShadowLooper.idleMainLooper();
        PluginResult answer = page.exec("PtxMediaPlugin", "getSelfCurrentLocation", "[]").await();

        assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
        // Coordinates come back as JSON strings, e.g. "locLat":"48.8584".
        assertTrue(answer.getMessage(), answer.getMessage().contains("\"locLat\":\"48.8584\""));
        assertTrue(answer.getMessage(), answer.getMessage().contains("\"locLong\":\"2.2945\""));

        // The device's next fix is the page's self location then.
        Location next = new Location(LocationManager.GPS_PROVIDER);
        next.setLatitude(48.8606);
        next.setLongitude(2.3376);
        next.setAccuracy(5f);
        next.setTime(System.currentTimeMillis());
        next.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(next);
        ShadowLooper.idleMainLooper();
        answer = page.exec("PtxMediaPlugin", "getSelfCurrentLocation", "[]").await();
        // Both coordinates differ from the first fix, so a match proves the answer follows the
        // newest fix and not the first.
        assertTrue(answer.getMessage(), answer.getMessage().contains("\"locLat\":\"48.8606\",\"locLong\":\"2.3376\""));
    }
}
