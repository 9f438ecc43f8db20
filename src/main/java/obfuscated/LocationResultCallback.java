/*
 * Binder interface with one method that delivers a zzad result.
 */
package obfuscated;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzad;

public interface LocationResultCallback extends IInterface {
    void onLocationResult(zzad result);
}
