/*
 * Routes Cordova calls from the web page, by action name, to native message storage, notification
 * display and clock-offset work. execute picks one of two action sets by
 * FeatureFlags.isServerSideStorage. Without server-side storage it serves local message save,
 * resave, forward, attachment, delete, gallery and cblRequest actions through CbLiteBridge. With
 * it, it serves gallery, push notification display, notification clearing, map stats, NTP offset
 * and database creation time. Most actions hand their work to Cordova's thread pool, while
 * cblRequest runs on the plugin's own pool of daemon threads and is passed to CBLPlugin. Replies
 * go through the CallbackContext, except getNtpDiff, which answers through CallbackDispatcher.
 */
package com.fenmezo.couchbase;

import android.text.Html;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import obfuscated.AlertType;
import obfuscated.ServiceRegistry;
import obfuscated.PocLogger;
import obfuscated.CallbackDispatcher;
import obfuscated.CbLiteBridge;
import obfuscated.FeatureFlags;
import obfuscated.AlertUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import obfuscated.InterfaceType;
import obfuscated.LifecyclePlugin;
import obfuscated.PlatformApiDelegator;
import obfuscated.PttContentType;
import obfuscated.SdkFacade;
import obfuscated.SettingsSingleton;
import obfuscated.StringResources;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PTXMgmtPlugin extends CordovaPlugin {
   
    /**
     * Action names the page passes to execute; each is compared with equals, so matching is exact
     * and case-sensitive.
     */
    private final String savePtxMessage = "savePtxMessage";
    private final String resavePtxMessage = "resavePtxMessage";
    private final String forwardPtxMessage = "forwardPtxMessage";
    private final String getPtxAttachment = "getPtxAttachment";
    private final String deletePtxMessage = "deletePtxMessage";
    private final String saveToGallery = "saveToGallery";
    private final String pushNotify = "pushNotify";
    private final String clearNotifications = "clearNotifications";
    private final String setMapsStatsData = "setMapsStatsData";
    private final String setNtpDiff = "setNtpDiff";
    private final String getNtpDiff = "getNtpDiff";
    private final String cblRequest = "cblRequest";
    private final String GLSS = "getLastSequenceSeed";
    private final String getDbCreateTime = "getDbCreateTime";
    /**
     * Serves only cblRequest work; it is created in the constructor.
     */
    public ExecutorService cacheExecutorService;
    /**
     * Log tag used only for the PTX message count line in ptx_notify_req; the other log lines use
     * the plugin name.
     */
    private String TAG = "Sync";

    public PTXMgmtPlugin() {
        // A cached pool starts a new thread whenever none is idle and reuses idle ones, so
        // concurrent cblRequest calls have no fixed thread limit.
        this.cacheExecutorService = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = Executors.defaultThreadFactory().newThread(r);
                // Daemon threads do not keep the JVM running by themselves, and the name WSWorker
                // marks these threads in thread dumps.
                t.setDaemon(true);
                t.setName("WSWorker");
                return t;
            }
        });
    }

	/**
	 * Returning true tells Cordova the action was accepted; returning false makes Cordova report
	 * the action to the page as invalid.
	 */
	@Override
	public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Wraps args one level deeper; the wrapper is only used in the pushNotify log line.
        final JSONArray array = new JSONArray();
        array.put(args);
        PocLogger.log("PTXMgmtPlugin", "---- execute. Action:" + action);
        // Looked up once per call and captured by the runnables below; only the local-storage
        // actions and saveToGallery use it.
        final CbLiteBridge cbLiteBridge = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
	// The two branches serve separate action sets, except saveToGallery and cblRequest, which
	// appear in both; an action outside the current mode's set ends at return false.
	if(!FeatureFlags.isServerSideStorage()){
        if (action.equals(savePtxMessage)) {
            // The bridge call runs off the calling thread, and no result is sent back through
            // callbackContext for this action.
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.savePtxMessage(args);
                }
            });
            return true;
        } else if(action.equals(GLSS)){
            // nothing to do for this action; falls through to return false
        } else if (action.equals(cblRequest)) {
            // Read before queuing, so a missing or non-object first argument throws JSONException
            // out of execute instead of inside the worker.
            final JSONObject jsonObject = args.getJSONObject(0);
            cacheExecutorService.execute(new Runnable() {
                public void run() {
                    try {
                        // Exceptions are only logged; the page gets no success or error reply for
                        // cblRequest.
                        takeActionOnWSMessage(jsonObject);
                    } catch (Exception e) {
                        PocLogger.log("PTXMgmtPlugin", "---- Exception in  cblRequest------" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }  else if (action.equals(resavePtxMessage)) {
            // Like savePtxMessage, resave sends no reply to the page.
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.resavePtxMessage(args);
                }
            });
            return true;
        } else if (action.equals(saveToGallery)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.saveToGallery(args);
                }
            });
            return true;
        } else if (action.equals(forwardPtxMessage)) {
            // Forwarding uses the same bridge call as savePtxMessage, with the page's arguments
            // passed on as they are.
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.savePtxMessage(args);
                }
            });
            return true;
        } else if (action.equals(getPtxAttachment)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.getPtxAttachment(args);
                    // Sends args back once getPtxAttachment has run on them, so the page receives
                    // the same array object it sent.
                    callbackContext.success(args);
                }
            });
            return true;
        } else if (action.equals(deletePtxMessage)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.deletePtxMessage(args);
                    // As with getPtxAttachment, success echoes args after the bridge call has
                    // finished.
                    callbackContext.success(args);
                }
            });
            return true;
        }
      }else{
          // Same gallery save as in local-storage mode, with no reply to the page.
          if (action.equals(saveToGallery)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    cbLiteBridge.saveToGallery(args);
                }
            });
            return true;
        }else if (action.equals(pushNotify)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    try {
                        PocLogger.log("PTXMgmtPlugin", "---- pushNotify ------" + AlertUtils.normalizeJsonArray(array));
                        // Only the first argument object is read; its type field picks the
                        // notification kind, and any other type value skips both branches but
                        // still reaches success.
                        JSONObject jsonObject1 = args.getJSONObject(0);
                        String type = jsonObject1.getString("type");

                        if (type.equals("geo_fence_cross_notify_req")) {
                            PocLogger.log("PTXMgmtPlugin", "---- geo_fence_cross_notify_req ------");
                            String msg_id = jsonObject1.getString("msg_id");
                            String text = jsonObject1.getString("text");
                            // Html.fromHtml turns markup and entities into plain text for text and
                            // subtitle; title is passed on as received.
                            text = Html.fromHtml(text).toString();
                            String subtitle = jsonObject1.getString("subtitle");
                            subtitle = Html.fromHtml(subtitle).toString();
                            String title = jsonObject1.getString("title");
                            // Only the first entry of fence_crossed is used; an empty array throws
                            // JSONException, which the catch below logs without replying to the
                            // page.
                            JSONArray jsonArray = jsonObject1.getJSONArray("fence_crossed");
                            JSONObject jsonObj1 = jsonArray.getJSONObject(0);
                            String mdn = jsonObj1.getString("mdn");
                            String contactName = jsonObj1.getString("contact_name");
                            String group = jsonObj1.getString("group");
                            String groupId = jsonObject1.getString("grpId");
                            PocLogger.log("PTXMgmtPlugin", "member:" + mdn + "name:Tag-NAME:(" + contactName + ")group:Tag-NAME:(" + group + ")");

                            // The enhanced path also passes grpId; the plain notification call
                            // does not take it.
                            if(FeatureFlags.isEnhancedNotificationEnabled()){
                                LifecyclePlugin.Instance.getInstance().getServiceListener().showGeoFenceAlert(PlatformApiDelegator.getContext(), mdn, contactName, group, msg_id, text, subtitle, title, groupId);
                            }
                            else{
                                LifecyclePlugin.Instance.getInstance().getServiceListener().postGeoFenceNotification(PlatformApiDelegator.getContext(), mdn, contactName, group, msg_id, text, subtitle, title);
                            }

                            if(FeatureFlags.isAnnouncementSupported()) {
                                // The geofence subtitle is spoken only when readout is on and no
                                // call is active.
                                if(SdkFacade.isReadoutEnabled() && !SdkFacade.getInstance().isCallActive())
                                    PlatformApiDelegator.getAppListener().announceGeoFence(subtitle);
                            }
                        } else if (type.equals("ptx_notify_req")) {
                            // getBoolean throws if meta_sync_required is absent, which ends the
                            // handler in the catch with no reply.
                            boolean isMetaSyncRequired = jsonObject1.getBoolean("meta_sync_required");
                            PocLogger.log("PTXMgmtPlugin", "isMetaSyncRequired:=> " + isMetaSyncRequired);
                            String text = jsonObject1.getString("text");
                            String threadId = "";
                            String title = "";

                            PttContentType contentType = PttContentType.PTX_TEXT;

                            // Without meta sync the payload carries thread, title and content
                            // type, and a blank text is replaced by the content type name.
                            // Example: content_type "Voice Message" with text "" gives PTX_AUDIO
                            // and text "Voice Message". Names are compared ignoring case, and an
                            // unlisted name keeps PTX_TEXT but still fills in a blank text.
                            if (!isMetaSyncRequired) {
                                threadId = jsonObject1.getString("thread_id");
                                title = jsonObject1.getString("title");
                                text = jsonObject1.getString("text");
                                String contentTypeName = jsonObject1.getString("content_type");
                                if (jsonObject1.has("unReadStatus")){
                                    jsonObject1.getBoolean("unReadStatus");
                                }

                                if (text.equals("")) text = contentTypeName;
                                if (contentTypeName.equalsIgnoreCase("image")) {
                                    contentType = PttContentType.PTX_IMAGE;
                                    if (text.equals("")) text = contentTypeName;
                                } else if (contentTypeName.equalsIgnoreCase("Voice Message")) {
                                    contentType = PttContentType.PTX_AUDIO;
                                    if (text.equals("")) text = contentTypeName;
                                } else if (contentTypeName.equalsIgnoreCase("video")) {
                                    contentType = PttContentType.PTX_VIDEO;
                                    if (text.equals("")) text = contentTypeName;
                                } else if (contentTypeName.equalsIgnoreCase("location")) {
                                    contentType = PttContentType.PTX_LOCATION;
                                    if (text.equals("")) text = contentTypeName;
                                } else if (contentTypeName.equalsIgnoreCase("file")) {
                                    contentType = PttContentType.PTX_FILE;
                                    if (text.equals("")) text = contentTypeName;
                                }
                                // Both branches set the notification flag to true before any alert
                                // or notification is posted below.
                                LifecyclePlugin.Instance.getInstance().getServiceListener().setNotificationFlag(PlatformApiDelegator.getContext(), true);

                            } else {
                                // With meta sync required, the payload's text is kept, threadId
                                // stays empty, the content type stays PTX_TEXT and the title is
                                // the app name from StringResources.
                                title = StringResources.getInstance().getString("str_app_name");
                                LifecyclePlugin.Instance.getInstance().getServiceListener().setNotificationFlag(PlatformApiDelegator.getContext(), true);
                            }
                            if (FeatureFlags.isEnhancedNotificationEnabled()) {
                                SdkFacade sdkFacade = SdkFacade.getInstance();
                                // Refreshes the stored count before it is logged and compared
                                // below.
                                sdkFacade.refreshPtxMessageCount();
                                int ptxCountBeforeSync = Integer.parseInt("0");
                                PocLogger.log(TAG, "ptx_notify_req Ptx Messages count is:=== " + sdkFacade.getPtxMessageCount());

                                if (ptxCountBeforeSync != 0 && sdkFacade.getPtxMessageCount() > ptxCountBeforeSync) {
                                    LifecyclePlugin.Instance.getInstance().getServiceListener().setNotificationFlag(PlatformApiDelegator.getContext(), false);
                                    LifecyclePlugin.Instance.getInstance().getServiceListener().updatePtxNotification(PlatformApiDelegator.getContext());
                                } else {

                                    // The alert gets the title, text, thread and content type
                                    // worked out above; the message may then be read aloud under
                                    // the same readout and no-active-call conditions as geofence
                                    // alerts.
                                    LifecyclePlugin.Instance.getInstance().getServiceListener().showPtxMessageAlert(PlatformApiDelegator.getContext(), title, isMetaSyncRequired, AlertType.ENUM_PTX_MSG, true, text, threadId, contentType);
                                    if(FeatureFlags.isAnnouncementSupported()) {
                                        if(SdkFacade.isReadoutEnabled() && !SdkFacade.getInstance().isCallActive())
                                            PlatformApiDelegator.getAppListener().announcePtxMessage(contentType,title,text);
                                    }
                                }
                            } else {
                                // In the plain notification path a meta-sync request returns
                                // early, so callbackContext.success below is never called for it.
                                if (isMetaSyncRequired) {
                                    PocLogger.log("PTXMgmtPlugin", "Dont post the notification as Macro is disabled");
                                    return;
                                }

                                // The second argument is a fixed string, while title and text come
                                // from the payload handling above.
                                LifecyclePlugin.Instance.getInstance().getServiceListener().postPtxNotification(PlatformApiDelegator.getContext(), title, "Example Messenger", AlertType.ENUM_PTX_MSG, true, text );

                            }
                        }
                        // Reached for both handled types and for unknown types; any exception
                        // above skips it, and the page then gets no reply.
                        callbackContext.success();
                    } catch (Exception e) {
                        PocLogger.log("PTXMgmtPlugin. Exception", e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        else if (action.equals(clearNotifications)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    try {
                        // Enhanced mode turns the notification flag off and back on before
                        // clearing PTX notifications; plain mode calls cancelAllNotifications
                        // instead.
                        if (FeatureFlags.isEnhancedNotificationEnabled()) {
                            LifecyclePlugin.Instance.getInstance().getServiceListener().setNotificationFlag(PlatformApiDelegator.getContext(), false);
                            LifecyclePlugin.Instance.getInstance().getServiceListener().setNotificationFlag(PlatformApiDelegator.getContext(), true);
                            LifecyclePlugin.Instance.getInstance().getServiceListener().clearPtxNotifications(PlatformApiDelegator.getContext());
                        } else {
                            LifecyclePlugin.Instance.getInstance().getServiceListener().cancelAllNotifications(PlatformApiDelegator.getContext());
                        }
                        if(FeatureFlags.isUnreadSyncEnabled()) {
                            // The unread sync reads threadId and unReadStatus from the first
                            // argument; if either is missing it throws, and the catch only prints
                            // the trace, so the page gets no reply even though notifications were
                            // already cleared.
                            JSONObject jsonObject1 = args.getJSONObject(0);
                            boolean unReadStatus = jsonObject1.getBoolean("unReadStatus");
                            String threadId = jsonObject1.getString("threadId");
                            PlatformApiDelegator.getAppListener().updateThreadUnreadStatus(threadId, unReadStatus);
                        }
                        callbackContext.success();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }else if(action.equals(setMapsStatsData)) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    try {
                        // Logs the whole argument array, then passes the first object to
                        // SettingsSingleton.updateMapsStats; no reply is sent to the page.
                        PocLogger.log("PTXMgmtPlugin", "---- setMapsStatsData ------" + args.toString());
                        JSONObject jsonObject1 = args.getJSONObject(0);
                        SettingsSingleton.getInstance();
                        SettingsSingleton.updateMapsStats(jsonObject1);
                    } catch (Exception e) {
                        PocLogger.log("PTXMgmtPlugin", "---- Exception in  setMapsStatsData------" + e.getMessage());
                        e.printStackTrace();
                    }

                }
            });
        }
        // NTP implementation
        else if (action.equals(setNtpDiff)) {
            try {
                // args.getInt(0) throws when the first value cannot be read as an int, and the
                // catch then returns false to Cordova.
                PocLogger.log("PTXMgmtPlugin", "NTP_DIFF > " + args.getInt(0));
                // Written synchronously with commit to the preference file named after the package
                // plus _preferences_new, under the key from AlertUtils.ntpDiffKey; getDbCreateTime
                // reads the same file.
                AlertUtils.getSharedPreference(PlatformApiDelegator.getContext(), PlatformApiDelegator.getContext().getPackageName() + "_preferences_new").edit().putInt(AlertUtils.ntpDiffKey(), args.getInt(0)).commit();
            } catch (Exception e) {
                PocLogger.log("PTXMgmtPlugin", "Exception! while setting NTP_DIFF > " + e.getMessage());
                return false;
            }
            return true;
        } else if (action.equals(getNtpDiff)) {
            try {
                // The URL is read on the calling thread, so a missing first argument returns false
                // before any thread starts.
                final String url = args.getString(0);
                // The request runs on a new plain thread rather than a pool, and a fresh
                // OkHttpClient is built for each call.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Request request = new Request.Builder().url(url).get().build();
                            OkHttpClient httpclient = new OkHttpClient();
                            Response response = httpclient.newCall(request).execute();

                            // Only HTTP 200 yields the server's Date header, passed on as the raw
                            // header string, or null if the header is absent.
                            if (response.code() == HttpURLConnection.HTTP_OK) {

                                String responseStr = response.headers().get("Date");
                                PocLogger.log("PTXMgmtPlugin", "getNtpDiff responseStr: 200ok " + responseStr);
                                JSONArray sendArray = new JSONArray();
                                sendArray.put(responseStr);
                                // The reply goes through CallbackDispatcher as a one-element
                                // array, not through callbackContext.
                                CallbackDispatcher.getInstance().dispatch(sendArray);
                            } else {
                                // A non-200 status sends a one-element array holding null, as the
                                // catch block does on any failure.
                                String responseStr = null;
                                PocLogger.log("PTXMgmtPlugin", "getNtpDiff responseStr: !200ok " + responseStr);
                                JSONArray sendArray = new JSONArray();
                                sendArray.put(responseStr);
                                CallbackDispatcher.getInstance().dispatch(sendArray);

                            }
                        } catch (Exception e) {
                            PocLogger.log("PTXMgmtPlugin", "Exception! while getting NTP_DIFF Thread > " + e.getMessage());
                            JSONArray sendArray = new JSONArray();
                            sendArray.put(null);
                            CallbackDispatcher.getInstance().dispatch(sendArray);
                        }
                    }
                }).start();

            } catch (Exception e) {
                PocLogger.log("PTXMgmtPlugin", "Exception! while getting NTP_DIFF > " + e.getMessage());
                return false;
            }
            return true;
        } else if (action.equals(cblRequest)) {
            // Same handling as cblRequest in local-storage mode: the object is parsed here and the
            // work runs on the WSWorker pool.
            final JSONObject jsonObject = args.getJSONObject(0);
            cacheExecutorService.execute(new Runnable() {
                public void run() {
                    try {
                        takeActionOnWSMessage(jsonObject);
                    } catch (Exception e) {
                        PocLogger.log("PTXMgmtPlugin", "---- Exception in  cblRequest------" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
            return true;
        } else if (action.equals(getDbCreateTime)) {
            PocLogger.log("PTXMgmtPlugin", "getDbCreateTime > ");

            // Reads the creation time from the same preference file setNtpDiff writes, giving 0
            // when the key is absent.
            Long dbLastKeyCreateTime = AlertUtils.getSharedPreference(PlatformApiDelegator.getContext(), PlatformApiDelegator.getContext().getPackageName() + "_preferences_new").getLong(AlertUtils.dbCreateTimeKey(), 0);

            PocLogger.log("PTXMgmtPlugin", "getDbCreateTime: " + dbLastKeyCreateTime);

            // PluginResult has no long constructor: the float one keeps the number type and
            // getMessage gives the page every digit.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, dbLastKeyCreateTime) {
                @Override
                public String getMessage() {
                    return String.valueOf(dbLastKeyCreateTime);
                }
            };
            callbackContext.sendPluginResult(pluginResult);
        }
    }
        return false;
    }

    /**
     * Hands the object unchanged to the CBLPlugin singleton; it runs on a WSWorker thread, and any
     * exception it throws is logged by the caller's catch.
     */
    private void takeActionOnWSMessage(JSONObject jsonObject) {
        CBLPlugin.getInstance().takeActionOnWSMessage(jsonObject);
    }

}
