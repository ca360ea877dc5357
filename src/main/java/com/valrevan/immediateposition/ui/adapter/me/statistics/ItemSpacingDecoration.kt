/*
 * Adds horizontal spacing around RecyclerView items: the first item gets firstItemLeft on its
 * left, every other item gets commonItemLeft, and all items get the same right inset.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class ItemSpacingDecoration(
    private val firstItemLeft: Int,
    private val commonItemLeft: Int,
    private val right: Int,
    private val top: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view being removed can report NO_POSITION (-1), which falls into the common-item
        // branch.
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            // 内容距离
            outRect.left = SizeUtils.dp2px(firstItemLeft.toFloat())
        } else {
            // Values are in dp; dp2px converts them, so 8 becomes 8 times the screen density in
            // pixels.
            outRect.left = SizeUtils.dp2px(commonItemLeft.toFloat())
        }

        outRect.right = SizeUtils.dp2px(right.toFloat())

    }
}
