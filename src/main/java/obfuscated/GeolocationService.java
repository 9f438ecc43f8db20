package obfuscated;

import org.json.JSONArray;

/**
 * The geolocation service registered under InterfaceType.ENUM_GEOLOCATION_INTERFACE
 * (implemented by GeolocationManager).
 */
public interface GeolocationService {

    /** Asks once for the current position; the fix is reported to the PTX location document. */
    void requestLocation();

    /** Sets the parameters of the periodic updates: intervals in ms, distance in m, priority (100 = high accuracy). */
    void requestUpdates(long interval, long fastestInterval, long minDistance, int priority);

    void startUpdates();

    void stopUpdates();

    /**
     * LocationPlugin.unregisterLocationListener calls this after it has removed its own GPS and
     * network listeners.
     */
    void stopLocation();

    void stop();

    void reset();

    /** The last position as "lat,lon", or null. */
    String getCurrentLocation();

    /** The last position as "lat,lon", or null. */
    String getLocationString();

    /** The last position as the location attachment the PTX UI takes, or null. */
    JSONArray getLocationPayload();

    /** The last position as [{locLat, locLong, locLatdd, locLongdd, accuracy, timestamp}], or null. */
    JSONArray getLastLocationArray();

    /** Whether the device's location setting is on. */
    boolean isEnabled();

    boolean isLocationEnabled();

    boolean isPlayServicesAvailable();
}
