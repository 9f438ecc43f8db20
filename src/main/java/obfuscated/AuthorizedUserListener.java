package obfuscated;

import org.json.JSONArray;

/**
 * Receives the authorized users and user profiles the server sends.
 * Registered in UIController; its getAuthorizedUserStore() gives it to the callers.
 */
public interface AuthorizedUserListener {

    void onAuthorizedUsersFetchFailed(int responseCode);

    void onAuthorizedUsersReceived(JSONArray authorizedUsers);

    void onUserProfilesReceived(JSONArray profiles);
}
