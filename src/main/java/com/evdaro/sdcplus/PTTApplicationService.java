/*
 * Runs a long-lived service that starts the client's subsystems, keeps itself in the foreground
 * and decides at startup whether to log in directly or open StartupActivity. onCreate creates the
 * shared singletons, registers receivers and ends by listening for the app-UI-ready broadcast.
 * That listener, or onCreate itself on radio clients, calls startApp, whose timer polls for a
 * network and then calls initApp. initApp either starts the web-app init at once or registers
 * networkUpReceiver, which sends a JSON block of device and feature data to the JavaScript side
 * when the network comes up. A ContentObserver copies contact changes into ContactListManager,
 * using a last-sync time it shares with SdkFacade. onTaskRemoved and onDestroy undo this state,
 * and onDestroy ends by killing the process.
 */
package com.evdaro.sdcplus;

import android.Manifest;
import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.Pair;

import com.fenmezo.ui.HeadsetControlEventReceiver;
import com.evdaro.sdcplus.receivers.AppHBReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import obfuscated.ContactListManager;
import obfuscated.SettingsManager;
import obfuscated.PresenceState;
import obfuscated.PresenceManager;
import obfuscated.MessagingManager;
import obfuscated.CallHistoryManager;
import obfuscated.AppEventType;
import obfuscated.NativeBridge;
import obfuscated.ServiceRegistry;
import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.AlertUtils;
import obfuscated.CbLiteBridge;
import obfuscated.AudioPlayerManager;
import obfuscated.DeviceLoginType;
import obfuscated.PocLogger;
import obfuscated.SdkFacade;
import obfuscated.PocMisc;
import obfuscated.JsCallbackBridge;
import obfuscated.LifecyclePlugin;
import obfuscated.ContactsCallbackReceiver;
import obfuscated.CdeApiFacade;
import obfuscated.GroupService;
import obfuscated.AmbientDisplay;
import obfuscated.JsonMessageSender;
import obfuscated.FeatureFlags;
import obfuscated.PendingMessageSender;
import obfuscated.PoCAlertQueue;
import obfuscated.SessionManager;
import obfuscated.APIAgent;
import obfuscated.AppInitManager;
import obfuscated.LocationTracker;
import obfuscated.CdeInterface;
import androidx.core.app.NotificationCompat;
import obfuscated.CallEndManager;
import obfuscated.PlatformApiDelegator;
import obfuscated.CallController;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.BroadcastUtils;
import obfuscated.SettingsDelegator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is both a bound and a started service; all of the real work happens in its lifecycle callbacks
 * and the receivers and timer it registers, not through the binder.
 */
public class PTTApplicationService extends Service {
    private static final String TAG = "PTTApplicationService";
    /**
     * Suffix added to the package name to form the shared-preferences file that holds the EULA
     * version and the manual-logout flag; for this package the file is
     * "com.evdaro.sdcplus_preferences_new".
     */
    private static final String YPTTSharedPrefsName = "_preferences_new";

    /**
     * Returned by every onBind; LocalBinder declares no members, so a bound client gets nothing
     * beyond the binding itself.
     */
    public final IBinder binder = new LocalBinder();

    /**
     * Stays null until onCreate fetches it to register the headset media-button receiver.
     */
    public AudioManager audioManager = null;

    /**
     * Declares no methods, so it cannot hand the service instance to a client.
     */
    public class LocalBinder extends Binder {
    }

    /**
     * Filled lazily by getAppContext, which onCreate calls before it reads preferences; the
     * contact observer, networkUpReceiver and onDestroy also use it, and
     * showForegroundNotification returns early while it is null.
     */
    public Context appContext;
    /**
     * Created at most once by registerContactObserver; onDestroy passes it to the unregister call
     * even if it was never created.
     */
    public ContentObserver contactObserver = null;
    /**
     * Wall-clock time of the most recent contact change the observer handled; it is compared
     * against lastSyncTime to decide whether to query.
     */
    public long changeTime = 0L;
    /**
     * Shared with SdkFacade: onChange reloads it from the stored sync time before querying and
     * writes the current time back when it finishes, so each query window starts where the last
     * one ended.
     */
    public long lastSyncTime = 0L;
    /**
     * Minimum gap between the last sync and a change before the provider is queried. For example,
     * with a last sync at 1000 ms and a change at 1050 ms, the gap of 50 is not over 100, so
     * nothing is read, but the sync time still moves forward.
     */
    public long changeDelayMillis = 100L;

    /**
     * Makes the first start command put the service in the foreground and stops later start
     * commands from doing it again; it is only set when the client is not RadioNext.
     */
    public boolean isStartForegroundCalled = false;
    /**
     * Set in onCreate; showForegroundNotification uses it to cancel notification ids 34 and 38
     * before it posts its own.
     */
    public static NotificationManager notificationManager = null;

    /**
     * Receives change callbacks for the URI that registerContactObserver registers it on, using
     * the handler supplied by AlertUtils.
     */
    public class ContactsObserver extends ContentObserver {
        public ContactsObserver(final Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Changes made by this process do not trigger the observer.
            return false;
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                // While sync is suspended, only the local field moves to now; the return skips the
                // write back to SdkFacade at the end.
                if (SdkFacade.isContactSyncSuspended()) {
                    PTTApplicationService.this.lastSyncTime = System.currentTimeMillis();
                    return;
                }

                PTTApplicationService.this.changeTime = System.currentTimeMillis();
                // Reads the stored sync time rather than the field, so the field changed by a
                // suspended call does not affect this window.
                PTTApplicationService.this.lastSyncTime = SdkFacade.getInstance().getLastContactSyncTime();
                if (PTTApplicationService.this.changeTime - PTTApplicationService.this.lastSyncTime > PTTApplicationService.this.changeDelayMillis) {
                    // Needs a non-empty account name; without one, no provider query runs, but the
                    // sync time still advances below.
                    if (AlertUtils.getAccountName() != null && !AlertUtils.getAccountName().equals("")) {
                        new Account(AlertUtils.getAccountName(), AlertUtils.getAuthPackage());
                        PocLogger.log("PTTApplicationService", "onChange!? account: " + AlertUtils.getAccountName() + "selfChange :" + selfChange);
                        // The Data table holds rows of every kind and the query does not filter by
                        // type, so data1 is read as a number and rows that are not numbers fail
                        // the checks below.
                        String[] projection = new String[]{"_id", "contact_id", "display_name", "contact_last_updated_timestamp", "data1"};
                        String[] selectionArgs = new String[]{"" + PTTApplicationService.this.lastSyncTime};
                        // Selects rows changed after lastSyncTime, newest first, with contact_id
                        // breaking ties.
                        Cursor contactCursor = PTTApplicationService.this.getApplicationContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, "contact_last_updated_timestamp > ?", selectionArgs, "contact_last_updated_timestamp desc, contact_id desc");
                        if (contactCursor != null && contactCursor.getCount() > 0) {
                            while (contactCursor.moveToNext()) {
                                contactCursor.getString(contactCursor.getColumnIndex("contact_last_updated_timestamp"));
                                contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                                String contactId = contactCursor.getString(contactCursor.getColumnIndex("contact_id"));
                                String number = contactCursor.getString(contactCursor.getColumnIndex("data1"));
                                // Accepts a number directly only if its raw form is longer than 7
                                // characters and its normalized form passes isGlobalPhoneNumber. A
                                // value like "12345" fails and falls through to the per-contact
                                // lookup.
                                if (number != null && number.length() > 7 && PhoneNumberUtils.isGlobalPhoneNumber(AlertUtils.normalizeNumber(number))) {
                                    String normalizedNumber = AlertUtils.normalizeNumber(number);
                                    ContactListManager.getInstance().setContactData(normalizedNumber, contactId);
                                } else {
                                    // Fallback: reads every Data row of the same contact and
                                    // registers each number whose normalized form is global and
                                    // longer than 7 characters; here the length is checked after
                                    // normalizing, not before.
                                    String[] idArgs = new String[]{String.valueOf(contactId)};
                                    Cursor phoneNumberCursor = PTTApplicationService.this.getApplicationContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"_id", "display_name", "data1", "contact_id", "raw_contact_id", "data2", "data3"}, "contact_id=?", idArgs, null);
                                    if (phoneNumberCursor != null && phoneNumberCursor.getCount() > 0) {
                                        PocLogger.log("PTTApplicationService", "phoneNumberCursor: not null Entry");

                                        while (phoneNumberCursor.moveToNext()) {
                                            String phoneNumber = phoneNumberCursor.getString(phoneNumberCursor.getColumnIndex("data1"));
                                            if (phoneNumber != null) {
                                                String normalizedNumber = AlertUtils.normalizeNumber(phoneNumber);
                                                if (PhoneNumberUtils.isGlobalPhoneNumber(normalizedNumber) && normalizedNumber.length() > 7) {
                                                    ContactListManager.getInstance().setContactData(normalizedNumber, contactId);
                                                }
                                            }
                                        }

                                        // This cursor is opened once for each fallback row, so it
                                        // is closed inside the loop over contact rows.
                                        phoneNumberCursor.close();
                                    }
                                }
                            }

                            // Closed here only in the branch that found updated rows; the
                            // deleted-contacts branch closes it separately.
                            contactCursor.close();
                        } else if (contactCursor != null && contactCursor.getCount() == 0) {
                            // Nothing was updated, so look for deleted contacts
                            String[] deletedArgs = new String[]{String.valueOf(PTTApplicationService.this.lastSyncTime)};
                            // Reads contacts deleted after the same sync time, using appContext
                            // instead of the application context used above.
                            Cursor deletedCursor = PTTApplicationService.this.appContext.getContentResolver().query(ContactsContract.DeletedContacts.CONTENT_URI, new String[]{"contact_id"}, "contact_deleted_timestamp > ?", deletedArgs, null);
                            if (deletedCursor != null && deletedCursor.getCount() > 0) {
                                ArrayList<String> deletedIds = new ArrayList<>();

                                while (deletedCursor.moveToNext()) {
                                    String deletedId = deletedCursor.getString(deletedCursor.getColumnIndex("contact_id"));
                                    deletedIds.add(deletedId);
                                }

                                deletedCursor.close();
                                if (deletedIds.size() > 0) {
                                    // A HashSet removes duplicate ids, so each deleted contact is
                                    // passed to deleteContact only once, and null or empty ids are
                                    // skipped.
                                    for (String deletedId : new HashSet<>(deletedIds)) {
                                        if (deletedId != null && !deletedId.equals("")) {
                                            AlertUtils.deleteContact(deletedId);
                                        }
                                    }
                                }
                            }

                            if (deletedCursor != null) {
                                deletedCursor.close();
                            }

                            contactCursor.close();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is only logged and control falls through to the timestamp update, so
                // that window of changes is not queried again.
                PocLogger.logError("PTTApplicationService", "Error!", e);
            }

            // Runs after both successful and failed syncs (but not after the suspended return) and
            // stores the new sync point in SdkFacade for the next change.
            PTTApplicationService.this.lastSyncTime = System.currentTimeMillis();
            SdkFacade.getInstance().setLastContactSyncTime(PTTApplicationService.this.lastSyncTime);
        }
    }

    /**
     * Registered at the end of onCreate for the app-UI-ready action; onStartCommand can also send
     * that action itself on CBLite clients above Q.
     */
    public BroadcastReceiver appUiReadyListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            PocLogger.trace(PocLogger.TRACE_MODULE, PocLogger.TRACE_LEVEL, PocLogger.TRACE_TYPE, "CALLED mAppUIReadyListener");
            PocLogger.log(TAG, "--------------- mAppUIReadyListener called, action = " + action);
            if (action.equals(AlertUtils.getAppUiReadyAction())) {

                // Marks the UI as ready, then passes the app state to NativeBridge with the first
                // argument as the inverse of the foreground state and the second as the lock
                // state.
                SdkFacade.setAppUiReady(true);
                PocLogger.log(TAG, "mAppUIReadyListener is Locked" + APIAgent.getInstance().isLocked());
                PocLogger.log(TAG, "mAppUIReadyListener isPocAppOnForeground() " + PlatformApiDelegator.getInstance()
                        .isPocAppOnForeground());
                NativeBridge.getInstance().setAppState(!PlatformApiDelegator
                        .getInstance().isPocAppOnForeground(), APIAgent.getInstance().isLocked());

                boolean isRadioInitialized = false;
                // The radio check runs only on isLexL11Device; on other devices isRadioInitialized
                // stays false and the choice falls to the web-app state.
                if (AlertUtils.isLexL11Device())
                    isRadioInitialized = AlertUtils.isRadioActive();
                boolean isWebAppInitialized = CdeApiFacade.getInstance().isWebAppInitialized();
                // Radio ready: unlock. Otherwise let the web app proceed,
                // or start the 10 s launch timer.

                if (isRadioInitialized) // Radio is ready and UI is ready
                {
                    NativeBridge.getInstance().unlock();
                } else if (isWebAppInitialized) {
                    JsCallbackBridge.getInstance().onAppInitProgress();
                } else {
                    startApp();
                }

            }
        }

    };

    /**
     * Starts a fresh Force3GUpTimer lasting 10000 ms that checks the network about every 2000 ms.
     * initApp runs on the first tick that finds a network, or at the end of the 10 s if none is
     * found, so a launch without a network ends with initApp registering networkUpReceiver.
     */
    public void startApp() {
        try {
            PocLogger.log(TAG, "------------- appStart() ---------------------");

            new Force3GUpTimer(10000, 2000).start();

        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }
        PocLogger.log(TAG, "-------exited appStart of MainActivity---------------");
    }

    /**
     * Registered by initApp while no network is valid. On the network-up action, it clears the
     * waiting flag, unregisters itself so it handles only one broadcast per registration, and
     * passes the init data to the JavaScript side through onAppInitSuccess.
     */
    public final BroadcastReceiver networkUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String actionRcvd = intent.getAction();

                if (actionRcvd != null) {
                    PocLogger.log(TAG, "---- action = " + actionRcvd);
                    if (actionRcvd.equals(AlertUtils.getNetworkUpAction())) {
                        PocLogger.log(TAG, "---- Processing action = "
                                + actionRcvd);
                        PlatformApiDelegator.getInstance().setWaitingForNetwork(false);
                        // Unregisters before any other work, so an exception later in this method
                        // does not leave the receiver registered.
                        BroadcastUtils.unregisterReceiver(getApplicationContext(), networkUpReceiver);
                        int density = PlatformApiDelegator.getInstance().getDensity();
                        boolean isActivated = SdkFacade.getInstance().isActivated();

                        boolean usewifienabled = SdkFacade.getInstance().isUseWifiEnabled();

                        PocLogger.log(TAG, " Density = " + density + " ; "
                                + "isActivated = " + isActivated
                                + " isUseWifiEnabled " + usewifienabled);

                        // Each put can throw JSONException; if one does, the object is never
                        // added, and onAppInitSuccess receives an empty array rather than null.
                        JSONArray array = null;

                        // Init data for the web app

                        try {
                            array = new JSONArray();
                            JSONObject object = new JSONObject();
                            object.put("density", density);
                            object.put("isActivated", isActivated);
                            object.put("usewifienabled", usewifienabled);
                            object.put("touchSupport",
                                    DeviceSpecificConfiguration.isTouchSupported());
                            object.put("isTablet", DeviceSpecificConfiguration.isTablet());
                            object.put("isAPPInFG",
                                    SdkFacade.isAppInForeground());
                            object.put("deviceSharingPhase2",
                                    FeatureFlags.isDeviceSharingPhase2());
                            object.put("isExplicitLoginSupported",
                                    FeatureFlags.isExplicitLoginSupported());
                            object.put("useCellularDataOnly", FeatureFlags.isUseCellularDataOnly());
                            object.put("isQuickDialSupported",
                                    FeatureFlags.isQuickDialSupported());
                            object.put("isWidgetDialSupported",
                                    FeatureFlags.isWidgetDialSupported());
                            object.put("isOnePTTLiteSupported", FeatureFlags.isOnePttLiteSupported());
                            object.put("ledDisplayLibrarySupported", AmbientDisplay.isAvailable());
                            // Uses the same preferences file as the manual-logout check; the saved
                            // EULA version defaults to "" and is sent only when the feature
                            // supports it.
                            SharedPreferences prefs = AlertUtils.getSharedPreference(appContext, appContext.getPackageName() + YPTTSharedPrefsName);
                            String savedEulaVersion = prefs.getString(AlertUtils.getEulaVersionKey(), "");
                            if(FeatureFlags.isEulaVersionSupported())
                                object.put("eulaVersion", savedEulaVersion);
                            object.put("deviceModel", DeviceSpecificConfiguration.getDeviceModel());
                            if (FeatureFlags.isActiveFsSupported())
                                object.put("activefs1", SdkFacade.getInstance().getActiveFs());
                            object.put("androidApiLevel", Build.VERSION.SDK_INT);
                            // From Q onward, the real overlay permission is reported; on older
                            // releases, canDrawOverlays is always sent as true.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) // Check if App can draw over other apps
                                object.put("canDrawOverlays", Settings.canDrawOverlays(PocApplication.appContext));
                            else
                                object.put("canDrawOverlays", true);
                            // ensureLoaded is called before each read of a flag such as
                            // isRadioNext, a pattern repeated throughout this class.
                            FeatureFlags.ensureLoaded();
                            if( FeatureFlags.isRadioNext())
                                object.put("isRadioNext", true);
                            else
                                object.put("isRadioNext", false);
                            // Each of the following device-family checks from AlertUtils is sent
                            // unchanged as a boolean option for the web app.
                            object.put("actConfPopupShow",
                                    AlertUtils.isNotVanGoghOrSq80x());
                            object.put("codeBasedActivationForNonUI",
                                    AlertUtils.isVanGoghSQ80xToronto());
                            object.put("autoAcceptMsgBox",
                                    AlertUtils.isTorontoSq80xVanGogh());
                            object.put("showOnlineCntsOnly",
                                    AlertUtils.isSq80xTorontoVanGogh());
                            object.put("isRadioOnlyClient",
                                    AlertUtils.isVanGoghFamily());
                            object.put("showTutorial",
                                    AlertUtils.isNotVanGoghSQ80xToronto());
                            object.put("includeABDGInRockerScroll",
                                    AlertUtils.isSq80xOrToronto());
                            object.put("hidePickerSupport",
                                    AlertUtils.isVanGoghOrSq80x());
                            object.put("isOrientationSupported",
                                    AlertUtils.isNotSq80xOrToronto());
                            object.put("forceExitApp",
                                    AlertUtils.isSq80xFamily());
                            object.put("forceExitOnLocaleChange",
                                    AlertUtils.isSq80xOrVanGogh());
                            object.put("isEulaUpdateSupported", DeviceSpecificConfiguration.isEulaUpdateSupported());

                            // The web app receives a one-element array that wraps the single
                            // options object.
                            array.put(object);

                            PocLogger.log(TAG, " JSON array data = " + array);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        PocLogger.trace(PocLogger.TRACE_MODULE, PocLogger.TRACE_LEVEL, PocLogger.TRACE_TYPE,
                                "CALLED onAppInitSuccessCB");
                        JsCallbackBridge.getInstance().onAppInitSuccess(array);
                    }
                }
            } catch (Exception e) {
                PocLogger.logException(TAG, e);
            }
        }
    };

    /**
     * Runs initApp once per launch: on the first tick that sees a valid network, or when the
     * countdown ends. timerStopped records that a tick already ran initApp, so onFinish does not
     * run it a second time.
     */
    public class Force3GUpTimer extends CountDownTimer {
        public boolean timerStopped = false;

        public Force3GUpTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            PocLogger.log(TAG, "----- Force3GUpTimer constructor called -----");
        }

        @Override
        public void onFinish() {
            PocLogger.log(TAG, "mForce3GUpTimer --------- onFinish ---------");
            // No tick found a network, so initApp runs anyway and takes its network-down path.
            if (!timerStopped) {
                PocLogger.log(TAG,
                        "mForce3GUpTimer --------- Call callAppinit() ---------");
                initApp();
            } else {
                // Clears the flag so that a finish arriving after a tick-triggered init leaves the
                // timer ready to run again.
                timerStopped = false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Ignores ticks that are still queued after the tick that already called cancel.
            if (timerStopped) {
                PocLogger.log(TAG,
                        "mForce3GUpTimer --------- Timer is Stopped --------");
                return;
            }

            if (PlatformApiDelegator.getInstance().hasValidNetwork()) {
                // The flag is set before cancel and initApp, so no later callback from this timer
                // can start a second init.
                timerStopped = true;
                cancel();
                PocLogger.log(TAG,
                        "mForce3GUpTimer --------- POC has valid network ---------");
                initApp();

            } else {
                PocLogger
                        .log(TAG,
                                "mForce3GUpTimer ------- POC does not have valid network ----------");
            }

        }
    }

    /**
     * Has two paths. With a valid network, it clears the waiting flag and starts the web-app init.
     * Without one, it waits for the network-up broadcast, resets the level and the restart state,
     * and either tells the JavaScript side that init did not happen or loads the fake UI.
     */
    public final void initApp() {
        if (!PlatformApiDelegator.getInstance().hasValidNetwork()) {
            if (networkUpReceiver != null) {
                // The filter holds only the network-up action, matching the check inside
                // networkUpReceiver.
                IntentFilter filter = new IntentFilter();
                filter.addAction(AlertUtils.getNetworkUpAction());
                PocLogger.log(TAG, " registering Intent ="
                        + AlertUtils.getNetworkUpAction());
                BroadcastUtils.registerReceiver(getApplicationContext(), networkUpReceiver,
                        filter);

            }
            // Stays set until networkUpReceiver or a later initApp with a valid network clears it.
            PlatformApiDelegator.getInstance().setWaitingForNetwork(true);
            PocLogger
                    .log(TAG,
                            "---------- Network is Down, so listen to Broadcast for Network Up --------");

            SdkFacade.getInstance().setLevel(SdkFacade.getDefaultLevel());
            // The restart state is set to the network-down value that AlertUtils supplies.
            AlertUtils.setRestartState(AlertUtils.getNetworkDownRestartState());
            PocLogger.log(TAG, "---------- App Launch: Network is Down --------");
            PocLogger.trace(PocLogger.TRACE_MODULE, PocLogger.TRACE_LEVEL, PocLogger.TRACE_TYPE,
                    "CALLED onAppNotInitializedCB");
            if (!SdkFacade.isFakeUiSupported()) {
                FeatureFlags.ensureLoaded();
                // RadioNext clients also mark the connection as down and show a no-connection
                // alert before the JavaScript callback runs.
                if( FeatureFlags.isRadioNext()) {
                    SdkFacade.getInstance().setConnectionFlag(false);
                    PlatformApiDelegator.getInstance().showAlert("", getString(R.string.str_no_connection), "", "", false);
                }
                JsCallbackBridge.getInstance().onAppNotInitialized();
            } else {
                PocLogger
                        .log(TAG, "-------Network down Loading fake UI--------");
                CdeApiFacade.getInstance().loadFakeUi();
            }
        } else {
            PocLogger
                    .log(TAG,
                            "-------callAppinit called in MainActivity---------------");
            // Clears any waiting state left by an earlier network-down attempt before calling
            // callAppInit.
            PlatformApiDelegator.getInstance().setWaitingForNetwork(false);
            CdeApiFacade.getInstance().callAppInit();
        }
    }

    /**
     * Any exception from the settings manager is logged and ignored, so onCreate continues its
     * start-up steps.
     */
    public void cancelRepeatingAlarm() {
        try {
            SettingsManager.getInstance().cancelRepeatingAlarm();
        } catch (Exception e) {
            PocLogger.logFailure(TAG, "Error!", e);
        }
    }

    /**
     * Caches the application context on first use and returns the same value after that.
     */
    public Context getAppContext() {
        if (appContext == null) {
            appContext = this.getApplicationContext();
        }
        return appContext;
    }

    /**
     * Builds a list of missing runtime permissions, where each permission is required only under
     * its feature flag and minimum API level, and returns true when the list is empty. For
     * example, on API 33 with SMS enabled and only SEND_SMS denied, the list is [SEND_SMS] and the
     * result is false. A permission may be added twice, which does not matter because only
     * emptiness counts; an exception makes the result true.
     */
    public boolean arePermissionsGranted() {
        try {
            List<String> notGrantedPerm = new ArrayList<>();

            // When the flag says to skip the check, the result is true and no permission is
            // examined.
            if (FeatureFlags.isPermissionCheckSkipped()) return true;

            if (!FeatureFlags.isSmsDisabled()) {
                if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPerm.add(Manifest.permission.SEND_SMS);
                }
            }

            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPerm.add(Manifest.permission.RECORD_AUDIO);
            }

            if (DeviceSpecificConfiguration.isCameraSupported(PocApplication.appContext)) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPerm.add(Manifest.permission.CAMERA);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPerm.add(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
            if (!FeatureFlags.isLocationDisabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From S onward, either precise or approximate location is enough; both are
                    // added only when both are denied.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        notGrantedPerm.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }
            }
            // The phone-state group is required only after its dialog has been shown, and
            // CALL_PHONE and ANSWER_PHONE_CALLS only from O and P respectively.
            if (SdkFacade.getInstance().isReadPhoneStateDialogShown()) {
                PocLogger.log(TAG,  "checkPermissionGranted isReadPhoneStateDialogShown is true");
                AlertUtils.getSharedPreference(getApplicationContext(), getApplicationContext().getPackageName() + YPTTSharedPrefsName);
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPerm.add(Manifest.permission.READ_PHONE_STATE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.CALL_PHONE);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.ANSWER_PHONE_CALLS);
                    }
                }
            }
            // Storage write access is needed only below Q, and only when CBLite, log export or
            // media saving is enabled.
            if (FeatureFlags.isCbLiteEnabled() || FeatureFlags.isLogExportEnabled() || FeatureFlags.isMediaSaveEnabled()) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
            // With contact sync on, read access is always needed, while write access and account
            // access are needed only from O.
            if (FeatureFlags.isContactSyncEnabled()) {
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPerm.add(Manifest.permission.READ_CONTACTS);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.WRITE_CONTACTS);
                    }
                    if (checkSelfPermission(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.GET_ACCOUNTS);
                    }
                }
            }
            // Bluetooth connect is needed from S only while the client is not activated and
            // SdkFacade does not say the permission is unneeded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !SdkFacade.getInstance().isBluetoothPermissionNotNeeded() && !SdkFacade.getInstance().isActivated()) {
                if (checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPerm.add(Manifest.permission.BLUETOOTH_CONNECT);
                }
            }

            // Repeats the location check; on O through R it also requires approximate location, so
            // those releases need both precise and approximate permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!FeatureFlags.isLocationDisabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            notGrantedPerm.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            notGrantedPerm.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                    } else {
                        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            notGrantedPerm.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                    }
                }
            }

            // Background location is needed from Q onward unless location is disabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!FeatureFlags.isLocationDisabled()) {
                    if (checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPerm.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    }
                }
            }

            // Converts the list to an array only to read its length, so the result is simply
            // whether any permission is missing.
            int notGrantedCount = notGrantedPerm.toArray(new String[notGrantedPerm.size()]).length;
            return notGrantedCount == 0;
        } catch (Exception e) {
            PocLogger.log(TAG, e.getMessage());
        }

        return true;
    }


    /**
     * Returns true where AlertUtils says battery optimisation does not apply; otherwise it asks
     * PowerManager, and returns false if that service is unavailable.
     */
    public boolean isBatteryOptimizationIgnored() {
        if (!AlertUtils.isBatteryOptimisationSupported())
            return true;

        boolean ignoreBatteryOptimization = false;
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            ignoreBatteryOptimization = powerManager
                    .isIgnoringBatteryOptimizations(getPackageName());
            PocLogger.log(TAG, "-------isIgnoringBatteryOptimizations ? --------"
                    + ignoreBatteryOptimization + getPackageName());
        }
        return ignoreBatteryOptimization;
    }

    /**
     * Shuts down the client in order: it makes sure the platform layer has a context, stops
     * listeners and timers, cleans up when needed, cancels notifications, stops CBLite, releases
     * resources, and calls shutdown. An activated client is then reported offline before the fake
     * notification is shown. onTaskRemoved calls this when the user is not logged in.
     */
    public final void stopAppService() {
        try {

            PocLogger.log(TAG, "----Enter onStopService() ----");
            // Make sure the platform layer has a context before stopping it
            if (PlatformApiDelegator.getInstance().getContext() == null) {
                PlatformApiDelegator.getInstance()
                        .attachContext(getApplicationContext());
            }
            PlatformApiDelegator.getInstance().stopListeners();
            PlatformApiDelegator.getInstance().stopTimers();
            // Cleanup runs only when SdkFacade says it is needed.
            if (SdkFacade.isCleanupNeeded())
                AlertUtils.cleanupOnStop();
            PlatformApiDelegator.getInstance().cancelNotifications();

            // Stop the CBLite instance if it is enabled

            FeatureFlags.ensureLoaded();
            if (FeatureFlags.isCbLiteEnabled()) {
                AlertUtils.stopCbLite();
            }

            PlatformApiDelegator.getInstance().releaseResources();

            AlertUtils.shutdown();

            PocLogger
                    .log(TAG,
                            "--------------- killAppService 4.3 so calling fake notification icon------------");

            // Only an activated client cancels its notifications and reports offline presence
            // here, with the final argument of updatePresence set to true.
            if (SdkFacade.getInstance().isActivated()) {

                LifecyclePlugin.Instance.getInstance().getServiceListener().cancelNotifications(getApplicationContext());

                LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(getApplicationContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);
            }

            CdeApiFacade.getInstance().showFakeNotification();

            PocLogger.log(TAG, "----Exit onStopService()  ----");

        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }
    }

    /**
     * Creates and registers the observer only on the first call. It uses the handler and URI
     * returned by AlertUtils and does not ask for changes to descendant URIs.
     */
    public void registerContactObserver() {
        if (contactObserver == null) {
            Pair<Handler, Uri> contactRegInfo = AlertUtils.registerContactsObserver();
            contactObserver = new ContactsObserver(contactRegInfo.first);
            getContentResolver().registerContentObserver(contactRegInfo.second,false, contactObserver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PocLogger
                .log(TAG, "-------- PTTApplicationService onBind() --------------");
        return binder;
    }

    @Override
    public void onCreate() {

        try {

            PocLogger
                    .log(TAG,
                            "--------- PTTApplicationService: onCreate() --------");
            super.onCreate();

            // From Q onward, background features are turned off when overlay drawing is allowed
            // and on when it is not; below Q the flag is left alone. onTaskRemoved repeats this
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Settings.canDrawOverlays(PocApplication.appContext)) { // overlay permission is allowed
                FeatureFlags.setBackgroundFeaturesEnabled(false);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(PocApplication.appContext)) { // overlay is not allowed
                FeatureFlags.setBackgroundFeaturesEnabled(true);
            }

            // The platform layer gets its context before the singletons below are created, since
            // they may use it.
            PlatformApiDelegator.getInstance().attachContext(PocApplication.appContext);

            // Registers this service with ServiceRegistry, the same registry onTaskRemoved uses to
            // look up the CDE and CBLite interfaces.
            ServiceRegistry.getInstance().register(PTTApplicationService.this);

            // These getInstance calls create each singleton now, at service start, rather than on
            // first use.
            SessionManager.getInstance();

            MessagingManager.getInstance();

            GroupService.getInstance();
            ContactsCallbackReceiver.getInstance();
            CallHistoryManager.getInstance();
            NativeBridge.getInstance();
            LocationTracker.getInstance();
            JsonMessageSender.getInstance();
            PoCAlertQueue.getInstance();

            AudioPlayerManager.getInstance();

            JsCallbackBridge.getInstance();

            PresenceManager.getInstance();

            APIAgent.getInstance().init();

            // Records this service class and resets SdkFacade's state, history, activity and
            // startup, video and launch flags every time the service is created.
            SdkFacade.setServiceClass(PTTApplicationService.this.getClass());
            SdkFacade.getInstance().initContext(PocApplication.appContext);
            SdkFacade.getInstance().resetState();
            SdkFacade.getInstance().clearHistoryList();
            SdkFacade.getInstance().stopActivity();
            SdkFacade.getInstance().setStartupFlag(false);
            SdkFacade.getInstance().setVideoFlag(false);
            SdkFacade.getInstance().setLaunchFlag(false);

            // The heartbeat service class and its receiver are set before startHeartbeatService
            // runs.
            SdkFacade.setHeartbeatServiceClass(AppHeartbeatService.class);
            SdkFacade.getInstance();
            SdkFacade.registerReceiver(new AppHBReceiver());
            AppInitManager.getInstance().startHeartbeatService();
            PlatformApiDelegator.getInstance().registerReceivers();
            AlertUtils.initSettings(PocApplication.appContext);
            PlatformApiDelegator.getInstance().startMonitoring();

            // Network callbacks are registered unless Wi-Fi use is enabled and a mobile network is
            // available, which is the same as (not Wi-Fi) or (no mobile network).
            if (!SdkFacade.getInstance().isUseWifiEnabled()
                    || (SdkFacade.getInstance().isUseWifiEnabled() && !PlatformApiDelegator
                    .getInstance().isMobileNetworkAvailable())) {
                // When the background-restriction check is enabled and the system restricts
                // background data, the keep-mobile-up registration is dropped before callbacks are
                // added.
                if (SdkFacade.isBackgroundRestrictionCheckEnabled() && PlatformApiDelegator.getInstance().getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                    PocLogger
                            .log(TAG,
                                    "----unRegisterForKeeingMobileHighPriorUp called as RESTRICT_BACKGROUND_STATUS_ENABLED----");
                    PlatformApiDelegator.getInstance().unregisterForKeepingMobileHighPriorityUp();
                }
                PlatformApiDelegator.getInstance().registerNetworkCallbacks();
            }

            if (FeatureFlags.isExtendedInitEnabled()) {
                AlertUtils.initAddressBook(PocApplication.appContext);
                AlertUtils.requestLocation();
            }

            AlertUtils.setService(PTTApplicationService.this);

            CallController.getInstance().setCallListener(
                    AlertUtils.getCallListener());

            // Fills appContext before the preference reads below use it.
            getAppContext();
            notificationManager = (NotificationManager) PocApplication.appContext.getSystemService(NOTIFICATION_SERVICE);

            // Radio clients start the app directly from here, while other clients cancel alerts
            // and launch StartupActivity; both paths need the client not already started (radio
            // path), permissions granted, battery optimisation ignored, and no manual logout.
            if (FeatureFlags.isRadioClient()) {
                if (SdkFacade.getInstance().isStarted() == false && arePermissionsGranted() && isBatteryOptimizationIgnored()) {
                    SharedPreferences prefs = AlertUtils.getSharedPreference(appContext, appContext.getPackageName() + YPTTSharedPrefsName);
                    boolean ismanualLogedout = prefs.getBoolean(AlertUtils.getManualLogoutKey(), false);
                    PocLogger.log(TAG, "---------ismanualLogedout---------" + ismanualLogedout);

                    if (!ismanualLogedout) {
                        boolean started = false;
                        // Implicit or non-standard login starts the app only with device-sharing
                        // phase 2 on; otherwise it starts only with phase 2 off. For example, an
                        // explicit login with phase 2 on does not start here.
                        if ( (SdkFacade.getInstance().isNonStandardLogin()) || (SdkFacade.getInstance().getLoginType() == DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT)) {
                            FeatureFlags.ensureLoaded();
                            if (FeatureFlags.isDeviceSharingPhase2()) {
                                startApp();
                                started = true;
                            }
                        }
                        if (!started) {
                            FeatureFlags.ensureLoaded();
                            if (!FeatureFlags.isDeviceSharingPhase2()) {
                                startApp();
                            }
                        }
                    }
                }
            } else {
                // Runs only when the broker app is absent; its notifications and the repeating
                // alert alarm are cleared first.
                if (!APIAgent.getInstance().isBrokerAppPresent()) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().cancelNotifications(PocApplication.appContext);
                    PocLogger.log(TAG, "---------canceling Alert RepeatingAlarm--------");
                    cancelRepeatingAlarm();

                    if (arePermissionsGranted() && isBatteryOptimizationIgnored()) {

                        SharedPreferences prefs = AlertUtils.getSharedPreference(appContext, appContext.getPackageName() + YPTTSharedPrefsName);
                        boolean ismanualLogedout = prefs.getBoolean(AlertUtils.getManualLogoutKey(), false);

                        PocLogger.log(TAG, "---------ismanualLogedout---------" + ismanualLogedout);

                        if (!ismanualLogedout) {
                            // On Q and below, the background launch is marked pending;
                            // onStartCommand only acts on that flag above Q.
                            if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                                SdkFacade.getInstance().setBackgroundLaunchPending(true);
                            FeatureFlags.ensureLoaded();
                            if( !FeatureFlags.isNoUiMode() ) {
                            // Above Q, in UI mode, the service stops itself and then opens
                            // StartupActivity as a new task, marked with isAppCrashed, instead of
                            // running in the background.
                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                                stopSelf();
                                PocLogger.log(TAG, "stopSelf");
                            }
                            Intent startupActivity = new Intent(
                                    PTTApplicationService.this,
                                    StartupActivity.class);
                            startupActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q && !FeatureFlags.isRadioClient()) {
                                startupActivity.putExtra("isAppCrashed", true);
                            }
                            startupActivity.setAction(Intent.ACTION_MAIN);
                            getApplicationContext().startActivity(startupActivity);
                            PocLogger.log(TAG,  "---------Called StartupActivity ---------");
                            }
                        }
                    }
                }
            }

            // Registers HeadsetControlEventReceiver through the AudioManager call for media-button
            // events.
            audioManager = (AudioManager) getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            ComponentName rec = new ComponentName(this.getPackageName(),
                    HeadsetControlEventReceiver.class.getName());
            audioManager.registerMediaButtonEventReceiver(rec);


            // With contact sync on, a sync observer from AlertUtils is added to
            // ContactListManager; the provider observer is registered separately by
            // registerContactObserver.
            if (FeatureFlags.isContactSyncEnabled()) {
                ContactListManager.getInstance().addContactListener( AlertUtils.createSyncObserver());}

            // The static flag lets this block run once per process even if the service is created
            // again.
            if (!SdkFacade.isApnConfigParsed()) {

                // Parse the APN framework xml once
                PocLogger.log(TAG, "Entry: Parse the apn framework xml");
                SdkFacade.setApnConfigParsed(true);
                SdkFacade.getInstance().setApnConfigLoaded(true);
                PocLogger.log(TAG, "Exit: Parse the apn framework xml");

                // INet use for an MCPTT user is switched on only when AlertUtils allows it, the
                // user is MCPTT, INet is available, and the network mode equals 1.
                if (AlertUtils.isUseInetApnForMcpttUser()) {
                    if (SdkFacade.isMcpttUser()) {
                        if (SdkFacade.isINetAvailable()) {
                            if (SdkFacade.getInstance().getNetworkMode() == 1) {
                                PocLogger.log(TAG, "onCreate useINetForMCPTTUser after setting macro :" + FeatureFlags.isUseINetForMcpttUser());
                                FeatureFlags.setUseINetForMcpttUser(true);
                                PocLogger.log(TAG, "onCreate useINetForMCPTTUser after setting macro :" + FeatureFlags.isUseINetForMcpttUser());
                            }
                        }
                    }
                }

                SdkFacade.getInstance().clearCapturePending();
            }

            // The UI-ready listener is registered last, so its startApp path runs only after the
            // set-up above has finished.
            IntentFilter uiReadyFilter = new IntentFilter();
            uiReadyFilter.addAction(AlertUtils.getAppUiReadyAction());
            BroadcastUtils.registerReceiver(
                    getApplicationContext(), appUiReadyListener,
                    uiReadyFilter);
            PocLogger.log(TAG, "PTTApplicationService onCreate mAppUIReadyListener END:");

            // Hands the pending messages to PendingMessageSender with the cached application
            // context.
            PendingMessageSender.send(appContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            PocLogger.log(TAG,
                    "--------------- PTTApplicationService onDestroy ------------");
            // The network-up receiver is unregistered unconditionally, whether or not initApp ever
            // registered it.
            if(networkUpReceiver != null) {
                BroadcastUtils.unregisterReceiver(getApplicationContext(), networkUpReceiver);
            }
            PocLogger
                    .log(TAG,
                            "--------------- PTTApplicationService onDestroy 4.3 so calling fake notification icon------------");

            CdeApiFacade.getInstance().showFakeNotification();

            PlatformApiDelegator.getInstance().unregisterListeners();
            PlatformApiDelegator.getInstance().unregisterCallbacks();
            FeatureFlags.ensureLoaded();
            // UI storage is cleared only when that cleanup is enabled and the rendering core is
            // not running.
            if(FeatureFlags.isUiStorageCleanupEnabled())
            {
                FeatureFlags.ensureLoaded();
                if( !FeatureFlags.isRenderingCoreRunning()) {
                    PlatformApiDelegator.getInstance().clearUiStorage();
                }
            }

            CallController.getInstance().release();

            // Clears the update and refresh pending flags so they do not carry over to the next
            // start.
            APIAgent.getInstance().setUpdatePending(false);
            APIAgent.getInstance().setRefreshPending(false);

            FeatureFlags.isCbLiteEnabled();

            // With contact sync on, contacts are stopped and the observer created by
            // registerContactObserver is unregistered.
            if (FeatureFlags.isContactSyncEnabled()) {
                ContactListManager.getInstance()
                        .stopContacts();
                AlertUtils.unregisterContentObserver(appContext,
                        contactObserver);
            }

        } catch (Exception e) {
            PocLogger.logFailure(TAG, "Error in Service onDestroy()", e);
        }

        FeatureFlags.ensureLoaded();
        if( FeatureFlags.isEndpointEnabled()) {
            AlertUtils.releaseEndpoint();
        }

        PocLogger
                .log(TAG,
                        "---------------Normal exit PTTApplicationService onDestroy ------------");

        PocLogger
                .log(TAG,
                        "---------------Exiting PTTApplicationService onDestroy ------------");
        // Ends the whole process, not just the service, so every static state in it is lost and
        // the next start begins from scratch.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        PocLogger.log(TAG, "--------- PTTApplicationService: onLowMemory() --------");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PocLogger.log(TAG, "--------------- onStartCommandReceived start id " + startId + ": " + intent);
        PocLogger.log(TAG, "------ Before startForeground ------");
        PocLogger.log(TAG, "------ Before startForeground isStartForegroundCalled ------" + isStartForegroundCalled);
        FeatureFlags.ensureLoaded();
        if (!FeatureFlags.isRadioNext()) // Not a RadioNext client: start the foreground service once
        {
            if (!isStartForegroundCalled) {
                // The plain notification from startForegroundSupport goes up first, and
                // showForegroundNotification then replaces it under the same id 34 when the client
                // is activated.
                startForegroundSupport(AlertUtils.getPttServiceIntent(getApplicationContext()));
                isStartForegroundCalled = true;
                showForegroundNotification();
            }
        }

        PocLogger.log(TAG, "------ After startForeground ------");

        PocLogger
                .log(TAG,
                        "---------Started by user or Restarted by System after crash ,Decide on the prior logs--------");

        // The whole block applies only above Q and only to clients that are not radio clients.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !FeatureFlags.isRadioClient()) {

            SdkFacade.getInstance().setServiceStarted(true);

            // A pending background launch, set by onCreate's StartupActivity path, moves the app
            // to the background if it is not already there, hides the activity, and stops it
            // turning on the screen or showing over the lock screen before the flag is cleared.
            if (SdkFacade.getInstance().isBackgroundLaunchPending()) {

                if (!SdkFacade.getInstance().isInBackground()) {
                    PocLogger.log(TAG,
                            "onStartCommand app will be moved to BG");
                    LifecyclePlugin.Instance.getInstance().updateVisibility(true);
                }

                APIAgent.getInstance().hideActivity();

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    APIAgent.getInstance().getActivity().setTurnScreenOn(false);
                    APIAgent.getInstance().getActivity().setShowWhenLocked(false);
                }

                SdkFacade.getInstance().setBackgroundLaunchPending(false);
            }

            // A pending secondary launch gets the same hide treatment, and its flag is cleared
            // once it has been handled.
            if (SdkFacade.getInstance().isSecondaryLaunchPending()) {

                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q && !FeatureFlags.isRadioClient()) {
                    APIAgent.getInstance().hideActivity();

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        APIAgent.getInstance().getActivity().setTurnScreenOn(false);
                        APIAgent.getInstance().getActivity().setShowWhenLocked(false);
                    }

                    SdkFacade.getInstance().setSecondaryLaunchPending(false);
                }
            }

            // Sends the UI-ready action that appUiReadyListener handles, then clears the CBLite
            // flag so the next start command does not send it again.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q && SdkFacade.getInstance().isCbLiteEnabled() && !FeatureFlags.isRadioClient()) {
                BroadcastUtils.sendBroadcast(PocApplication.appContext, new Intent(AlertUtils.getAppUiReadyAction()));

                SdkFacade.getInstance().setCbLiteFlag(false);
            }
        }

        // A sticky return that the system may use to recreate the service after it is killed, but
        // that does not guarantee another call to onStartCommand.
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * From API 26 a service started with startForegroundService must enter the foreground at
     * once; until showForegroundNotification posts the account's notification, a plain one on the
     * service channel keeps it there.
     */
    public void startForegroundSupport(Intent serviceIntent) {
        // Below O, no channel or foreground start is needed here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        PocLogger.log(TAG, "startForegroundSupport: " + serviceIntent);
        // Uses the service listener's channel when one exists and otherwise falls back to a
        // channel named after the package.
        String channelId = LifecyclePlugin.Instance.getInstance().getServiceListener() != null
                ? LifecyclePlugin.Instance.getInstance().getServiceListener().getChannelId() : getPackageName();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creates the channel only if it is missing, with low importance and the app name as its
        // label.
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notice = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.presence_sb_pending)
                .setContentTitle(getString(R.string.app_name))
                .build();
        // Id 34 is shared with showForegroundNotification, so the notification posted later
        // replaces this one.
        startForeground(34, notice);
    }

    public void showForegroundNotification()
    {
        // prepareNotification runs for every caller, but the notification below is built only for
        // activated clients.
        AlertUtils.prepareNotification(getApplicationContext());
        if (SdkFacade.getInstance().isActivated()) {
            try {
                // Returns early if getAppContext has not yet filled appContext, since the
                // notification strings are read from it.
                if (appContext == null)
                    return;
                // Clears both ids 34 and 38 before posting the new notification under id 34.
                notificationManager.cancel(34);
                notificationManager.cancel(38);

                int iconId;

                // Vector model devices get the vector drawable; getIdentifier returns 0 when the
                // name is not found.
                if (DeviceSpecificConfiguration.getDeviceModel().contains(AlertUtils.getPrimaryVectorModel()) ||
                        DeviceSpecificConfiguration.getDeviceModel().contains(AlertUtils.getSecondaryVectorModel()))
                {
                    iconId = PocApplication.appContext.getResources()
                            .getIdentifier("self_presence_offline_vector",
                                    "drawable",
                                    PocApplication.appContext.getPackageName());
                } else {
                    iconId = PocApplication.appContext.getResources()
                            .getIdentifier("self_presence_offline",
                                    "drawable",
                                    PocApplication.appContext.getPackageName());
                }

                String txttwo = "";
                String txtone = "";
                // The text asks the user to open the app when permissions or the battery setting
                // are missing, except on the primary vector model; otherwise it shows the offline
                // presence text.
                if ((!isBatteryOptimizationIgnored() || !arePermissionsGranted())
                        && !DeviceSpecificConfiguration.getDeviceModel().contains(AlertUtils.getPrimaryVectorModel())) {
                    txttwo = appContext
                            .getString(R.string.str_att_need_touch_shw_app);
                    txtone = appContext
                            .getString(R.string.str_att_need_touch_shw_app);
                } else {
                    txttwo = appContext
                            .getString(R.string.str_presence_offline);
                    txtone = appContext
                            .getString(R.string.str_presence_offline);
                }

                Intent intent = new Intent(getAppContext(),
                        StartupActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent contentIntent = null;
                // From S, a PendingIntent must state whether it is mutable, so FLAG_MUTABLE is
                // added there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    contentIntent = PendingIntent.getActivity(getAppContext(), 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else{
                    contentIntent = PendingIntent.getActivity(getAppContext(), 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Notification notice = null;
                long when = System.currentTimeMillis();

                CharSequence cs = appContext.getString(R.string.str_presence_dlg_title);

                NotificationCompat.Builder builder;

                // From O, the builder needs a channel id, which it takes from the service
                // listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    builder = new NotificationCompat.Builder(appContext, LifecyclePlugin.Instance.getInstance().getServiceListener().getChannelId());
                else
                    builder = new NotificationCompat.Builder(appContext);


                builder.setGroup("presNotifyGrp");
                builder.setTicker(txtone);
                builder.setContentText(txttwo);
                builder.setContentTitle(cs);
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setWhen(when);
                builder.setContentIntent(contentIntent);
                builder.setOngoing(true);

                FeatureFlags.ensureLoaded();
                // The default path sets the looked-up icon; the custom path lets AlertUtils build
                // the notification through the stub instance, using the notification type for the
                // icon.
                if (!FeatureFlags.isCustomNotificationIcon()) {
                    builder.setSmallIcon(iconId);
                    notice = builder.build();
                } else {
                    try {
                        Object instance = PlatformApiDelegator.getInstance()
                                .getStubUtilInstance();
                        if (instance != null) {
                            PocLogger
                                    .log(TAG,
                                            "------Got StubUtilClass instance calling setSmallIcon for notification type : "
                                                    + AlertUtils.getNotificationType());
                            notice = AlertUtils.buildNotification(
                                    instance, builder, (AlertUtils.getNotificationType()));

                        } else {
                            PocLogger
                                    .log(TAG,
                                            "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Run as a foreground service with this notification
                PocLogger.log(TAG,  "startForeground RadioNext Client");
                // Calling startForeground again with id 34 replaces the notification from
                // startForegroundSupport.
                startForeground(34, notice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // This is called on Swipe of Application

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        PocLogger.log(TAG, "--------------- onTaskRemoved ------------");
        // Uses the same overlay rule as onCreate to set the background-feature flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Settings.canDrawOverlays(PocApplication.appContext)) {
            FeatureFlags.setBackgroundFeaturesEnabled(false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(PocApplication.appContext)) {
            FeatureFlags.setBackgroundFeaturesEnabled(true);
        }

        // Empties the subscription list held by SdkFacade.
        SdkFacade.setSubscriptionArray(new JSONArray());

        // Any id other than "0" makes the code mark a call as ending and send a discrete-listening
        // update with state false; if building the JSON fails, the ending flag is reset.
        String id = SettingsDelegator.getInstance().getDiscreteMdn();

        if (!id.equals("0")) {
            SdkFacade.setEndingCall(true);
            JSONObject object = new JSONObject();
            try {
                object.put("uri", id);
                object.put("state", false);
                CallEndManager.getInstance().setDiscreteListening(object);
            } catch (JSONException e) {
                SdkFacade.setEndingCall(false);
                PocLogger.log(TAG, "Exception in onTaskRemoved");
                e.printStackTrace();
            }
        }

        FeatureFlags.ensureLoaded();
        // CBLite is terminated only when it is both enabled and running, through the interface in
        // ServiceRegistry.
        if (FeatureFlags.isCbLiteEnabled()) {
            if (SdkFacade.getInstance().isCbLiteRunning()) {
                // Terminate the CBLite instance
                CbLiteBridge cbLite = (CbLiteBridge) ServiceRegistry
                        .getInstance()
                        .getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);

                cbLite.terminate();
            }
        }

        // Reset the CDE state machine
        ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE))
                .sendEvent(AppEventType.ENUM_EVENT_APP_UI_RESET);

        // The SSO branch needs all of: endpoint enabled, SSO enabled, an activated client, and
        // both the saved user and the saved credential empty.
        FeatureFlags.ensureLoaded();
        if (FeatureFlags.isEndpointEnabled() && SdkFacade.getInstance().isSsoEnabled()
                && SdkFacade.getInstance().isActivated() && SdkFacade.getSavedUser().equals("")
                && SdkFacade.getSavedCredential().equals("")) {
            CdeInterface cdeInterface = (CdeInterface) ServiceRegistry
                    .getInstance().getInterface(
                            InterfaceType.ENUM_CDE_INTERFACE);
            PocLogger.log(TAG, "Current Eula status " + SdkFacade.getInstance().isEulaAccepted());

            // If the EULA is not accepted and the CDE state equals the protocol limit, the restart
            // state is set to AlertUtils' maximum value.
            if (!SdkFacade.getInstance().isEulaAccepted()
                    && cdeInterface.getState() == AlertUtils.getProtocolLimit())
            {
                PocLogger.log(TAG, "Eula is not accepted");
                AlertUtils.setRestartState(AlertUtils.getMaxValue());
            }

            FeatureFlags.ensureLoaded();
            // In UI mode, the foreground request is cleared and StartupActivity is opened with an
            // extra that tells it to move the app to the background.
            if (!FeatureFlags.isNoUiMode()) {
                APIAgent.getInstance().setForegroundRequested(false);

                Intent startupActivity = new Intent(
                        PTTApplicationService.this,
                        StartupActivity.class);
                startupActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startupActivity.setAction(Intent.ACTION_MAIN);
                startupActivity.putExtra("moveApptoBackgroundOnSwipe", true);
                getApplicationContext().startActivity(startupActivity);

                PocLogger.log(TAG, "onTaskRemoved startActivity  StartupActivity.class");
            }

            // Profile-image support creates a table; otherwise this step only logs.
            if (FeatureFlags.isProfileImageUpdateSupported()) {
                AlertUtils.createTable();
            } else {
                PocLogger.log(TAG, "onTaskRemoved Do nothing");
            }

            // Mark the activity as restarted so that the login can be triggered again

            FeatureFlags.ensureLoaded();
            // A CDE state other than the minimum value, or a login in progress, marks the activity
            // as restarted for SSO clients, so that the login can run again.
            if (FeatureFlags.isEndpointEnabled()) {
                PocLogger.log(TAG, "-------onTaskRemove OIDCisActivityRestarted: "
                        + SdkFacade.isActivityRestarted());

                CdeInterface cdeInterface1 = (CdeInterface) ServiceRegistry
                        .getInstance()
                        .getInterface(
                                InterfaceType.ENUM_CDE_INTERFACE);

                if (((cdeInterface1 != null) && (cdeInterface1.getState()
                        != AlertUtils.getMinValue())) || APIAgent.getInstance().isLoginInProgress()) {
                    if (SdkFacade.getInstance().isSsoEnabled()) {
                        SdkFacade.setActivityRestarted(true);
                        PocLogger.log(TAG, "-------onTaskRemove isActivityRestarted: : -"
                                + SdkFacade.isActivityRestarted());
                    }
                }
            }

            // Without the overlay permission the call service keeps an ongoing call in front
            if (FeatureFlags.backgroundFeaturesEnabled && PocMisc.getInstance().isActiveCall()) {
                // Restarts PttCallService with call id 0 and the current call data to keep an
                // active call going.
                Intent callService = new Intent(PocApplication.appContext, PttCallService.class);
                callService.putExtra(AlertUtils.getCallIdExtraKey(), 0);
                callService.putExtra("callData", AlertUtils.getCallData());
                PocApplication.appContext.startService(callService);
            }
        } else {

            // A logged-in user is reported offline and the app is restarted after 3000 ms; anyone
            // else has their activities closed and the service stopped.
            if (SdkFacade.getInstance().getLoginState() == SdkFacade.getInstance().getLoggedInState()) {
                PocLogger
                        .log(TAG,
                                "--------------- onTaskRemoved !STATE__LOGGED_IN going to restart the app ------------");
                LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(getApplicationContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);

                APIAgent.getInstance().restartApp(false, 3000);

            } else {
                PocLogger
                        .log(TAG,
                                "--------------- onTaskRemoved !STATE_NOT_LOGGED_IN going to kill the app ------------");
                APIAgent.getInstance().closeActivities();
                // stopAppService runs its full shutdown before stopSelf, so onDestroy and its
                // process kill come last.
                stopAppService();
                this.stopSelf();
            }
        }
    }
}
