package obfuscated;

public enum ActionType {
    ENUM_ACTION_NORMAL(0),
    ENUM_ACTION_OPEN_PTT(1),
    ENUM_ACTION_CALL_HISTORY(2),
    ENUM_ACTION_CALL_CONTACT(3),
    ENUM_ACTION_CALL_GROUP(4),
    ENUM_ACTION_LANDING_PAGE(5),
    ENUM_ACTION_LAST_PTT_CALL(6),
    ENUM_ACTION_SELECTED_CHANNEL(7);

    private final int value;

    /**
     * Each constant carries an explicit code. getValue() keeps that code even if the declaration
     * order changes.
     */
    ActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
