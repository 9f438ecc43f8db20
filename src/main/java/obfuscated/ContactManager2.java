/*
 * Forwards contact additions, updates, removals and observer registration to the contact store
 * taken from ContactsApiImpl.InstanceHolder at construction. Contacts are passed as JSONArrays and
 * the observer as a listener. getInstance creates one shared manager lazily under a class lock,
 * and each call logs its name before delegating.
 */
package obfuscated;

import org.json.JSONArray;

public class ContactManager2 {

    public static ContactManager2 instance;
    public ContactsApiImpl contactStore = null;

    public ContactManager2() {
        contactStore = ContactsApiImpl.InstanceHolder.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two managers.
     */
    public static synchronized ContactManager2 getInstance() {
        if(instance == null)
            instance = new ContactManager2();
        return instance;
    }

    public void deleteContacts(JSONArray deletedContactsArray) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED deleteContacts");
        contactStore.removeContacts(deletedContactsArray);
    }

    public void addContacts(JSONArray addContactsArray) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED addContacts");
        contactStore.addPublicContacts(addContactsArray);
    }

    public void updateContacts(JSONArray updateContactsArray) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED updateContacts");
        contactStore.updateContacts(updateContactsArray);
    }

    public void setContactCallbackListener(CallListener contactObserver) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED setContactCallbackListener");
        contactStore.setContactObserver(contactObserver);
    }

    /**
     * The flag is not read; this constructor does the same as the no-argument one.
     */
    public ContactManager2(boolean flag) {
        contactStore = ContactsApiImpl.InstanceHolder.getInstance();
    }

}
