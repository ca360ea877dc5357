/*
 * Shows a full-screen line chart of per-day mileage for a run overview, fed by a sticky EventBus
 * event rather than by the presenter. The fragment registers with the bus in initView and
 * unregisters in onDestroy. A posted RunOverviewMileageStatisticsFullScreenEvent reaches
 * parseEvent on the main thread, which passes its list to showMileageData and then drops the
 * sticky event. Each day's bean becomes one chart point whose x is the bean's list position, so
 * MileageDayFormatter and the marker view can both map x back to the same list.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.widget.FrameLayout
import com.cyriro.ui.fragment.BaseMPFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean
import com.valrevan.immediateposition.data.event.RunOverviewMileageStatisticsFullScreenEvent
import com.valrevan.immediateposition.presenter.statistics.RunOverviewMileagePresenter
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.NumberFormat

class RunOverviewMileageFragment : BaseMPFragment<RunOverviewMileagePresenter>() {
    private val mileageChart: LineChart by lazy { findView(R.id.lc_total_mileage_statistics) as LineChart }
    private val backLayout: FrameLayout by lazy { findView(R.id.fl_back) as FrameLayout }

    /**
     * Created lazily on first use, after the layout is inflated, and wraps the same LineChart
     * instance held in mileageChart.
     */
    private val chartWrapper: LineChartHelper by lazy { LineChartHelper(requireContext(), mileageChart) }


    override fun getLayoutRes(): Int = R.layout.fragment_run_overview_mileage_statistics_fullscreen

    override fun createPresenter(): RunOverviewMileagePresenter = RunOverviewMileagePresenter()

    override fun initView() {
        EventBusUtils.register(this)
    }

    override fun initData() {

    }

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
     * Because the subscription is sticky, an event posted before registration in initView is still
     * delivered once the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun parseEvent(event: RunOverviewMileageStatisticsFullScreenEvent) {
        showMileageData(event.list.toMutableList())
        // Removing the sticky event stops it from being delivered again to a later subscriber,
        // such as a recreated fragment.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * 显示里程数据
     */
    private fun showMileageData(beans: MutableList<RunOverviewByDayBean>?) {
        if (!beans.isNullOrEmpty()) {
            val entries = ArrayList<Entry>()
            // x starts at 0 and rises by one per bean, so the fifth day sits at x = 4, which the
            // formatter and marker use as an index into beans.
            var index = 0 //设置x轴的坐标
            //计算总里程，（x轴天数，y轴里程数）
            for (entity in beans) {
                val mileage: Float = parseMileage(entity.mileage)
                val entry = Entry(index.toFloat(), mileage) //x轴是时间，y轴是总里程
                entries.add(entry)
                index++
            }
            //设置表格数据
            chartWrapper.setData(entries, R.color.main_blue, true)
            chartWrapper.setXValueFormatter(MileageDayFormatter(beans))
            chartWrapper.setXGridDashed()
            chartWrapper.setYGridDashed()
            //是否支持缩放
            chartWrapper.setXScaleEnabled(true)
            //设置自定义MarkerView 显示更多数据
            val customMarkerView =
                CustomMarkerView(requireContext(), R.layout.layout_custom_run_overview_marker_view)
            customMarkerView.setRunOverviewByDayBeans(beans)
            chartWrapper.setMarkerView(customMarkerView)
        } else {
            // With a null or empty list no data is set, and the chart shows the no_data string
            // instead.
            chartWrapper.getLineChart().setNoDataText(requireContext().resources.getString(R.string.no_data))
        }
    }

    /**
     * 解析里程数据
     */
    private fun parseMileage(mileage: Float): Float {
        // The raw mileage is turned into text by formatMetersPrecise and then parsed back with the
        // default-locale NumberFormat, so the plotted y value is whatever number that formatted
        // text holds.
        val formatMetersInteger = DeviceAppUtils.formatMetersPrecise(mileage.toDouble())
        // A parse exception and a null parse result both yield 0, so an unparsable value plots as
        // zero instead of throwing.
        return runCatching {
            NumberFormat.getNumberInstance().parse(formatMetersInteger)?.toFloat() ?: 0F
        }.getOrDefault(0F)
    }

    //自定义一个装X轴 天 日期文本的对象

    class MileageDayFormatter(private val beans: List<RunOverviewByDayBean>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The axis value is truncated, so 2.7 maps to index 2; any index outside 0 until
            // beans.size gets an empty label.
            val index = value.toInt()
            return if (index >= 0 && index < beans.size) {
                // The label is characters 5 through 9 of the day string, so each day must be at
                // least 10 characters long.
                return beans[index % beans.size].day.substring(5, 10)
            } else ""
        }

    }


}
