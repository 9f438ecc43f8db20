/*
 * Keeps process-wide flags around the lock screen in one lazily created instance: whether an alert
 * should show on the lock screen, whether the app came up from background, and a pending flag.
 * isDeviceLocked asks the system KeyguardManager, creating it on first use from the context given
 * to setContext or, failing that, from DroidApiManager. updateAppPushedState recomputes the
 * background flag from app, audio, call and emergency state held by other singletons.
 */
package obfuscated;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Tracks the keyguard (lock screen) state and whether the app was brought up from background.
 */
public class KeyguardStateManager {
    public KeyguardManager keyguardManager=null;
    public static KeyguardStateManager keyGuardMngr;

    /**
     * Defaults to false; the accessors below log each read and write.
     */
    public boolean alertOnLockScreen;
    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static KeyguardStateManager getInstance()
    {
        if (null == keyGuardMngr)
            keyGuardMngr = new KeyguardStateManager();

        return keyGuardMngr;
    }

    public void setAlertOnLockScreen(boolean alertOnLockScreen) {
        PocLogger.logVerbose("KeyGaurdManager", "--------setAlertOnLockScreen ----" + alertOnLockScreen);
        this.alertOnLockScreen = alertOnLockScreen;
    }

    public boolean getAlertOnLockScreen() {
        PocLogger.logVerbose("KeyGaurdManager", "--------getAlertOnLockScreen ----" + alertOnLockScreen);
        return alertOnLockScreen;
    }
    /**
     * Returs the state of the whether app was in background
     */
    public boolean appPushedFromBackground = false;
    /**
     * The input string only labels the log line and does not affect the result.
     */
    public boolean isActivityCameFromBackground(String input) {
        PocLogger.logVerbose("KeyGaurdManager",input+"--------------isActivityCameFromBackground--" + appPushedFromBackground);
        return appPushedFromBackground;
    }

    public void setAppState(boolean isAppPushedFromBackGround) {
        PocLogger.logVerbose("KeyGaurdManager", "--------------setAppState--"+isAppPushedFromBackGround+"---isAppPushedFromBackGround state is--"+appPushedFromBackground);
        appPushedFromBackground = isAppPushedFromBackGround;

    }

    /**
     * Falls back to the DroidApiManager context only when setContext has not supplied one, so an
     * explicitly set context takes precedence.
     */
    public void initKeyguardManager() {

        if(context == null)
        context=DroidApiManager.getContext();
        // If neither setContext nor DroidApiManager supplies a context, this throws
        // NullPointerException; isDeviceLocked catches it and reports unlocked.
        keyguardManager= (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

    }

    /**
     * Reports locked when either the restricted-input check or isKeyguardLocked is true, and
     * returns false on any exception.
     */
    public boolean isDeviceLocked() {
        boolean res=false;
        try{
            if(keyguardManager==null){
                initKeyguardManager();
            }
            if(keyguardManager.inKeyguardRestrictedInputMode()||(keyguardManager.isKeyguardLocked())){
                res=true;
            }
            else{
                res=false;
            }
            PocLogger.logVerbose("KeyGaurdManager", "-------------Is device locked?--------"+res);
        }catch(Exception e){
            PocLogger.logVerbose("KeyGaurdManager", "Exception in inKeyguardRestrictedInputMode"+e.getMessage());
        }
        return res;
    }



    /**
     * Checks the cases in order and the first match wins. Once appPushedFromBackground is true,
     * the first check leaves it true, so only setAppState or a direct write clears it. Otherwise
     * it becomes false when the app is not in foreground, when audio is idle, during an outgoing
     * call with background call mode on and background mode off, or during a non-emergency
     * incoming call with background call mode on. In every other case it becomes true. An
     * exception is logged and leaves the flag unchanged.
     */
    public void updateAppPushedState() {
        try {
            if (isActivityCameFromBackground("setIsAppForeground")) {
                PocLogger.logVerbose("KeyGaurdManager", "-------- IS_POC_APP_IN_FOREGROUND + POC is already in forground isAppPushedFromBackGround = true----");
            } else if (!AppState.appInForeground) {
                PocLogger.logVerbose("KeyGaurdManager", "-------- IS_POC_APP_IN_FOREGROUND + POC is APP_PAUSED_IN_INTERACTIVE_STATE in background isAppPushedFromBackGround = false----");
                appPushedFromBackground = false;
            } else if (DroidApiManager.getInstance().isAudioIdle()) {
                PocLogger.logVerbose("KeyGaurdManager", "-------- IS_POC_APP_IN_FOREGROUND + POC is in forground isAppPushedFromBackGround = false----");
                appPushedFromBackground = false;
            } else if (AppState.getInstance().isOutgoingCall() && SettingsManager2.getInstance().isBackgroundCallMode() && !AppState.isBackgroundMode()) {
                PocLogger.logVerbose("KeyGaurdManager", "-------- Out going call is in progress and background mode is ON----");
                appPushedFromBackground = false;
            } else if (SettingsManager2.getInstance().isBackgroundCallMode() && AppState.incomingCallInProgress && !EmrgCallsManager.emrgCallActive && !EmrgCallsManager.emrgState) {
                PocLogger.logVerbose("KeyGaurdManager", "-------- incoming call is in progress and background mode is ON----");
                appPushedFromBackground = false;
            } else {
                PocLogger.logVerbose("KeyGaurdManager", "----------IS_POC_APP_IN_FOREGROUND +  POC was in background  isAppPushedFromBackGround = true----------");
                appPushedFromBackground = true;
            }
        } catch (Exception e) {
            PocLogger.logThrowable("KeyGaurdManager", e);
        }

    }
    public void setContext(Context c){
        context=c;
    }

    /**
     * Read only by initKeyguardManager, so a context set after keyguardManager exists is not used,
     * because keyguardManager is never cleared.
     */
    public Context context=null;
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    public boolean pendingFlag=false;

    public void setPendingFlag(boolean val){
        pendingFlag=val;
    }
    public boolean getPendingFlag(){
        return pendingFlag;
    }
}
