package obfuscated;

import org.json.JSONObject;

/**
 * The user check operations behind UcServiceManager: fetching a target user's check info, and
 * setting the target user's service state and discrete listening.
 */
public interface UcDelegate {
    /**
     * The request must carry "mdn", the target user. The same key is read by all three operations
     * here.
     */
    void fetchUCInfo(JSONObject request);

    void setServiceState(JSONObject request);

    void setTuDiscreteListening(JSONObject request);

    /**
     * Hands out the one implementation.
     */
    class Provider {
        /**
         * Always returns the same UserCheckApiImpl singleton, so every caller shares one instance.
         */
        public static UcDelegate get() {
            return UserCheckApiImpl.getInstance();
        }
    }
}
