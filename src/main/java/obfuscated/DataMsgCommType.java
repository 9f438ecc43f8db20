package obfuscated;

/**
 * Communication type of a data message (KN_DATA_MSG_COMM_TYPE).
 */
public enum DataMsgCommType {
    /**
     * INVALID first and MAX last bracket the real communication types.
     */
    DATA_MSG_COMM_INVALID,
    DATA_MSG_COMM_ONE_TO_ONE,
    DATA_MSG_COMM_PRE_ARRANGED_GROUP,
    DATA_MSG_COMM_ADHOC_GROUP,
    DATA_MSG_COMM_MAX
}
