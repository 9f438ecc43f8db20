package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback interface that implementors must fully cover. Most methods take JSON payloads; others
 * take integer codes, a release reason or a ErrorCode.
 */
public interface JsonCallback2 {
    void onJsonA(JSONObject json);
    void onCodeJ(int num);
    void onJsonArrayY(JSONArray arr);
    void onEventD(AmbCallReleaseReason reason);

    void onJsonE(JSONObject json);
    void onJsonF(JSONObject json);
    void onJsonH(JSONObject json);
    void onJsonI(JSONObject json);
    void onJsonK(JSONObject json);
    void onJsonL(JSONObject json);
    void onJsonM(JSONObject json);
    void onCodeN(int num);

    void onEventP(ErrorCode res);

    void onJsonQ(JSONObject json);
    void onJsonR(JSONObject json);
    void onJsonU(JSONObject json);
    void onJsonV(JSONObject json);
    void onJsonZ(JSONObject json);
}
