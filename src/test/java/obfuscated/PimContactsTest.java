package obfuscated;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import com.kn.jni.KN_MEMBER_PRIVILEGE;
import com.kn.jni.KN_MEMBER_TYPE;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PimContactsTest {

    private final ContactsManager2 contacts = ContactsManager2.getInstance();

    @Test
    public void theStoredContactListIsEmptyWhenTheEngineHasNone() {
        assertEquals(0, contacts.getStoredContacts().length());
    }

    @Test
    public void emptyOrMissingContactListsFailWithoutReachingTheEngine() {
        assertEquals(ErrorCode.ENUM_FAILURE, contacts.addContacts(null));
        assertEquals(ErrorCode.ENUM_FAILURE, contacts.addContacts(new Vector<Contact>()));
        assertEquals(ErrorCode.ENUM_FAILURE, contacts.deleteContacts(null));
        assertEquals(ErrorCode.ENUM_FAILURE, contacts.deleteContacts(new String[0]));
    }

    @Test
    public void aNameMayBeClearedOnlyWhenItsRemovalIsAsked() {
        Contact ann = new Contact();
        ann.setName("Ann");
        ann.setNumber("5551001");
        Vector<Contact> list = new Vector<Contact>();
        list.add(ann);
        assertEquals(ErrorCode.ENUM_SUCCESS, contacts.addContacts(list));
        assertEquals(ErrorCode.ENUM_FAILURE, contacts.updateContactInfo("Ann", null, false, null));
        assertEquals(ErrorCode.ENUM_FAILURE, contacts.updateContactInfo(null, ann.getTeluri(), false, null));
        assertEquals(ErrorCode.ENUM_SUCCESS, contacts.updateContactInfo(null, ann.getTeluri(), true, null));
    }

    @Test
    public void engineValuesMapToTheValuesTheUiKnows() {
        assertEquals(PresenceState.ENUM_PRESENCE_AVAILABLE.getValue(), contacts.mapPresenceStatus(KN_PRESENCE_STATUS.KN_ICON_AVAILABLE));
        assertEquals(PresenceState.ENUM_PRESENCE_UNKNOWN.getValue(), contacts.mapPresenceStatus(KN_PRESENCE_STATUS.KN_ICON_UNKNOWN));
        assertEquals(PresenceState.ENUM_PRESENCE_OFFLINE.getValue(), contacts.mapPresenceStatus(KN_PRESENCE_STATUS.KN_ICON_SILENT));
        assertEquals(PresenceState.ENUM_PRESENCE_OFFLINE.getValue(), contacts.mapPresenceStatus(null));
        assertEquals(SubscriptionType.ENUM_INVALID.getValue(), contacts.mapSubscriptionType(null));
        assertEquals(SubscriptionType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION.getValue(), contacts.mapSubscriptionType(KN_MEMBER_TYPE.KN_MEMBER_TYPE_PUBLIC_CORPORATE));
        assertEquals(PrivilegeLevel.ENUM_PRIVILEGE_DISPATCHER.level, contacts.mapPrivilegeType(KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER));
        assertEquals(PrivilegeLevel.ENUM_PRIVILEGE_INVALID.level, contacts.mapPrivilegeType(KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INTER_OP));
    }
}
