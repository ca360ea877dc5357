/*
 * Builds map marker icons for fence editing out of plain Android views: a 40dp square holding a
 * centered 14dp dot for each vertex, and a padded text chip for labels. Each view is never
 * attached to a window, so it is measured and laid out by hand to get a real size before being
 * passed to MapFactory.fromView2. createLabelMarker only delegates to buildLabelMarker.
 */
package com.valrevan.immediateposition.core.util.map

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem

object FenceMapMarkers {

    @JvmStatic
    fun createVertexMarker(context: Context): MapItem? {
        // The outer 40dp box is larger than the 14dp dot, which Gravity.CENTER places in its
        // middle.
        val size = DensityUtils.dpToPx(context, 40)
        val container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
        val dotSize = DensityUtils.dpToPx(context, 14)
        val dot = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(dotSize, dotSize, android.view.Gravity.CENTER)
            setBackgroundResource(R.drawable.shape_fence_vertex_marker)
        }
        container.addView(dot)
        // EXACTLY specs fix the container at size by size so the dot gets its 14dp params;
        // skipping measure and layout would leave both views at zero width and height.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        )
        container.layout(0, 0, size, size)
        return MapFactory.fromView2(container)
    }

    @JvmStatic
    fun createLabelMarker(context: Context, text: String): MapItem? {
        return buildLabelMarker(context, text)
    }

    @JvmStatic
    fun buildLabelMarker(context: Context, text: String): MapItem? {
        val paddingH = DensityUtils.dpToPx(context, 6)
        val paddingV = DensityUtils.dpToPx(context, 2)
        val textView = TextView(context).apply {
            this.text = text
            textSize = 11f
            setTextColor(Color.parseColor("#303133"))
            setPadding(paddingH, paddingV, paddingH, paddingV)
            setBackgroundResource(R.drawable.shape_fence_edge_label_bg)
        }
        // UNSPECIFIED specs let the TextView take its natural size from the text, 11sp font and
        // padding, so a single-line label is not wrapped or clipped.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Layout uses the measured size so the later view-to-item conversion has real bounds.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        return MapFactory.fromView2(textView)
    }
}
