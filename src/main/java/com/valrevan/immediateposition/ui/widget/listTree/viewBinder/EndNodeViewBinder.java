/*
 * Draws a leaf row of the tree list: bindView reads the EndNodeBean held in the TreeNode2 and
 * fills the holder that createViewHolder built from the item_end_node layout. How the row looks
 * depends only on the node's selected flag, which switches text colour, background and arrow image
 * together.
 */
package com.valrevan.immediateposition.ui.widget.listTree.viewBinder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.listTree.bean.EndNodeBean;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder;

public class EndNodeViewBinder extends TreeNodeBinder<EndNodeViewBinder.EndNodeViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_end_node;
    }

    @Override
    public void bindView(EndNodeViewHolder holder, int position, TreeNode2 treeNode) {
        // The cast assumes every node bound here holds an EndNodeBean; any other content throws
        // ClassCastException.
        EndNodeBean node = (EndNodeBean) treeNode.getContent();
        // Shows the name followed by both counts, e.g. name "A", allDeviceCount 3 and deviceCount
        // 10 give "A  [ 3/10 ]".
        holder.nameView.setText(node.child.name + "  [ " + node.child.allDeviceCount + "/" + node.child.deviceCount + " ]");
        if (treeNode.isSelected()) {
            holder.nameView.setTextColor(Color.parseColor("#3385F8"));
            holder.contentLayout.setBackgroundColor(Color.parseColor("#EFF8FF"));
            holder.arrowView.setBackgroundResource(R.drawable.img_end_arrow_selected);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#333333"));
            holder.contentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.arrowView.setBackgroundResource(R.drawable.img_end_arrow_normal);
        }
    }

    @Override
    public EndNodeViewHolder createViewHolder(View view) {
        return new EndNodeViewHolder(view);
    }

    public class EndNodeViewHolder extends TreeViewHolder {
        private TextView nameView;
        private ImageView arrowView;
        private RelativeLayout contentLayout;

        public EndNodeViewHolder(View rootView) {
            super(rootView);
            this.nameView = rootView.findViewById(R.id.tv_name);
            this.arrowView = rootView.findViewById(R.id.iv_arrow);
            this.contentLayout = rootView.findViewById(R.id.rl_content);
        }
    }
}
