package com.qualcomm.msdc.object;

import com.qualcomm.ltebc.aidl.RunningFdServiceInfo;
import com.qualcomm.ltebc.aidl.ServiceInfo;

import java.util.List;

/**
 * FDService maintains the FD file and associated service information
 */
public class FDService {

    /**
     * files - FDFile objects
     */
    private List<FDFile> files;
    /**
     * serviceInfo - ServiceInfo object
     */
    private ServiceInfo serviceInfo;
    /**
     * state - FDServiceState object
     */
    private FDServiceState state;
    /**
     * runningFdServiceInfo - RunningFdServiceInfo object
     */
    private List<RunningFdServiceInfo> runningFdServiceInfo;

    /**
     * FDService - Parameterize FDService constructor 
     * @param serviceInfo - ServiceInfo
     * @param state - state value
     * @param files - List of FDFile objects
     */
    public FDService(ServiceInfo serviceInfo, FDServiceState state, List<FDFile> files) {
        this.serviceInfo = serviceInfo;
        this.state = state;
        // The list is stored by reference, not copied. addFile and deleteFile change the caller's
        // list, and a null list makes them throw.
        this.files = files;
    }

    /**
     * addFile - add the FDFile
     * @param file - FDFile object
     */
    public void addFile(FDFile file) {
        // Duplicates are not checked, so adding the same FDFile twice keeps two entries.
        this.files.add(file);
    }

    /**
     * deleteFile - delete the FDFile
     * @param file - FDFile object
     */
    public void deleteFile(FDFile file) {
        // Removal uses equals. FDFile does not override it, so only the same instance is removed,
        // and only its first occurrence.
        this.files.remove(file);
    }

    /**
     * @return the files
     */
    public List<FDFile> getFiles() {
        // The live list is returned, so callers that change it change this service's files.
        return files;
    }

    /**
     * @return the runningFdServiceInfo
     */
    public List<RunningFdServiceInfo> getRunningFdServiceInfo() {
        // This stays null until setRunningFdServiceInfo is called, because the constructor never
        // sets it.
        return runningFdServiceInfo;
    }

    /**
     * @return the serviceInfo
     */
    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /**
     * @return the state
     */
    public FDServiceState getState() {
        return state;
    }

    /**
     * @param files the files to set
     */
    public void setFiles(List<FDFile> files) {
        this.files = files;
    }

    /**
     * @param runningFdServiceInfo the runningFdServiceInfo to set
     */
    public void setRunningFdServiceInfo(List<RunningFdServiceInfo> runningFdServiceInfo) {
        this.runningFdServiceInfo = runningFdServiceInfo;
    }

    /**
     * @param state the state to set
     */
    public void setState(FDServiceState state) {
        this.state = state;
    }

}
