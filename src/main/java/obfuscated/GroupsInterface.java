package obfuscated;

import org.json.JSONArray;

/**
 * The groups service that CDE-backed group management offers (ENUM_GROUPS_INTERFACE).
 */
public interface GroupsInterface {
    String getTgscModeState();
    ErrorCode setCampingState(CampingState campingState);
    CampingState getCampingState();
    ErrorCode setCampedGroup(String groupId);
    ErrorCode removeCampedGroup(String groupId);
    String getCampedGroupId();
    JSONArray getCampInfo();
    JSONArray getChannelGroupList();
    int getMaxMembersLimit();
    String createGroup(GroupModel model);
    ErrorCode deleteGroup(String groupId);
    ErrorCode updateGroup(GroupModel model, String updatedGroupName);
    void getGroupInfo(String groupId);
    GroupModel getGroupFromCDE2(String groupId);
    ErrorCode getLastResult();
}
