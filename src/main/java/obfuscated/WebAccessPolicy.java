package obfuscated;

/**
 * The gateway root URIs the engine reports (cellular and Wi-Fi) and the Couchbase sync
 * endpoints derived from them: the PTT and PTX databases live under the trusted root URI.
 */
public class WebAccessPolicy {
    public static WebAccessPolicy instance;
    public String cellUri;
    public String wifiUri;
    public String trustedUri;
    public String pttDb = "ptt";
    public String ptxDb = "ptx";

    /**
     * Synchronized so that two threads asking first cannot each create their own instance.
     */
    public static synchronized WebAccessPolicy getInstance() {
        if (instance == null) {
            instance = new WebAccessPolicy();
        }
        return instance;
    }

    public void addCellUri(String uri) {
        cellUri = uri;
    }

    public void trustCellUri(String uri) {
        trustedUri = uri;
    }

    public void addWifiUri(String uri) {
        wifiUri = uri;
    }

    /**
     * The root every sync URL is built on: the trusted URI, else the cellular one, else Wi-Fi.
     */
    public String getRootUri() {
        // Precedence is trusted, then cellular, then Wi-Fi, and a later add never overrides a
        // trusted URI. The result is null when none was set.
        String root = trustedUri != null ? trustedUri : (cellUri != null ? cellUri : wifiUri);
        if (root != null && root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        return root;
    }

    public String getPttUrl() {
        return getRootUri();
    }

    public String getPtxUrl() {
        return getRootUri();
    }

    public String getPttDb() {
        return pttDb;
    }

    public String getPtxDb() {
        return ptxDb;
    }

    public String getDbName() {
        return ptxDb;
    }

    public String getPttSyncUrl() {
        return getPttUrl() + "/" + pttDb;
    }

    public String getPtxSyncUrl() {
        return getPtxUrl() + "/" + ptxDb;
    }
}
