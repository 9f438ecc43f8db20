package com.qualcomm.msdc.object;

/**
 * StreamingServiceState used to holt the possible states of Streaming Service
 */
public enum StreamingServiceState
{
    /**
     * Streaming service stopped
     */
    STATE_STOPPED,
    /**
     * Start service request sent for the streaming service
     */
    STATE_SENT_START_SERVICE,
    /**
     * Streaming service started
     */
    STATE_STARTED,
    /**
     * Stop service request sent for the streaming service
     */
    STATE_SENT_STOP_SERVICE,
    /**
     * Stalled service
     */
    STATE_STALLED
}
