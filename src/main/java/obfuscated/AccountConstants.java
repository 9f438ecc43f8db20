package obfuscated;

/**
 * Name of the contacts sync account, set when AppInitManager creates the account.
 */
public class AccountConstants {
    /**
     * A static String, so it is null until AppInitManager assigns it. It is mutable from anywhere.
     */
    public static String accountName;
}
