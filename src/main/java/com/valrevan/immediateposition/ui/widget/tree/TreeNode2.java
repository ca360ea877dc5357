package com.valrevan.immediateposition.ui.widget.tree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a device/user tree: its content, children, parent and expand/select state. It is a
 * BaseExpandNode too, so the node adapters (DeviceTreeAdapter, FenceTreeAdapter) show it as well
 * as TreeAdapter.
 */
public class TreeNode2<T> extends BaseExpandNode {
    private final T content;
    private final List<BaseNode> childList = new ArrayList<>();
    private TreeNode2<?> parent;
    private boolean selected;
    private boolean expandable = true;
    private boolean selectable = true;
    /** Show the check box instead of the arrow (ParentNodeViewBinder). */
    public boolean checkMode;
    /** Row belongs to a dealer list (GroupItemNodeBinder shows the dealer check box). */
    public boolean dealer;

    public TreeNode2(T content) {
        this.content = content;
        setExpanded(false);
    }

    public T getContent() {
        return content;
    }

    public T getValue() {
        return content;
    }

    public T getItem() {
        return content;
    }

    public T getData() {
        return content;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childList;
    }

    @SuppressWarnings("unchecked")
    public List<TreeNode2<?>> getChildList() {
        return (List<TreeNode2<?>>) (List<?>) childList;
    }

    public TreeNode2<T> addChild(TreeNode2<?> child) {
        child.parent = this;
        childList.add(child);
        return this;
    }

    public TreeNode2<?> getParent() {
        return parent;
    }

    /** Depth below the root, 0 for a root. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpanded();
    }

    public boolean getExpanded() {
        return isExpanded();
    }

    public void expand() {
        if (expandable) setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    /** Flips the expanded state and returns the new one. */
    public boolean toggle() {
        if (isExpanded()) collapse();
        else expand();
        return isExpanded();
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (selectable || !selected) this.selected = selected;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isCheckMode() {
        return checkMode;
    }

    public boolean isDealer() {
        return dealer;
    }
}
