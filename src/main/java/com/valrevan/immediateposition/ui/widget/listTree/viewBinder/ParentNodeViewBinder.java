/*
 * Draws a parent row of the tree list from the ParentNodeBean held in a TreeNode2. Its icons
 * depend on whether the node has children, whether check mode is on, whether the node is selected
 * and whether it is at position 0. When a row is drawn as selected, binding also writes the row's
 * displayed text into a DealerUser field chosen by activityType, so drawing a row changes shared
 * user state.
 */
package com.valrevan.immediateposition.ui.widget.listTree.viewBinder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.ui.widget.listTree.bean.ParentNodeBean;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder;

public class ParentNodeViewBinder extends TreeNodeBinder<ParentNodeViewBinder.ParentNodeViewHolder> {
    public ParentNodeViewBinder() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parent_node;
    }

    @Override
    public void bindView(ParentNodeViewHolder holder, int position, TreeNode2 treeNode) {
        ParentNodeBean node = (ParentNodeBean) treeNode.getContent();

        // The checkbox icon is only set for nodes with children; for a node without children this
        // method leaves whatever image the holder already shows.
        if (node.child.hasChild) {
            // In check mode the icon is a checked or unchecked box; outside check mode a selected
            // node gets a single-choice mark and an unselected one gets a right arrow.
            if (treeNode.isCheckMode()) {
                if (treeNode.isSelected()) {
                    holder.checkBox.setImageResource(R.drawable.img_checkbox_selected);
                } else {
                    holder.checkBox.setImageResource(R.drawable.img_checkbox_normal);
                }
            } else {
                if (treeNode.isSelected()) {
                    holder.checkBox.setImageResource(R.drawable.img_checkbox_single);
                } else {
                    holder.checkBox.setImageResource(R.drawable.img_arrow_right);
                }
            }

        }


        // This must run before the selected branch below, which reads the text back from this
        // view.
        holder.nameView.setText(node.child.name + "  [ " + node.child.allDeviceCount + "/" + node.child.deviceCount + " ]");

        if (treeNode.isSelected()) {
            // Position 0 gets its own first-node image; every other position uses the ordinary
            // arrow image.
            holder.arrowView.setImageResource(position == 0 ? R.drawable.img_node_first_selected : R.drawable.img_node_arrow_selected);
            holder.nameView.setTextColor(Color.parseColor("#3385F8"));
            holder.bgLayout.setBackgroundColor(Color.parseColor("#EFF8FF"));
            // The stored value is the full displayed text including the counts, e.g. "A  [ 3/10
            // ]", not just the name; activityType values other than 5, 4 and 6 store nothing.
            if (DealerUser.instance().activityType == 5) {
                DealerUser.instance().userNameSales = holder.nameView.getText().toString();
            } else if (DealerUser.instance().activityType == 4) {
                DealerUser.instance().userNameRenewal = holder.nameView.getText().toString();
            } else if (DealerUser.instance().activityType == 6) {
                DealerUser.instance().userNameTransfer = holder.nameView.getText().toString();
            }
        } else {
            holder.arrowView.setImageResource(position == 0 ? R.drawable.img_node_first_normal : R.drawable.img_node_arrow_normal);
            holder.nameView.setTextColor(Color.parseColor("#333333"));
            holder.bgLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public ParentNodeViewHolder createViewHolder(View view) {
        return new ParentNodeViewHolder(view);
    }

    public class ParentNodeViewHolder extends TreeViewHolder {
        private ImageView arrowView;
        private View lineView, verticalLineView;
        private TextView nameView;
        private LinearLayout bgLayout;
        private ImageView checkBox;


        public ParentNodeViewHolder(View rootView) {
            super(rootView);
            this.arrowView = rootView.findViewById(R.id.iv_arrow);
            this.nameView = rootView.findViewById(R.id.tv_name);
            this.bgLayout = rootView.findViewById(R.id.ll_bg);
            this.lineView = rootView.findViewById(R.id.line);
            this.verticalLineView = rootView.findViewById(R.id.lineV);
            this.checkBox = rootView.findViewById(R.id.checkBox);
        }

        public ImageView getArrowView() {
            return arrowView;
        }
    }
}
