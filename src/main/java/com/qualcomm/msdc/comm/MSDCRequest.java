/*
 * A mutable parameter holder for one request. It carries an action code, the target service id or
 * TMGI, frequency and SAI lists, a multicast address and port, a file URI, a storage path, a
 * delete list and flags. Accessors do no validation and store lists and strings by reference, so
 * the caller must not reuse a list it has handed over. Sentinel defaults mark unset values: -1 for
 * action, serviceId and periodicity, an empty multicastIP, and null for the object fields.
 */
package com.qualcomm.msdc.comm;

import com.qualcomm.msdc.object.FDFile;

import java.util.List;

public class MSDCRequest {
	private int action;
	private List<FDFile> deleteFileList;
	/**
	 * Null means no TTL was supplied, which is why this is a boxed Integer rather than an int.
	 */
	private Integer terminateTTL;
	private List<Integer> freqList;
	private List<Integer> saiList;
	private List<String> serviceClassIDs;
	/**
	 * Never set by the constructor, so it stays null until setTmgi is called; freqList and saiList
	 * are likewise null by default.
	 */
	private Long tmgi;
	private String fileUri;
	private String multicastIP;
	private String storagePath; 
	private int multicastPort;
	private int clientPort;
	private int serviceId;
	private int periodicity;
    private boolean removeFromFileSystem;
    private boolean reportDownloadProgress;
	
	/**
	 * Callers can test serviceId, action and periodicity against -1 to tell whether they were set.
	 */
	public MSDCRequest(){
		deleteFileList =null;
		multicastIP = "";
		multicastPort = 0;
		this.clientPort = 0;
		serviceId = -1;
		action = -1;
		this.fileUri = null;
		this.terminateTTL = null;
		periodicity = -1;
		this.serviceClassIDs = null;
		this.storagePath = null;
		this.removeFromFileSystem = false;
		this.reportDownloadProgress = false;
	}
 
	/**
	 * Equivalent to calling the constructor; each call returns a fresh object with the defaults.
	 */
	public static MSDCRequest getNewInstance(){
		return new MSDCRequest();
	}
	
	public int getAction() {
		return action;
	}

	public int getClientPort() {
	    return this.clientPort;
    }

	public List<FDFile> getDeleteFileList() {
		return deleteFileList;
	}

	public String getFileUri() {
		return this.fileUri;
	}

	public List<Integer> getFreqList() {
		return freqList;
	}	
	
	public String getMulticastIP() {
		return multicastIP;
	}

	public int getMulticastPort() {
		return multicastPort;
	}
	
	public int getPeriodicity() {
		return periodicity;
	}

    public boolean getRemoveFromFileSystem() {
        return removeFromFileSystem;
    }

	/**
	 * Returns the serviceClassIDs list stored by setSCList.
	 */
	public List<String> getSCList() {
		return this.serviceClassIDs;
	}

	public List<Integer> getSaiList() {
		return saiList;
	}

	public int getServiceId() {
		return serviceId;
	}

    /**
     * Returns the value stored by setStorageLocationPath, which is null unless it was set.
     */
    public String getStorageLocationPath() {
	    return this.storagePath;
    }

	public Integer getTerminateTTL() {
		return terminateTTL;
	}

	public Long getTmgi() {
		return tmgi;
	}

    public boolean isReportDownloadProgress() {
        return reportDownloadProgress;
    }

    public void setAction(int action) {
		this.action = action;
	}

	public void setClientPort(int port) {
        this.clientPort = port;
    }

    public void setDeleteFileList(List<FDFile> deleteFileList) {
		this.deleteFileList = deleteFileList;
	}

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

	public void setFreqList(List<Integer> freqList) {
		this.freqList = freqList;
	}
	
	public void setMulticastIP(String multicastIP) {
		this.multicastIP = multicastIP;
	}

	public void setMulticastPort(int multicastPort) {
		this.multicastPort = multicastPort;
	}

	public void setPeriodicity(int periodicity) {
		this.periodicity = periodicity;
	}

    public void setRemoveFromFileSystem(boolean removeFromFileSystem) {
        this.removeFromFileSystem = removeFromFileSystem;
    }

    public void setReportDownloadProgress(boolean reportDownloadProgress) {
        this.reportDownloadProgress = reportDownloadProgress;
    }

	public void setSCList(List<String> scIDs) {
		this.serviceClassIDs = scIDs;
	}

	public void setSaiList(List<Integer> saiList) {
		this.saiList = saiList;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}

    public void setStorageLocationPath(String storagePath) {
	    this.storagePath = storagePath;
    }

	public void setTerminateTTL(Integer terminateTTL) {
		this.terminateTTL = terminateTTL;
	}

	public void setTmgi(Long tmgi) {
		this.tmgi = tmgi;
	}
}
