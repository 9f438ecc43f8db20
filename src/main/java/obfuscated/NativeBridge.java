package obfuscated;

/**
 * Native side of the web UI: pushes app state and native requests (address-book calls, launch
 * unlock) into the page through AppHelper. One instance per process, created by init() at
 * application start.
 */
public class NativeBridge {
    public static final String TAG = "com.fenmezo.ui.NativeBridge";
    /**
     * Created lazily by getInstance; init() only forces that creation at start.
     */
    public static NativeBridge instance;

    /**
     * These hold the last state sent to the page; unlocked stays true once unlock() has run.
     */
    public boolean background;
    public boolean locked;
    public boolean unlocked;

    public static void init() {
        getInstance();
    }

    public static synchronized NativeBridge getInstance() {
        if (instance == null) {
            instance = new NativeBridge();
        }
        return instance;
    }

    /**
     * Tells the page whether the app runs in the background and whether the device is locked.
     */
    public void setAppState(boolean background, boolean locked) {
        this.background = background;
        this.locked = locked;
        PocLogger.log(TAG, "setAppState background: " + background + " locked: " + locked);
        // The booleans become JavaScript literals, e.g. background true and unlocked device gives
        // updateAppState(true,false).
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.updateAppState(" + background + "," + locked + ")");
    }

    /**
     * Radio and UI are both ready: the page may leave the launch screen.
     */
    public void unlock() {
        unlocked = true;
        PocLogger.log(TAG, "unlock");
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.unlockLaunch()");
    }

    /**
     * Hands a call request from outside the app (a JSON array of call objects) to the page, which
     * places the call.
     */
    public void placeCall(String callRequest) {
        PocLogger.log(TAG, "placeCall: " + callRequest);
        // callRequest is put into the script unquoted, so it must already be a valid JSON array
        // literal; it runs as script code.
        AppHelper.getInstance().executeScript("javascript:CallStatusCB.callFromNativeAddressBook(" + callRequest + ")");
    }

    /**
     * The MotoLex accessory started the app in the background.
     */
    public void onMotoLexBackgroundStart() {
        PocLogger.log(TAG, "onMotoLexBackgroundStart");
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.onMotoLexBackgroundStart()");
    }

    /**
     * The flip was opened or closed; flipState is a JSON object string.
     */
    public void onFlipStateChanged(String flipState) {
        PocLogger.log(TAG, "onFlipStateChanged: " + flipState);
        // flipState is inserted as a raw object literal, the same way as the call request.
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.onFlipStateChanged(" + flipState + ")");
    }

    public void onSpeakerKeyPressed() {
        PocLogger.log(TAG, "onSpeakerKeyPressed");
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.onSpeakerKeyPressed()");
    }

    /**
     * The external function key was pressed while the sub display showed the given notification.
     */
    public void onExternalKeyPressed(int currentNotification) {
        PocLogger.log(TAG, "onExternalKeyPressed: " + currentNotification);
        // The int goes in as a number literal, e.g. 2 gives onExternalKeyPressed(2).
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.onExternalKeyPressed(" + currentNotification + ")");
    }

    public void onEndKeyPressed() {
        PocLogger.log(TAG, "onEndKeyPressed");
        AppHelper.getInstance().executeScript("javascript:CallStatusCB.onEndKeyPressed()");
    }

    public void onDozeModeEntered() {
        PocLogger.log(TAG, "onDozeModeEntered");
        // Both doze handlers share one page callback, told apart by the flag.
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.onDozeModeChanged(true)");
    }

    public void onDozeModeExited() {
        PocLogger.log(TAG, "onDozeModeExited");
        AppHelper.getInstance().executeScript("javascript:PlatformSpec.onDozeModeChanged(false)");
    }
}
