package com.qualcomm.msdc.object;

/**
 * RootServiceState used to hold the possible states of the service
 */
public enum RootServiceState
{
    /**
     * Service is in idle state
     */
    IDLE,
    /**
     * Service is connected
     */
    CONNECTED,
    /**
     * Service is disconnected
     */
    DISCONNECTED
}
