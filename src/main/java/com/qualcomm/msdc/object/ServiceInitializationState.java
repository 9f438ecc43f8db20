package com.qualcomm.msdc.object;

/**
 * ServiceInitializationState - used to hold the possible service initialization sate
 */
public enum ServiceInitializationState
{

    /**
     * Uninitialized service
     */
    UNINITIALIZED,
    /**
     * Service initialization is requested
     */
    INITIALIZATION_REQUESTED,
    /**
     * Service is initialized
     */
    INITIALIZED
}
