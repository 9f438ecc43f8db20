package obfuscated;

/**
 * Carrier of the subscription, as CdeLifecycleManager.getCarrierType maps com.kn.jni.KN_CARRIER_TYPE.
 */
public enum CarrierType {
    /**
     * No explicit codes: the values are only the declaration order.
     */
    ENUM_OFF_CARRIER,
    ENUM_ON_CARRIER,
    ENUM_INVALID_CARRIER
}
