/*
 * Single-method callback that receives a string together with a result Bundle.
 */
package obfuscated;

import android.os.Bundle;

public interface BundleResultCallback {
    void onResult(String str, Bundle result);
}
