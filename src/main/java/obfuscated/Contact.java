package obfuscated;

/**
 * One PoC contact as the UI sends it and as the contacts manager hands it to CDE. The id is the
 * contact's number (MDN); the tel URI is filled in by CDE once the contact is added.
 */
public class Contact {
    /**
     * Fields are public and also read directly; the getters and setters do not guard them.
     */
    public String name = null;
    public String id = null;
    public String phoneNumber = null;
    public String displayNumber = null;
    public String dtmf = null;
    public String telUri = null;
    public boolean pbxContact = false;
    public boolean favorite = false;
    /**
     * A new contact starts with an invalid subscription and privilege and offline presence until
     * these are set.
     */
    public SubscriptionType subscriptionType = SubscriptionType.ENUM_INVALID;
    public PresenceState presence = PresenceState.ENUM_PRESENCE_OFFLINE;
    public PrivilegeLevel privilegeType = PrivilegeLevel.ENUM_PRIVILEGE_INVALID;
    public int color = 0;
    public long avatar = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * There is no setId: the number given here becomes the id, apart from phoneNumber and
     * displayNumber.
     */
    public void setNumber(String number) {
        this.id = number;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public String getDtmf() {
        return dtmf;
    }

    public void setDtmf(String dtmf) {
        this.dtmf = dtmf;
    }

    /**
     * Stays null until CDE has added the contact.
     */
    public String getTeluri() {
        return telUri;
    }

    public void setTelUri(String telUri) {
        this.telUri = telUri;
    }

    public boolean isPbxContact() {
        return pbxContact;
    }

    public void setPbxContact(boolean pbxContact) {
        this.pbxContact = pbxContact;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public PresenceState getPresence() {
        return presence;
    }

    public PrivilegeLevel getPrivilegeType() {
        return privilegeType;
    }

    public int getColor() {
        return color;
    }

    public long getAvatar() {
        return avatar;
    }
}
