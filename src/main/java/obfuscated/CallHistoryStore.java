package obfuscated;

import org.json.JSONArray;

/**
 * Call history operations behind CallHistoryManager: deletes go to the calls service (the engine's
 * history store); the UI's sorted history list is kept for the sub-LCD.
 */
public class CallHistoryStore {
    public String logTag = "CallHistoryStore";

    /**
     * Holder class: INSTANCE is built when Instance is first touched, and the JVM runs class
     * initialisation only once, so there is a single store.
     */
    public static class Instance {
        public static final CallHistoryStore INSTANCE = new CallHistoryStore();

        public static CallHistoryStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Looked up on every call and not cached, so a calls service registered later is still picked
     * up.
     */
    public CallsInterface getCallsService() {
        return (CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
    }

    public ErrorCode deleteCallHistory() {
        return getCallsService().deleteCallHistory();
    }

    public ErrorCode deleteCallHistoryThread(String threadId) {
        return getCallsService().deleteCallHistoryThread(threadId);
    }

    /**
     * A record id that is not a number deletes nothing and fails.
     */
    public ErrorCode deleteThreadRecord(String threadId, String recordId) {
        long id;
        try {
            // Null, empty or non-digit ids such as "12a" throw here, as do values beyond the long
            // range; "1700" becomes 1700L.
            id = Long.parseLong(recordId);
        } catch (NumberFormatException e) {
            PocLogger.logError(logTag, "deleteThreadRecord: invalid record id " + recordId);
            return ErrorCode.ENUM_FAILURE;
        }
        // The engine names a record by a long, so only the parsed number is passed on.
        return getCallsService().deleteThreadRecord(threadId, id);
    }

    /**
     * Sorting happens in SubLcdNotifier; this class only hands the array over.
     */
    public void sortHistoryData(JSONArray historyData) {
        SubLcdNotifier.loadHistoryFromJson(historyData);
    }
}
