package obfuscated;

import android.content.Context;
import android.content.Intent;

/**
 * The UI-ready broadcast can come before PTTApplicationService registers its listener; send()
 * repeats it once the listener is in place.
 */
public class PendingMessageSender {
    public static final String TAG = "com.fenmezo.ui.PendingMessageSender";

    public static void send(Context context) {
        // Resends only when the UI has already reported ready; otherwise nothing is sent.
        if (AppState.appUiReady) {
            PocLogger.log(TAG, "UI ready before the listener was registered; sending it again");
            BroadcastUtils.sendBroadcast(context, new Intent(AlertUtils.getAppUiReadyAction()));
        }
    }
}
