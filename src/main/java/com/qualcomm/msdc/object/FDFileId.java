package com.qualcomm.msdc.object;

import com.qualcomm.msdc.logger.MSDCLog;

/**
 * FDFileId will set incremented fielId.
 */
public class FDFileId {

    /**
     * fdFileIdInstance - FDFileId class instance
     */
    public static FDFileId fdFileIdInstance;
    /**
     * fdFileid - fileId set to be 1
     */
    private int fdFileid = 1;

    /**
     * getInstance - return instance of FDFileId class
     * @return fdFileIdInstance - FDFileId class instance
     */
    public static FDFileId getInstance() {
        MSDCLog.i("FDFileId getInstance");
        // This lazy creation is not synchronized. Two threads calling it at once can each build an
        // instance, and each instance then hands out ids from 1.
        if (fdFileIdInstance == null) {
            fdFileIdInstance = new FDFileId();
        }
        return fdFileIdInstance;
    }

    /**
     * incrementFileId - return the incremented file id
     * @return int - output incremented file ID
     */
    public synchronized int incrementFileId() {
        MSDCLog.i("FDFileId incrementFileId : " + fdFileid);
        // This is a post-increment, so the caller gets the current value and the counter moves on.
        // A fresh counter returns 1, then 2, then 3. Past Integer.MAX_VALUE the int wraps to
        // negative values.
        return fdFileid++;
    }

    /**
     * @return the fdFileid
     */
    public synchronized int getFdFileid() {
        return fdFileid;
    }

    /**
     * @param fdFileid the fdFileid to set
     */
    public synchronized void setFdFileid(int fdFileid) {
        // Setting the counter back lets later calls return ids that were already handed out.
        this.fdFileid = fdFileid;
    }

}
