package obfuscated;

/**
 * Name of the contacts sync account, set when AppInitManager creates the account.
 */
public class SyncAccountInfo {
    public static String accountName;
}
