/*
 * Shows a bottom bar of three actions and turns each tap into a TypeEvent posted on the default
 * EventBus, so subscribers react without a reference to this view. Track and replay taps each
 * depend on their own enabled flag and show a short error toast when it is off. The third action
 * posts on every tap.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.event.monitor.TypeEvent
import org.greenrobot.eventbus.EventBus

/**
 * 地图底部功能View
 */
class MonitorBottomOperationView(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr) {

    /**
     * These lazy lookups resolve from the inflated children, so they must first be touched only
     * after the inflate call in init.
     */
    private val llTrack: LinearLayout by lazy { findViewById(R.id.ll_track) }
    private val ivTrack: ImageView by lazy { findViewById(R.id.iv_track) }
    private val tvTrack: TextView by lazy { findViewById(R.id.tv_track) }
    private val llReplay: LinearLayout by lazy { findViewById(R.id.ll_replay) }
    private val ivReplay: ImageView by lazy { findViewById(R.id.iv_replay) }
    private val tvReplay: TextView by lazy { findViewById(R.id.tv_replay) }
    private val llMore: LinearLayout by lazy { findViewById(R.id.ll_more) }
    private val ivMore: ImageView by lazy { findViewById(R.id.iv_more) }
    private val tvMore: TextView by lazy { findViewById(R.id.tv_more) }
    private val resources: Resources = context.resources


    init {
        // Inflation must come first because bindClickListeners reads the lazy llTrack, llReplay
        // and llMore.
        LayoutInflater.from(context).inflate(R.layout.layout_main_bottom_device_operator, this)
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        llTrack.setOnClickListener(::onTrackClick)
        llReplay.setOnClickListener(::onReplayClick)
        llMore.setOnClickListener(::onMoreClick)
    }


    /**
     * 行驶轨迹是否可用，true 可用 false：不可用
     */
    private var trackEnabled = true

    /**
     * Posts TypeEvent with code 1 when enabled. Codes 1, 2 and 3 are what separates the three
     * actions on the bus, so they must stay distinct.
     */
    private fun onTrackClick(view: View) {
        if (trackEnabled) {
            EventBus.getDefault().post(TypeEvent(1))
        } else {
            Toast.makeText(context, resources.getString(R.string.err_102), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * 回放轨迹是否可用，true 可用 false：不可用
     */
    private var replayEnabled = true
    private fun onReplayClick(view: View) {
        if (replayEnabled) {
            EventBus.getDefault().post(TypeEvent(2))
        } else {
            Toast.makeText(context, resources.getString(R.string.err_102), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * No flag applies here, so every tap posts code 3.
     */
    private fun onMoreClick(view: View) {
        EventBus.getDefault().post(TypeEvent(3))
    }
}
