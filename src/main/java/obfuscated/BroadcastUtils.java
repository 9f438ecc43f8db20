package obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/** Broadcasts kept inside the app: the app's own actions are sent to and received from this package only. */
public class BroadcastUtils {
    private static final String TAG = "BroadcastUtils";

    private BroadcastUtils() {
    }

    public static void sendBroadcast(Context context, Intent intent) {
        if (context == null || intent == null) {
            PocLogger.logError(TAG, "sendBroadcast: no context or intent");
            return;
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null || receiver == null) {
            PocLogger.logError(TAG, "registerReceiver: no context or receiver");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            PocLogger.logError(TAG, "unregisterReceiver: receiver was not registered");
        }
    }
}
