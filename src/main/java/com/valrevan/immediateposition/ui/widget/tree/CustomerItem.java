package com.valrevan.immediateposition.ui.widget.tree;

/** A customer row of the customer picker tree; the content is the customer's ChildStrucItem. */
public class CustomerItem<T> extends TreeNode2<T> {

    public CustomerItem(T content) {
        super(content);
    }
}
