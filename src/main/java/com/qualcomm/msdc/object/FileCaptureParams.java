package com.qualcomm.msdc.object;

/**
 * FileCaptureParams stores the download parameters to start file downlaod for the service id
 */
public class FileCaptureParams {

    /**
     * serviceId - FileLoad service id
     */
    public int serviceId;
    /**
     * fileURI - object path to be downloaded
     */
    public String fileURI;
    /**
     * reportDownloadProgress - Flag to indicate download progress
     */
    public boolean reportDownloadProgress;

    /**
     * FileCaptureParams - Parameterize FileCaptureParams constructor
     * @param serviceId - service id
     * @param fileURI - object path to be downloaded
     * @param reportDownloadProgress - Flag to indicate download progress
     */
    public FileCaptureParams(int serviceId, String fileURI, boolean reportDownloadProgress) {
        this.serviceId = serviceId;
        this.fileURI = fileURI;
        // The fields are public and mutable, so a reader sees whatever was last assigned, not just
        // the constructor values.
        this.reportDownloadProgress = reportDownloadProgress;
    }

}
