/*
 * Inherits all binding from DeviceNodeProvider, overriding only the view type (22) and the layout.
 */
package com.valrevan.immediateposition.ui.holder.group

import com.valrevan.gljdw.R

/**
 * 分组详情项提供者（对应 item_group_detail.xml）。
 */
class DeviceItemProvider : DeviceNodeProvider() {

    override val itemViewType: Int get() {
        return 22
    }

    override val layoutId: Int get() {
        return R.layout.item_group_detail
    }
}
