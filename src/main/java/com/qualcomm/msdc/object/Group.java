package com.qualcomm.msdc.object;

import com.qualcomm.ltebc.aidl.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Group object contains TMGI details of current group and associated group list with its details
 */
public class Group {

    /**
     * currentGroup - GroupItem
     */
    public GroupItem currentGroup;
    /**
     * groupItemList - GroupItem object list
     */
    public List<GroupItem> groupItemList;

    /**
     * Group contructor
     */
    public Group() {
        // The current group starts as an empty GroupItem, not null, so getCurrentGroup never
        // returns null unless a setter is given null.
        this.currentGroup = new GroupItem();
        this.groupItemList = new ArrayList<GroupItem>();
    }

    /**
     * @return the currentGroup
     */
    public GroupItem getCurrentGroup() {
        return currentGroup;
    }

    /**
     * @return the groupItemList
     */
    public List<GroupItem> getGroupItemList() {
        return groupItemList;
    }

    /**
     * @param currentGroup the currentGroup to set
     */
    public void setCurrentGroup(GroupItem currentGroup) {
        this.currentGroup = currentGroup;
    }

    /**
     * @param groupItemList the groupItemList to set
     */
    public void setGroupItemList(List<GroupItem> groupItemList) {
        // The list is stored by reference, so later changes by the caller show up here.
        this.groupItemList = groupItemList;
    }

}
