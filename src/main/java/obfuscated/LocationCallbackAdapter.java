/*
 * Relays Play Services location callbacks to a LocationUpdateListener by posting a notifier that
 * carries this adapter and the result or the availability.
 */
package obfuscated;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackAdapter extends LocationCallbackBase {

    /**
     * Must be set before any callback arrives, since both callbacks call post on it directly.
     */
    public CallbackHolder<LocationUpdateListener> dispatcher;

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        dispatcher.post(new ResultNotifier(this, locationResult));
    }

    @Override
    public final void onLocationAvailability(final LocationAvailability locationAvailability) {
        dispatcher.post(new AvailabilityNotifier(this, locationAvailability));
    }
}
