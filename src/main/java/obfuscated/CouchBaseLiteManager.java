/*
 * Wraps two Couchbase Lite databases behind the CbLiteBridge interface: ptxDatabase holds message,
 * content, delivery and delete documents with their attachments, and pttDatabase holds location
 * and device documents. initCouchBaseLite must run first. It calls openDataBase, which creates the
 * shared Manager, opens the encrypted databases by trying keys in turn and installs the validator
 * and push filters. It then builds the pull and push replications and registers change listeners,
 * and after that the start, stop and network methods drive those replications. Local changes flow
 * through handleDbChange, which groups documents by their "type" property and hands each group to
 * UIController callbacks as a JSON string. FeatureFlags.useJsonTransport switches off most
 * ptxDatabase paths, and the PTT paths run only while the settings store reports isPttEnabled() as
 * false.
 */
package obfuscated;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.couchbase.lite.Attachment;
import com.couchbase.lite.BlobStore;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseOptions;
import com.couchbase.lite.Document;
import com.couchbase.lite.DocumentChange;
import com.couchbase.lite.Emitter;
import com.google.android.gms.common.GoogleApiAvailability;
import com.couchbase.lite.Manager;
import com.couchbase.lite.Mapper;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.ReplicationFilter;
import com.couchbase.lite.Revision;
import com.couchbase.lite.SavedRevision;
import com.couchbase.lite.UnsavedRevision;
import com.couchbase.lite.ValidationContext;
import com.couchbase.lite.Validator;
import com.couchbase.lite.View;
import com.couchbase.lite.android.AndroidContext;
import com.couchbase.lite.auth.BasicAuthenticator;
import com.couchbase.lite.replicator.Replication;
import com.couchbase.lite.util.Log;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.kn.jni.IP_family_e;
import com.fenmezo.ui.receivers.WiredHeadsetplugReciever;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance comes from getInstance, but the manager and ptxDatabase fields are static,
 * so an instance created after cleanUp or closeDb starts from whatever those statics still hold.
 * cleanUp nulls the manager and, outside JSON transport, ptxDatabase. closeDb nulls only the
 * manager.
 */
public class CouchBaseLiteManager implements CbLiteBridge
{
    public static Manager manager;
    /**
     * Set only by applyDbKey when opening succeeds, and replaced in openDataBase after a wipe. The
     * validator and most PTX methods read it through the class name, so it has to be open before
     * initCouchBaseLite builds replications or any PTX document method runs.
     */
    public static Database ptxDatabase;
    public static CouchBaseLiteManager instance;
    /**
     * Set by the saveLocationDocument updater when the stored location document is still pending
     * and the new fix was not written. handleDbChange reads it when that document comes back
     * processed and resends the current location, and the next successful update clears it.
     */
    public boolean locationUpdatePending;
    public Database pttDatabase;
    /**
     * Last sync gateway time reported through the listener set up in openDataBase. getSyncTime
     * returns it and resetSyncGatewayTime clears it to null.
     */
    public String lastSyncTime = null;
    public String accountSeed = "YOUR_SENDER_ID";
    /**
     * The replications are created in initCouchBaseLite but not started. setReplicationContinuous
     * gives each its continuous mode and authenticator just before the matching start method
     * starts it. The attachment pull field is only null-checked and logged, because
     * startAttachmentPullReplication builds a new one-shot pull for each request.
     */
    public Replication metaPullReplication = null;
    public Replication attachmentPullReplication = null;
    public Replication ptxPushReplication = null;
    public Replication pttPushReplication = null;
    public Replication pttPullReplication = null;
    public final String logTag;
    public final int maxRevTreeDepth;
    public URL pttSyncUrl;
    public URL ptxSyncUrl;
    public final String statePending;
    /**
     * Starts as STATE_UNINITIALIZED. initCouchBaseLite sets STATE_INITIALIZED only after every
     * step succeeded. cleanUp and closeDb act only while it is STATE_INITIALIZED, then set it
     * back.
     */
    public CbLiteBridge.SyncState state;
    /**
     * Created in enableCblLogging: the PTX ones only outside JSON transport and the PTT ones only
     * while isPttEnabled() is false. The start methods remove a listener and then add it again, so
     * a repeated start re-registers the same listener rather than adding a second copy.
     */
    public MetaPullListener metaPullListener;
    public AttachmentPullListener attachmentPullListener;
    public PtxPushListener ptxPushListener;
    public PttPullListener pttPullListener;
    public PttPushListener pttPushListener;
    /**
     * Result of the last attachment lookup by getAttachmentFile, playAudio, playVideo or
     * openDocument. deleteTempFile deletes its file and clears it. A lookup that returns null
     * overwrites it with null, because the assignment comes before the file is used.
     */
    public AttachmentResult lastAttachmentResult;
    /**
     * Channel lists built in initCouchBaseLite from the self number. ptxChannels feeds the meta
     * pull and pttChannels the PTT pull, and cleanUp resets them to null.
     */
    public List<String> ptxChannels;
    public List<String> wildcardChannels;
    public List<String> pttChannels;
    public List<String> ptxContentChannels;
    public Validator ptxValidator;
    /**
     * These view and type names are kept as fields, but the query, view and change-handling
     * methods use the same string literals directly, so changing a field alone changes no
     * behaviour.
     */
    public final String ptxMetaDocsView;
    public final String typeKey;
    public final String ptxMetaType;
    public final String ptxContentDocsView;
    public final String ptxContentType;
    public final String selfLocationType;
    public final String ptxDownloadType;
    public final String ptxDeleteType;
    public final String ptxDrType;
    public final String ptxDrView;
    public final String ccontactsView;
    public final String pcontactsView;
    public final String cgroupsView;
    public final String pgroupsView;
    public final String presenceView;
    public final String ccontactType;
    public final String pcontactType;
    public final String pgroupType;
    public final String cgroupType;
    public final String presenceType;
    public CbLiteBridge.SyncStateCallback stateCallback;
    /**
     * Used as the cancel listener of the Play Services error dialog in checkPlayServices:
     * cancelling the dialog kills the app service.
     */
    public final DialogInterface.OnCancelListener cancelListener;
    public AudioPlayer audioPlayer;
    public String pendingFileName;
    /**
     * Defaults to IPV4_CLASS until setIpFamily is called. getIpFamily returns it.
     */
    public IP_family_e ipFamily;
    /**
     * Set around the recursive openDataBase call in its storage-error recovery and reset in a
     * finally block, so it is true only while that single retry runs.
     */
    private boolean storageRetryActive;

    /**
     * Sets the constants, builds the validator and registers a receiver for the "restartSync"
     * broadcast. Each construction registers one more receiver, and getInstance constructs again
     * after cleanUp or closeDb has nulled the instance.
     */
    public CouchBaseLiteManager() {
        this.logTag = "CouchBaseLiteManager";
        this.maxRevTreeDepth = 3;
        this.pttSyncUrl = null;
        this.ptxSyncUrl = null;
        this.statePending = "pending";
        this.state = CbLiteBridge.SyncState.STATE_UNINITIALIZED;
        this.metaPullListener = null;
        this.attachmentPullListener = null;
        this.ptxPushListener = null;
        this.pttPullListener = null;
        this.pttPushListener = null;
        this.lastAttachmentResult = null;
        this.ptxChannels = null;
        this.wildcardChannels = null;
        this.pttChannels = null;
        this.ptxContentChannels = null;
        // Rejects revisions of documents whose id contains "_meta", "_attachment" or "_DR" in two
        // cases. The first is when a local copy exists, old and new "state" are both non-null, and
        // either both are "processed" or the old one is "pseudodelete". The second is a deletion
        // or removal. For example, a stored "processed" meta document that receives another
        // "processed" revision is rejected, while a stored "pending" one that receives "processed"
        // is accepted.
        this.ptxValidator = new Validator() {
            @Override
            public void validate(final Revision revision, final ValidationContext validationContext) {
                Log.d("Database", "validate called");
                try {
                    // Returning without calling reject accepts the revision, so null input is let
                    // through.
                    if (validationContext == null || revision == null) {
                        Log.d("Database", "newRevision ||  ValidationContext is null");
                        return;
                    }
                    final Document document = revision.getDocument();
                    final boolean deletion = revision.isDeletion();
                    final boolean gone = revision.isGone();
                    if (document == null) {
                        Log.d("Database", "newRevision old revision doc is null");
                        return;
                    }
                    final String id = document.getId();
                    Log.d("Database", "validate called isNewDocDeleted: " + deletion + " isNewDocRemoved: " + gone + " docId :" + id);
                    if (id != null && (id.contains("_meta") || id.contains("_attachment") || id.contains("_DR"))) {
                        final Document existingDocument = CouchBaseLiteManager.ptxDatabase.getExistingDocument(id);
                        Log.d("Database", "existingDocument: " + existingDocument);
                        if (existingDocument != null) {
                            try {
                                final String oldState = (String)existingDocument.getProperties().get("state");
                                Log.d("Database", "oldState: " + oldState);
                                final Map<String, Object> properties = revision.getProperties();
                                String newState = null;
                                if (properties != null) {
                                    newState = (String)properties.get("state");
                                }
                                Log.d("Database", "newState: " + newState);
                                // A new revision with no "state" at all skips this check, because
                                // newState is null. For example, old "pseudodelete" with new
                                // "pending" is rejected, but old "pseudodelete" with no new state
                                // is not rejected here.
                                if (newState != null && oldState != null && ((oldState.equals("processed") && newState.equals("processed")) || oldState.equals("pseudodelete"))) {
                                    Log.d("Database", "Other User deleted/pseudodelete doc coming in reject");
                                    validationContext.reject();
                                    return;
                                }
                            }
                            catch (Exception ex) {
                                Log.d("Database", "validate Exception" + ex.getMessage());
                            }
                        }
                    }
                    // For deletions and removals, an "_attachment" document is rejected only when
                    // a local copy exists; with no local copy the deletion is accepted. Matching
                    // "_meta" and "_DR" documents are rejected whenever they are deletions or
                    // removals.
                    if ((deletion || gone) && (id != null && id.contains("_meta") || id.contains("_attachment") || id.contains("_DR"))) {
                        if (id.contains("_attachment")) {
                            final Database database = CouchBaseLiteManager.ptxDatabase;
                            if (database != null) {
                                final Document existingDocument = database.getExistingDocument(id);
                                Log.d("Database", "existingDocument: " + existingDocument);
                                if (existingDocument != null) {
                                    Log.d("Database", "reject PTX server TTL doc delete or channel removed..");
                                    APIAgent.getInstance().logMemoryUsage();
                                    validationContext.reject();
                                }
                                else {
                                    Log.d("Database", "TTL Case..Device never downloaded this attachment so show error that ist not in server");
                                }
                            }
                        }
                        else {
                            Log.d("Database", "reject PTX server TTL doc delete or channel removed..");
                            validationContext.reject();
                        }
                    }
                }
                catch (Exception ex) {
                    Log.d("Database", "validate exception: " + ex.getMessage());
                }
            }
        };
        this.ptxMetaDocsView = "ptxmetadocs";
        this.typeKey = "type";
        this.ptxMetaType = "ptxmeta";
        this.ptxContentDocsView = "ptxcontentdocs";
        this.ptxContentType = "ptxcontent";
        this.selfLocationType = "selfLocation";
        this.ptxDownloadType = "ptxdownload";
        this.ptxDeleteType = "ptxdelete";
        this.ptxDrType = "ptxdr";
        this.ptxDrView = "ptxdrview";
        this.ccontactsView = "ccontactsview";
        this.pcontactsView = "pcontactsview";
        this.cgroupsView = "cgroupsview";
        this.pgroupsView = "cgroupsview";
        this.presenceView = "presenceview";
        this.ccontactType = "ccontact";
        this.pcontactType = "pcontact";
        this.pgroupType = "pgroup";
        this.cgroupType = "cgroup";
        this.presenceType = "presence";
        this.stateCallback = null;
        this.cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                AppInitManager.getInstance().killAppService();
            }
        };
        this.audioPlayer = null;
        this.pendingFileName = null;
        this.ipFamily = IP_family_e.IPV4_CLASS;
        // Handles the "restartSync" broadcast by sending onCblReset an object with error "503".
        // This is the same callback that the sync gateway time listener in openDataBase calls with
        // its own error text.
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (intent != null && intent.getAction().equals("restartSync")) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "restartSync called");
                    try {
                        final Thread currentThread = Thread.currentThread();
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "cblReset event from CBL Thread Name : " + currentThread.getName() + "Thread ID: " + currentThread.getId());
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "503");
                        UIController.getInstance().getSettingsState().onCblReset(jsonObject);
                    }
                    catch (Exception ex) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "onCbSyncGatewayTimeChange Exception: " + ex.getMessage());
                    }
                }
            }
        };
        BroadcastUtils.registerReceiver(DroidApiManager.getContext(), broadcastReceiver, new IntentFilter("restartSync"));
    }

    /**
     * Lazy singleton guarded by the class lock. After cleanUp or closeDb set instance to null, the
     * next call builds a new object.
     */
    public static synchronized CouchBaseLiteManager getInstance() {
        if (CouchBaseLiteManager.instance == null) {
            CouchBaseLiteManager.instance = new CouchBaseLiteManager();
        }
        return CouchBaseLiteManager.instance;
    }

    /**
     * Finishes a recording and reports it to the UI as a one-element JSON array holding the file
     * name, the parent directory plus "/", the size, the duration and the stored feature path. The
     * path comes from stopRecording on the registered CbLiteBridge. If reading the metadata or
     * building the JSON fails, the recorded file is deleted and nothing is sent. The stored path
     * is reset to "none" on the early return and after the metadata step.
     */
    @Override
    public void stopAudioRecorder() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "stopAudioRecorderAndSendDataToUI() >>  Entered");
            if (!PocMisc.getInstance().isPtxAudioRecording()) {
                PocLogger.logVerboseFormat(this.logTag, "stopAudioRecorderAndSendDataToUI() >> Aborting!  Recorder never started");
                ImageUtils.getInstance().setStoredPath("none");
                return;
            }
            if (DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
                WiredHeadsetplugReciever.getInstance().clearListener();
            }
            final String recordedPath = ((CbLiteBridge)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).stopRecording();
            final File file = new File(recordedPath);
            try {
                final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(DroidApiManager.getContext(), Uri.fromFile(file));
                // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a millisecond count given
                // as text. A value that cannot be parsed ends in the catch below, which deletes
                // the file.
                final int duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
                final JSONArray jsonArray = new JSONArray();
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("fileName", file.getName());
                jsonObject.put("attachmentType", "audio");
                jsonObject.put("filePath", file.getParent() + "/");
                jsonObject.put("fileSize", file.length());
                jsonObject.put("fileSize", file.length());
                jsonObject.put("duration", duration);
                jsonObject.put("feature", ImageUtils.getInstance().getStoredPath());
                jsonArray.put(jsonObject);
                UIController.getInstance().getSettingsState().onAudioRecorded(jsonArray);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                PocLogger.logVerboseFormat(this.logTag, "stopAudioRecorderAndSendDataToUI() >> Aborting!  Recorder never started" + ex.getMessage());
                file.delete();
            }
            ImageUtils.getInstance().setStoredPath("none");
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        PocLogger.logVerboseFormat(this.logTag, "stopAudioRecorderAndSendDataToUI() >>  Exited");
    }

    /**
     * Returns all "ptxmeta" documents, or only the one whose _id equals key, as a JSON array
     * string. It returns null in JSON transport or when queryViewRows fails. The map function
     * emits each document's _id as the key, so key acts as a document id filter.
     */
    @Override
    public String getAllPtxMetaDocs(final String key) {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPTXMetaDocs Start-----");
            final View view = CouchBaseLiteManager.ptxDatabase.getView("ptxmetadocs");
            // The version "1" is fixed, so an index already built under that version is reused. A
            // change to the map logic needs a new version string before the index is rebuilt.
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("ptxmeta")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            final ArrayList<Object> rows = this.queryViewRows(view, key, false, false);
            if (rows != null) {
                return this.toJsonString(rows);
            }
        }
        return null;
    }

    /**
     * Stops each replication before taking it offline. The meta pull is affected only outside JSON
     * transport, and the PTT pull and push only while isPttEnabled() is false. The attachment pull
     * and the PTX push are left alone.
     */
    @Override
    public void onNetworkDown() {
        PocLogger.logVerboseFormat(this.logTag, "----Network down. Triggering Replication OFFLINE");
        if (!FeatureFlags.useJsonTransport && this.metaPullReplication != null) {
            this.metaPullReplication.stop();
            this.metaPullReplication.goOffline();
        }
        if (!AppState.getSettingsStore().isPttEnabled()) {
            if (this.pttPullReplication != null) {
                this.pttPullReplication.stop();
                this.pttPullReplication.goOffline();
            }
            if (this.pttPushReplication != null) {
                this.pttPushReplication.stop();
                this.pttPushReplication.goOffline();
            }
        }
    }

    /**
     * Stops playback on the AudioPlayer singleton. Then, when an app listener exists, it sets
     * window mode 102 and then 101, in that order.
     */
    @Override
    public void releaseAudioPlayer(final Activity activity) {
        AudioPlayer.getInstance().stopPlaying();
        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            final AppListener appListener = LifecyclePlugin.Instance.getInstance().getAppListener();
            appListener.setWindowMode(102);
            appListener.setWindowMode(101);
        }
    }

    /**
     * Asks the app listener, if there is one, to stop its server. Failures are only logged, and
     * the result is always true.
     */
    @Override
    public boolean stopLocalServer() {
        try {
            if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                LifecyclePlugin.Instance.getInstance().getAppListener().stopServer();
            }
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, " ExceptionstopLocalServer :" + ex.getMessage());
        }
        return true;
    }

    /**
     * Passes the address to WolfSslManager only when FeatureFlags.fipsEnabled is set; otherwise it
     * does nothing.
     */
    @Override
    public void logToFips(final String clientIpAddress) {
        if (FeatureFlags.fipsEnabled) {
            WolfSslManager.getInstance().setClientIpAddress(clientIpAddress);
        }
    }

    @Override
    public SyncState getState() {
        PocLogger.logVerboseFormat(this.logTag, "getState: " + this.state);
        return this.state;
    }

    /**
     * Same pattern as getAllPtxMetaDocs, for "ptxdr" documents through the "ptxdrview" view.
     * queryViewRows adds these rows unchanged.
     */
    @Override
    public String getAllDrDocs(final String key) {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllDRDocs Start-----");
            final View view = CouchBaseLiteManager.ptxDatabase.getView("ptxdrview");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("ptxdr")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            final ArrayList<Object> rows = this.queryViewRows(view, key, false, false);
            if (rows != null) {
                return this.toJsonString(rows);
            }
        }
        return null;
    }

    /**
     * Inspects only pttDatabase. ONLY_CONFLICTS mode yields just the documents that have
     * conflicting revisions. Their properties are collected solely to be logged; nothing is
     * resolved or returned. A null pttDatabase ends in the catch.
     */
    @Override
    public void logAllConflictDocs() {
        try {
            final Query query = this.pttDatabase.createAllDocumentsQuery();
            query.setAllDocsMode(Query.AllDocsMode.ONLY_CONFLICTS);
            final QueryEnumerator run = query.run();
            PocLogger.logVerboseFormat(this.logTag, "-------getAllPTTConflictDocs Count?:" + run.getCount());
            final ArrayList<Object> list = new ArrayList<Object>();
            while (run.hasNext()) {
                final Document document = run.next().getDocument();
                PocLogger.logVerboseFormat(this.logTag, "-------document id:" + document.getId() + "---document revision history length:" + document.getRevisionHistory().size());
                list.add(document.getProperties());
            }
            PocLogger.logVerboseFormat(this.logTag, "conflictsDocs :" + this.toJsonString(list));
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "--------Error in getAllPTTConflictDocs ------------" + ImageUtils.stackTraceToString(ex));
        }
    }

    /**
     * Handles codes 1, 2 and 4; any other code does nothing. Code 1 stops the meta pull unless it
     * is active, 2 compacts the databases, and 4 logs the counts of five pttDatabase views.
     */
    @Override
    public void onReplicationEvent(final int event) {
        switch (event) {
            case 1: {
                if (!FeatureFlags.useJsonTransport && this.metaPullReplication != null) {
                    final Replication.ReplicationStatus status = this.metaPullReplication.getStatus();
                    PocLogger.logVerboseFormat(this.logTag, "--------------- onPause() metaReplicationStatus status ---------------" + status);
                    // Any status other than REPLICATION_ACTIVE, for example IDLE or OFFLINE, stops
                    // the meta pull.
                    if (status != Replication.ReplicationStatus.REPLICATION_ACTIVE) {
                        this.stopMetaPullReplication();
                    }
                }
                break;
            }
            case 2: {
                try {
                    PocLogger.logVerboseFormat(this.logTag, "---------- restartCBDataBaseCompation entry------------");
                    if (!AppState.getSettingsStore().isPttEnabled() && this.pttDatabase != null) {
                        this.pttDatabase.compact();
                        PocLogger.logVerboseFormat(this.logTag, "---------- restartCBDataBaseCompation exit------------");
                    }
                    // In JSON transport ptxDatabase is not compacted and the UI gets onDbCompacted
                    // instead. In the Couchbase Lite path the UI gets no notification.
                    if (!FeatureFlags.useJsonTransport) {
                        if (CouchBaseLiteManager.ptxDatabase != null) {
                            CouchBaseLiteManager.ptxDatabase.compact();
                            PocLogger.logVerboseFormat(this.logTag, "---------- restartCBDataBaseCompation exit------------");
                        }
                    }
                    else {
                        UIController.getInstance().getSettingsState().onDbCompacted();
                    }
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(this.logTag, "--------Error in DB compact" + ImageUtils.stackTraceToString(ex));
                }
                break;
            }
            case 4: {
                PocLogger.logVerboseFormat(this.logTag, "--------PTT Views count start---------");
                this.getAllPContacts();
                this.getAllCContacts();
                this.getAllPGroups();
                this.getAllCGroups();
                this.getAllPresence();
                PocLogger.logVerboseFormat(this.logTag, "--------PTT Views count End---------");
                break;
            }
        }
    }

    /**
     * Returns "ptxcontent" documents, one or all, as JSON. queryViewRows replaces each row's
     * fileUrl and fileName with the path of the attachment file in the attachment store.
     */
    @Override
    public String getAllPtxContentDocs(final String key) {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPTXContentDocs Start-----");
            final View view = CouchBaseLiteManager.ptxDatabase.getView("ptxcontentdocs");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("ptxcontent")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            final ArrayList<Object> rows = this.queryViewRows(view, key, false, false);
            if (rows != null) {
                return this.toJsonString(rows);
            }
        }
        return null;
    }

    @Override
    public void tempFilesCleanup() {
        PocLogger.logVerboseFormat(this.logTag, "tempFilesCleanup() >>  Enter");
        try {
            ImageUtils.getInstance().clearTempFiles();
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "tempFilesCleanup()" + ImageUtils.stackTraceToString(ex));
        }
        PocLogger.logVerboseFormat(this.logTag, "tempFilesCleanup() >>  Exited");
    }

    @Override
    public void logReplicationStatus() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "-----------getAllReplicationStatus called start-------------");
            PocLogger.logVerboseFormat(this.logTag, "-----------getAllReplicationStatus called end-------------");
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "--------Error in getAllReplicationStatus ------------" + ImageUtils.stackTraceToString(ex));
        }
    }

    /**
     * Returns the attachment file only when FeatureFlags.mediaEnabled is set; otherwise it returns
     * null. Outside JSON transport, the first object's "attachmentID" is used as both the document
     * id and the attachment id, while several other methods read the key "attachmentId". A null
     * lookup result is still stored in lastAttachmentResult, and the getFile call that follows
     * ends in the catch, so null is returned.
     */
    @Override
    public File getAttachmentFile(final JSONArray jsonArray) {
        final boolean enabled = FeatureFlags.mediaEnabled;
        File aFile = null;
        if (enabled) {
            try {
                AttachmentResult attachmentResult;
                if (FeatureFlags.useJsonTransport) {
                    attachmentResult = this.getAttachmentFromJson(jsonArray);
                }
                else {
                    final String attachmentId = jsonArray.getJSONObject(0).getString("attachmentID");
                    attachmentResult = this.getAttachmentFromCbl(attachmentId, attachmentId);
                }
                this.lastAttachmentResult = attachmentResult;
                PocLogger.logVerboseFormat(this.logTag, "attachmentResult.getAFile() start...");
                final File file = attachmentResult.getFile();
                PocLogger.logVerboseFormat(this.logTag, "attachmentResult.getAFile() end...");
                aFile = file;
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "getAttachmentFileFromCouchDB() Exception..!" + ImageUtils.stackTraceToString(ex));
            }
        }
        return aFile;
    }

    /**
     * Opens the attachment in an external viewer through this package's ".fileprovider" authority.
     * A null result from the lookup throws, and the exception is only printed.
     */
    @Override
    public void playAudio(final JSONArray jsonArray) {
        try {
            final String attachmentId = jsonArray.getJSONObject(0).getString("attachmentId");
            AttachmentResult attachmentResult;
            if (!FeatureFlags.useJsonTransport) {
                attachmentResult = this.getAttachmentFromCbl(attachmentId, attachmentId);
            }
            else {
                attachmentResult = this.getAttachmentFromJson(jsonArray);
            }
            // Kept so that a later deleteTempFile call removes this file.
            this.lastAttachmentResult = attachmentResult;
            PocLogger.logVerboseFormat(this.logTag, "---------playAudio attachmentResult.getAFile() : " + attachmentResult.getFile());
            final Uri uri = FileProvider.getUriForFile(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + ".fileprovider", attachmentResult.getFile());
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Set before the viewer starts. playVideo and openDocument set it the same way, and
            // openDocument clears it again if the start fails.
            AppState.externalViewerActive = true;
            AppInitManager.getInstance().startCurrentActivity(intent);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Outside JSON transport, starts a one-shot pull of the document named by the first object's
     * "attachementID". It returns true once the pull has started, not when the document has
     * arrived. Failures, and JSON transport, return false.
     */
    @Override
    public boolean getPtxAttachment(final JSONArray jsonArray) {
        if (!FeatureFlags.useJsonTransport) {
            try {
                this.startAttachmentPullReplication(new String[] { jsonArray.getJSONObject(0).getString("attachementID") });
                PocLogger.logVerboseFormat(this.logTag, "----------getPtxAttachment metaDocument---------- " + (String)null);
                return true;
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------Error in getPtxAttachment------------" + ImageUtils.stackTraceToString(ex));
                return false;
            }
        }
        return false;
    }

    /**
     * Puts the meta pull back online and restarts it through startMetaPullReplication, which does
     * nothing if it is already running. The PTT replications are only put online here, not
     * restarted.
     */
    @Override
    public void onNetworkUp() {
        PocLogger.logVerboseFormat(this.logTag, "----Network UP. Triggering Replication ONLINE");
        if (!FeatureFlags.useJsonTransport && this.metaPullReplication != null) {
            this.metaPullReplication.goOnline();
            this.startMetaPullReplication();
        }
        if (!AppState.getSettingsStore().isPttEnabled()) {
            if (this.pttPullReplication != null) {
                this.pttPullReplication.goOnline();
            }
            if (this.pttPushReplication != null) {
                this.pttPushReplication.goOnline();
            }
        }
    }

    /**
     * Serialises with the Manager's shared Jackson ObjectMapper. It returns null if serialisation
     * fails, and callers pass that null on as it is.
     */
    public final String toJsonString(final List<Object> list) {
        PocLogger.logVerboseFormat(this.logTag, "---------convertArrayListToJsonStr Start-----");
        try {
            return Manager.getObjectMapper().writeValueAsString(list);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the view query and turns the rows into property maps for the UI. key limits the result
     * to the row whose emitted key equals it, which for these views is the document id, and
     * limitToOne caps the result at one row. It returns null in JSON transport, when the query
     * fails, or when processing any single row throws, so one bad row discards the whole result.
     * Every caller here passes false for both flags.
     */
    public final ArrayList<Object> queryViewRows(final View view, final String key, final boolean limitToOne, final boolean propertiesOnly) {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "---------convertCbRowsToValueMap Start-----");
            try {
                final Query query = view.createQuery();
                if (key != null) {
                    query.setKeys(Arrays.asList(new Object[] { key }));
                }
                if (limitToOne) {
                    query.setLimit(1);
                }
                final QueryEnumerator run = query.run();
                final ArrayList<Object> list = new ArrayList<Object>();
                PocLogger.logVerboseFormat(this.logTag, "----------------query count" + run.getCount());
                while (run.hasNext()) {
                    final QueryRow queryRow = run.next();
                    try {
                        // With propertiesOnly true, each row's properties are read and the row is
                        // skipped, so no row is added and the list comes back empty.
                        if (propertiesOnly) {
                            queryRow.getDocument().getProperties();
                            continue;
                        }
                        final SavedRevision currentRevision = queryRow.getDocument().getCurrentRevision();
                        if (currentRevision != null && currentRevision.getProperties() != null) {
                            // Works on a new HashMap built from the current revision's properties,
                            // so replacing top-level keys below does not touch the revision's own
                            // map.
                            final Map hashMap = new HashMap<String, Object>(currentRevision.getProperties());
                            final String docId = (String)hashMap.get("_id");
                            final String attachmentType = (String)hashMap.get("type");
                            // A "ptxcontent" row gets fileUrl and fileName pointing at its
                            // attachment in the attachment store. If getAttachmentFromCbl returns
                            // null, getFile throws and the whole call returns null. A row without
                            // a "type" also ends the call with null.
                            if (attachmentType.equals("ptxcontent")) {
                                final File aFile = this.getAttachmentFromCbl(docId, docId).getFile();
                                if (aFile != null) {
                                    hashMap.remove("fileUrl");
                                    hashMap.remove("fileName");
                                    hashMap.put("fileUrl", aFile.getAbsolutePath());
                                    hashMap.put("fileName", aFile.getName());
                                }
                                list.add(hashMap);
                                continue;
                            }
                            // A "ptxmeta" row is appended once per entry in its "attachments"
                            // list, so a message with an image entry and an audio entry appears
                            // twice. Entries with any aType other than "audio" or "file" get
                            // thumbnailUrl and thumbnailName from the document's first attachment.
                            // With no "attachments" key the row is added once; with an empty list
                            // it is not added at all.
                            if (attachmentType.equals("ptxmeta")) {
                                final List attachments = (ArrayList)hashMap.get("attachments");
                                if (attachments != null) {
                                    for (int i = 0; i < attachments.size(); ++i) {
                                        final Map attachmentInfo = (Map)attachments.get(i);
                                        final String attachmentId = (String)attachmentInfo.get("aID");
                                        final String aType = (String)attachmentInfo.get("aType");
                                        if (!aType.equals("audio") && !aType.equals("file")) {
                                            // Passes docId as both arguments. getAttachmentFromCbl
                                            // only null-checks the attachment id and always reads
                                            // the first attachment.
                                            final AttachmentResult attachmentFromCbl = this.getAttachmentFromCbl(docId, docId);
                                            if (attachmentFromCbl == null) {
                                                list.add(hashMap);
                                            }
                                            else {
                                                final File file = attachmentFromCbl.getFile();
                                                if (file != null) {
                                                    attachmentInfo.put("thumbnailUrl", file.getAbsolutePath());
                                                    attachmentInfo.put("thumbnailName", file.getName());
                                                }
                                                attachments.remove(i);
                                                attachments.add(i, attachmentInfo);
                                                hashMap.remove("attachments");
                                                hashMap.put("attachments", attachments);
                                                list.add(hashMap);
                                            }
                                        }
                                        else {
                                            list.add(hashMap);
                                        }
                                    }
                                    continue;
                                }
                                list.add(hashMap);
                                continue;
                            }
                            // "ptxdr" rows are added unchanged; rows of any other type are
                            // dropped.
                            if (attachmentType.equals("ptxdr")) {
                                list.add(hashMap);
                            }
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                    }
                }
                PocLogger.logVerboseFormat(this.logTag, "---------convertCbRowsToValueMap End----- Length is:" + list.size());
                return list;
            }
            catch (Exception ex2) {
                PocLogger.logVerboseFormat(this.logTag, "--------error convertCbRowsToValueMap------------" + ImageUtils.stackTraceToString(ex2));
                return null;
            }
        }
        return null;
    }

    /**
     * Resolves the first attachment of the document's current revision to a File in the attachment
     * store directory, named after the last path segment of its content URL, and pairs it with the
     * attachment's content type. attachmentId is only checked for null. It returns null in JSON
     * transport, for a null id, for a document with no attachments, or on any exception. The
     * returned file is not checked for existence.
     */
    public final AttachmentResult getAttachmentFromCbl(final String docId, final String attachmentId) {
        PocLogger.logVerboseFormat(this.logTag, "-----------getAttachemntFileFromCbLite doc id:" + docId + "attachmentID:" + attachmentId);
        if (!FeatureFlags.useJsonTransport) {
            try {
                if (attachmentId == null || docId == null) {
                    PocLogger.logVerboseFormat(this.logTag, "attachmentId or docID is null..");
                    return null;
                }
                final List<Attachment> attachments = CouchBaseLiteManager.ptxDatabase.getDocument(docId).getCurrentRevision().getAttachments();
                for (final Attachment attachment : attachments) {
                    final Attachment firstAttachment = attachments.get(0);
                    if (firstAttachment != null) {
                        final URL contentURL = firstAttachment.getContentURL();
                        PocLogger.logVerboseFormat(this.logTag, "-----------attachment getContentURL" + contentURL);
                        // The content URL is converted through a URI so that only its file name is
                        // kept; the file is then rebuilt under the store's own path.
                        final String name = new File(contentURL.toURI()).getName();
                        final BlobStore attachmentStore = CouchBaseLiteManager.ptxDatabase.getAttachmentStore();
                        PocLogger.logVerboseFormat(this.logTag, "--------getAttachemntFileFromCbLite-----------blobStore.getPath():" + attachmentStore.getPath());
                        final File storeDir = new File(attachmentStore.getPath());
                        final File attachmentFile = new File(storeDir, name);
                        PocLogger.logVerboseFormat(this.logTag, "--------getAttachemntFileFromCbLite------------attachmentFile?:" + attachmentFile.exists());
                        return new AttachmentResult(attachmentFile, firstAttachment.getContentType());
                    }
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------Error in getAttachemntFileFromCbLite------------" + ImageUtils.stackTraceToString(ex));
            }
        }
        return null;
    }

    /**
     * JSON-transport counterpart. It copies the first attachment of the document named by
     * "attachmentId" into the app files directory under "attpath", and returns that copy with the
     * JSON "attachmentType". The first object must carry "attachmentType", "fileName" and
     * "filePath"; if one is missing, the method logs and returns null. It also returns null
     * outside JSON transport or for a null array.
     */
    public final AttachmentResult getAttachmentFromJson(final JSONArray jsonArray) {
        if (FeatureFlags.useJsonTransport) {
            if (jsonArray == null) {
                PocLogger.logVerboseFormat(this.logTag, "jsonArray is not a JsonArray object; its a null.");
                return null;
            }
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(0);
            }
            catch (JSONException ex) {
                PocLogger.logVerboseFormat(this.logTag, "attachmnet info object is not mapped into jsonArray" + ImageUtils.stackTraceToString(ex));
                return null;
            }
            String attachmentType;
            try {
                attachmentType = jsonObject.getString("attachmentType");
            }
            catch (JSONException ex2) {
                PocLogger.logVerboseFormat(this.logTag, "attachmnet type is not mapped into attachmnet info jsonObject" + ImageUtils.stackTraceToString(ex2));
                return null;
            }
            String fileName;
            try {
                fileName = jsonObject.getString("fileName");
            }
            catch (JSONException ex3) {
                PocLogger.logVerboseFormat(this.logTag, "attachmnet file name is not mapped into attachmnet info jsonObject" + ImageUtils.stackTraceToString(ex3));
                return null;
            }
            String filePath;
            try {
                filePath = jsonObject.getString("filePath");
            }
            catch (JSONException ex4) {
                PocLogger.logVerboseFormat(this.logTag, "attachmnet file path is not mapped into attachmnet info jsonObject" + ImageUtils.stackTraceToString(ex4));
                return null;
            }
            PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite lAttachmentInfoObject------------" + jsonObject.toString());
            try {
                // The URL is built only as a check and then discarded. filePath plus the encoded
                // name must form a valid URL, so a filePath without a scheme, such as
                // "/storage/x/", throws and the method returns null.
                new URL(filePath + URLEncoder.encode(fileName, "UTF-8"));
                ImageUtils.getAttachmentDir();
                final File attachmentDir = new File(DroidApiManager.getContext().getFilesDir(), "attpath");
                // The file name is URL-encoded for the local copy as well, so "my file.pdf" is
                // stored as "my+file.pdf".
                final File attachmentFile = new File(attachmentDir, URLEncoder.encode(fileName, "UTF-8"));
                // A missing "attachmentId" throws here and ends in the outer catch with null.
                final String attachmentId = jsonObject.getString("attachmentId");
                if (attachmentId == null) {
                    return null;
                }
                try {
                    // Writes the first attachment's content over the destination file. An error
                    // while reading or copying returns null.
                    final List<Attachment> attachments = CouchBaseLiteManager.ptxDatabase.getDocument(attachmentId).getCurrentRevision().getAttachments();
                    for (final Attachment attachment : attachments) {
                        final Attachment firstAttachment = attachments.get(0);
                        if (firstAttachment != null) {
                            final InputStream content = firstAttachment.getContent();
                            FileUtils.copyInputStreamToFile(content, attachmentFile);
                            content.close();
                        }
                    }
                }
                catch (Exception ex5) {
                    PocLogger.logVerboseFormat(this.logTag, "Error in getAttachemntFileFromCbLite------------" + ImageUtils.stackTraceToString(ex5));
                    return null;
                }
                // A document with no attachments skips the copy, yet a result is still returned,
                // pointing at a file that may not exist.
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite attachmentFile?:" + attachmentFile.exists() + " lAttachmentFile Length: " + attachmentFile.length());
                return new AttachmentResult(attachmentFile, attachmentType);
            }
            catch (Exception ex6) {
                PocLogger.logDebugFormat(this.logTag, "getAttachemntFileFromCbLite() >> Exception! " + ImageUtils.stackTraceToString(ex6));
                return null;
            }
        }
        return null;
    }

    /**
     * Called once from initCouchBaseLite. PTX changes reach handleDbChange only after the UI
     * reports ready; changes that arrive earlier are logged and dropped, not queued. PTT changes
     * are forwarded at once. Outside JSON transport, a null ptxDatabase throws here, which makes
     * initCouchBaseLite fail.
     */
    public final void addDatabaseChangeListeners() {
        if (!FeatureFlags.useJsonTransport) {
            CouchBaseLiteManager.ptxDatabase.addChangeListener(new Database.ChangeListener() {
                @Override
                public void changed(final Database.ChangeEvent changeEvent) {
                    try {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mCBPTXdatabase changed called-------");
                        if (!UIController.getInstance().isUiReady()) {
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "---------- APP UI is not ready yet.. Not giving any docs to UI -----------");
                            return;
                        }
                        CouchBaseLiteManager.this.handleDbChange(changeEvent, CouchBaseLiteManager.ptxDatabase);
                    }
                    catch (Exception ex) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "---------- Error in mCBPTXdatabase CB changed -----------");
                        ex.printStackTrace();
                    }
                }
            });
        }
        if (!AppState.getSettingsStore().isPttEnabled()) {
            this.pttDatabase.addChangeListener(new Database.ChangeListener() {
                @Override
                public void changed(final Database.ChangeEvent changeEvent) {
                    try {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mCBPTTdatabase changed called-------");
                        CouchBaseLiteManager.this.handleDbChange(changeEvent, CouchBaseLiteManager.this.pttDatabase);
                    }
                    catch (Exception ex) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "---------- Error in mCBPTTdatabase CB changed -----------");
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Saves a message from the UI into ptxDatabase. Element 0 is the meta document, and a non-null
     * element 1 is an array of attachment documents. Without element 1, the meta document is
     * written as it is. With it, each thumbnail-type entry of the meta "attachments" list becomes
     * a new revision that carries the thumbnail file as an attachment named after the document id,
     * and then each attachment document is saved with its file. Reaching the end returns false;
     * only the video compression branch returns true.
     */
    @Override
    public synchronized boolean savePtxMessage(final JSONArray jsonArray) {
        if (!FeatureFlags.useJsonTransport) {
            try {
                PocLogger.logVerboseFormat(this.logTag, "----------savePtxMessage Start---------- ");
                AppInitManager.getInstance().hideSoftKeyboard();
                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                int hasAttachmentDocs;
                if (jsonArray.length() > 1 && !jsonArray.isNull(1)) {
                    hasAttachmentDocs = 1;
                }
                else {
                    hasAttachmentDocs = 0;
                }
                if (hasAttachmentDocs == 0) {
                    final String docId = jsonObject.getString("_id");
                    CouchBaseLiteManager.ptxDatabase.getDocument(docId).putProperties(Manager.getObjectMapper().readValue(jsonObject.toString(), HashMap.class));
                }
                else {
                    final String docId = jsonObject.getString("_id");
                    final Document document = CouchBaseLiteManager.ptxDatabase.getDocument(docId);
                    // Parsed before any entry is edited. "audio" and "file" entries write this
                    // map, or the map re-parsed by an earlier thumbnail entry.
                    Map properties = Manager.getObjectMapper().readValue(jsonObject.toString(), HashMap.class);
                    final JSONArray attachments = (JSONArray)jsonObject.get("attachments");
                    for (int i = 0; i < attachments.length(); ++i) {
                        final JSONObject attachmentInfo = attachments.getJSONObject(i);
                        attachmentInfo.getString("aID");
                        final String aType = attachmentInfo.getString("aType");
                        if (!aType.equals("audio") && !aType.equals("file")) {
                            final String thumbnailUrl = attachmentInfo.getString("thumbnailUrl");
                            final File file = new File(thumbnailUrl);
                            PocLogger.logVerboseFormat(this.logTag, "----------file exists---------- " + file.exists() + "--File---" + file.length());
                            final URL url = file.toURI().toURL();
                            // The local thumbnail keys are removed from the JSON before it is
                            // parsed again, so the saved revision does not carry the device path;
                            // the file itself goes in as the attachment.
                            attachmentInfo.remove("thumbnailUrl");
                            attachmentInfo.remove("thumbnailName");
                            final String contentType = attachmentInfo.getString("aType");
                            properties = Manager.getObjectMapper().readValue(jsonObject.toString(), HashMap.class);
                            final UnsavedRevision newRevision = document.createRevision();
                            newRevision.setProperties(properties);
                            newRevision.setAttachment(docId, contentType, url);
                            newRevision.save();
                            // The source file is deleted only when it sits directly in the SD card
                            // temp directory; files elsewhere are left in place.
                            if (file.getParent().equals(ImageUtils.getSdcardTempDir().toString())) {
                                file.delete();
                            }
                        }
                        else {
                            document.putProperties(properties);
                        }
                    }
                }
                if (hasAttachmentDocs != 0) {
                    final JSONArray attachmentDocs = jsonArray.getJSONArray(1);
                    final int length = attachmentDocs.length();
                    for (int j = 0; j < length; ++j) {
                        final JSONObject attachmentDoc = attachmentDocs.getJSONObject(j);
                        final String attachmentDocId = attachmentDoc.getString("_id");
                        final String fileUrl = attachmentDoc.getString("fileUrl");
                        final String contentType = attachmentDoc.getString("contentType");
                        PocLogger.logVerboseFormat(this.logTag, "----------attachMentFile length --------- " + new File(fileUrl).length() + "---Max size = " + AppState.getSettingsStore().getMaxAttachmentSize());
                        // Only "video" attachments are checked for compression; every other type
                        // is saved directly.
                        final boolean shouldCompress = contentType.equals("video") ? new VideoFileInfo().shouldCompress(fileUrl) : false;
                        if (contentType.equals("video") && shouldCompress) {
                            PocLogger.logVerboseFormat(this.logTag, "----------Video going for compress --------- ");
                            // The compression request is built on a new thread and the method
                            // returns true at once. For this call, any later attachment documents
                            // in the array are not saved, and the "lock" handling and window
                            // changes below are skipped.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Thread.currentThread().setName("videoProcessThread");
                                    final VideoFileInfo videoInfo = new VideoFileInfo();
                                    // shouldCompress is called again on this thread's own
                                    // VideoFileInfo before its width, bitrate and other values are
                                    // read into the request.
                                    videoInfo.shouldCompress(fileUrl);
                                    final File captureFile = ImageUtils.createCaptureFile(1);
                                    final CompressionRequest compressionRequest = new CompressionRequest();
                                    compressionRequest.setOutputPath(captureFile.getAbsolutePath());
                                    compressionRequest.setWidth(videoInfo.getWidth());
                                    compressionRequest.setBitrate(videoInfo.getBitrate());
                                    compressionRequest.setHeight(videoInfo.getHeight());
                                    compressionRequest.setDuration(videoInfo.getDuration());
                                    compressionRequest.setRotation(videoInfo.getRotation());
                                    compressionRequest.setFrameRate(videoInfo.getFrameRate());
                                    compressionRequest.setCodec(videoInfo.getCodec());
                                    compressionRequest.setAudioChannels(videoInfo.getAudioChannels());
                                    compressionRequest.setAudioBitrate(videoInfo.getAudioBitrate());
                                    compressionRequest.setAttachmentInfo(attachmentDoc);
                                    VideoCompressor.getInstance().enqueue(compressionRequest);
                                }
                            }).start();
                            return true;
                        }
                        final Document attachmentDocument = CouchBaseLiteManager.ptxDatabase.getDocument(attachmentDocId);
                        final File file = new File(fileUrl);
                        PocLogger.logVerboseFormat(this.logTag, "----------file exists---------- " + file.exists() + "--File---" + file.length());
                        final URL url = file.toURI().toURL();
                        // fileName and fileUrl are removed before parsing, so they are not stored
                        // in the document; the file is attached from its URL instead.
                        attachmentDoc.remove("fileName");
                        attachmentDoc.remove("fileUrl");
                        final Map attachmentProperties = new ObjectMapper().readValue(attachmentDoc.toString(), HashMap.class);
                        final UnsavedRevision newRevision = attachmentDocument.createRevision();
                        newRevision.setProperties(attachmentProperties);
                        newRevision.setAttachment(attachmentDocId, contentType, url);
                        newRevision.save();
                        if (file.getParent().equals(ImageUtils.getSdcardTempDir().toString())) {
                            file.delete();
                        }
                    }
                }
                // A missing "lock" throws, and the catch logs it. Only a value that parses as
                // true, such as "true" or "TRUE", goes on to the window handling; "false" or any
                // other text returns false here.
                final String lockMsg = jsonObject.getString("lock");
                if (lockMsg != null && !Boolean.parseBoolean(lockMsg)) {
                    PocLogger.logVerboseFormat(this.logTag, "-------lockMsg-----" + lockMsg + "Not clearing the window flags. ");
                    return false;
                }
                // When the activity came from the background, the app is minimised. With
                // alert-on-lock-screen set, this happens only once no personal alert is queued;
                // without it, it always happens.
                if (KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin") && KeyguardStateManager.getInstance().getAlertOnLockScreen() && PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) {
                    AppInitManager.getInstance().minimizeApp();
                    PocLogger.logVerboseFormat(this.logTag, "------Last IPA/MCA on end call we are moving to background -----");
                }
                else if (KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin") && !KeyguardStateManager.getInstance().getAlertOnLockScreen()) {
                    AppInitManager.getInstance().minimizeApp();
                    PocLogger.logVerboseFormat(this.logTag, "----------- App move to background as its come from background-------");
                }
                // Window flags are cleared unless alerts show on the lock screen and personal
                // alerts are still queued. Keep-screen-on is cleared in every case.
                if (!KeyguardStateManager.getInstance().getAlertOnLockScreen() || PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) {
                    PocLogger.logVerboseFormat(this.logTag, "-----------Clear the Window Flags-------");
                    AppInitManager.getInstance().clearWindowFlags();
                }
                AppInitManager.getInstance().clearKeepScreenOn();
                PocLogger.logVerboseFormat(this.logTag, "----------savePtxMessage End---------- ");
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "----------savePtxMessage Failed ---------- " + ImageUtils.stackTraceToString(ex));
            }
        }
        return false;
    }

    /**
     * Maps replication codes to setReplicationContinuous: 1 is the attachment pull, 2 the meta
     * pull, 3 the PTT pull, 4 the PTT push and 5 the PTX push. Any other code is ignored.
     */
    public void configureReplication(final int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                this.setReplicationContinuous(type);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Writes the delete document from the UI under its "_id", then reads the "ptxIDRef" and
     * "attachementIDs" arrays, which are only logged here. The write happens first, so a missing
     * array still returns false after the document was saved. The referenced documents are purged
     * later by handlePurgeDocs, when handleDbChange sees a "ptxdelete" document in state
     * "pending".
     */
    @Override
    public boolean deletePtxMessage(final JSONArray jsonArray) {
        if (!FeatureFlags.useJsonTransport) {
            try {
                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                final String deleteId = jsonObject.getString("_id");
                PocLogger.logVerboseFormat(this.logTag, "----------deletePtxMessage deleteID ---------- " + deleteId);
                CouchBaseLiteManager.ptxDatabase.getDocument(deleteId).putProperties(Manager.getObjectMapper().readValue(jsonObject.toString(), HashMap.class));
                final JSONArray metaIds = jsonObject.getJSONArray("ptxIDRef");
                final JSONArray attachmentIds = jsonObject.getJSONArray("attachementIDs");
                if (metaIds != null) {
                    for (int i = 0; i < metaIds.length(); ++i) {
                        PocLogger.logVerboseFormat(this.logTag, "--------Delete meta doc id " + metaIds.getString(i));
                    }
                }
                if (attachmentIds != null) {
                    for (int j = 0; j < attachmentIds.length(); ++j) {
                        PocLogger.logVerboseFormat(this.logTag, "--------Delete Attchement meta doc id " + attachmentIds.getString(j));
                    }
                }
                return true;
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "----------deletePtxMessage failed---------- ");
                ex.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Sorts one batch of changes into per-kind lists, then sends each non-empty list to the UI as
     * a JSON string. Each change runs in its own try, so a document that fails to parse is skipped
     * and the rest of the batch still goes through. In JSON transport, only "selfLocation"
     * documents and documents of types not named below reach the UI. Documents with no "type"
     * property are dropped in both modes.
     */
    public final void handleDbChange(final Database.ChangeEvent changeEvent, final Database database) {
        try {
            final List<DocumentChange> changes = changeEvent.getChanges();
            PocLogger.logVerboseFormat(this.logTag, "----------- handleDbChange -------isExternal:" + changeEvent.isExternal() + "--Size is:" + changes.size());
            final List<Object> docUpdates = new ArrayList<Object>();
            final List<Object> genericUpdates = new ArrayList<Object>();
            List<Object> metaUpdates = null;
            List<Object> contentUpdates = null;
            List<Object> deletedDocs = null;
            List<Object> processedTempDocs = null;
            List<Object> nondeliverableDocs = null;
            List<Object> purgeDocs = null;
            List<Object> drDocs = null;
            if (!FeatureFlags.useJsonTransport) {
                metaUpdates = new ArrayList<Object>();
                contentUpdates = new ArrayList<Object>();
                deletedDocs = new ArrayList<Object>();
                processedTempDocs = new ArrayList<Object>();
                nondeliverableDocs = new ArrayList<Object>();
                purgeDocs = new ArrayList<Object>();
                drDocs = new ArrayList<Object>();
            }
            final Iterator<DocumentChange> iterator = changes.iterator();
            while (iterator.hasNext()) {
                try {
                    final DocumentChange documentChange = iterator.next();
                    final String documentId = documentChange.getDocumentId();
                    final Document existingDocument = database.getExistingDocument(documentId);
                    PocLogger.logVerboseFormat(this.logTag, "----------- DocumentChange -------change.isConflict():" + documentChange.isConflict());
                    // A changed document that no longer exists locally is reported as {_id,
                    // _deleted: true} through onDbUpdate outside JSON transport, and ignored in
                    // JSON transport.
                    if (existingDocument == null) {
                        if (FeatureFlags.useJsonTransport) {
                            continue;
                        }
                        final Map<String, Object> deletedDoc = new HashMap<String, Object>();
                        deletedDoc.put("_id", documentId);
                        deletedDoc.put("_deleted", Boolean.TRUE);
                        deletedDocs.add(deletedDoc);
                        continue;
                    }
                    PocLogger.logVerboseFormat(this.logTag, "-------document RevisionHistory count:" + existingDocument.getRevisionHistory().size());
                    final SavedRevision currentRevision = existingDocument.getCurrentRevision();
                    if (currentRevision == null) {
                        continue;
                    }
                    PocLogger.logVerboseFormat(this.logTag, "----------- DocumentChange :getSequence:" + currentRevision.getSequence() + ":isDeletion:" + currentRevision.isDeletion() + ":isGone:" + currentRevision.isGone());
                    final Map<String, Object> properties = currentRevision.getProperties();
                    final String type = (String)properties.get("type");
                    final String docId = (String)properties.get("_id");
                    PocLogger.logVerboseFormat(this.logTag, "----------- handleDbChange id:" + docId + "-----type:" + type);
                    if (type == null) {
                        continue;
                    }
                    // Same thumbnail handling as queryViewRows, with one difference: entries whose
                    // lookup returns null, and "audio" or "file" entries, append the revision's
                    // own properties rather than the copy. The document is still appended once per
                    // attachment entry.
                    if (type.equals("ptxmeta")) {
                        if (FeatureFlags.useJsonTransport) {
                            continue;
                        }
                        final Map hashMap = new HashMap<String, Object>(properties);
                        final List attachments = (ArrayList)hashMap.get("attachments");
                        if (attachments == null) {
                            metaUpdates.add(hashMap);
                            continue;
                        }
                        for (int i = 0; i < attachments.size(); ++i) {
                            final Map attachmentInfo = (Map)attachments.get(i);
                            final String aType = (String)attachmentInfo.get("aType");
                            if (!aType.equals("audio") && !aType.equals("file")) {
                                final AttachmentResult attachmentFromCbl = this.getAttachmentFromCbl(docId, docId);
                                if (attachmentFromCbl == null) {
                                    metaUpdates.add(properties);
                                }
                                else {
                                    final File file = attachmentFromCbl.getFile();
                                    if (file != null) {
                                        attachmentInfo.put("thumbnailUrl", file.getAbsolutePath());
                                        attachmentInfo.put("thumbnailName", file.getName());
                                    }
                                    attachments.remove(i);
                                    attachments.add(i, attachmentInfo);
                                    hashMap.remove("attachments");
                                    hashMap.put("attachments", attachments);
                                    metaUpdates.add(hashMap);
                                }
                            }
                            else {
                                metaUpdates.add(properties);
                            }
                        }
                    }
                    else if (type.equals("ptxcontent")) {
                        if (!FeatureFlags.useJsonTransport) {
                            // A null lookup throws here, and the per-change catch skips this
                            // change.
                            final File file = this.getAttachmentFromCbl(docId, docId).getFile();
                            if (file != null) {
                                final Map hashMap = new HashMap<String, Object>(properties);
                                hashMap.remove("fileUrl");
                                hashMap.remove("fileName");
                                hashMap.put("fileUrl", file.getAbsolutePath());
                                hashMap.put("fileName", file.getName());
                                contentUpdates.add(hashMap);
                            }
                        }
                    }
                    else if (type.equals("selfLocation")) {
                        // Every selfLocation document goes to the UI. The device's own document in
                        // state "processed" triggers more work: it resends a location held back
                        // while the previous one was pending, applies the server's update
                        // interval, stops the PTT pull in the background and records activity.
                        final String selfId = (String)((Map)properties.get("selfLocation")).get("id");
                        genericUpdates.add(properties);
                        if (selfId.equals(AppState.getSettingsStore().getSelfMdn()) && ((String)properties.get("state")).equals("processed")) {
                            if (this.locationUpdatePending) {
                                final String currentLocation = ((GeolocationService)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE)).getCurrentLocation();
                                PocLogger.logVerboseFormat(this.logTag, "----------Self location processed and we missed a location update before send locationData now" + currentLocation);
                                if (currentLocation != null) {
                                    this.saveLocationDocument(currentLocation);
                                }
                            }
                            // locUpdInterval is whole seconds given as text; for example, "30"
                            // gives 30000 ms as both of the first two request arguments. It is
                            // applied when the stored interval is 0, meaning none was stored yet,
                            // or when it differs from the stored one.
                            final String intervalValue = (String)properties.get("locUpdInterval");
                            if (intervalValue != null) {
                                final long interval = Long.parseLong(intervalValue);
                                PocLogger.logVerboseFormat(this.logTag, "---------- Received locationIntervalValueL:" + interval + "-------Stored locationIntervalValue " + SettingsManager2.getInstance().getGeoLocationInterval());
                                if (SettingsManager2.getInstance().getGeoLocationInterval() == 0L || SettingsManager2.getInstance().getGeoLocationInterval() != interval) {
                                    SettingsManager2.getInstance().setGeoLocationInterval(interval);
                                    if (FeatureFlags.mediaEnabled && !AppState.getSettingsStore().isPttEnabled()) {
                                        // Posted to the UI thread, where updates are stopped,
                                        // requested again with the new interval and started.
                                        UiThread.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------Start location now with-----" + interval);
                                                final GeolocationService geolocationService = (GeolocationService)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                                                geolocationService.stopUpdates();
                                                final long intervalMillis = interval * 1000L;
                                                geolocationService.requestUpdates(intervalMillis, intervalMillis, 0L, 100);
                                                geolocationService.startUpdates();
                                            }
                                        });
                                    }
                                }
                            }
                            // In the background, the pull is stopped once the own location is
                            // confirmed as processed. startPttPullReplication only ever starts it
                            // in the background.
                            if (!AppState.pocAppInForeground) {
                                this.stopPttPullReplication();
                            }
                            APIAgent.getInstance().updateLastActivity();
                        }
                    }
                    else if (type.equals("ptxdownload")) {
                        if (FeatureFlags.useJsonTransport) {
                            continue;
                        }
                        // "processed" download records are deleted later by handleTempDocsDelete,
                        // and "nondeliverable" ones go to onNondeliverableUpdate. Other states are
                        // ignored, and a missing state throws, which skips the change.
                        final String docState = (String)properties.get("state");
                        if (docState.equals("processed")) {
                            processedTempDocs.add(properties);
                        }
                        else if (docState.equals("nondeliverable")) {
                            nondeliverableDocs.add(properties);
                        }
                    }
                    else if (type.equals("ptxdelete")) {
                        if (FeatureFlags.useJsonTransport) {
                            continue;
                        }
                        // "processed" delete records are deleted like download records. "pending"
                        // ones go to handlePurgeDocs, which purges the documents they reference.
                        final String docState = (String)properties.get("state");
                        if (docState.equals("processed")) {
                            processedTempDocs.add(properties);
                        }
                        else if (docState.equals("pending")) {
                            purgeDocs.add(properties);
                        }
                    }
                    else if (type.equals("ptxdr")) {
                        if (!FeatureFlags.useJsonTransport) {
                            drDocs.add(properties);
                        }
                    }
                    else {
                        genericUpdates.add(properties);
                    }
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    PocLogger.logVerboseFormat(this.logTag, "-------Error in parsing doc proceed futher for other docs now---------");
                }
            }
            if (docUpdates.size() > 0) {
                final String jsonString = this.toJsonString(docUpdates);
                PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                UIController.getInstance().getSettingsState().onDbUpdate(jsonString);
            }
            // Dispatch order: meta, content, deleted, nondeliverable and DR updates go to the UI
            // first, then the local deletes and purges run, and the generic list goes last.
            if (!FeatureFlags.useJsonTransport) {
                if (metaUpdates.size() > 0) {
                    final String jsonString = this.toJsonString(metaUpdates);
                    PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                    UIController.getInstance().getSettingsState().onMetaDocsUpdate(jsonString);
                }
                if (contentUpdates.size() > 0) {
                    final String jsonString = this.toJsonString(contentUpdates);
                    PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                    UIController.getInstance().getSettingsState().onContentDocsUpdate(jsonString);
                }
                if (deletedDocs.size() > 0) {
                    final String jsonString = this.toJsonString(deletedDocs);
                    PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                    UIController.getInstance().getSettingsState().onDbUpdate(jsonString);
                }
                if (nondeliverableDocs.size() > 0) {
                    final String jsonString = this.toJsonString(nondeliverableDocs);
                    PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                    UIController.getInstance().getSettingsState().onNondeliverableUpdate(jsonString);
                }
                if (drDocs.size() > 0) {
                    final String jsonString = this.toJsonString(drDocs);
                    PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                    UIController.getInstance().getSettingsState().onDrDocsUpdate(jsonString);
                }
                if (processedTempDocs.size() > 0) {
                    this.handleTempDocsDelete(processedTempDocs);
                }
                if (purgeDocs.size() > 0) {
                    this.handlePurgeDocs(purgeDocs);
                }
            }
            if (genericUpdates.size() > 0) {
                final String jsonString = this.toJsonString(genericUpdates);
                PocLogger.logVerboseFormat(this.logTag, "-------DB update Value is :" + jsonString);
                UIController.getInstance().getSettingsState().onDbUpdate(jsonString);
            }
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "--------Error in handleDbChange  ------------" + ImageUtils.stackTraceToString(ex));
        }
    }

    /**
     * Returns true when Play Services are available, and also when the check itself throws. The
     * codes follow ConnectionResult: 1 (SERVICE_MISSING) and 9 (SERVICE_INVALID) only mark the
     * device GPS state as off. For any other failure, it shows the resolution dialog if the error
     * is resolvable, saving preference flags first when needed; if not, it marks GPS as off. Every
     * non-zero code returns false.
     */
    @Override
    public boolean checkPlayServices() {
        try {
            final int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(DroidApiManager.getContext());
            PocLogger.logVerboseFormat(this.logTag, "checkPlayServices resultCode: " + resultCode);
            final boolean userRecoverableError = GoogleApiAvailability.getInstance().isUserResolvableError(resultCode);
            PocLogger.logVerboseFormat(this.logTag, "isUserRecoverableError: " + userRecoverableError);
            if (resultCode != 0) {
                if (resultCode != 1 && resultCode != 9) {
                    PocLogger.logVerboseFormat(this.logTag, "This device supports Play Services APK but not up to date or enabled??");
                    if (userRecoverableError) {
                        if (UIController.getInstance().needsPreferenceSave()) {
                            UIController.getInstance().savePreferenceFlags(true);
                        }
                        // 1000 is the request code passed to the dialog. Cancelling the dialog
                        // runs cancelListener, which kills the app service.
                        GoogleApiAvailability.getInstance().getErrorDialog(APIAgent.getInstance().getActivity(), resultCode, 1000, this.cancelListener).show();
                    }
                    else {
                        PocMisc.getInstance().setDeviceGpsState(false);
                        PocLogger.logVerboseFormat(this.logTag, "This device does not support Play Services APK.");
                    }
                    return false;
                }
                PocMisc.getInstance().setDeviceGpsState(false);
                return false;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Tears everything down only in STATE_INITIALIZED, and returns true whether it ran, was
     * skipped or failed. Both databases are deleted from storage, not just closed. DB_CREATED_TIME
     * is reset to 0, so the next openDataBase stores a new creation time. The instance and the
     * manager are nulled, so getInstance and initCouchBaseLite start over.
     */
    @Override
    public boolean cleanUp() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "-------Entering cleanUP-------" + this.state);
            final Context contextValue = APIAgent.getInstance().getContextValue();
            if (this.state == CbLiteBridge.SyncState.STATE_INITIALIZED) {
                if (!AppState.getSettingsStore().isPttEnabled()) {
                    // The PTT pull is stopped before its database is deleted.
                    this.stopPttPullReplication();
                    if (this.pttDatabase != null) {
                        this.pttDatabase.delete();
                    }
                }
                if (CouchBaseLiteManager.ptxDatabase != null) {
                    CouchBaseLiteManager.ptxDatabase.delete();
                }
                PocLogger.logVerboseFormat(this.logTag, "Entering cleanUP : result " + PrefsUtil.getPreferences(contextValue, contextValue.getPackageName() + "_preferences_new").edit().putLong("DB_CREATED_TIME", 0L).commit());
                // Outside JSON transport, the PTX replications, channels, sync URLs and
                // ptxDatabase are also released.
                if (!FeatureFlags.useJsonTransport) {
                    this.stopMetaPullReplication();
                    this.stopPtxPushReplication();
                    this.ptxChannels = null;
                    this.wildcardChannels = null;
                    this.ptxContentChannels = null;
                    this.metaPullReplication = null;
                    this.attachmentPullReplication = null;
                    this.ptxPushReplication = null;
                    CouchBaseLiteManager.ptxDatabase = null;
                    this.pttSyncUrl = null;
                    this.ptxSyncUrl = null;
                }
                final GeolocationService geolocationService = (GeolocationService)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                if (geolocationService != null) {
                    geolocationService.reset();
                }
                CouchBaseLiteManager.instance = null;
                this.pttChannels = null;
                this.pttPushReplication = null;
                this.pttPullReplication = null;
                CouchBaseLiteManager.manager = null;
                this.pttDatabase = null;
                this.state = CbLiteBridge.SyncState.STATE_UNINITIALIZED;
                PocLogger.logVerboseFormat(this.logTag, "-------- CouchBase DB delete or clean up done---------");
                return true;
            }
            PocLogger.logVerboseFormat(this.logTag, "-----cleanUP End------" + this.state);
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "--------Error  in cleanUp------------" + ImageUtils.stackTraceToString(ex));
        }
        return true;
    }

    public void setAudioRecorder(final AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
        PocLogger.logVerboseFormat(this.logTag, "------ setAudioRecorder: audioPlayer is Set --------");
    }

    /**
     * Keeps this device's push token in the "s<mdn>_Device.doc" document, with the fields of the
     * push manager's device registration, and starts push replication so the server receives it.
     */
    @Override
    public void registerToken(final String token) {
        try {
            // The push is started first. It is configured as continuous, so the revision saved
            // just below is picked up once it exists.
            this.startPttPushReplication();
            final String docId = "s" + AppState.getSettingsStore().getSelfMdn() + "_Device.doc";
            // update reads the existing user properties and adds to them, so other fields already
            // on the device document are kept.
            this.pttDatabase.getDocument(docId).update(new Document.DocumentUpdater() {
                @Override
                public boolean update(final UnsavedRevision unsavedRevision) {
                    final Map<String, Object> userProperties = unsavedRevision.getUserProperties();
                    userProperties.put("type", "device");
                    userProperties.put("deviceToken", token);
                    userProperties.put("imei", DroidApiManager.getInstance().getImei());
                    userProperties.put("deviceType", "android");
                    unsavedRevision.setUserProperties(userProperties);
                    return true;
                }
            });
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "-----Error in registerToken------" + ImageUtils.stackTraceToString(ex));
        }
    }

    /**
     * Writes the device's own location into pttDatabase as a GeoJSON-like Feature in state
     * "pending". Before that, it starts the PTT push and pull and, in the background, takes a
     * partial wake lock. The first fix creates the "_Location.doc" document; later fixes update it
     * only when its state is no longer "pending". It always returns false, and errors, such as a
     * string without a comma, are only logged.
     */
    @Override
    public boolean saveLocationDocument(final String location) {
        try {
            APIAgent.getInstance().updateLastActivity();
            if (!AppState.pocAppInForeground) {
                APIAgent.getInstance().acquirePartialWakeLock();
            }
            this.startPttPushReplication();
            this.startPttPullReplication();
            final Map<String, Object> locationDoc = new HashMap<String, Object>();
            locationDoc.put("type", "selfLocation");
            locationDoc.put("ver", "1.0");
            locationDoc.put("state", "pending");
            final Map<String, Object> feature = new HashMap<String, Object>();
            feature.put("type", "Feature");
            feature.put("id", AppState.getSettingsStore().getSelfMdn());
            final Map<String, Object> geometry = new HashMap<String, Object>();
            geometry.put("type", "Point");
            final ArrayList<Double> coordinates = new ArrayList<Double>();
            // location is "latitude,longitude", and the coordinates are stored longitude first.
            // For "12.5,77.6" the list is [77.6, 12.5].
            final double latitude = Double.parseDouble(location.substring(0, location.indexOf(",")));
            coordinates.add(Double.valueOf(Double.parseDouble(location.substring(location.indexOf(",") + 1))));
            coordinates.add(Double.valueOf(latitude));
            geometry.put("coordinates", coordinates);
            feature.put("geometry", geometry);
            final Map<String, Object> featureProperties = new HashMap<String, Object>();
            // clientReportTime is the epoch millisecond count as a string, and accuracy is fixed
            // at "10.0".
            featureProperties.put("clientReportTime", "" + System.currentTimeMillis());
            featureProperties.put("accuracy", "10.0");
            featureProperties.put("locDescp", "");
            feature.put("properties", featureProperties);
            locationDoc.put("selfLocation", feature);
            final String docPrefix = "s" + AppState.getSettingsStore().getSelfMdn();
            final String docId = docPrefix + "_Location.doc";
            final Document existingDocument = this.pttDatabase.getExistingDocument(docId);
            if (existingDocument == null) {
                PocLogger.logVerboseFormat(this.logTag, "--------saveLocationDocument First location doc from Client --------");
                this.pttDatabase.getDocument(docId).putProperties(locationDoc);
            }
            else {
                existingDocument.update(new Document.DocumentUpdater() {
                    @Override
                    public boolean update(final UnsavedRevision unsavedRevision) {
                        try {
                            final Map<String, Object> userProperties = unsavedRevision.getUserProperties();
                            // While the stored document is still "pending", returning false keeps
                            // it unchanged and marks the new fix as missed. handleDbChange resends
                            // the fix when the document comes back "processed".
                            final boolean equals = userProperties.get("state").equals("pending");
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------saveLocationDocument stateOfLocDoc pending?:" + equals + "---_rev ID" + userProperties.get("_rev"));
                            if (equals) {
                                CouchBaseLiteManager.this.locationUpdatePending = true;
                                return false;
                            }
                            CouchBaseLiteManager.this.locationUpdatePending = false;
                            // Otherwise the state goes back to "pending" and only the coordinates
                            // and report time change; the rest of the stored document stays as it
                            // was.
                            userProperties.remove("state");
                            userProperties.put("state", "pending");
                            final Map selfLocation = (Map)userProperties.get("selfLocation");
                            final Map geometryMap = (Map)selfLocation.get("geometry");
                            geometryMap.remove("coordinates");
                            geometryMap.put("coordinates", coordinates);
                            final Map propertiesMap = (Map)selfLocation.get("properties");
                            propertiesMap.remove("clientReportTime");
                            propertiesMap.put("clientReportTime", "" + System.currentTimeMillis());
                            unsavedRevision.setUserProperties(userProperties);
                        }
                        catch (Exception ex) {}
                        return true;
                    }
                });
            }
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "-----Error in saveLocationDocument------" + ImageUtils.stackTraceToString(ex));
        }
        return false;
    }

    /**
     * Sets the encryption key on the options and opens the PTX database with it, storing the
     * result in ptxDatabase. It returns false for an empty or null key or when opening throws, and
     * then leaves ptxDatabase as it was.
     */
    public final boolean applyDbKey(final DatabaseOptions databaseOptions, String key, final boolean padWithNulls, final String keyType) {
        try {
            if (key.length() < 1) {
                PocLogger.logVerboseFormat(this.logTag, "applyDbKey()--> dbkey is null");
                return false;
            }
            // Padding copies the key's bytes into a zeroed 82-byte buffer and rebuilds a string
            // from all 82 bytes, so the key gains trailing NUL characters. For example, a
            // 32-character ASCII key becomes 82 characters, 50 of them NUL. A key longer than 82
            // bytes makes arraycopy throw, and the method returns false.
            if (padWithNulls) {
                PocLogger.logVerboseFormat(this.logTag, "applyDbKey()--> adding null char to get old key");
                final byte[] bytes = new byte[82];
                final byte[] keyBytes = key.getBytes();
                System.arraycopy(keyBytes, 0, bytes, 0, keyBytes.length);
                key = new String(bytes);
            }
            PocLogger.logVerboseFormat(this.logTag, "applyDbKey() DB key apply");
            PocLogger.logVerboseFormat(this.logTag, "applyDbKey() DB key key len: " + key.length());
            databaseOptions.setEncryptionKey(key);
            CouchBaseLiteManager.ptxDatabase = CouchBaseLiteManager.manager.openDatabase(WebAccessPolicy.getInstance().getDbName(), databaseOptions);
            PocLogger.logVerboseFormat(this.logTag, "applyDbKey() DB key applied\u00ef\u00bf\u00bdsuccessfully keyType: " + keyType);
            return true;
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "applyDbKey() DB key applied\u00ef\u00bf\u00bdfailed keyType:" + keyType);
            PocLogger.logVerboseFormat(this.logTag, "applyDbKey() Exception:" + ex.getMessage());
            return false;
        }
    }

    /**
     * Schedules compression of the video attachment described by the object, which needs "fileUrl"
     * and "contentType". A missing or unreadable "isCompressionPossible" counts as false and sends
     * the object straight to saveAttachmentDoc with the too-large flag set, which in JSON
     * transport reports onVideoTooLarge. When compression is possible, only "video" content is
     * considered, and a video that does not qualify gets no further call here.
     */
    @Override
    public void compressVideoFile(final JSONObject lAttachmentInfoObj) {
        try {
            PocLogger.logVerboseFormat(this.logTag, "compressVideoFile() >> Entered");
            if (lAttachmentInfoObj == null) {
                PocLogger.logVerboseFormat(this.logTag, "compressVideoFile() >> Aborting! attachmnet info object is null");
                return;
            }
            final String lFileUrl = lAttachmentInfoObj.getString("fileUrl");
            final String lFileContentType = lAttachmentInfoObj.getString("contentType");
            boolean compressionPossible;
            try {
                compressionPossible = lAttachmentInfoObj.getBoolean("isCompressionPossible");
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "isCompressionPossible ?" + ImageUtils.stackTraceToString(ex));
                compressionPossible = false;
            }
            final File aVideoFile = new File(lFileUrl);
            if (!compressionPossible) {
                PocLogger.logVerboseFormat(this.logTag, "----------Cant Compress give the same data to UI");
                this.saveAttachmentDoc(lAttachmentInfoObj, true);
                return;
            }
            if (lFileContentType.equals("video")) {
                PocLogger.logVerboseFormat(this.logTag, "compressVideoFile() >> Scheduling video compression");
                final VideoFileInfo videoInfo = new VideoFileInfo();
                final boolean shouldCompress = videoInfo.shouldCompress(lFileUrl);
                // Non-mp4 files are always re-encoded when the device flag is set
                if ((DeviceSpecificConfiguration.isXp3800OrRg170Device() && !aVideoFile.getName().contains(".mp4")) || shouldCompress) {
                    // The compressed output goes to a new capture file. The request also carries
                    // the original object and the VideoFileInfo values read by shouldCompress
                    // above.
                    final File captureFile = ImageUtils.createCaptureFile(1);
                    final CompressionRequest compressionRequest = new CompressionRequest();
                    compressionRequest.setOutputPath(captureFile.getAbsolutePath());
                    compressionRequest.setWidth(videoInfo.getWidth());
                    compressionRequest.setBitrate(videoInfo.getBitrate());
                    compressionRequest.setHeight(videoInfo.getHeight());
                    compressionRequest.setDuration(videoInfo.getDuration());
                    compressionRequest.setRotation(videoInfo.getRotation());
                    compressionRequest.setFrameRate(videoInfo.getFrameRate());
                    compressionRequest.setCodec(videoInfo.getCodec());
                    compressionRequest.setAudioChannels(videoInfo.getAudioChannels());
                    compressionRequest.setAudioBitrate(videoInfo.getAudioBitrate());
                    compressionRequest.setAttachmentInfo(lAttachmentInfoObj);
                    PocLogger.logVerboseFormat(this.logTag, "compressVideoFile() >> compresses video file path=> " + captureFile.getAbsolutePath());
                    VideoCompressor.getInstance().enqueue(compressionRequest);
                }
            }
        }
        catch (Exception ex2) {
            PocLogger.logDebugFormat(this.logTag, "compressVideoFile() >> Error! " + ex2.getMessage());
        }
        PocLogger.logVerboseFormat(this.logTag, "compressVideoFile() >> Exited");
    }

    /**
     * Logs how many "ccontact" documents the "ccontactsview" view returns; nothing is returned.
     * Replication event 4 calls it.
     */
    public void getAllCContacts() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllCContacts Start-----");
            final View view = this.pttDatabase.getView("ccontactsview");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("ccontact")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            PocLogger.logVerboseFormat(this.logTag, "---------getAllCContacts Count:" + view.createQuery().run().getCount());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setIpFamily(final IP_family_e ipFamily) {
        PocLogger.logVerboseFormat(this.logTag, "setIpFamily :" + ipFamily);
        this.ipFamily = ipFamily;
    }

    /**
     * Tells the UI about the pending delete records first, then purges from ptxDatabase every
     * document listed in their "ptxIDRef" and "attachementIDs" arrays. Purging removes a document
     * locally without creating a deletion revision. An exception stops the remaining purges and is
     * only logged.
     */
    public final void handlePurgeDocs(final List<Object> list) {
        if (!FeatureFlags.useJsonTransport) {
            try {
                final JSONArray purgeArray = new JSONArray(list);
                UIController.getInstance().getSettingsState().onPurgeDocs(purgeArray);
                for (final Object item : list) {
                    final Map doc = (Map)item;
                    final ArrayList<String> metaIds = (ArrayList<String>)doc.get("ptxIDRef");
                    final ArrayList<String> attachmentIds = (ArrayList<String>)doc.get("attachementIDs");
                    if (metaIds != null) {
                        for (final String lDocId : metaIds) {
                            if (lDocId != null) {
                                PocLogger.logVerboseFormat(this.logTag, "-------- meta doc id " + lDocId);
                                CouchBaseLiteManager.ptxDatabase.getDocument(lDocId).purge();
                                PocLogger.logVerboseFormat(this.logTag, "--------meta doc purging done " + lDocId);
                            }
                        }
                    }
                    if (attachmentIds != null) {
                        for (final String lDocId : attachmentIds) {
                            if (lDocId != null) {
                                PocLogger.logVerboseFormat(this.logTag, "--------Attchement meta doc id " + lDocId);
                                CouchBaseLiteManager.ptxDatabase.getDocument(lDocId).purge();
                                PocLogger.logVerboseFormat(this.logTag, "--------Attchement Purging Done" + lDocId);
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "-------handlePurgeDocs Failed----" + ImageUtils.stackTraceToString(ex));
            }
        }
    }

    /**
     * Closes instead of deleting. It stops the local server and closes ptxDatabase, then resets
     * the PTT fields, the instance and the manager, the same ones cleanUp resets. Unlike cleanUp,
     * it leaves ptxDatabase, the PTX replications and the channels set. It always returns true.
     */
    @Override
    public boolean closeDb() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "-------Entering closeDb-------" + this.state);
            if (this.state == CbLiteBridge.SyncState.STATE_INITIALIZED) {
                PocLogger.logVerboseFormat(this.logTag, " closeDb Start");
                this.stopLocalServer();
                if (CouchBaseLiteManager.ptxDatabase != null) {
                    CouchBaseLiteManager.ptxDatabase.close();
                }
                CouchBaseLiteManager.instance = null;
                this.pttChannels = null;
                this.pttPushReplication = null;
                this.pttPullReplication = null;
                CouchBaseLiteManager.manager = null;
                this.pttDatabase = null;
                this.state = CbLiteBridge.SyncState.STATE_UNINITIALIZED;
                PocLogger.logVerboseFormat(this.logTag, " closeDb End");
            }
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "--------Error  in closeDb------------" + ImageUtils.stackTraceToString(ex));
        }
        return true;
    }

    /**
     * Returns the start of the document's first attachment in a fixed 1000-byte array, or null in
     * JSON transport, for null ids, for no attachments, or on error. One read fills at most 1000
     * bytes, so a 400-byte attachment yields 400 bytes followed by 600 zeros, and longer content
     * is cut off.
     */
    public final byte[] getAttachmentBytes(final String docId, final String attachmentId) {
        PocLogger.logVerboseFormat(this.logTag, "-----------getAttachemntFileFromCbLite doc id:" + docId + "attachmentID:" + attachmentId);
        if (!FeatureFlags.useJsonTransport && attachmentId != null && docId != null) {
            try {
                final List<Attachment> attachments = CouchBaseLiteManager.ptxDatabase.getDocument(docId).getCurrentRevision().getAttachments();
                for (final Attachment attachment : attachments) {
                    final Attachment firstAttachment = attachments.get(0);
                    if (firstAttachment != null) {
                        final InputStream content = firstAttachment.getContent();
                        final byte[] buffer = new byte[1000];
                        content.read(buffer, 0, 1000);
                        content.close();
                        firstAttachment.getName();
                        return buffer;
                    }
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------Error in getAttachemntFileFromCbLite------------" + ImageUtils.stackTraceToString(ex));
            }
        }
        return null;
    }

    @Override
    public IP_family_e getIpFamily() {
        PocLogger.logVerboseFormat(this.logTag, "getIpFamily :" + this.ipFamily);
        return this.ipFamily;
    }

    /**
     * JSON-transport counterpart of getAttachmentBytes. It uses "attachmentId" as the document id
     * and returns the same fixed 1000-byte buffer from the first attachment. It returns null
     * outside JSON transport, for a null array, for no attachments, or when the key is missing.
     */
    public byte[] getAttachmentBytesFromJson(final JSONArray jsonArray) {
        if (FeatureFlags.useJsonTransport) {
            if (jsonArray == null) {
                PocLogger.logVerboseFormat(this.logTag, "jsonArray is not a JsonArray object; its a null.");
                return null;
            }
            try {
                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                ImageUtils.getAttachmentDir();
                final String attachmentId = jsonObject.getString("attachmentId");
                if (attachmentId == null) {
                    return null;
                }
                try {
                    final Iterator<Attachment> iterator = CouchBaseLiteManager.ptxDatabase.getDocument(attachmentId).getCurrentRevision().getAttachments().iterator();
                    if (iterator.hasNext()) {
                        final InputStream content = iterator.next().getContent();
                        final byte[] buffer = new byte[1000];
                        content.read(buffer, 0, 1000);
                        content.close();
                        return buffer;
                    }
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(this.logTag, "Error in getAttachemntFileFromCbLite------------" + ImageUtils.stackTraceToString(ex));
                    return null;
                }
            }
            catch (Exception ex2) {
                PocLogger.logDebugFormat(this.logTag, "getAttachemntFileFromCbLite() >> Exception! ", ImageUtils.stackTraceToString(ex2));
            }
        }
        return null;
    }

    @Override
    public void playVideo(final JSONArray jsonArray) {
        try {
            final String attachmentId = jsonArray.getJSONObject(0).getString("attachmentId");
            AttachmentResult attachmentResult;
            if (!FeatureFlags.useJsonTransport) {
                attachmentResult = this.getAttachmentFromCbl(attachmentId, attachmentId);
            }
            else {
                attachmentResult = this.getAttachmentFromJson(jsonArray);
            }
            this.lastAttachmentResult = attachmentResult;
            PocLogger.logVerboseFormat(this.logTag, "---------playVideo attachmentResult.getAFile() : " + attachmentResult.getFile());
            final Uri uri = FileProvider.getUriForFile(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + ".fileprovider1", attachmentResult.getFile());
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(uri, "video/*");
            AppState.externalViewerActive = true;
            AppInitManager.getInstance().startCurrentActivity(intent);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the name of the document's first attachment. It returns null in JSON transport, for
     * null ids, when there are no attachments, or on error.
     */
    public final String getAttachmentName(final String docId, final String attachmentId) {
        PocLogger.logVerboseFormat(this.logTag, "-----------getAttachemntFileFromCbLite doc id:" + docId + "attachmentID:" + attachmentId);
        if (!FeatureFlags.useJsonTransport && attachmentId != null && docId != null) {
            try {
                final List<Attachment> attachments = CouchBaseLiteManager.ptxDatabase.getDocument(docId).getCurrentRevision().getAttachments();
                for (final Attachment attachment : attachments) {
                    final Attachment firstAttachment = attachments.get(0);
                    if (firstAttachment != null) {
                        return firstAttachment.getName();
                    }
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------Error in getAttachemntFileFromCbLite------------" + ImageUtils.stackTraceToString(ex));
            }
        }
        return null;
    }

    /**
     * Does nothing once initialized. Otherwise it opens the databases and, with
     * FeatureFlags.fipsEnabled, loads the CA certificates. It then creates the replications
     * without starting them, adds change listeners, and only then marks the state initialized.
     * Channels are per self number, for example "PTX-<mdn>-meta-CH" for the meta pull. Any
     * exception returns false and leaves the state uninitialized.
     */
    @Override
    public boolean initCouchBaseLite() {
        try {
            if (this.getState() == CbLiteBridge.SyncState.STATE_INITIALIZED) {
                PocLogger.logVerboseFormat(this.logTag, "CBLite already initialized. Do noting");
                return true;
            }
            PocLogger.logVerboseFormat(this.logTag, "CBLite is not initialized. Start initialized...");
            this.openDataBase();
            if (FeatureFlags.fipsEnabled) {
                // A failure to load the certificates is logged and does not stop initialization.
                try {
                    PocLogger.logVerboseFormat(this.logTag, "--------knFipsClient start ------------");
                    WolfSslManager.getInstance().loadCertificates(APIAgent.getInstance().getFilesDirPath() + "vendor_includedcacert.pem", null);
                    PocLogger.logVerboseFormat(this.logTag, "--------knFipsClient end ------------");
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(this.logTag, "--------knFipsClient.start fail? No CBL FIPS ------------");
                }
            }
            if (!FeatureFlags.useJsonTransport) {
                this.ptxSyncUrl = new URL(WebAccessPolicy.getInstance().getPtxSyncUrl());
                final String selfMdn = AppState.getSettingsStore().getSelfMdn();
                this.wildcardChannels = Arrays.asList(new String[] { "*" });
                this.ptxChannels = Arrays.asList(new String[] { "PTX-" + selfMdn + "-meta-CH" });
                this.ptxContentChannels = Arrays.asList(new String[] { "PTX-" + AppState.getSettingsStore().getSelfMdn() + "-content-CH" });
                // Each replication is created only if its database opened. With a null database
                // the field stays null, and the start methods treat that as nothing to start and
                // return false.
                if (CouchBaseLiteManager.ptxDatabase != null) {
                    this.metaPullReplication = CouchBaseLiteManager.ptxDatabase.createPullReplication(this.ptxSyncUrl);
                    PocLogger.logVerboseFormat(this.logTag, "-------------------mPTXMetaPullReplication getSessionID" + this.metaPullReplication.getSessionID());
                }
                if (CouchBaseLiteManager.ptxDatabase != null) {
                    this.attachmentPullReplication = CouchBaseLiteManager.ptxDatabase.createPullReplication(this.ptxSyncUrl);
                    PocLogger.logVerboseFormat(this.logTag, "------------------- mPTXAttachmentPullReplication getSessionID" + this.attachmentPullReplication.getSessionID());
                }
                if (CouchBaseLiteManager.ptxDatabase != null) {
                    this.ptxPushReplication = CouchBaseLiteManager.ptxDatabase.createPushReplication(this.ptxSyncUrl);
                    PocLogger.logVerboseFormat(this.logTag, "------------------- mPTXPushReplication getSessionID" + this.ptxPushReplication.getSessionID());
                }
            }
            if (!AppState.getSettingsStore().isPttEnabled()) {
                this.pttSyncUrl = new URL(WebAccessPolicy.getInstance().getPttSyncUrl());
                this.pttChannels = Arrays.asList(new String[] { "s" + AppState.getSettingsStore().getSelfMdn() + "_location-CH" });
                if (this.pttDatabase != null) {
                    this.pttPushReplication = this.pttDatabase.createPushReplication(this.pttSyncUrl);
                    PocLogger.logVerboseFormat(this.logTag, "------------------- mPTTPushReplication getSessionID" + this.pttPushReplication.getSessionID());
                }
                if (this.pttDatabase != null) {
                    this.pttPullReplication = this.pttDatabase.createPullReplication(this.pttSyncUrl);
                    PocLogger.logVerboseFormat(this.logTag, "------------------- mPTTPullReplication getSessionID" + this.pttPullReplication.getSessionID());
                }
            }
            this.addDatabaseChangeListeners();
            PocLogger.logVerboseFormat(this.logTag, "--------- initCouchBaseLite success ---------(mCBPTXdatabase == null) ? = " + (CouchBaseLiteManager.ptxDatabase == null));
            this.setState(CbLiteBridge.SyncState.STATE_INITIALIZED);
            return true;
        }
        catch (Exception ex2) {
            PocLogger.logVerboseFormat(this.logTag, "--------- initCouchBaseLite failed ---------" + ImageUtils.stackTraceToString(ex2));
            return false;
        }
    }

    /**
     * Returns the name of the first attachment of the document named by "attachmentId". It returns
     * null outside JSON transport, for a null array, for no attachments, or on error.
     */
    public final String getAttachmentNameFromJson(final JSONArray jsonArray) {
        if (FeatureFlags.useJsonTransport) {
            if (jsonArray == null) {
                PocLogger.logVerboseFormat(this.logTag, "jsonArray is not a JsonArray object; its a null.");
                return null;
            }
            try {
                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                ImageUtils.getAttachmentDir();
                final String attachmentId = jsonObject.getString("attachmentId");
                if (attachmentId == null) {
                    return null;
                }
                try {
                    final Iterator<Attachment> iterator = CouchBaseLiteManager.ptxDatabase.getDocument(attachmentId).getCurrentRevision().getAttachments().iterator();
                    if (iterator.hasNext()) {
                        final Attachment attachment = iterator.next();
                        PocLogger.logVerboseFormat(this.logTag, "attachment.getName() is: " + attachment.getName());
                        return attachment.getName();
                    }
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(this.logTag, "Error in getAttachemntFileFromCbLite------------" + ImageUtils.stackTraceToString(ex));
                    return null;
                }
            }
            catch (Exception ex2) {
                PocLogger.logDebugFormat(this.logTag, "getAttachemntFileFromCbLite() >> Exception! ", ImageUtils.stackTraceToString(ex2));
            }
        }
        return null;
    }

    /**
     * Deletes the file from the most recent attachment lookup, if it still exists, and forgets it.
     * In JSON transport that file is the copy under "attpath". In the Couchbase Lite path it is
     * the file inside the attachment store directory itself.
     */
    @Override
    public void deleteTempFile() {
        try {
            final AttachmentResult attachmentResult = this.lastAttachmentResult;
            if (attachmentResult != null) {
                final File aFile = attachmentResult.getFile();
                if (aFile.exists()) {
                    PocLogger.logVerboseFormat(this.logTag, "Temp file exists. path:" + aFile.getAbsolutePath() + " Deleting now");
                    aFile.delete();
                }
                this.lastAttachmentResult = null;
            }
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "Temp file exists. path:" + ex.getMessage());
        }
    }

    /**
     * Logs the count of "cgroup" documents from "cgroupsview"; nothing is returned.
     */
    public void getAllCGroups() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllCGroups Start-----");
            final View view = this.pttDatabase.getView("cgroupsview");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("cgroup")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            PocLogger.logVerboseFormat(this.logTag, "---------getAllCGroups Count:" + view.createQuery().run().getCount());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true if the PTT push is already running or was just started. It returns false when
     * PTT is off, the replication is missing, or start throws. Before starting, the push is made
     * continuous with authentication and bound to the "pttFilter" set in setReplicationFilters, so
     * only documents that filter allows are pushed.
     */
    @Override
    public boolean startPttPushReplication() {
        if (!AppState.getSettingsStore().isPttEnabled()) {
            try {
                if (this.pttPushReplication != null) {
                    PocLogger.logVerboseFormat(this.logTag, "-----------startPTTPushReplication----------");
                    if (this.pttPushReplication.isRunning()) {
                        PocLogger.logVerboseFormat(this.logTag, "-----------mPTTPushReplication running ingore startPTTPushReplication---------");
                        return true;
                    }
                    this.configureReplication(4);
                    this.pttPushReplication.removeChangeListener(this.pttPushListener);
                    this.pttPushReplication.addChangeListener(this.pttPushListener);
                    this.pttPushReplication.setFilter("pttFilter");
                    this.pttPushReplication.start();
                    return true;
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------error startPTTPushReplication-----------" + ImageUtils.stackTraceToString(ex));
            }
        }
        return false;
    }

    /**
     * Deletes each processed download or delete record by its _id; unlike a purge, this creates a
     * deletion revision. An exception stops the rest of the list.
     */
    public final void handleTempDocsDelete(final List<Object> list) {
        if (!FeatureFlags.useJsonTransport) {
            try {
                for (final Object item : list) {
                    final Map doc = (Map)item;
                    final String lDocId = (String)doc.get("_id");
                    CouchBaseLiteManager.ptxDatabase.getDocument(lDocId).delete();
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "-------handleTempDocsDelete Failed----" + ImageUtils.stackTraceToString(ex));
            }
        }
    }

    /**
     * Runs only in the background: in the foreground it returns true without starting anything. It
     * also returns true when the pull is already running, but false after it actually starts, and
     * false when PTT is off or the replication is missing. The pull is limited to pttChannels, and
     * the listener is attached after start.
     */
    @Override
    public boolean startPttPullReplication() {
        if (!AppState.getSettingsStore().isPttEnabled()) {
            try {
                if (AppState.pocAppInForeground) {
                    PocLogger.logVerboseFormat(this.logTag, "-----------startPTTPullReplication app in foreground use UI CGP sync----------");
                    return true;
                }
                PocLogger.logVerboseFormat(this.logTag, "--------startPTTPullReplication-----");
                if (this.pttPullReplication != null) {
                    PocLogger.logVerboseFormat(this.logTag, "----startPTTPullReplication-----mPTTPullReplication.isRunning():" + this.pttPullReplication.isRunning());
                    if (this.pttPullReplication.isRunning()) {
                        PocLogger.logVerboseFormat(this.logTag, "----startPTTPullReplication isRunning() ignore the startPTTPullReplication -------");
                        return true;
                    }
                    this.configureReplication(3);
                    PocLogger.logVerboseFormat(this.logTag, "----mPTTPullReplication before----" + this.pttPullReplication.isRunning());
                    this.pttPullReplication.setChannels(this.pttChannels);
                    this.pttPullReplication.start();
                    PocLogger.logVerboseFormat(this.logTag, "----startPTTPullReplication after ----" + this.pttPullReplication.isRunning());
                    this.pttPullReplication.removeChangeListener(this.pttPullListener);
                    this.pttPullReplication.addChangeListener(this.pttPullListener);
                    return false;
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------error startPTTPullReplication-----------" + ImageUtils.stackTraceToString(ex));
            }
        }
        return false;
    }

    /**
     * Logs the count of "pcontact" documents from "pcontactsview"; nothing is returned.
     */
    public void getAllPContacts() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPContacts Start-----");
            final View view = this.pttDatabase.getView("pcontactsview");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("pcontact")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPContacts Count:" + view.createQuery().run().getCount());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Synchronized, like stopMetaPullReplication. It returns true when the meta pull is already
     * running or was just started; a started pull is limited to ptxChannels and made continuous
     * with authentication. It returns false in JSON transport or when the replication was never
     * created.
     */
    @Override
    public synchronized boolean startMetaPullReplication() {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "--------startMetaPullReplication-----");
            if (this.metaPullReplication != null) {
                PocLogger.logVerboseFormat(this.logTag, "----startMetaPullReplication-----mPTXMetaPullReplication.isRunning():" + this.metaPullReplication.isRunning());
                if (this.metaPullReplication.isRunning()) {
                    PocLogger.logVerboseFormat(this.logTag, "----mPTXMetaPullReplication isRunning() ignore the startMetaPullReplication -------");
                    return true;
                }
                this.configureReplication(2);
                PocLogger.logVerboseFormat(this.logTag, "----startMetaPullReplication before----" + this.metaPullReplication.isRunning());
                this.metaPullReplication.setChannels(this.ptxChannels);
                this.metaPullReplication.start();
                PocLogger.logVerboseFormat(this.logTag, "----startMetaPullReplication after ----" + this.metaPullReplication.isRunning());
                this.metaPullReplication.removeChangeListener(this.metaPullListener);
                this.metaPullReplication.addChangeListener(this.metaPullListener);
                return true;
            }
        }
        return false;
    }

    /**
     * Gives one replication its mode and a new BasicAuthenticator for the self number. Code 1
     * makes the attachment pull one-shot; codes 2 to 5 make the meta pull, PTT pull, PTT push and
     * PTX push continuous. Each case checks the same flag as that replication's start method. It
     * always returns false.
     */
    public boolean setReplicationContinuous(final int type) {
        final String selfMdn = AppState.getSettingsStore().getSelfMdn();
        final BasicAuthenticator basicAuthenticator = new BasicAuthenticator(selfMdn, "<sync-password>");
        switch (type) {
            case 1: {
                if (!FeatureFlags.useJsonTransport && this.attachmentPullReplication != null) {
                    this.attachmentPullReplication.setContinuous(false);
                    this.attachmentPullReplication.setAuthenticator(basicAuthenticator);
                }
                break;
            }
            case 2: {
                if (!FeatureFlags.useJsonTransport && this.metaPullReplication != null) {
                    this.metaPullReplication.setContinuous(true);
                    this.metaPullReplication.setAuthenticator(basicAuthenticator);
                }
                break;
            }
            case 3: {
                if (!AppState.getSettingsStore().isPttEnabled() && this.pttPullReplication != null) {
                    this.pttPullReplication.setContinuous(true);
                    this.pttPullReplication.setAuthenticator(basicAuthenticator);
                }
                break;
            }
            case 4: {
                if (!AppState.getSettingsStore().isPttEnabled() && this.pttPushReplication != null) {
                    this.pttPushReplication.setContinuous(true);
                    this.pttPushReplication.setAuthenticator(basicAuthenticator);
                }
                break;
            }
            case 5: {
                if (!FeatureFlags.useJsonTransport && this.ptxPushReplication != null) {
                    this.ptxPushReplication.setContinuous(true);
                    this.ptxPushReplication.setAuthenticator(basicAuthenticator);
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Acts only when ptxDatabase exists. It clears SyncGatewayTime.isFirsttime and the cached
     * lastSyncTime, so getSyncTime returns null until the listener reports a new time.
     */
    @Override
    public void resetSyncGatewayTime() {
        PocLogger.logVerboseFormat(this.logTag, "resetSyncGatewayTimeValue mCBPTXdatabase.isFirsttime :" + CouchBaseLiteManager.ptxDatabase);
        if (CouchBaseLiteManager.ptxDatabase != null) {
            PocLogger.logVerboseFormat(this.logTag, "resetSyncGatewayTimeValue mCBPTXdatabase.isFirsttime enter:" + SyncGatewayTime.isFirsttime);
            SyncGatewayTime.isFirsttime = false;
            this.lastSyncTime = null;
            PocLogger.logVerboseFormat(this.logTag, "resetSyncGatewayTimeValue mCBPTXdatabase.isFirsttime enter:" + SyncGatewayTime.isFirsttime);
        }
    }

    public void getAllPGroups() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPGroups Start-----");
            final View view = this.pttDatabase.getView("cgroupsview");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("pgroup")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPGroups Count:" + view.createQuery().run().getCount());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With FeatureFlags.mediaEnabled, adds the attachment file to the gallery with its content
     * type. A null lookup or any exception reports onGalleryError(1009). Outside JSON transport it
     * reads "attachmentID", like getAttachmentFile.
     */
    @Override
    public void saveToGallery(final JSONArray jsonArray) {
        if (FeatureFlags.mediaEnabled) {
            try {
                AttachmentResult attachmentResult;
                if (FeatureFlags.useJsonTransport) {
                    attachmentResult = this.getAttachmentFromJson(jsonArray);
                }
                else {
                    final String attachmentId = jsonArray.getJSONObject(0).getString("attachmentID");
                    attachmentResult = this.getAttachmentFromCbl(attachmentId, attachmentId);
                }
                if (attachmentResult != null) {
                    ImageUtils.addMediaToGallery(attachmentResult.getFile(), attachmentResult.getContentType());
                }
                else {
                    UIController.getInstance().getSettingsState().onGalleryError(1009);
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "-----Error in saveToGallery------" + ImageUtils.stackTraceToString(ex));
                UIController.getInstance().getSettingsState().onGalleryError(1009);
            }
        }
    }

    /**
     * Logs the count of "presence" documents from "presenceview"; nothing is returned.
     */
    public void getAllPresence() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPresence Start-----");
            final View view = this.pttDatabase.getView("presenceview");
            view.setMap(new Mapper() {
                @Override
                public void map(final Map<String, Object> map, final Emitter emitter) {
                    if (map.get("type") != null && map.get("type").equals("presence")) {
                        emitter.emit(map.get("_id"), map);
                    }
                }
            }, "1");
            PocLogger.logVerboseFormat(this.logTag, "---------getAllPresence Count:" + view.createQuery().run().getCount());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the recorded file path from the audio player that was set. If none is set but a
     * recording is flagged as running, the AudioPlayer singleton is adopted as the player and
     * stopped. Otherwise it returns null.
     */
    @Override
    public String stopRecording() {
        PocLogger.logVerboseFormat(this.logTag, "stopRecording audioPlayer " + this.audioPlayer);
        final AudioPlayer currentPlayer = this.audioPlayer;
        if (currentPlayer != null) {
            PocLogger.logVerboseFormat(this.logTag, "------ stopRecording called --------");
            return this.audioPlayer.stopRecording();
        }
        if (currentPlayer == null && PocMisc.getInstance().isPtxAudioRecording()) {
            PocLogger.logVerboseFormat(this.logTag, "------ stopRecording called and audio Player is null --------");
            return (this.audioPlayer = AudioPlayer.getInstance()).stopRecording();
        }
        return null;
    }

    /**
     * Reads "attachmentId" from the first object and returns up to 1000 bytes. It uses
     * getAttachmentBytes, with the id as both arguments, or getAttachmentBytesFromJson in JSON
     * transport. A missing key returns null.
     */
    @Override
    public byte[] getAttachmentFileBytes(final JSONArray jsonArray) {
        PocLogger.logVerboseFormat(this.logTag, "getAttachmentFileBytesFromCouchDB() Entry...");
        try {
            final String attachmentId = jsonArray.getJSONObject(0).getString("attachmentId");
            byte[] bytes;
            if (!FeatureFlags.useJsonTransport) {
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(attachID,attachID) start...");
                bytes = this.getAttachmentBytes(attachmentId, attachmentId);
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(attachID,attachID) end...");
            }
            else {
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(jsonArray) start...");
                bytes = this.getAttachmentBytesFromJson(jsonArray);
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(jsonArray) end...");
            }
            return bytes;
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "getAttachmentFileFromCouchDB: Exception...");
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Installs the named push filters: "pttFilter" on pttDatabase while PTT runs, and "ptxFilter"
     * on ptxDatabase outside JSON transport. Each filter is set only if its database is open,
     * which is why openDataBase calls this after both databases are opened.
     */
    public final void setReplicationFilters() {
        if (!AppState.getSettingsStore().isPttEnabled() && this.pttDatabase != null) {
            // Pushes a revision only if it is the device's own selfLocation, a "ptxreg" whose id
            // is the self number, or one of the shared types availablepresence, pcontact, pgroup,
            // geoFenceConfig, tgsc, locationRequest or subscribercp. For example, a "ccontact"
            // revision stays local. Any exception, such as a revision with an id but no type,
            // rejects it.
            this.pttDatabase.setFilter("pttFilter", new ReplicationFilter() {
                @Override
                public boolean filter(final SavedRevision savedRevision, final Map<String, Object> map) {
                    try {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------filter function called------------");
                        final String revType = (String)savedRevision.getProperty("type");
                        final String revId = (String)savedRevision.getProperty("id");
                        if (revId == null && revType == null) {
                            return false;
                        }
                        // For selfLocation, the owner is read from the nested selfLocation.id, not
                        // from the top-level id.
                        if (revType.equals("selfLocation")) {
                            final String ownerId = (String)((Map)savedRevision.getUserProperties().get("selfLocation")).get("id");
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------- filter Values ---------savedRevType:" + revType + "---savedRevId:" + ownerId);
                            if (revType.equals("selfLocation") && ownerId != null && ownerId.equals(AppState.getSettingsStore().getSelfMdn())) {
                                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------ownner owned doc sync it------------");
                                return true;
                            }
                            return false;
                        }
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------- filter Values ---------savedRevType:" + revType + "---savedRevId:" + revId);
                        if ((!revType.equals("ptxreg") || revId == null || !revId.equals(AppState.getSettingsStore().getSelfMdn())) && !revType.equals("availablepresence") && !revType.equals("pcontact") && !revType.equals("pgroup") && !revType.equals("geoFenceConfig") && !revType.equals("tgsc") && !revType.equals("locationRequest") && !revType.equals("subscribercp")) {
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------Not a ownner owned doc ingnore it ------------");
                            return false;
                        }
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------ownner owned doc sync it------------");
                        return true;
                    }
                    catch (Exception ex) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------filter function called Exception------------");
                        ex.printStackTrace();
                        return false;
                    }
                }
            });
        }
        if (!FeatureFlags.useJsonTransport && CouchBaseLiteManager.ptxDatabase != null) {
            // Pushes a revision that has an _id but no type. A "ptxcontent", "ptxmeta",
            // "ptxdownload" or "ptxdelete" revision is pushed only in state "pending", so a
            // "ptxmeta" in "processed" is not pushed; resavePtxMessage sets "pending" so that a
            // message goes out again. A listed type with no state throws and is rejected.
            CouchBaseLiteManager.ptxDatabase.setFilter("ptxFilter", new ReplicationFilter() {
                @Override
                public boolean filter(final SavedRevision savedRevision, final Map<String, Object> map) {
                    try {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------PTX filter function called------------");
                        final String revType = (String)savedRevision.getProperty("type");
                        final String revId = (String)savedRevision.getProperty("_id");
                        final String revState = (String)savedRevision.getProperty("state");
                        if (revId == null && revType == null && revState == null) {
                            return false;
                        }
                        if (revType == null && revId != null) {
                            return true;
                        }
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------- PTX filter Values ---------savedRevType:" + revType + "---savedRevId:" + revId + "------state" + revState);
                        if (revType != null && (revType.equals("ptxcontent") || revType.equals("ptxmeta") || revType.equals("ptxdownload") || revType.equals("ptxdelete")) && revState.equals("pending")) {
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------Ptx pending doc sync it------------");
                            return true;
                        }
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "--------Ptx non pending docs, dont sync it ------------");
                        return false;
                    }
                    catch (Exception ex) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- PTX filter function called Exception------------" + ImageUtils.stackTraceToString(ex));
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Reads "attachmentId" and returns the first attachment's name through getAttachmentName or,
     * in JSON transport, through getAttachmentNameFromJson. Errors return null.
     */
    @Override
    public String getFileNameFromCouchDb(final JSONArray jsonArray) {
        PocLogger.logVerboseFormat(this.logTag, "getFileNameFromCouchDB() Entry...");
        try {
            final String attachmentId = jsonArray.getJSONObject(0).getString("attachmentId");
            String fileName;
            if (!FeatureFlags.useJsonTransport) {
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(attachID,attachID) start...");
                fileName = this.getAttachmentName(attachmentId, attachmentId);
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(attachID,attachID) end...");
            }
            else {
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(jsonArray) start...");
                fileName = this.getAttachmentNameFromJson(jsonArray);
                PocLogger.logVerboseFormat(this.logTag, "getAttachemntFileFromCbLite(jsonArray) end...");
            }
            PocLogger.logVerboseFormat(this.logTag, "getFileNameFromCouchDB() Exit..." + fileName);
            return fileName;
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "getAttachmentFileFromCouchDB: Exception...");
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Turns on verbose logging for each listed Couchbase Lite tag (level 2 is Android's
     * Log.VERBOSE), then creates the shared Manager and the replication listeners. openDataBase
     * calls it first, so the manager exists before applyDbKey opens the database. A failure to
     * create the Manager is only logged and leaves the manager as it was.
     */
    public final void enableCblLogging() {
        Manager.enableLogging("CBLite", 2);
        Manager.enableLogging("Sync", 2);
        Manager.enableLogging("Batcher", 2);
        Manager.enableLogging("SyncAsyncTask", 2);
        Manager.enableLogging("RemoteRequest", 2);
        Manager.enableLogging("View", 2);
        Manager.enableLogging("Query", 2);
        Manager.enableLogging("ChangeTracker", 2);
        Manager.enableLogging("Router", 2);
        Manager.enableLogging("Database", 2);
        Manager.enableLogging("Listener", 2);
        Manager.enableLogging("MultistreamWriter", 2);
        Manager.enableLogging("BlobStore", 2);
        try {
            CouchBaseLiteManager.manager = new Manager(new AndroidContext(DroidApiManager.getContext()), Manager.DEFAULT_OPTIONS);
            PocLogger.logVerboseFormat(this.logTag, "PLT CBL Manager: " + CouchBaseLiteManager.manager);
            if (!FeatureFlags.useJsonTransport) {
                this.metaPullListener = new MetaPullListener();
                this.attachmentPullListener = new AttachmentPullListener();
                this.ptxPushListener = new PtxPushListener();
            }
            if (!AppState.getSettingsStore().isPttEnabled()) {
                this.pttPullListener = new PttPullListener();
                this.pttPushListener = new PttPushListener();
            }
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Opens a document attachment in an external viewer, choosing the MIME type from the end of
     * "fileName". The match is case-sensitive and needs no dot, so "report.PDF" gets no type and
     * the method returns quietly, while "mydoc" counts as "doc". The lookup and the
     * lastAttachmentResult update happen before the name check. A failed activity start resets
     * externalViewerActive and reports onOpenDocumentError(9025).
     */
    @Override
    public void openDocument(final JSONArray jsonArray) {
        try {
            final JSONObject jsonObject = jsonArray.getJSONObject(0);
            final String attachmentId = jsonObject.getString("attachmentId");
            AttachmentResult attachmentResult;
            if (!FeatureFlags.useJsonTransport) {
                attachmentResult = this.getAttachmentFromCbl(attachmentId, attachmentId);
            }
            else {
                attachmentResult = this.getAttachmentFromJson(jsonArray);
            }
            this.lastAttachmentResult = attachmentResult;
            PocLogger.logVerboseFormat(this.logTag, "---------openDocument attachmentResult.getAFile() : " + attachmentResult.getFile());
            final String fileName = jsonObject.getString("fileName");
            String mimeType = null;
            PocLogger.logVerboseFormat(this.logTag, "openDocument file name: " + fileName);
            if (fileName == null) {
                PocLogger.logVerboseFormat(this.logTag, "openDocument fileName null!! ");
                return;
            }
            if (fileName.endsWith("pptx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            }
            else if (fileName.endsWith("ppt")) {
                mimeType = "application/vnd.ms-powerpoint";
            }
            else if (fileName.endsWith("doc")) {
                mimeType = "application/msword";
            }
            else if (fileName.endsWith("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            }
            else if (fileName.endsWith("xls")) {
                mimeType = "application/vnd.ms-excel";
            }
            else if (fileName.endsWith("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            else if (fileName.endsWith("pdf")) {
                mimeType = "application/pdf";
            }
            else if (fileName.endsWith("ods")) {
                mimeType = "application/vnd.oasis.opendocument.spreadsheet";
            }
            else if (fileName.endsWith("odt")) {
                mimeType = "application/vnd.oasis.opendocument.text";
            }
            PocLogger.logVerboseFormat(this.logTag, "openDocument MIME Type: " + mimeType);
            if (mimeType == null) {
                PocLogger.logVerboseFormat(this.logTag, "openDocument mimeType null!! ");
                return;
            }
            final Uri uri = FileProvider.getUriForFile(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + ".fileprovider1", attachmentResult.getFile());
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, mimeType);
            try {
                AppState.externalViewerActive = true;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppInitManager.getInstance().startCurrentActivity(intent);
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "openDocument Exception " + ex.getMessage());
                AppState.externalViewerActive = false;
                UIController.getInstance().getSettingsState().onOpenDocumentError(9025);
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Opens the PTX database by trying encryption keys in a fixed order and stopping at the first
     * one that opens. With the asymmetric-key setting on, the new key is tried as given. Otherwise
     * it is tried padded with NUL bytes, then as given. After that come the old key padded, the old key as given,
     * and finally the built-in fallback key. The order matters: a database written under one key
     * form opens only with that same form.
     */
    public synchronized void openDataBase() {
        try {
            PocLogger.logVerboseFormat(this.logTag, "Entering openDataBase");
            // Creates the Manager that applyDbKey needs in order to open the database.
            this.enableCblLogging();
            final Context contextValue = APIAgent.getInstance().getContextValue();
            final DatabaseOptions databaseOptions = new DatabaseOptions();
            databaseOptions.setCreate(true);
            databaseOptions.setStorageType("SQLite");
            PocLogger.logVerboseFormat(this.logTag, "openDataBase(): 10.0 releases");
            final String couchDbNewKey = CdeLifecycleManager.couchDbNewKey;
            final String couchDbOldKey = CdeLifecycleManager.couchDbOldKey;
            boolean opened;
            if (AppState.getSettingsStore().isAsymKeyEnabled()) {
                PocLogger.logVerboseFormat(this.logTag, "Try to openDataBase() with ASYM key");
                opened = this.applyDbKey(databaseOptions, couchDbNewKey, false, "ASYMK");
                if (opened) {
                    PocLogger.logVerboseFormat(this.logTag, "No need to call changeEncryptionKey() api");
                    AppState.getSettingsStore().setDbKeyUpdated(true);
                }
            }
            else {
                // Without the asymmetric-key setting, the first attempt pads the new key to the
                // fixed 82-byte buffer used by applyDbKey.
                opened = this.applyDbKey(databaseOptions, couchDbNewKey, true, "SYMM/IMEI");
                if (!opened) {
                    PocLogger.logVerboseFormat(this.logTag, "openDataBase() Try to open with new key as given");
                    opened = this.applyDbKey(databaseOptions, couchDbNewKey, false, "ASYMK");
                }
            }
            // Each fallback runs only if every earlier attempt failed. applyDbKey returns false
            // on any exception from openDatabase, so a wrong key falls through to the next
            // candidate.
            if (!opened) {
                PocLogger.logVerboseFormat(this.logTag, "openDataBase() Try to open with SYMMK/IMEI NULL key");
                opened = this.applyDbKey(databaseOptions, couchDbOldKey, true, "SYMMK/IMEI");
            }
            if (!opened) {
                PocLogger.logVerboseFormat(this.logTag, "openDataBase() Try to open with IMEI");
                opened = this.applyDbKey(databaseOptions, couchDbOldKey, false, "IMEI");
            }
            if (!opened) {
                PocLogger.logVerboseFormat(this.logTag, "openDataBase() Try to open with  Hardcoded key");
                // The result of this last attempt is not checked. If it also fails, ptxDatabase
                // keeps its previous value, and the steps below that use it throw into the catch.
                this.applyDbKey(databaseOptions, "<fallback-db-key>", false, "HardKey");
            }
            PocLogger.logVerboseFormat(this.logTag, "openDataBase(): isUseDBAsymmetricKey:" + AppState.getSettingsStore().isUseDbAsymmetricKey());
            // When the asymmetric-key setting is off, the open database is re-keyed to the new key
            // as given. Whichever key actually opened it, the next launch can then open it with
            // the new key.
            if (!AppState.getSettingsStore().isUseDbAsymmetricKey()) {
                PocLogger.logVerboseFormat(this.logTag, "openDataBase(): DB key updated");
                PocLogger.logVerboseFormat(this.logTag, "openDataBase(): CouchDBKey Updated with Asymmetric key");
                CouchBaseLiteManager.ptxDatabase.changeEncryptionKey(couchDbNewKey);
                PocLogger.logVerboseFormat(this.logTag, "openDataBase(): CouchDBKey Updated Successfully");
                AppState.getSettingsStore().setDbKeyUpdated(true);
            }
            else {
                PocLogger.logVerboseFormat(this.logTag, "openDataBase(): below M  device will support imei key");
            }
            PocLogger.logVerboseFormat(this.logTag, "openDatabase GlobalSettingsAgent.deleteCblDatabase = " + AppState.deleteCblDatabase);
            // A detected SIM swap or the one-shot delete flag wipes the PTX database and reopens
            // an empty one with the same options, including the encryption key last set by
            // applyDbKey. The flag is cleared first so the wipe happens only once.
            if (PocMisc.getInstance().isSimSwapDetected() || AppState.deleteCblDatabase) {
                CouchBaseLiteManager.ptxDatabase.delete();
                AppState.deleteCblDatabase = false;
                CouchBaseLiteManager.ptxDatabase = CouchBaseLiteManager.manager.openDatabase(WebAccessPolicy.getInstance().getDbName(), databaseOptions);
                Log.d(this.logTag, "mCBPTXdatabase is deleted and reinitialized");
            }
            // Limits ptxDatabase to 3 generations of revision history per document, the same value
            // as maxRevTreeDepth.
            CouchBaseLiteManager.ptxDatabase.setMaxRevTreeDepth(3);
            // Registered after any wipe, so the validator is attached to the database object that
            // is actually kept.
            CouchBaseLiteManager.ptxDatabase.setValidation("PtxValidator", this.ptxValidator);
            CouchBaseLiteManager.manager.setStorageType("SQLite");
            // cblReset forwards its error text to onCblReset. A non-null sync time is sent to the
            // sync time listener and cached in lastSyncTime.
            SyncGatewayTime.setCbtimeChangeListner(CouchBaseLiteManager.ptxDatabase, new ICbSyncGatewayTimeChange() {
                @Override
                public void cblReset(final String error) {
                    try {
                        final Thread currentThread = Thread.currentThread();
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "cblReset event from CBL Thread Name : " + currentThread.getName() + "Thread ID: " + currentThread.getId());
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", error);
                        UIController.getInstance().getSettingsState().onCblReset(jsonObject);
                    }
                    catch (Exception ex) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "onCbSyncGatewayTimeChange Exception: " + ex.getMessage());
                    }
                }

                @Override
                public void onCbSyncGatewayTimeChange(final String lastSyncTime) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "onCbSyncGatewayTimeChange date:" + lastSyncTime);
                    if (lastSyncTime != null) {
                        final JSONArray jsonArray = new JSONArray();
                        jsonArray.put(lastSyncTime);
                        UIController.getInstance().getSyncTimeListener().onSyncTimeChanged(jsonArray);
                        CouchBaseLiteManager.this.lastSyncTime = lastSyncTime;
                    }
                }
            });
            // The PTT database (locations, device registration) opens with the same options.
            if (!AppState.getSettingsStore().isPttEnabled()) {
                this.pttDatabase = CouchBaseLiteManager.manager.openDatabase(WebAccessPolicy.getInstance().getPttDb(), databaseOptions);
            }
            // Filters are set after both databases are opened, since setReplicationFilters skips a
            // database that is still null.
            this.setReplicationFilters();
            final SharedPreferences offlinePreferences = PrefsUtil.getPreferences(contextValue, contextValue.getPackageName() + "_preferences_new");
            final long dbCreatedTime = offlinePreferences.getLong("DB_CREATED_TIME", 0L);
            PocLogger.logVerboseFormat(this.logTag, " openDataBase :  cblDbCreatedTime: " + dbCreatedTime);
            // DB_CREATED_TIME is written only while it is 0, so it keeps the first open time until
            // cleanUp resets it.
            if (dbCreatedTime == 0L) {
                final long currentTimeMillis = System.currentTimeMillis();
                PocLogger.logVerboseFormat(this.logTag, "openDataBase : currentTimeStampInMilis " + currentTimeMillis);
                PocLogger.logVerboseFormat(this.logTag, " openDataBase : result " + offlinePreferences.edit().putLong("DB_CREATED_TIME", currentTimeMillis).commit());
            }
            PocLogger.logVerboseFormat(this.logTag, "Exiting openDataBase");
        }
        catch (Exception ex) {
            PocLogger.logVerboseFormat(this.logTag, "Error in openDataBase");
            PocLogger.logVerboseFormat(this.logTag, ex.getMessage());
            // Only the exact message "Unable to create a storage engine" starts the file cleanup
            // below; any other open failure is just logged.
            if (!this.storageRetryActive && ex.getMessage().equals("Unable to create a storage engine")) {
                try {
                    // Scans the app files directory. Top-level files are only logged, and entries
                    // whose name contains ".amr" or ".wav" are skipped. Inside each directory,
                    // files whose full path contains "ptxdata" are deleted. Deeper directories are
                    // not visited.
                    for (final File file : new File(DroidApiManager.getContext().getFilesDir().getAbsolutePath()).listFiles()) {
                        final String absolutePath = file.getAbsolutePath();
                        final String fileName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
                        if (fileName != null && !fileName.contains(".amr") && !fileName.contains(".wav")) {
                            if (file.isFile()) {
                                PocLogger.logVerboseFormat(this.logTag, "Error in DB fileName: " + fileName);
                            }
                            else if (file.isDirectory()) {
                                PocLogger.logVerboseFormat(this.logTag, "Error in DB isDirectory: " + fileName);
                                final File[] children = new File(absolutePath).listFiles();
                                final int length = children.length;
                                PocLogger.logVerboseFormat(this.logTag, "Error in DB childrenInner size " + children.length);
                                for (int i = 0; i < length; ++i) {
                                    final File child = children[i];
                                    final String childPath = child.getAbsolutePath();
                                    final String childName = childPath.substring(childPath.lastIndexOf("/") + 1);
                                    if (child.isFile()) {
                                        PocLogger.logVerboseFormat(this.logTag, "Error in DB fileNameInner : " + childName);
                                        if (childPath.contains("ptxdata")) {
                                            child.delete();
                                            PocLogger.logVerboseFormat(this.logTag, "Deleted file: " + childName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The retry is recursive but only one level deep. If the same storage error
                    // repeats in the retry, it is logged and not retried again.
                    this.storageRetryActive = true;
                    try {
                        this.openDataBase();
                    }
                    finally {
                        this.storageRetryActive = false;
                    }
                }
                catch (Exception ex2) {
                    PocLogger.logDebugFormat(this.logTag, "Exception in checkFiles : " + ex2.getMessage());
                    ex2.printStackTrace();
                }
            }
        }
    }

    /**
     * Same pattern as startPttPushReplication for the PTX push with "ptxFilter", so only pending
     * PTX documents, and untyped documents with an id, are pushed. It returns false in JSON
     * transport.
     */
    @Override
    public boolean startPtxPushReplication() {
        if (!FeatureFlags.useJsonTransport) {
            try {
                if (this.ptxPushReplication != null) {
                    PocLogger.logVerboseFormat(this.logTag, "-----------startPTXPushReplication ------------isRunning:" + this.ptxPushReplication.isRunning());
                    if (this.ptxPushReplication.isRunning()) {
                        PocLogger.logVerboseFormat(this.logTag, "-----------mPTXPushReplication running ingore startPTXPushReplication---------");
                        return true;
                    }
                    this.configureReplication(5);
                    this.ptxPushReplication.removeChangeListener(this.ptxPushListener);
                    this.ptxPushReplication.addChangeListener(this.ptxPushListener);
                    this.ptxPushReplication.setFilter("ptxFilter");
                    this.ptxPushReplication.start();
                    return true;
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "--------error startPTXPushReplication-----------" + ImageUtils.stackTraceToString(ex));
            }
        }
        return false;
    }

    public void setState(final SyncState state) {
        PocLogger.logVerboseFormat(this.logTag, "setState: " + state);
        this.state = state;
    }

    /**
     * Outside JSON transport, saves the attachment document into ptxDatabase with its file as an
     * attachment named after the document id, and returns true; videoTooLarge is ignored. A
     * "video" larger than the maximum attachment size returns false without saving. In JSON
     * transport nothing is saved: the object goes to the UI through onAttachmentReady, or through
     * onVideoTooLarge when the flag is set or the video is over the limit.
     */
    @Override
    public boolean saveAttachmentDoc(final JSONObject jsonObject, boolean videoTooLarge) {
        if (!FeatureFlags.useJsonTransport) {
            if (jsonObject != null) {
                try {
                    final String docId = jsonObject.getString("_id");
                    final String fileUrl = jsonObject.getString("fileUrl");
                    final String contentType = jsonObject.getString("contentType");
                    final File file = new File(fileUrl);
                    if (contentType.equals("video") && file.length() > AppState.getSettingsStore().getMaxAttachmentSize()) {
                        PocLogger.logVerboseFormat(this.logTag, "----------file is more than 15 mb after compress --------");
                        return false;
                    }
                    final Document document = CouchBaseLiteManager.ptxDatabase.getDocument(docId);
                    final File attachmentFile = new File(fileUrl);
                    PocLogger.logVerboseFormat(this.logTag, "----------file exists---------- " + attachmentFile.exists() + "--File---" + attachmentFile.length());
                    jsonObject.remove("fileName");
                    jsonObject.remove("fileUrl");
                    final URL url = attachmentFile.toURI().toURL();
                    final Map properties = new ObjectMapper().readValue(jsonObject.toString(), HashMap.class);
                    final UnsavedRevision newRevision = document.createRevision();
                    newRevision.setProperties(properties);
                    newRevision.setAttachment(docId, contentType, url);
                    newRevision.save();
                    if (attachmentFile.getParent().equals(ImageUtils.getSdcardTempDir().toString())) {
                        attachmentFile.delete();
                    }
                    return true;
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(this.logTag, "-------saveAttachmentDoc Failed----" + ImageUtils.stackTraceToString(ex));
                    return false;
                }
            }
        }
        else {
            try {
                if (jsonObject != null) {
                    final String fileUrl = jsonObject.getString("fileUrl");
                    final String contentType = jsonObject.getString("contentType");
                    final long length = new File(fileUrl).length();
                    // The limit in whole megabytes for onLimitExceeded: 15728640 bytes gives 15,
                    // and 16000000 bytes also gives 15 because the divisions truncate.
                    final long maxSizeMb = AppState.getSettingsStore().getMaxAttachmentSize() / 1024L / 1024L;
                    PocLogger.logVerboseFormat(this.logTag, "attachMentFile.length(): " + length);
                    if (contentType.equals("video") && length > AppState.getSettingsStore().getMaxAttachmentSize()) {
                        PocLogger.logVerboseFormat(this.logTag, "file is more than server configured after compress");
                        if (LifecyclePlugin.Instance.getInstance().getEventCallback() != null) {
                            LifecyclePlugin.Instance.getInstance().getEventCallback().onLimitExceeded(CallEvent.ENUM_MAX_MSG_SIZE, (int) maxSizeMb);
                        }
                        videoTooLarge = true;
                    }
                    final JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);
                    PocLogger.logVerboseFormat(this.logTag, "CouchBaseLiteManager.saveAttachmentDoc() >> Passing attachment in to UI");
                    if (videoTooLarge) {
                        UIController.getInstance().getSettingsState().onVideoTooLarge(jsonArray);
                    }
                    else {
                        UIController.getInstance().getSettingsState().onAttachmentReady(jsonArray);
                    }
                    return true;
                }
                PocLogger.logVerboseFormat(this.logTag, "CouchBaseLiteManager.saveAttachmentDoc() >> Could not pass attachment info to UI");
            }
            catch (Exception ex2) {
                PocLogger.logVerboseFormat(this.logTag, "CouchBaseLiteManager.saveAttachmentDoc() Exception >> Could not pass attachment info to UI");
            }
        }
        return false;
    }

    /**
     * Builds a new one-shot pull for the given document ids on every call, authenticated like the
     * other replications; attachmentPullReplication itself is only null-checked and logged. The
     * listener added after start only logs progress and errors. It returns true once the pull has
     * started, and false in JSON transport or before initCouchBaseLite has created the field.
     */
    public synchronized boolean startAttachmentPullReplication(final String[] docIds) {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "--------startAttachmentPullReplication-----");
            if (this.attachmentPullReplication != null) {
                PocLogger.logVerboseFormat(this.logTag, "----startAttachmentPullReplication-----mPTXAttachmentPullReplication.isRunning():" + this.metaPullReplication.isRunning());
                final String selfMdn = AppState.getSettingsStore().getSelfMdn();
                final BasicAuthenticator basicAuthenticator = new BasicAuthenticator(selfMdn, "<sync-password>");
                final Replication pullReplication = CouchBaseLiteManager.ptxDatabase.createPullReplication(this.ptxSyncUrl);
                pullReplication.setContinuous(false);
                pullReplication.setAuthenticator(basicAuthenticator);
                PocLogger.logVerboseFormat(this.logTag, "----mPTXAttachmentPullReplication before----" + this.metaPullReplication.isRunning());
                pullReplication.setDocIds(Arrays.asList(docIds));
                pullReplication.start();
                PocLogger.logVerboseFormat(this.logTag, "----mPTXAttachmentPullReplication after ----" + this.attachmentPullReplication.isRunning());
                pullReplication.addChangeListener(new Replication.ChangeListener() {
                    @Override
                    public void changed(final Replication.ChangeEvent changeEvent) {
                        try {
                            final Replication replication = changeEvent.getSource();
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------ptxAttachmentPullReplication Changed----getSessionID:" + replication.getSessionID() + "--getStatus:" + replication.getStatus());
                            if (!replication.isRunning()) {
                                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("ptxAttachmentPullReplication %s not running", replication));
                            }
                            else {
                                final int completedChangesCount = replication.getCompletedChangesCount();
                                final int changesCount = replication.getChangesCount();
                                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("ptxAttachmentPullReplication processed %d / %d", Integer.valueOf(completedChangesCount), Integer.valueOf(changesCount)));
                            }
                            if (changeEvent.getError() != null) {
                                PocLogger.logVerboseFormat(" ptxAttachmentPullReplication sync error", changeEvent.getError().toString());
                            }
                        }
                        catch (Exception ex) {
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- error ptxAttachmentPullReplication changed------------" + ImageUtils.stackTraceToString(ex));
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the meta pull outside JSON transport. It always returns false.
     */
    @Override
    public synchronized boolean stopMetaPullReplication() {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "-----------stopMetaPullReplication -------------");
            if (this.metaPullReplication != null) {
                this.metaPullReplication.stop();
            }
        }
        return false;
    }

    /**
     * Stops the PTT pull without checking the PTT setting. It always returns true.
     */
    public boolean stopPttPullReplication() {
        PocLogger.logVerboseFormat(this.logTag, "-----------stopPTTPullReplication -------------");
        if (this.pttPullReplication != null) {
            this.pttPullReplication.stop();
        }
        return true;
    }

    /**
     * Sets the stored message back to state "pending" and removes "status", so ptxFilter pushes it
     * again. It returns false for a null array, a missing database or document, or an exception,
     * and true otherwise, including in JSON transport, where nothing happens. If the updater
     * itself throws, the revision is not saved, yet this method still returns true.
     */
    @Override
    public boolean resavePtxMessage(final JSONArray jsonArray) {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "----------resavePtxMessage Start---------- ");
            if (jsonArray == null) {
                PocLogger.logVerboseFormat(this.logTag, "----------resavePtxMessage >> Aborting! data is null.");
                return false;
            }
            try {
                final String docId = jsonArray.getJSONObject(0).getString("_id");
                final Database database = CouchBaseLiteManager.ptxDatabase;
                if (database == null) {
                    PocLogger.logVerboseFormat(this.logTag, "----------resavePtxMessage >> Aborting! PTX DB is null---------- ");
                    return false;
                }
                final Document existingDocument = database.getExistingDocument(docId);
                if (existingDocument == null) {
                    PocLogger.logVerboseFormat(this.logTag, "----------resavePtxMessage >> Aborting! PTX Doc does not exist---------- ");
                    return false;
                }
                existingDocument.update(new Document.DocumentUpdater() {
                    @Override
                    public boolean update(final UnsavedRevision unsavedRevision) {
                        try {
                            final Map<String, Object> userProperties = unsavedRevision.getUserProperties();
                            userProperties.put("state", "pending");
                            userProperties.remove("status");
                            unsavedRevision.setUserProperties(userProperties);
                            return true;
                        }
                        catch (Exception ex) {
                            PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "----------resavePtxMessage >> Exception " + ImageUtils.stackTraceToString(ex));
                            ex.printStackTrace();
                            return false;
                        }
                    }
                });
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(this.logTag, "----------resavePtxMessage >> Exception " + ImageUtils.stackTraceToString(ex));
                ex.printStackTrace();
                return false;
            }
            PocLogger.logVerboseFormat(this.logTag, "----------resavePtxMessage End---------- ");
        }
        return true;
    }

    /**
     * Stops the PTX push outside JSON transport. It always returns true.
     */
    public boolean stopPtxPushReplication() {
        if (!FeatureFlags.useJsonTransport) {
            PocLogger.logVerboseFormat(this.logTag, "-----------stopPTXPushReplication -------------");
            if (this.ptxPushReplication != null) {
                this.ptxPushReplication.stop();
            }
        }
        return true;
    }

    @Override
    public void onHaEvent(final int event) {
        PocLogger.logVerboseFormat(this.logTag, "-------NO HA LOGIC FOR CBL");
    }

    @Override
    public String getSyncTime() {
        return this.lastSyncTime;
    }

    /**
     * Reports the library's default replication heartbeat.
     */
    @Override
    public int getHeartbeatInterval() {
        return Replication.DEFAULT_HEARTBEAT;
    }

    /**
     * Pairs a file with its content type. The file may not exist, for example when
     * getAttachmentFromJson found no attachment to copy.
     */
    public final class AttachmentResult
    {
        public final File file;
        public final String contentType;

        public AttachmentResult(final File file, final String contentType) {
            this.file = file;
            this.contentType = contentType;
        }

        public File getFile() {
            return this.file;
        }

        public String getContentType() {
            return this.contentType;
        }
    }

    /**
     * Logs each PTX push status change, with progress while running and any error.
     */
    public class PtxPushListener implements Replication.ChangeListener
    {
        @Override
        public void changed(final Replication.ChangeEvent changeEvent) {
            if (!FeatureFlags.useJsonTransport) {
                try {
                    final Replication replication = changeEvent.getSource();
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mPTXPushReplication : " + replication + "--Changed----getSessionID:" + replication.getSessionID() + "getStatus:" + replication.getStatus());
                    if (!replication.isRunning()) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTXPushReplication %s not running", replication));
                    }
                    else {
                        final int completedChangesCount = replication.getCompletedChangesCount();
                        final int changesCount = replication.getChangesCount();
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTXPushReplication processed %d / %d", Integer.valueOf(completedChangesCount), Integer.valueOf(changesCount)));
                    }
                    if (changeEvent.getError() != null) {
                        PocLogger.logVerboseFormat(" mPTXPushReplication Sync error", changeEvent.getError().toString());
                    }
                    if (replication.getStatus() == Replication.ReplicationStatus.REPLICATION_IDLE) {
                        final Locale locale = AppState.defaultLocale;
                    }
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- error PtxPushReplicationChangeListener changed------------" + ImageUtils.stackTraceToString(ex));
                }
            }
        }
    }

    /**
     * Logs PTT pull changes, including whether the app is in the foreground, with progress and any
     * error.
     */
    public class PttPullListener implements Replication.ChangeListener
    {
        @Override
        public void changed(final Replication.ChangeEvent changeEvent) {
            try {
                final Replication replication = changeEvent.getSource();
                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mPTTPullReplication Changed----getSessionID:" + replication.getSessionID() + "--getStatus:" + replication.getStatus() + "--IS_POC_APP_IN_FOREGROUND:" + AppState.pocAppInForeground);
                if (!replication.isRunning()) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTTPullReplication %s not running", replication));
                }
                else {
                    final int completedChangesCount = replication.getCompletedChangesCount();
                    final int changesCount = replication.getChangesCount();
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTTPullReplication processed %d / %d", Integer.valueOf(completedChangesCount), Integer.valueOf(changesCount)));
                }
                if (changeEvent.getError() != null) {
                    PocLogger.logVerboseFormat(" mPTTPullReplication sync error", changeEvent.getError().toString());
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- error PttPullReplicationChangeListener changed------------" + ImageUtils.stackTraceToString(ex));
            }
        }
    }

    /**
     * Logs PTT push changes, with progress while running and any error.
     */
    public class PttPushListener implements Replication.ChangeListener
    {
        @Override
        public void changed(final Replication.ChangeEvent changeEvent) {
            try {
                final Replication replication = changeEvent.getSource();
                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mPTTPushReplication : " + replication + " changed---getSessionID:" + replication.getSessionID() + "---getStatus" + replication.getStatus());
                if (!replication.isRunning()) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTTPushReplication %s not running", replication));
                }
                else {
                    final int completedChangesCount = replication.getCompletedChangesCount();
                    final int changesCount = replication.getChangesCount();
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTTPushReplication processed %d / %d", Integer.valueOf(completedChangesCount), Integer.valueOf(changesCount)));
                }
                if (changeEvent.getError() != null) {
                    PocLogger.logVerboseFormat(" mPTTPushReplication error", changeEvent.getError().toString());
                }
                if (replication.getStatus() == Replication.ReplicationStatus.REPLICATION_IDLE) {
                    final Locale locale = AppState.defaultLocale;
                }
            }
            catch (Exception ex) {
                PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- error PttPushReplicationChangeListener changed------------" + ImageUtils.stackTraceToString(ex));
            }
        }
    }

    public class AttachmentPullListener implements Replication.ChangeListener
    {
        @Override
        public void changed(final Replication.ChangeEvent changeEvent) {
            if (!FeatureFlags.useJsonTransport) {
                try {
                    final Replication replication = changeEvent.getSource();
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mPTXAttachmentPullReplication Changed----getSessionID:" + replication.getSessionID() + "--getStatus:" + replication.getStatus());
                    if (!replication.isRunning()) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTXAttachmentPullReplication %s not running", replication));
                    }
                    else {
                        final int completedChangesCount = replication.getCompletedChangesCount();
                        final int changesCount = replication.getChangesCount();
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTXAttachmentPullReplication processed %d / %d", Integer.valueOf(completedChangesCount), Integer.valueOf(changesCount)));
                    }
                    if (changeEvent.getError() != null) {
                        PocLogger.logVerboseFormat(" mPTXAttachmentPullReplication sync error", changeEvent.getError().toString());
                    }
                    if (replication.getStatus() == Replication.ReplicationStatus.REPLICATION_IDLE) {
                        final Locale locale = AppState.defaultLocale;
                    }
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- error AttachmentPullReplicationChangeListener changed------------" + ImageUtils.stackTraceToString(ex));
                }
            }
        }
    }

    /**
     * Logs meta pull progress and errors. Of the listeners here, it is the only one that changes
     * replication state.
     */
    public class MetaPullListener implements Replication.ChangeListener
    {
        @Override
        public void changed(final Replication.ChangeEvent changeEvent) {
            if (!FeatureFlags.useJsonTransport) {
                try {
                    final Replication replication = changeEvent.getSource();
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-----------mPTXMetaPullReplication Changed----getSessionID:" + replication.getSessionID() + "--getStatus:" + replication.getStatus());
                    if (!replication.isRunning()) {
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTXMetaPullReplication %s not running", replication));
                    }
                    else {
                        final int completedChangesCount = replication.getCompletedChangesCount();
                        final int changesCount = replication.getChangesCount();
                        PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, String.format("mPTXMetaPullReplication processed %d / %d", Integer.valueOf(completedChangesCount), Integer.valueOf(changesCount)));
                    }
                    if (changeEvent.getError() != null) {
                        PocLogger.logVerboseFormat(" mPTXMetaPullReplication sync error", changeEvent.getError().toString());
                    }
                    // Stop the continuous pull once idle while the app is in the background
                    if (replication.getStatus() == Replication.ReplicationStatus.REPLICATION_IDLE && !AppState.pocAppInForeground) {
                        CouchBaseLiteManager.this.stopMetaPullReplication();
                    }
                }
                catch (Exception ex) {
                    PocLogger.logVerboseFormat(CouchBaseLiteManager.this.logTag, "-------- error MetaPullReplicationChangeListener changed------------" + ImageUtils.stackTraceToString(ex));
                }
            }
        }
    }
}
