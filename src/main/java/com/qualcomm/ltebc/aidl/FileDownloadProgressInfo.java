/*
 * Plain holder for one progress report's values, filled field by field by FileDownloadProgress and
 * printed by toString.
 */
package com.qualcomm.ltebc.aidl;

public class FileDownloadProgressInfo 
{
	public int serviceHandle;
    public String fileUri;
    public String md5;
    /**
     * The four byte counters are boxed Long, so they stay null until parsed and toString prints
     * "null" for them.
     */
    public Long receivedBytes;
    public Long receivedBytesTarget;
    public Long decodedBytes;
    public Long decodedBytesTarget;
    public int receptionType;
    public int downloadPhase;
    
    public FileDownloadProgressInfo() {
        serviceHandle = 0;
    }

    public String toString () {
        return (
            "serviceHandle = " + serviceHandle +
            ", uri = " + fileUri +
            ", receivedBytes = " + receivedBytes +
            ", receivedBytesTarget = " + receivedBytesTarget +
            ", decodedBytes = " + decodedBytes +
            ", decodedBytesTarget = " + decodedBytesTarget +
            ", receptionType = " + receptionType +
            ", downloadPhase = " + downloadPhase +
            ", md5 = " + md5
        );
    }
}
