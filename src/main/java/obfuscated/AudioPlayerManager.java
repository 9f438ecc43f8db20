package obfuscated;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * AudioPlayerManager implements the JsCallbackListener interface and forwards callbacks
 * to JavaScript functions loaded through AppHelper.
 */
public class AudioPlayerManager implements JsCallbackListener {
    /**
     * Created on the first getInstance call and never reset in this class.
     */
    public static AudioPlayerManager instance;
    public AppHelper webView;

    /**
     * Constructor for the AudioPlayerManager class.
     * Dispatches the current instance to FileChooserLauncher and initializes the webView field to the instance of the AppHelper class.
     */
    public AudioPlayerManager() {
        this.webView = null;
        // webView is assigned only after this registration, so anything that calls back during
        // dispatch sees it as null.
        FileChooserLauncher.getInstance().dispatch(this);
        this.webView = AppHelper.getInstance();
    }

    /**
     * Returns a singleton instance of the AudioPlayerManager class.
     *
     * @return The singleton instance of the AudioPlayerManager class.
     */
    public static AudioPlayerManager getInstance() {
        if (AudioPlayerManager.instance == null) {
            AudioPlayerManager.instance = new AudioPlayerManager();
        }
        return AudioPlayerManager.instance;
    }

    /**
     * Turns a JSON text into a JavaScript literal argument. JSON objects, arrays, numbers,
     * booleans and null keep their type; anything else is passed as a string literal.
     *
     * @param value The JSON text.
     * @return The JavaScript literal.
     */
    private static String toJsArgument(final String value) {
        // A null value becomes the JavaScript null literal.
        if (value == null) {
            return "null";
        }
        String literal;
        try {
            // Only the first JSON value in the text is read. For example "42" parses as a number
            // and unquoted abc as the string abc.
            final Object parsed = new JSONTokener(value).nextValue();
            // JSON text of objects, arrays and booleans is also a valid JavaScript literal, so it
            // is inlined as is.
            if (parsed instanceof JSONObject || parsed instanceof JSONArray || parsed instanceof Boolean) {
                literal = parsed.toString();
            } else if (parsed instanceof Number) {
                // Whole doubles lose their fraction, so "2.0" becomes 2 and "2.50" becomes 2.5.
                literal = JSONObject.numberToString((Number) parsed);
            } else if (parsed == JSONObject.NULL) {
                literal = "null";
            } else if (parsed instanceof String) {
                // The string is re-quoted with escapes, so abc becomes "abc".
                literal = JSONObject.quote((String) parsed);
            } else {
                // Any other parsed type falls back to quoting the original text.
                literal = JSONObject.quote(value);
            }
        } catch (JSONException ex) {
            // Text that is not JSON, such as "{", is passed as one quoted string of the raw input.
            literal = JSONObject.quote(value);
        }
        return literal.replace("%", "\\u0025");
    }

    /**
     * Notifies the JavaScript that a capture video operation has been successful by executing a JavaScript
     * function with the result data passed as an argument.
     *
     * @param array The JSON array containing the capture video result data.
     */
    public void notifyCaptureVideoSuccess(final JSONArray array) {
        // The array's JSON text is inlined as an array literal. A null array is concatenated as
        // the text null.
        this.webView.loadUrl("javascript:PtxMediaCb.onCaptureVideoSuccess(" + array + ")");
    }

    /**
     * Notifies the JavaScript that a notification click event has occurred, passing the notification data to the
     * JavaScript function.
     *
     * @param object The JSON object containing data for the notification that was clicked.
     */
    public void notifyNotificationClick(final JSONObject object) {
        // The object's JSON text is inlined as an object literal. A null object becomes null.
        this.webView.loadUrl("javascript: NotificationsPluginCB.onNotificationClick(" + object + ")");
    }

    /**
     * Notifies the JavaScript that the open public gallery operation has succeeded and sends
     * the result parameters to the JavaScript function.
     *
     * @param array The parameters to be sent to the JavaScript function.
     */
    public void notifyOpenPublicGallerySuccess(final JSONArray array) {
        this.webView.loadUrl("javascript:PtxMediaCb.onOpenPublicGallerySuccess(" + array + ")");
    }

    /**
     * Shows a toast message with the given id by executing a JavaScript function.
     *
     * @param id The ID of the toast message to show.
     */
    @Override
    public void showToast(final int id) {
        // An int is always a plain numeric literal and needs no escaping.
        this.webView.loadUrl("javascript:PocAlertCB.showToast(" + id + ")");
    }

    /**
     * Passes the given value to the PushToXCBInterface.updateHistory JavaScript function.
     *
     * @param value The value to be passed to the JavaScript function.
     */
    @Override
    public void notifyUpdateHistoryText(final String value) {
        // String input goes through toJsArgument so that JSON keeps its type and other text
        // arrives quoted.
        this.webView.loadUrl("javascript:PushToXCBInterface.updateHistory(" + toJsArgument(value) + ")");
    }

    /**
     * Passes the given JSON object to the PushToXCBInterface.sipNotify JavaScript function.
     *
     * @param object The JSON object to be sent to the JavaScript callback.
     */
    @Override
    public void notifySipNotify(final JSONObject object) {
        this.webView.loadUrl("javascript: PushToXCBInterface.sipNotify(" + String.valueOf(object).replace("%", "\\u0025") + ")");
    }

    /**
     * Notifies that the capture image operation was successful by calling the JavaScript function
     * "PtxMediaCb.onCaptureImageSuccess" with the information received from the capture image operation.
     *
     * @param array A JSON array containing the information about the captured image.
     */
    public void notifyCaptureImageSuccess(final JSONArray array) {
        this.webView.loadUrl("javascript:PtxMediaCb.onCaptureImageSuccess(" + array + ")");
    }

    /**
     * Notifies the JavaScript that stopping the audio recording was successful by invoking
     * the corresponding callback with the provided JSON array.
     *
     * @param array A JSON array with the recording result.
     */
    @Override
    public void notifyStopRecordingAudioSuccess(final JSONArray array) {
        this.webView.loadUrl("javascript: PtxMediaCb.onStopRecordingAudioSuccess(" + array + ")");
    }

    /**
     * Executes JavaScript to invoke the "onStartRecordingAudioFailure" callback with the provided error ID.
     *
     * @param errorId The error ID for the failure
     */
    @Override
    public void notifyStartRecordingAudioFailure(final int errorId) {
        // The space inside the parentheses has no effect on the call.
        this.webView.loadUrl("javascript:PtxMediaCb.onStartRecordingAudioFailure( " + errorId + ")");
    }

    /**
     * Notifies the delivery report callback function with a JSON array.
     *
     * @param array a JSON array containing the delivery report information
     */
    @Override
    public void notifyDeliveryReportArray(final JSONArray array) {
        this.webView.loadUrl("javascript:PushToXCBInterface.deliveryReportCB(" + array + ")");
    }

    /**
     * Notifies the JavaScript code that the download of an attachment was successful.
     *
     * @param value The value passed to the JavaScript callback.
     */
    @Override
    public void notifyAttachmentDownloadSuccess(final String value) {
        // Same callback as notifyAttachmentDownloadSuccessArray. Here a string is converted first.
        this.webView.loadUrl("javascript: PushToXCBInterface.onAttachmentDownloadSuccess(" + toJsArgument(value) + ")");
    }

    /**
     * Passes the given JSON array to the PushToXCBInterface.cblResponseCB JavaScript function.
     *
     * @param array JSONArray containing the CBL response
     */
    @Override
    public void notifyCblResponse(final JSONArray array) {
        this.webView.loadUrl("javascript: PushToXCBInterface.cblResponseCB(" + array + ")");
    }

    /**
     * Notifies the JavaScript of a failure to stop audio recording, passing the given error code to the
     * onStopRecordingAudioFailure callback function.
     *
     * @param errorCode The error code for the stop audio recording failure.
     */
    @Override
    public void notifyStopRecordingAudioFailure(final int errorCode) {
        this.webView.loadUrl("javascript: PtxMediaCb.onStopRecordingAudioFailure( " + errorCode + ")");
    }

    /**
     * Notifies the JavaScript that an attachment has been successfully downloaded.
     *
     * @param array JSONArray containing information about the downloaded attachment
     */
    @Override
    public void notifyAttachmentDownloadSuccessArray(final JSONArray array) {
        // Same JavaScript function as the string overload, called with an array literal.
        this.webView.loadUrl("javascript:PushToXCBInterface.onAttachmentDownloadSuccess(" + array + ")");
    }

    /**
     * Passes the given JSON object to the CblPlatformCB.resetSgwConnectionCB JavaScript function.
     *
     * @param object The JSON object passed to the callback.
     */
    @Override
    public void notifyResetSgwConnection(final JSONObject object) {
        this.webView.loadUrl("javascript: CblPlatformCB.resetSgwConnectionCB(" + object + ")");
    }

    /**
     * Notifies the JavaScript that a video capture operation has been canceled by calling
     * the corresponding JavaScript function.
     */
    public void notifyCaptureVideoCancel() {
        this.webView.loadUrl("javascript:PtxMediaCb.onCaptureVideoCancel()");
    }

    /**
     * Notifies the JavaScript that the audio playback has stopped successfully by calling the corresponding
     * callback function.
     */
    @Override
    public void notifyStopPlayingAudioSuccess() {
        this.webView.loadUrl("javascript:PtxMediaCb.OnStopPlayingAudioSuccess()");
    }

    /**
     * Evaluates the given JavaScript code in the web view.
     *
     * @param script The JavaScript code to be evaluated.
     */
    @Override
    public void evaluateJs(final String script) {
        // The script is passed unchanged and no javascript: prefix is added. Callers supply the
        // full URL.
        this.webView.loadUrl(script);
    }

    /**
     * Notifies the Cbl Platform callback when the Cbl Plt database has changed.
     *
     * @param value the string value passed to the callback.
     */
    @Override
    public void notifyCblPltDbChanged(final String value) {
        this.webView.loadUrl("javascript: CblPlatformCB.cblPltDbChangedCB(" + toJsArgument(value) + ")");
    }

    /**
     * Requests database compaction by invoking the PushToXCBInterface.performDbCompaction JavaScript method.
     */
    @Override
    public void notifyPerformDbCompaction() {
        this.webView.loadUrl("javascript:PushToXCBInterface.performDbCompaction()");
    }

    /**
     * Notifies the JavaScript code that the open public gallery operation failed. The value passed to the
     * callback comes from PrefKeys; the given argument is not used.
     *
     * @param errorId not used
     */
    @Override
    public void notifyOpenPublicGalleryFailure(final int errorId) {
        // Whatever getErrorCode returns is inserted unquoted as the argument.
        this.webView.loadUrl("javascript:PtxMediaCb.onOpenPublicGalleryFailure(" + AlertUtils.getErrorCode() + ")");
    }

    /**
     * Passes the compressed video data to the PtxMediaCb.onGetCompressedVideo JavaScript function.
     *
     * @param array The compressed video data array.
     */
    @Override
    public void notifyGetCompressedVideo(final JSONArray array) {
        this.webView.loadUrl("javascript: PtxMediaCb.onGetCompressedVideo(" + array + ")");
    }

    /**
     * Notifies the JavaScript callback that a failure has occurred while trying to retrieve a compressed video.
     *
     * @param array The JSON array to be sent to the JavaScript callback.
     */
    @Override
    public void notifyGetCompressedVideoFailure(final JSONArray array) {
        this.webView.loadUrl("javascript: PtxMediaCb.onGetCompressedVideoFailure(" + array + ")");
    }

    /**
     * Notifies the JavaScript of a successful deletion of a Ptx message with the given parameters.
     *
     * @param array The parameters of the deleted Ptx message.
     */
    @Override
    public void notifyDeletePtxMessageSuccess(final JSONArray array) {
        this.webView.loadUrl("javascript:PushToXCBInterface.onDeletePtxMessageSuccess(" + array + ")");
    }

    /**
     * Notifies the JavaScript of an update to the message history by executing the
     * {@code PushToXCBInterface.updateHistory} function with the given JSON array as argument.
     *
     * @param array A JSON array containing the updated message history.
     */
    @Override
    public void notifyUpdateHistory(final JSONArray array) {
        // Same function as notifyUpdateHistoryText, called with an array literal instead of a
        // converted string.
        this.webView.loadUrl("javascript:PushToXCBInterface.updateHistory(" + array + ")");
    }

    /**
     * Notifies the JavaScript of a record voice message fallback failure by calling the
     * "PtxMediaCb.onRecordVoiceMsgFallbackFailure" function with the fixed error code 9037.
     *
     * @param errorId not used
     */
    @Override
    public void notifyRecordVoiceMsgFallbackFailure(final int errorId) {
        this.webView.loadUrl("javascript:PtxMediaCb.onRecordVoiceMsgFallbackFailure(9037)");
    }

    /**
     * Calls the JavaScript "NotificationsPluginCB.pushNotify" method with the given JSONObject as the argument.
     *
     * @param object A JSONObject containing the data to be sent to the JavaScript.
     */
    @Override
    public void notifyPushNotify(final JSONObject object) {
        this.webView.loadUrl("javascript: NotificationsPluginCB.pushNotify(" + String.valueOf(object).replace("%", "\\u0025") + ")");
    }

    /**
     * Notifies the delivery report to the callback function in the JavaScript code.
     *
     * @param report the delivery report to be sent as a JavaScript object
     */
    @Override
    public void notifyDeliveryReport(final String report) {
        // Shares deliveryReportCB with notifyDeliveryReportArray. This path converts a string.
        this.webView.loadUrl("javascript: PushToXCBInterface.deliveryReportCB(" + toJsArgument(report) + ")");
    }

    /**
     * Passes the given value to the PushToXCBInterface.ptxDownloadDocNDCB JavaScript function.
     *
     * @param value the value passed to the callback
     */
    @Override
    public void notifyDownloadDocNd(final String value) {
        this.webView.loadUrl("javascript: PushToXCBInterface.ptxDownloadDocNDCB(" + toJsArgument(value) + ")");
    }
}
