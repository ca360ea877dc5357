/*
 * Lays out a horizontal row of tabs, one per VersionInfo, styled as a joined strip with rounded
 * outer top corners. setTabs replaces the data and calls buildTabs, which rebuilds every child as
 * a FrameLayout holding a background view and a text view, stores that pair in the child's tag,
 * then calls updateTabStyles to color and outline each tab through the tag. onMeasure runs after
 * LinearLayout's own pass and forces every tab to one shared height. Child order matches the order
 * of tabs, which updateTabStyles relies on when it indexes tabs by child position.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.me.VersionInfo
import com.valrevan.immediateposition.ui.widget.CustomRoundRectView
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView

/**
 * 自定义Tab控件
 *
 */
class HeaderTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Holds the list passed to setTabs; child i is always built from tabs[i].
     */
    private var tabs = listOf<VersionInfo>()

    // 第一个tab的宽度（80dp）
    private val TAB_WIDTH = 80f

    // 切换回调
    var onTabSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabs(titles: List<VersionInfo>) {
        tabs = titles
        buildTabs()
        // Asks for a new measure pass so onMeasure recomputes the shared height for the new
        // titles.
        requestLayout()
    }

    private fun buildTabs() {
        // Clears old tabs first; with an empty list the row ends with no children and
        // updateTabStyles is not reached.
        removeAllViews()

        if (tabs.isEmpty()) {
            return
        }
        // Converts the 80dp first-tab width to pixels for the current screen density.
        val minTabWidth = SizeUtils.dp2px(TAB_WIDTH)

        tabs.forEachIndexed { index, t ->
            val view = createTabView(t.versionName)

            // Example: three tabs in a 360dp-wide row give the first 80dp and split the remaining
            // 280dp by weight 1 each, 140dp for each of the other two.
            val params = if (index == 0) {
                // 第一个tab固定宽度80dp
                LayoutParams(minTabWidth, LayoutParams.MATCH_PARENT)
            } else {
                // 其他tab等比例分配剩余宽度
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }

            addView(view, params)
        }

        // 刷新tab样式
        updateTabStyles()
    }

    /**
     * The background is added before the text so the text draws above it; both fill the container.
     */
    private fun createTabView(title: String): FrameLayout {
        val tabContainer = FrameLayout(context)
        // 背景
        val bgView = CustomRoundRectView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        tabContainer.addView(bgView)
        // 文本
        val textView = MediumBoldTextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

            setStrokeWidth(0.5f)
            setPadding(
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(12f)
            )
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        tabContainer.addView(textView)
        // The tag carries the background and text views so updateTabStyles can restyle them
        // without searching; it casts this Pair back, so every child must come from this method.
        tabContainer.tag = Pair(bgView, textView)
        return tabContainer
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // LinearLayout's pass sets each child's width (80dp or weighted share) and this view's
        // measured width, which the steps below reuse.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 第一步：先让每个子View测自然高度
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            // Keeps the width from the first pass exact while leaving height unspecified, so each
            // tab reports the height its text and 12dp vertical padding need.
            child.measure(
                MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            maxChildHeight = maxOf(maxChildHeight, child.measuredHeight)
        }

        // 第二步：取最大高度，最小40dp
        val finalHeight = maxOf(maxChildHeight, SizeUtils.dp2px(40f))

        // 第三步：用统一高度重新测量每个子View
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            // Example: if tabs report 34dp and 38dp natural height, all are remeasured at exactly
            // 40dp; if one needs 52dp because its title wraps, every tab becomes 52dp so the strip
            // stays even.
            child.measure(
                MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
            )
        }

        // 第四步：设置自身尺寸
        val finalWidth = measuredWidth
        // Padding is added on top of the tab height, since the children were measured to the
        // content height only.
        val finalHeightWithPadding = finalHeight + paddingTop + paddingBottom
        setMeasuredDimension(finalWidth, finalHeightWithPadding)
    }

    private fun updateTabStyles() {
        // One 12dp radius is shared by the outer top corners of the first and last tab.
        val radius = SizeUtils.dp2px(12f).toFloat()
        for (index in 0 until childCount) {
            // These casts assume every child was created by createTabView.
            val tabContainer = getChildAt(index) as FrameLayout
            val (bgView, textView) = tabContainer.tag as Pair<CustomRoundRectView, MediumBoldTextView>
            val versionInfo = tabs[index]

            val strokeColor = ColorUtils.getColor(R.color.color_09000000)
            // A deepColor of 1 picks the blue fill and blue text; any other value falls back to
            // the grey scheme.
            val backGroundColor = when (versionInfo.deepColor) {
                1 -> ColorUtils.getColor(R.color.color_140068FF)
                else -> ColorUtils.getColor(R.color.color_0A295CE8)
            }
            // 设置文本颜色
            textView.setTextColor(
                when (versionInfo.deepColor) {
                    1 -> ColorUtils.getColor(R.color.color_0068FF)
                    else -> ColorUtils.getColor(R.color.color_696E88)
                }
            )

            // 设置圆角
            if (index == 0) {
                // The first tab's text color is set again here, so its text ignores deepColor
                // while its fill still follows it.
                textView.setTextColor(ColorUtils.getColor(R.color.color_1C1C36))
                // The first tab draws left, top and bottom but no right edge; with a single tab
                // this branch wins, so that tab has no right stroke and no top-right rounding.
                bgView.setStyle(
                    fillColor = backGroundColor,
                    strokeColor = strokeColor,
                    strokeWidth = 1.0f,
                    radiusTL = radius,
                    radiusTR = 0f,
                    radiusBR = 0f,
                    radiusBL = 0f,
                    drawLeft = true,
                    drawTop = true,
                    drawRight = false,
                    drawBottom = true
                )
            } else if (index == childCount - 1) {
                // Only reached with at least two tabs; the last tab draws its right edge and
                // rounds only its top-right corner.
                bgView.setStyle(
                    fillColor = backGroundColor,
                    strokeColor = strokeColor,
                    strokeWidth = 1.0f,
                    radiusTL = 0f,
                    radiusTR = radius,
                    radiusBR = 0f,
                    radiusBL = 0f,
                    drawLeft = false,
                    drawTop = true,
                    drawRight = true,
                    drawBottom = true
                )

            } else {
                // Middle tabs draw only top and bottom, so no vertical stroke is drawn between
                // neighbouring tabs anywhere in the strip.
                bgView.setStyle(
                    fillColor = backGroundColor,
                    strokeColor = strokeColor,
                    strokeWidth = 1.0f,
                    radiusTL = 0f,
                    radiusTR = 0f,
                    radiusBR = 0f,
                    radiusBL = 0f,
                    drawLeft = false,
                    drawTop = true,
                    drawRight = false,
                    drawBottom = true
                )
            }
        }
    }
}
