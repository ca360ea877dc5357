/*
 * Shows a countdown number. A tap on its refresh frame notifies an optional listener, restarts the
 * shared TrackDataManager refresh and logs a click, in that order.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.data.engine.TrackDataManager

class RefreshTimeView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    private val countDownView: TextView by lazy { findViewById(R.id.tv_count_down) }
    private var clickListener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_time_view, this)
        bindClickListener()
    }

    /**
     * 绑定刷新事件
     */
    private fun bindClickListener() {
        val refreshView: FrameLayout = findViewById(R.id.fl_refresh_time)
        refreshView.setOnClickListener(::onRefreshClick)
    }

    private fun onRefreshClick(view: View) {
        // The caller's listener runs before the refresh restarts, so it observes the state from
        // before the restart.
        clickListener?.onClick(view)
        TrackDataManager.getInstance().restartRefresh()
        EventTracker.trackClick("tracking_locatedevice_tap")
    }

    fun setCountDown(time: Int) {
        // -1 clears the text. Any other value, including 0 or negatives, is shown as a number,
        // e.g. 5 shows "5".
        if (time == -1) {
            countDownView.text = ""
        } else {
            countDownView.text = "$time"
        }
    }

    fun setListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
