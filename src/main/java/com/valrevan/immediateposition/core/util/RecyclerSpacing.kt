/*
 * Adds a decoration that gives every item the same offsets. They are taken in the argument order
 * left, right, bottom, top as dp and converted to pixels on each measure.
 */
package com.valrevan.immediateposition.core.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 为 RecyclerView 的每个 item 设置固定的上下左右间距
 */
fun RecyclerView.addItemSpacing(
    left: Float,
    right: Float,
    bottom: Float,
    top: Float
) =
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Offsets of neighbouring items add up, so top 4 and bottom 4 leave 8 dp between rows.
            outRect.bottom = SizeUtils.dp2px(bottom)
            outRect.left = SizeUtils.dp2px(left)
            outRect.right = SizeUtils.dp2px(right)
            outRect.top = SizeUtils.dp2px(top)
        }
    })
