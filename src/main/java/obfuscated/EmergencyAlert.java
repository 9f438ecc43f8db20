package obfuscated;

/**
 * An emergency alert: who is in emergency (the caller id), the group it was raised in, the
 * emergency alert type, cancel reason, target and the time of the emergency.
 */
public class EmergencyAlert extends CallRecord {
    /**
     * These are raw engine int codes, stored as given without range checks.
     */
    public int emergencyType;
    public int cancelReason;
    public int targetType;
    public String targetId;
    /**
     * Stored as the caller supplies it; it is not converted here.
     */
    public long emergencyTimestamp;

    public EmergencyAlert(String groupName, String userInEmrg, String userName, AlertType alertType, CallType callType,
                          int emergencyType, int cancelReason, int targetType, String targetId, long emergencyTimestamp) {
        // userName fills two of the CallRecord positions, and the final CallRecord argument is
        // always null for emergency alerts.
        super(userName, groupName, userInEmrg, userName, alertType, callType, null);
        this.emergencyType = emergencyType;
        this.cancelReason = cancelReason;
        this.targetType = targetType;
        this.targetId = targetId;
        this.emergencyTimestamp = emergencyTimestamp;
    }

    /**
     * The KN_EMERGENCY_ALERT_TYPE value of the alert.
     */
    public int getEmergencyType() {
        return emergencyType;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getEmergencyTimestamp() {
        return emergencyTimestamp;
    }
}
