/*
 * Wraps one Group as a tree item whose layout is always item_group_2, and keeps the Group in a
 * public field for binding the row.
 */
package com.valrevan.immediateposition.ui.holder.group;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.ui.widget.tree.TreeItem;

/**
 *  分组节点类
 */
public class GroupNode implements TreeItem {

    public Group group; //分组实体类

    public GroupNode(Group group) {
        this.group = group;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_2;
    }
}
