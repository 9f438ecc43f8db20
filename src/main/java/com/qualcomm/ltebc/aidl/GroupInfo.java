/*
 * Mutable holder of a current group and a list of groups, both starting non-null and empty.
 * Setters store the given references directly, so later changes to those objects show through
 * here.
 */
package com.qualcomm.ltebc.aidl;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {

    public GroupItem currentGroup = new GroupItem();
    public List<GroupItem> groupItemList = new ArrayList<GroupItem>();

    public GroupItem getCurrentGroup() {
        return currentGroup;
    }

    public List<GroupItem> getGroupItemList() {
        return groupItemList;
    }

    public void setCurrentGroup(GroupItem currentGroup) {
        this.currentGroup = currentGroup;
    }

    public void setGroupItemList(List<GroupItem> groupItemList) {
        this.groupItemList = groupItemList;
    }
}
