package obfuscated;

import android.os.Build;

/**
 * ServiceState2 - the UI event state machine (UIEventStateMachine). Holds the state of the service
 * as the UI sees it: -1 before start, 1 reset, 2 logged in, 3 waiting for the network, 4 session
 * expired, 5 logging in, 9 shut down. The getters under other names (getCallState, getServiceMode,
 * getLoginState, getServiceState, getServiceStatus, getDataState) read the same state. Also holds
 * the UI flags that go with it. Acts as a singleton.
 */
public class ServiceState2 {

    public static final String TAG = "com.fenmezo.ui.UIEventStateMachine";

    public static final int STATE_NOT_STARTED = -1;
    public static final int STATE_RESET = 1;
    public static final int STATE_LOGGED_IN = 2;
    public static final int STATE_NETWORK_DOWN = 3;
    public static final int STATE_LOGGING_IN = 5;
    public static final int STATE_SHUTDOWN = 9;

    /** The state in which the rotary knob reports the network as down. */
    public static int downState = STATE_NETWORK_DOWN;

    public static ServiceState2 instance;

    /**
     * Starts at -1, so isProvisioned stays false until a state is first set.
     */
    public int state = STATE_NOT_STARTED;
    public boolean started = false;
    public boolean ready = false;
    public boolean uiInitialized = false;
    public boolean listening = false;
    public boolean stateEnabled = true;
    public boolean callScreenShown = false;
    public boolean overlayCheckRequired = true;
    public int permissionCount = -1;

    public static synchronized ServiceState2 getInstance() {
        if (instance == null) {
            instance = new ServiceState2();
        }
        return instance;
    }

    /**
     * Every getter below reads this one synchronized field, so they always agree with each other.
     */
    public synchronized int getState() {
        return state;
    }

    /**
     * Each transition is logged as old -> new, for example "2 -> 1".
     */
    public synchronized void setState(int state) {
        PocLogger.logVerbose(TAG, "UIEventStateMachine setState " + this.state + " -> " + state);
        this.state = state;
    }

    public int getCallState() {
        return getState();
    }

    public int getServiceMode() {
        return getState();
    }

    public void setServiceMode(int mode) {
        setState(mode);
    }

    public int getServiceState() {
        return getState();
    }

    public void setServiceState(int state) {
        setState(state);
    }

    public int getLoginState() {
        return getState();
    }

    public int getServiceStatus() {
        return getState();
    }

    public int getDataState() {
        return getState();
    }

    /** Logged in. */
    public boolean isActive() {
        return getState() == STATE_LOGGED_IN;
    }

    /**
     * Online has the same meaning as isActive: the state is logged in (2).
     */
    public boolean isOnline() {
        return getState() == STATE_LOGGED_IN;
    }

    /**
     * This is true for every set state, including reset and shut down. Only -1 counts as not
     * provisioned, and release() brings that back.
     */
    public boolean isProvisioned() {
        return getState() != STATE_NOT_STARTED;
    }

    /** No call in progress (the call observer sets AppState.callActive while a call is up). */
    public boolean isIdle() {
        // This reads the call flag, not the state, so a logged-in state can still be idle.
        return !AppState.callActive;
    }

    /**
     * Clearing only turns a logged-in state into reset. From logging in (5) or shut down (9) the
     * state is kept.
     */
    public void setActive(boolean active) {
        if (active) {
            setState(STATE_LOGGED_IN);
        } else if (getState() == STATE_LOGGED_IN) {
            setState(STATE_RESET);
        }
    }

    public void start() {
        started = true;
    }

    /** Started and the engine initialised (KN_OnInitCompleteCB marks it ready): the app is up. */
    public boolean isStarted() {
        // Both flags are needed: start() alone is not enough until the engine marks the app ready.
        return started && ready;
    }

    /**
     * The flags that go with a run are cleared, but stateEnabled, overlayCheckRequired and
     * permissionCount keep their values.
     */
    public void release() {
        started = false;
        ready = false;
        listening = false;
        uiInitialized = false;
        callScreenShown = false;
        // Back to -1, so isProvisioned turns false and refresh() does nothing until a new state is
        // set.
        setState(STATE_NOT_STARTED);
    }

    /** Back to the reset state, unless shut down or not started. */
    public void refresh() {
        // For example, from 2, 3 or 5 the state goes to 1, while from -1 or 9 it is left as it is.
        if (getState() != STATE_NOT_STARTED && getState() != STATE_SHUTDOWN) {
            setState(STATE_RESET);
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * This sets the same flag as setReady.
     */
    public void setStateReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public void setInitialized(boolean initialized) {
        uiInitialized = initialized;
    }

    public boolean isUiInitialized() {
        return uiInitialized;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public void setStateEnabled(boolean enabled) {
        stateEnabled = enabled;
    }

    public boolean isStateEnabled() {
        return stateEnabled;
    }

    /** A phone (cellular) call is up: the phone state DroidApiManager reads (LifecyclePlugin.isPhoneActive's). */
    public boolean isOnCall() {
        // This is the telephony call state, separate from the push-to-talk call that isIdle
        // reports.
        return DroidApiManager.getInstance().isOnCall();
    }

    public boolean isCallStateIdle() {
        return !isOnCall();
    }

    public boolean isPhoneActive() {
        return DroidApiManager.getInstance().isPhoneActive();
    }

    public boolean isCallScreenShown() {
        return callScreenShown;
    }

    public boolean isOverlayCheckRequired() {
        return overlayCheckRequired;
    }

    public int getPermissionCount() {
        return permissionCount;
    }

    public boolean isEmulatorMode() {
        // The check is based only on build strings, so any device reporting such values counts as
        // an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }
}
