/*
 * Passes an Android Context straight to MbmsManager.setContext and does nothing else.
 */
package obfuscated;

import android.content.Context;

import com.fenmezo.mbms.MbmsManager;

public class MbmsContextHelper {
    public static void setMbmsContext(Context context) {
        MbmsManager.setContext(context);
    }
}
