/*
 * Builds one row of a product table: a fixed-width title cell followed by one cell per
 * ProductChild, laid out horizontally. setTabData stores the data and rebuildViews discards and
 * recreates every child, so each call fully replaces the row. Cells draw their own borders through
 * CustomRoundRectView. Each vertical line between two cells is drawn by the cell on its right, and
 * only the last cell draws the closing right edge. onMeasure then gives every visible child the
 * height of the tallest one, never less than 40dp, so a cell with wrapped text keeps the borders
 * aligned.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.me.ProductChild
import com.valrevan.immediateposition.ui.widget.CustomRoundRectView
import kotlin.math.max

class ContentTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // 标题
    private var title = ""
    /**
     * List order is the left-to-right order of the cells.
     */
    private var productChildren = emptyList<ProductChild>()

    // 标题栏宽度
    private val titleWidth = 80f

    // 最小高度
    private val minHeight = 40f

    init {
        orientation = HORIZONTAL
    }

    private fun rebuildViews() {
        removeAllViews()
        // An empty list leaves the row with no children, and onMeasure then reports the 40dp
        // minimum height.
        if (productChildren.isNotEmpty()) {
            val child = createTitleView(title)
            // The title width is fixed in dp. For example, 80dp at density 3 gives 240px whatever
            // the row's width.
            val titleWidthPx = SizeUtils.dp2px(titleWidth)
            val titleParams = LayoutParams(
                titleWidthPx, LayoutParams.WRAP_CONTENT
            )
            addView(child, titleParams)
            // 添加内容
            for (i in productChildren.indices) {
                val item = productChildren[i]
                // isLastIndex is true only for the final item, which alone draws a right border.
                val cellView = createCellView(item, i == productChildren.lastIndex)
                // Width 0 with weight 1 splits the space left after the title equally. A 360dp row
                // with the 80dp title and 4 cells gives 70dp per cell.
                val cellParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                addView(cellView, cellParams)
            }
        }
    }

    private fun createCellView(item: ProductChild, isLastIndex: Boolean): View {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_product_table_cell, this, false)
        val root = inflate as ConstraintLayout
        val crV = root.findViewById<CustomRoundRectView>(R.id.crr_bg_view)
        // deepColor 1 gives the tinted background and any other value gives transparent, so the
        // row shading comes entirely from the data.
        val backgroundColor =
            if (item.deepColor == 1) com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_0A0068FF)
            else com.blankj.utilcode.util.ColorUtils.getColor(R.color.transparent)

        crV.setStyle(
            backgroundColor,
            com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_09000000),
            1f,
            drawBottom = true,
            drawRight = isLastIndex,
            drawLeft = true
        )
        val remark = root.findViewById<TextView>(R.id.tv_remark)
        // A blank or whitespace-only remark hides the TextView, letting the flag icon take the
        // cell alone.
        if (StringUtils.isSpace(item.remark)) {
            remark.visibility = View.GONE
        } else {
            remark.visibility = View.VISIBLE
            remark.text = item.remark
        }

        val ivFlag = root.findViewById<ImageView>(R.id.iv_include_flag)
        // includeFlag 1 shows the "yes" icon and any other value shows the "no" icon.
        ivFlag.setImageResource(if (item.includeFlag == 1) R.mipmap.ic_product_service_yes else R.mipmap.ic_product_service_no)
        return root
    }

    private fun createTitleView(title: String): View {
        val fl = FrameLayout(context)
        // The border view is added to the frame first and fills it, so the text added later draws
        // on top of it.
        val crV = CustomRoundRectView(context)
        val crvParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        crV.layoutParams = crvParams
        // The title draws top, bottom and left but no right edge. The first cell's left line
        // closes it.
        crV.setStyle(
            com.blankj.utilcode.util.ColorUtils.getColor(R.color.transparent),
            com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_09000000),
            1f,
            drawTop = true,
            drawBottom = true,
            drawLeft = true
        )
        fl.addView(crV)

        val textView = TextView(context)
        textView.text = title
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // The padding is 16dp left and right and 12dp top and bottom, which sets the title's
        // natural height used by onMeasure.
        textView.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), SizeUtils.dp2px(12f))
        val textViewParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        fl.addView(textView, textViewParams)
        return fl
    }

    fun setTabData(title: String, titles: List<ProductChild>) {
        this.title = title
        this.productChildren = titles
        rebuildViews()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass measures the children with their own params and gives the natural heights
        // compared below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 找出所有子View中的最大高度
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            maxHeight = max(maxHeight, child.measuredHeight)
        }

        // 确保最大高度不小于最小高度
        val finalHeight = max(maxHeight, SizeUtils.dp2px(minHeight))

        // 将所有子View的高度设置为相同的值
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val widthSpec =
                MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
            child.measure(widthSpec, heightSpec)
        }

        // 设置自身大小
        setMeasuredDimension(measuredWidth, finalHeight)
    }
}
