/*
 * Relays group and channel callbacks to whichever group listener UIController currently holds, and
 * drops them silently when there is none. Methods named on* log a received signal and then call
 * the listener through its own interface. Most notify* methods do nothing while
 * FeatureFlags2.skipChannelCallbacks is set, and otherwise cast the listener to ChannelController,
 * which throws ClassCastException if it is any other type. notifyObjectResult and notifyIntValue
 * ignore the skip flag, and notifyObjectResult alone calls the listener without a cast. The
 * listener is looked up again on every call, so a listener swapped on UIController takes effect at
 * once.
 */
package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupCallbackDispatcher {
    /**
     * Captured once in the constructor; only the listener behind it is re-read per call.
     */
    public UIController sessionManager;
    public static GroupCallbackDispatcher instance;

    /**
     * The null assignment is immediately replaced by the UIController singleton.
     */
    public GroupCallbackDispatcher() {
        this.sessionManager = null;
        this.sessionManager = UIController.getInstance();
    }

    /**
     * Lazily creates the shared dispatcher on first use.
     */
    public static GroupCallbackDispatcher getInstance() {
        if (instance == null) {
            instance = new GroupCallbackDispatcher();
        }

        return instance;
    }

    public void onTgsListOperationSuccess(TgscAction tgscAction, JSONObject jsonObject) {
        // Each on* callback writes a signal log entry before delivery; the notify* methods log
        // nothing.
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onTGSListOperationSuccessCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onTgsListOperationSuccess(tgscAction, jsonObject);
        }
    }

    public void onChannelGroupList(JSONArray jsonArray) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED channelGroupListCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onChannelGroupList(jsonArray);
        }
    }

    public void notifyObjectUpdate(JSONObject jsonObject) {
        // The skip flag is checked first, so while it is set nothing is delivered, even with a
        // listener present.
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            // The cast assumes the registered listener is a ChannelController.
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyObjectUpdate(jsonObject);
        }
    }

    public void notifyArrayChange(JSONArray jsonArray) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyArrayChange(jsonArray);
        }
    }

    public void onSuccessCampMode(JSONArray jsonArray) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onSuccessCampModeCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onSuccessCampMode(jsonArray);
        }
    }

    public void notifyGroupStatus(ErrorCode status) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyGroupStatus(status);
        }
    }

    public void notifyGroupChange(ErrorCode errorCode) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyGroupChange(errorCode);
        }
    }

    public void onGroupCollection(JSONArray jsonArray) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onGroupCollectionCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onGroupCollection(jsonArray);
        }
    }

    public void notifyGroupInfo(ErrorCode errorCode) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyGroupInfo(errorCode);
        }
    }

    public void notifyArraySession(JSONArray jsonArray) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            // The null check reads the listener through sessionManager, but the call reads it
            // through UIController.getInstance(). The two give the same listener only while they
            // refer to the same controller.
            ChannelController controller = (ChannelController) UIController.getInstance().getGroupListener();
            controller.notifyArraySession(jsonArray);
        }
    }

    public void notifyGroupDetail(ErrorCode errorCode) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyGroupDetail(errorCode);
        }
    }

    public void notifyGroupUpdate(TgscAction tgscAction, JSONObject jsonObject) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyGroupUpdate(tgscAction, jsonObject);
        }
    }

    public void notifyArrayUpdate(JSONArray jsonArray) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyArrayUpdate(jsonArray);
        }
    }

    public void onTgscListOperation(JSONObject jsonObject) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onTGScListOperationCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onTgscListOperation(jsonObject);
        }
    }

    public void onTgscCollection(JSONArray jsonArray) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onTgscCollectionCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onTgscCollection(jsonArray);
        }
    }

    public void notifyArrayGroup(JSONArray jsonArray) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyArrayGroup(jsonArray);
        }
    }

    public void onUpdateSingleGroup(JSONArray jsonArray) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onUpdateSingleGroupSuccessCallBack");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onUpdateSingleGroup(jsonArray);
        }
    }

    public void notifyArrayMember(JSONArray jsonArray) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyArrayMember(jsonArray);
        }
    }

    public void notifyStringPair(String key, String value) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyStringPair(key, value);
        }
    }

    public void onFailureCampMode(JSONArray jsonArray) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onFailureCampModeCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onFailureCampMode(jsonArray);
        }
    }

    public void onDeleteGroupSuccess(JSONObject jsonObject) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onDeleteGroupSuccessCallBack");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onDeleteGroupSuccess(jsonObject);
        }
    }

    public void notifyObjectResult(JSONObject jsonObject) {
        // Unlike the other notify* methods, this ignores the skip flag and calls through the
        // listener interface without casting.
        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().notifyObjectResult(jsonObject);
        }
    }

    public void notifyIntValue(String key, int value) {
        if (this.sessionManager.getGroupListener() != null) {
            // Ignores the skip flag like notifyObjectResult, but still casts to ChannelController.
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyIntValue(key, value);
        }
    }

    public void notifyArrayResult(JSONArray jsonArray) {
        if (!FeatureFlags2.skipChannelCallbacks && this.sessionManager.getGroupListener() != null) {
            ChannelController controller = (ChannelController) this.sessionManager.getGroupListener();
            controller.notifyArrayResult(jsonArray);
        }
    }

    /**
     * Last of the on* relays; like the others, it logs and then forwards only when a listener is
     * registered.
     */
    public void onTalkGrpConfigUpdate(JSONObject jsonObject) {
        PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.uiTag, "RECEIVED onTalkGrpConfigUpdateCallback");

        if (this.sessionManager.getGroupListener() != null) {
            this.sessionManager.getGroupListener().onTalkGrpConfigUpdate(jsonObject);
        }
    }

}
