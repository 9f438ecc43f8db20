package obfuscated;

/**
 * Activation state of this device as the engine reports it (KN_DEV_ACT_STATE).
 */
public enum DeviceState {
    /**
     * Activation outcomes sit alongside a network error; INVALID last marks no state.
     */
    ENUM_DEV_STATE_ACTIVATED,
    ENUM_DEV_STATE_NOT_ACTIVATED,
    ENUM_DEV_STATE_SIM_SWAP,
    ENUM_DEV_STATE_DATA_RESET,
    ENUM_DEV_STATE_CANCELLED,
    ENUM_DEV_STATE_DELETED,
    ENUM_NETWORK_ERROR,
    ENUM_INVALID_DEV_ACT_STATE
}
