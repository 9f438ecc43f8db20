package obfuscated;

/**
 * Download state of a multimedia-inbox attachment.
 */
public enum MiDownloadStatus {
    /**
     * Ordinals follow the declared order, so reordering these constants changes their ordinals.
     */
    MI_SERV_FDS_FILE_DOWNLOAD_INVALID,
    MI_SERV_FDS_FILE_DOWNLOAD_INPROGRESS,
    MI_SERV_FDS_FILE_DOWNLOAD_FAILED,
    MI_SERV_FDS_FILE_DOWNLOAD_SUCCESS,
    MI_SERV_FDS_FILE_NOT_DOWNLOAD
}
