/*
 * Builds, posts and cancels the app's status-bar notifications through static methods that share
 * one NotificationManager, a PTX unread counter and a list of geofence tags.
 * initNotificationChannels must run first: it fills notificationManager and smallIconResId and, on
 * API 26+, creates the low-importance presence channel and the HeadsUp channel that most alerts
 * post to. Most show methods first check FeatureFlags.isNotificationSuppressed and fill a builder.
 * They then get the icon and final Notification either from AlertUtils with the stub handle or
 * from the builder itself. After posting, many follow with vibration, a tone and a short wake
 * lock, each gated by call, emergency and settings state. The clear methods cancel the same ids
 * and tags the show methods post under, so an id or tag changed in one place must change in its
 * counterpart.
 */
package obfuscated;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.BidiFormatter;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationManagerCompat;

import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_EMERGENCY_TARGET_TYPE;
import com.evdaro.sdcplus.PocApplication;
import com.evdaro.sdcplus.PttCallService;
import com.evdaro.sdcplus.R;
import com.evdaro.sdcplus.StartupActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so the state below is shared by all callers in the process rather than
 * held per instance.
 */
public class AppNotificationMgr {
    /**
     * Assigned only by initNotificationChannels on API 26 and later, and null before that or on
     * older releases; builders refer to this channel through getPresenceChannelId() rather than
     * through this field.
     */
    public static NotificationChannel presenceChannel;
    /**
     * Set by initNotificationChannels and used only to log whether the user allows notifications;
     * the logging sites check it for null because a presence call can come before initialization.
     */
    public static NotificationManagerCompat notificationManagerCompat;
    /**
     * Null until initNotificationChannels runs. Most show methods and clearAllNotifications call
     * it directly, so calling them earlier throws a NullPointerException, which most of them catch
     * and log. showMmsNotification, clearNotification, the geofence methods and the other clear
     * methods look up their own manager from a Context instead.
     */
    public static NotificationManager notificationManager;
    /**
     * Computed when the class first loads, which needs PlatformApiDelegator to already hold a
     * context. initNotificationChannels recomputes it and may switch to the vector drawable.
     * getIdentifier yields 0 when no drawable has that name.
     */
    public static int smallIconResId = PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("presence_sb_pending", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
    /**
     * Tags posted by showGeoFenceNotificationWithTag. clearAllPtxNotifications cancels each of
     * them under the geofence id and then empties the list. The same tag can appear more than once
     * after repeated crossings of the same user and group.
     */
    public static Vector<String> ptxNotificationTags = new Vector<>();
    /**
     * Bound to the main Looper, so a runnable posted from any thread runs on the main thread; used
     * only for the pre-API-26 removal of the refresh-token notification.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so showRefreshTokenExpiredNotification can remove the pending copy
     * before scheduling a new one; it clears id 37, the id that method posts under.
     */
    public static final Runnable removeRteRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                PocLogger.log("AppNotificationMgr", "---- removeRTENotification ------");
                AppNotificationMgr.clearNotification(37);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Local PTX unread counter. showPtxMessageNotification and showSmsMessageNotification
     * increment it when their update flag is set, and in this class only clearPtxNotification
     * resets it to zero. showSmsMessageNotification also uses its current value as the id of each
     * non-special message entry.
     */
    public static int unreadMessageCount = 0;
    /**
     * Set false when showPtxMessageNotification finds the message-alert tone disabled, and true
     * again once a call gets past that check. While it is false, a call without shouldUpdate
     * rebuilds the summary instead of returning early.
     */
    public static boolean alertsEnabled = true;

    /**
     * The same id names the channel initNotificationChannels creates and is passed to the presence
     * and MMS builders, so all three must stay in step.
     */
    public static String getPresenceChannelId() {
        return "Presence_Channel";
    }

    /**
     * Shows or refreshes the single unread-PTX summary under AlertUtils.getPtxNotificationId().
     * shouldUpdate counts one new message. Without shouldUpdate, the method returns early unless
     * alerts were previously disabled; in that case the summary is rebuilt without the message
     * body.
     */
    public static void showPtxMessageNotification(Context context, String telUri, String tagName, AlertType alertPriority, boolean shouldUpdate, String messageBody) {
        String contentText;
        try {
            // Under suppression the call returns at once, leaving both the counter and
            // alertsEnabled unchanged.
            if (!FeatureFlags.isNotificationSuppressed()) {
                if (shouldUpdate) {
                    // The count is raised before the tone-setting check below, so a message that
                    // arrives while alerts are off still counts toward the next summary.
                    unreadMessageCount++;
                }
                Notification notification = null;
                if (shouldUpdate) {
                    // The text is recomputed below from the current count
                    contentText = context.getString(R.string.str_ptx_multiple_msgs, Integer.valueOf(unreadMessageCount));
                } else if (!alertsEnabled) {
                    messageBody = null;
                } else {
                    return;
                }
                // Worked example: after the first counted message the count is 1 and the
                // single-message string is used; after three it is 3 and the multiple-message
                // string receives 3.
                if (unreadMessageCount > 1) {
                    contentText = context.getString(R.string.str_ptx_multiple_msgs, Integer.valueOf(unreadMessageCount));
                } else {
                    contentText = context.getString(R.string.str_ptx_single_msg, Integer.valueOf(unreadMessageCount));
                }
                // Turning off the tone stops this post and also clears alertsEnabled. That flag is
                // what later lets a call without shouldUpdate rebuild the summary once the tone is
                // back on.
                if (!SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT)) {
                    PocLogger.log("AppNotificationMgr", "Not Showning GCM notification. Alert settings is disabled");
                    alertsEnabled = false;
                    return;
                }
                // A zero count, for example a rebuild after clearPtxNotification reset the
                // counter, posts nothing but still sets alertsEnabled to true below.
                if (unreadMessageCount > 0) {
                    PocLogger.log("AppNotificationMgr", "---- showPTXNotification ---- telUri -------" + telUri + "name:Tag-NAME:(" + tagName + ")");
                    // This cancels an entry tagged with telUri. The untagged post below replaces
                    // any earlier untagged summary under the same id by itself.
                    notificationManager.cancel(telUri, AlertUtils.getPtxNotificationId());
                    String heading = context.getString(R.string.str_app_name);
                    Intent intent = new Intent(PlatformApiDelegator.getInstance().getContext(), StartupActivity.class);
                    // telUri is stored as thread_id only when thread extras are enabled; otherwise
                    // putNotificationExtras drops it.
                    putNotificationExtras(intent, "ptx_notify_req", telUri);
                    PendingIntent resultPendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Request code 0 with StartupActivity and ACTION_MAIN matches the content
                        // intents of several other methods here. PendingIntent matching ignores
                        // extras, so FLAG_UPDATE_CURRENT makes the newest caller's extras apply to
                        // every notification that holds this PendingIntent.
                        resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    NotificationCompat.Builder notifyBuilder;
                    // The two-argument constructor names the HeadsUp channel that
                    // initNotificationChannels creates; before API 26 there are no channels, so
                    // the plain constructor is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notifyBuilder = new NotificationCompat.Builder(context, "HeadsUp");
                    } else {
                        notifyBuilder = new NotificationCompat.Builder(context);
                    }
                    notifyBuilder.setContentText(contentText);
                    notifyBuilder.setContentTitle(heading);
                    notifyBuilder.setWhen(System.currentTimeMillis());
                    notifyBuilder.setSubText(messageBody);
                    notifyBuilder.setAutoCancel(true);
                    // An empty vibration pattern on the notification itself. The actual buzz comes
                    // from the vibrateFor call after posting, which is gated by call state.
                    notifyBuilder.setVibrate(new long[0]);
                    // The LED colour is an ARGB int, on for 100 ms and off for 3000 ms. From API
                    // 26 the channel decides lights, so this matters only on older releases.
                    notifyBuilder.setLights(-16776961, 100, 3000);
                    notifyBuilder.setContentIntent(resultPendingIntent);
                    notifyBuilder.setStyle(new BigTextStyle().bigText(contentText));
                    // PRIORITY_HIGH only matters before API 26. From 26 the
                    // importance of the HeadsUp channel decides it.
                    notifyBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    // With the stub feature on, AlertUtils.buildNotification receives the builder
                    // and the PTX message type as a string and returns the built notification. If
                    // the handle is null or that call throws, notification stays null.
                    if (FeatureFlags.isStubUtilEnabled()) {
                        try {
                            Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                            if (stubUtilHandle != null) {
                                PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getPtxMessageType());
                                notification = AlertUtils.buildNotification(stubUtilHandle, notifyBuilder, AlertUtils.presenceToString(AlertUtils.getPtxMessageType()));
                            } else {
                                PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        notifyBuilder.setSmallIcon(smallIconResId);
                        notification = notifyBuilder.build();
                    }
                    // Posted without a tag under the PTX id, the same slot showPtxMsgNotification
                    // uses, so each replaces the other; clearPtxNotification and
                    // updatePtxMsgCountNotification cancel this untagged entry.
                    notificationManager.notify(AlertUtils.getPtxNotificationId(), notification);
                    // Vibration needs isNotificationAllowed and no emergency of one's own. The
                    // tone needs no active call state, the message-alert tone setting and no
                    // emergency. Example: during recording, neither happens, but the notification
                    // is still posted.
                    if (isNotificationAllowed() && !AlertUtils.isEmrgState()) {
                        PlatformApiDelegator.getInstance().vibrateFor(1000);
                    }
                    if (!isActiveCallState() && SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) && !AlertUtils.isEmrgState()) {
                        PlatformApiDelegator.getInstance().playToneWithoutVibration(AlertUtils.getDelayMillis());
                    }
                    // Briefly lights the screen if it is off, unless an emergency is declared; see
                    // acquireWakeLockIfScreenOff.
                    acquireWakeLockIfScreenOff(context);
                }
                // Reached after a post and also when the count was zero, so the early-return path
                // for calls without shouldUpdate is active again.
                alertsEnabled = true;
            }
        } catch (Exception ex) {
            // Any failure, including a null notificationManager, is only logged; the counter
            // increment made above is kept.
            PocLogger.logError("AppNotificationMgr", "Error in ShowPTXNotification: " + ex.getMessage());
        }
    }

    /**
     * Posts a notification for one message. A special (isCts) message goes to a single entry
     * tagged and numbered with the PTX id; any other message gets its own entry with a timestamp
     * tag. The method is synchronized on the class, so two calls of it never interleave their
     * count increment and post.
     */
    public static synchronized void showSmsMessageNotification(Context context, String tagName, boolean isCts, AlertType priority, boolean updateCount, String msg, String msgGlobalId, PttContentType pttContentType) {
        if (FeatureFlags.isNotificationSuppressed()) {
            return;
        }
        // The count rises before the tone check, as in showPtxMessageNotification, but turning off
        // the tone here does not touch alertsEnabled.
        if (updateCount) {
            unreadMessageCount++;
        }
        try {
            if (!SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT)) {
                PocLogger.log("AppNotificationMgr", "Not Showning GCM notification. Alert settings is disabled");
                return;
            }
            PocLogger.log("AppNotificationMgr", "---- showPTXNotification ---- telUri -------Tag-NAME(:" + tagName + ") isSpecialMessage:" + isCts);
            // Request code for non-special messages; the clock is truncated to int before dividing
            int notificationId = (int) System.currentTimeMillis() / 1000;
            Intent intent = new Intent(PlatformApiDelegator.getInstance().getContext(), StartupActivity.class);
            // msgGlobalId becomes thread_id only when thread extras are enabled.
            putNotificationExtras(intent, "ptx_notify_req", msgGlobalId);
            NotificationCompat.Builder notificationBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = new NotificationCompat.Builder(context, "HeadsUp");
            } else {
                notificationBuilder = new NotificationCompat.Builder(context);
            }
            notificationBuilder.setContentTitle(tagName);
            notificationBuilder.setContentText(msg);
            PendingIntent resultPendingIntent;
            // Special messages share request code 0 with the other StartupActivity content
            // intents, so their extras follow the newest caller; other messages use the per-second
            // code computed above. Both branches attach the delete broadcast for a non-count
            // notification, which uses request code 0 in getPtxCountPendingIntent.
            if (isCts) {
                resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setStyle(new BigTextStyle().bigText(msg)).setContentText(msg).build();
                notificationBuilder.setDeleteIntent(getPtxCountPendingIntent(context, isCts, false));
            } else {
                // Example: two messages one second apart get request codes differing by one and
                // keep separate extras. Two messages in the same second share a code, so the
                // second's extras replace the first's.
                resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setStyle(new BigTextStyle().bigText(msg)).setContentText(msg).setContentTitle(tagName).build();
                notificationBuilder.setDeleteIntent(getPtxCountPendingIntent(context, isCts, false));
            }
            notificationBuilder.setVibrate(new long[0]);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setLights(-16776961, 100, 3000);
            notificationBuilder.setContentIntent(resultPendingIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            Notification notification = null;
            if (FeatureFlags.isStubUtilEnabled()) {
                try {
                    Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                    if (stubUtilHandle != null) {
                        PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getPtxMessageType());
                        notification = AlertUtils.buildNotification(stubUtilHandle, notificationBuilder, AlertUtils.presenceToString(AlertUtils.getPtxMessageType()));
                    } else {
                        PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                notificationBuilder.setSmallIcon(smallIconResId);
                notification = notificationBuilder.build();
            }
            if (isCts) {
                // Tag and id are both the PTX id, the same pair that updatePtxMsgCountNotification
                // posts and that clearPtxCountNotification and clearAllPtxNotifications with the
                // special flag cancel, so special messages keep one entry.
                notificationManager.notify(String.valueOf(AlertUtils.getPtxNotificationId()), AlertUtils.getPtxNotificationId(), notification);
                AlertUtils.setNotificationIdAndTag("" + AlertUtils.getPtxNotificationId(), unreadMessageCount);
            } else {
                // Example: a message on the 7th at 14:30:15.250 with count 3 gets tag
                // "07-143015.250" and id 3, so each message stays as a separate entry. The pair is
                // handed to AlertUtils.setNotificationIdAndTag.
                String msgIdTag = new SimpleDateFormat("dd-HHmmss.SSS").format(new Date());
                notificationManager.notify(msgIdTag, unreadMessageCount, notification);
                PocLogger.log("AppNotificationMgr", " showPTXNotification Msg ID tag : " + msgIdTag);
                AlertUtils.setNotificationIdAndTag(msgIdTag, unreadMessageCount);
            }
            if (isNotificationAllowed() && !AlertUtils.isEmrgState()) {
                PlatformApiDelegator.getInstance().vibrateFor(1000);
            }
            if (!isActiveCallState() && SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) && !AlertUtils.isEmrgState()) {
                PlatformApiDelegator.getInstance().playToneWithoutVibration(AlertUtils.getDelayMillis());
            }
            acquireWakeLockIfScreenOff(context);
        } catch (Exception ex3) {
            PocLogger.logError("AppNotificationMgr", "Error in showSmsNotification(): " + ex3.getMessage());
        }
    }

    /**
     * Posts the self-presence status under id 34 after cancelling id 38, the id
     * showPresenceNotificationForApi18 uses, so after either call at most one of the two status
     * entries remains. selfPresence must not be null, because the log line below reads it before
     * any try block.
     */
    public static void showSelfPresenceNotification(Context context, PresenceState selfPresence, boolean isUserInitated) {
        String heading;
        String contentText;
        PocLogger.log("AppNotificationMgr", "------Setting Self Presence onSelfPresenceChanged to " + selfPresence.toString() + "isUserInitited is:" + isUserInitated);
        if (!FeatureFlags.isNotificationSuppressed()) {
            // Only logs whether the user allows notifications; the result never changes what is
            // posted.
            if (notificationManagerCompat != null) {
                try {
                    PocLogger.log("AppNotificationMgr", "notificationManagerCompat.areNotificationsEnabled(): " + notificationManagerCompat.areNotificationsEnabled());
                } catch (Exception ex) {
                    PocLogger.log("AppNotificationMgr", "notificationManagerCompat.areNotificationsEnabled() Exception: " + ex.getMessage());
                }
            }
            try {
                notificationManager.cancel(38);
                PendingIntent resultPendingIntent;
                int smallIconResId2;
                // Each branch picks the icon, using the vector variant when
                // AlertUtils.isSelfPresenceDndVector is set, plus the text and an ACTION_MAIN
                // intent to StartupActivity. Every state other than available and DND falls to the
                // offline branch.
                switch (selfPresence) {
                    case ENUM_PRESENCE_AVAILABLE: {
                        smallIconResId2 = AlertUtils.isSelfPresenceDndVector() ? PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_available_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName()) : PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_available", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
                        heading = context.getString(R.string.str_presence_available);
                        contentText = context.getString(R.string.str_presence_available);
                        Intent resultIntent = new Intent(context, StartupActivity.class);
                        resultIntent.setAction(Intent.ACTION_MAIN);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    }
                    case ENUM_PRESENCE_DND: {
                        smallIconResId2 = AlertUtils.isSelfPresenceDndVector() ? PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_dnd_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName()) : PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_dnd", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
                        heading = context.getString(R.string.str_notif_presence_busy);
                        contentText = context.getString(R.string.str_notif_presence_busy);
                        Intent resultIntent2 = new Intent(context, StartupActivity.class);
                        resultIntent2.setAction(Intent.ACTION_MAIN);
                        resultIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, resultIntent2, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, resultIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    }
                    default: {
                        smallIconResId2 = AlertUtils.isSelfPresenceDndVector() ? PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_offline_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName()) : PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_offline", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
                        PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        boolean isAppWhitelisted = false;
                        if (mgr != null) {
                            // Reports whether the app is exempt from battery optimisation; mgr is
                            // checked because getSystemService can return null, in which case the
                            // app counts as not exempt.
                            isAppWhitelisted = mgr.isIgnoringBatteryOptimizations(context.getPackageName());
                        }
                        PocLogger.log("AppNotificationMgr", "------isAppWhitelisted: " + isAppWhitelisted);
                        boolean isblockingPermsEnabled = LifecyclePlugin.Instance.getInstance().isActive();
                        PocLogger.log("AppNotificationMgr", "------isblockingPermsEnabled: " + isblockingPermsEnabled);
                        // The plain offline text is used only when the app is exempt and the
                        // lifecycle plugin is active, or when AlertUtils.getModel() contains
                        // AlertUtils.getPresenceKey(). Otherwise the text asks the user to touch
                        // to show the app. Example: exempt but plugin inactive, without the key,
                        // gives the touch prompt.
                        if ((isAppWhitelisted && isblockingPermsEnabled) || AlertUtils.getModel().contains(AlertUtils.getPresenceKey())) {
                            heading = context.getString(R.string.str_presence_offline);
                            contentText = context.getString(R.string.str_presence_offline);
                        } else {
                            heading = context.getString(R.string.str_att_need_touch_shw_app);
                            contentText = context.getString(R.string.str_att_need_touch_shw_app);
                        }
                        Intent resultIntent3 = new Intent(context, StartupActivity.class);
                        resultIntent3.setAction(Intent.ACTION_MAIN);
                        resultIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, resultIntent3, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, resultIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    }
                }
                PocLogger.log("AppNotificationMgr", "------IS_EULA_CHANGED: " + SdkFacade.isEulaChanged());
                // A changed EULA replaces the text chosen above for every state, while the state's
                // icon stays.
                if (SdkFacade.isEulaChanged()) {
                    heading = context.getString(R.string.str_att_need_touch_shw_app);
                    contentText = context.getString(R.string.str_att_need_touch_shw_app);
                }
                String heading2 = heading;
                long when = System.currentTimeMillis();
                // The fixed dialog title becomes the title, and the state text appears both as
                // content text and as sub-text.
                String contentTitle = context.getString(R.string.str_presence_dlg_title);
                // On API 26+ this uses the low-importance presence channel, so the status entry
                // shows without sound or heads-up.
                NotificationCompat.Builder notifyBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, getPresenceChannelId()) : new NotificationCompat.Builder(context);
                // Grouped under "presNotifyGrp", the same group showPresenceNotificationForApi18
                // uses.
                notifyBuilder.setGroup("presNotifyGrp");
                notifyBuilder.setSubText(contentText);
                notifyBuilder.setContentText(heading2);
                notifyBuilder.setContentTitle(contentTitle);
                notifyBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                notifyBuilder.setWhen(when);
                notifyBuilder.setContentIntent(resultPendingIntent);
                // Available and DND entries can't be swiped away. Offline is dismissible only when
                // the user chose it. Any other state keeps the builder default, which is not
                // ongoing.
                if (selfPresence == PresenceState.ENUM_PRESENCE_AVAILABLE || selfPresence == PresenceState.ENUM_PRESENCE_DND) {
                    notifyBuilder.setOngoing(true);
                } else if (selfPresence == PresenceState.ENUM_PRESENCE_OFFLINE && isUserInitated) {
                    notifyBuilder.setOngoing(false);
                } else if (selfPresence == PresenceState.ENUM_PRESENCE_OFFLINE && !isUserInitated) {
                    notifyBuilder.setOngoing(true);
                }
                Notification notification = null;
                // The stub path takes its icon type from
                // AlertUtils.getPresenceVectorType(selfPresence); otherwise smallIconResId2,
                // chosen above, is set.
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getPresenceVectorType(selfPresence));
                            notification = AlertUtils.buildNotification(stubUtilHandle, notifyBuilder, AlertUtils.presenceToString(AlertUtils.getPresenceVectorType(selfPresence)));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    notifyBuilder.setSmallIcon(smallIconResId2);
                    notification = notifyBuilder.build();
                }
                // With the presence notification disabled by flag, id 38 is still cancelled above
                // and the plugin still receives the presence below.
                if (!FeatureFlags.isPresenceNotificationDisabled()) {
                    notificationManager.notify(34, notification);
                }
                // The plugin gets the actual presence here, while the alert methods in this class
                // pass null to setPresence.
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence(selfPresence);
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Shows the same status notification as showSelfPresenceNotification with the ids swapped: it
     * cancels 34 and posts under 38. It has no changed-EULA override, and the stub icon type comes
     * from AlertUtils.getPresenceForState. selfPresence must not be null, because the first log
     * line reads it.
     */
    public static void showPresenceNotificationForApi18(Context context, PresenceState selfPresence, boolean isUserInitated) {
        String heading;
        String contentText;
        PocLogger.log("AppNotificationMgr", "------showPresenceNotificationForAPI18:Setting Self Presence onSelfPresenceChanged to " + selfPresence.toString());
        PocLogger.log("AppNotificationMgr", "------showPresenceNotificationForAPI18:IsUserInitited " + isUserInitated);
        if (!FeatureFlags.isNotificationSuppressed()) {
            if (notificationManagerCompat != null) {
                try {
                    PocLogger.log("AppNotificationMgr", "notificationManagerCompat.areNotificationsEnabled(): " + notificationManagerCompat.areNotificationsEnabled());
                } catch (Exception ex) {
                    PocLogger.log("AppNotificationMgr", "notificationManagerCompat.areNotificationsEnabled() Exception: " + ex.getMessage());
                }
            }
            try {
                notificationManager.cancel(34);
                PendingIntent resultPendingIntent;
                int smallIconResId2;
                // Same three-way split as the switch in showSelfPresenceNotification: any state
                // that is neither available nor DND takes the offline branch with its battery and
                // plugin checks.
                if (selfPresence == PresenceState.ENUM_PRESENCE_AVAILABLE) {
                    smallIconResId2 = AlertUtils.isSelfPresenceDndVector() ? PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_available_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName()) : PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_available", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
                    heading = context.getString(R.string.str_presence_available);
                    contentText = context.getString(R.string.str_presence_available);
                    Intent resultIntent = new Intent(context, StartupActivity.class);
                    resultIntent.setAction(Intent.ACTION_MAIN);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                } else if (selfPresence == PresenceState.ENUM_PRESENCE_DND) {
                    smallIconResId2 = AlertUtils.isSelfPresenceDndVector() ? PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_dnd_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName()) : PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_dnd", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
                    heading = context.getString(R.string.str_notif_presence_busy);
                    contentText = context.getString(R.string.str_notif_presence_busy);
                    Intent resultIntent2 = new Intent(context, StartupActivity.class);
                    resultIntent2.setAction(Intent.ACTION_MAIN);
                    resultIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, resultIntent2, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, resultIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    smallIconResId2 = AlertUtils.isSelfPresenceDndVector() ? PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_offline_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName()) : PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("self_presence_offline", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
                    PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    boolean isAppWhitelisted = false;
                    if (mgr != null) {
                        isAppWhitelisted = mgr.isIgnoringBatteryOptimizations(context.getPackageName());
                    }
                    PocLogger.log("AppNotificationMgr", "------isAppWhitelisted: " + isAppWhitelisted);
                    boolean isblockingPermsEnabled = LifecyclePlugin.Instance.getInstance().isActive();
                    PocLogger.log("AppNotificationMgr", "------isblockingPermsEnabled: " + isblockingPermsEnabled);
                    // Same rule as the other method: exempt with the plugin active, or the model
                    // containing the presence key, gives the plain offline text; anything else
                    // gives the touch prompt.
                    if ((isAppWhitelisted && isblockingPermsEnabled) || AlertUtils.getModel().contains(AlertUtils.getPresenceKey())) {
                        heading = context.getString(R.string.str_presence_offline);
                        contentText = context.getString(R.string.str_presence_offline);
                    } else {
                        heading = context.getString(R.string.str_att_need_touch_shw_app);
                        contentText = context.getString(R.string.str_att_need_touch_shw_app);
                    }
                    Intent resultIntent3 = new Intent(context, StartupActivity.class);
                    resultIntent3.setAction(Intent.ACTION_MAIN);
                    resultIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, resultIntent3, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, resultIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                String heading2 = heading;
                long when = System.currentTimeMillis();
                String contentTitle = context.getString(R.string.str_presence_dlg_title);
                NotificationCompat.Builder notifyBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, getPresenceChannelId()) : new NotificationCompat.Builder(context);
                notifyBuilder.setGroup("presNotifyGrp");
                notifyBuilder.setSubText(contentText);
                notifyBuilder.setContentText(heading2);
                notifyBuilder.setContentTitle(contentTitle);
                notifyBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                notifyBuilder.setWhen(when);
                notifyBuilder.setContentIntent(resultPendingIntent);
                if (selfPresence == PresenceState.ENUM_PRESENCE_AVAILABLE || selfPresence == PresenceState.ENUM_PRESENCE_DND) {
                    notifyBuilder.setOngoing(true);
                } else if (selfPresence == PresenceState.ENUM_PRESENCE_OFFLINE && isUserInitated) {
                    notifyBuilder.setOngoing(false);
                } else if (selfPresence == PresenceState.ENUM_PRESENCE_OFFLINE && !isUserInitated) {
                    notifyBuilder.setOngoing(true);
                }
                Notification notification = null;
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getPresenceForState(selfPresence));
                            notification = AlertUtils.buildNotification(stubUtilHandle, notifyBuilder, AlertUtils.presenceToString(AlertUtils.getPresenceForState(selfPresence)));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    notifyBuilder.setSmallIcon(smallIconResId2);
                    notification = notifyBuilder.build();
                }
                if (!FeatureFlags.isPresenceNotificationDisabled()) {
                    // Id 38 is what showSelfPresenceNotification cancels before posting its own
                    // entry under 34.
                    notificationManager.notify(38, notification);
                }
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence(selfPresence);
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Posts a generic message notification whose tap opens the system messaging app. It fetches
     * its own NotificationManager from context, so the static manager isn't needed, but on API 26+
     * it still posts to the presence channel that initNotificationChannels creates.
     */
    @SuppressLint("WrongConstant")
    public static void showMmsNotification(Context context, String title, String msg) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            try {
                NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Only one MMS entry exists at a time: the earlier one is cancelled and the new
                // one posted under the same id.
                notificationManager2.cancel(AlertUtils.getMmsNotificationId());
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // ACTION_MAIN with the vnd.android-dir/mms-sms type resolves to the device's
                // messaging app, not to StartupActivity.
                intent.setType("vnd.android-dir/mms-sms");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent resultPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Immutable from API 31 and no flags before, unlike the mutable update-current
                    // intents elsewhere in this class; this intent carries no extras to update.
                    resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                }
                NotificationCompat.Builder notifyBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notifyBuilder = new NotificationCompat.Builder(context, getPresenceChannelId());
                } else {
                    notifyBuilder = new NotificationCompat.Builder(context);
                }
                notifyBuilder.setContentText(msg);
                notifyBuilder.setContentTitle(title);
                notifyBuilder.setWhen(System.currentTimeMillis());
                notifyBuilder.setSubText(msg);
                notifyBuilder.setAutoCancel(true);
                // DEFAULT_ALL asks for the default sound, vibration and lights before API 26; from
                // then on the presence channel's low importance decides, which means no sound.
                notifyBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                notifyBuilder.setContentIntent(resultPendingIntent);
                notifyBuilder.setStyle(new BigTextStyle().bigText(msg));
                Notification notification = null;
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getAlertSms());
                            notification = AlertUtils.buildNotification(stubUtilHandle, notifyBuilder, AlertUtils.presenceToString(AlertUtils.getAlertSms()));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The non-stub path uses the platform email icon instead of smallIconResId.
                    notifyBuilder.setSmallIcon(android.R.drawable.ic_dialog_email);
                    notification = notifyBuilder.build();
                }
                notificationManager2.notify(AlertUtils.getMmsNotificationId(), notification);
            } catch (Exception ex) {
                PocLogger.logError("AppNotificationMgr", "Error in showSmsNotification(): " + ex.getMessage());
            }
        }
    }

    /**
     * Replaces the per-message PTX entries with one count entry whose number comes from
     * SdkFacade's unread PTX count, not from unreadMessageCount. The method does nothing when the
     * message-alert tone is off.
     */
    public static void updatePtxMsgCountNotification(Context context) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            try {
                if (!SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT)) {
                    PocLogger.log("AppNotificationMgr", "Not Showning updatePtxMsgCountNotification. Alert settings is disabled");
                    return;
                }
                // Clears the per-message and geofence entries through the non-special path of
                // clearAllPtxNotifications, then the untagged summary, so only the tagged count
                // entry posted below remains.
                clearAllPtxNotifications(context, false);
                notificationManager.cancel(AlertUtils.getPtxNotificationId());
                PocLogger.log("AppNotificationMgr", "---- updatePtxMsgCountNotification ----");
                Intent intent = new Intent(PlatformApiDelegator.getInstance().getContext(), StartupActivity.class);
                // An empty thread_id is stored, since the entry names no single thread.
                putNotificationExtras(intent, "ptx_notify_req", "");
                NotificationCompat.Builder notifyBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notifyBuilder = new NotificationCompat.Builder(context, "HeadsUp");
                } else {
                    notifyBuilder = new NotificationCompat.Builder(context);
                }
                // Example: with 5 unread in SdkFacade, the multiple-message string receives 5,
                // passed as a Long to the format.
                String contentText = context.getString(R.string.str_ptx_multiple_msgs, Long.valueOf(SdkFacade.getInstance().getUnreadPtxCount()));
                notifyBuilder.setContentText(contentText);
                PendingIntent resultPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                notifyBuilder.setStyle(new BigTextStyle().bigText(contentText)).setContentText(contentText).build();
                // The delete broadcast is flagged as special and as a count with request code 1,
                // so it stays apart from the code-0 intent attached by showSmsMessageNotification.
                notifyBuilder.setDeleteIntent(getPtxCountPendingIntent(context, true, true));
                notifyBuilder.setVibrate(new long[0]);
                notifyBuilder.setAutoCancel(true);
                notifyBuilder.setLights(-16776961, 100, 3000);
                notifyBuilder.setContentIntent(resultPendingIntent);
                notifyBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                // This method always sets smallIconResId and never takes the stub build path.
                notifyBuilder.setSmallIcon(smallIconResId);
                Notification notification = notifyBuilder.build();
                // Tag and id are both the PTX id, the pair clearPtxCountNotification cancels; the
                // untagged summary under the same id is a separate entry.
                notificationManager.notify(String.valueOf(AlertUtils.getPtxNotificationId()), AlertUtils.getPtxNotificationId(), notification);
                if (isNotificationAllowed() && !AlertUtils.isEmrgState()) {
                    PlatformApiDelegator.getInstance().vibrateFor(1000);
                }
                if (!isActiveCallState() && SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) && !AlertUtils.isEmrgState()) {
                    PlatformApiDelegator.getInstance().playToneWithoutVibration(AlertUtils.getDelayMillis());
                }
                acquireWakeLockIfScreenOff(context);
            } catch (Exception ex) {
                PocLogger.logError("AppNotificationMgr", "Error in showSmsNotification(): " + ex.getMessage());
            }
        }
    }

    /**
     * Cancels an untagged notification by id through a fresh system-service lookup, so it works
     * before initNotificationChannels. Entries posted with a tag under the same id are not
     * affected.
     */
    public static void clearNotification(int notificationType) {
        try {
            PocLogger.log("AppNotificationMgr", "---ClearNotification()---" + notificationType);
            ((NotificationManager) PlatformApiDelegator.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationType);
        } catch (Exception ex) {
            PocLogger.log("AppNotificationMgr", "--Exception while ClearNotification()---");
        }
    }

    /**
     * Turns the screen on for a moment when it is off, unless notifications are suppressed or an
     * emergency of one's own is declared. A new lock is made on each call and acquired with a 100
     * ms timeout, so it releases itself without a release call.
     */
    public static void acquireWakeLockIfScreenOff(Context context) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            PowerManager powerMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (AlertUtils.isEmrgState()) {
                PocLogger.log("AppNotificationMgr", "Self Emergency is declared. So do not acquire wake lock...");
                return;
            }
            if (powerMgr != null) {
                // isInteractive is false when the screen is off, which is the only case that takes
                // the lock.
                boolean isScreenOn = powerMgr.isInteractive();
                PocLogger.log("screen on.................................", "" + isScreenOn);
                if (!isScreenOn) {
                    // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP switches the screen on
                    // when acquired, instead of only keeping an already-lit screen on.
                    PowerManager.WakeLock lock = powerMgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "pttApp:com.evdaro.sdcplus.AppNotificationMgr");
                    if (lock != null && !lock.isHeld()) {
                        lock.acquire(100L);
                    }
                }
            }
        }
    }

    /**
     * Cancels every notification this app has posted, tagged or not, and clears the plugin's alert
     * history when the plugin is active. It uses the static manager, so a call before
     * initNotificationChannels throws, and the exception is caught and printed.
     */
    public static void clearAllNotifications(Context context) {
        try {
            PocLogger.log("AppNotificationMgr", "--- clearAllNotifications which are showing in notification bar");
            notificationManager.cancelAll();
            if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                AlertUtils.clearHistoryList();
                AlertUtils.dismissNotification();
            }
            if (FeatureFlags.isExternalDeviceMode()) {
                notificationManager.cancel(39);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Has two modes. Special clears only the tagged PTX count entry. Otherwise
     * AlertUtils.cancelNotifications runs, each geofence tag in ptxNotificationTags is cancelled
     * under the geofence id, and both the tag list and AlertUtils' notification holders are
     * emptied. A null context does nothing.
     */
    public static void clearAllPtxNotifications(Context context, boolean isSpecialMessage) {
        if (context != null) {
            try {
                NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (isSpecialMessage) {
                    notificationMgr.cancel(String.valueOf(AlertUtils.getPtxNotificationId()), AlertUtils.getPtxNotificationId());
                } else {
                    AlertUtils.cancelNotifications(notificationMgr);
                    // A tag recorded twice is cancelled twice; the second cancel has no further
                    // effect.
                    for (String tag : ptxNotificationTags) {
                        PocLogger.log("AppNotificationMgr", " clearAllPtxNotifications Msg ID tag : Tag-NAME:(" + tag + ")");
                        notificationMgr.cancel(tag, AlertUtils.getGeoFenceNotificationId());
                    }
                    // Emptied only after every tag was cancelled, so the next clear starts from
                    // tags posted since.
                    ptxNotificationTags.clear();
                    PocLogger.log("AppNotificationMgr", "CCFGeneralUtilAccessor.getVectorNotificationCountHolders().size before clearing: " + AlertUtils.getNotificationHolders().size());
                    AlertUtils.getNotificationHolders().clear();
                    PocLogger.log("AppNotificationMgr", "CCFGeneralUtilAccessor.getVectorNotificationCountHolders().size after clearing: " + AlertUtils.getNotificationHolders().size());
                    if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                        // With the plugin active, its callback is asked to cancel its own
                        // notification numbered 2.
                        LifecyclePlugin.Instance.getInstance().getPluginCallback().cancelNotification(2);
                    }
                }
                PocLogger.log("AppNotificationMgr", "---- clearAllPtxNotifications ---- Cleared -------");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Removes the instant-alert and missed-call entry, id 35 from showIpaNotification. While
     * SdkFacade reports an active emergency, it also removes the emergency entry, id 36 from
     * showEmergencyNotification. The plugin's presence is then reset to null.
     */
    public static void clearCallAlertNotification(Context context) {
        try {
            if (context != null) {
                NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationMgr.cancel(35);
                if (SdkFacade.getInstance().isEmergencyActive()) {
                    notificationMgr.cancel(36);
                }
                PocLogger.log("AppNotificationMgr", "---- clearCallAlertNotification ---- Cleared -------");
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence((PresenceState) null);
                }
            } else {
                PocLogger.log("AppNotificationMgr", "--- clearCallAlertNotification --- Context is null ---");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needed because showIncomingCallNotification posts its entry as ongoing and without
     * auto-cancel, so the user cannot swipe it away or clear it by tapping.
     */
    public static void clearIncomingCallAlertNotification(Context context) {
        PocLogger.log("AppNotificationMgr", "clearIncomingCallAlertNotification");
        try {
            if (context != null) {
                NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationMgr != null) {
                    // The id is owned by PttCallService and matches the one
                    // showIncomingCallNotification posts under.
                    notificationMgr.cancel(PttCallService.notificationId);
                }
            } else {
                PocLogger.log("AppNotificationMgr", "--- clearIncomingCallAlertNotification --- Context is null ---");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancels the tagged count entry, whose tag and id are both the PTX id, and resets SdkFacade's
     * PTX count; the untagged summary under the same id stays.
     */
    public static void clearPtxCountNotification(Context context) {
        try {
            if (context != null) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(String.valueOf(AlertUtils.getPtxNotificationId()), AlertUtils.getPtxNotificationId());
                SdkFacade.getInstance().resetPtxCount();
                PocLogger.log("AppNotificationMgr", "---- clearPTXCountNotification ---- Cleared -------");
                return;
            }
            PocLogger.log("AppNotificationMgr", "--- clearPTXCountNotification --- Context is null ---");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counterpart for the untagged summary posted by showPtxMessageNotification and
     * showPtxMsgNotification: it cancels that entry and sets unreadMessageCount back to zero.
     */
    public static void clearPtxNotification(Context context) {
        try {
            if (context != null) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(AlertUtils.getPtxNotificationId());
                unreadMessageCount = 0;
                PocLogger.log("AppNotificationMgr", "---- clearPTXNotification ---- Cleared -------");
                return;
            }
            PocLogger.log("AppNotificationMgr", "--- clearPTXNotification --- Context is null ---");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the delete intent for count and SMS notifications. Count notifications use their own
     * request code, so they keep a separate PendingIntent from SMS notifications. Within each,
     * FLAG_UPDATE_CURRENT lets the last caller's extras win.
     */
    public static PendingIntent getPtxCountPendingIntent(Context context, boolean isSpecialMessage, boolean isCountNotification) {
        // No component is set, so the broadcast is implicit and reaches whichever receivers
        // registered for the PTX action name, with both flags as extras.
        Intent intent = new Intent();
        intent.setAction(AlertUtils.getPtxActionName());
        intent.putExtra("isSpecialMsg", isSpecialMessage);
        intent.putExtra("ptx_count_ntfn", isCountNotification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Immutable on API 31+, so the two extras are fixed when the PendingIntent is made or
            // updated. Example: the count entry uses code 1 with isSpecialMsg true, while a plain
            // SMS uses code 0 with its own isCts value.
            return PendingIntent.getBroadcast(PlatformApiDelegator.getInstance().getContext(), isCountNotification ? 1 : 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getBroadcast(PlatformApiDelegator.getInstance().getContext(), isCountNotification ? 1 : 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Must run before the methods that use the static manager. It recomputes smallIconResId,
     * preferring the vector drawable when AlertUtils.isSelfPresenceDndVector is set. It then
     * fetches the NotificationManager, creates the two channels on API 26+ and caches the compat
     * manager.
     */
    public static void initNotificationChannels() {
        smallIconResId = PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("presence_sb_pending", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
        if (AlertUtils.isSelfPresenceDndVector()) {
            smallIconResId = PlatformApiDelegator.getInstance().getContext().getResources().getIdentifier("presence_sb_pending_vector", "drawable", PlatformApiDelegator.getInstance().getContext().getPackageName());
        }
        notificationManager = (NotificationManager) PlatformApiDelegator.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Removes any channel with the id "default" before the app's own channels are created;
            // deleting a channel that doesn't exist has no effect.
            notificationManager.deleteNotificationChannel("default");
            // Low importance: presence and MMS entries show without sound or heads-up. They are
            // visible in full on the lock screen and put no badge on the launcher icon.
            presenceChannel = new NotificationChannel(getPresenceChannelId(), "Primary Channel", NotificationManager.IMPORTANCE_LOW);
            presenceChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            presenceChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(presenceChannel);
            // High importance lets HeadsUp notifications pop up. Channel sound is turned off,
            // so alerts here are silent unless set per notification. Once a channel exists, the
            // system ignores later changes to its importance or sound.
            NotificationChannel channel2 = new NotificationChannel("HeadsUp", "Primary Channel_2", NotificationManager.IMPORTANCE_HIGH);
            channel2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel2.setSound(null, null);
            notificationManager.createNotificationChannel(channel2);
        }
        notificationManagerCompat = NotificationManagerCompat.from(PlatformApiDelegator.getInstance().getContext());
        if (notificationManagerCompat != null) {
            try {
                PocLogger.log("AppNotificationMgr", "notificationManagerCompat.areNotificationsEnabled(): " + notificationManagerCompat.areNotificationsEnabled());
            } catch (Exception ex) {
                PocLogger.log("AppNotificationMgr", "notificationManagerCompat.areNotificationsEnabled() Exception: " + ex.getMessage());
            }
        }
    }

    /**
     * Returns true when any of these holds: a call in progress that is not on hold, an incoming
     * call ringing, a video call, PTX audio or video recording, or media playing. It blocks the
     * message tones in this class. Example: a held call with nothing else active gives false, so
     * the tone plays.
     */
    public static boolean isActiveCallState() {
        PocLogger.log("AppNotificationMgr", "PTX_VIDEO_RECORDING_STARTED " + SdkFacade.isPtxVideoRecordingStarted());
        if ((SdkFacade.getInstance().isCallInProgress() && !SdkFacade.isCallOnHold()) || SdkFacade.getInstance().isIncomingCallRinging() || SdkFacade.getInstance().isVideoCallInProgress() || SdkFacade.isPtxAudioRecordingStarted() || SdkFacade.isPtxVideoRecordingStarted() || SdkFacade.getInstance().isMediaPlaying()) {
            PocLogger.log("AppNotificationMgr", "isActiveCallState true");
            return true;
        }
        PocLogger.log("AppNotificationMgr", "isActiveCallState false");
        return false;
    }

    /**
     * Prepares a StartupActivity intent for a notification tap: ACTION_MAIN, the new-task and
     * clear-top flags, and the value 10 under AlertUtils.getExtraKey(). The type and tel value are
     * kept as "type" and "thread_id" only when thread extras are enabled. Under suppression the
     * intent is left untouched.
     */
    public static void putNotificationExtras(Intent intent, String notificationType, String tel) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (FeatureFlags.isThreadExtrasEnabled()) {
                Bundle extra = new Bundle();
                extra.putInt(AlertUtils.getExtraKey(), 10);
                extra.putString("thread_id", tel);
                extra.putString("type", notificationType);
                // putExtras merges the bundle into the intent's existing extras instead of
                // replacing them.
                intent.putExtras(extra);
                return;
            }
            intent.putExtra(AlertUtils.getExtraKey(), 10);
        }
    }

    /**
     * Posts the login-expired notice under id 37, which disappears after 25 s. On API 26+ that
     * happens through setTimeoutAfter; before that, removeRteRunnable runs on the main handler.
     * The previous notice is cancelled first.
     */
    public static void showRefreshTokenExpiredNotification(Context context) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            PocLogger.log("AppNotificationMgr", "------refreshTokenExpiredNotification()  ");
            try {
                notificationManager.cancel(37);
                String contentText = context.getString(R.string.ptt_login_time_expired);
                System.currentTimeMillis();
                Intent intentSplash = new Intent(context, StartupActivity.class);
                intentSplash.setAction(Intent.ACTION_MAIN);
                intentSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder notificationBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, "HeadsUp").setTimeoutAfter(25000L) : new NotificationCompat.Builder(context);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // No channel timeout before API 26, so remove the notification manually
                    Handler handler = mainHandler;
                    Runnable runnable = removeRteRunnable;
                    // Removing first leaves only one pending removal, so the 25 s count restarts
                    // with each call.
                    handler.removeCallbacks(runnable);
                    mainHandler.postDelayed(runnable, 25000L);
                }
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText(contentText);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setStyle(new BigTextStyle().bigText(contentText));
                // Silent mode means the feature is supported and the background call mode setting
                // is on.
                boolean isSilentMode = FeatureFlags.isSilentModeSupported() && SettingsDelegator.getInstance().isBackgroundCallMode();
                // The condition reduces to wake-screen enabled or silent mode off. Example:
                // wake-screen off with silent mode on gives no default lights here and no wake
                // lock below.
                if (SdkFacade.isWakeScreenEnabled() || (!isSilentMode && !SdkFacade.isWakeScreenEnabled())) {
                    notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                }
                notificationBuilder.setSortKey("");
                notificationBuilder.setContentIntent(pendIntent);
                Notification notifcation = null;
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getAlertAbd());
                            notifcation = AlertUtils.buildNotification(stubUtilHandle, notificationBuilder, AlertUtils.presenceToString(AlertUtils.getOfflinePresence()));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    notificationBuilder.setSmallIcon(R.drawable.self_presence_offline);
                    notifcation = notificationBuilder.build();
                }
                notificationManager.notify(37, notifcation);
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence((PresenceState) null);
                }
                // Skipped only when external device mode is on and wake locks are disabled;
                // otherwise the same light condition decides. The lock is held for 20 s and its
                // timeout releases it.
                if (!FeatureFlags.isExternalDeviceMode() || !SdkFacade.isWakeLockDisabled()) {
                    if (SdkFacade.isWakeScreenEnabled() || (!isSilentMode && !SdkFacade.isWakeScreenEnabled())) {
                        PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "pttApp:com.evdaro.sdcplus.AppNotificationMgr");
                        if (!wakeLock.isHeld()) {
                            wakeLock.acquire(20000L);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Schedules a cancel of an untagged id after delayMillis on the calling thread's Looper. new
     * Handler() throws when that thread has no Looper; the catch logs it and nothing is scheduled.
     * A cancel for an entry already gone has no effect.
     */
    public static void removeNotificationAfterDelay(int notificationId, long delayMillis) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((NotificationManager) PlatformApiDelegator.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
                }
            }, delayMillis);
        } catch (Exception ex) {
            PocLogger.logError("AppNotificationMgr", "Error in removeNotification: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    public static boolean isNotificationAllowed() {
        return (!SdkFacade.getInstance().isCallInProgress() || SdkFacade.isCallOnHold()) && !SdkFacade.getInstance().isVideoCallInProgress() && !SdkFacade.isPtxAudioRecordingStarted() && SdkFacade.getInstance().isVibrateEnabled() && !SdkFacade.isPtxVideoRecordingStarted() && !SdkFacade.getInstance().isMediaPlaying();
    }

    /**
     * Posts the ABD alert from a JSON object with "title" and "content_text", under
     * AlertUtils.getAbdgNotificationId().
     */
    public static void showAbdgNotification(JSONObject abdgJObject) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            JSONArray dataJArr = new JSONArray();
            dataJArr.put(abdgJObject);
            // The object is wrapped in an array only for the sanitised log line, which runs before
            // the null check below.
            PocLogger.log("AppNotificationMgr", "showAbdgNotification: " + JsonSanitizer.toLogString(dataJArr));
            try {
                if (abdgJObject == null) {
                    PocLogger.log("AppNotificationMgr", " abdgJObject null ");
                    return;
                }
                // org.json's getString throws JSONException when a key is missing; the catch logs
                // it and nothing is posted.
                String title = abdgJObject.getString("title");
                String contentText = abdgJObject.getString("content_text");
                if (title == null || contentText == null) {
                    PocLogger.log("AppNotificationMgr", " abdgJObject title  or contentText null");
                    return;
                }
                NotificationManager notificationManager2 = (NotificationManager) PlatformApiDelegator.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                UUID.randomUUID().toString();
                NotificationCompat.Builder notifyBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(PlatformApiDelegator.getInstance().getContext(), "HeadsUp") : new NotificationCompat.Builder(PlatformApiDelegator.getInstance().getContext());
                long when = System.currentTimeMillis();
                notifyBuilder.setWhen(when);
                notifyBuilder.setContentTitle(title);
                notifyBuilder.setContentText(contentText);
                notifyBuilder.setAutoCancel(true);
                notifyBuilder.setVibrate(new long[0]);
                notifyBuilder.setLights(-16776961, 100, 3000);
                notifyBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                Context context = PlatformApiDelegator.getInstance().getContext();
                Intent intent = new Intent(context, StartupActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyBuilder.setContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = null;
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getAlertAbd());
                            notification = AlertUtils.buildNotification(stubUtilHandle, notifyBuilder, AlertUtils.presenceToString(AlertUtils.getAlertAbd()));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    notifyBuilder.setSmallIcon(smallIconResId);
                    notification = notifyBuilder.build();
                }
                // Posted untagged under the ABD id, so a new alert replaces the previous one.
                notificationManager.notify(AlertUtils.getAbdgNotificationId(), notification);
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence((PresenceState) null);
                    // With the plugin active, the content text is also passed on through
                    // notifyPendingAlert.
                    PlatformApiDelegator.getInstance().notifyPendingAlert(contentText);
                }
                // Vibration follows isNotificationAllowed. The tone, unlike the message methods,
                // ignores call state and the tone setting, checks only for an emergency of one's
                // own, and waits the ABD delay.
                if (isNotificationAllowed() && !AlertUtils.isEmrgState()) {
                    PlatformApiDelegator.getInstance().vibrateFor(1000);
                }
                if (!AlertUtils.isEmrgState()) {
                    PlatformApiDelegator.getInstance().playToneWithoutVibration(AlertUtils.getAbdDelayMillis());
                }
                acquireWakeLockIfScreenOff(PlatformApiDelegator.getInstance().getContext());
                PocLogger.log("AppNotificationMgr", "showAbdgNotification showed");
            } catch (Exception ex) {
                PocLogger.log("AppNotificationMgr", "Error in showAbdgNotification(): " + ex.getMessage());
            }
        }
    }

    /**
     * Builds the emergency alert text from AlertUtils' emergency type and target type and posts it
     * under id 36, replacing the earlier entry. The badge number is the emergency alert count. A
     * 20 s wake lock follows unless external device mode has wake locks disabled.
     */
    public static void showEmergencyNotification(Context context, boolean isCallOngoing) {
        String heading;
        String contentText;
        if (!FeatureFlags.isNotificationSuppressed()) {
            PocLogger.log("AppNotificationMgr", "------showEmrgNotification()-----");
            try {
                notificationManager.cancel(36);
                int priorityCount = AlertUtils.getAlertCount(AlertType.ENUM_ALERT_TYPE_EMERGENCY);
                // Four emergency types are handled. A contact target names only the display name,
                // while any other target also names the call id. Any other type posts empty text
                // and heading.
                if (AlertUtils.getEmergencyType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue()) {
                    if (AlertUtils.getTargetType() == KN_EMERGENCY_TARGET_TYPE.KN_ET_TYPE_CORP_CONTACT.swigValue()) {
                        // unicodeWrap isolates each name or id from the surrounding text
                        // direction, so a right-to-left name doesn't reorder the words around it.
                        contentText = context.getString(R.string.str_decalred_emrg_cont, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                    } else {
                        contentText = context.getString(R.string.str_decalred_emrg_grp, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName()), BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallId())});
                    }
                    heading = context.getString(R.string.str_emrg_alert_from, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                } else if (AlertUtils.getEmergencyType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL.swigValue()) {
                    if (AlertUtils.getTargetType() == KN_EMERGENCY_TARGET_TYPE.KN_ET_TYPE_CORP_CONTACT.swigValue()) {
                        contentText = context.getString(R.string.str_canceled_emrg_cnt, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                    } else {
                        contentText = context.getString(R.string.str_canceled_emrg_grp, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName()), BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallId())});
                    }
                    heading = context.getString(R.string.str_remote_canceled_emrg_cnt, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                } else if (AlertUtils.getEmergencyType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL.swigValue()) {
                    if (AlertUtils.getTargetType() == KN_EMERGENCY_TARGET_TYPE.KN_ET_TYPE_CORP_CONTACT.swigValue()) {
                        contentText = context.getString(R.string.str_remote_canceled_emrg_cnt, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                    } else {
                        contentText = context.getString(R.string.str_remote_canceled_emrg_grp, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName()), BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallId())});
                    }
                    heading = context.getString(R.string.str_remote_canceled_emrg_cnt, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                } else if (AlertUtils.getEmergencyType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_START.swigValue()) {
                    contentText = context.getString(R.string.str_remote_declared_emrg, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                    heading = context.getString(R.string.str_emrg_alert_from, new Object[]{BidiFormatter.getInstance().unicodeWrap(AlertUtils.getDisplayName())});
                } else {
                    contentText = "";
                    heading = "";
                }
                long when = System.currentTimeMillis();
                context.getString(R.string.str_ipa);
                // The title is always the generic emergency-alert string; the type-specific
                // heading goes into the sub-text.
                String heading2 = context.getString(R.string.str_emerg_alert);
                Intent intent = new Intent(context, StartupActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder notificationBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, "HeadsUp") : new NotificationCompat.Builder(context);
                notificationBuilder.setContentText(contentText);
                notificationBuilder.setContentTitle(heading2);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setStyle(new BigTextStyle().bigText(contentText));
                // Only priority and vibration depend on isCallOngoing, because the sub-text is set
                // to heading a few lines below in both cases.
                if (isCallOngoing) {
                    notificationBuilder.setSubText(heading);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationBuilder.setVibrate(new long[0]);
                } else {
                    notificationBuilder.setSubText(null);
                }
                notificationBuilder.setSubText(heading);
                notificationBuilder.setWhen(when);
                // The default LED blinks, with no sound or vibration.
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                // Example: two stored emergency alerts show the badge number 2.
                notificationBuilder.setNumber(priorityCount);
                notificationBuilder.setSortKey("");
                notificationBuilder.setContentIntent(pendIntent);
                Notification notification = null;
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getAlertEmergency());
                            notification = AlertUtils.buildNotification(stubUtilHandle, notificationBuilder, AlertUtils.presenceToString(AlertUtils.getAlertEmergency()));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    notificationBuilder.setSmallIcon(smallIconResId);
                    notification = notificationBuilder.build();
                }
                notificationManager.notify(36, notification);
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence((PresenceState) null);
                }
                // Unlike showIpaNotification, there is no silent-mode or wake-screen check: only
                // external device mode with wake locks disabled skips the 20 s lock.
                if (FeatureFlags.isExternalDeviceMode() && SdkFacade.isWakeLockDisabled()) {
                    return;
                }
                PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "pttApp:com.evdaro.sdcplus.AppNotificationMgr");
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(20000L);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Always removes id 48 first. With isHaptic set, it sleeps 100 ms on the calling thread and
     * then posts an information notice under 48. Calling with false only clears the notice, as
     * showIpaNotification does for missed group calls.
     */
    public static void showGsmCallRejectHapticNotification(Context context, boolean isHaptic) {
        if (!FeatureFlags.isNotificationSuppressed()) {
            try {
                PocLogger.log("AppNotificationMgr", "showGSMCallRejectHapticNotification()---->clear old notification" + 48);
                notificationManager.cancel(48);
            } catch (Exception ex) {
                PocLogger.log("AppNotificationMgr", "showGSMCallRejectHapticNotification()---->clear old notification from Exception" + ex.getStackTrace());
                ex.printStackTrace();
            }
            if (isHaptic) {
                try {
                    PocLogger.log("AppNotificationMgr", "showGSMGroupCallRejectNotification()-->haptic indication Start");
                    Thread.sleep(100L);
                    Intent intentSplash = new Intent(context, StartupActivity.class);
                    intentSplash.setAction(Intent.ACTION_MAIN);
                    intentSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The channel constructor is used on every API level; before API 26
                    // NotificationCompat ignores the channel id.
                    Notification notification = new NotificationCompat.Builder(context, "HeadsUp").setSmallIcon(smallIconResId).setContentTitle(context.getString(R.string.str_information)).setContentText(context.getString(R.string.str_haptic_radio)).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(NotificationCompat.CATEGORY_MESSAGE).setAutoCancel(true).setContentIntent(pendingIntent).build();
                    notificationManager.notify(48, notification);
                    PocLogger.log("AppNotificationMgr", "showGSMGroupCallRejectNotification()-->haptic indication success");
                } catch (Exception ex2) {
                    PocLogger.log("AppNotificationMgr", "showGSMGroupCallRejectNotification()-->haptic indication failed" + ex2.getStackTrace());
                    ex2.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a geofence crossing alert with the framework Notification.Builder. It doesn't check
     * suppression, and it posts under the tag telUri + "_" + tagGroup, which is not recorded in
     * ptxNotificationTags, the list clearAllPtxNotifications walks.
     */
    public static void showGeoFenceNotification(Context context, String telUri, String tagName, String tagGroup, String msg_id, String detailLine, String messageBody, String title) {
        PocLogger.log("AppNotificationMgr", "showGeoFenceNotification name: Tag-NAME:(" + tagName + ") group: " + tagGroup + "telUri: " + telUri + "msg_id: " + msg_id);
        try {
            // msg_id must be a decimal integer; otherwise NumberFormatException is caught and
            // nothing is posted.
            int msgId = Integer.parseInt(msg_id);
            Context mContext = PlatformApiDelegator.getInstance().getContext();
            Intent intent = new Intent(mContext, StartupActivity.class);
            putNotificationExtras(intent, "geo_fence_cross_notify_req", telUri);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels an entry tagged with telUri alone, while the post below uses the combined
            // tag.
            notificationManager2.cancel(telUri, AlertUtils.getGeoFenceNotificationId());
            Notification notification = null;
            Notification.Builder mBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder = new Notification.Builder(context, "HeadsUp");
            } else {
                mBuilder = new Notification.Builder(context);
            }
            // Ids 2 and 4 and ids 3 and 5 are handled the same way: title and body, plus a
            // two-line inbox of body then detail when telUri is the self tel URI. Any other id
            // sets neither title nor text.
            if (msgId == 2 || msgId == 4) {
                mBuilder.setContentTitle(title);
                if (telUri.equals(SdkFacade.getInstance().getSelfTelUri())) {
                    mBuilder.setContentText(messageBody);
                    mBuilder.setStyle(new Notification.InboxStyle().addLine(messageBody).addLine(detailLine));
                } else {
                    mBuilder.setContentText(messageBody);
                }
            } else if (msgId == 3 || msgId == 5) {
                mBuilder.setContentTitle(title);
                if (telUri.equals(SdkFacade.getInstance().getSelfTelUri())) {
                    mBuilder.setContentText(messageBody);
                    mBuilder.setStyle(new Notification.InboxStyle().addLine(messageBody).addLine(detailLine));
                } else {
                    mBuilder.setContentText(messageBody);
                }
            }
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(new long[0]);
            mBuilder.setLights(-16776961, 100, 3000);
            mBuilder.setContentIntent(resultPendingIntent);
            // Example: telUri "u1" and group "g1" give the tag "u1_g1", so each user and group
            // pair keeps one entry under the geofence id.
            String msg_id_final = telUri + "_" + tagGroup;
            if (FeatureFlags.isStubUtilEnabled()) {
                try {
                    Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                    if (stubUtilHandle != null) {
                        PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getAlertGeofence());
                        // The stub path takes the framework builder, so it calls
                        // buildNotificationWithBuilder rather than buildNotification.
                        notification = AlertUtils.buildNotificationWithBuilder(stubUtilHandle, mBuilder, AlertUtils.presenceToString(AlertUtils.getAlertGeofence()));
                    } else {
                        PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mBuilder.setSmallIcon(smallIconResId);
                notification = mBuilder.build();
            }
            notificationManager2.notify(msg_id_final, AlertUtils.getGeoFenceNotificationId(), notification);
            // The tone here checks PlatformApiDelegator.isMessageAlertEnabled rather than the
            // settings key the PTX methods read, and it plays before the vibration.
            if (!isActiveCallState() && PlatformApiDelegator.getInstance().isMessageAlertEnabled() && !AlertUtils.isEmrgState()) {
                PlatformApiDelegator.getInstance().playToneWithoutVibration(AlertUtils.getDelayMillis());
            }
            if (isNotificationAllowed() && !AlertUtils.isEmrgState()) {
                PlatformApiDelegator.getInstance().vibrateFor(1000);
            }
            acquireWakeLockIfScreenOff(context);
            PocLogger.log("AppNotificationMgr", "showGeoFenceNotification showed");
        } catch (Exception ex) {
            PocLogger.log("AppNotificationMgr", "Error in showGEOFenceNotification(): " + ex.getMessage());
        }
    }

    /**
     * Posts the same crossing alert as showGeoFenceNotification, with four differences. The tap
     * carries geoFenceTagId as thread_id, and the request code changes each second. The old entry
     * is cancelled under the same combined tag it posts. That tag is recorded in
     * ptxNotificationTags for clearAllPtxNotifications.
     */
    public static void showGeoFenceNotificationWithTag(Context context, String telUri, String tagName, String tagGroup, String msg_id, String detailLine, String messageBody, String title, String geoFenceTagId) {
        PocLogger.log("AppNotificationMgr", "showGeoFenceNotification name: Tag-NAME:(" + tagName + ") group: Tag-NAME:(" + tagGroup + ")telUri: " + telUri + "msg_id: " + msg_id);
        try {
            int msgId = Integer.parseInt(msg_id);
            // Request code; the clock is truncated to int before dividing
            int notificationId = (int) System.currentTimeMillis() / 1000;
            Context mContext = PlatformApiDelegator.getInstance().getContext();
            Intent intent = new Intent(mContext, StartupActivity.class);
            putNotificationExtras(intent, "geo_fence_cross_notify_req", geoFenceTagId);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The per-second request code keeps each crossing's geoFenceTagId in its own
                // PendingIntent; with code 0, the newest crossing's extras would replace the older
                // ones.
                resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancel and post share the combined tag, so a repeated crossing for the same user and
            // group replaces its entry.
            notificationManager2.cancel(telUri + "_" + tagGroup, AlertUtils.getGeoFenceNotificationId());
            Notification.Builder mBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder = new Notification.Builder(context, "HeadsUp");
            } else {
                mBuilder = new Notification.Builder(context);
            }
            if (msgId == 2 || msgId == 4) {
                mBuilder.setContentTitle(title);
                if (telUri.equals(SdkFacade.getInstance().getSelfTelUri())) {
                    mBuilder.setContentText(messageBody);
                    mBuilder.setStyle(new Notification.InboxStyle().addLine(messageBody).addLine(detailLine));
                } else {
                    mBuilder.setContentText(messageBody);
                }
            } else if (msgId == 3 || msgId == 5) {
                mBuilder.setContentTitle(title);
                if (telUri.equals(SdkFacade.getInstance().getSelfTelUri())) {
                    mBuilder.setContentText(messageBody);
                    mBuilder.setStyle(new Notification.InboxStyle().addLine(messageBody).addLine(detailLine));
                } else {
                    mBuilder.setContentText(messageBody);
                }
            }
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(new long[0]);
            mBuilder.setLights(-16776961, 100, 3000);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            Notification notification = null;
            if (FeatureFlags.isStubUtilEnabled()) {
                try {
                    Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                    if (stubUtilHandle != null) {
                        PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.getAlertGeofence());
                        notification = AlertUtils.buildNotificationWithBuilder(stubUtilHandle, mBuilder, AlertUtils.presenceToString(AlertUtils.getAlertGeofence()));
                    } else {
                        PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mBuilder.setSmallIcon(smallIconResId);
                notification = mBuilder.build();
            }
            String msg_id_final = telUri + "_" + tagGroup;
            notificationManager2.notify(msg_id_final, AlertUtils.getGeoFenceNotificationId(), notification);
            // Recorded after every post, even when the tag is already listed, so
            // clearAllPtxNotifications can cancel it under the geofence id.
            ptxNotificationTags.add(msg_id_final);
            if (isNotificationAllowed() && !AlertUtils.isEmrgState()) {
                PlatformApiDelegator.getInstance().vibrateFor(1000);
            }
            if (!isActiveCallState() && PlatformApiDelegator.getInstance().isMessageAlertEnabled() && !AlertUtils.isEmrgState()) {
                PlatformApiDelegator.getInstance().playToneWithoutVibration(AlertUtils.getDelayMillis());
            }
            acquireWakeLockIfScreenOff(context);
            PocLogger.log("AppNotificationMgr", "showGeoFenceNotification showed");
        } catch (Exception ex) {
            PocLogger.log("AppNotificationMgr", "Error in showGEOFenceNotification(): " + ex.getMessage());
        }
    }

    /**
     * Posts the instant personal alert or missed-call alert under id 35, replacing the earlier
     * entry, with the combined count of both kinds as the badge number. alert_type must not be
     * null, because it is logged first. callType must not be null unless the alert is a personal
     * alert, because the switch reads it.
     */
    public static void showIpaNotification(Context context, String depaItem, String tagName, AlertType alert_type, boolean isCallDuration, CallType callType) {
        PocLogger.log("AppNotificationMgr", "------showIPANotification()  " + alert_type.toString());
        if (!FeatureFlags.isNotificationSuppressed()) {
            try {
                notificationManager.cancel(35);
                int priorityCount = AlertUtils.getAlertCount(AlertType.ENUM_INSTANT_PERSONAL_ALERT) + AlertUtils.getAlertCount(AlertType.ENUM_CALL_ALERT_TYPE_MISSED);
                String tagName2 = BidiFormatter.getInstance().unicodeWrap(tagName);
                String contentText = context.getString(R.string.str_IPA_from, new Object[]{tagName2});
                long when = System.currentTimeMillis();
                String contentTitle = context.getString(R.string.str_IPA_from, new Object[]{tagName2});
                String heading = context.getString(R.string.str_ipa);
                // The title, shown as sub-text, and the heading depend on the alert type; a type
                // not listed keeps the personal-alert strings.
                if (alert_type == AlertType.ENUM_INSTANT_PERSONAL_ALERT) {
                    contentTitle = context.getString(R.string.str_IPA_from, new Object[]{tagName2});
                    heading = context.getString(R.string.str_ipa);
                } else if (alert_type == AlertType.ENUM_CALL_ALERT_TYPE_MISSED) {
                    contentTitle = context.getString(R.string.str_missed_call_from, new Object[]{tagName2});
                    heading = context.getString(R.string.str_missed_alert);
                } else if (alert_type == AlertType.ENUM_MISSED_CALL_ALERT) {
                    contentTitle = context.getString(R.string.str_missed_call_from, new Object[]{tagName2});
                    heading = context.getString(R.string.str_missed_alert);
                } else if (alert_type == AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO) {
                    contentTitle = context.getString(R.string.str_missed_video_call_from, new Object[]{tagName2});
                    heading = context.getString(R.string.str_missed_video_alert);
                }
                String typeOfNotification;
                // The call type is described only for non-personal alerts, and an unlisted call
                // type gives an empty description.
                if (alert_type != AlertType.ENUM_INSTANT_PERSONAL_ALERT) {
                    switch (callType) {
                        case ENUM_ONE_TO_ONE_PRIVATE_CALL:
                            typeOfNotification = context.getString(R.string.str_call_private);
                            break;
                        case ENUM_PRE_ARRANGED_GROUP_CALL:
                            typeOfNotification = context.getString(R.string.str_call_group);
                            break;
                        case ENUM_BROADCAST_GROUP_CALL:
                            typeOfNotification = context.getString(R.string.str_call_group);
                            break;
                        case ENUM_ADHOC_GROUP_CALL:
                            typeOfNotification = context.getString(R.string.str_call_adhoc);
                            break;
                        case ENUM_PRIVATE_VIDEO_CALL:
                            typeOfNotification = context.getString(R.string.str_pvt_video_call);
                            break;
                        case ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL:
                            typeOfNotification = context.getString(R.string.str_group_video_call);
                            break;
                        default:
                            typeOfNotification = "";
                            break;
                    }
                } else {
                    typeOfNotification = "";
                }
                // For the three missed-call types, the body names both the call type and the
                // caller; other types keep the "from" text.
                if (alert_type == AlertType.ENUM_CALL_ALERT_TYPE_MISSED || alert_type == AlertType.ENUM_MISSED_CALL_ALERT || alert_type == AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO) {
                    contentText = context.getString(R.string.str_recived_mca, new Object[]{typeOfNotification, tagName2});
                    PocLogger.log("AppNotificationMgr", "TypeOfNotification---->>>" + contentText);
                }
                // Only a missed adhoc or pre-arranged group call of type
                // ENUM_CALL_ALERT_TYPE_MISSED clears the haptic notice, id 48; passing false posts
                // nothing new.
                if ((callType == CallType.ENUM_ADHOC_GROUP_CALL || callType == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) && alert_type == AlertType.ENUM_CALL_ALERT_TYPE_MISSED) {
                    PocLogger.log("AppNotificationMgr", "showIPANotification() ====> clearing group call wait notification");
                    showGsmCallRejectHapticNotification(context, false);
                }
                Intent intentSplash = new Intent(context, StartupActivity.class);
                intentSplash.setAction(Intent.ACTION_MAIN);
                intentSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendIntent = PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendIntent = PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                NotificationCompat.Builder mBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBuilder = new NotificationCompat.Builder(context, "HeadsUp");
                } else {
                    mBuilder = new NotificationCompat.Builder(context);
                }
                mBuilder.setContentText(contentText);
                mBuilder.setContentTitle(heading);
                mBuilder.setWhen(System.currentTimeMillis());
                mBuilder.setStyle(new BigTextStyle().bigText(contentText));
                // Only priority and vibration depend on isCallDuration, because the sub-text is
                // set to contentTitle right after in both cases.
                if (isCallDuration) {
                    mBuilder.setSubText(contentTitle);
                    mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    mBuilder.setVibrate(new long[0]);
                } else {
                    mBuilder.setSubText(null);
                }
                mBuilder.setSubText(contentTitle);
                mBuilder.setWhen(when);
                // Default lights are requested when wake-screen is enabled or silent mode is off.
                boolean isSilentMode = FeatureFlags.isSilentModeSupported() && SettingsDelegator.getInstance().isBackgroundCallMode();
                if (SdkFacade.isWakeScreenEnabled() || (!isSilentMode && !SdkFacade.isWakeScreenEnabled())) {
                    mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                }
                mBuilder.setNumber(priorityCount);
                mBuilder.setSortKey("");
                mBuilder.setContentIntent(pendIntent);
                Notification notification = null;
                if (FeatureFlags.isStubUtilEnabled()) {
                    try {
                        Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                        if (stubUtilHandle != null) {
                            PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + AlertUtils.toAlertType(alert_type));
                            notification = AlertUtils.buildNotification(stubUtilHandle, mBuilder, AlertUtils.presenceToString(AlertUtils.toAlertType(alert_type)));
                        } else {
                            PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mBuilder.setSmallIcon(smallIconResId);
                    notification = mBuilder.build();
                }
                notificationManager.notify(35, notification);
                if (FeatureFlags.isPluginEnabled() && SdkFacade.isPluginActive()) {
                    AlertUtils.setPresence((PresenceState) null);
                }
                if (FeatureFlags.isExternalDeviceMode() && SdkFacade.isWakeLockDisabled()) {
                    return;
                }
                // The 20 s wake lock needs wake-screen enabled, or else silent mode off, no silent
                // profile and no emergency of one's own. Example: wake-screen off and silent mode
                // off but a silent profile active gives lights without a wake lock.
                if (SdkFacade.isWakeScreenEnabled() || (!isSilentMode && !SdkFacade.isSilentProfileActive() && !AlertUtils.isEmrgState())) {
                    PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "pttApp:com.evdaro.sdcplus.AppNotificationMgr");
                    if (!wakeLock.isHeld()) {
                        wakeLock.acquire(20000L);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Posts the ongoing call entry under PttCallService.notificationId, which
     * clearIncomingCallAlertNotification cancels. It doesn't check suppression and always sets
     * smallIconResId.
     */
    public static void showIncomingCallNotification(Context context, boolean isHighPriority) {
        PocLogger.log("AppNotificationMgr", "------showIncomingCallNotification()  ");
        try {
            String contentText = PlatformApiDelegator.getInstance().getContext().getString(R.string.str_open_ptt);
            // Without call data the text is the generic open-app string. Received video calls,
            // other received calls and dialled calls each get their own text, with the call number
            // wrapped.
            if (AlertUtils.getCallData() != null) {
                CallDirection callDirection = AlertUtils.getCallDirection();
                CallType rcvdCallType = AlertUtils.getCallType();
                if (callDirection == CallDirection.ENUM_RECEIVED && (rcvdCallType == CallType.ENUM__GROUP_VIDEO_CALL || rcvdCallType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL || rcvdCallType == CallType.ENUM_PRIVATE_VIDEO_CALL)) {
                    try {
                        // Tries plain concatenation first; if that throws, the same string is used
                        // as a format with the number as its argument.
                        contentText = PlatformApiDelegator.getInstance().getContext().getString(R.string.str_noti_incomingvcall) + ": " + BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallNumber());
                    } catch (Exception e) {
                        contentText = PlatformApiDelegator.getInstance().getContext().getString(R.string.str_noti_incomingvcall, new Object[]{": " + BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallNumber())});
                    }
                } else if (callDirection == CallDirection.ENUM_RECEIVED) {
                    contentText = PlatformApiDelegator.getInstance().getContext().getString(R.string.str_noti_incomingcall, new Object[]{": " + BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallNumber())});
                } else if (callDirection == CallDirection.ENUM_DIALLED) {
                    contentText = PlatformApiDelegator.getInstance().getContext().getString(R.string.str_noti_outgoingcall, new Object[]{": " + BidiFormatter.getInstance().unicodeWrap(AlertUtils.getCallNumber())});
                }
            }
            String title = SdkFacade.getInstance().getAppName(PlatformApiDelegator.getInstance().getContext());
            Context mContext = PlatformApiDelegator.getInstance().getContext();
            Intent intent = new Intent(mContext, StartupActivity.class);
            // Uses SINGLE_TOP without clear-top, unlike most intents here, and AlertUtils' extra
            // key and value instead of putNotificationExtras.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(AlertUtils.getExtraKey(), AlertUtils.getExtraValue());
            PendingIntent pendIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationCompat.Builder notificationBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, "HeadsUp") : new NotificationCompat.Builder(context);
            notificationBuilder.setContentText(contentText);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setStyle(new BigTextStyle().bigText(contentText));
            // Lights reduce to wake-screen enabled or low priority, and the wake lock below to
            // wake-screen enabled or high priority. Example: with wake-screen off, high priority
            // gives a wake lock without lights, and low priority gives lights without a wake lock.
            if (SdkFacade.isWakeScreenEnabled() || (!isHighPriority && !SdkFacade.isWakeScreenEnabled())) {
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
            }
            notificationBuilder.setSortKey("");
            notificationBuilder.setContentIntent(pendIntent);
            // PRIORITY_MAX and the call category together let the system
            // rank this above message notifications.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
            // Ongoing and not auto-cancelled, so neither a tap nor a swipe removes it; only a
            // cancel by id does.
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setSmallIcon(smallIconResId);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(PttCallService.notificationId, notification);
            if (SdkFacade.isWakeScreenEnabled() || (isHighPriority && !SdkFacade.isWakeScreenEnabled())) {
                PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "pttApp:com.evdaro.sdcplus.AppNotificationMgr");
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(20000L);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Generic alert for other callers. Returns the posted id, or -1 under suppression. With
     * autoRemoveDelay above 0, the id is cancelled after that many milliseconds. The id comes from
     * the date: a call on the 7th at 14:30:15 gets 7143015, and two calls in the same second share
     * an id, so the second replaces the first. There is no try block, so failures reach the
     * caller.
     */
    public static int showNotification(int smallIconResourceID, String heading, String messageBody2, long when, boolean isHighPriority, Bundle extra, long autoRemoveDelay, String typeOfNotification) {
        if (FeatureFlags.isNotificationSuppressed()) {
            return -1;
        }
        Context context = PlatformApiDelegator.getInstance().getContext();
        Intent intent = new Intent(context, StartupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The caller's extras go onto the tap intent; the request code stays 0, so the newest
        // caller's extras apply to every entry holding that PendingIntent.
        if (extra != null) {
            intent.putExtras(extra);
        }
        // Day and time of day form the notification id
        int notificationId = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(new Date()));
        String contentTitle = PlatformApiDelegator.getInstance().getContext().getString(R.string.str_recived_sm, new Object[]{heading});
        PendingIntent resultPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPendingIntent = PendingIntent.getActivity(PlatformApiDelegator.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Starts at priority 0, the default level, and names the HeadsUp channel on every API
        // level.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(PlatformApiDelegator.getInstance().getContext(), "HeadsUp").setContentTitle(heading).setContentText(messageBody2).setPriority(0).setContentIntent(resultPendingIntent).setAutoCancel(true).setStyle(new BigTextStyle().bigText(messageBody2));
        if (isHighPriority) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setVibrate(new long[0]);
        }
        notificationBuilder.setSubText(contentTitle);
        // Passing -1 keeps the builder's own timestamp.
        if (when != -1L) {
            notificationBuilder.setWhen(when);
        }
        boolean isSilentMode = FeatureFlags.isSilentModeSupported() && SettingsDelegator.getInstance().isBackgroundCallMode();
        if (SdkFacade.isWakeScreenEnabled() || (!isSilentMode && !SdkFacade.isWakeScreenEnabled())) {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        }
        Notification notification = null;
        if (FeatureFlags.isStubUtilEnabled()) {
            try {
                Object stubUtilHandle = AppComponents.getInstance().getStubUtilInstance();
                if (stubUtilHandle != null) {
                    PocLogger.log("AppNotificationMgr", "------Got StubUtilClass instance calling setSmallIcon for notification type : " + typeOfNotification);
                    notification = AlertUtils.buildNotification(stubUtilHandle, notificationBuilder, typeOfNotification);
                } else {
                    PocLogger.log("AppNotificationMgr", "---StubUtilClass instance = Null---");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // smallIconResourceID is used only off the stub path; the stub path gets
            // typeOfNotification as its icon type.
            notificationBuilder.setSmallIcon(smallIconResourceID);
            notification = notificationBuilder.build();
        }
        notificationManager.notify(notificationId, notification);
        // Wake-screen enabled always takes the lock; otherwise silent mode or an emergency of
        // one's own prevents it.
        if (SdkFacade.isWakeScreenEnabled() || (!isSilentMode && !SdkFacade.isWakeScreenEnabled() && !AlertUtils.isEmrgState())) {
            PowerManager.WakeLock wakeLock = ((PowerManager) PlatformApiDelegator.getInstance().getContext().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "pttApp:com.evdaro.sdcplus.AppNotificationMgr");
            if (!wakeLock.isHeld()) {
                wakeLock.acquire(20000L);
            }
        }
        // removeNotificationAfterDelay creates its Handler on this thread, so the auto-removal
        // needs a Looper here.
        if (autoRemoveDelay > 0L) {
            removeNotificationAfterDelay(notificationId, autoRemoveDelay);
        }
        return notificationId;
    }

    /**
     * Posts a touch-to-open notice untagged under the PTX id, the same slot as the summary from
     * showPtxMessageNotification, so each replaces the other. Strings and the tap intent use
     * PocApplication.appContext, while the PendingIntent and wake lock use the given context.
     * Suppression isn't checked.
     */
    public static void showPtxMsgNotification(Context context, boolean isHighPriority) {
        PocLogger.log("AppNotificationMgr", "------showPtxMsgNotification()  ");
        try {
            String contentText = PocApplication.appContext.getString(R.string.str_att_need_touch_shw_app);
            String heading = SdkFacade.getInstance().getAppName(PocApplication.appContext);
            Intent intentSplash = new Intent(PocApplication.appContext, StartupActivity.class);
            intentSplash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentSplash.putExtra(AlertUtils.getExtraKey(), AlertUtils.getExtraValue());
            // Like the other content intents in this class, a mutability flag is passed from
            // API 31.
            PendingIntent pendIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(context, 0, intentSplash, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder notificationBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, "HeadsUp") : new NotificationCompat.Builder(context);
            notificationBuilder.setContentText(contentText);
            notificationBuilder.setContentTitle(heading);
            notificationBuilder.setStyle(new BigTextStyle().bigText(contentText));
            // Both the default lights and the 20 s wake lock below need wake-screen enabled or
            // high priority.
            if (SdkFacade.isWakeScreenEnabled() || (isHighPriority && !SdkFacade.isWakeScreenEnabled())) {
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
            }
            notificationBuilder.setSortKey("");
            notificationBuilder.setContentIntent(pendIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setLights(-16776961, 100, 3000);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSmallIcon(smallIconResId);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(AlertUtils.getPtxNotificationId(), notification);
            if (SdkFacade.isWakeScreenEnabled() || (isHighPriority && !SdkFacade.isWakeScreenEnabled())) {
                PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.fenmezo.ui.util.AppNotificationMgr");
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(20000L);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false for -1, the id showNotification returns under suppression. For any other id it
     * cancels the untagged entry through the static manager and returns true.
     */
    public static boolean cancelNotificationById(int notificationId) {
        if (notificationId != -1) {
            notificationManager.cancel(notificationId);
            return true;
        }
        return false;
    }
}
