/*
 * Draws a drawable divider between the items of a RecyclerView laid out in one direction, and
 * reserves the space it needs. getItemOffsets adds dividerHeight pixels below each item (vertical)
 * or to its right (horizontal), and onDraw paints the drawable into that gap. Both must agree on
 * the size and, through isLastItem, on skipping the adapter's last item. Until setDivider is
 * called, onDraw returns early, but offsets of the default 1 px height are still reserved.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * orientation takes LinearLayoutManager.VERTICAL or HORIZONTAL; any value other than VERTICAL is
 * handled as horizontal.
 */
class ListDividerDecoration @JvmOverloads constructor(private val orientation: Int = LinearLayoutManager.VERTICAL) :
        RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var leftPadding: Int = 0
    private var rightPadding: Int = 0
    /**
     * Thickness in pixels; starts at 1 px and is replaced by the converted height from setDivider.
     */
    private var dividerHeight = 1

    /**
     * Sizes arrive in dp and are converted to pixels here, so a height of 1F on a screen of
     * density 3 gives a 3 px divider. The side paddings inset only vertical dividers, because
     * drawHorizontal does not read them.
     */
    fun setDivider(divider: Drawable, height: Float, leftPadding: Float = 0F, rightPadding: Float = 0F) {
        this.divider = divider
        this.leftPadding = SizeUtils.dp2px(leftPadding)
        this.rightPadding = SizeUtils.dp2px(rightPadding)
        dividerHeight = SizeUtils.dp2px(height)
    }

    @Override
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last adapter item gets no offset, matching the draw loops that draw no divider after
        // it.
        if (isLastItem(parent, view)) {
            //如果是最后一项则不需要绘制分割线
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The bottom offset leaves a strip under the item for drawVertical to fill.
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    @Override
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /** Whether the view shows the adapter's last item, which gets no divider. */
    private fun isLastItem(parent: RecyclerView, view: View): Boolean =
        parent.adapter != null && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1

    /**
     * draw vertical decoration
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        // Vertical dividers span the parent's content width, narrowed further by the side paddings
        // from setDivider.
        val left = parent.paddingLeft + leftPadding
        val right = parent.width - parent.paddingRight - rightPadding
        val childCount = parent.childCount
        // Skips the last adapter item so no divider is drawn after it; every other attached child
        // gets one.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (isLastItem(parent, child)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts below the child's bottom margin, at the top of the strip that getItemOffsets
            // reserved.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            if (divider != null) {
                divider!!.setBounds(left, top, right, bottom)
            }
            if (divider != null) {
                divider!!.draw(c)
            }
        }
    }

    /**
     * draw horizontal decoration
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (isLastItem(parent, child)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts after the child's right margin and is dividerHeight pixels wide, matching the
            // right offset.
            val left = child.right + params.rightMargin
            val right = left + dividerHeight
            if (divider != null) {
                divider!!.setBounds(left, top, right, bottom)
            }
            if (divider != null) {
                divider!!.draw(c)
            }
        }
    }
}
