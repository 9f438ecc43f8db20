/*
 * Hosts a login web page in a shared WebView, watches each navigation for the stored redirect URI,
 * and hands the authorization code from that redirect to the native side. onCreate reads the
 * request URI, redirect URI and message id from the launching intent and stores them through
 * SdkFacade. loadPage then installs OidcWebViewClient and loads the page. Each navigation passes
 * through shouldOverrideUrlLoading, which records currentUrl and toggles the remember-user row. It
 * then calls handleRedirectUri, which matches with matchesRedirectUri, runs finishAuthorization
 * and closes the view. Back either falls back to implicit login or, on an auth page, clears the
 * stored auth values and starts a device login. onDestroy detaches the WebView and clears session
 * cookies.
 */
package com.evdaro.sdcplus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kn.jni.KN_DEV_LOGIN_TYPE;
import com.fenmezo.jni.JNIBridge;

import java.util.Set;

import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.AlertUtils;
import obfuscated.PocLogger;
import obfuscated.SdkFacade;
import obfuscated.JsCallbackBridge;
import obfuscated.CdeApiFacade;
import obfuscated.FeatureFlags;
import obfuscated.ClientType;
import obfuscated.AppComponents;
import obfuscated.CdeInterface;
import obfuscated.PlatformApiDelegator;
import obfuscated.SettingsDelegator;

public class OIDCViewController extends Activity {

    /**
     * Starts empty so matchesRedirectUri returns false until onCreate copies the intent's
     * "redirectUri" extra here.
     */
    public String redirectUri = "";
    /**
     * First request URL from the intent; reloadPage always restarts from this, never from
     * currentUrl.
     */
    public String originalUrl;
    /**
     * Latest URL seen by shouldOverrideUrlLoading; both back handlers test it for the
     * authenticate, auth and reset-credentials paths.
     */
    public String currentUrl;
    /**
     * Read from the "AUTH_MSG_ID" extra, -1 when absent, and sent along with the authorization
     * code in finishAuthorization.
     */
    public long authMsgId = 0;
    public TextView errorText;
    public TextView rememberText;
    public LinearLayout rememberUserLayout;
    public boolean handled = false;
    public ProgressBar progressBar;
    /**
     * Its checked state chooses between the remember-user path and the direct native hand-off in
     * finishAuthorization.
     */
    public CheckBox saveCheckBox;
    /**
     * Shared instance taken from AppComponents rather than created here; onDestroy detaches it and
     * drops this reference.
     */
    public WebView webView;
    public Context context;
    /**
     * Counts taps on refreshLayout; onResume resets it to 0, so all ten taps must happen while
     * this screen stays in front.
     */
    public int engMenuCounter = 0;
    public Button actionButton = null;
    public FrameLayout webViewLayout = null;
    public LinearLayout refreshLayout = null;
    public ImageButton backButton;

    /**
     * Hides the soft keyboard with flags 0, using the window token of whichever view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Takes a View so it can serve as a click handler for the on-screen back button; it goes
     * straight to exitOnBack without the reset-credentials check that onBackPressed makes.
     */
    public void backPressed(View view) {
     PocLogger.log("OIDCViewController", "Soft Back Key Pressed");
     exitOnBack();
    }

    /*
     * Handles both soft and hard back press.
     */
    public final void exitOnBack() {
         // Option to fall back to implicit
     if (FeatureFlags.getInstance().isImplicitFallbackEnabled() && SettingsDelegator.getInstance().isExplicitLink() == false
         && SettingsDelegator.getInstance().getCurrentActiveUser() == 2) {
         // Fallback needs the flag on, a non-explicit link and an active user value equal to 2.
         // The stored request URI is cleared before the bridge switches to implicit login, and the
         // view closes without the cleanup below.
         PocLogger.log("OIDCViewController","----- onBackPressed() -----. Fallback to implicit");
         SdkFacade.setAuthRequestUri("");
         JsCallbackBridge.getInstance().fallBackToImplicitLogin();
         this.finish();
         return ;
     }
     // Pressing back button only exits while the login page is shown.
     PocLogger.log("OIDCViewController","----- onBackPressed() -----");
     // Runs before the three lookups that follow, whose results only go to the log.
     PlatformApiDelegator.getInstance().prepare();
     PocLogger.log("OIDCViewController","----APIAgent.getInstance().getClientType() -----"+PlatformApiDelegator.getInstance().getState());
     PocLogger.log("OIDCViewController","---- getDeviceState() -----"+((CdeInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getDeviceState());
     PocLogger.log("OIDCViewController","----GlobalSettingsAgent.getSingletonObject().getCarrier() -----"+SdkFacade.getInstance().getCarrier());

     // If neither branch applies, for example on a page other than the authenticate or auth
     // endpoint, the method returns without finishing and the user stays in the WebView.
     if (SettingsDelegator.getInstance().isExplicitLink() && currentUrl != null
         && (currentUrl.contains("login-actions/authenticate?") || currentUrl.contains("openid-connect/auth?"))) {
         PocLogger.log("OIDCViewController","Exiting WebView");
         // Every stored auth value is cleared so a later launch does not pick up this login's
         // request URI, redirect URI or message id.
         CdeApiFacade.getInstance().releaseResources();
         SettingsDelegator.getInstance().setExplicitLoginCalled(false);
         SdkFacade.setAuthRequestUri("");
         SdkFacade.setAuthRedirectUri("");
         SdkFacade.setAuthMsgId(0);

         PocLogger.log("OIDCViewController","--- KN_DEV_LOGIN_IMPLICIT ---");

         // The device login runs on its own named thread so the UI thread can finish the activity
         // right away instead of waiting on the call.
         new Thread(new Runnable() {
             @Override
             public void run() {
                 Thread.currentThread().setName("KN_DEV_LOGIN_IMPLICIT");

                 ((CdeInterface) ServiceRegistry.getInstance()
                     .getInterface(InterfaceType.ENUM_CDE_INTERFACE)).startDeviceLogin(
                     KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_IMPLICIT, false);
             }
         }).start();

         PocLogger.log("OIDCViewController","---  KN_DEV_LOGIN_IMPLICIT thread Started---");
             this.finish();
     }
    }

    /**
     * Acts only when the redirect carries both a "state" and a "code" query parameter; otherwise
     * it only logs. The state value is logged and not compared. For "...?state=s1&code=c9",
     * authCode is "c9". A checked box stores the code and message id and notifies the bridge. An
     * unchecked box clears the stored redirect URI and message id and sends the code to the native
     * side.
     */
    public final void finishAuthorization(String redirectedUri) {
        Uri uri = Uri.parse(redirectedUri);
        Set<String> queryParams = uri.getQueryParameterNames();
        if (queryParams.contains("state")) {
            String state = uri.getQueryParameter("state");
            PocLogger.log("OIDCViewController", "State: " + state);
            if (queryParams.contains("code")) {
                String authCode = uri.getQueryParameter("code");
                // Reset the stored request URI
                SdkFacade.setAuthRequestUri("");
                // Remember user flow
                if (saveCheckBox.isChecked()) {
                    SdkFacade.setAuthCode(authCode);
                    SdkFacade.setAuthMsgId(authMsgId);
                    JsCallbackBridge.getInstance().onRememberUser();
                } else {
                    // Implicit API
                    // Reset the stored redirect URI
                    SdkFacade.setAuthRedirectUri("");
                    // Reset the stored auth message id when user is not
                    // remembered
                    SdkFacade.setAuthMsgId(0);
                    // The field authMsgId still holds the intent's value here; only the copy kept
                    // by SdkFacade was just reset to 0.
                    JNIBridge.receivedEventString(AlertUtils.getProtocolVersion(), authCode, "", authMsgId);
                }
            }
        }
        PocLogger.log("OIDCViewController", "Exit finishAuthorization = ");
    }

    /**
     * Returning true tells the WebView not to load the URL itself.
     */
    public final boolean handleRedirectUri(String uri) {
        // Only a URL whose scheme, authority and path match the stored redirect URI counts as
        // the end of login.
        if (matchesRedirectUri(uri)) {
            // When offline, the redirect is not processed: the page is blanked and the network
            // message shown. The activity stays open, and true still stops the load.
            if (!SdkFacade.getInstance().isNetworkAvailable()) {
                webView.loadUrl("about:blank");
                errorText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                errorText.setText(getApplicationContext().getString(R.string.str_nw_down_msg_oidc));
                PocLogger.log("OIDCViewController", "handleUri Handled error");
                return true;
            }
            // The code is handed off before finish so the result is delivered even though the
            // activity is closing.
            finishAuthorization(uri);
            PocLogger.log("OIDCViewController", "finishAuthorization Completed");
            this.finish();
            return true;
        }
        return false;
    }

    private boolean matchesRedirectUri(String url) {
        if (url == null || redirectUri == null || redirectUri.isEmpty()) {
            return false;
        }
        Uri actual = Uri.parse(url);
        Uri expected = Uri.parse(redirectUri);
        return expected.getScheme() != null
            && expected.getScheme().equalsIgnoreCase(actual.getScheme())
            && TextUtils.equals(expected.getAuthority(), actual.getAuthority())
            && TextUtils.equals(expected.getPath(), actual.getPath());
    }

    /**
     * Enables JavaScript and installs a new OidcWebViewClient on every call. The load is posted to
     * the WebView's queue so it runs after the current UI pass. The spinner is shown and the error
     * text hidden now; onPageFinished or an error handler hides the spinner again.
     */
    public final void loadPage(final String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new OidcWebViewClient());
        // Because the load is posted, fields assigned later in onCreate, such as saveCheckBox, are
        // set before any client callback can use them.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
        errorText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        PocLogger.log("OIDCViewController", "Loaded Url");
    }

    @Override
    public void onBackPressed() {
        PocLogger.log("OIDCViewController", "Back key pressed");
        // On the reset-credentials page, back keeps the default behaviour and does not go through
        // the exit and fallback logic.
        if (currentUrl.contains("login-actions/reset-credentials")) {
            super.onBackPressed();
        } else
        {
            exitOnBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: FLAG_SECURE is set before the layout is applied. The init check ends
        // the activity before any intent data is read. The shared WebView is detached from an old
        // parent before being added, since a view can have only one parent.
        super.onCreate(savedInstanceState);
        AppComponents.getInstance().onOidcViewCreated();
        try {
            // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
            // displays.
            if (FeatureFlags.getInstance().isSecureScreenEnabled()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            setContentView(R.layout.activity_oidc);

            if (!SdkFacade.getInstance().isCdeInitDone()) {
                // Reset the stored request URI.
                SdkFacade.setAuthRequestUri("");
                // Closing here leaves no stored auth values from this intent; only the request URI
                // has been cleared.
                PocLogger.log("OIDCViewController", "CDE init is not done...");
                this.finish();
                return;
            }
            PocLogger.log("OIDCViewController","OnCreate:" + this);
            if (AlertUtils.isTabletDevice(getApplicationContext()))
            {
                PocLogger.log("OIDCViewController","----orientation set to portrait-----");

                // Leave the screen orientation unspecified for the OIDC view
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            // Runs after the tablet check, so for the model named by AlertUtils reverse landscape
            // wins even on a tablet.
            if (Build.MODEL.equals(AlertUtils.getReverseLandscapeModel()))
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
            webViewLayout = (FrameLayout) findViewById(R.id.webview_layout);
            //Retreiving active webview object
            webView = AppComponents.getInstance().getWebView();

            backButton = (ImageButton)findViewById(R.id.back_btn);

            // The back button is shown under the same conditions as the implicit fallback in
            // exitOnBack, and only when the optional feature is off.
            if(FeatureFlags.getInstance().isImplicitFallbackEnabled() && SettingsDelegator.getInstance().isExplicitLink()==false &&  SettingsDelegator.getInstance().getCurrentActiveUser() == 2 && !AlertUtils.isOptionalFeatureEnabled()) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }

            // Check the webview has the parent or not.
            if (webView.getParent() != null)
            {
                // removeAllViews on the old parent detaches the WebView together with any sibling
                // views in that parent.
                PocLogger.log("OIDCViewController", "webview has parent. removing the same");
                ((ViewGroup) webView.getParent()).removeAllViews();
            }

            // This parameter is used to set the layout params of the webview.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            webView.setLayoutParams(lp);
            // The WebView is added first and the error text and spinner after it, so in this
            // FrameLayout those two are drawn on top of the page.
            webViewLayout.addView(webView);

            // Initializing text view for error message
            errorText = new TextView(this);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            errorText.setLayoutParams(lp1);
            // Starts INVISIBLE; loadPage sets it GONE, and the error handlers make it VISIBLE with
            // a message.
            errorText.setVisibility(View.INVISIBLE);
            errorText.setTextSize(20);
            errorText.setTextColor(Color.GRAY);
            webViewLayout.addView(errorText);

            rememberUserLayout = (LinearLayout) findViewById(R.id.remember_user_layout);

            progressBar = new ProgressBar(this);
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            progressBar.setLayoutParams(lp2);
            webViewLayout.addView(progressBar);

            refreshLayout = (LinearLayout) findViewById(R.id.refresh_layout_eng);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            context = getApplicationContext();
            if (getIntent() != null) {
                // The three extras are stored through SdkFacade before the first load; redirectUri
                // or reqUriString may be null if the intent lacks them.
                authMsgId = getIntent().getLongExtra("AUTH_MSG_ID", -1);
                redirectUri = getIntent().getStringExtra("redirectUri");
                originalUrl = currentUrl = getIntent().getStringExtra("reqUriString");
                SdkFacade.setAuthRequestUri(currentUrl);
                SdkFacade.setAuthRedirectUri(redirectUri);
                SdkFacade.setAuthMsgId(authMsgId);
                loadPage(originalUrl);
                saveCheckBox = (CheckBox) findViewById(R.id.save);
                rememberText = (TextView) findViewById(R.id.remember_text);
                saveCheckBox.setFocusable(true);
                // The unit flag and state are cleared off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SdkFacade.setUnitFlag(false);
                        SdkFacade.getInstance().setUnitState(false);
                    }
                }).start();
                webView.requestFocus();
            }
            // Each tap publishes the new count through SdkFacade; only an exact count of 10
            // unlocks the menu and closes the screen.
            refreshLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    engMenuCounter++;
                    SdkFacade.setEngMenuCounter(engMenuCounter);
                    PocLogger.log("OIDCViewController", "engMenuCounter = " + engMenuCounter);
                    // Unlock the Engineering menu after ten taps.
                    if (engMenuCounter == 10) {
                        SdkFacade.setEngMenuUnlocked(true);
                        OIDCViewController.this.finish();
                    }
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged, and the activity keeps whatever views were
            // already in place.
            PocLogger.log("OIDCViewController", "Exception in onCreate" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Marks the screen hidden, removes the shared WebView from this layout so another instance
        // can attach it, and clears session cookies with both the older synchronous call and the
        // asynchronous one, whose result is ignored. It also resets the login fields. The error
        // text and spinner are removed and nulled; onPageFinished checks progressBar for null.
        super.onDestroy();
        PocLogger.log("OIDCViewController","OIDC onDestroy:" + this);
        SdkFacade.setOidcScreenVisible(false);
        try {
            PlatformApiDelegator.getInstance().prepare();
            if (webView != null) {
                webViewLayout.removeView(webView);
                // remove session cookies
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeSessionCookie();
                cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {

                    @Override
                    public void onReceiveValue(Boolean value) {

                    }
                });
                currentUrl = "";
                redirectUri = "";
                originalUrl = "";
                authMsgId = 0;
                // Clears the WebView's child views; nulling the field makes the next check skip
                // this block.
                webView.removeAllViews();
                webView = null;
            }
            if (progressBar != null) {
                webViewLayout.removeView(progressBar);
                progressBar = null;
            }
            if (errorText != null) {
                webViewLayout.removeView(errorText);
                errorText = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PocLogger.log("OIDCViewController","OIDC onPause():" + this);
        // Paired with onResume, which sets the visibility flag back to true.
        SdkFacade.setOidcScreenVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        PocLogger.log("OIDCViewController", "OnResume. GlobalSettingsAgent.isAppStartFromBootup = "
                                     + SdkFacade.isAppStartFromBootup() + " " + this);
        SdkFacade.setOidcScreenVisible(true);
        // Resetting here means taps from an earlier visit never count toward the ten.
        engMenuCounter = 0;
        SdkFacade.setEngMenuCounter(0);
        // Only on the first resume after a start from bootup is the task moved to the background.
        // This is skipped in donor-radio inter-op mode or when keep-in-foreground is enabled, and
        // the flag is cleared so it happens once.
        if (SdkFacade.isAppStartFromBootup()) {
            if(SdkFacade.getInstance().getInterOpMode()==ClientType.ENUM_INTER_OP_DONOR_RADIO){
            }
            else{
                PocLogger.log("OIDCViewController","MoveTasktoBack() ");
                if (!FeatureFlags.getInstance().isKeepInForegroundEnabled()) {
                    moveTaskToBack(true);
                }
            }
            SdkFacade.setAppStartFromBootup(false);
        }
    }

    /**
     * Takes a View so it can be bound as a click handler. On an authenticate or auth URL the
     * remember-user row is shown and unchecked before the page is loaded again.
     */
    public void reloadPage(View view)
    {
        if (originalUrl != null)
        {
            if (originalUrl.contains("login-actions/authenticate?") || originalUrl.contains("openid-connect/auth?"))
            {
                rememberUserLayout.setVisibility(View.VISIBLE);
                saveCheckBox.setChecked(false);
            }
            else {
                rememberUserLayout.setVisibility(View.GONE);
            }
            loadPage(originalUrl);
        }
    }

    /**
     * An inner class, so its callbacks read and change the activity's views and fields directly.
     */
    public class OidcWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url)
        {
            // Runs for every resource the page loads, so keyboard hiding and script injection
            // repeat many times per page.
            super.onLoadResource(view, url);
            PocLogger.log("OIDCViewController", "onLoadResource Start");

              OIDCViewController.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
              int oidcHeaderColor = getResources().getColor(R.color.oidc_layout_color);
              // The mask drops the alpha byte; for a color of 0xFF3366CC the result is 0x3366CC,
              // formatted as "#3366CC".
              int themeColor = 0xFFFFFF & oidcHeaderColor;

              // The style element is added only when no element with id mcpttClientThemeId exists,
              // so repeated calls add it once. clientInfo is set only when window.mcptt exists and
              // has none yet, with the version and device id inserted as string literals.
              view.loadUrl("javascript:(function() {" +
                  "var styleId = document.getElementById('mcpttClientThemeId');" +
                  "if (!styleId) {" +
                      "var style = document.createElement('style');" +
                      "style.id = 'mcpttClientThemeId';" +
                      "style.type = 'text/css';" +
                      "style.innerHTML = ':root {" +
                              "--theme_color: " + String.format("#%06X", themeColor) + ";" +
                              "--btnbg_color: " + String.format("#%06X", themeColor) + ";" +
                      "}';" +
                      "document.head.appendChild(style);" +
                  "}" +
//Adding ClientInfo
                  "if (window.mcptt && !mcptt.clientInfo) {" +
                        "mcptt.clientInfo = {" +
                        "version: '" +
                        PlatformApiDelegator.getInstance().getVersion() + "',"
                        +
                        "operator: '" +
                        PlatformApiDelegator.getInstance().getDeviceId() + "'" +
                        "}" +
                  "}" +
                  "})()"
              );

              hideKeyboard(OIDCViewController.this);
              PocLogger.log("OIDCViewController", "onLoadResource End");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished authenticate or auth page shows the remember-user row and unchecks it,
            // so the choice must be made again on every such page.
            PocLogger.log("OIDCViewController", "onPageFinished()");
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (url.contains("login-actions/authenticate?") || url.contains("openid-connect/auth?"))
            {
                rememberUserLayout.setVisibility(View.VISIBLE);
                saveCheckBox.setChecked(false);
            }
            else {
                rememberUserLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // currentUrl is updated before the redirect check so the back handlers see the page
            // being navigated to. When the redirect is not handled, the result comes from super.
            errorText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            currentUrl = url;
            if (currentUrl.contains("login-actions/authenticate?") || currentUrl.contains("openid-connect/auth?"))
            {
                rememberUserLayout.setVisibility(View.VISIBLE);
                saveCheckBox.setChecked(false);
            }
            else {
                rememberUserLayout.setVisibility(View.GONE);
            }
            return (handleRedirectUri(url) || super.shouldOverrideUrlLoading(view, url));
        }

        /**
         * Only the listed error strings change the screen. The first group shows the network-down
         * message and the second a general login error. Any other error leaves the page as it is.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                PocLogger.log("OIDCViewController", "onReceivedError =" + errorCode + "---description ="
                                         + description);
                if (description.contains("ERR_INTERNET_DISCONNECTED")
                    || description.contains("ERR_CONNECTION_TIMED_OUT")
                    || description.contains("ERR_FAILED")
                    || description.contains("ERR_ADDRESS_UNREACHABLE")) {
                    // first page load
                    webView.loadUrl("about:blank");
                    errorText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setText(getApplicationContext().getString(R.string.str_nw_down_msg_oidc));
                    PocLogger.log("OIDCViewController", "onReceivedError Handled");
                }
                else if (description.contains("ERR_NAME_NOT_RESOLVED")
                    || description.contains("ERR_EMPTY_RESPONSE")
                    || description.contains("ERR_CONNECTION_RESET")) {
                    // first page load
                    webView.loadUrl("about:blank");
                    errorText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setText(getApplicationContext().getString(R.string.str_oidc_err));
                }
            } catch (Exception e) {
                PocLogger.log("OIDCViewController", "Exception in onReceivedError" + e.getMessage());
            }
        }

        /**
         * This overload is used from API 23; it applies the same two groups, with
         * ERR_SSL_VERSION_INTERFERENCE added to the second. The WebView calls it for failing
         * requests of any resource on the page.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            try {
                PocLogger.log("OIDCViewController", "onReceivedError 2 = " + error.getDescription().toString());
                if (error.getDescription().toString().contains("ERR_INTERNET_DISCONNECTED")
                    || error.getDescription().toString().contains("ERR_CONNECTION_TIMED_OUT")
                    || error.getDescription().toString().contains("ERR_FAILED")
                    || error.getDescription().toString().contains("ERR_ADDRESS_UNREACHABLE")) {

                    webView.loadUrl("about:blank");
                    errorText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setText(getApplicationContext().getString(R.string.str_nw_down_msg_oidc));
                }
                else if (error.getDescription().toString().contains("ERR_NAME_NOT_RESOLVED")
                    || error.getDescription().toString().contains("ERR_EMPTY_RESPONSE")
                    || error.getDescription().toString().contains("ERR_SSL_VERSION_INTERFERENCE")
                    || error.getDescription().toString().contains("ERR_CONNECTION_RESET")) {
                    // first page load
                    webView.loadUrl("about:blank");
                    errorText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setText(getApplicationContext().getString(R.string.str_oidc_err));
                }
            } catch (Exception e) {
                PocLogger.log("OIDCViewController", "Exception in onReceivedError" + e.getMessage());
            }
        }
    }
}
