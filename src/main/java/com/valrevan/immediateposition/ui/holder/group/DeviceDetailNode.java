/*
 * Wraps one Device as a tree item whose layout depends on isDetail: true gives item_group_detail
 * and false gives item_group_child_normal.
 */
package com.valrevan.immediateposition.ui.holder.group;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.widget.tree.TreeItem;

public class DeviceDetailNode implements TreeItem {

    public Device device;
    public boolean isDetail;

    public DeviceDetailNode(Device device, boolean isDetail) {
        this.device = device;
        this.isDetail = isDetail;
    }

    @Override
    public int getLayoutId() {
        // isDetail is read on each call, so changing this public field later changes the layout
        // reported.
        if (isDetail)
            return R.layout.item_group_detail;
        return R.layout.item_group_child_normal;
    }
}
