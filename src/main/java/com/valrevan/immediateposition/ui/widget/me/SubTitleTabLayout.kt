/*
 * Draws a horizontal row of equal-width bordered cells, one per ProductChild passed to setTabs,
 * with each cell's fill chosen by that item's deepColor. setTabs replaces the list and rebuilds
 * every cell. A second pass then styles the CustomRoundRectView inside each cell, which it finds
 * again through the cell's tag.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.me.ProductChild
import com.valrevan.immediateposition.ui.widget.CustomRoundRectView

class SubTitleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Index i of this list styles child i, which holds because rebuildTabs adds exactly one cell
     * per entry.
     */
    private var tabs = emptyList<ProductChild>()
    private val tabHeight = 80f

    init {
        orientation = HORIZONTAL
    }

    private fun rebuildTabs() {
        removeAllViews()
        // An empty list leaves the row with no children.
        if (tabs.isEmpty()) return

        tabs.forEach { _ ->
            val tabView = createTabCell()
            // Width 0 with weight 1 splits the row evenly, e.g. three tabs each get a third.
            val params = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                1f
            )
            addView(tabView, params)
        }

        applyTabBackgrounds()
    }

    private fun createTabCell(): FrameLayout {
        val cell = FrameLayout(context)

        val roundRect = CustomRoundRectView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        cell.addView(roundRect)
        // The tag keeps the border view so applyTabBackgrounds can reach it with a cast instead of
        // a lookup.
        cell.tag = roundRect

        return cell
    }

    private fun applyTabBackgrounds() {
        repeat(childCount) { index ->
            val cell = getChildAt(index) as FrameLayout
            val roundRect = cell.tag as CustomRoundRectView
            val deepColor = tabs[index].deepColor
            // deepColor 1 gives the color_050068FF fill; 0 and any other value give a transparent
            // fill.
            val fillColor = when (deepColor) {
                0 -> ColorUtils.getColor(R.color.transparent)
                1 -> ColorUtils.getColor(R.color.color_050068FF)
                else -> ColorUtils.getColor(R.color.transparent)
            }
            // The last tab sets the right-hand flag as well; the others keep its default
            if (index == childCount - 1) {
                roundRect.setStyle(
                    fillColor = fillColor,
                    strokeColor = ColorUtils.getColor(R.color.color_09000000),
                    strokeWidth = 1f,
                    drawLeft = true,
                    drawRight = true,
                    drawBottom = true,
                )
            } else {
                roundRect.setStyle(
                    fillColor = fillColor,
                    strokeColor = ColorUtils.getColor(R.color.color_09000000),
                    strokeWidth = 1f,
                    drawLeft = true,
                    drawBottom = true,
                )
            }
        }
    }

    fun setTabs(titles: List<ProductChild>) {
        tabs = titles
        rebuildTabs()
    }
}
