/*
 * A lazily created singleton that forwards contact operations to the ContactsApiImpl store it
 * takes from InstanceHolder at construction. getInstance builds it once, passing true to the
 * ContactManager2 base. The methods clear, refresh or register contacts, add listeners or stop
 * through that one store; the two list calls log a signal first.
 */
package obfuscated;

public class ContactListManager extends ContactManager2 {
    public static ContactListManager instance = null;
    public ContactsApiImpl contactStore2 =  null;

    public static synchronized ContactListManager getInstance()
    {
        if (instance == null)
            instance = new ContactListManager(true);
        return instance;
    }

    public ContactListManager(boolean s)
    {
        super(s);
        contactStore2 = ContactsApiImpl.InstanceHolder.getInstance();
    }

    public void fetchDynamicAUList()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED fetchDynamicAUList");
        // Only clears the store's contacts; nothing is fetched in this method.
        contactStore2.clearContacts();
    }

    public void getContactList()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getContactList");
        contactStore2.refreshContacts();
    }

    public void setContactData(String mdn, String contactData)
    {
        contactStore2.registerContact(mdn, contactData);
    }

    public void addContactListener(CompletionCallback callback)
    {
        contactStore2.addContactListener(callback);
    }

    public void stopContacts()
    {
        contactStore2.stopContacts();
    }



}
