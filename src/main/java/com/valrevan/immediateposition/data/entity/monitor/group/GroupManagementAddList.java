package com.valrevan.immediateposition.data.entity.monitor.group;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the group add/edit screens: the chosen cars, the group being edited and the
 * car ids removed from it (comma separated).
 */
public class GroupManagementAddList {

    private static final GroupManagementAddList mInstance = new GroupManagementAddList();

    public static GroupManagementAddList instance() {
        return mInstance;
    }

    public List<GroupManagementEditList> chooseList = new ArrayList<>();
    public boolean isEditGroup;
    public String groupName;
    public String deleteCarId = "";
    public boolean isShowDeleteIcon;
    public String editGroupId = "";
}
