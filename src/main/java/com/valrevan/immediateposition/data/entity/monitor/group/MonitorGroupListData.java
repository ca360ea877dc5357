/*
 * Shared singleton holding a list of groups and a checked id for the monitor screens.
 */
package com.valrevan.immediateposition.data.entity.monitor.group;

import com.valrevan.immediateposition.data.entity.car.Group;

import java.util.ArrayList;
import java.util.List;

public class MonitorGroupListData {
    /**
     * Both this public field and instance() reach the same single object.
     */
    public static final MonitorGroupListData mInstance = new MonitorGroupListData();

    public static final MonitorGroupListData instance() {
        return mInstance;
    }

    public List<Group> mData = new ArrayList<>();
    public int isCheckId;
}
