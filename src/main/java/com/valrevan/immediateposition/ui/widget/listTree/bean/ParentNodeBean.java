/*
 * Wraps a ChildStruc as a serializable item for rows that can have children; the layout id it
 * reports is the same one ParentNodeViewBinder returns.
 */
package com.valrevan.immediateposition.ui.widget.listTree.bean;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.ui.widget.tree.TreeItem;

import java.io.Serializable;

public class ParentNodeBean implements TreeItem, Serializable {

    public ChildStruc child;

    public ParentNodeBean(ChildStruc child) {
        this.child = child;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parent_node;
    }

}
