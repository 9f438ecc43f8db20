/*
 * Handles an outside request to place a call. An intent whose action is the PTT data action and
 * whose "secureintent" PendingIntent was created by a trusted package is rebroadcast inside the
 * app, may launch StartupActivity, and then finishes. Otherwise, when logged in and no call
 * activity is active (or the active one reports running), it takes a number from the intent's data
 * URI, strips its formatting and validates it. For the profile MIME type with address-book calls
 * enabled, the number comes from the contact's data2 column instead. It builds a one-element JSON
 * array and passes it to NativeBridge.placeCall. Failures play an audio prompt and finish, and a
 * logged-out user gets a dialog instead.
 */
package com.evdaro.sdcplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import obfuscated.NativeBridge;
import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.AlertUtils;
import obfuscated.PocLogger;
import obfuscated.SdkFacade;
import obfuscated.FeatureFlags;
import obfuscated.AppComponents;
import obfuscated.CdeInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchCallActivityFromExternal extends Activity {
    /**
     * Set from getIntent only on the call path; stays null on the other paths.
     */
    public Intent launchIntent = null;
    public String savedData = null;
    /**
     * Starts as an empty string and is replaced by ContentResolver.getType, which can yield null;
     * the later branch and validation checks both test for null first.
     */
    public String mimeType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeatureFlags.isSecureScreenEnabled()) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(View.inflate(PocApplication.appContext, R.layout.main, null));
        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- onCreate -----");

        Intent i = getIntent();
        String prevPackageName = null;
        if (i.getAction() != null) {
            // The creator package of this PendingIntent is the sender identity checked below;
            // without the extra, null is passed to isTrustedPackage.
            PendingIntent pendingIntent = (PendingIntent) i.getParcelableExtra("secureintent");
            if (pendingIntent != null) {
                prevPackageName = pendingIntent.getCreatorPackage();
            }
            if (i.getAction().equals(AlertUtils.getPttDataAction())
                    && SdkFacade.getInstance().isTrustedPackage(prevPackageName)) {
                String PTTData = i.getStringExtra("PTTData");
                PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal","----- onCreate PTTData-----" + PTTData);
                // A null or empty payload skips the rebroadcast and login launch, but the
                // auto-start check and finish below still run.
                if (PTTData != null && !PTTData.equals("")) {
                    Intent updateIntent = new Intent();
                    updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    updateIntent.setAction(AlertUtils.getPttDataAction());
                    updateIntent.setPackage(getPackageName());
                    updateIntent.putExtra("PTTData", i.getStringExtra("PTTData"));
                    // The original PendingIntent is passed along unchanged together with the data.
                    updateIntent.putExtra("secureintent",
                            pendingIntent);
                    sendBroadcast(updateIntent);

                    if (!SdkFacade.getInstance().isLoggedIn() && !SdkFacade.getInstance().isLoginInProgress()
                            && PTTData.contains("ET=144")) {
                        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "Logging called");
                        Intent startIntent = new Intent(PocApplication.appContext, StartupActivity.class);
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startIntent.setAction(Intent.ACTION_MAIN);
                        PocApplication.appContext.startActivity(startIntent);
                    }
                }
                // This check does not depend on the payload, so StartupActivity can be started
                // again right after the login launch above.
                if (!FeatureFlags.isBackgroundMode() && FeatureFlags.isAutoStartEnabled() && !SdkFacade.getInstance().isLoginInProgress()) {
                    Intent startIntent = new Intent(this, StartupActivity.class);

                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startIntent.setAction(Intent.ACTION_MAIN);
                    PocApplication.appContext.startActivity(startIntent);
                }
                // Finishing and returning here keeps a trusted PTT-data intent from reaching the
                // call path.
                finish();
                return;
            }
        }
        // Any exception thrown on the call path, such as a null cursor or a null call URI, ends in
        // the catch below with a call-failure prompt and finish.
        try {
            if (!AlertUtils.isTabletDevice(getApplicationContext())) {
                PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----orientation set to portrait-----");
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (!SdkFacade.getInstance().isLoggedIn()) {
                PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- Application is not logged-in. Exterenal Call.");
                showDirectDialPrompt();
            } else {
                AlertUtils.initAudio(this);
                PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- Trying to Lauch Call Activity from External App ----- & "
                        + "IS_CALL_ACTIVITY_LAUNCHED = " + SdkFacade.isCallActivityLaunched());
                // Equivalent to "not launched, or running": a launched call activity that is not
                // running falls to the already-in-call prompt.
                if (!SdkFacade.isCallActivityLaunched() || (SdkFacade.isCallActivityLaunched() && SdkFacade.isRunning())) {
                    launchIntent = this.getIntent();
                    if (launchIntent == null) {
                        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- mIntent is null----- = ");
                        return;
                    }
                    Uri uri = launchIntent.getData();
                    if (uri == null) {
                        // Intent Which does not have any data uri
                        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- Error While Fetching Intend Data -----");
                        AlertUtils.initAudio(this);
                        AlertUtils.setSpeakerMode(R.string.str_call_failure);
                        finish();
                        return;
                    }
                    String uid = uri.toString();
                    ContentResolver cr = getContentResolver();
                    mimeType = cr.getType(uri);
                    PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- mime type of URI ----- = " + mimeType);
                    if (FeatureFlags.isNativeAddressBookCallEnabled() &&
                            (mimeType != null &&
                            mimeType.equals(AlertUtils.getProfileMimeType()))) {
                        Cursor cursor = cr.query(uri, null, null, null, null);
                        String s = null;
                        // Only the first row is read; with no row, uid keeps the full URI string
                        // and is cleaned below.
                        if (cursor.moveToNext()) {
                            int column = cursor.getColumnIndexOrThrow("data2");
                            s = cursor.getString(column);
                            // A null data2 value returns without calling finish or playing a
                            // prompt.
                            if (s == null) {
                                PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "-----Received number is null");
                                return;
                            } else {
                                s = AlertUtils.normalizeNumber(s);
                                uid = s;
                            }
                        }
                        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "-----Received number from Native address book ----- = " + uid);
                    }

                    // Example: "tel:+1 (555) 010-0199" loses "tel:", turns the parentheses into
                    // spaces, loses the spaces, the dash and the plus, and becomes "15550100199".
                    String number = uid.replace("tel:", "").replace('(', ' ').replace(')', ' ').replace(" ", "").replace("%20", "").replace("-", "").replace("+", "").replace("%2B", "");

                    PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- number ----- = " + number);

                    // Validation runs only for a non-null, non-profile MIME type; a null type
                    // skips all three checks, and any failed check plays the invalid-number prompt
                    // and finishes.
                    if ((mimeType != null && !mimeType.equals(AlertUtils.getProfileMimeType()))) {
                        if (number == null || number.length() == 0) {
                            AlertUtils.setSpeakerMode(R.string.str_invalid_number);
                            finish();
                            return;
                        } else if (!AlertUtils.isValidPhoneNumber(number)) {
                            AlertUtils.setSpeakerMode(R.string.str_invalid_number);
                            finish();
                            return;
                        } else if (!AlertUtils.isValidNumber(number)) {
                            AlertUtils.setSpeakerMode(R.string.str_invalid_number);
                            finish();
                            return;
                        }
                    }

					// Runs before either placeCall branch.
					AppComponents.getInstance().prepareForCall();

                    // Same test as the lookup above, so this branch sends the number read from
                    // data2 with isAddrBook true.
                    if (mimeType != null && mimeType.equals(AlertUtils.getProfileMimeType()) && FeatureFlags.isNativeAddressBookCallEnabled()) {
                        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "-----calling callFromNativeAddressBook with number ----- = " + number);
                        JSONArray jsonCallReq = null;
                        try {
                            jsonCallReq = new JSONArray();
                            JSONObject jsonCallObj = new JSONObject();
                            jsonCallObj.put("telURI", number);
                            jsonCallObj.put("isAddrBook", true);
                            jsonCallObj.put("accessoryType", AlertUtils.getAccessoryType());
                            jsonCallReq.put(jsonCallObj);
                            PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", " JSON array data = " + jsonCallReq);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The array exists before any put, so a JSONException leaves it non-null
                        // but empty, and "[]" is sent.
                        NativeBridge.getInstance().placeCall(""+jsonCallReq.toString());

                    } else {
                        CdeInterface cdeInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                        // substring(5) below drops the first five characters of this URI; a
                        // shorter URI throws and ends in the call-failure prompt.
                        uid = cdeInterface.toCallUri(number);
                        JSONArray jsonCallReq = null;
                        try {
                            jsonCallReq = new JSONArray();
                            JSONObject jsonCallObj = new JSONObject();
                            jsonCallObj.put("telURI", uid.substring(5));
                            jsonCallObj.put("isAddrBook", false);
                            jsonCallObj.put("accessoryType", AlertUtils.getAccessoryType());
                            jsonCallReq.put(jsonCallObj);
                            PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", " JSON array data = " + jsonCallReq);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        NativeBridge.getInstance().placeCall(""+jsonCallReq.toString());
                    }
                    finish();
                } else {
                    PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- Already In Call -----");
                    // A call activity is launched and not running, so the request is refused with
                    // a prompt.
                    AlertUtils.setSpeakerMode(R.string.str_already_in_call);
                    finish();
                }
            }
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- mIntent.getData() is null -----");
            AlertUtils.initAudio(this);
            AlertUtils.setSpeakerMode(R.string.str_call_failure);
            e.printStackTrace();
            finish();
            return;
        }

    }

    /**
     * Not cancelable, so only the OK button dismisses the dialog, and it also finishes the
     * activity.
     */
    public final void showDirectDialPrompt() {
        String title = this.getString(R.string.str_information);
        String message = this.getString(R.string.str_usr_client_direct_dial);
        String ok = this.getString(R.string.str_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(LaunchCallActivityFromExternal.this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PocLogger.log("com.fenmezo.ui.LaunchCallActivityFromExternal", "----- onDestroy -----");
    }
}
