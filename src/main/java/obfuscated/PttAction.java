/*
 * Push-to-talk action kinds, each with a numeric code from 0 to 7, plus a mapping from each kind
 * to the ActionType constant whose name matches once the PTT part is dropped.
 */
package obfuscated;

public enum PttAction {
    ENUM_PTT_ACTION_NORMAL(0),
    ENUM_PTT_ACTION_OPEN_PTT(1),
    ENUM_PTT_ACTION_CALL_HISTORY(2),
    ENUM_PTT_ACTION_CALL_CONTACT(3),
    ENUM_PTT_ACTION_CALL_GROUP(4),
    ENUM_PTT_ACTION_LANDING_PAGE(5),
    ENUM_PTT_ACTION_LAST_PTT_CALL(6),
    ENUM_PTT_ACTION_SELECTED_CHANNEL(7);

    /**
     * The code equals the declaration position, so ENUM_PTT_ACTION_CALL_GROUP, the fifth constant,
     * holds 4.
     */
    public int code;

    /** The ActionType of ENUM_PTT_ACTION_OPEN_PTT, as compared with AppState.pttAction. */
    public static final ActionType ENUM_ACTION_OPEN_PTT = ActionType.ENUM_ACTION_OPEN_PTT;

    PttAction(int code) {
        this.code = code;
    }

    /**
     * Maps by name, so ENUM_PTT_ACTION_LAST_PTT_CALL gives ActionType.ENUM_ACTION_LAST_PTT_CALL. A
     * null argument throws NullPointerException at the switch instead of returning null.
     */
    public static ActionType mapToAction(PttAction action) {
        // Starts as null, and each of the eight constants sets it in its own case below.
        ActionType actionType = null;
        switch (action) {
            case ENUM_PTT_ACTION_NORMAL:
                actionType = ActionType.ENUM_ACTION_NORMAL;
                break;
            case ENUM_PTT_ACTION_OPEN_PTT:
                actionType = ActionType.ENUM_ACTION_OPEN_PTT;
                break;
            case ENUM_PTT_ACTION_CALL_HISTORY:
                actionType = ActionType.ENUM_ACTION_CALL_HISTORY;
                break;
            case ENUM_PTT_ACTION_CALL_CONTACT:
                actionType = ActionType.ENUM_ACTION_CALL_CONTACT;
                break;
            case ENUM_PTT_ACTION_CALL_GROUP:
                actionType = ActionType.ENUM_ACTION_CALL_GROUP;
                break;
            case ENUM_PTT_ACTION_LANDING_PAGE:
                actionType = ActionType.ENUM_ACTION_LANDING_PAGE;
                break;
            case ENUM_PTT_ACTION_LAST_PTT_CALL:
                actionType = ActionType.ENUM_ACTION_LAST_PTT_CALL;
                break;
            case ENUM_PTT_ACTION_SELECTED_CHANNEL:
                actionType = ActionType.ENUM_ACTION_SELECTED_CHANNEL;
                break;
        }
        return actionType;
    }
}
