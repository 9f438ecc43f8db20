package obfuscated;

import org.json.JSONArray;

/**
 * Forwards contact callbacks to the data handler of the UI controller. Every callback is dropped
 * silently when that handler is null.
 */
public class ContactsCallbackReceiver {
    /** Class objects */
    public UIController contactManager = null;
    public static ContactsCallbackReceiver instance;
    public String receiverName = "ContactsCBReceiver";

    /**
     * Constructor for ContactsCallbackReceiver
     */
    public ContactsCallbackReceiver() {
        // The controller is captured once at construction; later instances returned by
        // UIController are not picked up.
        contactManager = UIController.getInstance();
    }

    /**
     * Get single instance
     *
     * @return ContactsCallbackReceiver
     */
    public static ContactsCallbackReceiver getInstance() {
        if (instance == null) {
            instance = new ContactsCallbackReceiver();
        }
        return instance;
    }

    /**
     * Callback to inform DataHandler that a delete contact delta update
     * has occurred successfully
     *
     * @param deketedKeysJSONArray
     */
    public void deleteContactSuccessCallback(JSONArray deketedKeysJSONArray) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED deleteContactSuccessCallback");

        // The handler is fetched twice, so it could become null between the check and the call if
        // it is replaced concurrently.
        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onDeleteContactSuccess(deketedKeysJSONArray);
        }
    }

    /**
     * Callback to inform DataHandler that a delete contact delta update has
     * error
     *
     * @param errorCode
     */
    public void deleteContactFailureCallback(int errorCode) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED deleteContactFailureCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onDeleteContactFailure(errorCode);
        }
    }

    /**
     * Callback to inform DataHandler that an update contact delta update
     * has occurred successfully
     *
     * @param updatedKeysJSONArray
     */
    public void updateContactSuccessCallback(JSONArray updatedKeysJSONArray) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED updateContactSuccessCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onUpdateContactSuccess(updatedKeysJSONArray);
        }
    }

    /**
     * Callback to inform DataHandler that an update contact delta update has
     * error
     *
     * @param errorCode
     */
    public void updateContactFailureCallback(int errorCode) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED updateContactFailureCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onUpdateContactFailure(errorCode);
        }
    }

    /**
     * Callback to inform DataHandler that an add contact delta update has
     * occurred successfully
     *
     * @param addedJSONArray
     */
    public void addContactSuccessCallback(JSONArray addedJSONArray) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED addContactSuccessCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onAddContactSuccess(addedJSONArray);
        }
    }

    /**
     * Callback to inform DataHandler that an add contact delta update has error
     * Error Code is passed
     *
     * @param errorCode
     */
    public void addContactFailureCallback(int errorCode) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED addContactFailureCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onAddContactFailure(errorCode);
        }
    }

    /**
     * Callback to inform DataHandler that an onUpdateContactDeltaSuccessCallback update has
     * occurred successfully
     *
     * @param addedJSONArray
     */
    public void onUpdateContactDeltaSuccessCallback(JSONArray addedJSONArray) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED onUpdateContactDeltaSuccessCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onUpdateContactDeltaSuccess(addedJSONArray);
        }
    }

    /**
     * Callback to inform DataHandler that a presence update has been
     * received
     *
     * @param updatedKeysJSONArray
     */
    public void onUpdateContactPresence(JSONArray updatedKeysJSONArray) {
        // Unlike the other callbacks, presence updates are passed on without further filtering,
        // for the handler to apply.
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED onUpdateContactPresence");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onUpdateContactPresence(updatedKeysJSONArray);
        }

    }

    /**
     * Callback to inform DataHandler that a contact collection has been
     * received
     *
     * @param contactInfoJSONArray
     */
    public void onContactsCollectionCallback(JSONArray contactInfoJSONArray) {
        PocLogger.logSignal(PocLogger.SIGNAL_LEVEL, PocLogger.SIGNAL_MODULE, PocLogger.SIGNAL_CATEGORY, "RECEIVED onContactsCollectionCallback");

        if (contactManager.getDataHandler() != null) {
            contactManager.getDataHandler().onContactsCollection(contactInfoJSONArray);
        }
    }

    /**
     * Forwards a contact error to the DataHandler unless contact errors are
     * suppressed
     *
     * @param contactError
     */
    public void onContactError(String contactError) {
        // When the flag is set, errors are discarded before the handler is checked.
        if (!FeatureFlags2.suppressContactError) {
            if (contactManager.getDataHandler() != null) {
                contactManager.getDataHandler().onContactError(contactError);
            }
        }

    }
}
