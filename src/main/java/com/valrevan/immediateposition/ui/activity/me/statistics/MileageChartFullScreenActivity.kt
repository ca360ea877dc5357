/*
 * Shows daily mileage as a full-screen bar chart whose data arrives in a sticky
 * MileageFullScreenEvent, not in intent extras. The event handler passes the list to
 * bindMileageData, which finds the peak mileage, gives the list to the marker and calls drawChart.
 * drawChart builds one bar per day at its list index, and MileageDateAxisFormatter turns those
 * indices back into labels. initView must run before init and before the event arrives, because
 * the listener and chart code read the lateinit views it assigns.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.entity.statistics.MileageDayData
import com.valrevan.immediateposition.data.event.MileageFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityMileageChartFullscreenBinding
import com.valrevan.immediateposition.ui.widget.MileageStatisticsMarker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MileageChartFullScreenActivity : BaseVMActivity<ActivityMileageChartFullscreenBinding>() {

    private lateinit var backFl: FrameLayout

    private lateinit var barChart: BarChart
    private lateinit var mileageMarkerView: MileageStatisticsMarker


    /**
     * Sets the fixed chart styling once. The marker gets the chart so MPAndroidChart can keep the
     * popup inside the chart bounds, and the marker must exist before bindMileageData calls
     * setMileageList on it.
     */
    private fun initChart() {
        barChart.apply {
            setNoDataText(getString(R.string.no_data))
            description.isEnabled = false
            legend.isEnabled = false
            setBackgroundColor(Color.WHITE)
            xAxis.setDrawGridLines(false)
            isDragYEnabled = true
            isScaleXEnabled = true
        }
        // 设置 Marker
        mileageMarkerView = MileageStatisticsMarker(this, R.layout.layout_mileage_statistics_marker_view)
        mileageMarkerView.chartView = barChart
        barChart.marker = mileageMarkerView
    }

    /**
     * 数据
     */
    private fun bindMileageData(responseList: ArrayList<MileageDayData>) {
        // An empty list clears the chart and leaves the marker's earlier list untouched. Otherwise
        // a linear scan picks the largest mileage, which sets the top of the left axis; for
        // example, 800, 12500 and 3000 give 12500.
        val size = responseList.size
        if (size == 0) {
            drawChart(null, 0.0)
        } else {
            var maxYxAisValue = responseList[0].mileage
            for (data in responseList) {
                if (maxYxAisValue < data.mileage) {
                    maxYxAisValue = data.mileage
                }
            }
            mileageMarkerView.setMileageList(responseList)
            drawChart(responseList, maxYxAisValue)
        }
    }

    /**
     * 统计图表
     */
    private fun drawChart(dataList: ArrayList<MileageDayData>?, maxYxAisValue: Double) {
        // Null clears the chart data. The notifyDataSetChanged and invalidate at the end run in
        // both branches, so the no-data text is redrawn as well.
        if (dataList == null) {
            barChart.data = null
        } else {
            val yValuesBar = ArrayList<BarEntry>()
            val dates = arrayOfNulls<String>(dataList.size)
            for (i in dataList.indices) {
                // Keeps characters 5 to 9 of the day string as the label; a string shorter than
                // ten characters leaves its slot null.
                if (dataList[i].day.length >= 10) {
                    dates[i] = dataList[i].day.substring(5, 10)
                }
                // Bar height is the mileage divided by 1000, passed through formatMileage. The x
                // value is the list index, which the axis formatter maps back to dates.
                val formattedDistance =
                    DeviceAppUtils.formatMileage(dataList[i].mileage.toFloat() / 1000.0)
                val floatMileage = formattedDistance.toFloat()
                yValuesBar.add(BarEntry(i.toFloat(), floatMileage))
            }
            // 里程统计
            val barSet = BarDataSet(yValuesBar, "bar")
            barSet.setDrawValues(false)
            val barData = BarData(barSet)

            barChart.data = barData
            barChart.xAxis.apply {
                granularity = 1f
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = MileageDateAxisFormatter(dates)
            }
            // 缩放
            if (dates.size > 20) {
                barChart.setScaleMinima(4f, 1f)
            } else if (dates.size in 12..20) {
                barChart.setScaleMinima(2f, 1f)
            } else {
                barChart.setScaleMinima(1f, 1f)
            }

            // Only the left axis is shown. Its top uses the same division by 1000 as the bars plus
            // 3 of headroom, so a peak of 12500 gives 15.5, and it starts at 0.
            barChart.getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
            barChart.getAxis(YAxis.AxisDependency.LEFT).apply {
                setDrawGridLines(true)
                enableGridDashedLine(10f, 10f, 0f)
                gridColor = ColorUtils.getColor(R.color.main_grey)
                granularity = 1f
                axisMaximum = maxYxAisValue.toFloat() / 1000 + 3f
                axisMinimum = 0f
                axisLineColor = Color.TRANSPARENT
            }
            barSet.color = ColorUtils.getColor(R.color.color_3884FE)
            // The bars grow upward over 500 ms each time data is bound.
            barChart.animateY(500)
        }
        barChart.notifyDataSetChanged()
        barChart.invalidate()
    }

    override fun init() {
        initData()
        initListener()
    }

    override fun initObserver() {
    }

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 初始化返回按钮
        backFl = findViewById(R.id.fl_back)
        // 初始化图表
        barChart = findViewById(R.id.bar_chart)
        initChart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes after super.onCreate. A sticky event that was already posted is
        // delivered during registration, so the chart and marker from initView must already exist
        // by then.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. The consumed sticky event is removed so that a later instance of
     * this screen does not redraw old data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun parseMileageDataEvent(event: MileageFullScreenEvent) {
        bindMileageData(event.list)
        // 使用完毕后移除事件
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun initData() {
    }

    fun initListener() {
        backFl.setOnClickListener {
            finish()
        }
    }

    companion object {

        /**
         * Passes no extras; the caller must post the sticky MileageFullScreenEvent for the chart
         * to get data.
         */
        fun start(context: Context) {
            val starter = Intent(context, MileageChartFullScreenActivity::class.java)
            context.startActivity(starter)
        }
    }
}
