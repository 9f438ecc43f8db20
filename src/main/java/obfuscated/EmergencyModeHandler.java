package obfuscated;

/**
 * Device emergency mode and generic JSON callback operations behind EmergencyModeController; the
 * work is done by GenericApiImpls.
 */
public interface EmergencyModeHandler {

    void setDeviceEmergencyMode(boolean state);

    void setGenericCallbackListener(JsonCallback callback);

    /**
     * Hands out the one implementation.
     */
    class Provider {
        /**
         * Stateless: every call looks GenericApiImpls up afresh, so this instance holds nothing
         * that could go stale.
         */
        public static final EmergencyModeHandler INSTANCE = new EmergencyModeHandler() {
            @Override
            public void setDeviceEmergencyMode(boolean state) {
                GenericApiImpls.InstanceHolder.getInstance().setEmergencyMode(state);
            }

            @Override
            public void setGenericCallbackListener(JsonCallback callback) {
                // The callback goes straight to GenericApiImpls; no reference to it is kept here.
                GenericApiImpls.InstanceHolder.getInstance().dispatchJsonCallback(callback);
            }
        };

        public static EmergencyModeHandler get() {
            return INSTANCE;
        }
    }
}
