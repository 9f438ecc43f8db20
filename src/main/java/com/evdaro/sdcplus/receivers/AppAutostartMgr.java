/*
 * Reacts to system broadcasts to bring the app up after boot and to report clock changes.
 * onReceive sends date, time and time-zone changes to the SDK as events and only logs shutdown. It
 * calls initialize for the platform boot action, unless a flag disables it, or for either custom
 * boot action. initialize refreshes contexts and feature flags, then decides from preferences and
 * device model whether to autostart; if so, it resumes the platform and refreshes app components.
 * When a roaming mode is active and the platform is not yet ready, the refresh is deferred to
 * phoneStateListener, which records roaming from one service-state callback, refreshes components
 * and unregisters itself. State lives in static fields shared by all receiver instances.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.evdaro.sdcplus.PTTApplicationService;
import com.evdaro.sdcplus.PocApplication;

import obfuscated.AppComponents;
import obfuscated.AppLogger;
import obfuscated.ErrorCode;
import obfuscated.FeatureFlags;
import obfuscated.AlertUtils;
import obfuscated.PlatformApiDelegator;
import obfuscated.SdkFacade;
import obfuscated.ServiceEventType;

public class AppAutostartMgr extends BroadcastReceiver
{

   /**
    * Set to true only when initialize decides to autostart, and never reset here, so it reports
    * whether any earlier initialize in this process autostarted.
    */
   public static boolean bootCompleted = false;
   /**
    * Application context captured by initialize and kept in place of the receiver's short-lived
    * context.
    */
   public static Context appContext = null;


   /**
    * Used to listen for service state changes until the roaming state is known.
    */
   public static TelephonyManager telephonyManager = null;


   /**
    * Handles a single service-state callback: its last statement unregisters it with LISTEN_NONE,
    * so later changes go unseen until initialize registers it again.
    */
   public static PhoneStateListener phoneStateListener = new PhoneStateListener()
   {
      @Override
      public void onServiceStateChanged(ServiceState serviceState)
      {

         // A null state is ignored and the listener stays registered for the next callback.
         if (serviceState == null)
            return;

         AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr",
               "---------SIM ServiceState is--------" + serviceState.getState());

         // Roaming is tracked only when either roaming mode equals 1.
         if (SdkFacade.getInstance()
               .getRoamingMode() == 1 || SdkFacade.getInstance()
               .getSecondaryRoamingMode() == 1)
         {

            boolean isRoamingEnabled = serviceState.getRoaming();

            AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "------"
                  + "onServiceStateChanged isRoamingEnabled=" + isRoamingEnabled );

            // Only a change from the stored roaming flag triggers updates. If the device is
            // roaming while the SDK holds false, the flags become true and the platform is
            // enabled. If the device is not roaming while the SDK holds true, the else branch sets
            // them to false. Matching values skip both branches.
            if (isRoamingEnabled && !SdkFacade.getInstance().isRoaming())
            {
               AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr",
                     "--- serviceStateChange received and isRoamingEnabled=" + isRoamingEnabled);

               SdkFacade.getInstance().setFlagPair(isRoamingEnabled, true);
               SdkFacade.getInstance().setRoaming(isRoamingEnabled);
               // The condition reduces to "platform check disabled or platform not ready"; in
               // either case the platform is enabled and its cache cleared.
               if (!SdkFacade.getInstance().isPlatformCheckEnabled() || (SdkFacade.getInstance()
                     .isPlatformCheckEnabled()
                     && !PlatformApiDelegator.getInstance().isReady()))
               {
                  PlatformApiDelegator.getInstance().enable();
                  PlatformApiDelegator.getInstance().clearCache();
               }

            }
            else if(!isRoamingEnabled && SdkFacade.getInstance().isRoaming())
            {
               AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr",
                     "--- serviceStateChange received and isRoamingEnabled=" + isRoamingEnabled);

               SdkFacade.getInstance().setFlagPair(isRoamingEnabled, true);
               SdkFacade.getInstance().setRoaming(isRoamingEnabled);
               if (!SdkFacade.getInstance().isPlatformCheckEnabled() || (SdkFacade.getInstance()
                     .isPlatformCheckEnabled()
                     && !PlatformApiDelegator.getInstance().isReady()))
               {
                  PlatformApiDelegator.getInstance().enable();
                  PlatformApiDelegator.getInstance().clearCache();
               }
            }
         }
         // Components are refreshed after every non-null callback, whether or not roaming changed.
         AppComponents.getInstance();
         AppComponents.refreshComponents();
         // telephonyManager is assigned only in initialize, so this check covers a callback that
         // arrives before that assignment.
         if (telephonyManager != null)
            telephonyManager.listen(getPhoneStateListener(),
                  PhoneStateListener.LISTEN_NONE);

      }
   };


   /**
    * synchronized, so overlapping boot broadcasts do not run setup in parallel over shared static
    * state. Any exception is logged and ends setup partway, leaving every flag set so far in
    * place.
    */
   public static synchronized void initialize(final Context context)
   {

      try{

         appContext = context.getApplicationContext();
         // Below API 29 neither branch runs, and the overlay flag keeps its prior value. The check
         // uses PocApplication.appContext, not the context passed in.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
               && Settings.canDrawOverlays(
               PocApplication.appContext))
            FeatureFlags.setOverlayRestricted(false);
         else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
               && !Settings.canDrawOverlays(
               PocApplication.appContext))
            FeatureFlags.setOverlayRestricted(true);

         PlatformApiDelegator.getInstance().refreshContext(appContext);
         SdkFacade.getInstance().initContext(appContext);

         // Both branches force data support off; logging is checked first, so the muted state
         // matters only when logging is off.
         if (AlertUtils.isLogging())
         {
            FeatureFlags.setForceDataSupported(false);
            AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "------- forceDataSupported value set to "
                  + FeatureFlags.isForceDataSupported());
         }
         else if (AlertUtils.isMuted())
         {
            FeatureFlags.setForceDataSupported(false);
            AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "------- forceDataSupported value set to "
                  + FeatureFlags.isForceDataSupported());
         }

         if (bootCompleted)
            AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--- mIsBootCompleted = true ----- ");
         else
            AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--- mIsBootCompleted = false ---- ");

         AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--- calling  setReboot true ---- ");

         // Runs on every initialize, before the autostart decision.
         SdkFacade.getInstance().setReboot(true);

         String sharedPreferencesContext = appContext.getPackageName() + "_preferences_new";
         SharedPreferences customPref = AlertUtils.getSharedPreference(appContext, sharedPreferencesContext);
         boolean isAutostart;


         // On the excluded model autostart is always off, whatever the stored preference; on other
         // devices a missing "autostart" key counts as enabled.
         if (AlertUtils.getExcludedModel()
                       .equals(Build.MODEL))
         {
            isAutostart = false;
         }
         else
         {
            isAutostart = customPref.getBoolean("autostart", true);
         }

         AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--- isAutoStartEnabled : " + isAutostart);

         if (isAutostart) // Start automatically if set True
         {
            bootCompleted = true;
            if (SdkFacade.getInstance().isAutostartSupported())
            {
               // Same reduction as in the listener: clear the cache and resume unless the platform
               // check is on and the platform is already ready.
               if (!SdkFacade.getInstance().isPlatformCheckEnabled() || (SdkFacade.getInstance()
                     .isPlatformCheckEnabled() && !PlatformApiDelegator.getInstance().isReady()))
               {
                  PlatformApiDelegator.getInstance().clearCache();
                  PlatformApiDelegator.getInstance().resume();
               }
               // Scanning starts only when it is enabled and not suppressed.
               if(FeatureFlags.isScanEnabled() && !FeatureFlags.isScanSuppressed() ){
                  PlatformApiDelegator.getInstance().startScan();
               }
               if ((SdkFacade.getInstance().getRoamingMode() == 1) || (SdkFacade.getInstance()
                     .getSecondaryRoamingMode() == 1))
               {
                  // This reduces to "platform check enabled and platform ready"; in that case
                  // there is no need to wait for roaming state, and components refresh at once.
                  if (SdkFacade.getInstance().isPlatformCheckEnabled() && (!SdkFacade.getInstance()
                        .isPlatformCheckEnabled() || PlatformApiDelegator.getInstance().isReady()))
                  {
                     AppComponents.getInstance();
                     AppComponents.refreshComponents();
                  }
                  else
                  {
                     AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--------- start listen"
                           + " to TelephonyMgr SERVICE_STATE");
                     // Otherwise the refresh waits for phoneStateListener, which performs it on
                     // its service-state callback; this line uses the passed context rather than
                     // appContext.
                     telephonyManager = (TelephonyManager)
                           context.getSystemService(Context.TELEPHONY_SERVICE);
                     telephonyManager.listen(phoneStateListener,
                           PhoneStateListener.LISTEN_SERVICE_STATE);

                  }
               }
               else
               {
                  // With neither roaming mode at 1, components refresh right away.
                  AppComponents.getInstance();
                  AppComponents.refreshComponents();
               }
            }
         }
      }catch (Exception e)
      {
         AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "Exception: "+e.getMessage());
      }

   }

   @Override
   public void onReceive(final Context context, final Intent intent)
   {
      AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "-- AppAutostartMgr Action = "
            + intent.getAction());
      try
      {
         String action = intent.getAction();
         // Broadcasts without an action are ignored before any SDK state is touched.
         if (action == null)
         {
            return;
         }
         // Set for every broadcast that has an action, before branching, so it applies to clock
         // events as well as to boot.
         SdkFacade.setActivityClass(PTTApplicationService.class);
         if (action.equals(Intent.ACTION_DATE_CHANGED))
         {
            AlertUtils.dispatchEvent(ServiceEventType.ENUM_OPERATION_SYSTEM_DATE_CHANGED,
                  ErrorCode.ENUM_SUCCESS);
         }
         else if (action.equals(Intent.ACTION_TIMEZONE_CHANGED))
         {
            // "time-zone" is the extra that carries the new zone ID in this broadcast.
            AppLogger.logValue(intent.getStringExtra("time-zone"));
            if (FeatureFlags.isTimeEventReportingEnabled())
            {
               AlertUtils.dispatchEvent(ServiceEventType.ENUM_OPERATION_TIME_ZONE_CHANGED, ErrorCode.ENUM_SUCCESS);
            }
         }
         else if (action.equals(Intent.ACTION_TIME_CHANGED))
         {
            if (FeatureFlags.isTimeEventReportingEnabled())
            {
               AlertUtils.dispatchEvent(ServiceEventType.ENUM_OPERATION_DEVICE_TIME_CHANGED, ErrorCode.ENUM_SUCCESS);
            }
         }
         else if ((action.equals(Intent.ACTION_BOOT_COMPLETED) && !FeatureFlags.isBootStartDisabled()) || action.equals(AlertUtils.getCustomBootAction())
               || action.equals(AlertUtils.getCustomBootActionAlt()))
         {
            // Reached for the platform boot broadcast unless boot start is disabled by flag, and
            // for either custom boot action, which no flag disables.
            initialize(context);

         }
         else if (action.equals(Intent.ACTION_SHUTDOWN) || action.equals("android.intent.action.QUICKBOOT_POWEROFF")
              || action.equals(AlertUtils.getCustomPowerOffAction()))
         {
            // Shutdown and power-off variants are only logged; nothing is saved or stopped here.
            AppLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr",
                  "-------------- ShutDown/PowerOff broadcast message received ---------------");
         }
      }
      catch (Exception e)
      {

         // An exception ends handling of this broadcast only.
         e.printStackTrace();
      }
   }

   /**
    *
    * @return the phoneStateListener
    */
   public static PhoneStateListener getPhoneStateListener()
   {
      // Returns the shared listener that initialize registers and that the listener unregisters
      // itself.
      return phoneStateListener;
   }
}
