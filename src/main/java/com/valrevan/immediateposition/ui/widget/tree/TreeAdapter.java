package com.valrevan.immediateposition.ui.widget.tree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a tree of TreeNode2: shows the roots and the children of expanded
 * nodes. The row layout comes from the node's TreeItem and picks the binder with that layout.
 * A tap goes to the click listener and, unless it returns true, opens or closes the node; a long
 * press opens or closes the node (also one whose children are not loaded yet) and tells the
 * listener.
 */
public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int INDENT_PX = 40;

    private List<? extends TreeNode2> roots;
    private final List<? extends TreeNodeBinder> binders;
    private final List<TreeNode2> shown = new ArrayList<>();
    private OnNodeClickListener onNodeClickListener;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeAdapter(List<? extends TreeNode2> nodes, List<? extends TreeNodeBinder> binders) {
        this.roots = nodes == null ? new ArrayList<TreeNode2>() : nodes;
        this.binders = binders;
        rebuild();
    }

    private void rebuild() {
        shown.clear();
        addShown(roots);
    }

    private void addShown(List<? extends TreeNode2> nodes) {
        for (TreeNode2 node : nodes) {
            shown.add(node);
            if (node.isExpanded()) addShown(node.getChildList());
        }
    }

    /** Shows a new set of roots. */
    public void refresh(List<? extends TreeNode2> nodes) {
        roots = nodes;
        notifyDataSetChanged();
    }

    /** Shows the tree again after a node's children or state changed. */
    public void notifyNodeChanged(TreeNode2 node) {
        notifyDataSetChanged();
    }

    public void updateNode(TreeNode2 node) {
        notifyNodeChanged(node);
    }

    public void setOnNodeClickListener(OnNodeClickListener listener) {
        this.onNodeClickListener = listener;
    }

    public void setOnTreeNodeClickListener(OnNodeClickListener listener) {
        this.onNodeClickListener = listener;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.onTreeNodeListener = listener;
    }

    @Override
    public int getItemCount() {
        // The callers change the node lists in place, so the rows are read from the tree each time.
        rebuild();
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((TreeItem) shown.get(position).getContent()).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).createViewHolder(view);
    }

    private TreeNodeBinder binderFor(int layoutId) {
        for (TreeNodeBinder binder : binders) {
            if (binder.getLayoutId() == layoutId) return binder;
        }
        throw new IllegalStateException("No TreeNodeBinder for layout " + layoutId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode2<?> node = shown.get(position);
        holder.itemView.setPaddingRelative(node.getLevel() * INDENT_PX, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        holder.itemView.setOnClickListener(v -> onClick(node, holder));
        holder.itemView.setOnLongClickListener(v -> onLongClick(node, holder));
        binderFor(getItemViewType(position)).bindView((TreeNodeBinder.TreeViewHolder) holder, position, node);
    }

    private void onClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
        if (!dispatchClick(node, holder) && !node.isLeaf()) {
            node.toggle();
            notifyDataSetChanged();
        }
    }

    private boolean onLongClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
        node.toggle();
        dispatchToggle(node, holder);
        notifyDataSetChanged();
        return true;
    }

    /** Tells the listeners of a tap; true when one of them handled it. */
    private boolean dispatchClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
        boolean handled = onNodeClickListener != null && onNodeClickListener.onClick(node, holder);
        return onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder) || handled;
    }

    /** Tells the listeners that a long press opened or closed the node. */
    private void dispatchToggle(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
        if (onNodeClickListener != null) onNodeClickListener.onLongClick(node, holder);
        if (onTreeNodeListener != null) onTreeNodeListener.onToggle(node, holder);
    }

    public interface OnNodeClickListener {
        /** Returns true when the tap is handled and the node must not open or close. */
        boolean onClick(TreeNode2<?> node, RecyclerView.ViewHolder holder);

        default boolean onLongClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
            return false;
        }
    }

    public interface OnTreeNodeListener {
        boolean onToggle(TreeNode2<?> node, RecyclerView.ViewHolder holder);

        boolean onClick(TreeNode2<?> node, RecyclerView.ViewHolder holder);
    }
}
