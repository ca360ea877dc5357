/*
 * Shows a three-tab selector for fence type (circle, polygon, area), inflated from
 * layout_switch_fence_type, and reports taps to a FenceTypeListener. A tap restyles all three tabs
 * so only the tapped one is highlighted, then calls the matching listener method. The area tab's
 * visibility is set once in init and is not checked again. The listener is optional: before
 * setComponentClickListener is called, taps still restyle the tabs but nobody is notified.
 */
package com.valrevan.immediateposition.ui.widget.fence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils

class FenceTypeSwitchView(
    val ctx: Context, val attrs: AttributeSet
) :
    LinearLayout(ctx, attrs), View.OnClickListener {

    /**
     * These lazy lookups only succeed after the inflate in init. Their first access is in
     * bindClickListeners, which runs after inflation, so findViewById finds the children.
     */
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvPolygon by lazy { findViewById<TextView>(R.id.tv_polygon) }
    private val tvArea by lazy { findViewById<TextView>(R.id.tv_area) }

    private var listener: FenceTypeListener? = null

    init {
        // Inflation must come before every helper call below, because each helper reads the lazy
        // view fields.
        LayoutInflater.from(ctx)
            .inflate(R.layout.layout_switch_fence_type, this)
        bindClickListeners()
        initTabTexts()
        // The area tab shows only when DeviceAppUtils.isFunctionBlocked() is true. The language
        // check below runs afterwards, so outside a Chinese setting the tab stays hidden either
        // way.
        updateAreaVisibility()
        // 非中文环境：区域围栏统一不显示
        if (!LanguageUtils.isChineseSelected()) {
            tvArea.visibility = View.GONE
        }
    }

    private fun updateAreaVisibility() {
        if (DeviceAppUtils.isFunctionBlocked()) {
            tvArea.visibility = View.VISIBLE
        } else {
            tvArea.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        tvCircle.setOnClickListener(this)
        tvPolygon.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        // The fl_bg background also gets this listener, so taps on it are consumed here. onClick
        // has no branch for its id, so those taps change nothing.
        findViewById<FrameLayout>(R.id.fl_bg).setOnClickListener(this)
    }

    private fun initTabTexts() {
        // takeIf only skips an empty array, which leaves the layout's own texts in place. Index 0
        // labels circle, 1 labels polygon and 2 labels area.
        ctx.resources.getStringArray(R.array.fence_switch_tabs).takeIf { it.isNotEmpty() }?.let {
            tvCircle.text = it[0]
            tvPolygon.text = it[1]
            tvArea.text = it[2]
        }
    }

    /**
     * All three status setters share one pattern. true gives color_3092FF text on the bordered
     * cee5ff shape, and false gives color_999999 text on the plain f6f6f6 shape.
     */
    private fun setAreaStatus(click: Boolean) {
        if (click) {
            tvArea.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_3092FF))
            tvArea.background =
                ResourceUtils.getDrawable(R.drawable.shape_rectangle_cee5ff_radius_2_dp_border_0_dot_5_dp)
        } else {
            tvArea.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_999999))
            tvArea.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_f6f6f6_radius_2_dp)
        }
    }

    private fun setCircleStatus(click: Boolean) {
        if (click) {
            tvCircle.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_3092FF))
            tvCircle.background =
                ResourceUtils.getDrawable(R.drawable.shape_rectangle_cee5ff_radius_2_dp_border_0_dot_5_dp)
        } else {
            tvCircle.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_999999))
            tvCircle.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_f6f6f6_radius_2_dp)
        }
    }

    private fun setPolygonStatus(click: Boolean) {
        if (click) {
            tvPolygon.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_3092FF))
            tvPolygon.background =
                ResourceUtils.getDrawable(R.drawable.shape_rectangle_cee5ff_radius_2_dp_border_0_dot_5_dp)
        } else {
            tvPolygon.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_999999))
            tvPolygon.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_f6f6f6_radius_2_dp)
        }
    }

    /**
     * Each handled tap leaves exactly one tab selected. init selects nothing, so all tabs keep
     * their layout styling until the first tap.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_circle -> {
                setCircleStatus(true)
                setPolygonStatus(false)
                setAreaStatus(false)
                listener?.onCircleSelected()
            }

            R.id.tv_polygon -> {
                setCircleStatus(false)
                setPolygonStatus(true)
                setAreaStatus(false)
                listener?.onPolygonSelected()
            }

            R.id.tv_area -> {
                setCircleStatus(false)
                setPolygonStatus(false)
                setAreaStatus(true)
                listener?.onAreaSelected()
            }
        }
    }

    interface FenceTypeListener {

        fun onCircleSelected()

        fun onPolygonSelected()

        fun onAreaSelected()
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setComponentClickListener(listener: FenceTypeListener) {
        this.listener = listener
    }
}
