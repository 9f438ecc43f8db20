package com.qualcomm.msdc.object;

/**
 * FDServiceState used to hold the possible file download service state
 */
public enum FDServiceState
{

    /**
     * File download service running
     */
    STATE_RUNNING,
    /**
     *  File download service stopped
     */
    STATE_STOPPED
}
