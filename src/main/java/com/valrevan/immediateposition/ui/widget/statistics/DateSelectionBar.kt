/*
 * A statistics bar that shows a start time and an end time and forwards taps on either one to a
 * listener. Each setter parses its input to milliseconds, stores the value, and displays it in the
 * "yyyy-MM-dd HH:mm" pattern. The getters either reformat the stored millis with that same pattern
 * or return the raw value. Both values stay 0 until their setter is called, so an early getter
 * returns the formatted epoch, not an empty string.
 */
package com.valrevan.immediateposition.ui.widget.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.DateUtils
import java.util.Date

/**
 * 统计中选择日期的控件
 */
class DateSelectionBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflating with this as the parent attaches the layout directly inside the FrameLayout.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.layout_date_selection_bar, this)
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private var startTimeMillis: Long = 0
    private var endTimeMillis: Long = 0
    var mOnDateSelectionListener: OnDateSelectionListener? = null

    init {
        initViews()
        initClickListeners()
    }

    private fun initClickListeners() {
        tvStartTime.setOnClickListener(::onStartTimeClicked)
        tvEndTime.setOnClickListener(::onEndTimeClicked)
    }

    private fun onStartTimeClicked(view: View) {
        // When mOnDateSelectionListener is null, the tap is ignored.
        mOnDateSelectionListener?.onStartTimeClick()
    }

    private fun onEndTimeClicked(view: View) {
        mOnDateSelectionListener?.onEndTimeClick()
    }

    private fun initViews() {
        tvStartTime = rootView.findViewById(R.id.tv_start_time) as TextView
        tvEndTime = rootView.findViewById(R.id.tv_end_time) as TextView
    }

    fun getEndTime(): String {
        return DateUtils.formatMillis("yyyy-MM-dd HH:mm", endTimeMillis)
    }

    fun getEndTimeLong() = endTimeMillis

    fun setEndTime(endTime: String) {
        endTimeMillis = DateUtils.parseMinuteMillis(endTime)
        // The label is rebuilt from the parsed millis rather than from the input text, so what is
        // shown always matches what getEndTime returns.
        tvEndTime.text = DateUtils.formatDateWithPattern("yyyy-MM-dd HH:mm", Date(endTimeMillis))
    }

    fun getStartTime(): String {
        return DateUtils.formatMillis("yyyy-MM-dd HH:mm", startTimeMillis)
    }

    fun getStartTimeLong() = startTimeMillis

    fun setStartTime(startTime: String) {
        startTimeMillis = DateUtils.parseMinuteMillis(startTime)
        // Same rule as setEndTime: the shown text is derived from startTimeMillis.
        tvStartTime.text = DateUtils.formatDateWithPattern("yyyy-MM-dd HH:mm", Date(startTimeMillis))
    }

    interface OnDateSelectionListener {
        fun onEndTimeClick()
        fun onStartTimeClick()
    }
}
