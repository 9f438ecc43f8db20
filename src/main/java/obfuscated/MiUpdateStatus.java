package obfuscated;

/**
 * Result of a multimedia-inbox flags update.
 */
public enum MiUpdateStatus {
    /**
     * Ordinals follow the declared order, starting with INVALID at 0.
     */
    KN_MI_UPDATE_INVALID,
    KN_MI_UPDATE_INPROGRESS,
    KN_MI_UPDATE_FAILURE,
    KN_MI_UPDATE_SUCCESS
}
