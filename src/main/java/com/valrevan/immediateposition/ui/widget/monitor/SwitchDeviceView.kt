/*
 * Inflates the switch-device layout into this frame and exposes its inner switch container
 * publicly so callers can handle it. The tips label can be hidden, but this class never shows it
 * again.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.valrevan.gljdw.R

class SwitchDeviceView(ctx: Context, attr: AttributeSet) : FrameLayout(ctx, attr) {
    val flSwitchDevice by lazy { findViewById<FrameLayout>(R.id.fl_switch_device) }
    private val tvTips: TextView by lazy { findViewById<TextView>(R.id.tv_tips) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_switch_device, this)
    }

    fun hideTips() {
        tvTips.visibility = GONE
    }
}
