/*
 * Declares Couchbase Lite operations as abstract methods and adds default methods that reach them
 * under other names. Every default calls a single abstract method, except start, which calls four
 * replication starters, and setHeartbeatInterval, which only writes a static field. Several
 * defaults share one target, so pairs such as init and attachActivity, or requestSync and
 * sendEvent, behave the same. Defaults declared void over boolean methods drop the result, so
 * their callers never see a failure.
 */
package obfuscated;

import android.app.Activity;

import com.couchbase.lite.replicator.Replication;
import com.kn.jni.IP_family_e;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Couchbase Lite interface registered under InterfaceType.ENUM_CBLITE_INTERFACE (implemented by
 * CouchBaseLiteManager). The default methods are the names callers use for the implementation's
 * operations.
 */
public interface CbLiteBridge {

    /**
     * Only STATE_INITIALIZED counts as connected in isConnected; any other value, null included,
     * gives false.
     */
    SyncState getState();

    boolean initCouchBaseLite();

    boolean closeDb();

    boolean cleanUp();

    boolean stopLocalServer();

    void onNetworkUp();

    void onNetworkDown();

    void onReplicationEvent(final int event);

    void onHaEvent(final int event);

    boolean startPttPushReplication();

    boolean startPttPullReplication();

    boolean startMetaPullReplication();

    boolean stopMetaPullReplication();

    boolean startPtxPushReplication();

    void logReplicationStatus();

    void logAllConflictDocs();

    void logToFips(final String clientIpAddress);

    void setIpFamily(final IP_family_e ipFamily);

    IP_family_e getIpFamily();

    String getSyncTime();

    void resetSyncGatewayTime();

    int getHeartbeatInterval();

    boolean checkPlayServices();

    boolean saveLocationDocument(final String location);

    void registerToken(final String token);

    boolean savePtxMessage(final JSONArray jsonArray);

    boolean resavePtxMessage(final JSONArray jsonArray);

    boolean deletePtxMessage(final JSONArray jsonArray);

    boolean saveAttachmentDoc(final JSONObject jsonObject, boolean videoTooLarge);

    boolean getPtxAttachment(final JSONArray jsonArray);

    File getAttachmentFile(final JSONArray jsonArray);

    byte[] getAttachmentFileBytes(final JSONArray jsonArray);

    String getFileNameFromCouchDb(final JSONArray jsonArray);

    String getAllPtxMetaDocs(final String key);

    String getAllPtxContentDocs(final String key);

    String getAllDrDocs(final String key);

    void saveToGallery(final JSONArray jsonArray);

    void playAudio(final JSONArray jsonArray);

    void playVideo(final JSONArray jsonArray);

    void openDocument(final JSONArray jsonArray);

    void compressVideoFile(final JSONObject lAttachmentInfoObj);

    String stopRecording();

    void stopAudioRecorder();

    void releaseAudioPlayer(final Activity activity);

    void tempFilesCleanup();

    void deleteTempFile();

    /**
     * Declares no methods, so it defines no callback contract here.
     */
    interface SyncStateCallback {
    }

    enum SyncState {
        STATE_UNINITIALIZED,
        STATE_INITIALIZED;
    }

    /** Opens the databases and creates the replications (the activity is not kept). */
    default void attachActivity(final Activity activity) {
        initCouchBaseLite();
    }

    default void init() {
        initCouchBaseLite();
    }

    /** Starts the replications that initCouchBaseLite created. */
    default void start() {
        // The four starters run in this fixed order; their results are ignored, so one returning
        // false does not stop the later ones.
        startMetaPullReplication();
        startPtxPushReplication();
        startPttPushReplication();
        startPttPullReplication();
    }

    default boolean isConnected() {
        return getState() == SyncState.STATE_INITIALIZED;
    }

    /** Service teardown (PTTApplicationService.onTaskRemoved): closes the databases, as release(). */
    default void terminate() {
        closeDb();
    }

    default void release() {
        // Same single call as terminate, so calling both in a row reaches closeDb twice.
        closeDb();
    }

    /** Deletes the local databases (sign-out, number change). */
    default void reset() {
        cleanUp();
    }

    default void cleanAllDatabases() {
        // Identical to reset: both only call cleanUp.
        cleanUp();
    }

    /** Replications online again; the meta pull restarts. */
    default void startSync() {
        onNetworkUp();
    }

    default void sync() {
        // Same as startSync; stopSync below is the counterpart through onNetworkDown.
        onNetworkUp();
    }

    default void stopSync() {
        onNetworkDown();
    }

    /** Back in the foreground: the meta pull that requestSync(1) stopped restarts. */
    default void onForeground() {
        startMetaPullReplication();
    }

    /** The PTT pull, stopped in the background once the self location is processed, restarts. */
    default void refresh() {
        startPttPullReplication();
    }

    /** Heartbeat of the replications' change feeds created from now on. */
    default void setHeartbeatInterval(final int heartbeat) {
        // Replication.DEFAULT_HEARTBEAT is static, so the value is shared by every implementation
        // of this interface; nothing here checks the range, so zero or negative values are stored
        // as given.
        Replication.DEFAULT_HEARTBEAT = heartbeat;
    }

    default void requestSync(final int event) {
        onReplicationEvent(event);
    }

    default void sendEvent(final int event) {
        // requestSync and sendEvent pass the int unchanged to onReplicationEvent; its meaning is
        // decided by the implementation.
        onReplicationEvent(event);
    }

    default void updateSyncState(final int event) {
        // Forwards to onHaEvent only; this default does not call getState or change SyncState
        // itself.
        onHaEvent(event);
    }

    default void setAddressFamily(final IP_family_e family) {
        setIpFamily(family);
    }

    default void setDataIpAddress(final String ipAddress) {
        // The address is handed to logToFips; this default neither checks nor stores it.
        logToFips(ipAddress);
    }

    default void dumpState() {
        logReplicationStatus();
    }

    default void flush() {
        // Only calls logAllConflictDocs; no data is written or saved by this default.
        logAllConflictDocs();
    }

    default void openAudioPlayer(final JSONArray args) {
        playAudio(args);
    }

    default void launchVideoPlayer(final JSONArray args) {
        playVideo(args);
    }

    default void launchDocumentReader(final JSONArray args) {
        openDocument(args);
    }

    default void compressVideo(final JSONObject attachmentInfo) {
        compressVideoFile(attachmentInfo);
    }

    default String getFileName(final JSONArray args) {
        return getFileNameFromCouchDb(args);
    }

    default File getFile(final JSONArray args) {
        return getAttachmentFile(args);
    }

    /**
     * These three get aliases return their targets' results as is; the media aliases above pass
     * their arguments through unchanged.
     */
    default byte[] getFileBytes(final JSONArray args) {
        return getAttachmentFileBytes(args);
    }
}
