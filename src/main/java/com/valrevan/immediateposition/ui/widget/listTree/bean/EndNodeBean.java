/*
 * Wraps a ChildStruc as a serializable leaf item for the tree list; the layout id it reports is
 * the same one EndNodeViewBinder returns.
 */
package com.valrevan.immediateposition.ui.widget.listTree.bean;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.ui.widget.tree.TreeItem;

import java.io.Serializable;

public class EndNodeBean implements TreeItem, Serializable {

    public ChildStruc child;


    public EndNodeBean(ChildStruc child) {
        this.child = child;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_end_node;
    }

}
