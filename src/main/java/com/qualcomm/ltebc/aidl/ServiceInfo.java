/*
 * Plain data holder for one service description, with public fields read and written directly.
 */
package com.qualcomm.ltebc.aidl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceInfo {

    public String serviceId;
    public int serviceHandle;
    public List<ServiceName> serviceNameList;
    public List<String> fileUriList;
    public List<Integer> serviceAnnouncementServiceAreaIdList;
    public String serviceClass;
    public int serviceAvailability;
    public String mpdUri;
    public Date sessionStartTime;
    public Date sessionEndTime;
    public String serviceLanguage;
    
    /**
     * Lists start empty and both session times start at the moment of construction, so callers can
     * add items without null checks.
     */
    public ServiceInfo(){
        serviceNameList = new ArrayList<ServiceName>();
        fileUriList = new ArrayList<String>();
        serviceAnnouncementServiceAreaIdList = new ArrayList<Integer>();
        sessionStartTime = new Date();
        sessionEndTime = new Date();
    }
    
    /**
     * Non-static inner class, so each instance needs an enclosing ServiceInfo.
     */
    public class ServiceName{
        public String lang;
        public String name;
    }
}
