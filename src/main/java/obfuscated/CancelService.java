/*
 * Android IInterface contract with a single no-argument cancel() operation.
 */
package obfuscated;

import android.os.IInterface;

public interface CancelService extends IInterface {
    void cancel();
}
