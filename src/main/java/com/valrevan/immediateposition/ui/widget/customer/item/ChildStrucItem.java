package com.valrevan.immediateposition.ui.widget.customer.item;

import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.ui.widget.listTree.bean.ParentNodeBean;

/**
 * A customer in the customer-select tree. It is a ParentNodeBean, so ParentNodeViewBinder draws it.
 */
public class ChildStrucItem extends ParentNodeBean {

    public final ChildStruc childStruc;

    public ChildStrucItem(ChildStruc childStruc) {
        super(childStruc);
        this.childStruc = childStruc;
    }
}
