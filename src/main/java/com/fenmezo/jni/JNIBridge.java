/*
 * Connects the Java side of the app with its native layer in both directions. Static methods
 * answer native queries, most of them by integer key, with platform values such as device
 * identity, network addresses, location and key material, and they carry out platform actions such
 * as alarms, audio recording, Bluetooth links and drowsy-mode requests. Platform events flow the
 * other way through receivedEvent, receivedEventString, receivedBtEvent and receivedAlarmEvent.
 * These turn the platform event codes into the native codes and call the native methods on the
 * single instance held in mSelf. The constructor must run before any event can be forwarded.
 * cleanUpJniLayer frees the native allocations and clears droidApiManager, and
 * resetJNIBridgeObjects clears mSelf. Shared state lives in the static fields here and in
 * singletons such as AppState, which setRegistrationMode writes and the network paths read back.
 */
package com.fenmezo.jni;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_LOCATION_TRIGGER_IDS;

import java.util.ArrayList;
import java.util.Locale;

import obfuscated.APIAgent;
import obfuscated.LocationInfoHolder;
import obfuscated.EmrgCallsManager;
import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.UIController;
import obfuscated.BluetoothServer;
import obfuscated.MobileApi;
import obfuscated.DroidApiManager;
import obfuscated.PocMisc;
import obfuscated.ClientIpAddressHandler;
import obfuscated.ServiceState2;
import obfuscated.LocationReporter;
import obfuscated.GroupsInterface;
import obfuscated.AppState;
import obfuscated.AppInitManager;
import obfuscated.CallEvent3;
import obfuscated.FloorControl;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.TransportInterface;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;
import obfuscated.CdeInterface;
import obfuscated.CallEvent2;
import obfuscated.EngOptionManager;
import obfuscated.EncryptionUtils;
import obfuscated.CallsHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class JNIBridge {
  /**
   * Holds the instance most recently built by the constructor, and every native callback goes
   * through it. It is null before the first construction and again after resetJNIBridgeObjects.
   * The forwarding methods check it for null, but initDumpCallback does not.
   */
  public static JNIBridge mSelf = null;

  /**
   * Set from the DroidApiManager singleton in the constructor and cleared by cleanUpJniLayer. Most
   * getters return null or do nothing while it is null, so after cleanup the native side gets null
   * answers instead of stale data.
   */
  public static DroidApiManager droidApiManager = null;

  /**
   * Native release of the bridge's allocations; in this class only cleanUpJniLayer calls it.
   */
  public native void cleanJniBridgeAllocs();

  public native void initNativeDumpCallback(String path);

  /**
   * Receives the native event code that receivedEvent has translated, together with the untouched
   * long payload.
   */
  public native void onReceiveEvent(int key, long data);

  /**
   * Receives the native code chosen by receivedEventString. For network events eventData is a
   * semicolon-separated string of two addresses, a bearer type and a final field, and audioMode
   * carries a VPN tunnel address or a session id depending on the event.
   */
  public native void onReceiveEventString(
          int event, String eventData, String audioMode, long argInt);

  /**
   * Receives the timer id given to setAlarm once the alarm fires, through receivedAlarmEvent.
   */
  public native void onReceiveAlarmEvent(long timerId);

  /**
   * Receives one of the three native Bluetooth codes (35, 36, 37) chosen by receivedBtEvent.
   */
  public native void onReceiveBtEvent(int eventType, String data, int len);

  /**
   * Registers the new object as the shared instance, replacing any earlier one, so building a
   * second instance sends all later callbacks to it. It also caches the DroidApiManager singleton
   * for the static methods.
   */
  public JNIBridge() {
    mSelf = this;
    droidApiManager = DroidApiManager.getInstance();
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "JNIBridge Called");
  }

  /**
   * Returns the registered instance, which may be null; the log line records whether one exists.
   */
  public static JNIBridge callFromJNI()
  {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "------------callFromJNI ----------"+(mSelf != null));
    return mSelf;
  }

  /**
   * Cancels the alarm whose id was earlier passed to setAlarm; the id goes to APIAgent unchanged.
   */
  public static void cancelAlarm(long timerId) {
    PocLogger
            .logVerbose("com.fenmezo.jni.JNIBridge", "Entering cancelAlarm: Timer ID = " + timerId);
    APIAgent.getInstance().cancelCdeAlarm(timerId);
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Exiting cancelAlarm");
  }

  /**
   * Does nothing unless an instance is registered. The native allocations are freed before
   * droidApiManager is cleared, and mSelf stays set, so events can still be forwarded afterwards.
   * Any exception is printed and swallowed.
   */
  public static void cleanUpJniLayer() {
    try {
      if (null != mSelf) {
        PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                "In cleanUpJniLayer()");
        mSelf.cleanJniBridgeAllocs();
        droidApiManager = null;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * A null array and an empty array both return early without touching the network info. Otherwise
   * the whole array goes to setNetworkInfo, provided the manager still exists.
   */
  static public void enable3G(String[] args) {
    if (args == null) {
      PocLogger.logVerbose(
              "com.fenmezo.jni.JNIBridge", "enable3G failed!!! IP Address Array is null;");
      return;
    } else if (args.length == 0) {
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "enable3G returned;IP Address is empty");
      return;
    }

    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Enter enable3G");
    if (droidApiManager != null) {
      droidApiManager.setNetworkInfo(args);
    }
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Exit enable3G");
  }

  /*
   * On MSLB-MKZ models the audio source is forced to VOICE_COMMUNICATION and,
   * above API level 29, the recorder is built as privacy sensitive.
   */
  static public Object getAudioRecordObject(
          int audioSource, int sampleRateInHz, int channelConfig, int audioFormat,
          int bufferSizeInBytes) {
    // Stays null if construction throws, so a caller can receive null. The recorder that is
    // returned is not checked here for its initialized state.
    AudioRecord audioRecord = null;
    try {
      if (Build.MODEL.contains("MSLB-MKZ")) {
        audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
      }

      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
              "Entering getRecorderObject audioSource: " + audioSource + " sampleRateInHz: "
                      + sampleRateInHz + " channelConfig: " + channelConfig + " audioFormat: "
                      + audioFormat + " bufferSizeInBytes: " + bufferSizeInBytes);

      // Uses the builder only for the matched model on newer releases, because the
      // privacy-sensitive flag is set through the builder. All other devices use the plain
      // constructor with the same five arguments.
      if (Build.MODEL.contains("MSLB-MKZ") &&
              Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        audioRecord = new AudioRecord.Builder().setPrivacySensitive(true)
                .setAudioSource(audioSource).setAudioFormat(
                        new AudioFormat.Builder().setEncoding(audioFormat)
                                .setSampleRate(sampleRateInHz)
                                .setChannelMask(channelConfig).build())
                .setBufferSizeInBytes(bufferSizeInBytes).build();
      } else {
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat,
                bufferSizeInBytes);
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "plain audioRecord getRecorderObject " +
                "audioRecord: " +audioRecord);
      }

      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
              "Entering getRecorderObject audioRecord: " +audioRecord);

      // Mirrors the branch taken above, so the getters that read through getFormat() are only used
      // on the builder-built recorder, and the legacy getters are used on the other path.
      if (Build.MODEL.contains("MSLB-MKZ") && (audioRecord != null)
              && (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)) {
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.isPrivacySensitive(): "
                        + audioRecord.isPrivacySensitive());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getAudioSource(): " + audioRecord.getAudioSource());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getEncoding(): " + audioRecord.getFormat()
                        .getEncoding());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getSampleRate(): " + audioRecord.getFormat()
                        .getSampleRate());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getChannelMask(): " + audioRecord.getFormat()
                        .getChannelMask());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getBufferSizeInFrames(): "
                        + audioRecord.getBufferSizeInFrames());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getAudioFormat(): " + audioRecord.getAudioFormat());
      } else {
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getAudioSource(): " + audioRecord.getAudioSource());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getSampleRate(): " + audioRecord.getSampleRate());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getChannelConfiguration(): " + audioRecord.getChannelConfiguration());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getAudioFormat(): " + audioRecord.getAudioFormat());
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "getRecorderObject audioRecord.getBufferSizeInFrames(): " + audioRecord.getBufferSizeInFrames());
      }
    } catch (Exception e) {
      // Creation errors and logging errors are both handled here. Only the message is logged, and
      // whatever audioRecord holds at that point, usually null, is returned.
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
              "getRecorderObject audioRecord Exception " + e.getMessage());
    }
    return audioRecord;
  }

  /**
   * Returns null for a null name, for the literal text "null", for an empty name, or when the
   * manager is gone. Otherwise the result is whatever getLocalizedString produces from the name
   * and length.
   */
  static public String getHostName(String hostName, int length) {
    if (hostName == null || hostName.equals("null")) {
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "getHostName() failed!!! hostName is null;");
      return null;
    }

    // Both tests accept the same strings, so an empty name gives null just as the checks above do.
    if (hostName.isEmpty() || hostName.length() == 0) {
      PocLogger
              .logVerbose("com.fenmezo.jni.JNIBridge", "getHostName() returned; hostName is empty");
      return null;
    }

    if (droidApiManager == null) {
      PocLogger
              .logVerbose("com.fenmezo.jni.JNIBridge", "----- getHostName() mDroidApiManager is null");
      return null;
    }

    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Entering getHostName()");

    // The manager was already checked above, so this ternary always takes the call branch.
    return (droidApiManager != null) ? droidApiManager.getLocalizedString(hostName, length) : null;
  }

  // Returns the key material (71) or the public key with its type (74) requested by the native layer.
  static public String[] getStringArrayValueOf(int key) {
    // Returns null, not an empty array, when the manager is gone, so native callers must handle
    // both outcomes.
    if (droidApiManager == null) {
      return null;
    }
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "---------getStringArrayValueOf() Java ----------" + key);
    // Raw list that collects the strings in the order the native side reads them before the list
    // becomes a String array.
    ArrayList array = new ArrayList();
    switch (key) {
      // All three keys are read before anything is added. Any missing key or storage failure
      // therefore gives an empty array rather than a partial one, and only the key lengths reach
      // the log.
      case 71:
        try {
          String aSymmetricKey = "";
          String symmetricKey = "";
          String imeiKey = "";
          PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                  "getStringArrayValueOf() isUseAsymmetricKey:true");
          JSONObject keyDb = EncryptionUtils.getInstance()
                  .getDbKeys(DroidApiManager.getContext());
          aSymmetricKey = keyDb.getString("asymmetricKey");
          symmetricKey = keyDb.getString("symmetricKey");
          imeiKey = keyDb.getString("imeiKey");
          PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                  "PLT to CDE KN_PLT_GET_SEC_KEY" + "\nASYMK length:" + aSymmetricKey.length()
                          + "\nSYMMK length:" + symmetricKey.length() + "\nIMEIK length:"
                          + imeiKey.length());
          // The order is fixed: asymmetric key, then symmetric key, then the key stored under
          // "imeiKey".
          array.add(aSymmetricKey);
          array.add(symmetricKey);
          array.add(imeiKey);
        } catch (Exception ex) {
          PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                  "getStringArrayValueOf() From exception:" + ex.getStackTrace());
          ex.printStackTrace();
        }
        break;
      // Sends the public key followed by a fixed type label. If getPublicKey throws, nothing has
      // been added and the result is empty.
      case 74:
        try {
          array.add(EncryptionUtils.getPublicKey(DroidApiManager.getContext()));
          array.add("RSA_2048");
        } catch (Exception ex) {
          PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                  "getStringArrayValueOf() From exception:" + ex.getStackTrace());
          ex.printStackTrace();
        }
        break;
    }
    // Keys other than 71 and 74 leave the list empty, so the caller gets a zero-length array
    // instead of null.
    return (String[]) array.toArray(new String[array.size()]);
  }

  // Returns the platform value that the native layer requests by key.
  static public String getValueOf(int key) {
    // Returns null here, while unknown keys further down return an empty string; the two outcomes
    // differ.
    if (droidApiManager == null) {
      return null;
    }
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "-------------------getValueOf Java ----------" + key);

    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Enter! -----");

    // Starts as an empty string, so unknown keys, branches that skip assignment and most failures
    // return "". A case can still return null when the getter it calls returns null.
    String retValue = new String();

    try {
      switch (key) {
        case 0:
          // The device configuration chooses between the alternate IMEI and the standard one; both
          // branches log the same text.
          if (DeviceSpecificConfiguration.isAlternateImeiUsed()) {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "getValueOf() KEY_IMEI for" + Build.MODEL);
            retValue = droidApiManager.getAlternateImei();
          } else {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "getValueOf() KEY_IMEI for" + Build.MODEL);
            retValue = droidApiManager.getImei();
          }
          break;

        case 1:
          // Special tones are fetched only when stream 4 is inactive and the audio path is
          // enabled. Otherwise "" is returned.
          if (!DroidApiManager.getInstance().isStreamActive(4) && !FeatureFlags2.audioPathDisabled) {
            retValue = droidApiManager.getSpecialTones();
          } else {
            retValue = "";
          }
          // When getSpecialTones returns null there is no break, so control falls through into
          // case 35 and the result becomes "" instead of null.
          if (retValue != null) {
            break;
          }
        case 35:
          retValue = "";
          break;
        case 6:
          // Four fields joined by semicolons, in the order client user, URL, audio state and
          // route.
          retValue =
                  droidApiManager.getClientUser() + ";" + droidApiManager.getUrl() + ";" + droidApiManager
                          .getAudioState() + ";" + droidApiManager.getRoute();
          break;

        case 4:
          // The last two fields are fixed zeros. For example, user "u" and version "v" give
          // "u;v;0;0".
          retValue =
                  droidApiManager.getSipUser() + ";" + droidApiManager.getVersion() + ";" + 0 + ";" + 0;
          break;

        case 2:
          retValue = droidApiManager.getTitle();
          break;

        case 3:
          retValue = droidApiManager.getContactName();
          break;

        case 7:
          retValue = DeviceSpecificConfiguration.getDeviceProfile();
          break;

        case 8:
          retValue = DeviceSpecificConfiguration.getDeviceVariant();
          break;

        case 9:
          retValue = droidApiManager.getTimeStamp();
          break;

        case 12:
          retValue = droidApiManager.getSignalInfo();
          break;

        case 13:
          retValue = droidApiManager.getNetworkType();
          break;

        case 10:
          retValue = Integer.toString(droidApiManager.getSignalLevel());
          break;

        case 14:
          retValue = droidApiManager.getCarrierName();
          break;

        case 11:
          retValue = Integer.toString(droidApiManager.getRingerVolume());
          break;

        case 15:
          retValue = droidApiManager.getSpeakerName();
          break;
        case 16:
          retValue = droidApiManager.getUserAgent();
          break;

        case 24:
          retValue = droidApiManager.getMarketplaceInfo();
          break;

        case 25:
          retValue = droidApiManager.getClientBuildVersion();

          break;

        case 34:
          retValue = droidApiManager.getPhoneNumber();

          break;

        case 58:
          retValue = APIAgent.getInstance().getWebViewVersion();
          if (retValue == null) {
            retValue = AppInitManager.getInstance().getFixedUserAgent();
          }
          break;

        case 52:
          // When the feature is unsupported, break leaves retValue as "", so the native side
          // receives an empty value and no default.
          if (!AppState.getInstance().isInstaDrxSupported()) {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "-----KN_PLT_GET_DEF_DRX_VAL: instaDrxSupported is disabled -----");
            break;
          }

          int paincakeDRXVal = AppInitManager.getInstance().getDefaultDrxValue();

          // Falls back to 1280 when no positive default is configured.
          retValue = (paincakeDRXVal > 0) ? Integer.toString(paincakeDRXVal)
                  :Integer.toString(1280);

          PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                  "-----KN_PLT_GET_DEF_DRX_VAL -----" + retValue);
          break;

        case 23:
          // Sends engineering-menu settings to the generic API only when AppState marks them as
          // updated. The pending flag is set before the call, so it is already raised while
          // setGenericApi runs.
          if (AppState.getInstance().isEnggMenuUpdated()) {
            JSONObject json = new JSONObject();
            JSONArray argType = new JSONArray();
            JSONArray argData = new JSONArray();
            JSONObject inner = new JSONObject();
            // The settings array is wrapped once more in inArr, so "length" is always 1. The
            // message looks like
            // {"apiId":id,"argCount":1,"argType":[3],"argData":[{"value":[settings],"length":1}]}.
            JSONArray input = AppState.getInstance().getEnggMenuSettings();
            JSONArray inArr = new JSONArray();
            inArr.put(input);
            inner.put("value", inArr);
            inner.put("length",
                    inArr.length());
            argData.put(inner);
            argType.put(3);

            json.put("apiId",
                    KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue());

            json.put("argCount", 1);
            json.put("argType", argType);
            json.put("argData", argData);
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- callingSetCDEGenericAPIForString() JSON Object  " + json.toString());
            AppState.getInstance().setEnggMenuUpdatePending(true);

            ((CdeInterface) ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE))
                    .setGenericApi(json);
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "End of generic api call");
          } else {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "no user action done");
          }
          // Cross-carrier support is enabled independently of the menu update above whenever the
          // device configuration asks for it.
          if (DeviceSpecificConfiguration.shouldRequestCdeInfo()) {
            ((CdeInterface) ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE))
                    .enableCrossCarrierSupport();
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "getValueOf - KEY_CLIENT_IPADDRESS =" +
                    AppState.getInstance().getClientIpAddress());
          }

          String cdeIpAddress = "";
          // The Wi-Fi address is chosen only when static registration is supported and Wi-Fi is
          // connected. The same condition is tested again below to choose the registration mode.
          if (AppState.getInstance().isStaticRegistrationSupported() && droidApiManager.isWifiConnected()) {
            cdeIpAddress = ClientIpAddressHandler.getInstance().getWifiCdeIpAddress();
          } else {
            cdeIpAddress = ClientIpAddressHandler.getInstance().getCdeIpAddress();
          }

          if (AppState.getInstance().isStaticRegistrationSupported() && droidApiManager.isWifiConnected()) {
            // Mode "0" goes with the Wi-Fi address. On the other path setRegistrationMode stores
            // "2" during a call or "3" otherwise.
            AppState.getInstance().setRegistrationMode("0");
          } else {
            setRegistrationMode();
          }

          // Returns "address;mode", for example an empty CDE address outside a call gives ";3".
          retValue = cdeIpAddress + ";" + AppState.getInstance().getRegistrationMode();
          break;
        case 38:
          retValue = "" + droidApiManager.getSsiVersionId();
          break;
        case 39:
          try {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching CLIENT_NETWORK_INFO_WIFI! -----");
            // Network, cell and battery data are refreshed only when no outgoing call has been
            // triggered. During a call the cached Wi-Fi info is returned as it is.
            if (!CallsHandler.getInstance().isOutgoingCallTriggered()) {
              DroidApiManager.getInstance().refreshNetworkInfo();
              DroidApiManager.getInstance().refreshCellInfo();

              // The battery update is skipped only in service state 9.
              if (ServiceState2.getInstance().getState() != 9) {
                APIAgent.getInstance().updateBatteryState();
              }
            }
            retValue = LocationReporter.getInstance().getWifiNetworkInfo();
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 40:
          try {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching CLIENT_NETWORK_INFO_CELL! -----");
            // Same refresh rule as the Wi-Fi case, but the cell network info is returned.
            if (!CallsHandler.getInstance().isOutgoingCallTriggered()) {
              DroidApiManager.getInstance().refreshNetworkInfo();
              DroidApiManager.getInstance().refreshCellInfo();

              if (ServiceState2.getInstance().getState() != 9) {
                APIAgent.getInstance().updateBatteryState();
              }
            }
            retValue = LocationReporter.getInstance().getCellNetworkInfo();
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;
        case 41:
          try {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching KEY_PLT_GET_CLIENT_BASEBAND! -----");
            retValue = DroidApiManager.getInstance().getClientBaseband();

          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;
        case 42:
          try {
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching KEY_DEVICE_APN_INFO! -----");
            String response = "";
            int isImsOn = AppState.getInstance().getImsStatus();
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "imsOn " + isImsOn + " isAPNFrameworkToBeUsedForDevice : "
                            + AppState.apnFrameworkEnabled);
            // Returns "0" only when the APN framework flag is on and the IMS status is exactly 1.
            // Every other combination returns "1".
            if (AppState.apnFrameworkEnabled == true && isImsOn == 1) {
              response = "0";
            } else {
              response = "1";
            }

            retValue = response;

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching KEY_DEVICE_APN_INFO! -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;
        case 43:
          try {
            retValue = DroidApiManager.getInstance().getClientBuildVersion();
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching KEY_PLT_GET_CLIENT_BUILD_VERSION! -----"
                            + retValue);

          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;
        case 44:
          try {
            retValue = DeviceSpecificConfiguration.getAudioSource() + "";

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching KEY_AUDIO_SOURCE! -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;
        case 45:
          try {
            retValue = DeviceSpecificConfiguration.getAudioStreamType() + "";

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "----- getValueOf() >> Fetching KEY_AUDIO_STREAM_TYPE! -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 46:
          try {
            retValue = AppState.getAudioInitAt() + "";

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "-----KEY_AUDIO_INIT_AT -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 47:
          try {
            // Seven fields joined by semicolons: SIP user, version, session, locale, ringtone
            // name, device name and device id.
            retValue =
                    droidApiManager.getSipUser() + ";" + droidApiManager.getVersion() + ";"
                            + droidApiManager.getSession() + ";" + droidApiManager.getLocale()
                            + ";" + droidApiManager.getRingtoneName()
                            + ";" + droidApiManager.getDeviceName()
                            + ";" + droidApiManager.getDeviceId();

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "-----KEY_PLT_GET_CARRIER_INFO -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 48:
          try {
            retValue = Locale.getDefault().getLanguage();
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "-----KEY_DEVICE_DEFAULT_LOCAL -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 49:
          try {
            // Returns the sample rate as a decimal string, whatever the log label says.
            retValue = Integer.toString(DroidApiManager.getInstance().getSampleRate());
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "-----KEY_PLT_GET_APP_VERSION_ID -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 50:
          try {
            retValue =
                    AppState.accountId;
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "-----KEY_PLT_GET_APP_VERSION_ID -----" + retValue);
          } catch (Exception ex) {
            PocLogger.logDebug("com.fenmezo.jni.JNIBridge", ex.toString());
          }
          break;

        case 54:
          // Throws a ClassCastException or NullPointerException if the registry lacks a CDE
          // interface; the outer catch then returns "".
          retValue = ((CdeInterface) ServiceRegistry.getInstance()
                  .getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getMapStats();
          break;

        case 71:
          // Key 71 here reads a single stored value, unlike key 71 in getStringArrayValueOf.
          retValue = AppState.getInstance().getStoredValue();
          break;

        case 55:
          retValue = DeviceSpecificConfiguration.getSdcardTimestamp();
          break;

        case 56:
          retValue = DeviceSpecificConfiguration.getSdcardPath();
          break;

        case 69:
          retValue = LocationInfoHolder.InstanceHolder.getInstance().getLocationString();
          break;

        case 68:
          retValue = LocationInfoHolder.getLocationInfo();
          break;

        case 70:
          // Wall-clock time in milliseconds as a decimal string.
          retValue = System.currentTimeMillis() + "";
          break;

        case 61:
          retValue = EmrgCallsManager.InstanceHolder.getInstance().getLocationKey();
          break;

        case 66:
          // Keys 66 and 67 ask the same holder for the location tied to different trigger ids:
          // initial login and travelled distance.
          retValue = LocationInfoHolder.InstanceHolder.getInstance().
              getLocationForTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_LOGIN);
          break;

        case 67:
          retValue = LocationInfoHolder.InstanceHolder.getInstance().
              getLocationForTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE);
          break;

        default:
          break;
      }

    } catch (Exception e) {
      // Any exception not caught inside a case ends here, and the method returns whatever retValue
      // held before the failure, usually "".
      PocLogger.logDebug("com.fenmezo.jni.JNIBridge", e.toString());
    }

    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "retValue = " + retValue);
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Exist! -----");
    return retValue;
  }

  /**
   * Requires a registered instance, because mSelf is used without a null check and a null instance
   * throws NullPointerException.
   */
  public static void initDumpCallback(String fileName) {
    PocLogger
            .logVerbose("com.fenmezo.jni.JNIBridge", "Entering initDumpCallback");
    mSelf.initNativeDumpCallback(fileName);
  }

  /**
   * The handle returned here is what sendKapBtMsg and releaseBtConnection later take to address
   * the same connection.
   */
  static public String initiateBtConnection(int mode) {
    String handle = MobileApi.getInstance().initiateConnection(mode);
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "-----initiateBtConnection()-Mode: " + mode + "-----Handle: " + handle);
    return handle;
  }

  /**
   * Does nothing once cleanUpJniLayer has cleared the manager.
   */
  public static void onCDELogRollOver() {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "--------- onCDELogRollOver() --------");
    if (droidApiManager != null) {
      droidApiManager.rollOverLogs();
    }
  }

  /**
   * The timer id is forwarded unchanged. The event is dropped silently when no instance is
   * registered.
   */
  public static void receivedAlarmEvent(long timerId) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "JNIBridge --> receivedAlarmEvent: " + timerId);
    if (null != mSelf) {
      mSelf.onReceiveAlarmEvent(timerId);
    }
  }

  public static void receivedBtEvent(int eventType, String dataStr, int len) {
    try {
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
              "--------receivedBtEvent-EventType: " + eventType + "----argString: " + dataStr +
                      "----argInt: " + len);
      // Type 4 is folded into type 3, so both reach native code 37.
      if (eventType == 4) {
        eventType = 3;
      }
      if (null != mSelf) {
        PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                "In receivedBtEvent()");
        switch (eventType) {
          case 2:
            if (null != dataStr) {
              mSelf.onReceiveBtEvent(35, dataStr, len);
            } else {
              mSelf.onReceiveBtEvent(35, "", len);
            }
            break;

          case 1:
            if (null != dataStr) {
              mSelf.onReceiveBtEvent(36, dataStr, len);
            } else {
              mSelf.onReceiveBtEvent(36, "12345", len);
            }
            break;

          case 3:
            if (null != dataStr) {
              mSelf.onReceiveBtEvent(37, dataStr, len);
            } else {
              mSelf.onReceiveBtEvent(37, "", len);
            }
            break;

          default:
            break;
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void receivedEvent(int event, long value) {

    try {
      PocLogger
              .logVerbose("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedEvent:Enter" + event + "\t" + value);
      if (null != mSelf) {
        PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                "In onReceiveEvent()");
        // Translates platform codes to native codes, for example 0 to 21, 23 to 20, 41 to 53 and
        // 47 to 76, while 17, 18, 30 and 31 pass through unchanged. The long value is always
        // forwarded untouched.
        switch (event) {
          case 0:
            mSelf.onReceiveEvent(21, value);
            break;
          case 1:
            mSelf.onReceiveEvent(22, value);
            break;
          case 17:
            mSelf.onReceiveEvent(17, value);
            break;
          case 18:
            mSelf.onReceiveEvent(18, value);
            break;
          case 23:
            mSelf.onReceiveEvent(20, value);
            break;
          case 30:
            mSelf.onReceiveEvent(30, value);
            break;
          case 31:
            mSelf.onReceiveEvent(31, value);
            break;
          case 37:
            mSelf.onReceiveEvent(32, value);
            break;
          case 38:
            mSelf.onReceiveEvent(33, value);
            break;
          case 41:
            mSelf.onReceiveEvent(53, value);
            break;
          case 45:
            mSelf.onReceiveEvent(72, value);
            break;
          case 46:
            mSelf.onReceiveEvent(73, value);
            break;

          // Events 48 and 49 never reach the native side. They go through sendRequest with
          // requests 10 and 11, which reach the Bluetooth server only in MOS mode 1.
          case 48:
            PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                    "METRICO_ENHN: onReceiveEvent(): Sending PTX TEXT Send Success");
            sendRequest(10);
            break;

          case 49:
            PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                    "METRICO_ENHN: onReceiveEvent(): Sending PTX TEXT Send Failure");
            sendRequest(11);
            break;

          case 47:
            PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                    "METRICO_ENHN: onReceiveEvent(): Sending NetworkRoundTrip event to CDE...");
            mSelf.onReceiveEvent(76, value);
            break;

          // Unlisted codes are ignored, and the exit log still runs.
          default:
            break;
        }
      } else {
        PocLogger.logInfo("com.fenmezo.jni.JNIBridge", "onReceiveEvent(): mSelf is NULL\n");
      }
      PocLogger
              .logVerbose("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedEvent:Exit " + event + "\t" + value);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Static synchronized, so every call holds the class lock, including the sleeps in cases 29 and
   * 34. During those sleeps other threads are blocked from this method and from getCellBearerType,
   * which shares the lock.
   */
  public static synchronized void receivedEventString(int event, String subGroupId,
                                                     String sessionId, long value) {

    try {
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedEventString: " + event +
              ", data=" + subGroupId);
      if (null != mSelf) {
        PocLogger.logInfo("com.fenmezo.jni.JNIBridge",
                "In receivedEventString()");
        // This local copy shadows the static field and comes straight from the singleton, so it is
        // non-null even after cleanUpJniLayer.
        DroidApiManager droidApiManager = DroidApiManager.getInstance();
        switch (event) {
          case 28:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "JNI_EVENT_MOBILE_NETWORK_DOWN");
            // The wake lock is taken before the down event is sent. The fixed string means no
            // addresses, bearer 7 and a final 0.
            lockOnNetworkDown();
            String ipAddress = "0.0.0.0;0.0.0.0;7;0";
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "ipAddress =" + ipAddress);
            // Marks a disconnect as pending. The network-up paths clear it again unless
            // intent-based connectivity is on.
            CallsHandler.networkDisconnectPending = true;
            mSelf.onReceiveEventString(
                    28, ipAddress, "",
                    value);
            break;

          case 29:
            // APIAgent is told about the network-up event before the ignore check. Returning early
            // skips all address work and the exit log.
            APIAgent.getInstance().onMobileNetworkUp();
            if (PocMisc.getInstance().shouldIgnoreNetworkUp()) {
              return;
            }

            if (FeatureFlags2.apn78Enabled && !DeviceSpecificConfiguration.isInternetApnUsed()) {
              DroidApiManager.getInstance().unbindWifiNetwork();
            } else {
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "------ Do nothing on 7.8 INTERNET APN ----------");
            }

            // Addresses are refreshed before the optional delay and read after it, so the device
            // has the configured number of milliseconds to assign them.
            ClientIpAddressHandler.getInstance().refreshIpAddresses();

            long delta = DeviceSpecificConfiguration.getNetworkUpDelay();

            // Waits the configured delay before the IP addresses are fetched.
            if (delta > 0) {
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      " --- Moto Turbo device 1 sec Thread sleep started on network up before fetching IP address --");
              Thread.sleep(delta);
            }

            String[] ipAddressArray =
                    ClientIpAddressHandler.getInstance().getMobileIpAddresses();
            if (ipAddressArray[0] == null) {
              ipAddressArray[0] = "0.0.0.0";
            }
            if (ipAddressArray[1] == null) {
              ipAddressArray[1] = "0.0.0.0";
            }
            ipAddress = ipAddressArray[0] + ";" + ipAddressArray[1];
            if (ipAddressArray[0].equals("0.0.0.0") && ipAddressArray[1]
                    .equals("0.0.0.0")) {
              ipAddress += ";" +
                      JNIBridge.getCellBearerType(
                              DroidApiManager.getInstance().getDataNetworkType())
                      + ";0";
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "ipAddress =" + ipAddress);
              mSelf.onReceiveEventString(
                      28,
                      ipAddress, "",
                      value);

              lockOnNetworkDown();
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "------JNI_EVENT_MOBILE_NETWORK_UP_IP_NULL");
            } else {
              ipAddress += ";" +
                      JNIBridge.getCellBearerType(
                              DroidApiManager.getInstance().getDataNetworkType());

              // The mode must be refreshed before it is read on the next line, because that line
              // reads whatever setRegistrationMode last stored.
              setRegistrationMode();

              ipAddress += ";" + AppState.getInstance().getRegistrationMode();
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "ipAddress =" + ipAddress);
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "------JNI_EVENT_MOBILE_NETWORK_UP--" + ipAddress);

              if (!AppState.intentBasedConnectivityEnabled) {
                CallsHandler.networkDisconnectPending = false;
              }
              mSelf.onReceiveEventString(
                      29,
                      ipAddress, "",
                      value);
            }
            break;
          // Platform event 12 becomes native 19, and subGroupId is passed as the data.
          case 12:
            mSelf.onReceiveEventString(
                      19, subGroupId, "",
                      value);
            break;

          case 35:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "JNI_EVENT_WIFI_DOWN");
            // Wi-Fi is unbound first. The fixed string then reports no addresses with bearer 2
            // under native code 26.
            DroidApiManager.getInstance().unbindWifiNetwork();

            ipAddress = "0.0.0.0;0.0.0.0;2;0";

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "ipAddress =" + ipAddress);

            CallsHandler.networkDisconnectPending = true;

            mSelf.onReceiveEventString(
                    26, ipAddress, "",
                    value);
            break;
          case 34:
            // The Wi-Fi network is always bound here, and bound a second time when the APN flag is
            // on and the internet APN is unused.
            DroidApiManager.getInstance().bindWifiNetwork();
            if (FeatureFlags2.apn78Enabled && !DeviceSpecificConfiguration.isInternetApnUsed()) {
              DroidApiManager.getInstance().bindWifiNetwork();
            } else {
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "------ Do nothing on 7.8 INTERNET APN ----------");
            }

            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "------ Get Wifi IPAddress after sleep for 1 second ----------");
            // Waits a fixed 1000 ms while holding the class lock, so the Wi-Fi addresses have time
            // to appear. An interrupt ends up in the outer catch and nothing is sent.
            Thread.sleep(1000);

            String[] ips = ClientIpAddressHandler.getInstance().getWifiIpAddresses();

            if (ips[0] == null) {
              ips[0] = "0.0.0.0";
            }

            if (ips[1] == null) {
              ips[1] = "0.0.0.0";
            }

            // Read before the address check, but passed only with the up events 27 and 29, not
            // with the empty-address event 26.
            String vpnTunnelIpAddress = droidApiManager.getVpnTunnelIpAddress();
            // Both addresses unset means Wi-Fi is reported down (26) even though the platform said
            // up.
            if (ips[0].equals("0.0.0.0") && ips[1].equals("0.0.0.0")) {
              String ipPlusNwType = "0.0.0.0;0.0.0.0;2;0";
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "ipAddress =" + ipPlusNwType);
              mSelf.onReceiveEventString(
                      26, ipPlusNwType, "",
                      value);
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "---------- JNI_EVENT_WIFI_UP_IP_NULL");

            } else {
              PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                      "----------- JNI_EVENT_WIFI_UP");
              // Without intent-based connection the event is Wi-Fi up (27) with bearer 2. With it,
              // the same addresses go out as a general network up (29) with bearer 7.
              if (!EngOptionManager.getInstance().isIntentBasedConnectionEnabled()) {
                String ipPlusNwType =
                        ips[0] + ";" + ips[1] + ";" + 2;
                String ipPlusNwTypePlusFd = ipPlusNwType + ";" + "0";
                PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                        "ipAddress =" + ipPlusNwTypePlusFd);
                PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                        "--------JNI_EVENT_WIFI_UP" + ipPlusNwTypePlusFd
                                .toString());
                if (!AppState.intentBasedConnectivityEnabled) {
                  CallsHandler.networkDisconnectPending = false;
                }
                mSelf.onReceiveEventString(
                        27,
                        ipPlusNwTypePlusFd, vpnTunnelIpAddress,
                        value);
              } else {
                String ipPlusNwType = ips[0] + ";" + ips[1] + ";"
                        + 7;
                String ipPlusNwTypePlusFd = ipPlusNwType + ";" + "0";
                PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                        "ipAddress =" + ipPlusNwTypePlusFd);
                PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                        "--------JNI KEY_EVENT_NETWORK_UP" + ipPlusNwTypePlusFd
                                .toString());
                if (!AppState.intentBasedConnectivityEnabled) {
                  CallsHandler.networkDisconnectPending = false;
                }
                mSelf.onReceiveEventString(
                        29,
                        ipPlusNwTypePlusFd,
                        vpnTunnelIpAddress,
                        value);
              }
            }
            break;
          case 40:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "---------EVENT_SEND_CONFIG_DATA_TO_CDE --------");
            mSelf.onReceiveEventString(51, subGroupId, "",
                    value);
            break;
          case 42:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "In EVENT_SET_PREFERRED_AUDIO_INFO)");
            mSelf.onReceiveEventString(57, subGroupId,
                    "", value);
            break;

          case 43:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "In EVENT_GET_AUTH_CODE_STATUS)");
            // Runs on a new named thread so the auth-code refresh does not hold the class lock or
            // block this caller. mSelf is read again inside the thread because it may have been
            // cleared by the time the thread runs.
            new Thread(new Runnable() {
              @Override
              public void run() {
                Thread.currentThread().setName("OIDCThread");
                if(FeatureFlags2.authCodeRequired) {
                  APIAgent.getInstance().refreshAuthCodeStatus();
                }
              JNIBridge bridge = mSelf;
              if (bridge != null) {
                bridge.onReceiveEventString(
                        59,
                        subGroupId, "", value);
              }
              }
            }).start();
            break;
          // Only this case and the tone cases pass sessionId to the native side; the others send
          // an empty string.
          case 44:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "In EVENT_USER_CREDENTIALS)");
            mSelf.onReceiveEventString(60, subGroupId,
                    sessionId, value);
            break;

          case 50:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "In EVENT_TONE_PLAY_COMPLETED)");
            mSelf.onReceiveEventString(77, subGroupId, sessionId,
                      value);
            break;

          case 51:
            PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                    "In EVENT_TONE_PLAY_FAILED)");
            mSelf.onReceiveEventString(78, subGroupId, sessionId,
                      value);
            break;

          default:
            break;
        }
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "------- Exiting receivedEventString---------");
      }
    } catch (Exception ex) {
      // Exceptions from the handlers, including InterruptedException from the sleeps, are printed
      // and swallowed, and the exit log is skipped.
      ex.printStackTrace();
    }
  }

  static public void releaseBtConnection(String handle) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "-----releaseBtConnection()-handle: " +
            handle + "-----");
    // While the network is down the connection is kept open, and the handle stays valid for later
    // use.
    if (!AppState.getInstance().isNetworkUp()) {
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
              "-----releaseBtConnection()-handle: If NW down dont release BT connection");
      return;
    }
    MobileApi.getInstance().releaseConnection(handle);
  }

  /**
   * Clears the instance only when deinit is allowed. Afterwards the forwarding methods drop events
   * and initDumpCallback throws.
   */
  public static void resetJNIBridgeObjects() {
    if (FeatureFlags2.deinitAllowed) {
      PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
              "JNIBridge De-initialize objects");
      mSelf = null;
    }
  }

  //Auth code
  static public void sendAuthCodeReqInfo(long accountId, String token, String refreshToken) {
    // The account id and both tokens are passed to sendEventData unchanged; nothing is sent
    // without a manager.
    if (droidApiManager != null) {
      droidApiManager.sendEventData(accountId, token, refreshToken);
    }
  }

  static public void sendKapBtMsg(String handle, String msg, int msgLen) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "-----sendKapBtMsg()-handle: " + handle +
            "-----msg: " + msg + "-----length: " + msgLen);
    // The handle must come from initiateBtConnection. The message text is written to the verbose
    // log as it stands.
    MobileApi.getInstance().sendKapMessage(handle, msg, msgLen);
  }

  static public void sendRequest(int request) {

    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "----- sendRequest() >> request Type = " + request);

    // Looked up on every call. Request 1 depends on it being registered and would throw without
    // it; the other requests do not use it.
    TransportInterface transportAgent = (TransportInterface) ServiceRegistry.getInstance()
            .getInterface(InterfaceType.ENUM_TRANSPORT_INTERFACE);
    BluetoothServer bluetoothServer = BluetoothServer.getInstance();

    switch (request) {
      case 1:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> request = 1");
        // Floor control is told about the first audio packet before the transport event is sent.
        FloorControl.getInstance().notifyFirstAudioPacket();
        transportAgent.sendEvent(CallEvent3.ENUM_EVENT_FIRST_AUDIO_PACKET_REQ);
        break;
      case 2:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 2");
        // Requests 2 to 15 each map to one Bluetooth server event. Each is sent only in MOS mode 1
        // with a server instance, and otherwise dropped without a log line.
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.TALK_BUSRT_END_REQ);
        }
        break;
      case 3:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 3");

        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.SIP_REQUEST_SENT);
        }
        break;
      case 4:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 4");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.SIP_RESPONSE_SUCCESS);
        }
        break;
      case 5:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 5");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.SIP_RESPONSE_FAILURE);
        }
        break;
      case 6:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 6");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.MEDIA_NAT_OUT);
        }
        break;
      case 7:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 7");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.MEDIA_NAT_IN);
        }
        break;
      case 8:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 8");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.MEDIA_NAT_FAILURE);
        }
        break;
      case 9:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 9");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.FIRST_PACKET_SENT_REQ);
        }
        break;
      case 10:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 10");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.PTX_TEXT_SEND_SUCCESS);
        }
        break;
      case 11:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 11");
        if(AppState.getInstance().getMosMode() == 1
                 && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.PTX_TEXT_SEND_FAILURE);
        }
        break;
      case 12:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 12");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.CHANNEL_SWITCH_SUCCESS);
        }
        break;
      case 13:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 13");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.CHANNEL_SWITCH_FAILURE);
        }
        break;
      case 14:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 14");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.CALL_PREEMPTED_INFO);
        }
        break;
      case 15:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> MOS request = 15");
        if(AppState.getInstance().getMosMode() == 1
                && bluetoothServer != null) {
          bluetoothServer.sendEvent(CallEvent2.HOOK_SIGNALLING_CALL_ALERT);
        }
        break;
      // Codes outside 1 to 15 only produce a log line.
      default:
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- sendRequest() >> Invalid request type is sent from native code");
        break;
    }
  }

  static public void sendSMS(long payloadId, String payloadType, String payloadValue) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Entering SendSMS");
    if (droidApiManager != null ) {
      // With activation via code on, the payload is never sent, and a restart is requested with
      // the arguments false and 1000. Without a manager nothing happens at all.
      if (FeatureFlags2.activationViaCode) {
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "SendSMS while isActivationViaCode ON...restart app....");
        try {
          AppInitManager.getInstance().
              restartApp(false, 1000);
        } catch (Exception ex) {
          PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "----" + ex.getMessage());
        }
      } else {
        droidApiManager.sendData(payloadId, payloadType, payloadValue);
      }

    }
  }

  public static void setAlarm(int timeInSecs, long timerId) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "Entering setAlarm: TimeInSecs = " + timeInSecs + " ;Timer ID = " + timerId);
    // Converts seconds to milliseconds in long arithmetic. For example, 3,000,000 s gives
    // 3,000,000,000 ms, which would overflow an int multiplication.
    APIAgent.getInstance().setAlarmForCde(timeInSecs * 1000L, timerId);
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Exiting setAlarm");
  }

  static public void setAudioInCall(int audioMode) {
    try {
      PocLogger.logDebug("com.fenmezo.jni.JNIBridge",
              "setAudioInCall()");
      // A missing manager raises an exception that is caught and printed, so the call simply has
      // no effect.
      droidApiManager.setAudioStream(audioMode);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void setDrxMode(int value, int timeDuration) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "Entering setDrxMode value=" + value + " duration=" + timeDuration);
    // Value and duration go into a handler message unchanged.
    APIAgent.getInstance().sendHandlerMessage(value, timeDuration);
  }

  public static void setFd(Object fd) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "Entering setFd");

    if (droidApiManager != null) {
      // The object is stored as the radio object without a type check; nothing is stored without a
      // manager.
      droidApiManager.setRadioObject(fd);
    }
  }

  static public String setGetValueof(String inputValue, int key) {
    String retValue = new String();
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "-------------------setGetValueof() ----------" + key);
    if (droidApiManager == null) {
      return null;
    }
    // Only key 75 is handled: it decrypts inputValue. Any other key returns an empty string, and a
    // missing manager returns null.
    switch (key) {
      case 75:
        retValue = EncryptionUtils.decryptStringToken(DroidApiManager.getContext(), inputValue);
        break;
    }

    return retValue;
  }

  static public void unsetAudioInCall(int audioMode, int setLevel) {
    try {
      PocLogger.logDebug("com.fenmezo.jni.JNIBridge", "unsetAudioInCall()");
      // Same failure handling as setAudioInCall.
      droidApiManager.unsetAudio(audioMode, setLevel);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  static public void updateDbKeyChangeStatus(int status) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "dbKeyChangeStatus" + status);
    // Any positive status marks the key as changed; zero and negative values clear the flag.
    AppState.getInstance().setDbKeyChanged(status>0);
  }

  public static synchronized int getCellBearerType(int bearerType) {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge", "----- getCELL_BEARER_TYPE() >> type = " +
            bearerType);
    int ret_val = 8; // returned for type 20 and for unmatched types from 20 upwards
    // Maps platform data network types to native bearer codes. For example, 1 and 7 give 3, 2
    // gives 4, 3 gives 5, 13 and 19 give 7, and 0 gives 99. An input of 4 reaches the default
    // branch and gives 5, while 25 gives 8.
    switch (bearerType) {
      case 0:
        ret_val = 99;
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- getCELL_BEARER_TYPE() >> Invalid bearer type = " +
                        ret_val);
        break;
      case 1:
      case 7:
        ret_val = 3;
        break;

      case 2:
        ret_val = 4;
        break;

      case 3:
        ret_val = 5;
        break;
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
        ret_val = 6;
        break;
      case 13:
      case 19:
        ret_val = 7;
        break;
      case 20:
        break;
      default:
        // unmatched types below 20 map to 5
        if(bearerType < 20) {
          ret_val = 5;
        }
        PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
                "----- getCELL_BEARER_TYPE() >> Final = " + ret_val);
        break;
    }
    return ret_val;
  }

  /**
   * Stores "2" while a call is active, starting or in call mode 1, and "3" otherwise. getValueOf
   * key 23 and the mobile network-up path read this value back right after calling this method.
   */
  public static void setRegistrationMode() {
    if (AppState.getInstance().callActive || AppState.getInstance().callStarting
        || AppState.getInstance().getCallMode() == 1) {
      AppState.getInstance().setRegistrationMode("2");
    } else {
      AppState.getInstance().setRegistrationMode("3");
    }
  }

  /**
   * Returns false when the manager is missing or the query throws, so a failure looks the same as
   * not being on a call.
   */
  public synchronized boolean isDeviceOnCall() {
    boolean isOnCall = false;
    try {
      isOnCall = droidApiManager.isOnCall();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return isOnCall;
  }

  /**
   * Called on the mobile network-down paths in receivedEventString. In states other than the two
   * tested below, nothing is acquired.
   */
  static public void lockOnNetworkDown() {
    PocLogger.logVerbose("com.fenmezo.jni.JNIBridge",
            "Enter LockOnNetworkDown ");
    int currentState = ServiceState2.getInstance().getState();

    // holds a wake lock for 25 seconds in states 2 and 5
    if (currentState == 2
            || currentState == 5) {
      UIController
              .getInstance()
              .acquireWakeLock(0, 25 * 1000L);
    }
  }

  /**
   * Only logs; native allocations are freed through cleanUpJniLayer, not here.
   */
  @Override
  public void finalize() {
    PocLogger.logDebug("com.fenmezo.jni.JNIBridge", "Finalize");
  }
}
