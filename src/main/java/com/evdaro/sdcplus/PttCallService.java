/*
 * Runs as a started service that turns each start request into a foreground call notification.
 * onStartCommand reads a call state and message from the incoming intent and passes them to
 * showCallNotification. That method builds a full-screen intent back into the app's startup
 * activity, makes sure a silent high-importance channel exists, and promotes the service to the
 * foreground with the notification. The channel index is kept in default shared preferences, so a
 * channel the user has downgraded is replaced rather than reused.
 */
package com.evdaro.sdcplus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Pair;

import obfuscated.AppComponents;
import obfuscated.PocLogger;
import obfuscated.AlertUtils;
import androidx.core.app.NotificationCompat;
import obfuscated.PlatformApiDelegator;
import obfuscated.SdkFacade;

public class PttCallService extends Service
{

   public static String TAG = "PttCallService";
   /**
    * A fixed id means each startForeground call replaces the one notification this service shows
    * instead of adding another.
    */
   public static int notificationId = 100;

   /**
    * Any failure along the way is logged and swallowed, so no notification is posted for that
    * request; one example is the startup activity class not resolving.
    */
   public void showCallNotification(int ptt_or_call_state, String msgStr)
   {
      try
      {
         PocLogger.log(TAG, "showPttCallNotification start launch: " + ptt_or_call_state);
         Context context = PlatformApiDelegator.getInstance().getContext();
         // The activity is found by name at run time from the package name; if no such class
         // exists, Class.forName throws and the catch below ends the attempt.
         String className = this.getApplicationContext().getPackageName()
               + ".StartupActivity";
         Class<?> activityClass = Class.forName(className);
         Intent activityIntent = new Intent(context, activityClass);
         activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
               | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         // The call state travels to the activity as an extra, so the activity can tell which
         // state launched it.
         activityIntent.putExtra(AlertUtils.getCallIdExtraKey(), ptt_or_call_state);
         // Android 12+ requires the PendingIntent to also carry FLAG_IMMUTABLE
         PendingIntent pintent = Build.VERSION.SDK_INT < Build.VERSION_CODES.S? PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                                                                              : PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
         // Stays 0 below API 26, where the builder's channel id is ignored.
         int chIndex = 0;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
         {

            context = PlatformApiDelegator.getInstance().getContext();
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Starts from the stored index; the default 0 gives the channel id
            // "pttincoming_calls0" on first use.
            chIndex = pref.getInt("ptt_calls_notification_channel", chIndex);
            PocLogger.log(TAG, "chIndex: " + chIndex);

            // Create the NotificationChannel
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel oldChan = notificationManager.getNotificationChannel("pttincoming_calls" + chIndex);
            PocLogger.log(TAG, "oldChan: " + oldChan);
            boolean createChannel = true;
            if (oldChan != null)
            {
               // An app cannot raise a channel's importance after creating it, so a channel the
               // user lowered below HIGH is deleted and a fresh id is used. Example: with index 0
               // lowered to DEFAULT, "pttincoming_calls0" is deleted, 1 is stored, and
               // "pttincoming_calls1" is created below.
               if (oldChan.getImportance() < NotificationManager.IMPORTANCE_HIGH)
               {
                  notificationManager.deleteNotificationChannel("pttincoming_calls" + chIndex);
                  chIndex++;
                  // commit writes synchronously, so the next call reads the new index.
                  pref.edit().putInt("ptt_calls_notification_channel", chIndex).commit();
                  PocLogger.log(TAG, "oldChan chanIndex increased to : " + chIndex);
               } else
               {
                  createChannel = false;
               }
            }

            PocLogger.log(TAG, "NotificationChannel create : " + createChannel);
            if (createChannel)
            {
               NotificationChannel notificationChannel = new NotificationChannel("pttincoming_calls" + chIndex, "PttIncoming",
                     NotificationManager.IMPORTANCE_HIGH);
               // Configure the notification channel
               notificationChannel.setDescription("no sound");
               // Sound, vibration and lights are all off; the channel is used for its high
               // importance, which the full-screen and heads-up display depend on.
               notificationChannel.setSound(null, null);
               notificationChannel.enableVibration(false);
               notificationChannel.enableLights(false);
               notificationManager.createNotificationChannel(notificationChannel);
               PocLogger.log(TAG, "Created Channel: " + notificationChannel);
            }
         }

         // define the look and other settings about the notification
         context = PlatformApiDelegator.getInstance().getContext();

         NotificationCompat.Builder mBuilder;

         // Must use the same id as the channel checked or created above; otherwise on API 26+ the
         // notification would point at a channel that may not exist.
         mBuilder = new NotificationCompat.Builder(context, "pttincoming_calls" + chIndex);



         mBuilder.setContentTitle(SdkFacade.getInstance().getNotificationTitle(
               PlatformApiDelegator.getInstance().getContext()));
         mBuilder.setContentText(msgStr);
         mBuilder.setSmallIcon(R.drawable.presence_sb_pending);
         mBuilder.setPriority(Notification.PRIORITY_MAX);
         mBuilder.setCategory(Notification.CATEGORY_CALL);
         // Passing true marks the full-screen intent as high priority, so the activity can be
         // launched directly instead of only showing a heads-up notification.
         mBuilder.setFullScreenIntent(pintent, true);
         Notification mNotification = mBuilder.build();

         // display the notification to the user
         startForeground(notificationId, mNotification);
      } catch (Exception e)
      {
         PocLogger.log(TAG, "showPttCallNotification Exception: " + e.getMessage());
      }
      PocLogger.log(TAG, "showPttCallNotification end");
   }

   @Override
   public void onCreate()
   {
      PocLogger.log(TAG, "onCreate: " + this);
      super.onCreate();
   }

   @Override
   public void onDestroy()
   {
      PocLogger.log(TAG, "onDestroy: " + this);
      AppComponents.getInstance().stopActivityTracking();
      super.onDestroy();
      // Passing true also removes the foreground notification.
      stopForeground(true);
   }


   @Override
   public int onStartCommand(Intent intent, int flags, int startId)
   {
      PocLogger.log(TAG, "onStartCommand flags: " + flags + "startId: " + startId);
      PocLogger.log(TAG, "pttCallService: " + this);
      Pair<Integer, String> notinfo = AlertUtils.buildNotificationInfo(intent);
      showCallNotification(notinfo.first, notinfo.second);
      // Returns the Service default restart mode rather than a custom one.
      return super.onStartCommand(intent, flags, startId);

   }

   @Override
   public IBinder onBind(Intent intent)
   {

      PocLogger.log(TAG, "onBind");
      // Binding is not supported; clients can only start this service.
      return null;
   }
}
