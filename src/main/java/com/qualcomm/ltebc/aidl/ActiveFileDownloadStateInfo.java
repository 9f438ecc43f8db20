package com.qualcomm.ltebc.aidl;

/**
 * This class holds file download information: the service handle,
 * the uri of the file download and the state of the file download.
 */
public class ActiveFileDownloadStateInfo {
    
    /**
     * serviceHandle, uri and state are copied straight from one FileList entry.
     */
    public int serviceHandle;
    public String uri;
    public int state;
}
