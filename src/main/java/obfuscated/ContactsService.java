package obfuscated;

import com.kn.jni.KN_UserCheckInfo;

import java.util.Vector;

import org.json.JSONObject;

/**
 * The contacts service backed by CDE (ENUM_CONTACTS_INTERFACE): adding, updating and deleting
 * contacts, reading one contact, and the remote user operations on a contact.
 */
public interface ContactsService {
    Contact newContact();

    ErrorCode addContacts(Vector<Contact> contactList);

    ErrorCode updateContactInfo(String contactName, String contactPhoneUri, boolean isContactNameRemoved, String contactPhoneNumber);

    ErrorCode deleteContacts(String[] contactsList);

    JSONObject getContactFromCde(String memberIdUri, int changeType);

    int setUserService(String mdn, boolean isEnable);

    int setDiscreteListening(String mdn, boolean isEnable);

    int sendUserInfo(String mdn, KN_UserCheckInfo checkInfo);
}
