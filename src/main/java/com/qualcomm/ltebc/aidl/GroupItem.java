/*
 * Mutable record of a group name and two integer lists. They start as an empty string and empty
 * lists, so getters return non-null values unless a setter was given null. Getters return the live
 * lists, so adding through them changes this item, and setters keep the caller's list rather than
 * a copy.
 */
package com.qualcomm.ltebc.aidl;

import java.util.ArrayList;
import java.util.List;

public class GroupItem {

    private String groupName = new String();
    private List<Integer> serviceAreaIdList = new ArrayList<Integer>();
    private List<Integer> serviceHandleList = new ArrayList<Integer>();

    public String getGroupName() {
        return groupName;
    }

    public List<Integer> getServiceAreaIdList() {
        return serviceAreaIdList;
    }

    public List<Integer> getServiceHandleList() {
        return serviceHandleList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setServiceAreaIdList(List<Integer> serviceAreaIdList) {
        this.serviceAreaIdList = serviceAreaIdList;
    }

    public void setServiceHandleList(List<Integer> serviceHandleList) {
        this.serviceHandleList = serviceHandleList;
    }
}
