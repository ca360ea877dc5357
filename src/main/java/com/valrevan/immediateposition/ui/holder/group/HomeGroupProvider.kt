/*
 * Binds group header rows the same way GroupProvider does, using the item_home_group_2 layout. For
 * a TreeNode holding a GroupNode, it shows the name, the count in parentheses and an arrow angled
 * by the expanded state. Other items are left untouched. Both providers return view type 1.
 */
package com.valrevan.immediateposition.ui.holder.group

import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.widget.tree.TreeNode

class HomeGroupProvider : BaseNodeProvider() {

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_home_group_2
    }

    override fun convert(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.node.BaseNode) {
        when (item) {
            is TreeNode<*> -> {
                when (item.getData()) {
                    is GroupNode -> {
                        val data = (item.getData() as GroupNode)

                        helper.setText(R.id.tv_name, data.group.name)

                        // The count is wrapped in parentheses, so a showCount of 12 displays
                        // "(12)".
                        helper.setText(R.id.tv_num, "(" + data.group.showCount + ")")

                        val arrowView = helper.getView<ImageView>(R.id.iv_arrow)
                        // The image is set on every bind, so a recycled arrow view always starts
                        // from the same drawable.
                        arrowView.setImageResource(R.drawable.svg_arrow)

                        // 判断当前 item 是否展开
                        if (CollectionUtils.isNotEmpty(item.childNode) && item.isExpanded) {
                            // 展开时 箭头向下旋转
                            arrowView.animate().rotation(0f).setDuration(0)
                                .setInterpolator(LinearInterpolator()).start()
                        } else {
                            // 关闭时 箭头向右旋转
                            arrowView.animate().rotation(-90f).setDuration(0)
                                .setInterpolator(LinearInterpolator()).start()
                        }
                    }
                }
            }
        }
    }

}
