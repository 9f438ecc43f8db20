/*
 * Chooses where push-to-talk key presses come from for a device model, and holds two small tables
 * of device and model codes. configurePttKey first sets a base key source from substring matches
 * on the model name. If AppState.pttKeyMode asks for a headset and that headset is connected, it
 * overrides the base source, and it then resets the mode to 0. The constructor fills the tables
 * once, and getInstance creates the shared registry on first use.
 */
package obfuscated;

import android.os.Build;

import java.util.Hashtable;

public class PttDeviceRegistry
{
  /**
   * The device id base is 1000 and the key device codes run from 10000 to 10004; initModelCodes
   * assigns them, with two models sharing 10004.
   */
  public static final int PTT_DEVICE_ID_BASE       = 1000;
  public static final int PTT_KEY_DEVICE_CODE_BASE = 10000;
  public static final int PTT_KEY_DEVICE_CODE_1    = 10001;
  public static final int PTT_KEY_DEVICE_CODE_2    = 10002;
  public static final int PTT_KEY_DEVICE_CODE_3    = 10003;
  public static final int PTT_KEY_DEVICE_CODE_4    = 10004;
  public static final String PTTRegistryTAG = "com.fenmezo.platform.PTTDevices";

  public static PttDeviceRegistry PTTdeviceRegistryInstance = null;

  public PttDeviceRegistry()
  {
	_FenmezoDevices = new Hashtable<String, Integer>();
	_modelCodes    = new Hashtable<String, Integer>();
	initDeviceIds();
	initModelCodes();
  }

  /**
   * Creates the registry on the first call and returns that same object on later calls.
   */
  static public PttDeviceRegistry getInstance()
  {
    if(null == PTTdeviceRegistryInstance) {
      PTTdeviceRegistryInstance = new PttDeviceRegistry();
    }

    return PTTdeviceRegistryInstance;
  }

  /**
   * Matching uses contains, so the model only needs to include one of the names; the branches are
   * tested in order, and the first that matches sets the base source.
   */
  public void configurePttKey(String model)
  {
	if(_modelCodes == null) {
	  return;
	}

    if(model.contains("E6560") || model.contains("E6782") || model.contains("E6560C") || model.contains("FZ-X1")
	    || model.contains("TC55") || model.contains("E6790") || model.contains("TC75") || model.contains("XP7700")
		|| model.contains("Smart-Ex 01") || Build.MODEL.contains("XP5800")
		|| model.contains("E4710") || model.contains("SGH-I547C") || model.contains("Ex 01") || model.contains("SM-G390W") || model.contains("SM-G870W")
		|| model.contains("EVOLVE") || model.contains("E7110") || model.contains("E7200")
		|| DeviceSpecificConfiguration.isPttKeySupportedDevice(DeviceSpecificConfiguration.getModel())) {
      PttKeyManager.getInstance().setPttKeySource(PttKeySource.ENUM_PTT_KEY_INTENT_BASED, false);
      PocLogger.logDebug("TAG", ".......PTT Key Intent Based Device....." + model);
	}
	else if(model.contains("SGH-I547C") || model.contains("SGH-I547") || model.contains("C811") || model.contains("SM-G870A")
	     || model.contains("SM-G870W") || model.contains("SM-G890A")) {
	  PttKeyManager.getInstance().setPttKeySource(PttKeySource.ENUM_PTT_KEY_ONLY, false);
      PocLogger.logDebug("TAG", ".......Normal PTT Key Device....." + model);
	}
	else {
      PttKeyManager.getInstance().setPttKeySource(PttKeySource.ENUM_PTT_KEY_NONE, false);
      PocLogger.logDebug("TAG", ".......ENUM_PTT_KEY_NONE....." + model);
	}

    // These two log lines query the headset states only for the log; the checks below query them
    // again.
    PocLogger.logDebug("TAG", ".......WA state....." + (DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)));
    PocLogger.logDebug("TAG", ".......BT state....." + (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)));

    // pttKeyMode 2: wired headset key, 3: bluetooth RSM multifunction key
    if(AppState.pttKeyMode == 2 &&
       DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
        // Example: a model containing TC75 with mode 2 and a connected wired headset first gets
        // the intent-based source, then this wired headset source, and the mode then becomes 0.
        PttKeyManager.getInstance().setPttKeySource(PttKeySource.ENUM_PTT_KEY_WIRED_HEADSET, true);
        PocLogger.logDebug("TAG", ".......ENUM_PTT_KEY_WIRED_HEADSET.....");
    }
    else if(AppState.pttKeyMode == 3 &&
            DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
      PttKeyManager.getInstance().setPttKeySource(PttKeySource.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION, true);
      PocLogger.logDebug("TAG", ".......ENUM_PTT_KEY_BTRSM_MULTIFUNCTION.....");
    }

    // Because the mode is reset here, a later call made with mode 0 sets only the base source and
    // skips both headset overrides.
    AppState.pttKeyMode = 0;
  }

  private void initDeviceIds()
  {
	// Single entry: "FENMEZO" maps to 1000.
	_FenmezoDevices.put("FENMEZO", PTT_DEVICE_ID_BASE);
  }

  private void initModelCodes()
  {
	_modelCodes.put("dkb"         , PTT_KEY_DEVICE_CODE_BASE);
	_modelCodes.put("UA400"       , PTT_KEY_DEVICE_CODE_1);
	_modelCodes.put("s02"         , PTT_KEY_DEVICE_CODE_2);
	_modelCodes.put("UA200"       , PTT_KEY_DEVICE_CODE_3);
	_modelCodes.put("SGH-I547C"   , PTT_KEY_DEVICE_CODE_4);
	_modelCodes.put("SGH-I547"    , PTT_KEY_DEVICE_CODE_4);
  }

  /**
   * Filled only by the constructor; configurePttKey reads _modelCodes only to return early if it
   * is null.
   */
  public final Hashtable<String, Integer> _FenmezoDevices;
  public final Hashtable<String, Integer> _modelCodes;
}
