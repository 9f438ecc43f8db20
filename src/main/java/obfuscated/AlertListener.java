/*
 * Callback contract that receives JSON responses for success, progress and failure, plus a
 * no-argument cancel.
 */
package obfuscated;

import org.json.JSONObject;

public interface AlertListener {
    void onSuccess(JSONObject response);
    void onProgress(JSONObject response);
    void onCancel();
    void onFailure(JSONObject response);
}
