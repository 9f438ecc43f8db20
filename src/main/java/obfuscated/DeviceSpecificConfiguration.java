/*
 * Answers device-specific questions for the rest of the app, mostly by matching the running
 * device's model string (Build.MODEL, read through getModel) against hard-coded lists, and returns
 * audio streams, modes, sources, delays and capability flags. Many checks first ask
 * LcmsDeviceSpecificConfiguration whether a server-supplied value exists for a key; when
 * FeatureFlags2.lcmsEnabled is set and it does, that value is returned instead of the model rule.
 * Some methods change shared state rather than answer: the disable methods overwrite FeatureFlags2
 * and AppState flags, and applyStoredAudioProfile rewrites the stored audio profile from the
 * current defaults. Two builders turn these answers plus FeatureFlags2 values into JSON for the UI
 * and device configuration. Every member is static, the only lazily cached value is the tablet
 * flag, and the later methods are mostly one-line aliases of earlier checks or getters for public
 * flags that start off.
 */
package obfuscated;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.evdaro.sdcplus.R;
import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSpecificConfiguration
{

    /**
     * Boxed so that null can mean not yet read; isTablet fills it from the isTablet boolean
     * resource on first use and returns the stored value afterwards. Because the field is public,
     * setting it back to null forces a fresh resource read on the next call, and setting it
     * directly replaces the resource answer for every tablet-dependent check (phone type, earpiece
     * mode, device config).
     */
    public static Boolean isTabletCache;

    // Returns the audio stream type used to play the given tone.
    public static int getToneAudioStream(long toneId) {
        // Both headset states are fetched before any branch runs. The wired state matters in two
        // places, the in-call model list below and the PocMisc-inactive branch; the Bluetooth
        // state is consulted only in that inactive branch, and only together with the AppState
        // routing switch.
        BluetoothHeadsetState btState = DroidApiManager.getInstance().getBluetoothHeadsetState();
        WiredHeadsetState wiredState = DroidApiManager.getInstance().getWiredHeadsetState();
        // This tone id bypasses every headset, Bluetooth, alert and model rule and takes
        // getDefaultAudioStream, which itself prefers the LCMS value and otherwise yields 0 or 3
        // by model.
        if (toneId == 25L) {
            return getDefaultAudioStream();
        }
        // Tone ids split three ways: 38, 66 and 54 jump to the final check (5 on one exact model,
        // else the default stream); 56 and 64 go to the check after the main block (0 on one
        // model, else the default); every other id runs the routing logic that depends on whether
        // PocMisc reports active.
        if (toneId != 38L && toneId != 66L && toneId != 54L) {
            if (toneId != 56L && toneId != 64L) {
                // While PocMisc is active, tones that DroidApiManager counts as in-call are routed
                // by the model lists just below; all remaining tones fall through to the second
                // set of lists after the log line.
                if (PocMisc.getInstance().isActive()) {
                    if (DroidApiManager.getInstance().isInCallTone(toneId)) {
                        // An active Bluetooth audio path beats every model list in this branch and
                        // gives 0, the value of AudioManager.STREAM_VOICE_CALL.
                        if (DroidApiManager.getInstance().isBluetoothAudioActive()) {
                            return 0;
                        }
                        String m = Build.MODEL;
                        m.contains("TC55");
                        // getModel() returns Build.MODEL, so mixing it with m changes nothing. Any
                        // model in this first list gives 3 (STREAM_MUSIC); one listed model counts
                        // only while a wired headset is connected, so without the headset it falls
                        // through to the next lists. Most tests are substring matches; the two
                        // equals tests require the exact string.
                        if (!m.contains("TC56") && !m.contains("RG310") && !getModel().contains("TC57X")
                                && (!m.contains("XP7700") || !wiredState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED))
                                && !m.contains("FZ-X1") && !m.contains("XP8800") && !m.contains("TC57")
                                && !getModel().equals("TC57X") && !getModel().equals("toronto_sd7") && !m.contains("RG760")
                                && !m.contains("UV350")) {
                            // A match on this second list gives 0. One model joins the list only
                            // when isModeEnabled(9) is true and, in addition, either
                            // AppState.toneOverrideEnabled is set or the tone id is 17; because &&
                            // binds tighter than ||, all three parts must line up. Example: that
                            // model, mode enabled, override off, tone 17 gives 0; tone 18 moves
                            // on.
                            if (!m.contains("RG730") && !m.contains("RG220") && !m.contains("E6782")
                                    && (!getModel().contains("XP7700") || !AppState.toneOverrideEnabled && toneId != 17L
                                    || !APIAgent.getInstance().isModeEnabled(9))) {
                                // Last in-call step: two model names (one exact) give 5, the value
                                // of STREAM_NOTIFICATION, and a third model does so only when the
                                // tone id is 40; every other device ends on getDefaultAudioStream.
                                // Example: the third model with tone 41 falls to the default
                                // stream, which without an LCMS value is 0 on that model.
                                if (!getModel().equals("sq80x") && !getModel().contains("VanGogh")
                                        && (!m.contains("SM-G889F") || toneId != 40L)) {
                                    return getDefaultAudioStream();
                                }
                                return 5;
                            }
                            return 0;
                        }
                        return 3;
                    }
                    PocLogger.log("[DeviceSpecificConfiguration]", "IPA/MCA Tone Play ");
                    // For non-in-call tones during an active PocMisc session, an active Bluetooth
                    // audio path or a tone override reported by APIAgent forces 0 before any model
                    // is looked at.
                    if (!DroidApiManager.getInstance().isBluetoothAudioActive() && !APIAgent.getInstance().isToneOverrideActive()) {
                        String m = Build.MODEL;
                        // Four models route these tones to 3 (STREAM_MUSIC), which the log line
                        // records.
                        if (!m.contains("XP7700") && !m.contains("TC55") && !getModel().equals("TC57X") && !m.contains("TC56")) {
                            // Remaining devices reach the 5-or-default result only if they match
                            // none of the excluded models, fail isLexL11Device, do not contain the
                            // final excluded name, and either have a usable touch screen
                            // (isTouchScreenSupported, which applies its own model lists) or are
                            // one of four models accepted by exact name; anything else gives 0.
                            // Example: a device without touch support that is not one of those
                            // four returns 0 here.
                            if (!getModel().contains("AX1030") && !getModel().contains("AX570") && !getModel().contains("Y360-U23")
                                    && !getModel().contains("cp200_row") && !getModel().contains("RG220") && !m.contains("E6790")
                                    && !getModel().equals("SM-G965U") && !getModel().equals("SM-G960U") && !getModel().equals("SM-N960U")
                                    && !getModel().contains("SM-N960U") && !getModel().contains("IS530") && !isLexL11Device()
                                    && (isTouchScreenSupported() || getModel().equals("XP9900") || getModel().equals("XP5900")
                                    || getModel().equals("XP3900") || getModel().equals("S22 FLIP"))
                                    && !getModel().contains("Pixel 3")) {
                                // Within that group, an alert active in PoCAlertQueue switches the
                                // result from 5 to the default stream.
                                if (PoCAlertQueue.getInstance().isAlertActive()) {
                                    return getDefaultAudioStream();
                                }
                                return 5;
                            }
                            return 0;
                        }
                        PocLogger.log("[DeviceSpecificConfiguration]", "Soinm,TC55,Kyocera: STREAM_MUSIC");
                        return 3;
                    }
                    return 0;
                }
                // PocMisc inactive: a connected wired headset is decided first and gives 0, except
                // on three models (two matched exactly) that get 3; Bluetooth and alert state are
                // not looked at in this case.
                if (wiredState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
                    isTc55Device();
                    String m = Build.MODEL;
                    if (!m.contains("XP7700") && !getModel().equals("TC57X") && !m.equals("R5")) {
                        return 0;
                    }
                    return 3;
                }
                // A connected Bluetooth headset only counts when AppState has Bluetooth audio
                // routing enabled; with routing off the code continues as if no headset were
                // there.
                if (btState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                        && AppState.getInstance().isBtAudioRoutingEnabled()) {
                    return 0;
                }
                // Tones that are neither in-call nor played during an active alert usually get 5.
                // Two models divert to 0: the first for every tone id except 1 and 2, the second
                // only for tone id 1. Example: tone 2 on the first model gives 5, tone 3 gives 0.
                if (!DroidApiManager.getInstance().isInCallTone(toneId) && !PoCAlertQueue.getInstance().isAlertActive()) {
                    if (!DroidApiManager.getInstance().isInCallTone(toneId) && !PocMisc.getInstance().isActive()) {
                        String m = Build.MODEL;
                        if (m.contains("SM-N960U") && toneId != 2L && toneId != 1L || m.contains("SM-G889F") && toneId == 1L) {
                            PocLogger.log("[DeviceSpecificConfiguration]",
                                    "On Earpeice, Set Stream as voice call for Note 9/Samsung ESN S9 ");
                            return 0;
                        }
                    }
                    return 5;
                }
                // From here the tone is in-call or an alert is active; an active Bluetooth audio
                // path gives 0 before the model lists.
                if (DroidApiManager.getInstance().isBluetoothAudioActive()) {
                    return 0;
                }
                // Result of the remaining steps: the model gated on isModeEnabled(9) gets 3 when
                // the mode is off and 0 when it is on; four other models get 3 and three more get
                // 0. Any other device gets 5 only for tone ids 41, 51, 52, 55 and 57 while an
                // alert is active, and otherwise the default stream.
                if (!getModel().contains("XP7700") || APIAgent.getInstance().isModeEnabled(9)) {
                    String m = Build.MODEL;
                    if (!m.contains("TC55") && !m.contains("RG310") && !getModel().equals("TC57X") && !m.contains("RG500")) {
                        if (!m.contains("RG730") && !m.contains("RG220")
                                && (!getModel().contains("XP7700") || !APIAgent.getInstance().isModeEnabled(9))
                                && !m.contains("E6782")) {
                            if (PoCAlertQueue.getInstance().isAlertActive()
                                    && (toneId == 41L || toneId == 51L || toneId == 52L || toneId == 57L || toneId == 55L)) {
                                return 5;
                            }
                            return getDefaultAudioStream();
                        }
                        return 0;
                    }
                }
                return 3;
            }
            // Tone ids 56 and 64 land here: one model gets 0, the rest take the default stream.
            if (getModel().contains("SM-J320V")) {
                return 0;
            }
            return getDefaultAudioStream();
        }
        // Tone ids 38, 66 and 54 land here: one exact model gets 5, the rest take the default
        // stream.
        if (getModel().equals("C6930")) {
            return 5;
        }
        return getDefaultAudioStream();
    }

    /**
     * One model gets 200 and every other model 0, unless the server supplies a value; no unit is
     * fixed by this code.
     */
    public static long getBtRfCommInitDelay() {
        // Pattern repeated throughout this class: the server value is taken only when LCMS is
        // enabled globally and this key was delivered; then even a false or zero server value
        // replaces the model rule, and otherwise the model rule below decides. The getter runs
        // twice, once for the log and once for the result.
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("dt_initBtRfCommTH")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "dt_initBtRfCommTH:" + LcmsDeviceSpecificConfiguration.getInstance().getDt_initBtRfCommTH());
            return LcmsDeviceSpecificConfiguration.getInstance().getDt_initBtRfCommTH();
        }
        if (getModel().contains("S50c")) {
            return 200L;
        }
        return 0L;
    }

    /**
     * True for one model substring or whatever isFivePoleKeyDevice accepts, which logs when it
     * matches; no server override applies.
     */
    public static boolean isUv350OrFivePoleDevice() {
        return getModel().contains("UV350") || isFivePoleKeyDevice();
    }

    // Returns the audio mode to switch to during a call, or -2 when no change is needed.
    public static int getInCallModeChange(boolean enable) {
        // A server value of true behaves like the first model rule below (0 when enable is set, 3
        // when it is not); a false server value does not return, so the model rules still run. The
        // numbers are AudioManager modes, 0 being MODE_NORMAL and 3 MODE_IN_COMMUNICATION.
        // selectModeChangeMode is an alias.
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isModeChangeReqInCall")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isModeChangeReqInCall:" + LcmsDeviceSpecificConfiguration.getInstance().getIsModeChangeReqInCall());
            if (LcmsDeviceSpecificConfiguration.getInstance().getIsModeChangeReqInCall()) {
                if (enable) {
                    return 0;
                }
                return 3;
            }
        }
        if (getModel().contains("TC75")) {
            if (enable) {
                return 0;
            }
            return 3;
        }
        // The second model changes mode only when enabling (3); disabling on it gives -2, as does
        // any other model without the server flag. Example: enable false on that model skips this
        // test and reaches -2.
        if (getModel().contains("SM-T727V") && enable) {
            return 3;
        }
        return -2;
    }

    /**
     * Requires both the model family substring and one of two exact Build.DEVICE values;
     * getDeviceConfigInfo repeats the family-minus-these-devices test inline, and getPhoneType and
     * getAudioChannelApiCallSequence call this method.
     */
    public static boolean isFzX1VuDevice() {
        return getModel().contains("FZ-X1") && (getDevice().equals("FZ-X1VUC") || getDevice().equals("FZ-X1VU"));
    }

    /**
     * Model-only decision with no server override; each call writes one log line naming its
     * result. isForceDataSupportDisabled and isForceDataUnsupported both return it.
     */
    public static boolean isForceDataSupportToBeDisabled() {
        if (Build.MODEL.contains("iX101D1")) {
            PocLogger.log("DeviceSpecificConfiguration", "------ isForceDataSupportToBeDisabled return True");
            return true;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------ isForceDataSupportToBeDisabled return False");
        return false;
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on the result throws
     * UnsupportedOperationException. keyCodeFromString yields KEYCODE_UNKNOWN (0) for any name the
     * platform's key table lacks, so the last three entries can be 0.
     */
    public static List<Integer> getSoftKeyCodes(String deviceModel){
        return Arrays.asList(KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENDCALL, KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_SOFT_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_CALL,
                            KeyEvent.KEYCODE_BACK, KeyEvent.keyCodeFromString("KEYCODE_LSK"), KeyEvent.keyCodeFromString("KEYCODE_CSK"), KeyEvent.keyCodeFromString("KEYCODE_RSK"));
    }

    /**
     * Puts the global FeatureFlags2 into smart-phone mode and clears three dial and language
     * features. Only smartPhoneMode is set to true, so when this and
     * disableFeaturePhoneUnsupportedFeatures both run, the later call decides the two mode flags
     * while the features each one clears stay cleared.
     */
    public static void disableSmartPhoneUnsupportedFeatures() {
        FeatureFlags2.nativeDialerSpeedDial = false;
        FeatureFlags2.languageSupport = false;
        FeatureFlags2.nonTouchSpeedDial = false;
        FeatureFlags2.smartPhoneMode = true;
        FeatureFlags2.featurePhoneMode = false;
        // Three model families also lose the volume slider; getUiFeaturesAccessibility reports the
        // flag as volumeSliderSupported.
        if (getModel().contains("sq80x") || getModel().contains("toronto_sd7") || getModel().contains("VanGogh")) {
            FeatureFlags2.volumeSliderSupported = false;
            PocLogger.log("[DeviceSpecificConfiguration]", "volumeSliderSupported" + FeatureFlags2.volumeSliderSupported);
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "----Turned off features not supported for Smart phone  -----");
    }

    /**
     * True when the model is any of the listed models, matched by substring through either m or
     * getModel(). isTouchScreenSupported uses a true result to refuse touch even when the system
     * reports a touch screen, and getToneAudioStream reaches this through that call.
     */
    public static boolean isTouchAndDpadDevice() {
        String m = Build.MODEL;
        if (!m.contains("DH-A101B-SA") && !m.contains("RG310") && !m.contains("RG160") && !m.contains("DH-B310K")
                && !m.contains("Ex-Handy 10 ROW") && !m.contains("DH-B210B-SA") && !m.contains("RG400")
                && !m.contains("H240S") && !m.contains("RG170") && !getModel().contains("ur7_row") && !m.contains("ur7_msi")
                && !m.contains("M16") && !m.contains("S22 FLIP")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "Touch Supported Devices");
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "Touch and Dpad Supported Devices");
        return true;
    }

    /**
     * Same test as isSq80xOrVanGogh and isVanGoghOrSq80x (the two model substrings in either
     * order); isNotTaurusDevice returns its negation. Each is written out separately, so changing
     * one does not change the others.
     */
    public static boolean isTaurusDevice() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x");
    }

    /**
     * Identical result to isTaurusDevice; isForceExitOnLocaleChange returns it.
     */
    public static boolean isSq80xOrVanGogh() {
        String m = Build.MODEL;
        return m.contains("sq80x") || m.contains("VanGogh");
    }

    /**
     * Ordered model checks, first match wins: 750, 200 or 500, otherwise 0. There is no LCMS
     * override for this delay.
     */
    public static long getAudioStartDelay() {
        if (getModel().contains("SM-G977U")) {
            return 750L;
        }
        if (getModel().contains("SM-A102U")) {
            return 200L;
        }
        if (getModel().contains("SM-N976V")) {
            return 500L;
        }
        return 0L;
    }

    /**
     * Three-substring family test; isSq80xOrToronto, isSq80xTorontoVanGogh, isTorontoSq80xVanGogh,
     * isVanGoghFamily and isSq80xFamily compute the same thing, and isNotVanGoghSQ80xToronto,
     * isNonSq80xDevice, isNotSq80xOrToronto and isEulaUpdateSupported return its negation.
     */
    public static boolean isVanGoghSQ80xToronto() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x") || m.contains("toronto_sd7");
    }

    /**
     * With a server value, only tone types 9 and 40 can give true, and only when the server flag
     * is set; other types give false without reaching the model list. Without one, those two types
     * give true on five listed models. getUnMuteMicDelay reads the same server flag, and
     * isSoundPoolDelayRequired is an alias.
     */
    public static boolean isDelayReqdForSoundPoolTonePlay(int toneType) {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("delayreqdForSoundPoolTonePlay")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "delayreqdForSoundPoolTonePlay:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getDelayreqdForSoundPoolTonePlay());
            return (toneType == 9 || toneType == 40)
                    && LcmsDeviceSpecificConfiguration.getInstance().getDelayreqdForSoundPoolTonePlay();
        }
        if (toneType == 9 || toneType == 40) {
            String m = Build.MODEL;
            if (m.contains("M16") || m.contains("LEX L11a") || m.contains("LEX L10ig") || m.contains("LEX L11e")
                    || m.contains("E4810")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring tests, so longer variant model strings containing any of the four codes also
     * match.
     */
    public static boolean isXcoverOrTc56Device() {
        return getModel().contains("SM-G390W") || getModel().contains("SM-G889F") || getModel().contains("TC56") || getModel().contains("SM-G736U");
    }

    /**
     * Exact match, unlike most checks here: a model string that merely contains the code does not
     * count.
     */
    public static boolean isGreenKeyCallSupportedDevice() {
        if (getModel().equals("R5")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "isGreenKeyCallSupportedDevice = yes");
            return true;
        }
        return false;
    }

    /**
     * Asks the PackageManager of the given context for FEATURE_CAMERA; hasCamera is the same check
     * under another name.
     */
    public static boolean isCameraSupported(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        }
        return false;
    }

    /**
     * Server flag first; otherwise true on two listed models only.
     */
    public static boolean isPartialWakeLockReqAtVibrate() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isPrtWkLkReqAtVibr")) {
            PocLogger.log("[DeviceSpecificConfiguration]",
                    "Parameter from LCMS server: IsPrtWkLkReqAtVibr:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getIsPrtWkLkReqAtVibr());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsPrtWkLkReqAtVibr();
        }
        return Build.MODEL.contains("E6560") || getModel().contains("E4710");
    }

    /**
     * Default is true: without a server value, every model except the five listed ones requires
     * the mode to be set. isSetModeReq is an alias.
     */
    public static boolean isSetModeRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isSetModeReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isSetModeReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsSetModeReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsSetModeReq();
        }
        String m = Build.MODEL;
        return !m.contains("SGH-I547C") && !m.contains("SGH-I547") && !m.contains("XP8800") && !m.contains("XP3800")
                && !m.contains("XP5800");
    }

    /**
     * Order of decision: two model families count as touch without asking the system; otherwise
     * FEATURE_TOUCHSCREEN must be present, and models accepted by isTouchAndDpadDevice are then
     * refused. Example: a device with a touch screen whose model is on that list returns false.
     * Needs DroidApiManager.getContext() to return a context; isTouchSupported is an alias.
     */
    public static boolean isTouchScreenSupported() {
        String m = Build.MODEL;
        if (!m.contains("sq80x") && !m.contains("VanGogh")) {
            if (DroidApiManager.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
                if (isTouchAndDpadDevice()) {
                    PocLogger.log("[DeviceSpecificConfiguration]",
                            "Touch-Screen NON Supported Device DEVICE_MODEL_BRAVO_EXAMPLECARRIER");
                    return false;
                }
                PocLogger.log("[DeviceSpecificConfiguration]", "Touch-Screen Supported Device");
                return true;
            }
            PocLogger.log("[DeviceSpecificConfiguration]", "Hard Key Supported Device");
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "Touch-Screen Supported Device for Taurus");
        return true;
    }

    /**
     * Only one model can ignore the call, and only when the intent carries no EXTRA_PHONE_NUMBER,
     * AppState reports a PTT session active, and isInternal is false; every other case returns
     * false. isTelIntentReturned is an alias.
     */
    public static boolean shouldIgnoreOutgoingCall(Intent intent, boolean isInternal) {
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        PocLogger.log("[DeviceSpecificConfiguration]", "------------------------tel-------" + phoneNumber);
        if (getModel().contains("E4830") && phoneNumber == null && AppState.pttSessionActive && !isInternal) {
            PocLogger.log("[DeviceSpecificConfiguration]", "---------------RETURNED ---------true-----");
            return true;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "--------RETURNED-----false-------");
        return false;
    }

    /**
     * Counterpart of disableSmartPhoneUnsupportedFeatures: sets featurePhoneMode and clears
     * smartPhoneMode, and also clears both volume features, which getUiFeaturesAccessibility
     * reports back.
     */
    public static void disableFeaturePhoneUnsupportedFeatures() {
        FeatureFlags2.volumeSliderSupported = false;
        FeatureFlags2.volumeBoosterSupported = false;
        FeatureFlags2.smartPhoneMode = false;
        FeatureFlags2.featurePhoneMode = true;
        PocLogger.log("[DeviceSpecificConfiguration]", "----Turned off features not supported for FeaturePhone -----");
    }

    /**
     * The first code matches as a substring, the second only as the exact string, so a longer
     * variant of the second code is not accepted unless it also contains the first.
     */
    public static boolean isFivePoleKeyDevice()
    {
        boolean isFivePoleKeyDevice = false;
        String m = Build.MODEL;
        if (m.contains("E4810") || m.equals("E4811")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "Handle 5 Pole Key events only via Intent...");
            isFivePoleKeyDevice = true;
        }
        return isFivePoleKeyDevice;
    }

    /**
     * Without a server value: one model is true, a long model list is false, and any other device
     * asks KeyCharacterMap.deviceHasKey for KEYCODE_CAMERA and logs the answer. The single-model
     * check runs before the list, so it takes precedence.
     */
    public static boolean isCameraKeyAvailable() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isChkCamKeyInfo")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isChkCamKeyInfo:" + LcmsDeviceSpecificConfiguration.getInstance().getIsChkCamKeyInfo());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsChkCamKeyInfo();
        }
        if (Build.MODEL.contains("TC75")) {
            return true;
        }
        if (!getModel().contains("XT1030") && !getModel().contains("XT1080") && !getModel().contains("TC55") && !getModel().contains("SM-G930")
                && !getModel().contains("XT1585") && !getModel().contains("iX101D1") && !getModel().contains("SM-G900V")
                && !getModel().contains("SM-G900A") && !getModel().contains("SM-J320A") && !getModel().contains("SM-T377W")
                && !getModel().contains("SM-T377A") && !getModel().contains("K81") && !getModel().contains("LG-V930")
                && !getModel().contains("SM-G960U") && !getModel().contains("SM-J337A") && !getModel().contains("SM-J737A")
                && !getModel().contains("Nexus 5X") && !getModel().contains("SM-G950U") && !getModel().contains("Pixel 2")
                && !getModel().contains("SM-G892A") && !getModel().contains("moto g(6) play") && !getModel().contains("SM-N960U")
                && !getModel().contains("LM-V350") && !getModel().contains("SM-G965U") && !getModel().contains("E6910")
                && !getModel().contains("UV350") && !getModel().contains("STH100-1") && !getModel().contains("SM-N976V")
                && !getModel().contains("Pixel 6a") && !getModel().contains("Pixel6a") && !getModel().contains("Pixel 7")
                && !getModel().contains("Pixel 7 Pro")) {
            boolean deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_CAMERA);
            PocLogger.log("DeviceSpecificConfiguration", "----------- isCameraKeyAvilable : " + deviceHasKey);
            if (deviceHasKey) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHwAccelerationDevice() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isHwAcclDev")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isHwAcclDev:" + LcmsDeviceSpecificConfiguration.getInstance().getIsHwAcclDev());
            LcmsDeviceSpecificConfiguration.getInstance().getIsHwAcclDev();
            return false;
        }
        // Without a server key, two listed models give false and every other model true.
        // isHwAccelerationSupported is an alias.
        if (!getModel().contains("TC55") && !getModel().contains("PTM9100")) {
            getModel().contains("RG500");
            return true;
        }
        return false;
    }

    /**
     * With no server value the result is false for every device; only an LCMS value can make it
     * true. isNewBtApiRequired is a separate check with its own model list.
     */
    public static boolean isNewBtApiSetBtRequired() {

        boolean isNewBtApiSetBtRequired = false;

        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isNewBTApiReqSetBT"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "isNewBTApiReqSetBT:" + LcmsDeviceSpecificConfiguration.getInstance().getIsNewBTApiReqSetBT());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsNewBTApiReqSetBT();
        }
        return isNewBtApiSetBtRequired;

    }

    /**
     * Three model substrings; isOneTouch4033Device and the inline test in getDeviceConfigInfo add
     * a fourth, so those two disagree with this method on that model. getDefaultAudioSource,
     * isOneTouchCameraKey and isOneTouchDevice use this three-name form.
     */
    public static boolean isAlcatelOneTouchDevice() {
        String m = Build.MODEL;
        return m.contains("ONE TOUCH 4033X") || m.contains("ONE TOUCH 4033A") || m.contains("5050A");
    }

    /**
     * The server value is passed through unchanged; without it, two listed models need a transient
     * group.
     */
    public static boolean isTransientGroupRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isTrsnGrpReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isTrsnGrpReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsTrsnGrpReq());
            if (LcmsDeviceSpecificConfiguration.getInstance().getIsTrsnGrpReq()) {
                return true;
            }
            return false;
        }
        String m = Build.MODEL;
        return m.contains("MotoE2") || m.contains("S50c");
    }

    /**
     * Server value first; otherwise one model only.
     */
    public static boolean isClearAndroidImageFile() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("clrAndNImgFile")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "clrAndNImgFile:" + LcmsDeviceSpecificConfiguration.getInstance().getClrAndNImgFile());
            return LcmsDeviceSpecificConfiguration.getInstance().getClrAndNImgFile();
        }
        if (Build.MODEL.contains("BBB100-1")) {
            return true;
        }
        return false;
    }

    /**
     * True for four listed models (one through isLexL11Device) and for the two-substring family;
     * false elsewhere. isSoundpoolEnabledDevice returns false whenever this is true, so a server
     * value here also flips that check. isPlayInCallToneSoundPool is an alias.
     */
    public static boolean isPlayInCallToneUsingSoundpool() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isPlayInCallTnSndPl")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isPlayInCallTnSndPl:" + LcmsDeviceSpecificConfiguration.getInstance().getIsPlayInCallTnSndPl());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsPlayInCallTnSndPl();
        }
        if (!getModel().contains("LEX L10ig") && !getModel().contains("LEX L10i") && !isLexL11Device() && !getModel().contains("LEX C10")) {
            if (!getModel().contains("sq80x") && !getModel().contains("VanGogh")) {
                return false;
            }
            PocLogger.log("DeviceSpecificConfiguration", "isPlayInCallToneUsingSoundpool is true");
            return true;
        }
        PocLogger.log("DeviceSpecificConfiguration", "isPlayInCallToneUsingSoundpool is true");
        return true;
    }

    /**
     * Negation of isTaurusDevice; isNotVanGoghOrSq80x computes the same by calling
     * isVanGoghOrSq80x.
     */
    public static boolean isNotTaurusDevice() {
        String m = Build.MODEL;
        return !m.contains("VanGogh") && !m.contains("sq80x");
    }

    /**
     * Devices passing isDevModeKyoDevice (server value or nine model substrings) get the stream's
     * full maximum; all others get half, the shift rounding down. Example: a maximum of 15 gives
     * 7, a maximum of 1 gives 0. getWiredHeadsetVolume returns this same value.
     */
    public static int getMaxVolume(int stream)
    {
        AudioManager audioManager = (AudioManager) DroidApiManager.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        if(isDevModeKyoDevice()){
            return audioManager.getStreamMaxVolume(stream);
        }
        return audioManager.getStreamMaxVolume(stream)>>1;
    }

    /**
     * Exact matches on two models; the model string must equal one of them, not merely contain it.
     */
    public static boolean isPttKeyUpBeforeActionDown() {
        String m = Build.MODEL;
        if (!m.equals("EVOLVE") && !m.equals("IQN 5000")) {
            return false;
        }
        PocLogger.log("ContentValues", "Process the PTT Key UP event and then set isActionDown.");
        return true;
    }

    /**
     * Requires both the application's package name to equal one literal and the model to contain
     * one code; either alone gives false.
     */
    public static boolean isHomeMccMncNotAvailable() {
        if (DroidApiManager.getContext().getPackageName().equals("com.verizon.pushtotalkplus") && getModel().contains("S50c")) {
            PocLogger.log("DeviceSpecificConfiguration", "------- isHomeMCCMNCNotAvailable---------True");
            return true;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------- isHomeMCCMNCNotAvailable---------false");
        return false;
    }

    /**
     * Three-substring family again, same result as isVanGoghSQ80xToronto;
     * includeAbdgInRockerScroll returns it.
     */
    public static boolean isSq80xOrToronto() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x") || m.contains("toronto_sd7");
    }

    /**
     * Two-substring family, same as isTaurusDevice; isHidePickerSupported returns it and
     * isNotVanGoghOrSq80x negates it.
     */
    public static boolean isVanGoghOrSq80x() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x");
    }

    /**
     * Server value first; otherwise one model only. isCamImgCropMimeRequired is an alias.
     */
    public static boolean isCamImageCropMimeType() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("camImgCrpMimeTyp")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "camImgCrpMimeTyp:" + LcmsDeviceSpecificConfiguration.getInstance().getCamImgCrpMimeTyp());
            return LcmsDeviceSpecificConfiguration.getInstance().getCamImgCrpMimeTyp();
        }
        if (Build.MODEL.contains("E6782")) {
            return true;
        }
        return false;
    }

    /**
     * True only when the tone id is 64, 56, 57 or 55 and isLexL11Device holds; if either part
     * fails, the || yields false. Example: tone 57 on a matching model logs and returns true, tone
     * 58 on it returns false.
     */
    public static boolean isPlayInCallToneThreadNeeded(long toneId) {
        if (toneId != 64L && toneId != 56L && toneId != 57L && toneId != 55L || !isLexL11Device()) {
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "isPlayInCallToneThreadNeeded() = TRUE");
        return true;
    }

    /**
     * Server value first; otherwise nine model substrings. getMaxVolume and the last model group
     * of shouldAcquireOrReleaseFloorOnHookPress depend on this answer.
     */
    public static boolean isDevModeKyoDevice(){
        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isDevModKyo"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "isDevModKyo:" + LcmsDeviceSpecificConfiguration.getInstance().getIsDevModKyo());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsDevModKyo();
        }
        else
        {
        String m = Build.MODEL;
        return (m.contains("E6782") || m.contains("E6560") || m.contains("E4710") || m.contains("E6790") || m.contains("E4610") || getModel().contains("E4620") || m.contains("E4750") || m.contains("E6833") || m.contains("E6830"));
        }
    }

    /**
     * Lists the assets_48KHz folder and logs its size; an IOException prints a stack trace and
     * returns at once. On devices passing isLexL11Device it also asks PlayToneManager to load its
     * sounds, the only effect beyond logging. isMcTonesPlayed is an alias.
     */
    public static boolean isMcTonesPlay(Context context) {
        String[] toneFiles;
        try {
            toneFiles = context.getAssets().list("assets_48KHz");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "isMCTonesPlay list.length" + toneFiles.length);
        if (isLexL11Device()) {
            PlayToneManager.getInstance().loadSound();
        }
        return false;
    }

    /**
     * Server value first; otherwise one model only.
     */
    public static boolean isImageCropNotSupported() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("imagecropnotSuppDev")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "imagecropnotSuppDev:" + LcmsDeviceSpecificConfiguration.getInstance().getImagecropnotSuppDev());
            return LcmsDeviceSpecificConfiguration.getInstance().getImagecropnotSuppDev();
        }
        if (getModel().contains("AX1030")) {
            return true;
        }
        return false;
    }

    /**
     * Most terms test the model string passed in, but isLexL11Device, one term reading Build.MODEL
     * and the last three getModel() terms test the running device, so for a passed string other
     * than the device model the answer combines both. The argument is logged before the server
     * check; a null argument reaches contains only when no server value applies.
     */
    public static boolean isIntentBasedPttKeyDevice(String model) {
        PocLogger.log("[DeviceSpecificConfiguration]", "isIntentBasedPTTKeyDevice : " + model);
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isIntentBasedPTTKeyDevice")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isIntentBasedPTTKeyDevice:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getIsIntentBasedPTTKeyDevice());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsIntentBasedPTTKeyDevice();
        }
        return model.contains("RG220") || model.contains("DH-B310K") || model.contains("RG740") || model.contains("RG720")
                || model.contains("RG735") || model.contains("E6782") || model.contains("KC-S701") || model.contains("E4710")
                || model.contains("RG310") || model.contains("RG160") || model.contains("RG170") || model.contains("RG500")
                || model.contains("RG930i") || model.contains("E4610") || model.contains("E4620") || model.contains("XP8800")
                || model.contains("XP5800") || model.contains("XP3800") || model.contains("XP3900") || model.contains("XP5900")
                || model.contains("XP9900") || model.contains("S50c") || model.contains("RG730") || model.contains("E6810")
                || model.contains("E6820") || model.contains("E6830") || model.contains("E6790") || model.contains("Smart-Ex 01")
                || model.contains("FZ-X1") || model.contains("E6833") || model.contains("TC55") || model.contains("TC75")
                || model.contains("TC56") || model.contains("XP5800") || model.contains("XP7700") || model.contains("E4750")
                || model.contains("LEX L10ig") || model.contains("LEX F10") || model.contains("E6560") || model.contains("SM-G870W")
                || model.contains("SM-G390W") || model.contains("XP5700") || model.contains("LEX L10i") || isLexL11Device()
                || model.contains("LEX C10") || model.contains("IS520_1") || model.contains("E6910") || model.contains("S48c")
                || model.contains("S31") || model.contains("CM17") || model.contains("ur7_row") || Build.MODEL.contains("ur7_msi")
                || model.contains("UV350") || model.contains("E6920") || model.contains("SM-G888F") || model.contains("M16")
                || model.contains("RG725") || model.contains("PSM01E") || model.contains("RG760") || model.contains("RG650")
                || model.contains("SM-G889F") || model.contains("SM-G889A") || model.contains("TC57") || model.contains("TC77")
                || model.contains("FZ-N1") || model.contains("RG655") || model.contains("Smart-Ex02 ROW") || model.contains("UR5")
                || getModel().equals("toronto_sd7") || getModel().equals("sq80x") || getModel().contains("VanGogh");
    }

    /**
     * Because && binds tighter than ||, the package-name condition applies only to the last three
     * models; the first three model substrings match under any package. Example: one of those last
     * three models under another package gives false. isEvolveOrEsnPttDevice is an alias.
     */
    public static boolean isEsnPttDevice() {
        return getModel().contains("EVOLVE") || getModel().contains("sq80x") || getModel().contains("VanGogh") || APIAgent.getInstance().getContext()
                .getPackageName().contains("com.motorolasolutions.esnptt")
                && (getModel().contains("SM-G888F") || getModel().contains("SM-G889F") || getModel().equals("R5"));
    }

    /**
     * Depends only on whether the app's package name equals one literal, not on the model;
     * isInternetApnUsed and isUseInetApnForMcptt are aliases.
     */
    public static boolean isUseInetApnForMcpttUser() {
        boolean isVerizonPackage = DroidApiManager.getContext().getPackageName().equals("com.verizon.pushtotalkplus");
        PocLogger.log("[DeviceSpecificConfiguration]", "isUseInetAPNForMCPTTUser = " + isVerizonPackage);
        return isVerizonPackage;
    }

    /**
     * Server value first; otherwise one model by substring and one by exact match.
     * isVceCallAudRoutAmbtCallActive is an alias.
     */
    public static boolean isCheckVoiceCallAudioRouteAmbientCall() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("chkVceCallAudRoutAmbtCallActiv")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "chkVceCallAudRoutAmbtCallActiv:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getChkVceCallAudRoutAmbtCallActiv());
            return LcmsDeviceSpecificConfiguration.getInstance().getChkVceCallAudRoutAmbtCallActiv();
        }
        String m = Build.MODEL;
        return m.contains("SGH-I337") || m.equals("XP8800");
    }

    /**
     * Three-substring family again (see isVanGoghSQ80xToronto); showOnlineContactsOnly returns it.
     */
    public static boolean isSq80xTorontoVanGogh() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x") || m.contains("toronto_sd7");
    }

    /**
     * Default is true: the long list opts models out. One model is opted out only while
     * isOcwRsmBonded finds the named accessory among bonded Bluetooth devices, and that scan runs
     * only for that model because of short-circuit evaluation. Unrelated to
     * isNewBtApiSetBtRequired.
     */
    public static boolean isNewBtApiRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isNewBTApiReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isNewBTApiReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsNewBTApiReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsNewBTApiReq();
        }
        String m = Build.MODEL;
        if (!m.contains("SM-T217A") && !m.contains("LG-V930") && !m.contains("AX1030") && !m.contains("AX570")
                && !m.contains("RG310") && !m.contains("RG720") && !m.contains("RG160") && !m.contains("RG170")
                && !m.contains("DH-B310K") && !m.contains("RG500") && !m.contains("SM-J320A") && !m.contains("SM-T377A")
                && !m.contains("Nexus 5X") && !m.contains("SM-G900") && !getModel().contains("E4750") && !m.contains("iX101D1")
                && !m.contains("cp200_row") && !m.contains("RG220") && !m.contains("SCH-I545") && !m.contains("KC-S701")
                && !m.contains("Smart-Ex 01") && !getModel().contains("E6820") && !m.contains("XP5800")
                && !m.contains("XP3800") && !m.contains("XP3900") && !m.contains("XP5900") && !m.contains("XP9900")
                && !getModel().contains("XP7700") && !getModel().contains("LG-V520") && !getModel().contains("E6810")
                && (!getModel().contains("LEXL11e") || !isOcwRsmBonded()) && !getModel().contains("SM-G888F") && !getModel().contains("TC57")) {
            return true;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------- isNewBTAPIrequired()...false");
        return false;
    }

    /**
     * Reads the imgUrifrmFileProv server key; without it, true only when the model equals one
     * string exactly.
     */
    public static boolean isRgDeviceModel()
    {

        boolean isRgDeviceModel = false;
        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("imgUrifrmFileProv"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "imgUrifrmFileProv:" + LcmsDeviceSpecificConfiguration.getInstance().getImgUrifrmFileProv());
            return LcmsDeviceSpecificConfiguration.getInstance().getImgUrifrmFileProv();
        }
        else
        {
            isRgDeviceModel = Build.MODEL.equals("BBB100-1");
            return isRgDeviceModel;
        }
    }

    /**
     * Server value first; otherwise one model family. isSpeakerDisabledOnCallStart is an alias.
     */
    public static boolean isVoiceCallAudioRouteThreadDisableSpeaker() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("stVceCallAudRoutThrdDisbSpkPhn")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "stVceCallAudRoutThrdDisbSpkPhn:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getStVceCallAudRoutThrdDisbSpkPhn());
            return LcmsDeviceSpecificConfiguration.getInstance().getStVceCallAudRoutThrdDisbSpkPhn();
        }
        if (getModel().contains("FZ-X1")) {
            return true;
        }
        return false;
    }

    /**
     * API 26 (O) and above gives true, except above API 29 (Q) on models containing one name;
     * below 26 it is false. Example: API 30 on that model gives false, API 29 on it gives true.
     */
    public static boolean isAvatarUsingContentResolver(){
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            PocLogger.log("DeviceSpecificConfiguration", "setAvtarUsingContentRslvr");
            if (sdkInt > Build.VERSION_CODES.Q && Build.MODEL.contains("Pixel 2")) {
                PocLogger.log("DeviceSpecificConfiguration", "setAvtarUsingContentRslvr false");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Four model substrings, one more than isAlcatelOneTouchDevice.
     */
    public static boolean isOneTouch4033Device() {
        return getModel().contains("ONE TOUCH 4033X") || getModel().contains("ONE TOUCH 4033A") || getModel().contains("ONE TOUCH 5036A")
                || getModel().contains("5050A");
    }

    /**
     * Result in order: a server-supplied delay for tone types 9 and 40 when LCMS is on and its
     * sound-pool flag is set, else 0; then 350 for those types on three listed models; finally 350
     * on one model while the named Bluetooth accessory is bonded, whatever came before.
     */
    public static int getUnMuteMicDelay(int toneType) {
        // Reads the server sound-pool flag without the isParameterFromLcms test the other
        // overrides use.
        int unMuteDelay = FeatureFlags2.lcmsEnabled && (toneType == 9 || toneType == 40)
                && LcmsDeviceSpecificConfiguration.getInstance().getDelayreqdForSoundPoolTonePlay()
                ? LcmsDeviceSpecificConfiguration.getInstance().getUnMuteMicDelayForSoundPool() : 0;
        // 350 survives only in the bonded-accessory case below; every other path replaces it with
        // unMuteDelay. Example: LCMS off, tone type 9 on a listed model gives 350; tone type 5 on
        // a device outside the bonded case gives 0.
        int delay = 350;
        if (toneType == 9 || toneType == 40) {
            String m = Build.MODEL;
            if (m.contains("M16") || m.contains("LEX L11a") || m.contains("LEX L11e")) {
                unMuteDelay = 350;
            }
        }
        if (!Build.MODEL.contains("LEX L10ig") || !isOcwRsmBonded()) {
            delay = unMuteDelay;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "UnMute MicroPhoneDelay---" + delay);
        return delay;
    }

    /**
     * Without a server value, 1001 on devices passing isFzX1VuDevice and 1002 elsewhere;
     * getAudChannelApiCallSeq is an alias.
     */
    public static int getAudioChannelApiCallSequence() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("audChannelApiCallSeq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "audChannelApiCallSeq:" + LcmsDeviceSpecificConfiguration.getInstance().getAudChannelApiCallSeq());
            return LcmsDeviceSpecificConfiguration.getInstance().getAudChannelApiCallSeq();
        }
        return isFzX1VuDevice() ? 1001 : 1002;
    }

    public static boolean isBgcDialogSupported() {
        String m = Build.MODEL;
        if (!m.contains("VanGogh") && !m.contains("sq80x")) {
            m.contains("toronto_sd7");
        }
        return false;
    }

    /**
     * Server value first; otherwise 1000 on five listed models and 0 elsewhere.
     * getRtAudToBlhHoldTime is an alias.
     */
    public static long getRouteAudioToBluetoothHeadsetDelay() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("dt_rtAudToBlhHst")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "dt_rtAudToBlhHst:" + LcmsDeviceSpecificConfiguration.getInstance().getDt_rtAudToBlhHst());
            return LcmsDeviceSpecificConfiguration.getInstance().getDt_rtAudToBlhHst();
        }
        String m = Build.MODEL;
        if (!m.contains("RG310") && !m.contains("RG160") && !m.contains("XP5800") && !m.contains("RG500")
                && !m.contains("RG730")) {
            return 0L;
        }
        return 1000L;
    }

    /**
     * Three model substrings; isXpOrRgLiteDevice covers these plus three more, and
     * isXp3900Or5900Device covers two of them.
     */
    public static boolean isSonimXpDevice() {
        return getModel().contains("XP5900") || getModel().contains("XP3900") || getModel().contains("XP5800");
    }

    /**
     * Exact matches on two models; the result is logged on every call.
     */
    public static boolean isIntentAndKeyCodeBasedDevice() {
        String m = Build.MODEL;
        boolean isIntentAndKeyCodeBased;
        if (!m.equals("SM-G715U") && !m.equals("SM-G736U")) {
            isIntentAndKeyCodeBased = false;
        } else {
            isIntentAndKeyCodeBased = true;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "--isIntentAndKeyCodeBasedDevice " + isIntentAndKeyCodeBased);
        return isIntentAndKeyCodeBased;
    }

    /**
     * Compares p with a ceiling chosen in this order: the LCMS accessory press value when LCMS is
     * on, else per-setting ceilings when accessory compatibility is on, else model groups. Unlike
     * the other LCMS checks it does not test isParameterFromLcms, so with LCMS on the model groups
     * are never used. The model is logged on every call.
     */
    public static boolean shouldAcquireOrReleaseFloorOnHookPress(long p){
        String m = Build.MODEL;
        PocLogger.log("[DeviceSpecificConfiguration]", "android.os.Build.MODEL = "+m);
        if(FeatureFlags2.lcmsEnabled){
            PocLogger.log("[DeviceSpecificConfiguration]", " shouldAcquireOrReleaseFloorOnHeadsetHookPressed()--->From LCMS Server" +
                    " "+"accessorypressvalue:"+ LcmsDeviceSpecificConfiguration.getInstance().getAccessorypressvalue());
            if(FeatureFlags2.accessoryCompatibility){

                String compatibilityValue = SettingsManager2.getInstance().getAccessoryCompatibility();
                // A missing accessory-compatibility setting counts as "0".
                if(compatibilityValue == null)
                    compatibilityValue = "0";

                // Any of the three known settings uses the one server ceiling; another setting
                // value gives false whatever p is. Example: setting "1", server value 200, p 150
                // gives true; setting "7" gives false.
                if((compatibilityValue.equals("0") || compatibilityValue.equals("1") || compatibilityValue.equals("2")) && p<=LcmsDeviceSpecificConfiguration.getInstance().getAccessorypressvalue()){
                    PocLogger.log("[DeviceSpecificConfiguration]", "accessoryCompatibilitySupported "+compatibilityValue+"th"+"  position = "+ p);
                    return true;
                }
                else
                    return false;
            }

            else{
                // LCMS on, compatibility off: p at or below the server value gives true.
                if(p<=LcmsDeviceSpecificConfiguration.getInstance().getAccessorypressvalue())
                    return true;
                else {
                    LcmsDeviceSpecificConfiguration.getInstance().getAccessorypressvalue();
                    return false;
                }
            }
        }
        else
        {
            if(FeatureFlags2.accessoryCompatibility){

                String compatibilityValue = SettingsManager2.getInstance().getAccessoryCompatibility();
                if(compatibilityValue == null)
                    compatibilityValue = "0";

                // Each setting has its own ceiling: "0" allows p up to 200, "1" up to 10, "2" up
                // to 5; any other string gives false. Example: setting "1" with p 12 gives false,
                // with p 10 true.
                if(compatibilityValue.equals("0") && p<=200){
                    PocLogger.log("[DeviceSpecificConfiguration]", "accessoryCompatibilitySupported "+"0th"+"  position = "+ p);
                    return true;
                }
                else if(compatibilityValue.equals("1") && p<=10){
                    PocLogger.log("[DeviceSpecificConfiguration]", "accessoryCompatibilitySupported "+"1th"+"  position = "+ p);
                    return true;
                }
                else if(compatibilityValue.equals("2") && p<=5){
                    PocLogger.log("[DeviceSpecificConfiguration]", "accessoryCompatibilitySupported "+"2nd"+"  position = "+ p);
                    return true;
                }
                else
                    return false;
            }
            else{

                // Model groups are tried in order and the first match fixes the ceiling; this
                // first group allows p up to 150.
                if ((getModel().contains("Pixel 3")) || (m.contains("Pixel")) || (m.contains("Pixel XL"))) {

                    if (p <= 150) {
                        return true;
                    } else {
                        return false;
                    }
                }

                else if (( getModel().contains("S50c")) || (m.contains("NE-201A1A")) || (m.contains("SP01")) || (m.contains("FZ-X1")) || (m.contains("C811")) || (m.contains("LG-H850")) || (m.contains("H960")) || (m.contains("LG-H700")) || (m.contains("SM-G950U")) || (m.contains("SM-G955W")) || (m.contains("SM-G950W")) || (m.contains("BBB100-1")) || (m.contains("XP5800")) || (m.contains("XP3800")) || (m.contains("XP3900")) || (m.contains("XP5900")) || (m.contains("XP9900")) || (m.contains("STV100-3")) || (m.contains("STH100-1")) || (m.contains("TC55")) || (m.contains("SM-G892A")) || (m.contains("LEX L10ig")) || (m.contains("TC56")) || (getModel().equals("LEX L10i")) || (getModel().equals("SM-G960U")) || (getModel().equals("SM-G965U")) || (getModel().equals("SM-N960U")) || (getModel().contains("LM-V350")) || (getModel().contains("SM-G975U")) || (getModel().contains("SM-G973U")) || (getModel().contains("SM-G970U")) || (getModel().contains("SM-G977U"))) {

                    // Ceiling 10 for the second group: p 10 gives true, p 11 false.
                    if (p <= 10) {
                        return true;
                    } else {
                        return false;
                    }
                }

                else if ((getModel().contains("SM-G930")) || (isLexL11Device()) || ( getModel().contains("S48c")) || (getModel().contains("TC57"))  ) {

                    // This group uses a strict bound: p 24 gives true, p 25 false, unlike the
                    // inclusive tests of the other groups.
                    if (p >= 25) {
                        return false;
                    }
                    return p < 25;

                } else if ((getModel().contains("SM-G891A")) || (getModel().contains("LG-V520")) || (getModel().contains("SM-G935V")) || (getModel().contains("K81")) || (getModel().contains("K88")) || (getModel().contains("SM-N950U")) || (getModel().contains("S31")) || (getModel().contains("IS520_1"))) {

                    // Ceiling 20, inclusive.
                    if (p <= 20) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }

                else if ( (getModel().contains("FZ-N1")) || (getModel().contains("SM-G736U")) || (getModel().contains("SM-G736W"))   ) {
                    // Ceiling 30, inclusive.
                    if (p <= 30) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }

                else if (p <= 200) {
                    if (p <= 30 && !isDevModeKyoDevice()) {
                        if( getModel().contains("SM-T387V")|| getModel().contains("E7110")){
                            return false;
                        }
                        else{
                            return true;
                        }

                    }
                    return true;
                }
                else {
                    return false;
                }
            }

        }

    }

    /**
     * Needs both the AppState radio type (handset or cross-carrier) and one model substring;
     * getUiFeaturesAccessibility copies the answer into FeatureFlags2.quickCallSupported, and
     * isPttRadioHandsetOrCrossCarrierUv350 is an alias.
     */
    public static boolean isQuickCallRadioDevice() {
        ClientType radioType = AppState.getInstance().getPttRadioType();
        return (radioType == ClientType.ENUM_PTT_RADIO_HANDSET || radioType == ClientType.ENUM_PTT_RADIO_CROSS_CARRIER)
                && getModel().contains("UV350");
    }

    /**
     * Server value first; otherwise true on isGalaxyTabDevice models and two other model
     * substrings. isUserSwitchSupported is an alias.
     */
    public static boolean isUserProfileSwitchSupported() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isUserProfSwitchSup")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isUserProfSwitchSup:" + LcmsDeviceSpecificConfiguration.getInstance().getIsUserProfSwitchSup());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsUserProfSwitchSup();
        }
        if (!isGalaxyTabDevice()) {
            String m = Build.MODEL;
            if (!m.contains("Nexus 6") && !m.contains("SM-T537V")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Server value first; otherwise two models log out on SIM removal and all others do not.
     */
    public static boolean shouldAppLogoutOnSimRemoval() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("appLgotOnSimRem")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "appLgotOnSimRem:" + LcmsDeviceSpecificConfiguration.getInstance().getappLgotOnSimRem());
            return LcmsDeviceSpecificConfiguration.getInstance().getappLgotOnSimRem();
        }
        String m = Build.MODEL;
        if (!m.contains("GT-I9100M") && !m.contains("SGH-I727")) {
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]",
                "shouldAppLogoutOnSimRemoval: Device detected which can remove sim directly ");
        return true;
    }

    /**
     * Default is true; without a server value only one model skips the connection.
     * isBleAclConnRequired is an alias.
     */
    public static boolean isBleAclConnectionRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isBleAclConnReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isBleAclConnReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsBleAclConnReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsBleAclConnReq();
        }
        return !getModel().contains("Nexus 6");
    }

    /**
     * Both lists are opt-in: a model on either gives true, anything else false. Most terms test
     * the passed string, while isLexL11Device, the m terms and several getModel() terms test the
     * running device. The argument is logged only when no server value applies, the reverse order
     * of isIntentBasedPttKeyDevice.
     */
    public static boolean isPttKeySupportedDevice(String model) {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isPTTKeySupDev")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isPTTKeySupDev:" + LcmsDeviceSpecificConfiguration.getInstance().getIsPTTKeySupDev());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsPTTKeySupDev();
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "isPTTKeySupportedDevice : " + model);
        if (!model.contains("SGH-I547C") && !model.contains("SGH-I547") && !model.contains("SM-G389F") && !model.contains("RG220")
                && !model.contains("DH-B310K") && !model.contains("RG740") && !model.contains("RG720") && !model.contains("RG735")
                && !model.contains("C811") && !model.contains("E6782") && !model.contains("SM-G870A") && !model.contains("SM-G890A")
                && !model.contains("SM-G891A") && !model.contains("KC-S701") && !model.contains("E4710") && !model.contains("RG310")
                && !model.contains("RG160") && !model.contains("RG170") && !model.contains("RG500") && !model.contains("RG930i")
                && !getModel().contains("E4610") && !getModel().contains("E4810") && !getModel().contains("E4811")
                && !getModel().contains("E4811NC") && !getModel().contains("E4620")) {
            // Second list, reached only when the first list matched nothing.
            String m = Build.MODEL;
            if (!m.contains("XP8800") && !m.contains("XP5800") && !m.contains("XP3800") && !m.contains("XP3900")
                    && !m.contains("XP5900") && !m.contains("XP9900") && !model.contains("S50c") && !model.contains("RG730")
                    && !model.contains("E6810") && !model.contains("E6820") && !model.contains("E6830") && !model.contains("E6790")
                    && !model.contains("Smart-Ex 01") && !model.contains("FZ-X1") && !model.contains("LG-H700")
                    && !model.contains("E6833") && !model.contains("TC55") && !model.contains("TC75") && !model.contains("TC56")
                    && !model.contains("XP7700") && !model.contains("E4750") && !model.contains("LEX L10ig")
                    && !model.contains("LEX F10") && !model.contains("E6560") && !model.contains("SM-G870W")
                    && !model.contains("SM-G390W") && !model.contains("XP5700") && !model.contains("LEX L10i") && !isLexL11Device()
                    && !model.contains("LEX C10") && !model.contains("IS520_1") && !model.contains("E6910") && !model.contains("S48c")
                    && !model.contains("S31") && !model.contains("CM17") && !model.contains("ur7_row") && !m.contains("ur7_msi")
                    && !model.contains("UV350") && !model.contains("E6920") && !model.contains("SM-G888F") && !model.contains("M16")
                    && !model.contains("RG725") && !model.contains("PSM01E") && !model.contains("RG760") && !model.contains("RG650")
                    && !model.contains("SM-G889F") && !model.contains("SM-G889A") && !model.contains("TC57") && !model.contains("TC77")
                    && !model.contains("FZ-N1") && !model.contains("IS530") && !model.contains("RG655") && !model.contains("SM-G715U")
                    && !model.contains("Smart-Ex02 ROW") && !model.contains("EVOLVE") && !model.contains("E7110")
                    && !model.contains("E7200") && !model.contains("E4830") && !model.contains("UR5") && !model.contains("SM-T577U")
                    && !model.equals("R5") && !model.contains("MSLB-MKZ") && !model.contains("S62") && !model.contains("S22 FLIP")
                    && !getModel().equals("toronto_sd7") && !getModel().equals("sq80x") && !model.contains("C6930")
                    && !model.contains("XP5900") && !model.contains("SM-G715A") && !model.contains("SM-G736U")
                    && !model.contains("Ex-Handy 10 ROW") && !model.contains("TC26") && !model.contains("SM-G736W")
                    && !model.contains("Core-X5") && !model.contains("VanGogh")) {
                return false;
            }
        }
        return true;
    }

    // Returns the audio mode for the stored audio profile.
    public static int getAudioProfile() {
        // With the feature on, AppState profiles enabled and a stored value, the trimmed value
        // picks the mode: 0, 1 or 4 give MODE_IN_COMMUNICATION, 2 or 3 give MODE_IN_CALL, other
        // numbers MODE_NORMAL. A stored value that is not an integer makes parseInt throw
        // NumberFormatException out of this method.
        if (FeatureFlags2.audioProfileEnabled) {
            String audioProfile = SettingsManager2.getInstance().getAudioProfile();
            boolean isTonePlay = AppState.getInstance().isAudioProfileEnabled();
            if (audioProfile != null && isTonePlay) {
                int nAudiomode = Integer.parseInt(audioProfile.trim());
                switch (nAudiomode) {
                    case 0:
                    case 1:
                    case 4:
                        return AudioManager.MODE_IN_COMMUNICATION;
                    case 2:
                    case 3:
                        return AudioManager.MODE_IN_CALL;
                    default:
                        return AudioManager.MODE_NORMAL;
                }
            }
        }
        // Otherwise the engineering audio-debug preference, when enabled, replaces
        // getDefaultAudioMode.
        if (!EngOptionManager.getInstance().isAudioDebuggingEnabled())
            return getDefaultAudioMode();
        else
            return EngOptionManager.getInstance().getAudioModePref();
    }

    /**
     * Server value first; otherwise one model only.
     */
    public static boolean isWebViewSoftwareLayerType() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("wvSFWLayType")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "wvSFWLayType:" + LcmsDeviceSpecificConfiguration.getInstance().getWvSFWLayType());
            return LcmsDeviceSpecificConfiguration.getInstance().getWvSFWLayType();
        }
        if (Build.MODEL.contains("AX1030")) {
            return true;
        }
        return false;
    }

    /**
     * Server value first; otherwise two models.
     */
    public static boolean isClearFlagsRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isClearFlagsReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isClearFlagsReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsClearFlagsReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsClearFlagsReq();
        }
        return getModel().contains("SM-G925V") || getModel().contains("SM-G900V");
    }

    /**
     * Substring test on the model with no server override.
     */
    public static boolean isTc55Device() {
        if (Build.MODEL.contains("TC55")) {
            return true;
        }
        return false;
    }

    /**
     * One model is forced to false without asking the system; others ask the platform Vibrator
     * through DroidApiManager's context. getUiFeaturesAccessibility and getDeviceConfigInfo both
     * use this to clear vibration flags, so it logs on each of their runs.
     */
    public static boolean isVibratorSupported() {
        Vibrator vibrator = (Vibrator) DroidApiManager.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        boolean isVibratorSupported;
        if (Build.MODEL.contains("MSLB-MKZ")) {
            isVibratorSupported = false;
        } else {
            isVibratorSupported = vibrator.hasVibrator();
        }
        PocLogger.log("DeviceSpecificConfiguration", "----isVibratorSupported()-----" + isVibratorSupported);
        return isVibratorSupported;
    }

    /**
     * Sixteen model substrings with no server override; isRGSupportedDevice uses a different,
     * partly overlapping list and does have one.
     */
    public static boolean isRgSeriesDevice() {
        return getModel().contains("PSM01E") || getModel().contains("RG725") || getModel().contains("RG760") || getModel().contains("RG650")
                || getModel().contains("RG160") || getModel().contains("RG220") || getModel().contains("RG310") || getModel().contains("RG400")
                || getModel().contains("RG500") || getModel().contains("RG720") || getModel().contains("RG730") || getModel().contains("RG735")
                || getModel().contains("RG930i") || getModel().contains("DH-B310K") || getModel().contains("H240S")
                || getModel().contains("IS520_1");
    }

    /**
     * True on devices passing isLexL11Device and on two other models; no server override.
     */
    public static boolean isBtOptimisationNeeded() {
        if (!isLexL11Device() && !getModel().contains("Smart-Ex02 ROW") && !getModel().contains("XP8800")) {
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "isBTOptimisationNeeded is true");
        return true;
    }

    /**
     * Server value first; isVceCallThreadEnabledOnSpeakerPhone is an alias.
     */
    public static boolean isVoiceCallAudioRouteThreadEnableSpeaker() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("stVceCallAudRoutThrdenSpkPhn")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "stVceCallAudRoutThrdenSpkPhn:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getStVceCallAudRoutThrdenSpkPhn());
            return LcmsDeviceSpecificConfiguration.getInstance().getStVceCallAudRoutThrdenSpkPhn();
        }
        String m = Build.MODEL;
        // Without LCMS, the listed XP models return false and every other model returns true.
        return !m.contains("XP7700") && !m.contains("XP3800") && !m.contains("XP5900") && !m.contains("XP9900")
                && !m.contains("XP3900");
    }

    /**
     * Three-substring family again (see isVanGoghSQ80xToronto); isAutoAcceptMsgBox returns it.
     */
    public static boolean isTorontoSq80xVanGogh() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x") || m.contains("toronto_sd7");
    }

    /**
     * Same two substrings as isH55TgOrH35UcDevice.
     */
    public static boolean isNd5000()
    {
        String m = Build.MODEL;

        return (m.contains("H55TG") ||m.contains("H35UC"));
    }

    /**
     * Without a server value: 2000 unless isVoiceCallAudioRouteDelayRequired is false, which only
     * two models produce, giving 0.
     */
    public static int getVceCallAudRoutThreshold() {
        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("dt_stVceCallAudRoutThrd")){
            PocLogger.log("[Parameter from LCMS server:]", "dt_stVceCallAudRoutThrd:" + LcmsDeviceSpecificConfiguration.getInstance().getDt_stVceCallAudRoutThrd());
            return LcmsDeviceSpecificConfiguration.getInstance().getDt_stVceCallAudRoutThrd();
        } else{
            if (isVoiceCallAudioRouteDelayRequired()) {
                return 2000;
            } else {
                return 0;
            }
        }
    }

    // Returns the audio source for the stored audio profile.
    public static int getAudioProfileMode() {
        String audioProfile;
        int audioSourcePref;
        audioProfile = SettingsManager2.getInstance().getAudioProfile();
        boolean isTonePlay = AppState.getInstance().isAudioProfileEnabled();
        // Falls back when the profile feature is off, no profile is stored, or AppState has
        // profiles disabled; the engineering preference wins over getDefaultAudioSource only while
        // audio debugging is on.
        if (!FeatureFlags2.audioProfileEnabled || audioProfile == null || !isTonePlay) {
            if (!EngOptionManager.getInstance().isAudioDebuggingEnabled())
                return getDefaultAudioSource();
            else
                return EngOptionManager.getInstance().getAudioSourcePref();
        }
        // Values 0, 2, 3 and 4 give 1 (MediaRecorder.AudioSource.MIC), 1 gives 7
        // (VOICE_COMMUNICATION), other numbers 0 (DEFAULT); a non-integer string throws
        // NumberFormatException.
        int nAudioSourcePref = Integer.parseInt(audioProfile.trim());
        switch (nAudioSourcePref) {
            case 0:
            case 2:
                audioSourcePref = 1;
                break;
            case 3:
            case 4:
                audioSourcePref = 1;
                break;
            case 1:
                audioSourcePref = 7;
                break;
            default:
                audioSourcePref = 0;
        }
        return audioSourcePref;
    }

    /**
     * Server value first; otherwise tablets and four model families lack earpiece mode.
     * isEarpieceModeAvailable, isEarpieceModeEnabled and their aliases all return this answer,
     * while isEarpieceSupported is a separate, model-only check.
     */
    public static boolean isEarpieceModeSupported() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("earPcModSup")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "earPcModSup:" + LcmsDeviceSpecificConfiguration.getInstance().getEarPcModSup());
            return LcmsDeviceSpecificConfiguration.getInstance().getEarPcModSup();
        }
        return !isTablet() && !getModel().contains("UV350") && !getModel().contains("toronto_sd7") && !getModel().contains("sq80x")
                && !getModel().contains("VanGogh");
    }

    /**
     * Server value first; otherwise 1000 on three listed models, logged, and 0 elsewhere.
     * getNetworkUpDelay is an alias.
     */
    public static long getDelayAfterNetworkUp() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("dt_AftNwUp")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "dt_AftNwUp:" + LcmsDeviceSpecificConfiguration.getInstance().getDt_AftNwUp());
            return LcmsDeviceSpecificConfiguration.getInstance().getDt_AftNwUp();
        }
        if (!getModel().contains("XT1254") && !getModel().contains("XT1585") && !getModel().contains("HTC6545LVW")) {
            return 0L;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------- isdelayNeededAfterNetworkUp returned true");
        return 1000L;
    }

    /**
     * Matches both spellings of the model name, with and without the space; many lists here call
     * this instead of listing the spellings.
     */
    public static boolean isLexL11Device() {
        String m = Build.MODEL;
        return m.contains("LEX L11") || m.contains("LEXL11");
    }

    /**
     * Four substrings with no server override.
     */
    public static boolean isLegacyRuggedDevice() {
        String m = Build.MODEL;
        return m.contains("E6782") || m.contains("E6560") || m.contains("E6560C") || getModel().contains("E4710");
    }

    /**
     * Scans bonded Bluetooth devices for one whose name equals the literal, ignoring case; unnamed
     * devices are skipped, and an empty or null set gives false.
     */
    public static boolean isC400XtDeviceBonded() {
        Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                if (device.getName() != null && device.getName().equalsIgnoreCase("C-400XT")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Server value first; otherwise six model substrings, a different set from isRgSeriesDevice.
     */
    public static boolean isRGSupportedDevice() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isRGSupDev")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isRGSupDev:" + LcmsDeviceSpecificConfiguration.getInstance().getIsRGSupDev());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsRGSupDev();
        }
        String m = Build.MODEL;
        return m.contains("RG500") || m.contains("RG310") || m.contains("RG160") || m.contains("RG170")
                || m.contains("RG740") || m.contains("IS520_1");
    }

    /**
     * Server value first; otherwise two models.
     */
    public static boolean isMediaPlayerResetRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isMedPlyRstReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isMedPlyRstReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsMedPlyRstReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsMedPlyRstReq();
        }
        String m = Build.MODEL;
        return m.contains("IS520_1") || m.contains("RG720");
    }

    /**
     * Negation of the three-substring family test; showTutorial returns it.
     */
    public static boolean isNotVanGoghSQ80xToronto() {
        String m = Build.MODEL;
        return !m.contains("VanGogh") && !m.contains("sq80x") && !m.contains("toronto_sd7");
    }

    /**
     * False only for one model, and logged; independent of isEarpieceModeSupported, which uses
     * tablets and other models.
     */
    public static boolean isEarpieceSupported() {
        boolean isEarpieceSupported = !Build.MODEL.contains("MSLB-MKZ");
        PocLogger.log("DeviceSpecificConfiguration", "----isEarpieceSupported()-----" + isEarpieceSupported);
        return isEarpieceSupported;
    }

    /**
     * True unless the model contains one of six listed codes; no server override.
     */
    public static boolean isStandardAudioDevice() {
        return !getModel().contains("E4710") && !getModel().contains("E4620") && !getModel().contains("XP5800") && !getModel().contains("E6910")
                && !getModel().contains("E6920") && !getModel().contains("H55TG");
    }

    /**
     * Server value first; otherwise five model substrings.
     */
    public static boolean isClsBtScoRequired()
    {

        boolean isClsBtScoRequired = false;
        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("clsBtSco"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "clsBtSco:" + LcmsDeviceSpecificConfiguration.getInstance().getClsBtSco());
            return LcmsDeviceSpecificConfiguration.getInstance().getClsBtSco();
        }

        else
        {
            String m = Build.MODEL;
            isClsBtScoRequired=(m.contains("SM-T217A") || m.contains("LG-V930") || m.contains("AX1030") || m.contains("RG310") || m.contains("RG160"));
            return isClsBtScoRequired;
        }
    }

    // Returns the audio stream for the stored audio profile.
    public static int getAudioProfileAlt() {
        String audioProfile;
        int audioStreamPref;
        audioProfile = SettingsManager2.getInstance().getAudioProfile();
        boolean isTonePlay = AppState.getInstance().isAudioProfileEnabled();
        // Falls back to getDefaultAudioStream, or to the engineering stream preference while audio
        // debugging is on, when any of the three profile conditions fails.
        if (!FeatureFlags2.audioProfileEnabled || audioProfile == null || !isTonePlay) {
            if (!EngOptionManager.getInstance().isAudioDebuggingEnabled())
                return getDefaultAudioStream();
            else
                return EngOptionManager.getInstance().getAudioStreamPref();
        }

        // Only 3 and 4 choose STREAM_MUSIC; 0, 1, 2 and any other number choose STREAM_VOICE_CALL.
        // A non-integer string throws NumberFormatException.
        int nAudioStreamPref = Integer.parseInt(audioProfile.trim());
        switch (nAudioStreamPref) {
            case 0:
            case 1:
            case 2:
                audioStreamPref = AudioManager.STREAM_VOICE_CALL;
                break;
            case 4:
            case 3:
                audioStreamPref = AudioManager.STREAM_MUSIC;
                break;
            default:
                audioStreamPref = AudioManager.STREAM_VOICE_CALL;
        }
        return audioStreamPref;

    }

    /**
     * Tests only the spaced spelling of the family name, where isLexL11Device accepts both
     * spellings; no server override.
     */
    public static boolean isPttKeyRepeatDevice() {
        return getModel().contains("SM-G935V") || getModel().contains("LEX L11") || getModel().contains("SM-T387AA")
                || getModel().contains("SM-G900A");
    }

    /**
     * Default true; without a server value only one model is excluded.
     */
    public static boolean isBatteryOptimisationSupported() {

        boolean isBatteryOptimisationSupported = true;


        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isBattOptSupp")) {
            PocLogger.log("[Parameter from LCMS server:]", "isBattOptSupp:" + LcmsDeviceSpecificConfiguration.getInstance().getIsBattOptSupp());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsBattOptSupp();
        } else {
            if (getModel().contains("E4610")) {
                isBatteryOptimisationSupported = false;
            }
            return isBatteryOptimisationSupported;
        }
    }

    /**
     * Server value first; otherwise seven model substrings, the last of which matches any model
     * containing that generic name.
     */
    public static boolean isDelayReqToCancelVideoRecord() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("delReqToCanVidRec")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "delReqToCanVidRec:" + LcmsDeviceSpecificConfiguration.getInstance().getDelReqToCanVidRec());
            return LcmsDeviceSpecificConfiguration.getInstance().getDelReqToCanVidRec();
        }
        return getModel().contains("SM-G965U") || getModel().contains("SM-G960U") || getModel().contains("SM-G975U")
                || getModel().contains("SM-G973U") || getModel().contains("SM-G970U") || getModel().contains("SM-G889A")
                || getModel().contains("Pixel");
    }

    /**
     * Three model substrings; isUserProfileSwitchSupported relies on this.
     */
    public static boolean isGalaxyTabDevice() {
        if (getModel() == null) {
            return false;
        }
        return getModel().contains("SM-T217") || getModel().contains("SM-T337") || getModel().contains("SM-T707");
    }

    /**
     * Answer order: DroidApiManager feature 4 enabled gives 0; a model in one family that fails
     * isFzX1VuDevice gives 0; one model gives 2 when feature 3 is on, else 1; five more models
     * give 1; tablets give 0; everyone else gets TelephonyManager.getPhoneType, or 0 without the
     * service. The values match PHONE_TYPE_NONE (0), PHONE_TYPE_GSM (1) and PHONE_TYPE_CDMA (2).
     */
    public static int getPhoneType() {
        if (!DroidApiManager.getInstance().isFeatureEnabled(4)) {
            String m = Build.MODEL;
            if (!m.contains("FZ-X1") || isFzX1VuDevice()) {
                if (m.contains("Nexus 6")) {
                    if (DroidApiManager.getInstance().isFeatureEnabled(3)) {
                        return 2;
                    }
                    return 1;
                }
                if (m.contains("AX1030")) {
                    return 1;
                }
                if (m.contains("RG730")) {
                    return 1;
                }
                if (m.contains("RG740")) {
                    return 1;
                }
                if (m.contains("E6560")) {
                    return 1;
                }
                if (m.contains("RG930i")) {
                    return 1;
                }
                if (isTablet()) {
                    return 0;
                }
                TelephonyManager telephonyManager = (TelephonyManager) DroidApiManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    return telephonyManager.getPhoneType();
                }
            }
        }
        return 0;
    }

    /**
     * Same scan as isC400XtDeviceBonded with a different name literal; isNewBtApiRequired and
     * getUnMuteMicDelay call it, so each of their calls can read the bonded-device list.
     */
    public static boolean isOcwRsmBonded() {
        Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                if (device.getName() != null && device.getName().equalsIgnoreCase("OCW_RSM_FENMEZO")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Three-substring family again; isRadioOnlyClient returns it.
     */
    public static boolean isVanGoghFamily() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x") || m.contains("toronto_sd7");
    }

    /**
     * The app's package name must equal one literal on both paths: with a server value it is ANDed
     * with the server flag; without one, the model must also be one of four (one through
     * isLexL11Device). Example: a matching model under another package gives false.
     * isEmergencyModeSupported is an alias.
     */
    public static boolean isEmergencyAlertSupported() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isEmegModeSupport")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isEmegModeSupport:" + LcmsDeviceSpecificConfiguration.getInstance().getIsEmegModeSupport());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsEmegModeSupport()
                    && DroidApiManager.getContext().getPackageName().equals("com.waveisrael.ptt");
        }
        if (!getModel().contains("LEX L10ig") && !getModel().contains("LEX L10i") && !getModel().contains("LEX F10") && !isLexL11Device()
                || !DroidApiManager.getContext().getPackageName().equals("com.waveisrael.ptt")) {
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "EmergencyAlert is true");
        return true;
    }

    /**
     * Runs only with the audio-profile feature on. A stored value of "0" is rewritten to the
     * profile number whose mode, source and stream equal the current defaults, using the table
     * getAudioProfile, getAudioProfileMode and getAudioProfileAlt read back: 0 is
     * IN_COMMUNICATION/MIC/VOICE_CALL, 1 IN_COMMUNICATION/VOICE_COMMUNICATION/VOICE_CALL, 2
     * IN_CALL/MIC/VOICE_CALL, 3 IN_CALL/MIC/MUSIC, 4 IN_COMMUNICATION/MIC/MUSIC; no match keeps
     * "0". Other stored values are left alone.
     */
    public static void applyStoredAudioProfile(){


        if(FeatureFlags2.audioProfileEnabled){
            String strProfileValue = SettingsManager2.getInstance().getAudioProfile();
            // The defaults come from the LCMS values or model rules, not from the stored profile.
            // Example: defaults of mode 2, source 1 and stream 3 store "3".
            int nCurAudioMode = getDefaultAudioMode();
            int nCurAudioSource = getDefaultAudioSource();
            int nCurAudioStream = getDefaultAudioStream();

            // Cleared on every run with the feature on, before the stored value is examined.
            AppState.getInstance().profileResetPending = false;

            if((null != strProfileValue) && strProfileValue.equals("0")){
                PocLogger.log("[DeviceSpecificConfiguration]", "Stored AudioProfil value"+strProfileValue);
                if(nCurAudioMode == AudioManager.MODE_IN_COMMUNICATION && nCurAudioSource == 1 && nCurAudioStream == AudioManager.STREAM_VOICE_CALL){
                    SettingsManager2.getInstance().setAudioProfile("0");
                }
                else if(nCurAudioMode == AudioManager.MODE_IN_COMMUNICATION && nCurAudioSource == 7 && nCurAudioStream == AudioManager.STREAM_VOICE_CALL){
                    SettingsManager2.getInstance().setAudioProfile("1");
                }
                else if(nCurAudioMode == AudioManager.MODE_IN_CALL && nCurAudioSource == 1 && nCurAudioStream == AudioManager.STREAM_VOICE_CALL){
                    SettingsManager2.getInstance().setAudioProfile("2");
                }
                else if(nCurAudioMode == AudioManager.MODE_IN_CALL && nCurAudioSource == 1 && nCurAudioStream == AudioManager.STREAM_MUSIC){
                    SettingsManager2.getInstance().setAudioProfile("3");
                }
                else if(nCurAudioMode == AudioManager.MODE_IN_COMMUNICATION && nCurAudioSource == 1 && nCurAudioStream == AudioManager.STREAM_MUSIC){
                    SettingsManager2.getInstance().setAudioProfile("4");
                }
                else{
                    SettingsManager2.getInstance().setAudioProfile("0");
                }
            }
            // The phone-state refresh and, with LCMS on, the push of freshly built settings to the
            // lock-state object happen whether or not the profile changed.
            UIController.getInstance().refreshPhoneState();
            if(FeatureFlags2.lcmsEnabled){
                PocLogger.log("[DeviceSpecificConfiguration]", "PortingViaLCMS  settings data  entry");
                JSONArray settingsData =  SettingsManager2.getInstance().buildSettingsData();
                PocLogger.log("[DeviceSpecificConfiguration]", "PortingViaLCMS  settings data  exit");
                UIController.getInstance().getLockState().updateSettings(settingsData);
            }
        }
    }

    /**
     * Nine model substrings; no server override.
     */
    public static boolean isOnKeyDownUpCallRequired()
    {
        if (!getModel().contains("Pixel 2") && !getModel().contains("Pixel 3 XL") && !getModel().contains("Pixel 3")
                && !getModel().contains("SM-N976V") && !getModel().contains("SM-T727V") && !getModel().contains("SM-F700U")
                && !getModel().contains("Pixel 4") && !getModel().contains("SM-A505U") && !getModel().contains("SM-G715U")) {
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "isOnKeyDownUpCallRequired...");
        return true;
    }

    /**
     * Negation of the three-substring family test.
     */
    public static boolean isNonSq80xDevice() {
        String m = Build.MODEL;
        return !m.contains("VanGogh") && !m.contains("sq80x") && !m.contains("toronto_sd7");
    }

    /**
     * Server value first; otherwise two models. isLargeAudioDevice returns this same answer.
     */
    public static boolean isSleepingLogicRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isSlpLgcReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isSlpLgcReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsSlpLgcReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsSlpLgcReq();
        }
        if (!getModel().contains("Nexus 6") && !getModel().contains("XT1585")) {
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------- isSleepingLogicRequired returned true");
        return true;
    }

    /**
     * Resolves a VIEW intent for a bare http URI with MATCH_DEFAULT_ONLY; any activity that would
     * take it counts, and its label is logged. With feature 5 on, getDeviceConfigInfo sends the
     * answer as isBrowserSupport.
     */
    public static boolean isBrowserSupported() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo info = DroidApiManager.getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null) {
            PocLogger.log("[DeviceSpecificConfiguration]",
                    "....Browser supported phone default browser: "
                    + info.loadLabel(DroidApiManager.getContext().getPackageManager()).toString());
            return true;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "....Browser not installed....");
        return false;
    }

    /**
     * Server value first; otherwise one model.
     */
    public static boolean isTaskOnCreate() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("taskOnCret")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "taskOnCret:" + LcmsDeviceSpecificConfiguration.getInstance().getTaskOnCret());
            return LcmsDeviceSpecificConfiguration.getInstance().getTaskOnCret();
        }
        if (getModel().contains("XT1585")) {
            return true;
        }
        return false;
    }

    /**
     * The stored call-audio-channel setting is read first but returned only when neither the
     * server value nor the model list applies; listed models get "1" whatever is stored.
     */
    public static String getChannelCount() {
        String channelCount = SettingsManager2.getInstance().getCallAudioChannel();
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("chnCnt")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "chnCnt:" + LcmsDeviceSpecificConfiguration.getInstance().getChnCnt());
            return LcmsDeviceSpecificConfiguration.getInstance().getChnCnt();
        }
        return getModel().contains("RG310") || getModel().contains("RG160") || getModel().contains("E6782") || getModel().contains("XP5700")
                || getModel().contains("XP7700") || getModel().contains("SGH-I547C") || getModel().contains("SM-G531H")
                || getModel().contains("SGH-I547") || getModel().contains("XT1585") || getModel().contains("SM-T377V") ? "1" : channelCount;
    }

    /**
     * Ordered checks, first match wins: 1600, 2500, 500, 800, 900 or 2000 for the six listed
     * models, 700 otherwise.
     */
    public static long getSleepDuration() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("getSlpDur")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "getSlpDur:" + LcmsDeviceSpecificConfiguration.getInstance().getGetSlpDur());
            return LcmsDeviceSpecificConfiguration.getInstance().getGetSlpDur();
        }
        String m = Build.MODEL;
        if (m.contains("E6790")) {
            return 1600L;
        }
        if (m.contains("RG170")) {
            return 2500L;
        }
        if (m.contains("RG725")) {
            return 500L;
        }
        if (getModel().contains("SM-T387V")) {
            return 800L;
        }
        if (getModel().contains("SM-A102U")) {
            return 900L;
        }
        if (getModel().contains("PSM01E")) {
            return 2000L;
        }
        return 700L;
    }

    /**
     * Server value first. Otherwise the first model is an exact match and the rest substrings; one
     * model is excluded only below API 29 (Q). Example: that model on API 29 gives true, on API 28
     * false.
     */
    public static boolean isMp4FileSupported() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isMp4FileSupt")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isMp4FileSupt:" + LcmsDeviceSpecificConfiguration.getInstance().getIsMp4FileSupt());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsMp4FileSupt();
        }
        return !getModel().equals("E4610") && !getModel().contains("E4620") && !getModel().contains("E4710") && !getModel().contains("XP3800")
                && !getModel().contains("XP3900") && !getModel().contains("XP5900") && !getModel().contains("XP5800")
                && !getModel().contains("RG170") && (!getModel().contains("RG725") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    }

    /**
     * True unless the model contains one of two codes; getVceCallAudRoutThreshold turns this into
     * 2000 or 0.
     */
    public static boolean isVoiceCallAudioRouteDelayRequired() {
        return !getModel().contains("SM-G975U") && !getModel().contains("SM-G970U");
    }

    /**
     * False only for one model, and logged. The same model is the single exclusion in
     * isSoftVolumeSupported, isPrivacyModeSupported, isVolumeBoosterSupported and
     * isEarpieceSupported, and is forced non-vibrating in isVibratorSupported.
     */
    public static boolean isBluetoothSettingSupported()
    {
        boolean isBluetoothSettingSupported = true;
        String m = Build.MODEL;

        if(m.contains("MSLB-MKZ"))
        {
            isBluetoothSettingSupported = false;

        }
        PocLogger.log("DeviceSpecificConfiguration", "----isDeviceSupportBluetoothSetting()-----"+isBluetoothSettingSupported);

        return isBluetoothSettingSupported;
    }

    /**
     * Negation of the three-substring family test; getUiFeaturesAccessibility sends it as
     * isEulaUpdateSupported.
     */
    public static boolean isEulaUpdateSupported() {
        String m = Build.MODEL;
        return !m.contains("VanGogh") && !m.contains("sq80x") && !m.contains("toronto_sd7");
    }

    /**
     * Server value first; otherwise true for one model only.
     */
    public static boolean shouldMoveAppToBgOnNewIntent()
    {
        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("onNewIntentMoveAppBG"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "onNewIntentMoveAppBG:" + LcmsDeviceSpecificConfiguration.getInstance().getOnNewIntentMoveAppBG());
            return LcmsDeviceSpecificConfiguration.getInstance().getOnNewIntentMoveAppBG();
        }
        else
        {
            String m = Build.MODEL;
            boolean isOneToOne = false;
            if (m.contains("Smart-Ex 01")) {
                isOneToOne = true;
            }
            return isOneToOne;
        }
    }

    /**
     * isLexL11Device's two spellings plus one more model substring.
     */
    public static boolean isMslbOrLexL11Device() {
        String m = Build.MODEL;
        return m.contains("MSLB-MKZ") || m.contains("LEX L11") || m.contains("LEXL11");
    }

    /**
     * Server value first; otherwise three models plus any passing isLexL11Device.
     * isRestAudioModeRequired is an alias.
     */
    public static boolean isRestoreAudioModeRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isRestAudModeReqi")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isRestAudModeReqi:" + LcmsDeviceSpecificConfiguration.getInstance().getIsRestAudModeReqi());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsRestAudModeReqi();
        }
        return getModel().contains("SM-G890A") || getModel().contains("E4710") || getModel().contains("DH-B210B-SA") || isLexL11Device();
    }

    /**
     * False only for one model (see isBluetoothSettingSupported); getDeviceConfigInfo sends it as
     * isSoftVolumeSupported.
     */
    public static boolean isSoftVolumeSupported() {
        boolean isSoftVolumeSupported = !Build.MODEL.contains("MSLB-MKZ");
        PocLogger.log("DeviceSpecificConfiguration", "----isSoftVolumeSupported()-----" + isSoftVolumeSupported);
        return isSoftVolumeSupported;
    }

    /**
     * Reads the accessory name from AppState, not the model; a null name gives false, and either
     * of two name substrings gives true.
     */
    public static boolean isBtAccessoryRockerKeySupported() {
        String accessoryName = AppState.getInstance().getBtAccessoryName();
        if (accessoryName != null && (accessoryName.contains("SONIC-BTRSM") || accessoryName.contains("PMMN4127"))) {
            PocLogger.log("DeviceSpecificConfiguration", "isBtAccessoryRockerKeySupported => " + accessoryName);
            return true;
        }
        return false;
    }

    /**
     * Negation of the three-substring family test; isOrientationSupported returns it.
     */
    public static boolean isNotSq80xOrToronto() {
        String m = Build.MODEL;
        return !m.contains("VanGogh") && !m.contains("sq80x") && !m.contains("toronto_sd7");
    }

    /**
     * Same shape as getChannelCount: the stored call-audio-band setting is returned unless the
     * server value applies or the model is on the list, which gets "8000".
     */
    public static String getClockRate() {
        String clockRate = SettingsManager2.getInstance().getCallAudioBand();
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("clockRate")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "clockRate:" + LcmsDeviceSpecificConfiguration.getInstance().getClockRate());
            return LcmsDeviceSpecificConfiguration.getInstance().getClockRate();
        }
        if (!getModel().contains("RG310") && !getModel().contains("RG160") && !getModel().contains("E6782") && !getModel().contains("XP5700")
                && !getModel().contains("XP7700") && !getModel().contains("SGH-I547C") && !getModel().contains("SM-G531H")
                && !getModel().contains("SGH-I547") && !getModel().contains("XT1585") && !getModel().contains("SM-T377V")) {
            return clockRate;
        }
        return "8000";
    }

    /**
     * Reads Build.MANUFACTURER rather than the model and compares two fixed spellings;
     * isNotSamsungManufacturer is an alias.
     */
    public static boolean isNonSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        return !manufacturer.contains("SAMSUNG") && !manufacturer.contains("samsung");
    }

    /**
     * Server value first; otherwise two models.
     */
    public static boolean isResetAudioRouteOnBtScoOn() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("rstAudRtBtScoOn")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "rstAudRtBtScoOn:" + LcmsDeviceSpecificConfiguration.getInstance().getRstAudRtBtScoOn());
            return LcmsDeviceSpecificConfiguration.getInstance().getRstAudRtBtScoOn();
        }
        return getModel().contains("E4750") || getModel().contains("E4620");
    }

    /**
     * False only for one model; getDeviceConfigInfo applies it after the server values, so a
     * server privModeSupp of true cannot turn privacy mode on for that model.
     * usesPrivacyModeDefault is an alias.
     */
    public static boolean isPrivacyModeSupported()
    {
        boolean isPrivacyModeSupported = true;
        String m = Build.MODEL;

        if(m.contains("MSLB-MKZ"))
        {
            isPrivacyModeSupported = false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "----isDeviceSupportPrivacyMode()-----"+isPrivacyModeSupported);

        return isPrivacyModeSupported;
    }

    /**
     * Only one model asks TelephonyManager for the call state; every other model is reported idle
     * without a query. isRetryBlocked negates this.
     */
    public static boolean isGsmCallIdle() {
        if (getModel().contains("SM-G925V")) {
            if (((TelephonyManager) DroidApiManager.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE)).getCallState()
                    != TelephonyManager.CALL_STATE_IDLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Server value first; otherwise two model substrings.
     */
    public static boolean shouldMoveAppToBgOnRestart()
    {

        boolean shouldMoveAppToBgOnRestart = false;

        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("onRestartMoveAppBG"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "onRestartMoveAppBG:" + LcmsDeviceSpecificConfiguration.getInstance().getOnRestartMoveAppBG());
            return LcmsDeviceSpecificConfiguration.getInstance().getOnRestartMoveAppBG();
        }
        else
        {
            String OSVer = Build.MODEL;
            shouldMoveAppToBgOnRestart =OSVer.contains("RG310") || OSVer.contains("RG160");
            return shouldMoveAppToBgOnRestart;
        }
    }

    /**
     * Twelve model substrings plus isLexL11Device; no server override.
     */
    public static boolean isHighEndDevice() {
        return getModel().contains("SM-G975U") || getModel().contains("SM-G973U") || getModel().contains("SM-G960U")
                || getModel().contains("SM-G965U") || getModel().contains("SM-G950U") || getModel().contains("SM-G892A")
                || getModel().contains("SM-G970U") || getModel().contains("SM-G889F") || getModel().contains("XP3800")
                || getModel().contains("XP3900") || getModel().contains("XP5900") || getModel().contains("XP9900") || isLexL11Device();
    }

    /**
     * Both lists opt in to true, and a model on neither gives false. Several later entries are
     * exact matches, so longer variants of those codes do not count, while the bare generic name
     * catches every model containing it.
     */
    public static boolean isResetToNormalModeAfterGsm() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isRstToNmlModeAftGSM")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isRstToNmlModeAftGSM:" + LcmsDeviceSpecificConfiguration.getInstance().getIsRstToNmlModeAftGSM());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsRstToNmlModeAftGSM();
        }
        if (!getModel().contains("E4710") && !getModel().contains("E6820") && !getModel().contains("E6810") && !getModel().contains("KC-S701")
                && !getModel().contains("SM-N915W8") && !getModel().contains("E6830") && !getModel().contains("E6833")) {
            String m = Build.MODEL;
            if (!m.contains("XP5800") && !m.contains("XP3800") && !m.contains("XP3900") && !m.contains("XP5900")
                    && !m.contains("XP9900") && !getModel().contains("E4610") && !getModel().contains("E4620")
                    && !getModel().contains("SM-J320A") && !getModel().contains("XP7700") && !getModel().contains("RG500")
                    && !getModel().contains("RG160") && !getModel().contains("RG740") && !getModel().contains("RG310")
                    && !getModel().contains("G011A") && !getModel().contains("Ex 01") && !getModel().contains("HTC One_M8")
                    && !getModel().contains("G011C") && !getModel().contains("Pixel") && !getModel().contains("Pixel XL")
                    && !getModel().contains("Pixel 2") && !getModel().equals("XT1080") && !getModel().contains("Pixel 2 XL")
                    && !getModel().equals("BBB100-1") && !getModel().equals("FZ-X1") && !getModel().equals("XT1030") && !getModel().equals("E6782")
                    && !getModel().equals("XT1585") && !getModel().equals("LEX F10") && !getModel().equals("LG-H700")
                    && !getModel().equals("Smart-Ex 01") && !isLexL11Device() && !getModel().contains("SM-G970U") && !getModel().contains("E4830")) {
                return false;
            }
        }
        PocLogger.log("DeviceSpecificConfiguration", "------- ResetToNormalMode...");
        return true;
    }

    /**
     * Tests the static AppState.btDeviceName, not the model, for one literal substring.
     */
    public static boolean isSonicBtAccessory() {
        PocLogger.log("DeviceSpecificConfiguration", "isSonicBTAccessary GlobalSettingsAgent.btDeviceName()= " + AppState.btDeviceName);
        if (AppState.btDeviceName.contains("BTRSM1007638")) {
            return true;
        }
        return false;
    }

    /**
     * Four model substrings; the true case logs a second line. isBtRoutingPrioritized is an alias.
     */
    public static boolean isBtRoutingToBePrioritized() {
        PocLogger.log("[DeviceSpecificConfiguration]", "----------------isBtRoutingToBePrioritize--------------");
        if (!getModel().contains("MSLB-MKZ") && !getModel().contains("XP5900") && !getModel().contains("XP9900") && !getModel().contains("XP3900")) {
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "----------------isBtRoutingToBePrioritize--------true-------");
        return true;
    }

    /**
     * Five name substrings tested against AppState.btDeviceName, which is logged first.
     */
    public static boolean isCoronaBtAccessory() {
        PocLogger.log("DeviceSpecificConfiguration", "isCoronaBTAccessary GlobalSettingsAgent.btDeviceName()= " + AppState.btDeviceName);
        return AppState.btDeviceName.contains("MSI_GATT") || AppState.btDeviceName.contains("JBL GO 2") || AppState.btDeviceName.contains("JBL Charge")
                || AppState.btDeviceName.contains("WP300") || AppState.btDeviceName.contains("BT_RSM_PTT_E4:C1");
    }

    /**
     * Server value first; otherwise 3 (MODE_IN_COMMUNICATION) by default and 2 (MODE_IN_CALL) for
     * the listed models, some matched exactly; each call logs its choice. applyStoredAudioProfile
     * and getAudioProfile fall back to this, and getAudioRoute is an alias.
     */
    public static int getDefaultAudioMode() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("defAudMode")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "defAudMode:" + LcmsDeviceSpecificConfiguration.getInstance().getDefAudMode());
            return LcmsDeviceSpecificConfiguration.getInstance().getDefAudMode();
        }
        String m = Build.MODEL;
        if (!m.contains("VS980 4G") && !m.contains("Nexus 6") && !m.contains("SM-N900A") && !m.contains("Y360-U23")
                && !getModel().contains("SM-G891A") && !m.contains("H960") && !m.contains("LG-H850") && !m.contains("DH-B310K")
                && !getModel().contains("STV100-3") && !m.contains("STH100-1") && !m.contains("SM-G891A")
                && !m.contains("RG740") && !m.contains("XP5800") && !m.contains("XP3800") && !m.contains("XP8800")
                && !m.contains("XP5800") && !m.contains("XP3800") && !getModel().contains("SM-N915W8") && !getModel().contains("K88")
                && !getModel().contains("G011C") && !getModel().contains("Pixel 2 XL") && !getModel().contains("TC56")
                && !getModel().contains("TC57X") && !getModel().contains("SM-N960U") && !getModel().contains("SM-T377V")
                && !getModel().contains("SM-T377A") && !getModel().contains("S48c") && !getModel().contains("IS520_1")
                && !getModel().contains("UV350") && !getModel().contains("SM-A102U") && !getModel().contains("IS530")
                && !getModel().contains("TC57") && !getModel().equals("R5") && !getModel().equals("UR5") && !getModel().equals("Pixel 5")
                && !getModel().equals("toronto_sd7") && !getModel().equals("SM-T227U") && !getModel().equals("S62")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "..Default Audio Mode..: 3");
            return 3;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "..Default Audio Mode..: 2");
        return 2;
    }

    /**
     * Builds a one-element JSONArray holding one feature object for the UI. Before building, it
     * overwrites FeatureFlags2.ptxSipPushMessageSupported and quickCallSupported from
     * isPtxSipPushRequired and isQuickCallRadioDevice, so calling it changes flags other code
     * reads. getInitConfig and getUiFeaturesJson return this.
     */
    public static JSONArray getUiFeaturesAccessibility() {
        if (isPtxSipPushRequired()) {
            FeatureFlags2.ptxSipPushMessageSupported = true;
        } else {
            FeatureFlags2.ptxSipPushMessageSupported = false;
        }
        FeatureFlags2.quickCallSupported = isQuickCallRadioDevice();
        boolean ptx = FeatureFlags2.ptxEnabled;
        boolean inCallVibrate = isVibratorSupported();
        if (!isVibratorSupported()) {
            inCallVibrate = false;
        }
        boolean callPriority = FeatureFlags2.callPriority;
        boolean pttKeyUserAssign = FeatureFlags2.pttKeyUserAssign;
        boolean audioProfile = FeatureFlags2.audioProfileEnabled;
        boolean accessoryCompatible = FeatureFlags2.accessoryCompatibility;
        // cbClient and ptx both read ptxEnabled, so the ptx and isCbClient keys carry the same
        // value.
        boolean cbClient = FeatureFlags2.ptxEnabled;
        boolean simpleUi = FeatureFlags2.simpleUi;
        boolean nonTouchSpeedDial = FeatureFlags2.nonTouchSpeedDial;
        boolean oneTouchPttKeyAction = FeatureFlags2.oneTouchPttKeyAction;
        boolean restBasedPtx = FeatureFlags2.restBasedPtx;
        boolean incallTones = FeatureFlags2.incallTones;
        boolean emergencyAlert = FeatureFlags2.emergencyAlert;
        boolean quickCallSupported = FeatureFlags2.quickCallSupported;
        // array.put runs only after every key is written, so on JSONException the array returned
        // after the catch is empty.
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("mobileApi", true);
            object.put("pka", false);
            object.put("ptx", ptx);
            object.put("drx", false);
            object.put("icv", inCallVibrate);
            object.put("uiStats", true);
            object.put("iReconnect", true);
            object.put("callPriority", callPriority);
            object.put("pttKeyUserAssign", pttKeyUserAssign);
            object.put("audioProfile", audioProfile);
            object.put("accessoryCompatible", accessoryCompatible);
            object.put("pmo", false);
            object.put("isCbClient", cbClient);
            object.put("isSimpleUI", simpleUi);
            object.put("nonTouchSpeedDial", nonTouchSpeedDial);
            object.put("isCODFeatureEnabled", true);
            object.put("isCODP3FeatureEnabledPhase3", true);
            object.put("volumeSliderSupported", FeatureFlags2.volumeSliderSupported);
            object.put("isPOCAccountSyncEnabled", true);
            object.put("deeplinkingPhase2", false);
            object.put("oneTouchPttKeyAction", oneTouchPttKeyAction);
            object.put("tonePlayMode", true);
            object.put("isIDENSwGwSupported", false);
            object.put("isBulkContactAdditionSupported", false);
            object.put("isAppRestartFeatureSupported", true);
            object.put("callPermission", true);
            object.put("isBackgroundModeSupported", true);
            object.put("restbasedptx", restBasedPtx);
            object.put("restbasedcgp", false);
            object.put("lMRSubscriberIndentification", true);
            // False for the three-substring model family, true elsewhere.
            object.put("isEulaUpdateSupported", isEulaUpdateSupported());
            object.put("isBleConnected", AppState.isBleConnected);
            object.put("isConvergedClient", true);
            object.put("languageSupport", FeatureFlags2.languageSupport);
            object.put("isNativeDialerSpeedDialEnabled", FeatureFlags2.nativeDialerSpeedDial);
            object.put("incallTones", incallTones);
            object.put("networkTones", true);
            object.put("isEnhancedLoudnessEnabled", AudioLoudnessManager.getInstance().isEnhanceAudioSupported());
            object.put("isStealthModeEnabled", FeatureFlags2.stealthModeEnabled);
            object.put("scanTalkBackSupport", true);
            object.put("editPOCmdn", false);
            object.put("callAudioBandSettings", false);
            object.put("isRedEndKeySupported", FeatureFlags2.redEndKeySupported);
            object.put("manualDialSupported", FeatureFlags2.manualDialSupported);
            object.put("isDefaultChannelSupported", false);
            object.put("isAmbientAlertSupported", false);
            object.put("isRememberLastCallSupported", false);
            if (!isBluetoothSettingSupported()) {
                object.put("isBluetoothSettingSupported", false);
            } else {
                object.put("isBluetoothSettingSupported", true);
            }
            object.put("isDoNotSellEnabled", true);
            object.put("isOnePTTLiteSupported", false);
            object.put("isMCVideoSupported", true);
            object.put("isNativeToneSupport", true);
            object.put("bgcDialogSupported", isBgcDialogSupported());
            object.put("vmfSupported", false);
            object.put("isSubscriptionEnhSupported", true);
            object.put("isSyncGwMitigationSupported", true);
            object.put("isNetworkAndLocationInfoSupported", true);
            object.put("isInteropPTXAllowed", true);
            // This key, like isTabOidcCodeSupported, isStatusMessageEnabled,
            // isPTXSIPPushMessageSupported, isActivationViaCodeOnly and isUserLessModeSupported
            // below, is written only when its flag is true, so readers see the key absent rather
            // than false.
            if (FeatureFlags2.emergencyAlert) {
                object.put("EmergencyAlert", emergencyAlert);
            }
            object.put("isUADFeatureEnabled", FeatureFlags2.uadFeatureEnabled);
            object.put("isABDGEnabled", true);
            boolean tabOidcCodeSupported = FeatureFlags2.tabOidcCodeSupported;
            if (tabOidcCodeSupported) {
                object.put("isTabOidcCodeSupported", tabOidcCodeSupported);
            }
            // The one model isVolumeBoosterSupported excludes reports false even if FeatureFlags2
            // allows the booster.
            if (!isVolumeBoosterSupported()) {
                object.put("isVolumeBoosterSupported", false);
            } else {
                object.put("isVolumeBoosterSupported", FeatureFlags2.volumeBoosterSupported);
            }
            object.put("deviceSharingPhase2", FeatureFlags2.deviceSharingPhase2);
            object.put("isExplicitLoginSupported", FeatureFlags2.explicitLoginSupported);
            boolean statusMessageEnabled = FeatureFlags2.statusMessageEnabled;
            if (statusMessageEnabled) {
                object.put("isStatusMessageEnabled", statusMessageEnabled);
            }
            boolean ptxSipPushMessageSupported = FeatureFlags2.ptxSipPushMessageSupported;
            // Reflects the value set at the top of this method from isPtxSipPushRequired.
            if (ptxSipPushMessageSupported) {
                object.put("isPTXSIPPushMessageSupported", ptxSipPushMessageSupported);
            }
            object.put("isEnhancedStatusMessageSupported", true);
            object.put("isIntentBasedSMSSupported", false);
            object.put("riskMitigationSupported", false);
            object.put("isRadioNext", false);
            object.put("isLazyLoadingSupported", true);
            object.put("isFileTypeValidationSupported", true);
            object.put("noSyncPTTHistory", true);
            object.put("inCallTonesVolumeControl", false);
            object.put("isEmergencyPhase2", true);
            object.put("isGPSLocationMandatory", false);
            boolean activationViaCodeOnly = FeatureFlags2.activationViaCodeOnly;
            if (activationViaCodeOnly) {
                object.put("isActivationViaCodeOnly", activationViaCodeOnly);
            }
            object.put("isLocationSubscribeSupported", true);
            object.put("isUserProfileSupported", true);
            object.put("isHookSignallingSupported", true);
            object.put("isFullDuplexSupported", true);
            object.put("isKpiCallOptimizationSupported", true);
            object.put("isGdprSupported", FeatureFlags2.gdprSupported);
            object.put("isMcPttBannerSupported", false);
            object.put("isQuickCallSupported", quickCallSupported);
            boolean userLessModeSupported = FeatureFlags2.userLessModeSupported;
            if (userLessModeSupported) {
                object.put("isUserLessModeSupported", userLessModeSupported);
            }
            object.put("isRadioModeEnabled", false);
            object.put("isProfileForUserLessSupported", true);
            object.put("isShortEmergencyTimerValue", false);
            object.put("isSaveMediaAllowed", true);
            object.put("isGrpSyncOptEnabled", false);
            object.put("isKpiLogToAdb", true);
            object.put("isMDMRestrictionEnabled", false);
            object.put("hideChannelPicker", FeatureFlags2.hideChannelPicker);
            object.put("isMessageOnlyClientSupported", false);
            object.put("isMessageOnlyClientSupported", false);
            object.put("isSubLcdKeySupported", AppState.getInstance().isSubLcdKeySupported());
            object.put("mStartReqFromIDMValidation", AppState.startReqFromIdmValidation);
            object.put("isOSMHamburgerMenuSupported", false);
            // True when the engineering generic settings have non-zero length.
            if (AppState.getInstance().getEngGenericSettings().length() > 0) {
                object.put("isEngGenericSettingsSupported", true);
            } else {
                object.put("isEngGenericSettingsSupported", false);
            }
            object.put("mcpttStandardSupport", true);
            object.put("isAutoLogPublishEnabled", false);
            object.put("isLockScreenOptSupported", false);
            array.put(object);
            PocLogger.log("[DeviceSpecificConfiguration]", "getUIFeaturesAccessibility() JSON array data = " + array);
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Server value first; otherwise true on the models in either list. shouldReadNativeVolume is
     * an alias.
     */
    public static boolean isNaiveVolLevelRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("naiveVolLevelReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "naiveVolLevelReq:" + LcmsDeviceSpecificConfiguration.getInstance().getNaiveVolLevelReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getNaiveVolLevelReq();
        }
        if (!getModel().contains("E4710") && !getModel().contains("E4610") && !getModel().contains("E4620")) {
            String m = Build.MODEL;
            if (!m.contains("XP5800") && !m.contains("XP3800") && !m.contains("XP3900") && !m.contains("XP5900")
                    && !m.contains("XP9900") && !getModel().contains("E4750") && !getModel().contains("E4810")
                    && !getModel().contains("sq80x") && !getModel().contains("toronto_sd7") && !getModel().contains("VanGogh")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fourteen model tests, one of them exact; getDeviceConfigInfo sends the answer as isFakeDrx,
     * and isFakeDrxDevice is an alias.
     */
    public static boolean isFakeDrx() {
        return getModel().contains("SM-G888F") || getModel().contains("SM-G889F") || getModel().contains("IS530") || getModel().equals("R5")
                || getModel().contains("RG725") || getModel().contains("RG655") || getModel().contains("RG170") || getModel().contains("IS520_1")
                || getModel().contains("RG360") || getModel().contains("PSM01E") || getModel().contains("SM-A525F")
                || getModel().contains("SM-N970F") || getModel().contains("VX4200") || getModel().contains("TC57");
    }

    /**
     * False only for one model; getUiFeaturesAccessibility reports false for it whatever
     * FeatureFlags2 says.
     */
    public static boolean isVolumeBoosterSupported()
    {
        boolean isVolumeBoosterSupported = true;
        String m = Build.MODEL;

        if(m.contains("MSLB-MKZ"))
        {
            isVolumeBoosterSupported = false;

        }
        PocLogger.log("DeviceSpecificConfiguration", "----isDeviceSupportVolumeBooster()-----"+isVolumeBoosterSupported);

        return isVolumeBoosterSupported;
    }

    /**
     * Server value first. Otherwise one model never qualifies and another only up to API 29 (Q).
     * Example: the second model on API 30 gives false.
     */
    public static boolean isPicFromCameraSupported() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("picisFrmCam")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "picisFrmCam:" + LcmsDeviceSpecificConfiguration.getInstance().getPicisFrmCam());
            return LcmsDeviceSpecificConfiguration.getInstance().getPicisFrmCam();
        }
        String m = Build.MODEL;
        return !m.contains("E6790") && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || !m.contains("Pixel 2"));
    }

    /**
     * Server value first; otherwise three models, the last by exact match.
     * isRestAudioRtDisableSpeaker is an alias.
     */
    public static boolean isResetAudioRouteDisableSpeaker() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("rstAudRtDisSpk")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "rstAudRtDisSpk:" + LcmsDeviceSpecificConfiguration.getInstance().getRstAudRtDisSpk());
            return LcmsDeviceSpecificConfiguration.getInstance().getRstAudRtDisSpk();
        }
        return Build.MODEL.contains("SCH-I545") || getModel().contains("SM-G870A") || getModel().equals("LEX F10");
    }

    /**
     * Server value first; otherwise a model list opts in. One model joins only while both the
     * wired headset state and the USB headset state report connected. Example: that model with
     * only a wired headset gives false.
     */
    public static boolean isResetToNormalModeBeforeGsm() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isRstToNmlModeBefGSM")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isRstToNmlModeBefGSM:" + LcmsDeviceSpecificConfiguration.getInstance().getIsRstToNmlModeBefGSM());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsRstToNmlModeBefGSM();
        }
        // The wired state is read before the list on every call without a server value; the USB
        // state is read only for that one model with a wired headset connected.
        UsbHeadsetEvent usbConnected = UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED;
        WiredHeadsetState wiredState = DroidApiManager.getInstance().getWiredHeadsetState();
        if (!getModel().contains("E4750") && !getModel().contains("E6910") && !getModel().contains("SM-N960U") && !getModel().contains("E6920")
                && !getModel().contains("RG650") && !getModel().contains("RG725") && !getModel().contains("PSM01E")
                && !getModel().contains("SM-G975U") && !getModel().contains("SM-A102U") && !getModel().contains("SM-A505U")
                && !getModel().contains("SM-G715U") && !getModel().contains("E4810") && !getModel().contains("Ex-Handy 10 ROW")
                && !getModel().contains("SM-N976V") && !getModel().contains("Smart-Ex02 ROW") && (!getModel().contains("SM-G889F")
                || !wiredState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)
                || !DroidApiManager.getInstance().getUsbHeadsetState().equals(usbConnected))
                && !getModel().contains("SM-G736U")) {
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------- isResetToNormalModeBeforeGSM()...");
        return true;
    }

    /**
     * False whenever isPlayInCallToneUsingSoundpool is true, including by its server value;
     * otherwise true on API 26 (O) and above only. isFeatureVEnabled and isSoundPoolToneSupported
     * are aliases.
     */
    public static boolean isSoundpoolEnabledDevice() {
        if (isPlayInCallToneUsingSoundpool()) {
            PocLogger.log("DeviceSpecificConfiguration", "---isSoundpoolDisabledDevices() returing false for LEX devices---");
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PocLogger.log("DeviceSpecificConfiguration", "isPlayInCallToneUsingSoundpool is true");
            return true;
        }
        return false;
    }

    /**
     * Server value first; otherwise 1 (MediaRecorder.AudioSource.MIC) by default and 7
     * (VOICE_COMMUNICATION) for the listed models. One model is listed only while isModeEnabled(9)
     * is off, and the three-name isAlcatelOneTouchDevice group is included. getAudioSource is an
     * alias.
     */
    public static int getDefaultAudioSource() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("defAudSrc")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "defAudSrc:" + LcmsDeviceSpecificConfiguration.getInstance().getDefAudSrc());
            return LcmsDeviceSpecificConfiguration.getInstance().getDefAudSrc();
        }
        String m = Build.MODEL;
        if (!m.contains("XT1080") && !m.contains("XT1030") && !m.contains("XT907") && !m.contains("E6782")
                && !m.contains("E6560") && !m.contains("E6560C") && (!getModel().contains("XP7700") || APIAgent.getInstance().isModeEnabled(9))
                && !m.contains("E4710") && !isAlcatelOneTouchDevice() && !getModel().contains("E4610") && !getModel().contains("E4620")
                && !m.contains("XT1068") && !m.contains("AX570") && !getModel().contains("RG310") && !getModel().contains("RG160")
                && !m.contains("RG170") && !getModel().contains("H960") && !getModel().contains("LG-H850")
                && !getModel().contains("DH-B310K") && !getModel().contains("E6820") && !m.contains("E6790") && !getModel().contains("E6830")
                && !getModel().contains("E6833") && !getModel().contains("SM-G389F") && !getModel().contains("Nexus 6")
                && !getModel().contains("E6810") && !getModel().contains("E6910") && !getModel().contains("SM-N950U")
                && !getModel().contains("E4750") && !getModel().contains("SM-T378V") && !getModel().contains("SM-T377V")
                && !getModel().contains("SM-T377A") && !getModel().contains("Pixel 3") && !getModel().contains("Pixel 3 XL")
                && !getModel().contains("FZ-N1") && !getModel().equals("toronto_sd7") && !getModel().contains("Pixel 4")
                && !getModel().contains("CT40") && !getModel().contains("Pixel 6a") && !getModel().contains("Pixel 7")
                && !getModel().contains("Pixel 7 Pro") && !getModel().contains("E7200")) {
            return 1;
        }
        return 7;
    }

    /**
     * Three model substrings; isPttKeyIntentBackgroundDevice is an alias.
     */
    public static boolean isPttKeyIntentInBackgroundDevice() {
        if (!getModel().contains("UV350") && !getModel().contains("N7002A") && !getModel().contains("IS530")) {
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "Handle PTT Key Intent via Intent in background and foreground...");
        return true;
    }

    /**
     * Server value first; otherwise thirteen model substrings. isNatDlSupportedDevice is an alias.
     */
    public static boolean isNativeDialerSupportedDevice() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isNatDlSupDev")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isNatDlSupDev:" + LcmsDeviceSpecificConfiguration.getInstance().getIsNatDlSupDev());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsNatDlSupDev();
        }
        String m = Build.MODEL;
        return m.contains("E4710") || m.contains("E4750") || getModel().contains("E4620") || m.contains("XP3800")
                || m.contains("XP3900") || m.contains("XP5800") || m.contains("E4610")
                || getModel().contains("Ex-Handy 10 ROW") || m.contains("ur7_msi") || m.contains("S22 FLIP")
                || getModel().contains("M16") || getModel().contains("ur7_row") || getModel().contains("RG170");
    }

    /**
     * True unless the model contains one of twenty listed codes; the false case writes the same
     * log line for any of them.
     */
    public static boolean isNotSamsungCarrierDevice() {
        if (!getModel().contains("SM-N960U") && !getModel().contains("SM-T387V") && !getModel().contains("SM-G900V")
                && !getModel().contains("SM-N910V") && !getModel().contains("SM-G935V") && !getModel().contains("SM-T377V")
                && !getModel().contains("SM-J320V") && !getModel().contains("SM-G950U") && !getModel().contains("SM-N950U")
                && !getModel().contains("SM-G960U") && !getModel().contains("SM-T378V") && !getModel().contains("SM-G973U")
                && !getModel().contains("SM-G977U") && !getModel().contains("SM-A102U") && !getModel().contains("SM-T727V")
                && !getModel().contains("SM-N976V") && !getModel().contains("SM-A505U") && !getModel().contains("SM-G715U")
                && !getModel().contains("SM-G988U") && !getModel().contains("SM-T307U")) {
            return true;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "returning false for Samsung Note 9 device");
        return false;
    }

    /**
     * Six model substrings: the three of isSonimXpDevice plus three more.
     */
    public static boolean isXpOrRgLiteDevice() {
        return getModel().contains("XP3800") || getModel().contains("XP5900") || getModel().contains("XP3900") || getModel().contains("XP5800")
                || getModel().contains("RG170") || getModel().contains("RG725");
    }

    /**
     * Server value first; otherwise four model substrings.
     */
    public static boolean isSelfPresenceDndVector() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("self_presence_dnd_vector")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "self_presence_dnd_vector:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getSelf_presence_dnd_vector());
            return LcmsDeviceSpecificConfiguration.getInstance().getSelf_presence_dnd_vector();
        }
        return getModel().contains("E4610") || getModel().contains("E4810") || getModel().contains("E4811") || getModel().contains("E4620");
    }

    /**
     * Server value first; otherwise five model substrings. isPttKeyIntentHandlingDevice is an
     * alias.
     */
    public static boolean isBgPttKeyHandlingOnlyDevice() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isPTTKeyIntHndlDev")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isPTTKeyIntHndlDev:" + LcmsDeviceSpecificConfiguration.getInstance().getIsPTTKeyIntHndlDev());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsPTTKeyIntHndlDev();
        }
        if (!getModel().contains("E4610")) {
            String m = Build.MODEL;
            if (!m.contains("E4810") && !m.contains("E4811") && !getModel().contains("E4620") && !getModel().contains("E4750")) {
                return false;
            }
        }
        PocLogger.log("DeviceSpecificConfiguration", "----isBGPTTKeyHandlingOnlyDevice()----- true");
        return true;
    }

    /**
     * Logs before the server check, so every call logs; isPttKeyIntentOnlyDevice calls this.
     */
    public static boolean isRgDeviceWithPttHardKeyIntent() {
        PocLogger.log("[DeviceSpecificConfiguration]", "RgDeviceWithPttHardKeyIntent ");
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("rgDeviceWithPttHardKeyIntent")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "rgDeviceWithPttHardKeyIntent:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getRgDeviceWithPttHardKeyIntent());
            return LcmsDeviceSpecificConfiguration.getInstance().getRgDeviceWithPttHardKeyIntent();
        }
        return getModel().contains("RG760") || getModel().contains("RG650") || getModel().contains("IS530") || getModel().contains("RG725")
                || getModel().contains("PSM01E");
    }

    /**
     * Twelve model substrings; no server override.
     */
    public static boolean isSpecialKeyDevice()
    {
        String m = Build.MODEL;
        return (m.contains("E4710") || getModel().contains("E4620") || m.contains("XP3800") || m.contains("XP3900") || m.contains("ur7_row")|| m.contains("ur7_msi")||m.contains("E4810") || m.contains("E4811") || m.contains("E4811NC") || m.contains("E4830")||m.contains("S22 FLIP") || m.contains("E4610"));
    }

    /**
     * Same answer as isTablet, with a log on true.
     */
    public static boolean isCcForTabletEnabled() {
        if (isTablet()) {
            PocLogger.log("DeviceSpecificConfiguration", "------- isCCForTabletEnabled returned true");
            return true;
        }
        return false;
    }

    /**
     * Server value first; otherwise two spellings of one model. isRtAudToSpeakerEnabled is an
     * alias.
     */
    public static boolean isRouteAudioToSpeakerEnableSpeakerPhone() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("rtAudToSpkEnableSpeakPho")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "rtAudToSpkEnableSpeakPho:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getRtAudToSpkEnableSpeakPho());
            return LcmsDeviceSpecificConfiguration.getInstance().getRtAudToSpkEnableSpeakPho();
        }
        return getModel().contains("LEX F10") || getModel().contains("LEXF10");
    }

    /**
     * Fallback stream for most tone paths in getToneAudioStream and for the profile methods;
     * getStreamType and getAudioStreamType return it.
     */
    public static int getDefaultAudioStream() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("defaultAudioStream")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "defaultAudioStream:" + LcmsDeviceSpecificConfiguration.getInstance().getDefaultAudioStream());
            return LcmsDeviceSpecificConfiguration.getInstance().getDefaultAudioStream();
        }
        String m = Build.MODEL;
        // Reaching 3 needs a model in this first list and in the second: only four entries appear
        // in both, one gated on isModeEnabled(9) and one exact, and they get 3 (STREAM_MUSIC). The
        // remaining model of this list ends at 0 after the second test, and every other model gets
        // 0 (STREAM_VOICE_CALL) here.
        if (!m.contains("E6790") && !m.contains("FZ-X1") && (!APIAgent.getInstance().isModeEnabled(9) || !getModel().contains("XP7700"))
                && !getModel().contains("SM-J320V") && !getModel().equals("R5")) {
            PocLogger.log("[DeviceSpecificConfiguration]", " getDefaultAudioStream() returns STREAM_VOICE_CALL");
            return 0;
        }
        if (!m.contains("SM-N900V") && !m.contains("VS980 4G") && !m.contains("FZ-X1") && !m.contains("SM-T217A")
                && !m.contains("SM-N900A") && !m.contains("SGH-I337") && !getModel().contains("SM-N920V")
                && !getModel().contains("RG310") && !getModel().contains("RG160") && !getModel().contains("DH-B310K")
                && !getModel().contains("SM-T377W") && !getModel().contains("SM-N920W8") && !getModel().contains("SM-G925V")
                && !getModel().contains("SM-G900V") && !getModel().contains("SM-G900A")
                && (!APIAgent.getInstance().isModeEnabled(9) || !getModel().contains("XP7700"))
                && !getModel().contains("SM-T337A") && !getModel().contains("SM-J320V") && !getModel().equals("R5")) {
            PocLogger.log("[DeviceSpecificConfiguration]", " getDefaultAudioStream() 0");
            return 0;
        }
        return 3;
    }

    /**
     * Three-substring family again; isForceExitApp returns it.
     */
    public static boolean isSq80xFamily() {
        String m = Build.MODEL;
        return m.contains("VanGogh") || m.contains("sq80x") || m.contains("toronto_sd7");
    }

    /**
     * Depends only on the package name: one literal gives false, every other package true.
     * isNativeSpeedDialSupported is an alias.
     */
    public static boolean isNativeSpeedDialSupportedForPkg() {
        if (DroidApiManager.getContext().getPackageName().equals("com.waveisrael.ptt")) {
            PocLogger.log("DeviceSpecificConfiguration", "------ isNativeSpeedDialSupportedForPkg return false");
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration", "------ isNativeSpeedDialSupportedForPkg return true");
        return true;
    }

    /**
     * Server value first; otherwise 200 on one model, 0 elsewhere. getRingerModeRecvRegDelay is an
     * alias.
     */
    public static long getRingerModeReceiverDelay() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("dt_mIsRingerModeRecvReg")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "dt_mIsRingerModeRecvReg:"
                    + LcmsDeviceSpecificConfiguration.getInstance().getDt_mIsRingerModeRecvReg());
            return LcmsDeviceSpecificConfiguration.getInstance().getDt_mIsRingerModeRecvReg();
        }
        if (Build.MODEL.contains("SM-T707")) {
            return 200L;
        }
        return 0L;
    }

    /**
     * One model substring, logged on match.
     */
    public static boolean isSingleEventDevice() {
        if (Build.MODEL.contains("RG720")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "DEVICE RECEIVE SINGLE EVENT");
            return true;
        }
        return false;
    }

    /**
     * Server value first; otherwise three models. isFixTnVolumeRequired is an alias.
     */
    public static boolean isFixToneVolumeRequired() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isFixTnVolReq")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "isFixTnVolReq:" + LcmsDeviceSpecificConfiguration.getInstance().getIsFixTnVolReq());
            return LcmsDeviceSpecificConfiguration.getInstance().getIsFixTnVolReq();
        }
        return getModel().contains("E4750") || getModel().contains("E6833") || getModel().contains("E6830");
    }

    /**
     * Combines isLexL11Device, isRgDeviceWithPttHardKeyIntent (which may come from the server) and
     * two models, the second matched exactly. isPttKeyIntentHandlingOnlyDevice is an alias.
     */
    public static boolean isPttKeyIntentOnlyDevice() {
        if (!isLexL11Device() && !isRgDeviceWithPttHardKeyIntent() && !getModel().contains("UV350") && !getModel().equals("C6930")) {
            return false;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "Handle PTT Key events only via Intent...");
        return true;
    }

    /**
     * Server value first. Otherwise 500 on API 29 (Q) and above for every model, and on two models
     * at any level; 0 only below API 29 on other models. Example: API 28 on an unlisted model
     * gives 0.
     */
    public static int getDelayForCaptureVideo() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("dtReqForCaptureVideo")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "dtReqForCaptureVideo:" + LcmsDeviceSpecificConfiguration.getInstance().getDtReqForCaptureVideo());
            return LcmsDeviceSpecificConfiguration.getInstance().getDtReqForCaptureVideo();
        }
        String m = Build.MODEL;
        if (!m.contains("SM-G888F") && !m.contains("SM-G950U") && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        PocLogger.log("[DeviceSpecificConfiguration]", "isDelayReqForCaptureVideo: 500");
        return 500;
    }

    // The tablet flag is read from resources once and cached.
    public static boolean isTablet() {
        // The value read on the first call is kept for every later call, including across
        // configuration changes, until isTabletCache is set back to null. Needs
        // DroidApiManager.getContext() to return a context on that first call.
        if (isTabletCache == null) {
            isTabletCache = DroidApiManager.getContext().getResources().getBoolean(R.bool.isTablet);
            PocLogger.log("[DeviceSpecificConfiguration]", "isTablet : " + isTabletCache);
        }
        return isTabletCache;
    }

    /**
     * Same two substrings as isNd5000; isH55tgOrH35ucDevice and isH55tgOrH35ucDeviceModel are
     * aliases.
     */
    public static boolean isH55TgOrH35UcDevice() {
        String m = Build.MODEL;
        return m.contains("H55TG") || m.contains("H35UC");
    }

    /**
     * isLexL11Device plus eleven model tests, three of them exact; no server override.
     */
    public static boolean isPttRockerIntentSupported() {
        if (!isLexL11Device() && !getModel().contains("RG725") && !getModel().contains("PSM01E") && !getModel().contains("IQN 5000")
                && !getModel().contains("UR5") && !getModel().contains("EVOLVE") && !getModel().contains("RG760")
                && !getModel().equals("toronto_sd7") && !getModel().equals("sq80x") && !getModel().contains("MSLB-MKZ") && !getModel().equals("R5")
                && !getModel().contains("VanGogh")) {
            return false;
        }
        PocLogger.log("DeviceSpecificConfiguration","isPTTRockerIntentSupportedDevice is true");
        return true;
    }

    /**
     * Starts from per-model defaults for GSM call, vibrate alert and privacy mode (four models
     * also lose Wi-Fi use), lets each LCMS key replace its own value, then applies limits the
     * server cannot lift: privacy mode and vibration are cleared where the model checks deny them,
     * and GSM call support is forced on for one model. Example: a tablet with a server gsmCallSup
     * of true reports GSM support.
     */
    public static JSONObject getDeviceConfigInfo() {
        boolean useWifiSupport = FeatureFlags2.useWifiSupport;
        JSONObject object = new JSONObject();
        boolean isSmT217A = getModel().contains("SM-T217A");
        boolean gsmCallSupport;
        boolean vibrateAlertSupport;
        boolean privacyModeSupport;
        // Branch order matters: the first model is tested before isTablet, so a tablet with that
        // model takes the all-false branch.
        if (isSmT217A) {
            gsmCallSupport = false;
            vibrateAlertSupport = false;
            privacyModeSupport = false;
        } else if (isTablet()) {
            vibrateAlertSupport = true;
            gsmCallSupport = false;
            privacyModeSupport = false;
        } else if (getModel().contains("FZ-X1") && !getDevice().equals("FZ-X1VUC") && !getDevice().equals("FZ-X1VU")) {
            vibrateAlertSupport = true;
            privacyModeSupport = true;
            gsmCallSupport = false;
        } else if (getModel().contains("ONE TOUCH 4033X") || getModel().contains("ONE TOUCH 4033A") || getModel().contains("ONE TOUCH 5036A")
                || getModel().contains("5050A")) {
            gsmCallSupport = true;
            vibrateAlertSupport = true;
            privacyModeSupport = true;
            useWifiSupport = false;
        } else {
            gsmCallSupport = true;
            vibrateAlertSupport = true;
            privacyModeSupport = true;
        }
        // Each of the three server keys replaces only its own value and only when delivered; the
        // model defaults above remain for the rest.
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("gsmCallSup")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "gsmCallSup:" + LcmsDeviceSpecificConfiguration.getInstance().getGsmCallSup());
            gsmCallSupport = LcmsDeviceSpecificConfiguration.getInstance().getGsmCallSup();
        }
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("vibAlertSupp")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "vibAlertSupp:" + LcmsDeviceSpecificConfiguration.getInstance().getVibAlertSupp());
            vibrateAlertSupport = LcmsDeviceSpecificConfiguration.getInstance().getVibAlertSupp();
        }
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("privModeSupp")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "privModeSupp:" + LcmsDeviceSpecificConfiguration.getInstance().getPrivModeSupp());
            privacyModeSupport = LcmsDeviceSpecificConfiguration.getInstance().getPrivModeSupp();
        }
        // Applied after the server values, so the model exclusion wins over a server value of
        // true; the vibration check below works the same way.
        if (!isPrivacyModeSupported()) {
            privacyModeSupport = false;
        }
        if (!isVibratorSupported()) {
            vibrateAlertSupport = false;
        }
        // Applied after the server value, so this model reports GSM support regardless.
        boolean gsmCallSupportValue = !getModel().contains("RG930i") ? gsmCallSupport : true;
        try {
            object.put("gsmCallSuppport", gsmCallSupportValue);
            object.put("vibrateAlertSupport", vibrateAlertSupport);
            object.put("privacyModeSupport", privacyModeSupport);
            object.put("useWifiSupport", useWifiSupport);
            object.put("isEarpieceSupported", isEarpieceSupported());
            object.put("isSoftVolumeSupported", isSoftVolumeSupported());
            // The browser key is added only when DroidApiManager feature 5 is enabled, so
            // isBrowserSupported is not queried otherwise.
            if (DroidApiManager.getInstance().isFeatureEnabled(5)) {
                object.put("isBrowserSupport", isBrowserSupported());
            }
            // Carries getModel(), not any setDeviceModel override.
            object.put("deviceModel", getModel());
            object.put("isFakeDrx", isFakeDrx());
            PocLogger.log("[DeviceSpecificConfiguration]", "getDeviceConfigInfo() JSON Object data = " + object);
        } catch (JSONException e) {
            // On JSONException the object is returned with whatever keys were written before the
            // failure.
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Default true; without a server value one model gives false. isRequestIgnoreOptionEnabled is
     * an alias.
     */
    public static boolean isRequestIgnoreOptimization() {
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("reqIgnOpt")) {
            PocLogger.log("[Parameter from LCMS server:]",
                    "reqIgnOpt:" + LcmsDeviceSpecificConfiguration.getInstance().getReqIgnOpt());
            return LcmsDeviceSpecificConfiguration.getInstance().getReqIgnOpt();
        }
        return !getModel().contains("E4610");
    }

    /**
     * Clears four FeatureFlags2 PTX flags and five AppState PTX toggles; resetFeatureFlags calls
     * only this. Since isPtxSipPushRequired needs ptxSupported, a later getUiFeaturesAccessibility
     * sets the SIP push flag to false unless ptxSupported is turned back on.
     */
    public static void disablePtxFeatures() {
        FeatureFlags2.ptxSupported = false;
        FeatureFlags2.restBasedPtx = false;
        FeatureFlags2.restBasedCgp = false;
        FeatureFlags2.ptxEnabled = false;
        AppState.getInstance().setPtxEnabled(false);
        AppState.getInstance().setPtxLocationEnabled(false);
        AppState.getInstance().setPtxGroupEnabled(false);
        AppState.getInstance().setPtxHistoryEnabled(false);
        AppState.getInstance().setPtxMessagingEnabled(false);
    }

    /**
     * Two model substrings.
     */
    public static boolean isUv350OrUr5Device() {
        return getModel().contains("UV350") || getModel().contains("UR5");
    }

    /**
     * Exact model match only.
     */
    public static boolean isFloorReleaseNotReqdForWhUnplug() {
        if (getModel().equals("R5")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "--isFloorReleaseNotReqdForWHUnplug--true");
            return true;
        }
        return false;
    }

    /**
     * Server value first; otherwise one exact and one substring model test.
     */
    public static boolean isStreamVolumeAdjusted()
    {
        boolean isStreamVolumeAdjusted;
        if(FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("adjustStreamVolume"))
        {
            PocLogger.log("[Parameter from LCMS server:]", "adjustStreamVolume:" + LcmsDeviceSpecificConfiguration.getInstance().getAdjustStreamVolume());
            return LcmsDeviceSpecificConfiguration.getInstance().getAdjustStreamVolume();
        }
        else {
            isStreamVolumeAdjusted = (getModel().equals("E4610") || getModel().contains("E4620"));
        }
        return isStreamVolumeAdjusted;
    }

    /**
     * True on every model except one; the header line is logged on each call and a second line
     * when true.
     */
    public static boolean enableSpeakerForGsmCall() {
        boolean enableSpeaker = false;
        PocLogger.log("[DeviceSpecificConfiguration]", "----------------enableSpeakerForGsmCall--------------");
        if (!getModel().contains("SM-G889F")) {
            PocLogger.log("[DeviceSpecificConfiguration]", "----------------enableSpeakerForGsmCall--------true------");
            enableSpeaker = true;
        }
        return enableSpeaker;
    }

    // True when Play Services are unavailable while PTX is supported.
    public static boolean isPtxSipPushRequired() {
        // A null lookup result, when no geolocation interface is registered, gives false.
        GeolocationService geolocationService =
                (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
        boolean isRequired = false;
        if (geolocationService != null) {
            PocLogger.log("[DeviceSpecificConfiguration]",
                    "[KN-PTX] CheckPlayServices available : " + geolocationService.isPlayServicesAvailable()
                    + "\tptxSupportForNonTouch:" + FeatureFlags2.ptxSupportForNonTouch
                    + "ptxSupported:" + FeatureFlags2.ptxSupported);
            // Needs both isPlayServicesAvailable to report false and FeatureFlags2.ptxSupported to
            // be set; ptxSupportForNonTouch is only logged.
            if (!geolocationService.isPlayServicesAvailable() && FeatureFlags2.ptxSupported) {
                isRequired = true;
            }
        }
        return isRequired;
    }

    public static boolean isEarpieceModeAvailable() {
        return isEarpieceModeSupported();
    }

    /**
     * Build.DEVICE rather than the model; isFzX1VuDevice and getDeviceConfigInfo compare it with
     * two exact values.
     */
    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Checks for SM-G889F running below Android Q.
     */
    public static boolean isSmG889FOlderAndroid(){
        return  ((getModel().contains("SM-G889F"))&& Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
    }

    public static boolean isNotXp3900Device() {
        return !getModel().contains("XP3900");
    }

    /**
     * Substring test on one model code.
     */
    public static boolean isRg760Device() {
        if (getModel().contains("RG760")) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors DroidApiManager feature 11.
     */
    public static boolean isExtendedCapabilityEnabled() {
        if (DroidApiManager.getInstance().isFeatureEnabled(11)) {
            return true;
        }
        return false;
    }

    /**
     * Negation of FeatureFlags2.activationViaCodeOnly; isActivationViaCodeDisabled returns this.
     */
    public static boolean isNotActivationViaCodeOnly() {
        return !FeatureFlags2.activationViaCodeOnly;
    }

    public static boolean isOptionalFeatureEnabled() {
        if (FeatureFlags2.optionalFeatureEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Checks for the SM-G889F model.
     */
    public static boolean isSmG889FDevice(){
        if (getModel().contains("SM-G889F")) {
            return true;
        }
        return false;
    }

    public static boolean isVanGoghDevice() {
        if (Build.MODEL.contains("VanGogh")) {
            return true;
        }
        return false;
    }

    /**
     * Same as isTablet; isTabletForContext calls this.
     */
    public static boolean isTabletDevice(Context context) {
        return isTablet();
    }

    public static boolean isCatDeviceForStorageAccess(){
        return false;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * True only for KEYCODE_CAMERA on the three models of isAlcatelOneTouchDevice.
     */
    public static boolean isOneTouchCameraKey(int keyCode) {
        return isAlcatelOneTouchDevice() && keyCode == KeyEvent.KEYCODE_CAMERA;
    }

    public static boolean isEarpieceModeEnabled() {
        return isEarpieceModeSupported();
    }

    /**
     * Every model test here goes through this or reads Build.MODEL directly, the same string;
     * setDeviceModel does not change it, only getDeviceModel.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Negation of a single substring test.
     */
    public static boolean isNotE4710Device() {
        return !getModel().contains("E4710");
    }

    /**
     * Exact match, unlike isPixelDevice, which accepts any model containing the shared prefix;
     * isPixel3Device works the same way.
     */
    public static boolean isPixel4Device()
    {
        if(getModel().equals("Pixel 4"))
            return true;
        else
            return false;
    }

    public static boolean isPixel3Device()
    {
        if(getModel().equals("Pixel 3"))
            return true;
        else
            return false;
    }

    public static boolean isFdsToBeDisabledForCarrier(){
        PocLogger.log("DeviceSpecificConfiguration","------ isFDSToBeDisabledForExampleCarrier return False");
        return false;
    }

    /**
     * Returns true on every call and logs; isCcForIpv6Enabled and shouldRequestCdeInfo are
     * aliases.
     */
    public static boolean isCcFeatureEnabledForIpv6Clients() {
        PocLogger.log("DeviceSpecificConfiguration", "------- isCCFeatureEnabledForIPV6Clients---------True");
        return true;
    }

    /**
     * Substring match on the family name, so every exact-match variant checked by isPixel3Device
     * or isPixel4Device also passes here.
     */
    public static boolean isPixelDevice() {
        if (getModel().contains("Pixel"))
            return true;
        return false;
    }

    public static boolean isNotE4830Device() {
        return !getModel().contains("E4830");
    }

    /**
     * isOreoOrLater is an alias.
     */
    public static boolean isAndroidOOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Compares AppState's current mode with 1; getDeviceProfile returns the same mode as a string.
     */
    public static boolean isCurrentProfileOne()
    {
        return (AppState.getInstance().getMode()==1);
    }

    // Names other callers use for the checks above.
    public static String deviceModel;

    /**
     * Returns the value from setDeviceModel when one is stored, else the real model. No check in
     * this class reads deviceModel, so an override changes only callers of this getter.
     */
    public static String getDeviceModel() {
        return deviceModel != null ? deviceModel : getModel();
    }

    /**
     * Passing null makes getDeviceModel fall back to the real model again.
     */
    public static void setDeviceModel(String model) {
        deviceModel = model;
    }

    /**
     * Ignores any setDeviceModel override.
     */
    public static String getDeviceType() {
        return getModel();
    }

    public static boolean isTouchSupported() {
        return isTouchScreenSupported();
    }

    public static boolean isNotVanGoghOrSq80x() {
        return !isVanGoghOrSq80x();
    }

    public static int getAudChannelApiCallSeq() {
        return getAudioChannelApiCallSequence();
    }

    /**
     * Default stream only; the tone-aware choice is selectAudioStream.
     */
    public static int getStreamType() {
        return getDefaultAudioStream();
    }

    public static long getRingerModeRecvRegDelay() {
        return getRingerModeReceiverDelay();
    }

    public static long getRtAudToBlhHoldTime() {
        return getRouteAudioToBluetoothHeadsetDelay();
    }

    public static boolean isBtRoutingPrioritized() {
        return isBtRoutingToBePrioritized();
    }

    public static boolean isEarPcModeAvailable() {
        return isEarpieceModeAvailable();
    }

    public static boolean isEarPcModeEnabled() {
        return isEarpieceModeEnabled();
    }

    public static boolean isFixTnVolumeRequired() {
        return isFixToneVolumeRequired();
    }

    public static boolean isMcTonesPlayed(Context context) {
        return isMcTonesPlay(context);
    }

    public static boolean isRestAudioModeRequired() {
        return isRestoreAudioModeRequired();
    }

    public static boolean isRestAudioRtBtScoOn() {
        return isResetAudioRouteOnBtScoOn();
    }

    public static boolean isRestAudioRtDisableSpeaker() {
        return isResetAudioRouteDisableSpeaker();
    }

    public static boolean isRtAudToSpeakerEnabled() {
        return isRouteAudioToSpeakerEnableSpeakerPhone();
    }

    public static boolean isSetModeReq() {
        return isSetModeRequired();
    }

    public static boolean isSoundPoolDelayRequired(int toneType) {
        return isDelayReqdForSoundPoolTonePlay(toneType);
    }

    public static boolean isTabletForContext(Context context) {
        return isTabletDevice(context);
    }

    public static boolean isVceCallAudRoutAmbtCallActive() {
        return isCheckVoiceCallAudioRouteAmbientCall();
    }

    public static boolean isVceCallThreadEnabledOnSpeakerPhone() {
        return isVoiceCallAudioRouteThreadEnableSpeaker();
    }

    public static boolean isSpeakerDisabledOnCallStart() {
        return isVoiceCallAudioRouteThreadDisableSpeaker();
    }

    /**
     * Tone-aware stream choice, unlike getStreamType and getAudioStreamType.
     */
    public static int selectAudioStream(long toneId) {
        return getToneAudioStream(toneId);
    }

    public static int selectModeChangeMode(boolean enable) {
        return getInCallModeChange(enable);
    }

    public static boolean shouldReadNativeVolume() {
        return isNaiveVolLevelRequired();
    }

    public static boolean isOneTouchDevice() {
        return isAlcatelOneTouchDevice();
    }

    public static boolean isCcForIpv6Enabled() {
        return isCcFeatureEnabledForIpv6Clients();
    }

    public static boolean shouldRequestCdeInfo() {
        return isCcFeatureEnabledForIpv6Clients();
    }

    public static boolean isOreoOrLater() {
        return isAndroidOOrAbove();
    }

    public static boolean isFakeDrxDevice() {
        return isFakeDrx();
    }

    public static boolean isNotSamsungManufacturer() {
        return isNonSamsungDevice();
    }

    public static boolean usesPrivacyModeDefault() {
        return isPrivacyModeSupported();
    }

    public static boolean hasCamera(Context context) {
        return isCameraSupported(context);
    }

    public static boolean isPttRadioHandsetOrCrossCarrierUv350() {
        return isQuickCallRadioDevice();
    }

    /**
     * Returns the sleeping-logic answer (server value or two models).
     */
    public static boolean isLargeAudioDevice() {
        return isSleepingLogicRequired();
    }

    /**
     * Returns the sound-pool answer of isSoundpoolEnabledDevice.
     */
    public static boolean isFeatureVEnabled() {
        return isSoundpoolEnabledDevice();
    }

    /**
     * The Wi-Fi/mobile bearer switch (SettingsManager2.applyUseWifi) waits while the device is on a
     * GSM call; only the model that reports it (see isGsmCallIdle) can block it.
     */
    public static boolean isRetryBlocked() {
        return !isGsmCallIdle();
    }

    public static int getAudioSource() {
        return getDefaultAudioSource();
    }

    public static int getAudioStreamType() {
        return getDefaultAudioStream();
    }

    public static long getNetworkUpDelay() {
        return getDelayAfterNetworkUp();
    }

    public static boolean isH55tgOrH35ucDevice() {
        return isH55TgOrH35UcDevice();
    }

    public static boolean isH55tgOrH35ucDeviceModel() {
        return isH55TgOrH35UcDevice();
    }

    public static boolean isInternetApnUsed() {
        return isUseInetApnForMcpttUser();
    }

    /**
     * The UI feature set sent with the init configuration.
     */
    public static JSONArray getInitConfig() {
        return getUiFeaturesAccessibility();
    }

    /**
     * XP3800 and RG170 record video as .3gp (both are left out of isMp4FileSupported).
     */
    public static boolean isXp3800OrRg170Device() {
        return getModel().contains("XP3800") || getModel().contains("RG170");
    }

    /**
     * A cross-carrier (CC) client: the radio type the engine reports is PTT_RADIO_CROSS_CARRIER.
     */
    public static boolean isCcClient() {
        return AppState.getInstance().getPttRadioType() == ClientType.ENUM_PTT_RADIO_CROSS_CARRIER;
    }

    // The UI init configuration flags (LifecyclePlugin): the same device-family checks
    // PTTApplicationService sends through AlertUtils.
    public static boolean endAmbientCallAllowed = false;

    /**
     * The methods from here to isForceExitOnLocaleChange are family tests under other names: this
     * one and isAutoAcceptMsgBox, showOnlineContactsOnly, isRadioOnlyClient,
     * includeAbdgInRockerScroll and isForceExitApp are true for the three-substring family;
     * showTutorial and isOrientationSupported for models outside it; isHidePickerSupported and
     * isForceExitOnLocaleChange for the two-substring family.
     */
    public static boolean isCodeBasedActivationForNonUi() {
        return isVanGoghSQ80xToronto();
    }

    public static boolean isAutoAcceptMsgBox() {
        return isTorontoSq80xVanGogh();
    }

    public static boolean showOnlineContactsOnly() {
        return isSq80xTorontoVanGogh();
    }

    public static boolean isRadioOnlyClient() {
        return isVanGoghFamily();
    }

    public static boolean showTutorial() {
        return isNotVanGoghSQ80xToronto();
    }

    public static boolean includeAbdgInRockerScroll() {
        return isSq80xOrToronto();
    }

    public static boolean isHidePickerSupported() {
        return isVanGoghOrSq80x();
    }

    public static boolean isOrientationSupported() {
        return isNotSq80xOrToronto();
    }

    public static boolean isForceExitApp() {
        return isSq80xFamily();
    }

    public static boolean isForceExitOnLocaleChange() {
        return isSq80xOrVanGogh();
    }

    /**
     * Nothing in this class sets endAmbientCallAllowed, so it stays false unless another class
     * writes the public field.
     */
    public static boolean isEndAmbientCallAllowed() {
        return endAmbientCallAllowed;
    }

    // Names AppInitManager, PttKeyEventProcessor and the receivers use for the checks above.
    public static void disableFeaturePhoneFeatures() {
        disableFeaturePhoneUnsupportedFeatures();
    }

    public static void disableSmartPhoneFeatures() {
        disableSmartPhoneUnsupportedFeatures();
    }

    /**
     * Clears only the PTX flags and toggles handled by disablePtxFeatures.
     */
    public static void resetFeatureFlags() {
        disablePtxFeatures();
    }

    /**
     * Returns the default audio mode value (3 or 2), not a routing device.
     */
    public static int getAudioRoute() {
        return getDefaultAudioMode();
    }

    public static String getModelName() {
        return getModel();
    }

    public static JSONArray getUiFeaturesJson() {
        return getUiFeaturesAccessibility();
    }

    /**
     * True when FeatureFlags2.activationViaCodeOnly is off.
     */
    public static boolean isActivationViaCodeDisabled() {
        return isNotActivationViaCodeOnly();
    }

    public static boolean isBleAclConnRequired() {
        return isBleAclConnectionRequired();
    }

    public static boolean isCamImgCropMimeRequired() {
        return isCamImageCropMimeType();
    }

    public static boolean isEmergencyModeSupported() {
        return isEmergencyAlertSupported();
    }

    public static boolean isEvolveOrEsnPttDevice() {
        return isEsnPttDevice();
    }

    public static boolean isFdsDisabledForVzw() {
        return isFdsToBeDisabledForCarrier();
    }

    public static boolean isForceDataSupportDisabled() {
        return isForceDataSupportToBeDisabled();
    }

    public static boolean isForceDataUnsupported() {
        return isForceDataSupportToBeDisabled();
    }

    public static boolean isHwAccelerationSupported() {
        return isHwAccelerationDevice();
    }

    public static boolean isNatDlSupportedDevice() {
        return isNativeDialerSupportedDevice();
    }

    public static boolean isNativeSpeedDialSupported() {
        return isNativeSpeedDialSupportedForPkg();
    }

    public static boolean isPlayInCallToneSoundPool() {
        return isPlayInCallToneUsingSoundpool();
    }

    public static boolean isPttKeyIntentBackgroundDevice() {
        return isPttKeyIntentInBackgroundDevice();
    }

    public static boolean isPttKeyIntentHandlingDevice() {
        return isBgPttKeyHandlingOnlyDevice();
    }

    public static boolean isPttKeyIntentHandlingOnlyDevice() {
        return isPttKeyIntentOnlyDevice();
    }

    public static boolean isRequestIgnoreOptionEnabled() {
        return isRequestIgnoreOptimization();
    }

    public static boolean isSoundPoolToneSupported() {
        return isSoundpoolEnabledDevice();
    }

    public static boolean isTelIntentReturned(Intent intent, boolean isInternal) {
        return shouldIgnoreOutgoingCall(intent, isInternal);
    }

    public static boolean isUseInetApnForMcptt() {
        return isUseInetApnForMcpttUser();
    }

    public static boolean isUserSwitchSupported() {
        return isUserProfileSwitchSupported();
    }

    /**
     * Substring test, so it also matches the longer model string that isRgDeviceModel compares
     * exactly and isClearAndroidImageFile tests by substring.
     */
    public static boolean isBB100Device() {
        return getModel().contains("BB100");
    }

    /**
     * Exact model match.
     */
    public static boolean isR5Device() {
        return getModel().equals("R5");
    }

    /**
     * Two of the three substrings of isSonimXpDevice.
     */
    public static boolean isXp3900Or5900Device() {
        return getModel().contains("XP3900") || getModel().contains("XP5900");
    }

    /**
     * A device without voice telephony (data-only SIM devices, tablets).
     */
    public static boolean isDataOnlyDevice() {
        // A missing telephony service gives false, so such a device is not counted as data-only;
        // otherwise the platform's isVoiceCapable decides.
        TelephonyManager telephonyManager = (TelephonyManager) DroidApiManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && !telephonyManager.isVoiceCapable();
    }

    // Values JNIBridge.getValueOf hands to the engine.
    /**
     * The device profile is the app's current mode (see isCurrentProfileOne).
     */
    public static String getDeviceProfile() {
        return String.valueOf(AppState.getInstance().getMode());
    }

    /**
     * Reads from the shared preferences named by the package name plus a suffix, with an empty
     * string when unset; getSdcardTimestamp reads the same file.
     */
    public static String getDeviceVariant() {
        Context context = DroidApiManager.getContext();
        return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").getString("deviceVariant", "");
    }

    /**
     * Absolute path of the platform's primary external storage directory.
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSdcardTimestamp() {
        Context context = DroidApiManager.getContext();
        return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").getString("sdcardTimestamp", "");
    }

    /**
     * From Android 10 the telephony IMEI is not readable by apps, so the alternate one is sent.
     */
    public static boolean isAlternateImeiUsed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    // Checks AppInitManager, DroidApiManager and AlertRepeateReceiver call.
    /**
     * Motorola LEX family (LEX L10/F10/L11): their PTT accessories come through MotoLexPTTDevices.
     */
    public static boolean isMotoLexDevice() {
        // Any model containing the three-letter prefix matches, which covers every model
        // isLexL11Device accepts and the other prefixed models in the lists above.
        return getModel().contains("LEX");
    }

    /**
     * From Android 7 a file:// Uri handed to the camera app throws, so a FileProvider Uri is used.
     */
    public static boolean isFileProviderRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * FFmpeg is loaded where recordings are not MP4 and get re-encoded (see isXp3800OrRg170Device).
     */
    public static boolean isFfmpegRequired() {
        return isXp3800OrRg170Device();
    }

    /**
     * DRX stays on only when the configuration reports it supported (AppState.drxSupported).
     */
    public static boolean isDrxSupportedByConfig() {
        return AppState.getInstance().drxSupported;
    }

    // Device flags with no rule in the code: off (not such a device) until set.
    public static boolean specialModelGroupA = false;
    public static boolean specialSamsungDevice = false;
    public static boolean listenerForMobileUp = false;
    public static boolean rtDevice = false;

    public static boolean isSpecialModelGroupA() {
        return specialModelGroupA;
    }

    public static boolean isSpecialSamsungDevice() {
        return specialSamsungDevice;
    }

    public static boolean useListenerForMobileUp() {
        return listenerForMobileUp;
    }

    public static boolean isRtDevice() {
        return rtDevice;
    }

    // SoundPlayer, PlayToneTask and FeedbackTonePlayer.
    /**
     * The per-device level used for the wired headset: the stream's device maximum (halved except
     * on Kyocera dev-mode devices, see getMaxVolume).
     */
    public static int getWiredHeadsetVolume(int stream) {
        return getMaxVolume(stream);
    }

    // Device flags with no rule in the code: off until set.
    public static int volumeSyncMode = 0;
    public static boolean muteInSilentModeSupported = false;
    public static boolean emergencyToneResetSkipped = false;
    public static boolean initOnPttKeyRequired = false;

    public static int getVolumeSyncMode() {
        return volumeSyncMode;
    }

    public static boolean isMuteInSilentModeSupported() {
        return muteInSilentModeSupported;
    }

    public static boolean isEmergencyToneResetSkipped() {
        return emergencyToneResetSkipped;
    }

    public static boolean requiresInitOnPttKey() {
        return initOnPttKeyRequired;
    }
}
