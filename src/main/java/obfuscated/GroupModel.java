package obfuscated;

import org.json.JSONArray;

/**
 * A group with its members, as read from CDE or as the UI builds it to create or update a group.
 */
public class GroupModel {
    public String id = null;
    public String name = null;
    public boolean favorite = false;
    public boolean largeGroup = false;
    public boolean locationWatcher = false;
    public boolean statusMessageAllowed = false;
    /**
     * A new model is a corporate pre-arranged, normal group. attrType has no setter, so only a
     * direct field write changes it.
     */
    public GroupFilter groupFilter = GroupFilter.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED;
    public GroupAttrType attrType = GroupAttrType.ENUM_GRP_ATTR_NORMAL;
    public long privilegeBitSet = 0;
    public String abdgOwnerUri = null;
    public JSONArray callPermissions = null;
    public int color = 0;
    public long avatar = 0;
    public ObjectList members = new ObjectList();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLargeGroup() {
        return largeGroup;
    }

    /**
     * CDE gives the MCX group value as a number; any non-zero value marks a large group.
     */
    public void setLargeGroup(int mcxGroupValue) {
        this.largeGroup = mcxGroupValue != 0;
    }

    public boolean isLocationWatcher() {
        return locationWatcher;
    }

    /**
     * Any non-zero value counts as true, so -1 and 1 both enable it.
     */
    public void setLocationWatcher(short locationWatcher) {
        this.locationWatcher = locationWatcher != 0;
    }

    public boolean isStatusMessageAllowed() {
        return statusMessageAllowed;
    }

    public void setStatusMessageAllowed(short statusMessageAllowed) {
        this.statusMessageAllowed = statusMessageAllowed != 0;
    }

    public GroupFilter getGroupFilter() {
        return groupFilter;
    }

    public void setGroupFilter(GroupFilter groupFilter) {
        this.groupFilter = groupFilter;
    }

    public GroupAttrType getAttrType() {
        return attrType;
    }

    public long getPrivilege() {
        return privilegeBitSet;
    }

    public void setPrivilegeBitSet(long privilegeBitSet) {
        this.privilegeBitSet = privilegeBitSet;
    }

    public String getAbdgOwnerUri() {
        return abdgOwnerUri;
    }

    public void setAbdgOwnerUri(String abdgOwnerUri) {
        this.abdgOwnerUri = abdgOwnerUri;
    }

    /**
     * The permissions are returned as JSON text; when none are set, this returns null.
     */
    public String getCallPermissions() {
        return callPermissions == null ? null : callPermissions.toString();
    }

    public void setCallPermissions(JSONArray callPermissions) {
        this.callPermissions = callPermissions;
    }

    public int getColor() {
        return color;
    }

    public long getAvatar() {
        return avatar;
    }

    public void addMember(Participant member) {
        members.add(member);
    }

    /**
     * Returns the member list itself, not a copy, so changes made through it change this group.
     */
    public CallList getMembers() {
        return members;
    }

    /**
     * Returns the number of members.
     */
    public int getAllMembers() {
        return members.size();
    }
}
