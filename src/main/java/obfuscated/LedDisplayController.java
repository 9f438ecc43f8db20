/*
 * Drives an LED display extension that is loaded by reflection, sending it JSON messages for drawn
 * text, device options, input, exit, status, emergency configuration and power-down. Text lines
 * are built into a message by prepareDrawMessage. JSON messages go through prepareDrawMsgText,
 * which files the message into a static field chosen by event type and strips routing keys on
 * models other than sq80x. The singleton captures the app Context on its first getInstance call,
 * and asset loading and the extension lookup both need that Context. When the extension or one of
 * its methods is missing, the call logs and returns or passes the exception up, depending on the
 * method.
 */
package obfuscated;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LedDisplayController {
  /**
   * Set only by the first getInstance call; a controller built directly with the constructor
   * before that leaves it null, and asset loading then returns null.
   */
  public static Context context = null;

  /**
   * Cached extension instance; it stays null until a lookup succeeds, so a failed or null lookup
   * is retried on every later call.
   */
  public Object ledDisplayInstance = null;
  public String label = "";
  /**
   * The last message filed by prepareDrawMsgText for each event group. These fields are static, so
   * every controller shares them, and each holds the very object that was passed in, not a copy.
   */
  public static JSONObject contactInfo = null;
  public static JSONObject emergencyInfo = null;
  public static JSONObject alertInfo = null;
  public static JSONObject eventInfo = null;
  /**
   * alertFlag and scanModeFlag are only stored and returned through their accessors; nothing else
   * in this class reads them.
   */
  public static boolean alertFlag = false;
  public static boolean scanModeFlag = false;

  // singleton
  public static LedDisplayController instance = null;

  public LedDisplayController() {

  }

  public static LedDisplayController getInstance() {
    if (null == instance) {
      instance = new LedDisplayController();
      context = DroidApiManager.getContext();

    }
    return instance;
  }

  public void drawMessageWithId(String msgId, String line1, String line2, boolean timeout, int eventAllowed) throws JSONException {
    // Same as prepareDrawMessage with no option list.
    prepareDrawMessage(msgId, line1, line2, null, timeout, eventAllowed);
  }

  /**
   * @param msgId        id of this message
   * @param line1        first line of the display
   * @param line2        second line of the display
   * @param optionList   options sent as optionlist, may be null
   * @param timeout      should this message be displayed for limited time
   * @param eventAllowed events allowed on this message
   */
  public void prepareDrawMessage(String msgId, String line1, String line2, String[] optionList, boolean timeout, int eventAllowed) throws JSONException {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "prepareDrawMsgText() line1Text = " + line1 + "---line2Text =" + line2);


    JSONObject jsonObject = new JSONObject();
    // An empty line1 becomes a single space; line1 must not be null, or isEmpty throws.
    if (line1.isEmpty()) {
      line1 = " ";
    }
    jsonObject.put("id", msgId);
    jsonObject.put("line1", line1);
    jsonObject.put("line2", line2);
    jsonObject.put("timeout", timeout);
    jsonObject.put("eventallowed", eventAllowed);

    // optionlist is added only when the array has at least one entry; null and empty arrays both
    // leave the key out.
    if (null != optionList && optionList.length > 0) {
      JSONArray jsonArray = new JSONArray();
      for (int i = 0; i < optionList.length; i++)
        jsonArray.put(optionList[i]);
      jsonObject.put("optionlist", jsonArray);
    }
    try {
      // With knoxOn, a bright screen wake lock that also wakes the device is held for 3000 ms and
      // then released by its timeout.
      if (AppState.knoxOn) {
        PowerManager pm = (PowerManager) DroidApiManager.getContext()
            .getSystemService(Context.POWER_SERVICE);
        int win = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
        PowerManager.WakeLock wakeLock = pm.newWakeLock(win, "PTT:LED");
        wakeLock.acquire(3000L);
      }
      // Goes through getInstance rather than this, so the singleton's cached extension is used.
      // Reflection failures are printed and dropped, while JSONException from the puts above
      // reaches the caller.
      getInstance().drawMsgText(jsonObject);
    } catch (NoSuchMethodException | InvocationTargetException
        | IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  public JSONObject loadJSONFromAsset(String filePath) {
    String json = null;
    try {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "loadJSONFromAsset() dummyFileName " + filePath);
      InputStream inputStream = context.getAssets().open(filePath);
      // The buffer is sized from available() and filled by a single read call.
      int size = inputStream.available();
      byte[] buffer = new byte[size];


      inputStream.read(buffer);
      inputStream.close();
      json = new String(buffer, "UTF-8");
      return new JSONObject(json);
    } catch (Exception ex) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "loadJSONFromAsset Exception : " + ex.getMessage());
      ex.printStackTrace();
      return null;
    }
  }

  public void initDeviceOptions() {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "init()");

    try {
      setDeviceOptions(loadJSONFromAsset("DummyPttAppOptions.json"));
    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "init() Exception : " + ex.getMessage());
      ex.printStackTrace();
    }
  }


  public void resetDeviceOptions() {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "resetSetDeviceOptions()");

    try {
      JSONObject dummyJson = loadJSONFromAsset("DummyPttAppOptions.json");
      // showoptions is forced to false only when the asset already has that key; a missing key
      // stays missing.
      if (dummyJson.has("showoptions")) {
        dummyJson.remove("showoptions");
        dummyJson.put("showoptions", false);
      }

      setDeviceOptions(dummyJson);

    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "resetSetDeviceOptions() Exception : " + ex.getMessage());
      ex.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void setDeviceOptions(JSONObject object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lsetDeviceOptions() = " + object.toString());

    Object ledDisplay = getLedDisplayInstance();
    if (ledDisplay != null) {
      // getDeclaredMethod finds only a method declared on the extension's own class with exactly
      // one JSONObject parameter; inherited methods are not found.
      Method method = ledDisplay.getClass().getDeclaredMethod("setDeviceOptions", JSONObject.class);
      if (null != method) {
        method.invoke(ledDisplay, object);
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lsetDeviceOptions() Method setDeviceOptions is null");

      }
    } else {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lsetDeviceOptions() LedDisplayInstance is null");

    }
  }

  public void drawMessage(String line1, String line2, boolean timeout) throws JSONException {
    // The id is line1 with all whitespace removed, e.g. "Zone 1 Ch" gives "Zone1Ch"; eventallowed
    // is 0 and there is no option list.
    String id = line1.replaceAll("\\s", "");
    drawMessageWithId(id, line1, line2, timeout, 0);
  }

  public void drawMsgText(JSONObject object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lSetDrawMsgText() = " + object.toString());
    // Besides the debug log, the full message is recorded through logSignal under the
    // pluginPltTag, cpltTag and pltOemTag tags.
    PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.pltOemTag, "drawMsgText: " + object.toString());


    // Unlike the prepare methods, this method passes reflection exceptions to its caller.
    Object ledDisplay = getLedDisplayInstance();
    if (ledDisplay != null) {
      Method method = ledDisplay.getClass().getDeclaredMethod("drawMsgText", JSONObject.class);
      if (null != method) {
        method.invoke(ledDisplay, object);
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lSetDrawMsgText() Method setDrawMsgText is null");

      }
    } else {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lSetDrawMsgText() LedDisplayInstance is null");

    }
  }

  public void displayInput(JSONObject object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lDisplayInput()");

    Object ledDisplay = getLedDisplayInstance();
    if (ledDisplay != null) {
      // The JSON goes to the extension unchanged; no keys are added or stripped.
      Method method = ledDisplay.getClass().getDeclaredMethod("displayInput", JSONObject.class);
      if (null != method) {
        method.invoke(ledDisplay, object);
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lDisplayInput() Method displayInput is null");

      }
    } else {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lDisplayInput() LedDisplayInstance is null");

    }
  }

  public void exit(int exitType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lExit()");

    Object ledDisplay = getLedDisplayInstance();
    if (ledDisplay != null) {
      // Looked up with the primitive int parameter type; exitType is boxed for invoke and passed
      // through unchanged.
      Method method = ledDisplay.getClass().getDeclaredMethod("exit", int.class);
      if (null != method) {
        method.invoke(ledDisplay, exitType);
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lExit() Method exitToMainScreen is null");

      }
    } else {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "lExit() LedDisplayInstance is null");

    }
  }

  /**
   * Records the event by type, then on models not containing "sq80x" strips routing keys before
   * drawing. The keys are stripped from a copy, so the stored info keeps them.
   */
  public void prepareDrawMsgText(JSONObject object) {
    try {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "prepareDrawMsgText(JSONObject):" + object.toString(4));

      // Same 3000 ms bright screen wake lock as in prepareDrawMessage.
      if (AppState.knoxOn) {
        PowerManager pm = (PowerManager) DroidApiManager.getContext()
            .getSystemService(Context.POWER_SERVICE);
        int win = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
        PowerManager.WakeLock wakeLock = pm.newWakeLock(win, "PTT:LED");
        wakeLock.acquire(3000L);
      }
      // Event types are checked in order: 9 goes to emergencyInfo, 11 or 12 to contactInfo, 0 to 6
      // to eventInfo, 7 and 8 to nothing, and 19 to alertInfo. Any other type, or a missing
      // eventtype, files nothing but is still drawn.
      if (object.has("eventtype") && object.getInt("eventtype") == 9) {//Emergency

        // On sq80x models a pending ABDG flag is used once: the next emergency message carries
        // isABDGPresent true, and abdgPending is cleared.
        if (AppState.abdgPending && Build.MODEL.contains("sq80x")) {
          object.put("isABDGPresent", true);
          AppState.abdgPending = false;
        }
        // The stored object is the caller's own, so later changes the caller makes also show
        // through getEmergencyInfo.
        setEmergencyInfo(object);
      } else if (object.has("eventtype") && (object.getInt("eventtype") == 11 || object.getInt("eventtype") == 12)) {
        setContactInfo(object);
      } else if (object.has("eventtype") && (object.getInt("eventtype") >= 0 && object.getInt("eventtype") <= 6)) {
        setEventInfo(object);
      } else if (object.has("eventtype") && (object.getInt("eventtype") == 7 || object.getInt("eventtype") == 8)) {
        // nothing is stored for these event types
      } else if (object.has("eventtype") && object.getInt("eventtype") == 19) {
        setAlertInfo(object);
      }
      // Key removal runs on a copy, so the stored info keeps these keys.
      if (!Build.MODEL.contains("sq80x")) {
        // Going through toString makes a deep copy. For example, {eventtype:5, grptype:1,
        // line1:"A"} is filed whole and drawn as {line1:"A"}. On sq80x models the original object,
        // keys included, is drawn.
        object = new JSONObject(object.toString());
        if (object.has("grptype"))
          object.remove("grptype");
        if (object.has("eventtype"))
          object.remove("eventtype");
        if (object.has("contactinfo"))
          object.remove("contactinfo");
        if (object.has("emerginfo"))
          object.remove("emerginfo");
        if (object.has("emergalertinfo"))
          object.remove("emergalertinfo");
      }

      // A JSONException, for example from an eventtype that is not an int, is caught below with
      // the reflection failures, so that message is not drawn.
      getInstance().drawMsgText(object);
    } catch (NoSuchMethodException | InvocationTargetException
        | IllegalAccessException | JSONException e) {
      e.printStackTrace();
    }
  }

  public Object getLedDisplayInstance() {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "getLedDisplayInstance()");

    if (ledDisplayInstance != null) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "LedDisplayObj not null");
      return ledDisplayInstance;
    }
    Class<?> ledDisplayLibraryClass;
    try {
      // The extension class is resolved by name at run time, so the app runs without it, and each
      // display call then finds no instance.
      ledDisplayLibraryClass = Class
          .forName("com.fenmezo.pttExtensions.LedDisplay");

      Method getInstance = ledDisplayLibraryClass
          .getDeclaredMethod("getInstance", Context.class);

      // The extension's getInstance is called with the Context captured at singleton creation; for
      // a static method, invoke ignores the class object passed as receiver.
      ledDisplayInstance = getInstance.invoke(ledDisplayLibraryClass, context);
      if (ledDisplayInstance != null) {
        return ledDisplayInstance;
      }

    } catch (ClassNotFoundException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "getLedDisplayInstance ClassNotFoundException" + e.getMessage());
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "getLedDisplayInstance NoSuchMethodException" + e.getMessage());
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "getLedDisplayInstance IllegalAccessException" + e.getMessage());
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "getLedDisplayInstance InvocationTargetException" + e.getMessage());
      e.printStackTrace();
    }
    // Any failure, including a null result from the extension's getInstance, yields null.
    return null;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setEmergencyInfo(JSONObject object) {
    emergencyInfo = object;
  }

  public void setContactInfo(JSONObject object) {
    contactInfo = object;
  }

  public void setAlertInfo(JSONObject object) {
    alertInfo = object;
  }

  public JSONObject getContactInfo() {
    return contactInfo;
  }

  /**
   * Strips isABDGPresent from the stored object itself, so only the message already drawn ever
   * carries it. An emergency must have been filed first, or has is called on null.
   */
  public JSONObject getEmergencyInfo() {
    if (emergencyInfo.has("isABDGPresent")) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "isABDGPresent, remove it while retrieving");
      emergencyInfo.remove("isABDGPresent");
    }
    return emergencyInfo;
  }

  public JSONObject getAlertInfo() {
    return alertInfo;
  }

  public boolean getAlertFlag() {
    return alertFlag;
  }

  public void setAlertFlag(boolean flag) {
    alertFlag = flag;
  }

  public boolean getScanModeFlag() {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "ScanModeFlag: " + scanModeFlag);
    return scanModeFlag;
  }

  public void setScanModeFlag(boolean flag) {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "Prev Scan Mode Flag:" + scanModeFlag + " Current being set: " + flag);
    scanModeFlag = flag;
  }

  public void setEventInfo(JSONObject object) {
    eventInfo = object;
  }

  /**
   * Outside emergency state, the stored eventtype is rewritten in place: 5 becomes 1, 4 becomes 0
   * and other values stay. For example, a filed 5 reads back as 1, and later calls leave it at 1.
   * In emergency state the object is returned as filed. eventInfo must be non-null.
   */
  public JSONObject getEventInfo() {
    if (!EmrgCallsManager.emrgState) {
      try {
        int temp = -1;
        if (eventInfo.getInt("eventtype") == 5)
          temp = 1;
        else if (eventInfo.getInt("eventtype") == 4)
          temp = 0;
        if (temp != -1) {
          eventInfo.remove("eventtype");
          eventInfo.put("eventtype", temp);
        }

      } catch (JSONException ex) {
        ex.printStackTrace();
      }
    }
    return eventInfo;
  }

  public void requestStatus(JSONObject object) {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "reqStatus() = " + object.toString());
    // Every failure inside the try, NullPointerException included, is logged and swallowed, so
    // callers never see an exception from here.
    try {
      Object ledDisplay = getLedDisplayInstance();
      if (ledDisplay != null) {
        Method method = ledDisplay.getClass().getDeclaredMethod("reqStatus", JSONObject.class);
        if (null != method) {
          method.invoke(ledDisplay, object);
        } else {
          PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "reqStatus() Method is null");

        }
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "reqStatus() LedDisplayInstance is null");

      }
    } catch (NoSuchMethodException | InvocationTargetException
        | IllegalAccessException | NullPointerException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "Exception on reqStatus() :" + e.getMessage());
      e.printStackTrace();
    }
  }

  public void configureEmergency(JSONObject object) {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "emergencyConfig() = " + object.toString());
    try {
      Object ledDisplay = getLedDisplayInstance();
      if (ledDisplay != null) {
        Method method = ledDisplay.getClass().getDeclaredMethod("emergencyConfig", JSONObject.class);
        if (null != method) {
          // Only selfEmrgInitFlag is translated: 1 sends isSelfEmrgInitAllowed true and any other
          // int sends false, e.g. {selfEmrgInitFlag:2} sends {isSelfEmrgInitAllowed:false}.
          // Without the key, nothing is sent.
          JSONObject emrgConfigMsg = new JSONObject();
          if (object.has("selfEmrgInitFlag")) {
            try {
              if (object.getInt("selfEmrgInitFlag") == 1) {
                emrgConfigMsg.put("isSelfEmrgInitAllowed", true);
              } else {
                emrgConfigMsg.put("isSelfEmrgInitAllowed", false);
              }
              method.invoke(ledDisplay, emrgConfigMsg);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else {
            PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "emergencyConfig() selfEmrgInitFlag is not present");

          }
        } else {
          PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "emergencyConfig() Method is null");

        }
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "emergencyConfig() LedDisplayInstance is null");

      }
    } catch (NoSuchMethodException | InvocationTargetException
        | IllegalAccessException | NullPointerException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "Exception on emergencyConfig() :" + e.getMessage());
      e.printStackTrace();
    }
  }

  public void resumePowerDown() {
    PocLogger.logVerbose("com.fenmezo.platform.LedDisplayLibrary", "Enter resumePowerdown()");

    Object ledDisplay = getLedDisplayInstance();
    try {
      if (ledDisplay != null) {
        Method method = null;
        // Each step catches its own exception, so a missing method is logged and the call ends;
        // only InvocationTargetException from the extension reaches the outer handler.
        try {
          method = ledDisplay.getClass().getDeclaredMethod("resumePowerDown");
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
          PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "NoSuchMethodException :" + e.getMessage());
        }
        if (null != method) {
          try {
            // A null argument array calls the no-argument method.
            method.invoke(ledDisplay, (Object[]) null);
          } catch (IllegalAccessException e) {
            e.printStackTrace();
            PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "IllegalAccessException :" + e.getMessage());
          }
        } else {
          PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "resumePowerdown() Method is null");

        }
      } else {
        PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "resumePowerdown() LedDisplayInstance is null");

      }
    } catch (InvocationTargetException e) {
      PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "Exception on resumePowerdown() :" + e.getMessage());
      e.printStackTrace();
    }
  }

  public int zoneIdToIndex(String id) {
    PocLogger.logDebug("com.fenmezo.platform.LedDisplayLibrary", "fetchIndexFromZoneId()");

    // Parses what follows the first underscore as a 1-based number and returns it 0-based, e.g.
    // "zone_3" gives 2. Without an underscore, indexOf gives -1 and the whole string is parsed. A
    // non-numeric tail throws NumberFormatException.
    return Integer.parseInt(id.substring(id.indexOf("_") + 1)) - 1;
  }
}
