/*
 * Shows a full-screen line chart of alarm counts per day, fed by a sticky EventBus event rather
 * than by the presenter. The fragment registers with the bus in initView and unregisters in
 * onDestroy, and parseEvent draws the chart and then consumes the event. showDailyChart makes one
 * point per list item and passes the same list to DayLabelFormatter and the marker view, so each x
 * position is also a list index.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.widget.FrameLayout
import com.cyriro.ui.fragment.BaseMPFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountByDay
import com.valrevan.immediateposition.data.event.AlarmOverviewStatisticsFullScreenEvent
import com.valrevan.immediateposition.presenter.statistics.AlarmStatisticsPresenter
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 警情概览
 */
class AlarmOverviewStatisticsFragment2 : BaseMPFragment<AlarmStatisticsPresenter>() {
    override fun createPresenter(): AlarmStatisticsPresenter {
        return AlarmStatisticsPresenter()
    }

    private val lineChart by lazy { findView(R.id.lc_police_statistics) as LineChart }
    private val chartHelper by lazy { LineChartHelper(requireContext(), lineChart) }
    private val backLayout by lazy { findView(R.id.fl_back) as FrameLayout }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_alram_overview_statistics_fullscreen
    }

    override fun initData() {
    }

    override fun initListener() {
        backLayout.setOnClickListener { activity?.finish() }
    }

    override fun initView() {
        // Registering makes EventBus deliver any pending sticky event right away, so parseEvent
        // can run as soon as the view is set up.
        EventBusUtils.register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收粘性事件并展示每日告警数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun parseEvent(event: AlarmOverviewStatisticsFullScreenEvent) {
        showDailyChart(event.list)
        // Removing the sticky event stops it from being delivered again to a later registration,
        // such as a recreated fragment.
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun showDailyChart(alarmCounts: List<AlarmCountByDay>?) {
        // A null list and an empty list both end here, and the chart shows only the no-data hint.
        if (alarmCounts.isNullOrEmpty()) {
            val emptyHint = requireContext().resources.getString(R.string.no_data)
            chartHelper.setEmptyText(emptyHint)
            return
        }

        // x is the item's position, not a date. For example, the third item plots at x = 2, with
        // its count as y.
        val entries = alarmCounts.mapIndexed { index, item ->
            val parsedValue = item.alarmCount.toFloat()
            Entry(index.toFloat(), parsedValue)
        }

        chartHelper.setData(
            values = ArrayList(entries),
            colorId = R.color.main_blue,
            isFilled = false,
            isCircle = true
        )
        chartHelper.setXValueFormatter(DayLabelFormatter(alarmCounts))
        chartHelper.setXGridDashed()
        chartHelper.setYGridDashed()
        chartHelper.setXScaleEnabled(true)
        // Counts are whole numbers, so a step of 1 keeps the left axis from showing fractional
        // ticks.
        chartHelper.getLeftAxis().setGranularity(1.0f)

        val markerView = CustomMarkerView(requireContext(), R.layout.layout_custom_run_overview_marker_view)
        // The marker gets the same list, whose positions match the entries' x values.
        markerView.setAlarmCountByDataBeans(alarmCounts)
        chartHelper.setMarkerView(markerView)
    }

    class DayLabelFormatter(private val alarmCounts: List<AlarmCountByDay>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Axis values are truncated, so 2.7 maps to the third item. Positions outside the list
            // give an empty label.
            val index = value.toInt()
            if (index < 0 || index >= alarmCounts.size) {
                return ""
            }

            // This takes characters 5 through 9 of day, so every day string must be at least 10
            // characters long.
            return alarmCounts[index % alarmCounts.size].day.substring(5, 10)
        }
    }
}
