package com.valrevan.immediateposition.ui.widget.tree;

/** Content of a tree node: names the row layout, which picks the TreeNodeBinder with the same layout. */
public interface TreeItem {
    int getLayoutId();
}
