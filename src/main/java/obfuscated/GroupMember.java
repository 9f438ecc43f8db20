package obfuscated;

/**
 * One member of a group, read from CDE with the group's details.
 */
public class GroupMember implements Participant {
    public String name = null;
    public String id = null;
    public String uri = null;
    public String contactName = null;
    /**
     * Until set, the privilege is invalid and the presence offline. presence, color and avatar
     * have no setters; only direct writes to the public fields change them.
     */
    public PrivilegeLevel privilege = PrivilegeLevel.ENUM_PRIVILEGE_INVALID;
    public PresenceState presence = PresenceState.ENUM_PRESENCE_OFFLINE;
    public int clientType = 0;
    public int color = 0;
    public long avatar = 0;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUri() {
        return uri;
    }

    /**
     * Returns the same uri field as getUri; no separate tel URI is kept.
     */
    public String getTeluri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public PrivilegeLevel getPrivilegeType() {
        return privilege;
    }

    public void setPrivilege(PrivilegeLevel privilege) {
        this.privilege = privilege;
    }

    public PresenceState getPresence() {
        return presence;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getColor() {
        return color;
    }

    public long getAvatar() {
        return avatar;
    }
}
