package com.qualcomm.msdc.object;

import com.qualcomm.ltebc.aidl.FileInfo;

/**
 * FDFile class used to file the file information related to service id and service handle.
 */
public class FDFile {

    /**
     * fileId - Id of the file to be downloaded
     */
    private int fileId;
    /**
     * fileInfo - FileInfo object
     */
    private FileInfo fileInfo;
    /**
     * serviceHandle - Handle of service id
     */
    private int serviceHandle;

    /**
     * FDFile - Parameterize FDFile constructor
     * @param fileId - file id
     * @param fileInfo - FileInfo object
     */
    public FDFile ( int fileId, FileInfo fileInfo, int serviceHandle ) {
        // The service handle is kept alongside the file id, so lookups by handle do not need the
        // FileInfo.
        this.fileId = fileId;
        this.fileInfo = fileInfo;
        this.serviceHandle = serviceHandle;
    }

    /**
     * @return the fileId
     */
    public int getFileId() {
        // The id is fixed at construction, since there is no setter. It is the value handed out by
        // FDFileId when the caller used that source.
        return fileId;
    }

    /**
     * @return the fileInfo
     */
    public FileInfo getFileInfo() {
        return fileInfo;
    }

    /**
     * @return the serviceHandle
     */
    public int getServiceHandle() {
        return serviceHandle;
    }

}
