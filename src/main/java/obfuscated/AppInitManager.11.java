package obfuscated;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;

/**
 * Handles application initialization.
 */
public class AppInitManager
{
  public final int instanceId;

  public boolean firstLaunch = false;

  public Class<?> imsClass = null;

  public boolean initDone = false;

  public static KeyguardManager keyguardManager = null;

  public static final String[] allLibraryNames = { "wolfssl", "wolfssljni", "cdeAndroidPort", "sqlcipher",
                                            "cbljavakey", "cbljavasqlcipher" };

  public static final String[] baseNativeLibs = { "wolfssl", "cdeAndroidPort" };

  public Object obj = null;

  public boolean hasPttExtensions = false;

  public boolean drxEnabled = false;

  public Class<?> klass = null;

  public Class<?> drxLibClass = null;

  public static Context context;

  public static String talkbackVersion;

  public Set<Integer> keyCodes;

  public PttKeyIntentReceiver pttKeyReceiver = null;

  public BluetoothHeadsetStateReceiver bluetoothHeadsetReceiver = null;

  public PendingIntent pendingIntent;

  public Activity activity = null;

  public static Handler handler;

  public Handler workHandler;

  public static boolean isAppRunning;

  public static final int keyCodeRightSoftKey = KeyEvent.keyCodeFromString("KEYCODE_RSK");

  public final BroadcastReceiver broadcastReceiver;

  @SuppressLint("LongLogTag")
  public final void initialize()
  {

    PocLogger.init2(getStoragePath(), context);

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---------------------------- New Log Session ------------------------");
    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----------------onCreate--------------");

    // On API 30 and above, each launch clears the stored location-permission-denied flag, so an
    // earlier denial is not carried into this session.
    if (Build.VERSION.SDK_INT > 29) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IS_LOCATION_PERMISSION_DENIED to false.");
      PrefsHelper.getPreferences(context,context.getPackageName() + "_preferences_new").edit().putBoolean(NotificationIds.getLocationPermissionDeniedKey(),
                                                                                               false).commit();
    }

    // On API 31 and above, the Bluetooth-connect-denied flag is logged and then cleared on every
    // start; commit() writes synchronously, so the reset is on disk before any later read.
    if (Build.VERSION.SDK_INT >= 31) {
      SharedPreferences prefs =
        PrefsHelper.getPreferences(context,
            context.getPackageName() + "_preferences_new");
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getIsBTConnPermissionDenied:=== " + prefs.getBoolean(NotificationIds.getBtConnPermissionDeniedKey(),
                                                                                       false));
      prefs.edit().putBoolean(NotificationIds.getBtConnPermissionDeniedKey(),
                              false).commit();
    }

    // Model substring match: any model name containing EVOLVE or MSLB-MKZ turns on activation via
    // code. The flag is only ever set here, never cleared.
    if (Build.MODEL.contains("EVOLVE") || Build.MODEL.contains("MSLB-MKZ")) {
      FeatureFlags2.activationViaCode = true;
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------EVOLVE / MKNZ----- isActivationViaCode-- " + FeatureFlags2.activationViaCode);
    }
    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Before Lcms response--->isPortingViaLCMS:" + FeatureFlags2.portingViaLcms);
    
    // Below API 29 neither branch runs, so overlayPermissionMissing keeps whatever value it
    // already had.
    if ((Build.VERSION.SDK_INT >= 29) && (Settings.canDrawOverlays(AppContext.getContext()))) {
      FeatureFlags2.overlayPermissionMissing = false;
    }
    else if ((Build.VERSION.SDK_INT >= 29)
        && (!Settings.canDrawOverlays(AppContext.getContext()))) {
      FeatureFlags2.overlayPermissionMissing = true;
    }
    
    applyStartupSettings();
    AppState.getInstance();

    // The TTS engine binds asynchronously; onInit arrives later on the callback thread, so
    // textToSpeech may be assigned but not yet ready when the rest of initialize runs.
    AppState.textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener()
    {
      @Override
      public void onInit(int status)
      {
        if (status == TextToSpeech.SUCCESS) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "UPDATE_GROUP Plugin tts onInit");
        } else {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "Initilization Failed!");
        }
      }
    });
    AppContext apiObj = AppContext.getInstance();

    //-----------------
    // API initialization
    //

    APIAgent.getInstance().setContext(context);

    apiObj.attachContext(context);
    CallConfig.getInstance().initialize(context);
    UIController.getInstance().setContext(context);
    // The static handler is bound to the main looper, so work posted to it runs on the UI thread
    // whatever thread calls initialize.
    handler = new Handler(context.getMainLooper());
    AlarmScheduler.getInstance().setContext(context);
    initDone = DeviceInfo.isTouchScreenSupported();
    if(AppContext.getInstance().getBatteryLevel()==0)
      AppState.getInstance().setUpgradePending(false);

    // Runs only when the stored version is below the current value, so the preference copy and the
    // logger defaults below are applied once per upgrade, not on every launch.
    if (APIAgent.getInstance().getStoredVersion() < apiObj.getVolume()) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "<------------------calling copySharedPreferences --------------->");

      // An empty JSONArray is passed, so only the preference copy itself runs, with no extra
      // entries.
      AppState.getInstance().copySharedPreferences(new JSONArray());

      try {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "GENERIC_SETTINGS is empty");
      } catch (Exception e) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "error while reading generic settings :" + e);
      }
      SecurityUtil.floatKeys(context);
      // If any listed id is active, file logging is turned on with the console off; otherwise both
      // are turned off. Ids 4, 5, 8, 9 and 32 are not checked.
      if (apiObj.isToneActive(1)
          || apiObj.isToneActive(2)
          || apiObj.isToneActive(3)
          || apiObj.isToneActive(6)

          || apiObj.isToneActive(7)
          || apiObj.isToneActive(10)
          || apiObj.isToneActive(11)
          || apiObj.isToneActive(12)

          || apiObj.isToneActive(13)
          || apiObj.isToneActive(14)
          || apiObj.isToneActive(15)
          || apiObj.isToneActive(16)

          || apiObj.isToneActive(17)
          || apiObj.isToneActive(18)
          || apiObj.isToneActive(19)
          || apiObj.isToneActive(20)

          || apiObj.isToneActive(21)
          || apiObj.isToneActive(22)
          || apiObj.isToneActive(23)
          || apiObj.isToneActive(24)

          || apiObj.isToneActive(25)
          || apiObj.isToneActive(26)
          || apiObj.isToneActive(27)
          || apiObj.isToneActive(28)

          || apiObj.isToneActive(29)
          || apiObj.isToneActive(30)
          || apiObj.isToneActive(31)
          || apiObj.isToneActive(33)
          || apiObj.isToneActive(34)
          || AppContext.getInstance().isToneActive(35)
          || apiObj.isToneActive(36)) {

        // Two separate edit().commit() calls mean two synchronous disk writes.
        SharedPreferences preferences = PrefsHelper.getPreferences(context,context.getPackageName() + "_preferences_new");
        preferences.edit().putBoolean("logger.enable",
            true).commit();
        preferences.edit().putBoolean("console.enable",
            false).commit();
      } else {
        SharedPreferences preferences = PrefsHelper.getPreferences(context, context.getPackageName() + "_preferences_new");
        preferences.edit().putBoolean("logger.enable",
            false).commit();
        preferences.edit().putBoolean("console.enable",
            false).commit();
      }
    }

    EncryptionUtils.getInstance().generateKeystoreKeys2(context);


    // Logger and console flags are read back from the engineering options after the upgrade block,
    // so values written there above are picked up on this same launch.
    AppState.loggerEnabled = EngOptionManager.getInstance().isLoggerEnabled();
    AppState.consoleEnabled = EngOptionManager.getInstance().isConsoleEnabled();

    // Device overrides run in order and the last match wins: an MSLB-MKZ device matches both
    // checks and ends with the console enabled.
    if (FeatureFlags2.mkzDevice) {
      AppState.loggerEnabled = true;
      AppState.consoleEnabled = false;
    }

    if ((Build.MODEL.contains("E4620"))
        || Build.MODEL.contains("MSLB-MKZ")) {
      AppState.loggerEnabled = true;
      AppState.consoleEnabled = true;
    }

    // Disable configurable features based on device type
    if( DeviceInfo.isTouchScreenSupported() ) {
      DeviceInfo.disableSmartPhoneFeatures();
    } else {
      DeviceInfo.disableFeaturePhoneFeatures();
      if (!FeatureFlags2.skipFeatureReset) {
        DeviceInfo.resetFeatureFlags();
      }

			try {
				// For this one package, the widget dial receiver is disabled at runtime.
				// DONT_KILL_APP keeps the running process alive while the component state changes.
				if (context.getPackageName().equals("com.waveisrael.ptt")) {
					Class receiverClass = PocSdk.getInstance().getClassLoader()
							.loadClass("com.fenmezo.ui.receivers.WidgetDialReceiver");

					PackageManager pm = context.getPackageManager();
					ComponentName wdr = new ComponentName(context, receiverClass);
					pm.setComponentEnabledSetting(wdr,
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);
				}
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
				PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
						"ClassNotFoundException :" + e1.getMessage());
			}

    }

    if(!DeviceInfo.isNativeSpeedDialSupported()) {
      FeatureFlags2.nativeSpeedDial = false;
    }

    if (!DeviceInfo.isLexL11Device()) {      //Changes for not LEX L11
      FeatureFlags2.lexL11Enabled = false;
    } else {										//LEX L11 Device
      FeatureFlags2.lexL11Enabled = true;
    }

    // Constructing the bridge is what loads its native library; it must stay ahead of any JNI use
    // further down.
    JNIBridge bridge = new JNIBridge();  //This is to have bridge library loaded

    //Ensure Special Key is not set on old PTT device.
    if(FeatureFlags2.specialKeyEnabled && !DeviceInfo.isSpecialKeyDevice()) {
      FeatureFlags2.specialKeyEnabled = false;
    }

    logBuildConfig();
    // IMSI migration. A stored value of at most 15 characters is replaced when the current value
    // has at least 19. A stored value longer than 10 is replaced when the current value has at
    // most 10. For example, a stored 15-character value and a current 20-character value take the
    // first branch. A stored 16-character value and a current 8-character value take the second
    // branch. An empty stored value is never touched, and any exception is swallowed.
    try
    {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "querying IMSI to get IMSI length");
      SharedPreferences preferences = PrefsHelper.getPreferences(context,context.getPackageName() + "_preferences_new");
      String oldIMSIValue = preferences.getString(
        "imsi", "");
      String getCurrIMSI = AppContext.getInstance().getAudioPath();
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
        "Stored IMSI %s and Current IMSI %s",
        oldIMSIValue, getCurrIMSI);
      if (!oldIMSIValue.equalsIgnoreCase(""))

      {
        // The 19-character check on the current value keeps a short new value from replacing a
        // 15-character one through this branch.
        if (oldIMSIValue.length() <= 15 && getCurrIMSI != null && getCurrIMSI.length() >= 19)
        {
          boolean result = preferences
            .edit()
            .putString(
              "imsi",
              getCurrIMSI).commit();

          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "commit success for updated IMSI?",
            result);

        } else if (oldIMSIValue.length() > 10) {
          if (getCurrIMSI != null && getCurrIMSI.length() <= 10) {
            boolean result = preferences
              .edit()
              .putString(
                "imsi",
                getCurrIMSI).commit();

            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "commit success for updated IMSI?",
              result);
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Dont go for SIM Swap on moving to getSubscriptionId API ");
          }
        }
      }
    } catch (Exception e) {
    }


    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
        "--------------- Build Version UI--- "
            + context.getString(AppResources.app_platform_version_tag));


    if (FeatureFlags2.cbliteEnabled) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "--------------- CBL Tag Version--- "
              + context.getString(AppResources.app_android_cbl_tag));
    }

    if (FeatureFlags2.languageOverride) {
      String currentLanguage = CallConfig.getInstance().getCurrentLanguage();

      // "he" is rewritten to "iw", the legacy code that Locale handles for Hebrew.
      if (currentLanguage.equals("he")) {
        currentLanguage = "iw";
      }

      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "AppInitMgr currentLanguage = " + currentLanguage);
      Configuration config = new Configuration();
      // With an empty language, config.locale stays unset, yet updateConfiguration still runs with
      // this otherwise empty Configuration.
      if (!currentLanguage.equals(""))
        config.locale = new Locale(currentLanguage);
      context.getResources().updateConfiguration(config, null);
    }

    //Load CBLite libraries only for CBLite flavor
    if (!FeatureFlags2.stubAppEnabled) {
      // Order matters: each library in the array comes before the later entries in that array.
      String[] libraries = baseNativeLibs;
      if (FeatureFlags2.cbliteEnabled) {
        libraries = allLibraryNames;
      }
      loadNativeLibraries(libraries);
    } else {
      //Load native libs from stubApp
      try {
        Class<?> stubClass = PocSdk.getInstance().getClassLoader()
            .loadClass("com.fenmezo.multiapk.StubAppUtil");
        if (null != stubClass) {
          obj = stubClass.newInstance();
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------StubAppUtil class instace ? " + obj);
          String[] nativeLibraryList = ((PresenceNotification) obj).getNativeLibList();
          if (null != nativeLibraryList) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                "---Native libs to Load from Stub app : " + nativeLibraryList
                    .toString());
            loadNativeLibraries(nativeLibraryList);
          }
        }

      } catch (ClassCastException cs) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "------StubAppUtil::ClassCastException()" + cs.getMessage());

        // obj is set by newInstance before the cast, so it is non-null here whenever instantiation
        // succeeded.
        try {
          //Try by reflection here
          if (null != obj) {
            Method nativeLibMethod = obj.getClass()
                .getDeclaredMethod("getNativeLibList");
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                "----getNativeLibList()::Found---");

            if (null != nativeLibMethod) {
              nativeLibMethod.setAccessible(true);
              String[] nativeLibraryList = (String[]) nativeLibMethod.invoke(obj);
              if (null != nativeLibraryList) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                    "---Native libs to Load from Stub app using reflection -: "
                        + nativeLibraryList.toString());
                loadNativeLibraries(nativeLibraryList);
              }
            }
          }
        } catch (NoSuchMethodException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------NoSuchMethodException::Exception() " + e.getMessage());
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------IllegalAccessException::Exception() " + e.getMessage());
        } catch (InvocationTargetException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------InvocationTargetException::Exception() " + e.getMessage());
        }
      } catch (Exception e) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "------StubAppUtil::Exception() " + e.getMessage());
      }

    }

    // FFmpeg is loaded through reflection, so a build without that class only logs a stack trace
    // and startup carries on.
    if (DeviceInfo.isFfmpegRequired()) {
      // initialize fFmpeg object
      try {
        Class<?> ffmpegClass = Class
            .forName("com.fenmezo.ptx.FfmpegVideoCompress");
        Object object = ffmpegClass.newInstance();

        Method loadFFMpegBinary = object.getClass()
            .getDeclaredMethod("loadFFMpegBinary");
        loadFFMpegBinary.setAccessible(true);
        loadFFMpegBinary.invoke(object);

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "---Loaded FFMPEG lib---");

      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---appinitState---"
        + CallState.getInstance().isAppInit());

    keyCodes = new HashSet<Integer>();

    // The Verizon DRX library is checked only for this package type. If it validates, DRX is
    // enabled and klass is cleared; if not, firstLaunch is set and klass keeps the loaded class. A
    // missing class stops the scan.
    if (APIAgent.getInstance().isPttAppPackage(3)) {

      String libraries[] = context.getPackageManager()
        .getSystemSharedLibraryNames();
      for (String lib : libraries) {
        try {
          if (lib.equals("com.verizon.ptt.api")) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Verizon Library found");
            klass = Class.forName("com.verizon.ptt.api.DRX");

            if (isDrxLibValid(klass)) {
              drxEnabled = true;
              drxLibClass = klass;
              klass = null;
              PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                  "Verizon Library found with New DRX apis");
            } else {
              firstLaunch = true;
            }

            imsClass = Class.forName("com.verizon.ptt.api.IMS");

            // IMS and DRX classes must be resolved before the handler is created.
            createHandlerInstance();
            break;
          }
        } catch (ClassNotFoundException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "ClassNotFoundException() = " + e.toString());
          break;
        }
      }
    }

    if (FeatureFlags2.specialKeyEnabled && DeviceInfo.isSpecialKeyDevice()
      && PocSdk.getInstance().getPluginCallback() != null) {
      PocSdk.getInstance().getPluginCallback().onAppCreate(context);
    }
    setPttMgrPackageName();

    if (DeviceInfo.isLexL11Device()) {
      MotoLexPTTDevices lexPTTDeviceObj = MotoLexPTTDevices.getInstance();
      if (!lexPTTDeviceObj.isRadioActive2()) {
        lexPTTDeviceObj.registerPttKeyEvents();
      }
    }
    UIController.getInstance().setConsoleEnabled(
      AppState.consoleEnabled);
    UIController.getInstance().setLoggerEnabled(
      AppState.loggerEnabled);

    // When TalkBack is not installed, talkbackVersion falls back to the fixed "3.5.0" string, so
    // it is never null after this point.
    PackageInfo pinfo2 = null;
    try {
      pinfo2 = context.getPackageManager().getPackageInfo(
          "com.google.android.marvin.talkback", 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if (pinfo2 != null) {
      talkbackVersion = pinfo2.versionName;
    } else {
      talkbackVersion = "3.5.0";
    }

    if (FeatureFlags2.cbliteEnabled) {
      CbLiteInterface cbliteInterface = (CbLiteInterface)
          ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
      cbliteInterface.sync();
    }

    // Setup ACRA for reporting application crashes
    if (!Build.MODEL.contains("AXD10")) {
      AcraInterface acraInterface = (AcraInterface) ServiceRegistry
          .getInstance().getInterface(InterfaceType.ENUM_ACRA_INTERFACE);
      if (acraInterface !=null) {
        acraInterface.setup();
      }
    }

    if (FeatureFlags2.acraEnabled) {
      ((KnobManager.Builder) null).getKnobManager().start();
    }

    VideoStats.getInstance();
    // LEX L10 models take DRX support from the device singleton and skip the shared-library scan.
    if((Build.MODEL.matches("LEX L10ig")) || (Build.MODEL.matches("LEX L10i")))
    {
      drxEnabled = MotoLexPTTDevices.getInstance().initDrx();
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "LEX device DRX support exist?"+drxEnabled);

    } else {
      String librariesarr[] = context.getPackageManager().getSystemSharedLibraryNames();
      if(librariesarr != null)
      {
        for (String lib : librariesarr) {
          try {
            // Two package names differ only by letter case and are matched separately. Only the
            // first sets hasPttExtensions, and DRX is enabled by either only when the package
            // check at 3 is false.
            if (lib.equals("com.fenmezo.pttExtensions")) {

              hasPttExtensions = true;
              if(!(APIAgent.getInstance().isPttAppPackage(3))){
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "DRX Library found");
                drxEnabled = true;
                drxLibClass = Class.forName("com.fenmezo.pttExtensions.KNWakeup");
              }
              break;
            }
            if (lib.equals("com.fenmezo.pttextensions")) {
              if(!(APIAgent.getInstance().isPttAppPackage(3))) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "DRX LEX L11 Library found");
                drxEnabled = true;
                drxLibClass = Class.forName("com.fenmezo.pttextensions.KNWakeup");
              }
              break;
            }
          } catch (ClassNotFoundException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "ClassNotFoundException() = " + e.toString());
            e.printStackTrace();
            break;
          }
        }
      }
    }
    // This second scan of the shared libraries runs on every model, LEX included, and sets the LED
    // display flags only when an LED display instance exists.
    String librariesarr[] = context.getPackageManager().getSystemSharedLibraryNames();

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", " ledDisplayLibrarySupported getSystemSharedLibraryNames = "+ Arrays.toString(librariesarr));
    if(librariesarr != null) {
      for (String lib : librariesarr) {
        try {
          if (lib.equals("com.fenmezo.pttExtensions")){
            if (LedDisplayController.getInstance().getLedDisplayInstance2() != null) {
              isAppRunning = true;
              FeatureFlags2.ledDisplaySupported = true;
              FeatureFlags2.audioExtEnabled = true;
              FeatureFlags2.legacyRouting = false;
              FeatureFlags2.altRouting = false;


              // An exact "toronto_sd7" match stores that model. The contains check in the else
              // branch therefore only catches longer names containing toronto_sd7, which are
              // stored as sq80x.
              if(DeviceInfo.getModel().equals("toronto_sd7"))
                PrefKeys.setDeviceModel("toronto_sd7");
              else if (DeviceInfo.getModel().equals("sq80x")|| DeviceInfo.getModel().contains("toronto_sd7"))
              {
                FeatureFlags2.dualRouting=false;
                PrefKeys.setDeviceModel("sq80x");
              }
              FeatureFlags2.pttExtensionsFound = true;

              APIAgent.getInstance().enableLedDisplay();

              APIAgent.getInstance().enableLedKeys();
              APIAgent.getInstance().enableLedAudio();
              APIAgent.getInstance().enableLedProfiles();
              APIAgent.getInstance().enableLedChannels();

              APIAgent.getInstance().enableSubChannel();

              APIAgent.getInstance().enableAnswerHold();

              APIAgent.getInstance().enablePriorityCall();
            }
            break;
          }
        } catch (Exception e) {
          break;
        }
      }
    }
    // VanGogh overrides the routing flags and sets isAppRunning to false even if the LED block
    // above set it to true.
    if(DeviceInfo.getModel().contains("VanGogh"))
    {

      isAppRunning = false;
      FeatureFlags2.ledDisplaySupported = true;
      FeatureFlags2.audioExtEnabled = true;
      FeatureFlags2.legacyRouting = false;
      FeatureFlags2.altRouting = false;
      FeatureFlags2.dualRouting=false;

      APIAgent.getInstance().enableVanGoghDisplay();

      APIAgent.getInstance().enableVanGoghAudio();
    }
    // Report DRX as enabled on these test devices when the network is not ready
    if(!isNetworkReady())
    {
      if(Build.MODEL.contains("E4710") || Build.MODEL.contains("E4750"))
      {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- DRX Library Not found. But returning as enabled for testing purpose -------");
        drxEnabled = true;
      }
    }
    registerForPttKey();

    if (hasPttExtensions) {
      ((AudioFocusHelper.AudioFocusRequester) null).getInstance()
        .initEnhanceLoudnessObj2();
    }

    // LEX audio setup runs on a separate named thread, so initialize returns before it finishes.
    if (DeviceInfo.isLexL11Device() ||
            DeviceInfo.isMslbOrLexL11Device()) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          Thread.currentThread().setName("setupLexAudioAPIs_Thread");
          ((AudioFocusHelper.AudioFocusRequester) null).getInstance()
                  .setupLexAudioApis();

          if (FeatureFlags2.mkzDevice && Build.MODEL.contains("MSLB-MKZ")) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                    "setting up platform service apis for request audio focus");
            ((AudioFocusHelper.AudioFocusRequester) null).getInstance()
                    .setupPlatformServiceApis();
          }
        }
      }).start();
    }

    if (DeviceInfo.isLexL11Device()) {
      ToneManager.getInstance().setupToneApis();
    }

    // The APN XML is parsed only once, since the flag is set first. A version command is sent when
    // the two AppContext values differ.
    if (!(AppState.getInstance().apnXmlParsed)) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Entry: Parse the apn framework xml");
      AppState.getInstance().apnXmlParsed = true;
      CallState.getInstance().parseCustomFileXml(true);
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exit: Parse the apn framework xml");
      int batLevel = AppContext.getInstance().getBatteryLevel();
      int vol = AppContext.getInstance().getVolume();
      if (batLevel != vol) {
        AppState.getInstance().sendVersionCommand(
          "0");
      }
    }

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
        "-------------Calling decisionMakerForTraffic()--------------");

    AppState.getInstance().decisionMakerForTraffic(
        CallState.getInstance().isNwkRoamingStateEnabled(), true);

    if(DeviceInfo.isUseInetApnForMcptt()){
      if ((AppState.getInstance().mcpttEnabled && AppState
          .getInstance().inetApnEnabled)
          && (AppState.getInstance().getMcpttUserType() == 1)) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getOnCreateData useINetForMCPTTUser before setting macro "+FeatureFlags2.useInetForMcptt);
        FeatureFlags2.useInetForMcptt = true;
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getOnCreateData useINetForMCPTTUser after setting macro "+FeatureFlags2.useInetForMcptt);
      }
    }


    // Startup is completed before the listener is notified, so listeners see a finished init.
    AppState.getInstance().completeStartup();

    if(PocSdk.getInstance().getServiceListener() != null) {
      PocSdk.getInstance().getServiceListener().onAppInitialized();
    }

    // The config check runs last and overrides every earlier DRX decision, including the
    // test-device override.
    if (!DeviceInfo.isDrxSupportedByConfig()) {
      drxEnabled = false;
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "------- Disabling DRX support, even though DRX lib exists -------");
    }

    if(!DeviceInfo.isFakeDrxDevice()) {
      FeatureFlags2.drxFlag = false;
    }

    FeatureFlags2.pttRadioHandset = (DeviceInfo.isPttRadioHandsetOrCrossCarrierUv350());

  }

}
