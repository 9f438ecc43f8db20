package obfuscated;

import org.json.JSONObject;

/**
 * Receives the multimedia inbox download, flag and sync status.
 * Registered in UIController; its getMiSyncListener() gives it to the callers.
 */
public interface MiSyncListener {

    void onMiDownloadStatus(MiDownloadStatus event, JSONObject result);

    void onMiSyncData(JSONObject data);

    void onMiSyncStatus(MiSyncState event, JSONObject result);

    void onMiUpdateFlags(MiUpdateStatus event, JSONObject result);
}
