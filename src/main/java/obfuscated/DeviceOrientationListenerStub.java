/*
 * Server-side stub for the device orientation listener interface.
 */
package obfuscated;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DeviceOrientationListenerStub extends BinderStubBase implements DeviceOrientationListener {
    /**
     * Returns null for a null binder. In the same process it returns the local object registered
     * under the listener descriptor; across processes it wraps the binder in a
     * DeviceOrientationListenerProxy.
     */
    public static DeviceOrientationListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            return iInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener) iInterface : new DeviceOrientationListenerProxy(binder);
        }
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Every dispatched transaction throws NoSuchMethodError, so this stub serves no incoming
        // call itself.
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
