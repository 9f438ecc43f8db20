package obfuscated;

/**
 * The app copy of the engine's location reporting configuration (KN_Location_ConfigInfo): the
 * emergency and non-emergency thresholds and the enabled triggers.
 */
public class LocationConfig {

    /**
     * Numbers start at 0 and flags at false, and each keeps that value until its setter runs.
     */
    public boolean emergencyState = false;
    public boolean emergencyApplicable = false;
    public boolean nonEmergencyApplicable = false;
    public long emergencyTravelledDistance = 0;
    public long emergencyMaxGpsTimeout = 0;
    public long emergencyMaxStalenessTime = 0;
    public long emergencyLowBatteryPercentage = 0;
    public long emergencyPeriodicInterval = 0;
    public long nonEmergencyPeriodicInterval = 0;
    public long nonEmergencyTravelledDistance = 0;
    public long nonEmergencyMaxGpsTimeout = 0;
    public long nonEmergencyMaxStalenessTime = 0;
    public long nonEmergencyLowBatteryPercentage = 0;
    /**
     * Each trigger flag is set on its own. In this class none of them depends on the emergency
     * state or on the applicable flags.
     */
    public boolean periodicReportEnabled = false;
    public boolean initialLoginEnabled = false;
    public boolean travelledDistanceEnabled = false;
    public boolean nonEmergGroupCallEnabled = false;
    public boolean nonEmergPrivateCallEnabled = false;
    public boolean emergActivatedEnabled = false;
    public boolean emergClearedEnabled = false;
    public boolean emergGroupCallEnabled = false;
    public boolean emergPrivateCallEnabled = false;
    public boolean operationalStatusMessageEnabled = false;
    public boolean batteryLowEnabled = false;

    /** Emergency state a new configuration starts in: not in emergency. */
    public boolean getDefaultEmergencyState() {
        // Always returns false, whatever emergencyState holds.
        return false;
    }

    public void setEmergencyState(boolean emergencyState) {
        this.emergencyState = emergencyState;
    }

    public void setEmergencyApplicable(boolean applicable) {
        this.emergencyApplicable = applicable;
    }

    /**
     * Reads emergencyApplicable, because this class keeps no separate enabled field;
     * isNonEmergencyEnabled does the same with nonEmergencyApplicable.
     */
    public boolean isEmergencyEnabled() {
        return emergencyApplicable;
    }

    public void setNonEmergencyApplicable(boolean applicable) {
        this.nonEmergencyApplicable = applicable;
    }

    public boolean isNonEmergencyEnabled() {
        return nonEmergencyApplicable;
    }

    public long getEmergencyTravelledDistance() {
        return emergencyTravelledDistance;
    }

    public void setEmergencyTravelledDistance(long value) {
        this.emergencyTravelledDistance = value;
    }

    public long getEmergencyMaxGpsTimeout() {
        return emergencyMaxGpsTimeout;
    }

    public void setEmergencyMaxGpsTimeout(long value) {
        this.emergencyMaxGpsTimeout = value;
    }

    /**
     * Both staleness times have setters only, and this class never reads them back.
     */
    public void setEmergencyMaxStalenessTime(long value) {
        this.emergencyMaxStalenessTime = value;
    }

    public long getEmergencyLowBatteryPercentage() {
        return emergencyLowBatteryPercentage;
    }

    public void setEmergencyLowBatteryPercentage(long value) {
        this.emergencyLowBatteryPercentage = value;
    }

    public long getEmergencyPeriodicInterval() {
        return emergencyPeriodicInterval;
    }

    public void setEmergencyPeriodicInterval(long value) {
        this.emergencyPeriodicInterval = value;
    }

    public long getNonEmergencyPeriodicInterval() {
        return nonEmergencyPeriodicInterval;
    }

    public void setNonEmergencyPeriodicInterval(long value) {
        this.nonEmergencyPeriodicInterval = value;
    }

    public long getNonEmergencyTravelledDistance() {
        return nonEmergencyTravelledDistance;
    }

    public void setNonEmergencyTravelledDistance(long value) {
        this.nonEmergencyTravelledDistance = value;
    }

    public long getNonEmergencyMaxGpsTimeout() {
        return nonEmergencyMaxGpsTimeout;
    }

    public void setNonEmergencyMaxGpsTimeout(long value) {
        this.nonEmergencyMaxGpsTimeout = value;
    }

    public void setNonEmergencyMaxStalenessTime(long value) {
        this.nonEmergencyMaxStalenessTime = value;
    }

    public long getNonEmergencyLowBatteryPercentage() {
        return nonEmergencyLowBatteryPercentage;
    }

    public void setNonEmergencyLowBatteryPercentage(long value) {
        this.nonEmergencyLowBatteryPercentage = value;
    }

    public boolean isPeriodicReportEnabled() {
        return periodicReportEnabled;
    }

    public void setPeriodicReportEnabled(boolean value) {
        this.periodicReportEnabled = value;
    }

    public boolean isInitialLoginEnabled() {
        return initialLoginEnabled;
    }

    public void setInitialLoginEnabled(boolean value) {
        this.initialLoginEnabled = value;
    }

    public boolean isTravelledDistanceEnabled() {
        return travelledDistanceEnabled;
    }

    public void setTravelledDistanceEnabled(boolean value) {
        this.travelledDistanceEnabled = value;
    }

    public boolean isNonEmergGroupCallEnabled() {
        return nonEmergGroupCallEnabled;
    }

    public void setNonEmergGroupCallEnabled(boolean value) {
        this.nonEmergGroupCallEnabled = value;
    }

    public boolean isNonEmergPrivateCallEnabled() {
        return nonEmergPrivateCallEnabled;
    }

    public void setNonEmergPrivateCallEnabled(boolean value) {
        this.nonEmergPrivateCallEnabled = value;
    }

    public boolean isEmergActivatedEnabled() {
        return emergActivatedEnabled;
    }

    public void setEmergActivatedEnabled(boolean value) {
        this.emergActivatedEnabled = value;
    }

    public boolean isEmergClearedEnabled() {
        return emergClearedEnabled;
    }

    public void setEmergClearedEnabled(boolean value) {
        this.emergClearedEnabled = value;
    }

    public boolean isEmergGroupCallEnabled() {
        return emergGroupCallEnabled;
    }

    public void setEmergGroupCallEnabled(boolean value) {
        this.emergGroupCallEnabled = value;
    }

    public boolean isEmergPrivateCallEnabled() {
        return emergPrivateCallEnabled;
    }

    public void setEmergPrivateCallEnabled(boolean value) {
        this.emergPrivateCallEnabled = value;
    }

    public boolean isOperationalStatusMessageEnabled() {
        return operationalStatusMessageEnabled;
    }

    public void setOperationalStatusMessageEnabled(boolean value) {
        this.operationalStatusMessageEnabled = value;
    }

    public boolean isBatteryLowEnabled() {
        return batteryLowEnabled;
    }

    public void setBatteryLowEnabled(boolean value) {
        this.batteryLowEnabled = value;
    }
}
