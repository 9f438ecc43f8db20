package obfuscated;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The geolocation service (class name com.fenmezo.geolocation.KnGeoLocationManager in
 * ServiceRegistry) over the Android location API. Each fix is kept as the last location and,
 * while updates run or a single request is pending, written to the PTX self location document
 * through the Couchbase Lite interface; the location it answers is the device's newest fix.
 */
public class GeolocationManager implements GeolocationService, LocationListener {

    public static final String logTag = "com.fenmezo.geolocation.KnGeoLocationManager";
    /**
     * Only a priority equal to 100 selects GPS first; every other value prefers the network
     * provider.
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /**
     * This package is checked only for presence by isPlayServicesAvailable.
     */
    public static final String GMS_PACKAGE = "com.google.android.gms";

    public static GeolocationManager instance = null;

    public LocationManager locationManager = null;
    public Location lastLocation = null;
    public long updateInterval = 0L;
    public long fastestInterval = 0L;
    public long minDistance = 0L;
    public int priority = PRIORITY_HIGH_ACCURACY;
    public boolean updatesRunning = false;
    public boolean singleRequestPending = false;

    public static synchronized GeolocationManager getInstance() {
        if (instance == null) {
            instance = new GeolocationManager();
        }
        return instance;
    }

    public Context getContext() {
        return PlatformApiDelegator.getContext();
    }

    public LocationManager getLocationManager() {
        // The manager stays null until a Context exists, so every caller checks for null.
        if (locationManager == null && getContext() != null) {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    /**
     * GPS for high accuracy, else the network provider; whichever is enabled when the wanted one is off.
     */
    public String getProvider() {
        LocationManager manager = getLocationManager();
        String wanted = priority == PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String other = priority == PRIORITY_HIGH_ACCURACY ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // With high accuracy, GPS off and network on, this gives network. If both are off, or
        // there is no manager, it still returns the wanted provider.
        if (manager == null || manager.isProviderEnabled(wanted) || !manager.isProviderEnabled(other)) {
            return wanted;
        }
        return other;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocation() {
        PocLogger.log(logTag, "---- requestLocation ----");
        LocationManager manager = getLocationManager();
        if (manager == null) {
            return;
        }
        try {
            // The flag is set before the request so that a fix delivered right away is still
            // saved. It is cleared again if the request throws.
            singleRequestPending = true;
            manager.requestSingleUpdate(getProvider(), this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            singleRequestPending = false;
            PocLogger.log(logTag, "---- requestLocation failed: " + e.getMessage());
        }
    }

    @Override
    public void requestUpdates(long interval, long fastestInterval, long minDistance, int priority) {
        PocLogger.log(logTag, "---- requestUpdates interval:" + interval + " fastest:" + fastestInterval + " distance:" + minDistance + " priority:" + priority);
        // The values are only stored and take effect on the next startUpdates. Updates already
        // running keep their old settings.
        this.updateInterval = interval;
        this.fastestInterval = fastestInterval;
        this.minDistance = minDistance;
        this.priority = priority;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startUpdates() {
        LocationManager manager = getLocationManager();
        if (manager == null) {
            return;
        }
        try {
            // The interval is in milliseconds and the distance is passed as a float.
            // updatesRunning is set only when the request did not throw.
            manager.requestLocationUpdates(getProvider(), updateInterval, (float) minDistance, this, Looper.getMainLooper());
            updatesRunning = true;
            PocLogger.log(logTag, "---- startUpdates every " + updateInterval + " ms ----");
        } catch (SecurityException | IllegalArgumentException e) {
            PocLogger.log(logTag, "---- startUpdates failed: " + e.getMessage());
        }
    }

    @Override
    public void stopUpdates() {
        PocLogger.log(logTag, "---- stopUpdates ----");
        // Both flags are cleared, so fixes that still arrive are kept as lastLocation but are not
        // written to the document.
        updatesRunning = false;
        singleRequestPending = false;
        LocationManager manager = getLocationManager();
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    @Override
    public void stopLocation() {
        stopUpdates();
    }

    @Override
    public void stop() {
        stopUpdates();
    }

    /**
     * Stops updates and forgets the last location and the update parameters (sign-out).
     */
    @Override
    public void reset() {
        stopUpdates();
        lastLocation = null;
        updateInterval = 0L;
        fastestInterval = 0L;
        minDistance = 0L;
        // Priority goes back to high accuracy, so the next request prefers GPS.
        priority = PRIORITY_HIGH_ACCURACY;
    }

    /**
     * The last location, as the platform's location client gives it: the newest fix the device
     * reports (any enabled provider), else the last one this manager got.
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        Location newest = null;
        LocationManager manager = getLocationManager();
        if (manager != null) {
            // Only enabled providers are asked. A SecurityException from one provider skips that
            // provider, and the rest are still tried.
            for (String provider : manager.getProviders(true)) {
                try {
                    Location fix = manager.getLastKnownLocation(provider);
                    // Fixes are compared by elapsed-realtime nanos, a clock counted since boot, so
                    // wall clock changes do not affect which fix is newest.
                    if (fix != null && (newest == null || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                        newest = fix;
                    }
                } catch (SecurityException e) {
                    PocLogger.log(logTag, "---- getLastLocation " + provider + ": " + e.getMessage());
                }
            }
        }
        // When no provider has a fix, the last fix this manager received is used, or null after
        // reset.
        return newest != null ? newest : lastLocation;
    }

    @Override
    public String getCurrentLocation() {
        Location location = getLastLocation();
        if (location == null) {
            return null;
        }
        // The result is "latitude,longitude" in Java's double formatting. For example, 52.52 and
        // 13.405 give "52.52,13.405".
        return location.getLatitude() + "," + location.getLongitude();
    }

    @Override
    public String getLocationString() {
        return getCurrentLocation();
    }

    @Override
    public JSONArray getLocationPayload() {
        Location location = getLastLocation();
        if (location == null) {
            return null;
        }
        try {
            JSONObject details = new JSONObject();
            details.put("attachmentType", "location");
            // The coordinates are written as strings here, while getLastLocationArray also writes
            // them as numbers.
            details.put("locLat", String.valueOf(location.getLatitude()));
            details.put("locLong", String.valueOf(location.getLongitude()));
            JSONArray payload = new JSONArray();
            payload.put(details);
            return payload;
        } catch (Exception e) {
            PocLogger.log(logTag, "---- getLocationPayload: " + e.getMessage());
            return null;
        }
    }

    @Override
    public JSONArray getLastLocationArray() {
        Location location = getLastLocation();
        if (location == null) {
            return null;
        }
        try {
            JSONObject info = new JSONObject();
            // FORMAT_DEGREES gives decimal degrees rounded to at most five decimals, so 13.4049999
            // becomes "13.405". The full doubles follow in locLatdd and locLongdd.
            info.put("locLat", Location.convert(location.getLatitude(), Location.FORMAT_DEGREES));
            info.put("locLong", Location.convert(location.getLongitude(), Location.FORMAT_DEGREES));
            info.put("locLatdd", location.getLatitude());
            info.put("locLongdd", location.getLongitude());
            info.put("accuracy", String.valueOf(location.getAccuracy()));
            // The timestamp is wall clock milliseconds (UTC), not the boot-based time used to pick
            // the newest fix.
            info.put("timestamp", location.getTime());
            JSONArray array = new JSONArray();
            array.put(info);
            return array;
        } catch (Exception e) {
            PocLogger.log(logTag, "---- getLastLocationArray: " + e.getMessage());
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        LocationManager manager = getLocationManager();
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public boolean isLocationEnabled() {
        return isEnabled();
    }

    @Override
    public boolean isPlayServicesAvailable() {
        try {
            // A null Context throws NullPointerException, which is also reported as false.
            getContext().getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Keeps the fix and writes it to the self location document while updates run or a single
     * request waits for it.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        PocLogger.log(logTag, "---- onLocationChanged " + location.getLatitude() + "," + location.getLongitude());
        // A single request is satisfied by its first fix.
        if (updatesRunning || singleRequestPending) {
            singleRequestPending = false;
            CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
            if (cblite != null) {
                // The text written is getCurrentLocation(), the newest fix of any provider, which
                // need not be the fix just received. When there is no Couchbase Lite interface,
                // nothing is written.
                cblite.saveLocationDocument(getCurrentLocation());
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
