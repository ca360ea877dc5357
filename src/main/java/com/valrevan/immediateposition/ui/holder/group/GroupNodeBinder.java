/*
 * Renders one group row of a tree list. bindView reads the node's content as a GroupNode, shows
 * the group's name and count, and turns the arrow icon according to whether the node is open.
 * createViewHolder wraps each inflated item_group_2 view in a GroupViewHolder, which looks up the
 * three views once so that every later bind reuses them.
 */
package com.valrevan.immediateposition.ui.holder.group;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder;

public class GroupNodeBinder extends TreeNodeBinder<GroupNodeBinder.GroupViewHolder> {


    @Override
    public int getLayoutId() {
        return R.layout.item_group_2;
    }

    @Override
    public void bindView(GroupViewHolder holder, int position, TreeNode2 node) {
        GroupNode groupNode = (GroupNode) node.getContent();
        holder.nameView.setText(groupNode.group.name);
        // showCount is wrapped in parentheses, so a count of 5 shows as "(5)".
        holder.countView.setText("(" + groupNode.group.showCount + ")");
        // The arrow is rotated to -90 degrees when the child list is null or empty or the node is
        // collapsed; only an expanded node with at least one child gets 0 degrees. Duration 0
        // makes the rotation take effect at once instead of animating.
        if (node.getChildList() == null || node.getChildList().isEmpty() || !node.isExpand()) {
            holder.arrowView.setImageResource(R.drawable.svg_arrow);
            holder.arrowView.animate()
                    .rotation(-90)
                    .setDuration(0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        } else {
            holder.arrowView.setImageResource(R.drawable.svg_arrow);
            holder.arrowView.animate()
                    .rotation(0)
                    .setDuration(0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

    @Override
    public GroupViewHolder createViewHolder(View view) {
        return new GroupViewHolder(view);
    }

    public class GroupViewHolder extends TreeNodeBinder.TreeViewHolder {
        private ImageView arrowView;
        private TextView nameView;
        private TextView countView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            countView = itemView.findViewById(R.id.tv_num);
        }

        public ImageView getArrowView() {
            return arrowView;
        }

    }
}
