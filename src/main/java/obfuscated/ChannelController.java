package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A group listener that also takes the channel callbacks: group status and detail results and
 * the channel object, array and value notifications.
 */
public interface ChannelController extends GroupListener {
    void notifyObjectUpdate(JSONObject object);

    void notifyArrayChange(JSONArray array);

    void notifyGroupStatus(ErrorCode status);

    /**
     * Status callbacks carry only an ErrorCode; data comes through the array and object callbacks.
     */
    void notifyGroupChange(ErrorCode errorCode);

    void notifyGroupInfo(ErrorCode errorCode);

    void notifyArraySession(JSONArray array);

    void notifyGroupDetail(ErrorCode errorCode);

    /**
     * Only this callback pairs the object with a TgscAction.
     */
    void notifyGroupUpdate(TgscAction tgscAction, JSONObject object);

    void notifyArrayUpdate(JSONArray array);

    void notifyArrayGroup(JSONArray array);

    void notifyArrayMember(JSONArray array);

    /**
     * Key-value notifications come either as string pairs or as an int value per key.
     */
    void notifyStringPair(String key, String value);

    void notifyIntValue(String key, int value);

    void notifyArrayResult(JSONArray array);
}
