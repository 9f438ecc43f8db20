package com.qualcomm.msdc.object;

import java.util.ArrayList;
import java.util.List;

/**
 * FileDeliveryInitParams stores the File Delivery initialization parameters
 */
public class FileDeliveryInitParams {

    /**
     * list of serviceClassNames
     */
    public List<String> serviceClassNames = null;
    /**
     * Flag to enable wakeup notification
     */
    public Boolean enableWakeupNotification = null;
    /**
     * Storage Location
     */
    public String storageLocation = null;
    /**
     * Flag to copy the downloaded files
     */
    public Boolean copyDownloadedFiles = null;
    /**
     * time to live for file download registration
     */
    public Integer regTimeToLive = null;
    /**
     * cancel captured history flag 
     */
    public Boolean cancelCaptureHistory = null;

    /**
     * FileDeliveryInitParams - Parameterize FileDeliveryInitParams constructor
     */
    public FileDeliveryInitParams() {
        // The list starts empty, not null, so callers can add names directly.
        serviceClassNames = new ArrayList<String>();
        enableWakeupNotification = null;
        storageLocation = null;
        // Copying defaults to TRUE. The other Boolean and Integer fields stay null, and null here
        // means unset rather than false or zero.
        copyDownloadedFiles = Boolean.TRUE;
    }
}
