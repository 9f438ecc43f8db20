/*
 * Abstract ApiCall that keeps a type code. Its subclasses report which features a connection needs
 * and whether that connection supports them.
 */
package obfuscated;

import com.google.android.gms.common.Feature;

public abstract class FeatureAvailabilityBase extends ApiCall {
    public FeatureAvailabilityBase(int type) {
        super(type);
    }

    public abstract Feature[] getRequiredFeatures(ApiManager.ApiConnection<?> connection);

    public abstract boolean isFeatureSupported(ApiManager.ApiConnection<?> connection);
}
