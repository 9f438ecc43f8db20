/*
 * Callback that receives a JSON acknowledgement on success or a JSON error object on failure.
 */
package obfuscated;

import org.json.JSONObject;

public interface JsonCallback {
    void onAck(JSONObject response);

    void onError(JSONObject error);
}
