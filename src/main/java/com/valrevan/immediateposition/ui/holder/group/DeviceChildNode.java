/*
 * Wraps one Device as a tree item whose layout is item_group_child_2. That is the layout
 * GroupItemNodeBinder declares, and DeviceChildNode is the content type its bindView casts to.
 */
package com.valrevan.immediateposition.ui.holder.group;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.widget.tree.TreeItem;

/**
 * 设备节点类
 */
public class DeviceChildNode implements TreeItem {
    public Device device;

    public DeviceChildNode(Device device) {
        this.device = device;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_child_2;
    }
}
