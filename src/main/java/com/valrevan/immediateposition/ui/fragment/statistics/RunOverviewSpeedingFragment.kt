/*
 * Shows a full-screen grouped bar chart of per-day over-speed and stop counts, fed by a sticky
 * EventBus event. The fragment registers in initView and unregisters in onDestroy. parseEvent
 * receives RunOverviewParkingSpeedingFullScreenEvent on the main thread, passes its list to
 * showSpeedingData and removes the sticky event so it is not delivered again. showSpeedingData
 * splits each bean into a day label and two count series. It then sets the formatter, minimum
 * zoom, y maximum, marker and x range before handing the data to BarChartHelper.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.widget.FrameLayout
import com.cyriro.ui.fragment.BaseMPFragment
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.ui.chart.BarChartHelper
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean
import com.valrevan.immediateposition.data.event.RunOverviewParkingSpeedingFullScreenEvent
import com.valrevan.immediateposition.presenter.statistics.RunOverviewSpeedingPresenter
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class RunOverviewSpeedingFragment : BaseMPFragment<RunOverviewSpeedingPresenter>() {
    private val speedingChart: BarChart by lazy { findView(R.id.bc_speeding_stopping_statistics) as BarChart }
    private val backLayout: FrameLayout by lazy { findView(R.id.fl_back) as FrameLayout }

    private val chartWrapper: BarChartHelper by lazy { BarChartHelper(requireContext(), speedingChart) }

    override fun getLayoutRes(): Int = R.layout.fragment_run_overview_parking_over_speeding_fullscreen

    override fun createPresenter(): RunOverviewSpeedingPresenter = RunOverviewSpeedingPresenter()

    override fun initView() {
        EventBusUtils.register(this)
    }

    override fun initData() {}

    override fun initListener() {
        backLayout.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 解析超速停车的数据集合
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun parseEvent(event: RunOverviewParkingSpeedingFullScreenEvent) {
        showSpeedingData(event.list.toMutableList())
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * 显示超速停车数据
     */
    private fun showSpeedingData(beans: MutableList<RunOverviewByDayBean>?) {
        if (!beans.isNullOrEmpty()) {
            // The two colors are listed in the same order as the two series added to
            // multiBarValues below.
            val colorIds = arrayListOf(
                ColorUtils.getColor(R.color.main_blue), ColorUtils.getColor(R.color.color_88CA00)
            )
            val stopSpeedDays = arrayListOf<String>()
            val stopSpeedOutCountList = arrayListOf<Float>()
            val stopSpeedStopCountList = arrayListOf<Float>()
            for (item in beans) {
                stopSpeedDays.add(item.day) //设置x轴坐标文本
                stopSpeedOutCountList.add((item.overSpeedCount).toFloat())
                stopSpeedStopCountList.add((item.stopCount).toFloat())
            }
            // LinkedHashMap keeps insertion order, so "超速" stays first and "停留" second when the
            // map is iterated.
            val multiBarValues: LinkedHashMap<String, List<Float>> = LinkedHashMap()
            multiBarValues["超速"] = stopSpeedOutCountList
            multiBarValues["停留"] = stopSpeedStopCountList
            //设置自定义的X轴坐标文本显示器
            chartWrapper.setXValueFormatter(SpeedStopDayFormatter(stopSpeedDays))
            //当天数大于20天时候 支持拖动查看更多，图表大于12天时，支持放大，小于12天时，不支持放大
            if (stopSpeedDays.size > 20) {
                // With more than 20 days the minimum horizontal zoom is 4x, so about a quarter of
                // the days is visible at once. For example, 30 days shows roughly 7.5 days' width,
                // and the rest is reached by dragging.
                chartWrapper.getBarChart().setScaleMinima(4f, 1f)
            } else if (stopSpeedDays.size in 12..20) {
                // From 12 to 20 days inclusive the minimum zoom is 2x, so 15 days shows about 7.5
                // days' width at a time.
                chartWrapper.getBarChart().setScaleMinima(2f, 1f)
            } else {
                // Below 12 days there is no forced zoom, and every day fits on screen.
                chartWrapper.getBarChart().setScaleMinima(1f, 1f)
            }
            //设置Y轴最大坐标
            val maxSpeed = beans.maxByOrNull { it.overSpeedCount }!!.overSpeedCount
            // beans is non-empty in this branch, so maxByOrNull returns a bean and the !! holds.
            val maxStop = beans.maxByOrNull { it.stopCount }!!.stopCount
            // The y maximum is the larger of the two maxima plus 5. For example, a maximum
            // over-speed of 8 and a maximum stop of 3 give 13.
            chartWrapper.setYAxisMax(max(maxSpeed, maxStop).toFloat() + 5f)
            //设置markerView
            val customMarkerView =
                CustomMarkerView(requireContext(), R.layout.layout_custom_run_overview_marker_view)
            customMarkerView.setSpeedAndStopDayBeans(beans)
            chartWrapper.setMarkerView(customMarkerView)
            //设置x轴显示范围
            chartWrapper.setXAxisRange(beans.size)
            //设置表格数据
            chartWrapper.setData(stopSpeedDays, multiBarValues, colorIds)
        } else {
            // With a null or empty list no data is set, and the no_data text is shown.
            chartWrapper.getBarChart().setNoDataText(requireContext().resources.getString(R.string.no_data))
        }
    }

    class SpeedStopDayFormatter(val stopSpeedDays: ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // A position of 3.9 truncates to index 3, and an out-of-range index gives an empty
            // label.
            val index = value.toInt()
            return if (index >= 0 && index < stopSpeedDays.size) {
                // The label is characters 5 through 9 of the day string, which must be at least 10
                // characters long.
                return stopSpeedDays[index].substring(5, 10)
            } else ""
        }
    }

}
