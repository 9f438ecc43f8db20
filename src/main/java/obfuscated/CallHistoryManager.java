/*
 * Thin front for the shared CallHistoryStore. Each delete or sort method writes a trace line under
 * the history category and forwards to the store, and the delete methods return the store's
 * ErrorCode unchanged. refresh instead rebuilds the initial history JSON through GroupJsonParser
 * and passes it to CallbackRelay. One manager is created lazily, and its constructor binds the
 * store once, so all callers share the same store reference.
 */
package obfuscated;

import org.json.JSONArray;

public class CallHistoryManager {
    public static CallHistoryManager instance = null;
    public CallHistoryStore historyStore = null;

    /**
     * Synchronized so that two threads making the first call together still get a single manager.
     */
    public synchronized static CallHistoryManager getInstance() {
        if (instance == null)
            instance = new CallHistoryManager(true);
        return instance;
    }

    /**
     * Reloads the history threads from the engine and hands the rebuilt list to the UI.
     */
    public void refresh() {
        PocLogger.trace(PocLogger.HISTORY_CATEGORY, PocLogger.HISTORY_SUBCATEGORY, PocLogger.HISTORY_COMPONENT, "CALLED refresh");
        CallbackRelay.getInstance().relayGroups(GroupJsonParser.buildInitialHistoryJson());
    }

    /**
     * The boolean argument is never read; construction only caches the store singleton.
     */
    public CallHistoryManager(boolean flag) {
        this.historyStore = CallHistoryStore.Instance.getInstance();
    }

    public ErrorCode deleteCallHistory() {
        PocLogger.trace(PocLogger.HISTORY_CATEGORY, PocLogger.HISTORY_SUBCATEGORY, PocLogger.HISTORY_COMPONENT, "CALLED deleteCallHistory");
        return this.historyStore.deleteCallHistory();
    }

    public ErrorCode deleteCallHistoryThread(String threadId) {
        PocLogger.trace(PocLogger.HISTORY_CATEGORY, PocLogger.HISTORY_SUBCATEGORY, PocLogger.HISTORY_COMPONENT, "CALLED deleteCallHistoryThread");
        return this.historyStore.deleteCallHistoryThread(threadId);
    }

    public ErrorCode deleteThreadRecord(String threadId, String recordId) {
        PocLogger.trace(PocLogger.HISTORY_CATEGORY, PocLogger.HISTORY_SUBCATEGORY, PocLogger.HISTORY_COMPONENT, "CALLED deleteThreadRecord");
        return this.historyStore.deleteThreadRecord(threadId, recordId);
    }

    public void sortHistoryData(JSONArray historyData) {
        PocLogger.trace(PocLogger.HISTORY_CATEGORY, PocLogger.HISTORY_SUBCATEGORY, PocLogger.HISTORY_COMPONENT, "CALLED sortedHistoryData");
        this.historyStore.sortHistoryData(historyData);
    }
}
