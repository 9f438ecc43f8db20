package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The UI's contacts data handler: told of contact adds, updates, deletes, presence changes,
 * the contact collection, contact errors and the user check info of a contact.
 */
public interface ContactsCallback {
    void onDeleteContactSuccess(JSONArray deletedKeys);

    void onDeleteContactFailure(int errorCode);

    void onUpdateContactSuccess(JSONArray updatedKeys);

    void onUpdateContactFailure(int errorCode);

    void onAddContactSuccess(JSONArray added);

    void onAddContactFailure(int errorCode);

    /**
     * EngineEventDispatcher sends contact changes the engine pushes here.
     */
    void onUpdateContactDeltaSuccess(JSONArray added);

    void onUpdateContactPresence(JSONArray updatedKeys);

    void onContactsCollection(JSONArray contactInfo);

    void onContactError(String contactError);

    void onUserCheckInfo(JSONObject userCheckInfo);

    /**
     * EngineEventDispatcher passes member locations here unchanged.
     */
    void notifyLocationUpdate(JSONArray locations);
}
