/*
 * Connects the app's push-to-talk audio handling to vendor platform services that are reached only
 * through reflection, so this code still runs when those classes are absent. setupLexAudioApis
 * gets the core services manager, obtains its "audioptt" service and caches three methods on it.
 * setupPlatformServiceApis reuses that manager to get the "platform" service and caches the locked
 * audio-focus request and abandon methods, so it needs setupLexAudioApis to have run first.
 * initEnhanceLoudnessObj builds a separate loudness object, whose methods are looked up again on
 * each call. The get...Code helpers map call types and floor states to integer codes, and the
 * set/unset wrappers send them, several on short-lived worker threads whose results reach only the
 * log or, for loudness failures, the UI.
 */
package obfuscated;

import android.content.Context;
import android.os.Build;

import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 *   Class to manage Audio Loudness feature
 *
 */
public class AudioLoudnessManager {

    /**
     * Log tag passed to every PocLogger call in this class.
     */
    private static final String TAG = " com.fenmezo.audio.AudioLoudnessMgr";

    /**
     * Shared by every instance and written from worker threads, in setEnhanceLoudness and
     * setAudioLoudnessParams, when the platform rejects a level.
     */
    public static int enhanceLoudnessLevel = 0;

    /**
     * Both are public, static and not final, so any code can change them. pttCallStateFlag (1) is
     * sent by setAudioLoudnessParams. pttCallStatusFlag (2) is sent by initEnhanceLoudnessObj and
     * unsetAudioLoudnessParams, and it is the value for which setPttCallStatus returns early while
     * a call is active.
     */
    public static int pttCallStateFlag = 1;
    public static int pttCallStatusFlag = 2;

    // Loudness
    public Class<?> audioLoudnessClass = null;
    /**
     * Set only by initEnhanceLoudnessObj. While it is null, setEnhanceAudio, setEnhanceLoudness
     * and setPttCallStatus (past its early return) skip the platform call and report false or do
     * nothing.
     */
    public Object audioLoudnessObj = null;


    // Platform Service
    public Class<?> audioFocusListenerClass = null;
    /**
     * Reflection handles filled by setupLexAudioApis (manager class, getInstance, getCoreService,
     * audio PTT object and its three methods) and by setupPlatformServiceApis (platform object,
     * listener class, focus methods). The fields are plain, not volatile, and the worker threads
     * started below read them.
     */
    public Class<?> msiCoreServicesManagerClass = null;
    public Class<?> msiAudioPttClass = null;
    public Method msiGetInstanceMethod = null;
    public Method msiGetCoreServiceMethod = null;
    public Object msiCoreServicesManagerObj = null;
    public Object msiAudioPttObj = null;
    public Object msiPlatformObj = null;
    public Method requestAudioFocusMethod;
    public Method abandonAudioFocusMethod = null;
    public Method setAudioProfileMethod;
    public Method setPttCallStateMethod;
    public Method setPttFloorStateMethod;

    /**
     * Filled lazily by setupLexAudioApis when null. setupPlatformServiceApis passes it to
     * getCoreService as it stands and does not fill it itself.
     */
    public Context context = null;
    /**
     * Stays false unless initEnhanceLoudnessObj manages to invoke isEnhanceAudioSupported on the
     * loudness object.
     */
    public boolean enhanceAudioSupported = false;

    /**
     * The constructor is public, so other instances can exist besides the holder's. Each has its
     * own reflection fields, while enhanceLoudnessLevel and the two flags are static and shared.
     */
    public AudioLoudnessManager() {
    }

    public static AudioLoudnessManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized. JVM class initialization runs once, so
         * every getInstance call returns this same object.
         */
        public static final AudioLoudnessManager instance = new AudioLoudnessManager();

        public static AudioLoudnessManager getInstance() {
            return instance;
        }
    }

    /**
     * Loads the loudness class by name, builds it with the app context, reads whether enhanced
     * audio is supported, and then sends pttCallStatusFlag. Every exception is caught and logged,
     * so on a device without the class the fields stay null and nothing is thrown to the caller.
     */
    public void initEnhanceLoudnessObj() {
        // Make the object of AudioLoudness class
        try {
            PocLogger.log(TAG, "---Entering in initEnhanceLoudnessObj()---");
            audioLoudnessClass = Class.forName("com.fenmezo.pttExtensions.AudioLoudness");
            PocLogger.log(TAG, "---mAudioLoudness()---" + audioLoudnessClass);
            if (null != audioLoudnessClass) {
                Object[] argContext = {DroidApiManager.getContext()};
                // getConstructor finds only a public constructor taking exactly one Context.
                audioLoudnessObj = audioLoudnessClass.getConstructor(Context.class).newInstance(argContext);
                PocLogger.log(TAG, "---objAudioLoudness()---" + audioLoudnessObj);
                if (null != audioLoudnessObj) {
                    // getDeclaredMethod looks only at methods declared on the runtime class
                    // itself, not inherited ones. No setAccessible is called here, so the method
                    // must already be accessible. If it returns null, the Boolean unboxing throws
                    // a NullPointerException, which the generic catch logs.
                    Method methodisEnhanceAudioSupported = audioLoudnessObj.getClass()
                            .getDeclaredMethod("isEnhanceAudioSupported");
                    if (null != methodisEnhanceAudioSupported) {
                        enhanceAudioSupported = (Boolean) methodisEnhanceAudioSupported.invoke(audioLoudnessObj);
                        // Sent whether or not enhanced audio is supported, and its result is
                        // ignored. During an active PTT or video call, setPttCallStatus returns
                        // early and the loudness object is not told.
                        setPttCallStatus(pttCallStatusFlag);
                        PocLogger.log(TAG, "IS device supports initEnhanceLoudness???  " + enhanceAudioSupported);
                    }
                }
            }
        } catch (ClassNotFoundException cnfe) {
            PocLogger.log(TAG, "Enhance Loudness class not found " + cnfe.getMessage());
        } catch (InvocationTargetException ite) {
            PocLogger.log(TAG, "InvocationTargetException in initEnhanceLoudnessObjs()" + ite.getMessage());
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception in initEnhanceLoudnessObjs()" + e.getMessage());
        }

    }

    // Audio profile codes passed to the platform's setAudioProfile API
    public final int getAudioProfileCode(KN_SUPPL_SERV_CALL_TYPE callType) {
        // Traced mapping: NONE gives 0, or 4 when mslbModelFlag is on and the model matches. An
        // ambient call, as decided by isAmbientCallTU on the swig value, gives 2, or 5 on that
        // model. EMERGENCY gives 4 only on that model, so an emergency call on any other model
        // returns 0. The ambient test runs before the emergency test, so it wins for any type that
        // passes both. A null callType throws NullPointerException from swigValue.
        int audioProfile = 0;

        if (callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE) {
            if (FeatureFlags2.mslbModelFlag && Build.MODEL.contains("MSLB-MKZ")) {
                audioProfile = 4;
            } else {
                audioProfile = 0;
            }
        } else if (PocMisc.getInstance().isAmbientCallTU(callType.swigValue())) {
            if (FeatureFlags2.mslbModelFlag && Build.MODEL.contains("MSLB-MKZ")) {
                audioProfile = 5;
            } else {
                audioProfile = 2;
            }
        } else if (callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY && FeatureFlags2.mslbModelFlag && Build.MODEL.contains("MSLB-MKZ")) {
            audioProfile = 4;
        }
        return audioProfile;
    }

    // Floor state codes passed to the platform's setPTTFloorState API
    public final int getFloorStateCode(FloorStatus floorStatus) {
        // GRANTED gives 2, TAKEN gives 3, and anything else, including null, gives 1. The ==
        // comparisons do not dereference, so null is safe here.
        int audioCallState = 1;

        if (floorStatus == FloorStatus.ENUM_FLOOR_GRANTED) {
            audioCallState = 2;
        } else if (floorStatus == FloorStatus.ENUM_FLOOR_TAKEN) {
            audioCallState = 3;
        }
        return audioCallState;
    }

    public final int getPttCallStateCode(KN_SUPPL_SERV_CALL_TYPE callType) {
        // Used by unsetAudioProfileParams. NONE or any unmatched type gives 0x65, ambient gives
        // 0x67 and EMERGENCY gives 0x6b, each one more than getCallStateValue gives for the same
        // type. A null callType throws from swigValue.
        int audioCallState = 0x65;

        if (callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE) {
            audioCallState = 0x65;
        } else if (PocMisc.getInstance().isAmbientCallTU(callType.swigValue())) {
            audioCallState = 0x67;
        } else if (callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
            audioCallState = 0x6b;
        }
        return audioCallState;
    }

    public final int getCallStateValue(KN_SUPPL_SERV_CALL_TYPE callType) {
        // Used by setAudioProfileParams. NONE or any unmatched type gives 0x64, ambient gives 0x66
        // and EMERGENCY gives 0x6a.
        int callTypeVal = 0x64;

        if (callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE) {
            callTypeVal = 0x64;
        } else if (PocMisc.getInstance().isAmbientCallTU(callType.swigValue())) {
            callTypeVal = 0x66;
        } else if (callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
            callTypeVal = 0x6a;
        }

        return callTypeVal;
    }


    /**
     * @param profile
     * @return status true if successful else false
     */
    public final boolean setAudioProfile(final int profile) {
        // Returns false without any call until setupLexAudioApis has cached both the method and
        // the audio PTT object. The int is boxed for invoke. A null result fails the Boolean
        // unboxing, and the generic catch logs it while status stays false.
        boolean status = false;

        PocLogger.log(TAG, "Entering setAudioProfileNew() profile " + profile);

        try {
            if (setAudioProfileMethod == null || msiAudioPttObj == null) {
                return false;
            }
            status = (Boolean) setAudioProfileMethod.invoke(msiAudioPttObj, profile);
        } catch (IllegalAccessException e) {
            PocLogger.log(TAG, "Exception setAudioProfileNew()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.log(TAG, "Exception setAudioProfileNew()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception setAudioProfileNew()" + e.getMessage());
            e.printStackTrace();
        }

        PocLogger.log(TAG, "Exiting setAudioProfileNew() profile " + profile + "status " + status);

        return status;
    }

    /**
     * Setup audio params by using AudioProfile and PttCallState
     *
     * @param callType
     */
    public void setAudioProfileParams(final KN_SUPPL_SERV_CALL_TYPE callType) {
        // Runs on the caller's thread, unlike the unset variant. The profile is applied only when
        // setPttCallState returns true, so a failed call-state change leaves the profile as it
        // was. Example: EMERGENCY on a non-matching model sends call state 0x6a, then profile 0. A
        // null callType throws inside the helpers and is logged by the outer catch.
        try {

            if (setPttCallState(getCallStateValue(callType))) {
                final boolean status = setAudioProfile(getAudioProfileCode(callType));
                PocLogger.log(TAG, "setAudioProfile() API Success ?? "
                        + status);
            }
        } catch (Exception e) {
            try {
                PocLogger.log(TAG, "Exception in setAudioProfileParams()" + e.getMessage());
            } catch (Exception ee) {
                PocLogger.log(TAG, "Exception in setAudioProfileParams()" + ee.getMessage());
            }
        }
    }

    public void setFloorState(final FloorStatus floorState) {
        try {
            // Each call starts its own thread, with no ordering between threads, so two quick
            // floor changes may reach the platform in either order. The caller gets no result.
            Thread setFloorParamsThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PocLogger.log(TAG, "setFloorState() state " + floorState);
                        final boolean status = setPttFloorState(getFloorStateCode(floorState));
                        PocLogger.log(TAG, "setFloorState() API Success ?? "
                                + status);
                    } catch (Exception e) {
                        PocLogger.log(TAG, "Exception in setFloorParams()" + e.getMessage());
                    }
                }
            }, "Thread-setFloorParams");
            setFloorParamsThread.start();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception in setFloorParams()" + e.getMessage());
        }
    }

    public void unsetAudioProfileParams(final KN_SUPPL_SERV_CALL_TYPE callType) {
        try {

            // Fire-and-forget, like setFloorState. The caller gets no result, and any failure
            // only shows in the log.
            Thread unSetAudioProfileThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Sends the odd counterpart code from getPttCallStateCode. Because
                        // setPttCallState is synchronized, this thread waits while another
                        // call-state change runs.
                        final boolean status = setPttCallState(getPttCallStateCode(callType));
                        PocLogger.log(TAG, "Called setPTTCallState() "
                                + "with API success ?"
                                + status);

                    } catch (Exception e) {
                        PocLogger.log(TAG, "Exception in unSetAudioProfileParams()" + e.getMessage());
                    }
                }
            }, "Thread-unSetAudioProfileParams");
            unSetAudioProfileThread.start();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception in unSetAudioProfileParams()" + e.getMessage());
        }
    }

    /**
     * Same guard and catch pattern as setAudioProfile. It is not synchronized, so it can run
     * alongside setPttCallState.
     */
    public final boolean setPttFloorState(int state) {
        boolean status = false;

        PocLogger.log(TAG, "Entering setFloorState() state " + state);

        try {
            if (setPttFloorStateMethod == null || msiAudioPttObj == null) {
                return false;
            }
            status = (Boolean) setPttFloorStateMethod.invoke(msiAudioPttObj, state);
        } catch (IllegalAccessException e) {
            PocLogger.log(TAG, "Exception setFloorState()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.log(TAG, "Exception setFloorState()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception setFloorState()" + e.getMessage());
            e.printStackTrace();
        }

        PocLogger.log(TAG, "Exiting setFloorState() state " + state + "status " + status);
        return status;
    }

    /**
     * Synchronized so that concurrent callers cannot interleave call-state changes. These calls
     * come from the caller's thread in setAudioProfileParams and from the worker thread in
     * unsetAudioProfileParams. setAudioProfile and setPttFloorState are not synchronized.
     */
    public final synchronized boolean setPttCallState(int state) {
        boolean status = false;

        PocLogger.log(TAG, "Entering setPTTCallStateNew() callState " + state);
        try {
            if (setPttCallStateMethod == null || msiAudioPttObj == null) {
                return false;
            }
            // Matches the three-int signature looked up in setupLexAudioApis: the state, then -1
            // for each of the other two parameters.
            status = (Boolean) setPttCallStateMethod.invoke(msiAudioPttObj, state, -1, -1);
        } catch (IllegalAccessException e) {
            PocLogger.log(TAG, "Exception setPTTCallStateNew()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.log(TAG, "Exception setPTTCallStateNew()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception setPTTCallStateNew()" + e.getMessage());
            e.printStackTrace();
        }

        PocLogger.log(TAG, "Exiting setPTTCallStateNew() callState " + state + "status " + status);
        return status;
    }

    public boolean isEnhanceAudioSupported() {
        PocLogger.log(TAG, "---isEnhanceAudioSupported---" + enhanceAudioSupported);
        return enhanceAudioSupported;
    }

    /**
     * Looks up enhanceAudio(int) on every call and makes it accessible, so a non-public declared
     * method also works. Runs on the caller's thread and returns the platform's answer, or false
     * when the object is missing or any exception occurs. unsetAudioLoudnessParams calls it with
     * 0.
     */
    public boolean setEnhanceAudio(final int level) {
        boolean result = false;
        try {
            PocLogger.log(TAG, "---Entering setEnhanceAudio()---" + level);
            if (null != audioLoudnessObj) {
                Method methodEnhanceAudio = audioLoudnessObj.getClass().getDeclaredMethod("enhanceAudio", int.class);
                if (null != methodEnhanceAudio) {
                    methodEnhanceAudio.setAccessible(true);
                    result = (Boolean) methodEnhanceAudio.invoke(audioLoudnessObj, level);
                }
            }
            PocLogger.log(TAG, "---setEnhanceAudio() API returned value ? ---" + result);
        } catch (InvocationTargetException ite) {
            PocLogger.log(TAG, "---InvocationTargetException in setEnhanceAudio()---" + ite.getMessage());
        } catch (Exception e) {
            PocLogger.log(TAG, "---Exception in setEnhanceAudio()---" + e.getMessage());
        }
        return result;
    }

    /**
     * Needs setupPlatformServiceApis to have succeeded. The abandon call's return value is
     * ignored. The closing log line runs after caught exceptions but not after the early returns.
     */
    public void msiAbandonAudioFocus() {
        try {
            if (abandonAudioFocusMethod == null) {
                PocLogger.log(TAG, "requestLockedAudioFocus is null or platformObj is null");
                return;
            }
            if (msiPlatformObj == null) {
                PocLogger.log(TAG, "requestLockedAudioFocus is null or platformObj is null");
                return;
            }
            abandonAudioFocusMethod.invoke(msiPlatformObj);
            PocLogger.log(TAG, "abandonAudioFocus state returned:");
        } catch (IllegalAccessException e) {
            PocLogger.log(TAG, "Exception msiAbandonAudioFocus()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.log(TAG, "Exception msiAbandonAudioFocus()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception msiAbandonAudioFocus()" + e.getMessage());
            e.printStackTrace();
        }
        PocLogger.log(TAG, "msiAbandonAudioFocus for MKNZ: state return:");
    }

    public boolean msiRequestAudioFocus() {
        boolean status = false;
        try {
            if (requestAudioFocusMethod == null) {
                PocLogger.log(TAG, "requestLockedAudioFocus is null or platformObj is null");
                return false;
            }
            if (msiPlatformObj == null) {
                PocLogger.log(TAG, "requestLockedAudioFocus is null or platformObj is null");
                return false;
            }
            // Matches the (int, int, listener) signature looked up in setupPlatformServiceApis,
            // passing 3 for both ints and null for the listener. A null result fails the unboxing
            // and is caught, leaving false.
            status = (Boolean) requestAudioFocusMethod.invoke(msiPlatformObj, 3, 3, null);
            PocLogger.log(TAG, "requestLockedAudioFocus state returned:" + status);
        } catch (IllegalAccessException e) {
            PocLogger.log(TAG, "Exception msiRequestAudioFocus()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.log(TAG, "Exception msiRequestAudioFocus()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception msiRequestAudioFocus()" + e.getMessage());
            e.printStackTrace();
        }
        PocLogger.log(TAG, "msiRequestAudioFocus for MKNZ: state return:" + status);
        return status;
    }

    /**
     * Returns true without touching the loudness object only when the status equals
     * pttCallStatusFlag (2 by default) and a PTT or video call is active. Example:
     * unsetAudioLoudnessParams during a video call gets true here, yet still calls
     * setEnhanceAudio(0). pttCallStateFlag (1) never takes this path unless the flags are changed.
     */
    public boolean setPttCallStatus(int callStatus) {
        if (callStatus == pttCallStatusFlag
                && (AppState.callInProgress
                || PocMisc.getInstance().isVideoCallActive())) {
            PocLogger.log(TAG, "---PTT/Video call in progress---");
            return true;
        }
        boolean result = false;
        try {
            PocLogger.log(TAG, "---Entering setPTTCallStatus()---" + callStatus);
            if (null != audioLoudnessObj) {
                Method methodsetPttCallStatus = audioLoudnessObj.getClass().getDeclaredMethod("setPTTCallStatus", int.class);
                if (null != methodsetPttCallStatus) {
                    methodsetPttCallStatus.setAccessible(true);
                    result = (Boolean) methodsetPttCallStatus.invoke(audioLoudnessObj, callStatus);
                }
            }
            PocLogger.log(TAG, "---setPTTCallStatus() API returned value ? ---" + result);
        } catch (InvocationTargetException ite) {
            PocLogger.log(TAG, "---InvocationTargetException in setPTTCallStatus---" + ite.getMessage());
        } catch (Exception e) {
            PocLogger.log(TAG, "---Exception in setPTTCallStatus---" + e.getMessage());
        }
        return result;
    }

    /**
     * The thread reads the static enhanceLoudnessLevel when it runs, not when this method is
     * called, so a write made in between is what gets sent. Only a false return causes the reset
     * from SettingsManager2.getAudioEnhanceMode and the onEnhancedLoudnessFailure callback. A
     * missing loudness object or a thrown exception only logs.
     */
    public void setEnhanceLoudness() {
        try {
            // Unlike setEnhanceAudio, a false result here also resets the level from CallConfig
            // and notifies the UI.
            Thread enhanceLoudnessThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean result = false;
                    try {
                        PocLogger.log(TAG, "---Entering setEnhanceLoudness() called with---" + enhanceLoudnessLevel);

                        if (null != audioLoudnessObj) {
                            Method methodEnhanceLoudness = audioLoudnessObj.getClass().getDeclaredMethod("enhanceAudio", int.class);
                            if (null != methodEnhanceLoudness) {
                                methodEnhanceLoudness.setAccessible(true);
                                result = (Boolean) methodEnhanceLoudness.invoke(audioLoudnessObj, enhanceLoudnessLevel);
                                if (!result) {
                                    enhanceLoudnessLevel = SettingsManager2.getInstance().getAudioEnhanceMode();
                                    UIController.getInstance().getEventController().onEnhancedLoudnessFailure(enhanceLoudnessLevel);
                                }
                            }
                        }
                        PocLogger.log(TAG, "---setEnhanceLoudness() API returned value ? ---" + result);
                    } catch (InvocationTargetException ite) {
                        PocLogger.log(TAG, "---InvocationTargetException in setEnhanceLoudness()---" + ite.getMessage());
                    } catch (Exception e) {
                        PocLogger.log(TAG, "---Exception in setEnhanceLoudness()---" + e.getMessage());
                    }
                }
            }, "setEnhanceLoudnessThread");
            enhanceLoudnessThread.start();
        } catch (Exception e) {
            PocLogger.log(TAG, "---Exception in setEnhanceLoudness()---" + e.getMessage());
        }
    }

    /**
     * Both helpers catch their own exceptions and return false, so a missing loudness object makes
     * setPttCallStatus(1) return false. Each call then reloads the level from
     * SettingsManager2.getAudioEnhanceMode and sends it to onEnhancedLoudnessFailure, unlike
     * setEnhanceLoudness, which skips the reset in that case.
     */
    public void setAudioLoudnessParams() {
        try {
            Thread setAudioLoudnessParamsThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads as: when setPttCallStatus fails, the level is reset; when it
                        // succeeds, the level is reset only if setEnhanceAudio fails. In both
                        // reset cases the level is reloaded from CallConfig and the new value is
                        // reported to the UI through onPrivacyOptResult.
                        if (setPttCallStatus(pttCallStateFlag) ? !setEnhanceAudio(enhanceLoudnessLevel) : true) {
                            enhanceLoudnessLevel = SettingsManager2.getInstance().getAudioEnhanceMode();
                            UIController.getInstance().getEventController().onEnhancedLoudnessFailure(enhanceLoudnessLevel);
                        }
                    } catch (Exception e) {
                        PocLogger.log(TAG, "Exception in setAudioLoudnessParams()" + e.getMessage());
                    }
                }
            }, "setAudioLoudnessParamsThread");
            setAudioLoudnessParamsThread.start();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception in setAudioLoudnessParams()" + e.getMessage());
        }
    }

    /**
     * Sends pttCallStatusFlag, then sets enhancement to 0 whatever that returned. Only the status
     * is logged, and setEnhanceAudio's result is dropped. enhanceLoudnessLevel is left unchanged,
     * so a later setAudioLoudnessParams sends the stored level again.
     */
    public void unsetAudioLoudnessParams() {
        try {
            Thread unSetAudioLoudnessParamsThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final boolean status = setPttCallStatus(pttCallStatusFlag);
                        setEnhanceAudio(0);
                        PocLogger.log(TAG, "Called unSetAudioLoudnessParams() "
                                + "with API success ?"
                                + status);
                    } catch (Exception e) {
                        PocLogger.log(TAG, "Exception in unSetAudioLoudnessParams()" + e.getMessage());
                    }
                }
            }, "unSetAudioLoudnessParamsThread");
            unSetAudioLoudnessParamsThread.start();
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception in unSetAudioLoudnessParams()" + e.getMessage());
        }
    }

    /**
     * Builds the reflection chain from manager class to getInstance, manager object,
     * getCoreService, audio PTT object and its three methods. Each step's failure logs and returns
     * false. Fields assigned before a failure keep their values, for example setPttCallStateMethod
     * when setAudioProfile is missing, and the wrappers check each method separately.
     */
    public boolean setupLexAudioApis() {
        boolean status = true;

        PocLogger.log(TAG, "Entering setupLexAudioAPIs()");

        if (context == null) {
            context = DroidApiManager.getContext();
        }

        try {
            msiCoreServicesManagerClass = Class.forName("com.motorolasolutions.coreservices.CoreServicesManager");
            msiGetInstanceMethod = msiCoreServicesManagerClass.getDeclaredMethod("getInstance");
            if (msiGetInstanceMethod == null) {
                PocLogger.log(TAG, "methodGetInstance is null");
                return false;
            }

            // Passing the Class object as the receiver works when getInstance is static, since
            // Method.invoke then ignores the receiver. Otherwise invoke throws
            // IllegalArgumentException, which the generic catch turns into false.
            msiCoreServicesManagerObj = msiGetInstanceMethod.invoke(msiCoreServicesManagerClass);

            if (msiCoreServicesManagerObj == null) {
                PocLogger.log(TAG, "ICoreServiceMgrObj is null");
                return false;
            }

            msiGetCoreServiceMethod = msiCoreServicesManagerObj.getClass().getDeclaredMethod("getCoreService", String.class, Context.class);
            if (msiGetCoreServiceMethod == null) {
                PocLogger.log(TAG, "methoGetCoreServiceWContext is null");
                return false;
            }

            msiAudioPttObj = msiGetCoreServiceMethod.invoke(msiCoreServicesManagerObj, "audioptt", context);

            if (msiAudioPttObj == null) {
                PocLogger.log(TAG, "AudioPTTObj is null");
                return false;
            }

            // All three methods must be declared on the service object's runtime class with these
            // exact int parameter lists. A NoSuchMethodException from any of them makes the method
            // return false.
            setPttCallStateMethod = msiAudioPttObj.getClass().getDeclaredMethod("setPTTCallState", int.class, int.class, int.class);
            setAudioProfileMethod = msiAudioPttObj.getClass().getDeclaredMethod("setAudioProfile", int.class);
            setPttFloorStateMethod = msiAudioPttObj.getClass().getDeclaredMethod("setPTTFloorState", int.class);
        } catch (IllegalAccessException e) {
            status = false;
            PocLogger.log(TAG, "Exception setupLexAudioAPIs()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            status = false;
            PocLogger.log(TAG, "Exception setupLexAudioAPIs()" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            status = false;
            PocLogger.log(TAG, "Exception setupLexAudioAPIs()" + e.getMessage());
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            status = false;
            PocLogger.log(TAG, "Exception setupLexAudioAPIs()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            status = false;
            PocLogger.log(TAG, "Exception setupLexAudioAPIs()" + e.getMessage());
            e.printStackTrace();
        }

        PocLogger.log(TAG, "Exiting setupLexAudioAPIs()" + status);

        return status;
    }

    /**
     * Relies on msiCoreServicesManagerObj and msiGetCoreServiceMethod from setupLexAudioApis, and
     * returns false at once if the manager object is missing.
     */
    public boolean setupPlatformServiceApis() {
        if (msiCoreServicesManagerObj == null) {
            return false;
        }

        try {
            // Only IllegalAccessException and InvocationTargetException are caught here, so any
            // other exception from invoke propagates to the caller. A failure does not clear
            // msiPlatformObj, so a value from an earlier call survives.
            msiPlatformObj = msiGetCoreServiceMethod.invoke(msiCoreServicesManagerObj, "platform", context);
        } catch (IllegalAccessException iae) {
            PocLogger.log(TAG, "Failed to create Platform object for MKNZ" + iae.getMessage());
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            PocLogger.log(TAG, "Failed to create Platform object for MKNZ" + ite.getMessage());
            ite.printStackTrace();
        }

        if (msiPlatformObj == null) {
            PocLogger.log(TAG, "PlatformObj is null");
            return false;
        }

        try {
            // The listener interface must be loaded first, because the request method is looked up
            // by its exact parameter types, which include this interface.
            audioFocusListenerClass = Class.forName("com.motorolasolutions.coreservices.platformservice.ICoreServicePlatformAudioFocusListener");
        } catch (ClassNotFoundException cnfe) {
            PocLogger.log(TAG, "Failed to create Platform object for MKNZ" + cnfe.getMessage());
            cnfe.printStackTrace();
        }

        if (audioFocusListenerClass == null) {
            PocLogger.log(TAG, "mAudioFocusListenerObj is null");
            return false;
        }

        // method for requesting audio focus
        try {
            // requestLockedAudioFocus must be declared directly on the platform object's class
            // with parameters (int, int, listener). msiRequestAudioFocus later passes null for the
            // listener.
            requestAudioFocusMethod = msiPlatformObj.getClass().getDeclaredMethod("requestLockedAudioFocus",
                    new Class[]{int.class, int.class, audioFocusListenerClass});
        } catch (NoSuchMethodException nme) {
            PocLogger.log(TAG, "requestLockedAudioFocus no method" + nme.getMessage());
            nme.printStackTrace();
        }
        if (requestAudioFocusMethod == null) {
            PocLogger.log(TAG, "getDeclaredMethod returned NULL");
            PocLogger.log(TAG, "Failed in setupMotoPlatformServiceAPIs for MKNZ");
            return false;
        }
        PocLogger.log(TAG, "Successfully initialized requestLockedAudioFocus for MKNZ");

        // method for abandon audio focus
        try {
            // The abandon method takes no arguments. msiAbandonAudioFocus invokes it and ignores
            // its result.
            abandonAudioFocusMethod = msiPlatformObj.getClass().getDeclaredMethod("abandonLockedAudioFocus");
        } catch (NoSuchMethodException nme) {
            PocLogger.log(TAG, "abandonAudioFocus no method" + nme.getMessage());
            nme.printStackTrace();
        }
        if (abandonAudioFocusMethod == null) {
            PocLogger.log(TAG, "abandonAudioFocus getDeclaredMethod returned NULL");
            PocLogger.log(TAG, "Failed in abandonAudioFocus for MKNZ");
            return false;
        }
        PocLogger.log(TAG, "Successfully initialized abandonAudioFocus for MKNZ");

        // Reached only when the platform object, the listener class and both focus methods are all
        // present. A failure partway returns false but leaves the fields filled so far as they
        // are.
        return true;
    }

}
