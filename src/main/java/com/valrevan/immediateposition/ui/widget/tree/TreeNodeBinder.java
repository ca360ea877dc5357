/*
 * TreeAdapter matches each subclass's layout id against the layout id named by a node's content.
 * It then asks that binder to create the holder for the inflated row and to fill it for each node.
 */
package com.valrevan.immediateposition.ui.widget.tree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and fills the rows of one layout for TreeAdapter. */
public abstract class TreeNodeBinder<VH extends TreeNodeBinder.TreeViewHolder> {

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View itemView);

    /**
     * position is the row's index among the tree's visible rows.
     */
    public abstract void bindView(VH holder, int position, TreeNode2 node);

    public static class TreeViewHolder extends RecyclerView.ViewHolder {
        public TreeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
