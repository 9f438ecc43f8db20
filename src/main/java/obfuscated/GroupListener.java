package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The UI's listener for group events: group lists and collections, single group updates and
 * deletes, camp mode results and talk group scan list operations.
 */
public interface GroupListener {
    void onTgsListOperationSuccess(TgscAction tgscAction, JSONObject result);

    void onChannelGroupList(JSONArray groups);

    void onSuccessCampMode(JSONArray result);

    void onFailureCampMode(JSONArray result);

    void onGroupCollection(JSONArray groups);

    void onTgscListOperation(JSONObject result);

    void onTgscCollection(JSONArray lists);

    /**
     * A single group update comes as an array, while a delete comes as one object.
     */
    void onUpdateSingleGroup(JSONArray group);

    void onDeleteGroupSuccess(JSONObject group);

    void notifyObjectResult(JSONObject result);

    void onTalkGrpConfigUpdate(JSONObject config);
}
