/*
 * A lazily created, process-wide holder for the most recent FileList and RunningFdServiceList
 * results, so a later caller can read what an earlier one captured. Getters return whatever was
 * last stored, which may be null. Setting a value replaces the previous reference without copying
 * it.
 */
package com.qualcomm.msdc.comm;

import com.qualcomm.ltebc.aidl.FileList;
import com.qualcomm.ltebc.aidl.RunningFdServiceList;
import com.qualcomm.msdc.logger.MSDCLog;

public class MSDCServicesResultsCache {
    private static MSDCServicesResultsCache ourInstance;
    private FileList fileInfoList = null;
    private RunningFdServiceList runningFdList = null;

    /**
     * The single instance is created on the first call and reused afterwards.
     */
    public static MSDCServicesResultsCache getInstance() {
        if (ourInstance == null)
            ourInstance = new MSDCServicesResultsCache();
        return ourInstance;
    }

    public FileList getCapturedFileListResult(){
        if(null != this.fileInfoList)
            MSDCLog.d("getCapturedFileListResult fileInfoList = " + this.fileInfoList + ", size = " + this.fileInfoList.getFileInfoMap().size());
        else
            MSDCLog.d("getCapturedFileListResult _fileInfoList is empty");
        return this.fileInfoList;
    }

    public void setCapturedFileListResult(FileList fileInfoList){
        // The logging runs before the assignment below, so the object printed is the one being
        // replaced, while the size on the next line comes from the incoming list.
        MSDCLog.d("setCapturedFileListResult fileInfoList = " + this.fileInfoList);
        if(null != fileInfoList)
            MSDCLog.d("setCapturedFileListResult fileInfoList = " + this.fileInfoList + ", size = " + fileInfoList.getFileInfoMap().size());
        else
            MSDCLog.d("setCapturedFileListResult _fileInfoList is empty");
        this.fileInfoList = fileInfoList;
    }

    public RunningFdServiceList getRunningFdServicesResult(){
        return this.runningFdList;
    }

    public void setRunningFdServicesResult(RunningFdServiceList runningFdList){
        this.runningFdList = runningFdList;
    }
}
