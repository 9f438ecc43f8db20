/*
 * Wraps the CDE native API, reached through its SWIG-generated CdeApi bindings, to add, rename,
 * delete and list contacts, read one contact as JSON, and switch per-user service and
 * discrete-listening states. Each native call follows the same pattern: allocate an error holder
 * with new_KN_ERROR, pass it as the last argument, read it back with get_enum_KN_ERROR and compare
 * it with KN_SUCCESS. Methods returning ErrorCode translate CDE results into app codes, while
 * int-returning ones hand back the raw CDE value. getStoredContacts asks for the contact count,
 * fetches that many records into a preallocated array and turns each into a JSON node, refreshing
 * contactCache and, when enabled, the avatar and colour database. contactCache is a shared
 * ConcurrentHashMap whose keys equal their values, emptied at the start of each full listing.
 */
package obfuscated;

import android.graphics.Bitmap;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MEMBER_PRIVILEGE;
import com.kn.jni.KN_MEMBER_TYPE;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Array;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_MemberInfo_Array;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_SUPPL_SERVICE_STATE;
import com.kn.jni.KN_UserCheckInfo;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;

import java.io.File;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ContactsService implementation backed by the CDE native API.
 */

public class ContactsManager2 implements ContactsService {
    /**
     * Passed as the first argument to KN_AddMembers, KN_SetMemberName, KN_DeleteMembers and most
     * KN_GetMemberInfo calls here. getParticipantName passes its own sessionId instead.
     */
    public final String localUserId = "11111111111";
    /**
     * Tag for the PocLogger info and debug messages; the signal logs use PocLogger's own tags.
     */
    public final String logTag = "com.fenmezo.contacts.ContactsManager";

    /**
     * Created lazily by getInstance, but the public constructor still lets callers build separate
     * instances, each with its own cache.
     */
    public static ContactsManager2 instance;
    /**
     * Used as a set: cacheContact and getStoredContacts store the same string as key and value,
     * and clearCache empties it. The field is public and non-final, so the null checks in the
     * cache methods stop a reassigned null from throwing.
     */
    public ConcurrentHashMap<String, String> contactCache = null;

    public ContactsManager2() {
        contactCache = new ConcurrentHashMap<>();
    }


    /**
     * synchronized so two threads calling at once cannot both see null and create two instances.
     */
    public static synchronized ContactsManager2 getInstance() {
        if (instance == null)
            instance = new ContactsManager2();
        return instance;
    }

    /**
     * Maps the boolean to the ENABLED or DISABLED service state and returns the raw CDE code.
     * errorCode starts at the KN_FAILURE value, so an exception before the code is read back still
     * reports failure.
     */
    @Override
    public int setUserService(String mdn, boolean isEnable) {

        int errorCode = KN_ERROR.KN_FAILURE.swigValue();
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            KN_SUPPL_SERVICE_STATE state = KN_SUPPL_SERVICE_STATE.KN_SUPPL_SERVICE_STATE_DISABLED;

            if (isEnable) {
                state = KN_SUPPL_SERVICE_STATE.KN_SUPPL_SERVICE_STATE_ENABLED;
            }
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_SetTargetUserServiceState");
            // The holder p is an out-parameter; its result is only available after this call
            // returns.
            CdeApi.KN_SetTargetUserServiceState(mdn, state, p);
            errorCode = CdeApi.get_enum_KN_ERROR(p);

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_SetTargetUserServiceState--> errorCode: " + errorCode);
        } catch (Exception e) {
            PocLogger.logInfo(logTag, "Error in setUserService() : " + e.getMessage());
        }
        return errorCode;
    }

    /**
     * Sends a user check alert and returns the raw CDE code. The session handle is allocated only
     * to fill the out-parameter and is never read afterwards. The result picks between the normal
     * and error log tags.
     */
    @Override
    public int sendUserInfo(String mdn, KN_UserCheckInfo checkInfo) {

        int errorCode = KN_ERROR.KN_FAILURE.swigValue();

        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            unsigned_intp sessionHandle1 = new unsigned_intp();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_SendUserCheckAlert");
            CdeApi.KN_SendUserCheckAlert(mdn, sessionHandle1.cast(), checkInfo, p);

            errorCode = CdeApi.get_enum_KN_ERROR(p);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_SendUserCheckAlert--> errorCode: " + errorCode);
            else
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_SendUserCheckAlert--> errorCode: " + errorCode);

        } catch (Exception e) {
            PocLogger.logInfo(logTag, "Error in fetchUserCheckInfo() : " + e.getMessage());
        }
        return errorCode;
    }

    /**
     * Responsible for adding multiple contacts to the application.
     *
     * @param ContactList Contains the list of Contacts to be added.
     * @return ENUM_SUCCESS in case of Successful addition of contacts, a specific result for known CDE errors, otherwise ENUM_FAILURE.
     */
    @Override
    public ErrorCode addContacts(Vector<Contact> ContactList) {
        // Null and empty lists fail before any native call. memberList is filled in the same order
        // as ContactList, so after success index i in memberList still matches contact i in the
        // read-back loop.
        try {

            if (ContactList == null)
                return ErrorCode.ENUM_FAILURE;

            int sizeOfTheList = ContactList.size();
            if (sizeOfTheList == 0)
                return ErrorCode.ENUM_FAILURE;

            KN_MemberIdentity_Array memberList = null;
            memberList = new KN_MemberIdentity_Array(sizeOfTheList);
            for (int i = 0; i < sizeOfTheList; i++) {
                Contact t = ContactList.elementAt(i);
                KN_MemberIdentity mi = new KN_MemberIdentity();
                mi.setName(t.getName());
                mi.setPhoneNumber(t.getId());
                // DTMF is copied only when the app reports support; otherwise the identity keeps
                // whatever default KN_MemberIdentity has.
                if (AppState.getInstance().isDtmfSupported()) {
                    String dtmf = t.getDtmf();
                    mi.setDtmf(dtmf);
                }
                memberList.setitem(i, mi);
            }

            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED addContacts");
            // The loop below reads each identity's URI back from memberList after this call, so
            // the same array object must be kept rather than rebuilt.
            CdeApi.KN_AddMembers(localUserId, sizeOfTheList, memberList.cast(), p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logDebug(logTag, "KN_AddMembers: " + errorCode);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED addContacts--> errorCode:" + errorCode);
            // Known CDE failures map to specific codes, for example KN_MEMBER_ALREADY_EXISTS
            // becomes ENUM_ENTRY_ALREADY_EXISTS. Any other non-success code falls through to
            // ENUM_FAILURE.
            KN_ERROR errorEnum = KN_ERROR.swigToEnum(errorCode);
            if (errorEnum == KN_ERROR.KN_SUCCESS) {
                for (int i = 0; i < sizeOfTheList; i++) {
                    Contact t = ContactList.elementAt(i);
                    KN_MemberIdentity mi = memberList.getitem(i);
                    if (mi != null) {
                        // The URI is stored on the Contact and then used as the key to query that
                        // member again.
                        String phUri = mi.getUri();
                        t.setTelUri(phUri);

                        // If this lookup throws, the error is printed and the loop moves on, so
                        // the other contacts are still updated and the method still returns
                        // ENUM_SUCCESS. p and errorCode are reused here, but the final return does
                        // not depend on them.
                        try {
                            KN_MemberInfo member = new KN_MemberInfo();
                            CdeApi.KN_GetMemberInfo(localUserId, phUri, member, p);
                            errorCode = CdeApi.get_enum_KN_ERROR(p);
                            PocLogger.logDebug(logTag, "---- KN_GetMemberInfo : " + errorCode);

                            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                                KN_MemberIdentity member_id = member.getMemberIdentity();
                                String phoneNo = member_id.getPhoneNumber();
                                // If CDE gives back no number, the Contact's phone and display
                                // numbers are left as they were.
                                if (phoneNo != null) {
                                    PocLogger.logInfo(logTag, "---- CDE Returned Number = " + phoneNo);
                                    // Store the number as returned by CDE
                                    t.setPhoneNumber(phoneNo);
                                    String dispNmbr = PhoneUtil.getInstance().formatForDisplay(phoneNo);
                                    t.setDisplayNumber(dispNmbr);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return ErrorCode.ENUM_SUCCESS;
            } else if (errorEnum == KN_ERROR.KN_MEMBER_ALREADY_EXISTS) {
                return ErrorCode.ENUM_ENTRY_ALREADY_EXISTS;
            } else if (errorEnum == KN_ERROR.KN_CANNOT_ADD_SELF_URI) {
                return ErrorCode.ENUM_CANNOT_ADD_SELF;
            } else if (errorEnum == KN_ERROR.KN_GROUP_MEMBER_LIMIT_REACHED) {
                return ErrorCode.ENUM_MAX_CONTACT_LIMIT_REACHED;
            } else if (errorEnum == KN_ERROR.KN_INVALID_NUMBER_SIZE) {
                return ErrorCode.ENUM_INVALID_NUMBER_SIZE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Responsible for updating Contact Information.
     *
     * @param contactName          Contact name to be updated
     * @param contactPhoneUri      Tel URI of the contact to be updated.
     * @param isContactNameRemoved Whether a null contact name is allowed.
     * @param contactPhoneNumber   Contact phone number (not used).
     * @return ENUM_SUCCESS in case of Successful update of contacts information, otherwise ENUM_FAILURE.
     */
    @Override
    public ErrorCode updateContactInfo(String contactName, String contactPhoneUri, boolean isContactNameRemoved, String contactPhoneNumber) {
        try {
            // A URI is always required. A null name passes only when isContactNameRemoved is true,
            // and the null is then handed to KN_SetMemberName. For example, (null, uri, true, x)
            // proceeds while (null, uri, false, x) fails. contactPhoneNumber is never read.
            if (contactPhoneUri == null || (((contactName) == null) && !isContactNameRemoved)) {
                return ErrorCode.ENUM_FAILURE;
            }

            PocLogger.logInfo(logTag, "Calling CDE API to Update contact. Name=Tag-NAME:(" + contactName + "), TelUri=" + contactPhoneUri);

            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED updateContactInfo");
            CdeApi.KN_SetMemberName(localUserId, contactPhoneUri, contactName, p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logDebug(logTag, "KN_SetMemberName Error code: " + errorCode);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED updateContactInfo--> errorCode:" + errorCode);
            // Only KN_SUCCESS maps to ENUM_SUCCESS; every other CDE code, and any exception, ends
            // as ENUM_FAILURE.
            KN_ERROR errorEnum = KN_ERROR.swigToEnum(errorCode);
            if (errorEnum == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * This API used to enable/disable discrete listening.
     *
     * @param mdn      target user
     * @param isEnable whether discrete listening is enabled
     * @return the CDE error code
     */
    @Override
    public int setDiscreteListening(String mdn, boolean isEnable) {

        // Same shape as setUserService: the boolean picks the state, and the raw CDE code is
        // returned, starting from the failure value if an exception occurs.
        int errorCode = KN_ERROR.KN_FAILURE.swigValue();
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            KN_SUPPL_SERVICE_STATE state = KN_SUPPL_SERVICE_STATE.KN_SUPPL_SERVICE_STATE_DISABLED;

            if (isEnable) {
                state = KN_SUPPL_SERVICE_STATE.KN_SUPPL_SERVICE_STATE_ENABLED;
            }
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_SetDiscreteListeningState");
            CdeApi.KN_SetDiscreteListeningState(mdn, state, p);
            errorCode = CdeApi.get_enum_KN_ERROR(p);

            KN_ERROR errorEnum = KN_ERROR.swigToEnum(errorCode);
            if (errorEnum == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_SetDiscreteListeningState--> errorCode: " + errorCode);

            } else {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_SetDiscreteListeningState--> errorCode: " + errorCode);
            }

        } catch (Exception e) {
            PocLogger.logInfo(logTag, "Error in setDiscreteListening() : " + e.getMessage());
        }
        return errorCode;
    }

    /**
     * Responsible for deleting multiple Contacts from the application.
     *
     * @param ContactsList Contains the list of contacts as the MDN.
     * @return ENUM_SUCCESS in case of Successful deletion of contacts, otherwise ENUM_FAILURE.
     */
    @Override
    public ErrorCode deleteContacts(String[] ContactsList) {

        // These checks run outside the try. The array is passed straight to CDE with its length as
        // the count, so every element is treated as a member to delete.
        if (ContactsList == null)
            return ErrorCode.ENUM_FAILURE;

        int sizeOfTheList = ContactsList.length;
        if (sizeOfTheList == 0)
            return ErrorCode.ENUM_FAILURE;

        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED deleteContacts");
            CdeApi.KN_DeleteMembers(localUserId, ContactsList.length, ContactsList, p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logDebug(logTag, "KN_DeleteContacts Error code: " + errorCode);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED deleteContacts--> errorCode:" + errorCode);

            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * This API used to get number of cde contacts
     * via the KN_GetNumOfContactMembers API
     *
     * @return int
     */

    public int getNumberOfCdeContacts() {
        // Stays 0 if anything throws, which getStoredContacts treats as having no contacts.
        int count = 0;
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            intp contact_count = new intp();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getNumberOfCdeContacts");
            CdeApi.KN_GetNumOfContactMembers(contact_count.cast(), p);
            PocLogger.logInfo(logTag, "KN_GetNumOfContactMembers: " + CdeApi.get_enum_KN_ERROR(p));
            // The result only chooses the log tag. The count below is read whatever the error code
            // was.
            if (CdeApi.get_enum_KN_ERROR(p) == KN_ERROR.KN_SUCCESS.swigValue()) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getNumberOfCdeContacts--> errorCode: " + CdeApi.get_enum_KN_ERROR(p));
            } else
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED getNumberOfCdeContacts--> errorCode: " + CdeApi.get_enum_KN_ERROR(p));

            // intp wraps a native int; value() reads what KN_GetNumOfContactMembers left in it.
            count = contact_count.value();
            PocLogger.logInfo(logTag, "Contacts Count: " + count);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Only the three known CDE privileges are mapped. Any other value, including null, gives the
     * ENUM_PRIVILEGE_INVALID level, and the == comparisons cannot throw on null.
     */
    public final int mapPrivilegeType(KN_MEMBER_PRIVILEGE privilege) {
        int mappedPrivilege = PrivilegeLevel.ENUM_PRIVILEGE_INVALID.level;
        if (privilege == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL) {
            mappedPrivilege = PrivilegeLevel.ENUM_PRIVILEGE_NORMAL.level;
        } else if (privilege == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_SUPERVISOR) {
            mappedPrivilege = PrivilegeLevel.ENUM_PRIVILEGE_SUPERVISOR.level;
        } else if (privilege == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER) {
            mappedPrivilege = PrivilegeLevel.ENUM_PRIVILEGE_DISPATCHER.level;
        }
        return mappedPrivilege;
    }

    /**
     * Corporate, public and public-corporate map across. Any other member type, or null, yields
     * ENUM_INVALID's value.
     */
    public final int mapSubscriptionType(KN_MEMBER_TYPE memberType) {
        int subscriptionType = SubscriptionType.ENUM_INVALID.getValue();
        if (memberType == KN_MEMBER_TYPE.KN_MEMBER_TYPE_CORPORATE) {
            subscriptionType = SubscriptionType.ENUM_CORPORATE_SUBSCRIPTION.getValue();
        } else if (memberType == KN_MEMBER_TYPE.KN_MEMBER_TYPE_PUBLIC) {
            subscriptionType = SubscriptionType.ENUM_PUBLIC_SUBSCRIPTION.getValue();
        } else if (memberType == KN_MEMBER_TYPE.KN_MEMBER_TYPE_PUBLIC_CORPORATE) {
            subscriptionType = SubscriptionType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION.getValue();
        }
        return subscriptionType;
    }

    /**
     * Offline is the default, so any status other than available, DND or unknown, including null,
     * is reported as offline.
     */
    public final int mapPresenceStatus(KN_PRESENCE_STATUS presenceStatusCode) {

        int presenceState = PresenceState.ENUM_PRESENCE_OFFLINE
                .getValue();
        if (presenceStatusCode == KN_PRESENCE_STATUS.KN_ICON_AVAILABLE) {
            presenceState = PresenceState.ENUM_PRESENCE_AVAILABLE
                    .getValue();
        } else if (presenceStatusCode == KN_PRESENCE_STATUS.KN_ICON_DND) {
            presenceState = PresenceState.ENUM_PRESENCE_DND.getValue();
        } else if (presenceStatusCode == KN_PRESENCE_STATUS.KN_ICON_UNKNOWN) {
            presenceState = PresenceState.ENUM_PRESENCE_UNKNOWN.getValue();
        }
        return presenceState;
    }

    /**
     * Unlike the other lookups, this passes sessionId rather than localUserId as the first
     * argument to KN_GetMemberInfo. It returns null when the lookup fails or throws.
     */
    public String getParticipantName(String sessionId, String address) {
        String name = null;
        int errorCode = -1;
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            KN_MemberInfo participntInfo = new KN_MemberInfo();
            CdeApi.KN_GetMemberInfo(sessionId, address, participntInfo, p);
            errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logInfo(logTag, "---NameFromGrpId- KN_GetMemberInfo : " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                KN_MemberIdentity member_id = participntInfo.getMemberIdentity();
                name = member_id.getName();
                PocLogger.logInfo(logTag, "---- Name of the Participant: Tag-NAME:(" + name + ")");
            }
        } catch (Exception error) {
            PocLogger.logInfo(logTag, "Error in getAdhocPariciapantsName() : " + error.getMessage());
        }
        return name;
    }

    /**
     * KN_GetMemberInfo() API used to get contact info from MDN or tel URI
     * KN_IsFavorite() API is used to check whether the contact is a favorite
     *
     * @param memberId_uri MDN or tel URI of the contact
     * @param changeType   change type stored in the result
     * @return contactinfo, or null if the contact could not be read
     */
    public JSONObject getContactFromCde(String memberId_uri, int changeType) {

        // Only JSONException is caught here, so other exceptions from the native calls reach the
        // caller, unlike most methods in this class. The method returns null whenever the lookup
        // is not KN_SUCCESS.
        try {
            JSONObject contactInfo = new JSONObject();
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            KN_MemberInfo memberInfo = new KN_MemberInfo();
            CdeApi.KN_GetMemberInfo(localUserId, memberId_uri, memberInfo, p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logDebug(logTag, "---- KN_GetMemberInfo : " + errorCode);

            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                KN_MemberIdentity member_id = memberInfo.getMemberIdentity();

                String name = member_id.getName();
                contactInfo.put("subsName", name);

                String id = member_id.getPhoneNumber();
                contactInfo.put("mdn", id);
                // Presence and subscription pass through the mapping methods, so they hold app
                // enum values, whereas contactType and clientType below are raw CDE enum ordinals.
                contactInfo.put("presence", mapPresenceStatus(memberInfo.getMembericontype()));
                contactInfo.put("subscriptionType", mapSubscriptionType(memberInfo.getMembertype()));
                // isFavorite makes a second native call for each contact read.
                contactInfo.put("favorite", isFavorite(member_id.getUri()));
                contactInfo.put("teluri", member_id.getUri());
                // ChangeType echoes the caller's argument unchanged.
                contactInfo.put("ChangeType", changeType);
                contactInfo.put("contactType", memberInfo.getMemberCorp().ordinal());
                contactInfo.put("clientType", memberInfo.getClientType().ordinal());
                // These keys appear only when the matching feature is on, so consumers must cope
                // with them being absent.
                if (PocMisc.getInstance().isAmbientFeatureEnabled()) {
                    contactInfo.put("isauthuser", memberInfo.getIsAuthorizedUser());
                    contactInfo.put("issrvcenabled", memberInfo.getIsServiceEnabled());
                    contactInfo.put("isdesrtlsnenabled", memberInfo.getIsDiscreteListeningEnabled());
                    contactInfo.put("usrchkallowed", memberInfo.getRemoteOperationPerms().getBUserCheckAllowed());
                    contactInfo.put("srvcchngallowed", memberInfo.getRemoteOperationPerms().getBServiceChangeAllowed());
                    contactInfo.put("ambntlsnallowed", memberInfo.getRemoteOperationPerms().getBAmbientListeningAllowed());
                    contactInfo.put("desrtlsnallowed", memberInfo.getRemoteOperationPerms().getBDiscreteListeningAllowed());
                }
                if (AppState.emergencyOperationsEnabled) {
                    contactInfo.put("isEmrgOprAllowed", memberInfo.getRemoteOperationPerms().getBIsEmrgOprAllowed());
                }
                if (AppState.getInstance().isDtmfSupported()) {
                    String dtmf = member_id.getDtmf();
                    contactInfo.put("dtmf", dtmf);
                    contactInfo.put("isPBXContact", memberInfo.getIsPBXContact());
                }
                // Colour and avatar are looked up by memberId_uri as the caller passed it, while
                // getStoredContacts uses the member's URI. String.valueOf turns a null Long into
                // the string "null".
                if (FeatureFlags2.avatarColorEnabled) {
                    ImageColorDb db = ImageColorDb.getInstance();
                    int color = db.getColor(memberId_uri);
                    contactInfo.put("color", color);
                    Long avatar = db.getAvatar(memberId_uri);
                    contactInfo.put("avatar", String.valueOf(avatar));
                }
                return contactInfo;
            }
        } catch (JSONException e) {
            PocLogger.logDebug(logTag, "Error in getContactFromCDE() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Does nothing if the cache field has been set to null.
     */
    public void cacheContact(String phoneUri) {
        if (contactCache != null) {
            contactCache.put(phoneUri, phoneUri);
        }
    }

    /**
     * Same lookup as getParticipantName but scoped with localUserId. It returns null if the member
     * is not found or the call throws.
     */
    public String getContactName(String memberId_uri) {
        String name = null;
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            KN_MemberInfo memberInfo = new KN_MemberInfo();
            CdeApi.KN_GetMemberInfo(localUserId, memberId_uri, memberInfo, p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logInfo(logTag, "---- KN_GetMemberInfo : " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                KN_MemberIdentity member_id = memberInfo.getMemberIdentity();
                name = member_id.getName();
                PocLogger.logInfo(logTag, "---- Name of the Participant: Tag-NAME:(" + name + ")");
            }
        } catch (Exception error) {
            PocLogger.logInfo(logTag, "Error in getAdhocPariciapantsName() : " + error.getMessage());
        }
        return name;
    }

    /**
     * This API used to check whether a contact is a favorite
     * via the KN_IsFavorite API
     *
     * @return true if the contact is a favorite
     */
    public final boolean isFavorite(String telUri) {
        // Any KN_IsFavorite result of 1 or more counts as a favorite; 0, negative results and
        // exceptions give false. The error holder p is not checked.
        int val = 0;
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            val = CdeApi.KN_IsFavorite(telUri, p);
            if (val >= 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void clearCache() {
        if (contactCache != null) {
            contactCache.clear();
        }
    }

    /**
     * Removes by exact key. getStoredContacts caches the part of the URI after the scheme, so a
     * contact listed as "tel:5551234" is stored under "5551234" and must be removed by that form.
     */
    public void removeFromCache(String mdn) {
        if (contactCache != null)
            contactCache.remove(mdn);
    }

    /**
     * Returns an empty array when there are no contacts or the bulk fetch fails. On a
     * JSONException it returns whatever nodes were added before the error. Other exceptions
     * propagate.
     */
    public JSONArray getStoredContacts() {
        JSONArray contactslist = null;
        try {

            boolean isDbEnabled = AppState.getInstance().isImageDbEnabled();
            contactslist = new JSONArray();

            // The cache is cleared first so that, after a full run, it holds only the numbers from
            // this listing.
            clearCache();
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            // This count sizes the native array and is passed to KN_GetAllContactsInfo, so both
            // calls must agree on the number of records.
            int count = getNumberOfCdeContacts();
            if (count == 0) {
                PocLogger.logInfo(logTag, "------ getStoredContacts(): No Contacts Present ------");
                return contactslist;
            }
            KN_MemberInfo_Array contactInfoList = new KN_MemberInfo_Array(count);
            JSONObject contactNode;
            KN_MemberInfo contactInfoHolder;

            // Every slot gets a fresh KN_MemberInfo before the array is handed to the native call,
            // so getitem below returns an object for each index.
            for (int i = 0; i < count; i++) {
                KN_MemberInfo t = new KN_MemberInfo();
                contactInfoList.setitem(i, t);
            }

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getStoredContacts");
            CdeApi.KN_GetAllContactsInfo(count, contactInfoList.cast(), p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);

            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getStoredContacts--> errorCode: " + errorCode);

                for (int i = 0; i < count; i++) {
                    contactNode = new JSONObject();
                    contactInfoHolder = contactInfoList.getitem(i);

                    KN_MemberIdentity member_id = contactInfoHolder.getMemberIdentity();


                    String id = member_id.getPhoneNumber();
                    // Entries with a null or empty phone number are skipped, so the result can
                    // hold fewer than count nodes.
                    if (id != null && id.length() > 0) {
                        contactNode.put("subsName", member_id.getName());
                        contactNode.put("mdn", member_id.getPhoneNumber());
                        contactNode.put("presence", mapPresenceStatus(contactInfoHolder.getMembericontype()));
                        contactNode.put("subscriptionType", mapSubscriptionType(contactInfoHolder.getMembertype()));
                        contactNode.put("favorite", isFavorite(member_id.getUri()));
                        contactNode.put("teluri", member_id.getUri());
                        contactNode.put("contactType", contactInfoHolder.getMemberCorp().ordinal());

                        if (PocMisc.getInstance().isAmbientFeatureEnabled()) {
                            contactNode.put("isauthuser", contactInfoHolder.getIsAuthorizedUser());
                            contactNode.put("issrvcenabled", contactInfoHolder.getIsServiceEnabled());
                            contactNode.put("isdesrtlsnenabled", contactInfoHolder.getIsDiscreteListeningEnabled());

                            contactNode.put("usrchkallowed", contactInfoHolder.getRemoteOperationPerms().getBUserCheckAllowed());
                            contactNode.put("srvcchngallowed", contactInfoHolder.getRemoteOperationPerms().getBServiceChangeAllowed());
                            contactNode.put("ambntlsnallowed", contactInfoHolder.getRemoteOperationPerms().getBAmbientListeningAllowed());
                            contactNode.put("desrtlsnallowed", contactInfoHolder.getRemoteOperationPerms().getBDiscreteListeningAllowed());

                        }
                        if (AppState.emergencyOperationsEnabled) {
                            contactNode.put("isEmrgOprAllowed", contactInfoHolder.getRemoteOperationPerms().getBIsEmrgOprAllowed());
                        }
                        if (AppState.getInstance().isDtmfSupported()) {
                            String dtmf = member_id.getDtmf();
                            contactNode.put("dtmf", dtmf);

                            contactNode.put("isPBXContact", contactInfoHolder.getIsPBXContact());
                        }

                        String buddyUri = member_id.getUri();
                        if (contactCache != null) {
                            // cache the part after the URI scheme
                            int beginIndex = buddyUri.indexOf(":") + 1;
                            String ph = buddyUri.substring(beginIndex);
                            contactCache.put(ph, ph);
                        }

                        String imagePath = "";

                        if (FeatureFlags2.avatarColorEnabled) {
                            ImageColorDb db = ImageColorDb.getInstance();

                            // With the image database enabled, each contact's stored avatar and
                            // colour are read, the entry is deleted, and it is written again
                            // below. The colour string maps to a number: black or empty gives 0,
                            // blue 1, brown 2, green 6, purple 8, and any other string stays 0.
                            if (isDbEnabled) {
                                byte[] imageBytes = db.getAvatarBytes(buddyUri);
                                String colorStr = db.getColorAsString(buddyUri);
                                db.deleteEntry(buddyUri);

                                if (colorStr == null)
                                    colorStr = "";

                                int color = 0;
                                if (colorStr.equals(ColorCode.ENUM_BLACK.toString()) || colorStr.equals("")) {
                                    color = 0;
                                } else if (colorStr.equals(ColorCode.ENUM_BLUE.toString())) {
                                    color = 1;
                                } else if (colorStr.equals(ColorCode.ENUM_BROWN.toString())) {
                                    color = 2;
                                } else if (colorStr.equals(ColorCode.ENUM_GREEN.toString())) {
                                    color = 6;
                                } else if (colorStr.equals(ColorCode.ENUM_PURPLE.toString())) {
                                    color = 8;
                                }

                                Bitmap imageBytesBitMap = null;

                                // Decoding is attempted only when stored bytes exist; otherwise
                                // the bitmap stays null.
                                if (imageBytes != null) {
                                    imageBytesBitMap = PocMisc.getInstance().decodeBitmap(imageBytes);
                                }
                                long timestamp = System.currentTimeMillis();
                                if (imageBytesBitMap != null && (!colorStr.equals("") || colorStr.equals(""))) {
                                    // The decoded image is saved under the current time, and that
                                    // timestamp is stored as the avatar key with the colour. With
                                    // no image but a colour, the entry is written with avatar 0.
                                    // With neither, the entry stays deleted.
                                    ImageUtil.saveImage(imageBytesBitMap, "" + timestamp);
                                    db.insertEntry(buddyUri, timestamp, color);
                                } else if (imageBytesBitMap == null && !colorStr.equals("")) {
                                    db.insertEntry(buddyUri, Long.parseLong("0"), color);
                                }
                                // The path built from the timestamp is only checked for existence
                                // and logged; it is not put into the node.
                                String imageName = timestamp + ".png";
                                imagePath = AppState.getInstance().getImageDirectory() + imageName;
                                File f = new File(imagePath);
                                if (f.exists()) {
                                    PocLogger.logInfo(logTag, "----- Image is private path----");
                                } else {
                                    PocLogger.logInfo(logTag, "----- No Image is private path----");
                                }
                            }
                            // These reads happen whether or not the database was refreshed above,
                            // so the node reflects what the database holds after that step.
                            int color = db.getColor(buddyUri);
                            contactNode.put("color", color);
                            Long avatar = db.getAvatar(buddyUri);
                            contactNode.put("avatar", String.valueOf(avatar));
                        }
                        // privilegeType is set only in the bulk listing; getContactFromCde does
                        // not include it.
                        contactNode.put("privilegeType", mapPrivilegeType(contactInfoHolder.getMPrivilege()));
                        contactNode.put("clientType", contactInfoHolder.getClientType().ordinal());

                        contactslist.put(contactNode);
                    }
                }
            } else
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED getStoredContacts--> errorCode: " + errorCode);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contactslist;
    }

    /**
     * Returns a blank Contact. Nothing is sent to CDE until it is passed to addContacts.
     */
    @Override
    public Contact newContact() {
        return new Contact();
    }

    /**
     * Hands out the live map itself, so a caller's changes are seen by this class and the other
     * way round.
     */
    public ConcurrentHashMap<String, String> getContactCache() {
        return contactCache;
    }
}
