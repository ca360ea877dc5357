/*
 * A toggle image that switches between normal and satellite map states. It picks a background
 * drawable for the current language and tells an optional listener which state was chosen. The
 * state is held only in showingWorldMap, which starts as normal on every construction.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.env.LanguageUtils

class SwitchMapStatusView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {
    /**
     * True means satellite is selected. It is not persisted, so a recreated view starts on normal.
     */
    private var showingWorldMap = false
    private val ivSwitchMapStatus: ImageView by lazy { findViewById<ImageView>(R.id.iv_switch_map_status) }
    var switchClickListener: SwitchClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_switch_map_to_satellite_or_normal, this)
        updateMapBackground(showingWorldMap)
        initListener()
    }

    private fun initListener() {
        ivSwitchMapStatus.setOnClickListener(::onSwitchClick)
    }

    /**
     * The order is flip, redraw, then notify. For example, the first click shows the pressed
     * satellite drawable and then calls onSatelliteSelected.
     */
    private fun onSwitchClick(view: View) {
        showingWorldMap = !showingWorldMap
        updateMapBackground(showingWorldMap)

        if (showingWorldMap) {
            switchClickListener?.onSatelliteSelected()
        } else {
            switchClickListener?.onNormalSelected()
        }
    }

    /**
     * Checks Simplified Chinese first, then Traditional HK or TW, and falls back to the other set.
     * Each set has a _pre drawable for the satellite state.
     */
    private fun updateMapBackground(showingSatellite: Boolean) {
        if (LanguageUtils.isSimplifiedChinese()) {
            ivSwitchMapStatus.background =
                if (showingSatellite) ResourceUtils.getDrawable(R.drawable.img_satellite_zh_cn_pre) else ResourceUtils.getDrawable(R.drawable.img_satellite_zh_cn)
        } else if (LanguageUtils.isTraditionalHK() || LanguageUtils.isTraditionalTW()) {
            ivSwitchMapStatus.background =
                if (showingSatellite) ResourceUtils.getDrawable(R.drawable.img_satellite_zh_pre) else ResourceUtils.getDrawable(R.drawable.img_satellite_zh)
        } else {
            ivSwitchMapStatus.background =
                if (showingSatellite) ResourceUtils.getDrawable(R.drawable.svg_satellite_other_pre) else ResourceUtils.getDrawable(R.drawable.svg_satellite_other)
        }
    }

    interface SwitchClickListener {

        fun onSatelliteSelected()

        fun onNormalSelected()
    }
}
