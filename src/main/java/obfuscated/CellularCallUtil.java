/*
 * Opens the dialer prefilled with the caller's URI, using the context held by APIAgent, and
 * reports whether no exception occurred.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CellularCallUtil{
    public static boolean dialNumber(String rawTelUri) {
        boolean retStatus = false;
        String tempRawTelUri = rawTelUri;
        try {
            PocLogger.logVerbose("com.fenmezo.ui.util.CellularCallUtil", "---------raw tel uri: " + tempRawTelUri + "------------");
            Context mContext = APIAgent.getInstance().getContextValue();

            if(tempRawTelUri != null){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // NEW_TASK lets an activity start from a context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(tempRawTelUri));
                mContext.startActivity(intent);
            }
            // True comes back whenever nothing threw, even for a null URI where nothing starts;
            // any exception is logged and yields false.
            retStatus = true;
        } catch (Exception e) {
            PocLogger.logThrowable("com.fenmezo.ui.util.CellularCallUtil", e);
        }
        return retStatus;
    }
}
