/*
 * Binder proxy bound to the location listener interface descriptor; it adds no methods of its own.
 */
package obfuscated;

import android.os.IBinder;

public final class LocationListenerProxy extends LocationBinderProxy implements RemoteLocationListener {
    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }

}
