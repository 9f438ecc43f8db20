package com.qualcomm.msdc.object;

/**
 * GroupCallServiceState holds the possible value for group call services
 */
public enum GroupCallServiceState
{
    /**
     * Group call service in stopped state
     */
    STATE_STOPPED,
    /**
     * Start service request sent for the group call service
     */
    STATE_SENT_START_SERVICE,
    /**
     * Update service request sent for the group call service
     */
    STATE_SENT_UPDATE_SERVICE,
    /**
     * Group call service started
     */
    STATE_STARTED,
    /**
     *  Stop service request sent for the group call service
     */
    STATE_SENT_STOP_SERVICE,
    /**
     *  Group call service in stalled state
     */
    STATE_STALLED
}
