/*
 * Keeps a PTT call in a foreground service with a full-screen notification. onStartCommand takes a
 * launch flag and serialized CallData from the starting intent and passes them to
 * showPttCallNotification. That method picks text from the call's type and direction, builds a
 * pending intent that opens StartupActivity with the flag, and on API 26 and later makes sure a
 * silent channel of importance 4 exists. Its index is kept in default shared preferences.
 * onDestroy clears the call state held in AppController.callInfo.
 */
package com.fenmezo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.evdaro.sdcplus.R;
import com.evdaro.sdcplus.StartupActivity;

import java.io.Serializable;

import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.CallData;
import obfuscated.CallDirection;
import obfuscated.CallType;
import obfuscated.Logger;
import obfuscated.NotificationCompat;

public class PttCallService extends Service {
   public static String TAG = "PttCallService";
   public static int NOTIFICATION_ID = 100;

   /**
    * Each call posts under the fixed NOTIFICATION_ID, so a new call replaces the text and intent
    * of the one shown before.
    */
   public void showPttCallNotification(int launchFlag, CallData callData) {
      try {
         String contentText = "showPttCallNotification start launch: " + launchFlag;
         Logger.log(TAG, contentText);
         // Default text, kept when callData is null or when no branch below matches, e.g. a
         // received voice call with the incoming-call alert disabled.
         contentText = PocApplication.appContext.getString(R.string.str_open_ptt);
         if (callData != null) {
            CallType callType = callData.getCallType();
            String name = callData.getName();
            CallDirection direction = callData.getDirection();
            StringBuilder text;
            // A received call of any of the three video types takes the incoming-video text; every
            // other call falls to the direction checks.
            if (callType != CallType.ENUM__GROUP_VIDEO_CALL && callType != CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL && callType != CallType.ENUM_PRIVATE_VIDEO_CALL || direction != CallDirection.ENUM_RECEIVED) {
               if (direction == CallDirection.ENUM_RECEIVED && AppSettings.isIncomingCallAlertEnabled()) {
                  text = new StringBuilder();
                  text.append(PocApplication.appContext.getString(R.string.str_noti_incomingcall));
                  text.append(": ");
                  text.append(name);
                  contentText = text.toString();
               } else if (direction == CallDirection.ENUM_DIALLED) {
                  text = new StringBuilder();
                  text.append(PocApplication.appContext.getString(R.string.str_noti_outgoingcall));
                  text.append(": ");
                  text.append(name);
                  contentText = text.toString();
               }
            } else {
               StringBuilder videoText = new StringBuilder();
               videoText.append(PocApplication.appContext.getString(R.string.str_noti_incomingvcall));
               videoText.append(": ");
               videoText.append(name);
               contentText = videoText.toString();
            }
         }

         Intent intent = new Intent(PocApplication.appContext, StartupActivity.class);
         intent.addFlags(268435456);
         intent.addFlags(536870912);
         // The launch flag reaches StartupActivity as the extra flag_activity; -1 when the service
         // started without an intent.
         intent.putExtra("flag_activity", launchFlag);
         // 134217728 is FLAG_UPDATE_CURRENT, so extras of an existing pending intent are replaced
         // with the new launch flag; from API 31 it must also carry 67108864, FLAG_IMMUTABLE.
         PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 31 ? 134217728 | 67108864 : 134217728);
         // Below API 26 no channel is made and the builder gets the ID pttincoming_calls0.
         int channelIndex = 0;
         if (Build.VERSION.SDK_INT >= 26) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(PocApplication.appContext);
            String key = "ptt_calls_notification_channel";
            // Example: stored index 2 means channel ID pttincoming_calls2. If that channel's
            // importance is below 4, it is deleted, 3 is stored and pttincoming_calls3 is created;
            // if it is missing, pttincoming_calls2 is created.
            int index = preferences.getInt(key, 0);
            StringBuilder message = new StringBuilder();
            message.append("chIndex: ");
            message.append(index);
            Logger.log(TAG, message.toString());
            NotificationManager notificationManager = (NotificationManager)this.getSystemService("notification");
            message = new StringBuilder();
            message.append("pttincoming_calls");
            message.append(index);
            NotificationChannel channel = notificationManager.getNotificationChannel(message.toString());
            message = new StringBuilder();
            message.append("oldChan: ");
            message.append(channel);
            Logger.log(TAG, message.toString());
            // A channel's importance cannot be raised, so a low-importance channel is replaced under a new index
            boolean createChannel;
            if (channel != null) {
               if (channel.getImportance() >= 4) {
                  createChannel = false;
               } else {
                  message = new StringBuilder();
                  message.append("pttincoming_calls");
                  message.append(index);
                  notificationManager.deleteNotificationChannel(message.toString());
                  ++index;
                  // commit writes synchronously, so the next call reads the raised index even if
                  // the process dies soon after.
                  preferences.edit().putInt(key, index).commit();
                  message = new StringBuilder();
                  message.append("oldChan chanIndex increased to : ");
                  message.append(index);
                  Logger.log(TAG, message.toString());
                  createChannel = true;
               }
            } else {
               createChannel = true;
            }

            message = new StringBuilder();
            message.append("NotificationChannel create : ");
            message.append(createChannel);
            Logger.log(TAG, message.toString());
            if (createChannel) {
               String channelName = "PttIncoming";
               message = new StringBuilder();
               message.append("pttincoming_calls");
               message.append(index);
               // Created at importance 4 and silent: no sound, vibration or lights.
               channel = new NotificationChannel(message.toString(), channelName, 4);
               channel.setDescription("no sound");
               channel.setSound(null, null);
               channel.enableVibration(false);
               channel.enableLights(false);
               notificationManager.createNotificationChannel(channel);
               StringBuilder createdMessage = new StringBuilder();
               createdMessage.append("Created Channel: ");
               createdMessage.append(channel);
               Logger.log(TAG, createdMessage.toString());
            }

            // The builder must use the same ID as the channel checked or created above.
            channelIndex = index;
         }

         NotificationCompat.Builder builder = new NotificationCompat.Builder(PocApplication.appContext, "pttincoming_calls" + channelIndex);
         builder.setContentTitle(AppSettings.getInstance().getAppName(PocApplication.appContext));
         builder.setContentText(contentText);
         builder.setSmallIcon(R.drawable.presence_sb_pending);
         builder.setPriority(2);
         builder.setCategory("call");
         // The second argument marks the intent as high priority, so the system may launch
         // StartupActivity directly instead of only showing the notification.
         builder.setFullScreenIntent(pendingIntent, true);
         Notification notification = builder.build();
         // A failure before this point is caught below and only logged, so the service is then not
         // put in the foreground.
         this.startForeground(NOTIFICATION_ID, notification);
      } catch (Exception e) {
         String tag = TAG;
         StringBuilder message = new StringBuilder();
         message.append("showPttCallNotification Exception: ");
         message.append(e.getMessage());
         Logger.log(tag, message.toString());
      }

      Logger.log(TAG, "showPttCallNotification end");
   }

   public IBinder onBind(Intent intent) {
      Logger.log(TAG, "onBind");
      return null;
   }

   public void onCreate() {
      StringBuilder message = new StringBuilder();
      message.append("onCreate: ");
      message.append(this);
      Logger.log(TAG, message.toString());
      super.onCreate();
   }

   public void onDestroy() {
      StringBuilder message = new StringBuilder();
      message.append("onDestroy: ");
      message.append(this);
      Logger.log(TAG, message.toString());
      // Clears the shared call info so other code no longer sees a call once the service is gone.
      AppController.callInfo.setCallState(null);
      AppController.callInfo.setCallData(null);
      AppController.callInfo.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
      super.onDestroy();
      this.stopForeground(true);
   }

   public int onStartCommand(Intent intent, int flags, int startId) {
      String tag = TAG;
      StringBuilder message = new StringBuilder();
      message.append("onStartCommand flags: ");
      message.append(flags);
      message.append("startId: ");
      message.append(startId);
      Logger.log(tag, message.toString());
      tag = TAG;
      message = new StringBuilder();
      message.append("pttCallService: ");
      message.append(this);
      Logger.log(tag, message.toString());
      CallData callData = null;
      int launchFlag;
      // A restart may deliver a null intent; the flag is then -1 and callData null, which gives
      // the default text.
      if (intent != null) {
         launchFlag = intent.getIntExtra("flag_activity", -1);
         Serializable extra = intent.getSerializableExtra("callData");
         // The cast assumes the callData extra is a CallData; any other type throws
         // ClassCastException here, outside the try in showPttCallNotification.
         callData = (CallData)extra;
      } else {
         launchFlag = -1;
      }

      this.showPttCallNotification(launchFlag, callData);
      return super.onStartCommand(intent, flags, startId);
   }
}
