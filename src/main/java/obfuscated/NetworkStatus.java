package obfuscated;

/**
 * Network state reported by the companion app: whether its web server is reachable, and then its
 * base URL and the HTTP token for it. A new instance means disconnected.
 */
public class NetworkStatus {
    public boolean connected = false;
    /**
     * baseUrl and httpToken mean something only while connected is true.
     */
    public String baseUrl = null;
    public String httpToken = null;
}
