/*
 * Runs as a JobScheduler job that brings the app up in the background. onStartJob first checks a
 * fixed set of runtime permissions and then initializes AppSettings. For the
 * ENUM_INTER_OP_DONOR_RADIO client mode it opens StartupActivity; in every other mode it starts
 * PTTApplicationService, but only when hasImsiChanged reports no change. Both launch paths sleep
 * 15 seconds on device models whose name contains "iX101D1" before starting anything.
 */
package com.evdaro.sdcplus.receivers;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fenmezo.PTTApplicationService;
import com.fenmezo.PocApplication;
import com.evdaro.sdcplus.StartupActivity;

import java.util.ArrayList;
import java.util.List;

import obfuscated.CallManager;
import obfuscated.FeatureFlags;
import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.ClientMode;
import obfuscated.AppSessionState;
import obfuscated.PreferenceStore;
import obfuscated.Logger;

public class NetworkJobScheduler extends JobService
{
   private static final String TAG = "com.fenmezo.PTTApplicationService.NetworkJobScheduler";
   private static final String PERMISSION_TAG = "NetworkJobScheduler";

   @Override
   public boolean onStartJob(JobParameters params)
   {
      Logger.log(TAG,"onStartJob..." + params.toString());

      // without the needed permissions the job is left running
      if(!checkPermissionsGranted())  {
         // Returning true tells the scheduler that the job is still in progress; nothing is
         // launched while any checked permission is missing.
         return true ;
      }


         // Settings must be initialized here because getClientMode, hasImsiChanged and
         // launchPttService all read AppSettings.
         AppSettings.getInstance().initialize(getApplicationContext());

      if(AppSettings.getInstance().getClientMode() == ClientMode.ENUM_INTER_OP_DONOR_RADIO)
      {

         Logger.log(TAG,"-- PRD Client So No Background Start---------");
         launchStartupActivity();
      }

      else {
         Logger.log(TAG,"-- Before Launch---------");

         // When a change is detected, neither the service nor the activity is started by this job.
         boolean isIMSIChanged = hasImsiChanged();
         if (!isIMSIChanged)
            launchPttService();
      }
         // Returning false marks the job as finished once a launch has been attempted or skipped.
         return false;
   }


   /**
    * Collects every checked permission that is not granted and returns true only if the list ends
    * up empty. CAMERA is checked only when AudioConfig.isCameraRequired is true, and
    * WRITE_EXTERNAL_STORAGE only under FeatureFlags.requiresStoragePermission. WRITE_CONTACTS,
    * GET_ACCOUNTS and CALL_PHONE are checked only on API 26 and up. No permission is requested
    * here; the method only reports.
    */
   public final boolean checkPermissionsGranted()
   {
     try {
         Logger.log(PERMISSION_TAG, "---Entering checkPermissionGranted()----");
         List<String> permissions_list = new ArrayList<String>();
      if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
         permissions_list.add(Manifest.permission.SEND_SMS);
      }
      if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
         permissions_list.add(Manifest.permission.RECORD_AUDIO);
      }
      if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
         permissions_list.add(Manifest.permission.READ_PHONE_STATE);
      }
      if (AudioConfig.isCameraRequired(PocApplication.appContext) && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
         permissions_list.add(Manifest.permission.CAMERA);
         Logger.log(PERMISSION_TAG, "CAMERA PERMISSION not GRANTED");
      }
      if(FeatureFlags.requiresStoragePermission)
      {
         if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions_list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
         }
      }
      if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
         permissions_list.add(Manifest.permission.READ_CONTACTS);
      }
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         if (checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            permissions_list.add(Manifest.permission.WRITE_CONTACTS);
         }
         if (checkSelfPermission(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            permissions_list.add(Manifest.permission.GET_ACCOUNTS);
         }
      }
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
         if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions_list.add(Manifest.permission.CALL_PHONE);
         }
      }
      String[] permissions = new String[permissions_list.size()];
      permissions = permissions_list.toArray(permissions);
      // A single missing permission is enough to return false, for example RECORD_AUDIO alone.
      if(permissions.length != 0 ) {
         Logger.log(PERMISSION_TAG, "---checkPermissionGranted():requestPermissions called----");
         return false;
      }
      else
         {
         Logger.log(PERMISSION_TAG, "---checkPermissionGranted():requestforIgnoreOptimization()----");
         return true;
      }
       } catch (Exception e) {
           Logger.log(PERMISSION_TAG, e.getMessage());
       }
       // This line runs only after an exception, because both branches above return, so any
       // failure during the check counts as not granted.
       Logger.log(PERMISSION_TAG, "---Exiting checkPermissionGranted()----");
       return false;
   }
   /**
    * Compares the "imsi" value stored in the preferences file named after the package plus
    * "_preferences_new" with the platform value loaded by AppSessionState. It returns false early
    * in five cases and otherwise reports a change. For example, with stored "A", platform "B", SIM
    * status 0 and the service disabled, every early check fails and the result is true. With an
    * empty stored value and the service enabled, it returns false at the last early check.
    */
   public final boolean hasImsiChanged() {

      SharedPreferences prefs = PreferenceStore.getPreferences(getApplicationContext(),
              getApplicationContext().getPackageName()+"_preferences_new");

      String previousImsi = prefs.getString("imsi", "");

      Logger.log(TAG, "IMSI from Local Prefs = "+previousImsi);

      // loadImsi has to run before getPlatformImsi so that the platform value is current.
      AppSessionState.getInstance().loadImsi();

      String platformImsi = AppSessionState.getInstance().getPlatformImsi();

      Logger.log(TAG, "IMSI from Platform = "+platformImsi);

      boolean serviceStarted = AppSettings.getInstance().isServiceEnabled();
      // An enabled service together with flag 4, or together with a live connection on the next
      // check, suppresses change detection whatever the two values are.
      if(AppSessionState.getInstance().hasFlag(4) && serviceStarted)
         return false;

      if(serviceStarted&&AppSettings.getInstance().isConnected())
         return false;
      if(previousImsi.equals(platformImsi) && AppSessionState.getInstance().getSimStatus() == 0)
         return false;

      // A null or empty platform value is treated like a match when the SIM status is nonzero and
      // the service is enabled.
      if(((platformImsi == null || platformImsi.equals("")) || previousImsi.equals(platformImsi))
              && AppSessionState.getInstance().getSimStatus() != 0 && serviceStarted)
         return false;

      if(previousImsi.equals("") && serviceStarted)
         return false;

      Logger.log(TAG, "IMSI Change Detected ");
      // The pending flag is set to false only on the path that reports a change.
      AppSettings.getInstance().setImsiChangePending(false);

      return true;
   }

   public final void launchStartupActivity(){
      // The sleep blocks the calling thread for 15 seconds; if it is interrupted, the exception is
      // only logged and the launch continues.
      if (Build.MODEL.contains("iX101D1")) {
         try {
            Logger.log(TAG, "launchService Xslate sleep start");
            Thread.sleep(15000L);
            Logger.log(TAG, "launchService Xslate sleep end");
         } catch (Exception e) {
            Logger.log(TAG, "launchService Thread exception" + e.getMessage());
            e.printStackTrace();
         }
      }
         Logger.log(TAG,"launchService Xslate StartupActivity");

      // When suppressStartup is set, neither the activity start nor the start-mode change happens.
      if(!FeatureFlags.suppressStartup)
      {
         Intent startIntent = new Intent(getApplicationContext(), StartupActivity.class);
         // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context rather
         // than from an activity.
         startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         startIntent.setAction(Intent.ACTION_MAIN);

         startIntent.addCategory(Intent.CATEGORY_LAUNCHER);

         getApplicationContext().startActivity(startIntent);
         if(FeatureFlags.launchInBackground)
         {
            // Start mode 1 is set only when launchInBackground is on and CallManager reports that
            // its service is not running.
            if(!CallManager.getInstance().isServiceRunning())
                AppController.getInstance().setStartMode(1);
         }

      }
      Logger.log(TAG,"-- After Launch---------");
   }
     public final void launchPttService()
     {
        if (Build.MODEL.contains("iX101D1"))
        {
           try {
              Logger.log(TAG, "launchService Xslate sleep start");
              Thread.sleep(15000L);
              Logger.log(TAG, "launchService Xslate sleep end");
           } catch (Exception e) {
              Logger.log(TAG, "launchService Thread exception" + e.getMessage());
              e.printStackTrace();
           }
        }

        Logger.log(TAG,"launchService Xslate PTTApplicationService");

       (( JobScheduler)getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();

        // Before this intent is built, every job this app has scheduled is cancelled, so the
        // service start is not repeated by other pending jobs.
        Intent startIntent = new Intent(getApplicationContext(), PTTApplicationService.class);

        // On API 26 and up, a foreground start is used when the service is enabled; otherwise
        // a plain startService is tried first, and a foreground start is used if the platform
        // refuses it while the app is in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppSettings.getInstance().isServiceEnabled()) {
           getApplicationContext().startForegroundService(startIntent);
        }
        else {
           try {
              getApplicationContext().startService(startIntent);
           } catch (IllegalStateException e) {
              // On API levels below 26, startForegroundService does not exist, so the original
              // failure is rethrown there.
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                 throw e;
              getApplicationContext().startForegroundService(startIntent);
           }
        }
        Logger.log(TAG,"-- After Launch---------");
     }

   @Override
   public boolean onStopJob(JobParameters params)
   {
      Logger.log(TAG,"-- onStopJob()---------");
      // Returning false asks the scheduler not to reschedule a job that was stopped.
      return false;
   }
}
