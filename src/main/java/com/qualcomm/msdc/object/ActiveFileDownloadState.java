package com.qualcomm.msdc.object;

/**
 * ActiveFileDownloadState used to hold the possible values for enum IN_PROGRESS
 */
public enum ActiveFileDownloadState
{
    /**
     * file downloading
     */
    IN_PROGRESS
}
