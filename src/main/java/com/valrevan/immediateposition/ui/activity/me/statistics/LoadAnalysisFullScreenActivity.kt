/*
 * Shows a full-screen line chart with two series taken from a list of HeavyDuty records: heavyDuty
 * rounded to one decimal, and speed. Both series use the record's position as x and pointDt as the
 * x label. The list arrives only through a sticky LoadAnalysisFullScreenEvent. Registration
 * happens in onCreate after super.onCreate, and each event calls updateChart, which needs
 * setupChart (run from initView) to have created the marker first. setupChart fixes the chart's
 * look once. updateChart rebuilds the data, the x labels and the left axis top for every new list.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.entity.me.HeavyDuty
import com.valrevan.immediateposition.data.event.LoadAnalysisFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityLoadAnalysisFullscreenBinding
import com.valrevan.immediateposition.ui.widget.LoadAnalysisMarker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedList
import java.util.Locale

/**
 * 载重分析全屏图表界面
 */
class LoadAnalysisFullScreenActivity : BaseVMActivity<ActivityLoadAnalysisFullscreenBinding>(){

    /**
     * Assigned in setupChart and given each new record list by updateChart. Using it before
     * setupChart runs throws, because it is lateinit.
     */
    private lateinit var voltageAnalysisMarker: LoadAnalysisMarker

    override fun init() {
    }

    override fun initObserver() {

    }

    override fun initView() {
        // Lets the content draw under the system bars, which are then hidden for a full-screen
        // chart.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.systemBarsBehavior = 2
        insetsController?.hide(WindowInsetsCompat.Type.systemBars())

        // Every colon is removed from the resource text before it is used as a series caption.
        findViewById<TextView>(R.id.tv_speed).text = getString(com.valrevan.gljdw.R.string.title_speed).replace(":", "")
        findViewById<TextView>(R.id.tv_load).text = getString(com.valrevan.gljdw.R.string.load_state).replace(":", "")
        mBinding.flBack.setOnClickListener { onBackClick(it) }
        setupChart()
    }

    private fun onBackClick(view: View){
        finish()
    }

    /**
     * Maps an x index to that record's pointDt. It is read by the x-axis formatter in setupChart
     * and replaced on every non-empty update.
     */
    private var timeLabels = arrayOf<String?>()

    private fun updateChart(beans: ArrayList<HeavyDuty>) {
        // An empty list clears the chart so its no-data text shows. timeLabels and the marker keep
        // their previous contents.
        if (beans.size == 0) {
            mBinding.lineChart.data = null
            mBinding.lineChart.invalidate()
            return
        }

        timeLabels = arrayOfNulls<String>(beans.size)

        voltageAnalysisMarker.setHistoryList(beans)

        val volCountList = arrayListOf<Entry>()
        val speedCountList = arrayListOf<Entry>()
        var max: Float
        // The running maximum is seeded from the first record's rounded heavyDuty.
        var value: Float = if(beans[0].heavyDuty == 0.0){
            0f
        }else {
            decimalFormat.format(beans[0].heavyDuty).toFloat()
        }
        max = value

        for (i in beans.indices) {
            val element: HeavyDuty = beans[i]
            timeLabels[i] = element.pointDt
            // Rounding goes through decimalFormat and back to Float: for example, 3.46 becomes
            // "3.5" and then 3.5f.
            value = decimalFormat.format(element.heavyDuty).toFloat()
            if(value == 0.0f){
                value = 0.0f
                value = "$value".toFloat()
            }else {
                value = decimalFormat.format(value).toFloat()
            }
            if (max < value) {
                max = value
            }
            volCountList.add(Entry(i.toFloat(), value))

            // Speed is plotted on the same left axis, so max covers both series.
            value = element.speed.toFloat()
            if (max < value) {
                max = value
            }

            speedCountList.add(Entry(i.toFloat(), value))
        }

        val leftYAxis: YAxis = mBinding.lineChart.axisLeft
        // Axis top: 5 when max is at most 5, 10 when max is at most 10, and otherwise the next
        // multiple of 10 above max's integer part. For example, 23.4 gives 23/10 = 2, so the top
        // is 30; exactly 30 gives 40.
        if (max <= 5) {
            leftYAxis.axisMaximum = 5f
        } else if (max > 5 && max <= 10) {
            leftYAxis.axisMaximum = 10f
        } else {
            leftYAxis.axisMaximum = (max.toInt() / 10 + 1) * 10f
        }

        // The first set holds heavyDuty under the label "voltage"; the second holds speed.
        val dataSets: MutableList<ILineDataSet> = LinkedList()

        dataSets.add(createDataSet(volCountList, "voltage", ColorUtils.getColor(R.color.color_3884FF)))
        dataSets.add(createDataSet(speedCountList, "speed", ColorUtils.getColor(R.color.color_88CA00)))

        val chartData: LineData = LineData(dataSets)
        chartData.setValueTextSize(9f)
        chartData.setDrawValues(false)

        mBinding.lineChart.data = chartData
        mBinding.lineChart.invalidate()
    }

    /**
     * Builds a plain straight-segment line of width 2 in the given color, with no circles and no
     * fill. The fill formatter would fill down to the left axis minimum.
     */
    private fun createDataSet(values: ArrayList<Entry>, label: String, color: Int): LineDataSet {
        val dataSet = LineDataSet(values, label)
        dataSet.cubicIntensity = 0.2f
        dataSet.setDrawFilled(false)
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.lineWidth = 2f
        dataSet.circleRadius = 5f
        dataSet.setCircleColor(color)
        dataSet.highLightColor = Color.parseColor("#999999")
        dataSet.color = color
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.fillFormatter =
            IFillFormatter { dataSet: ILineDataSet, _: LineDataProvider -> getFillMinimum(dataSet) }
        dataSet.mode = LineDataSet.Mode.LINEAR
        return dataSet
    }

    private fun getFillMinimum(dataSet: ILineDataSet): Float {
        return mBinding.lineChart.axisLeft.axisMinimum
    }

    private fun setupChart() {
        mBinding.lineChart.setNoDataText(getString(R.string.no_data))
        mBinding.lineChart.setBackgroundColor(Color.WHITE)
        mBinding.lineChart.description.isEnabled = false
        mBinding.lineChart.setScaleXEnabled(true)
        mBinding.lineChart.setScaleYEnabled(false)
        mBinding.lineChart.isDragEnabled = true

        mBinding.lineChart.legend.isEnabled = false

        // Starts zoomed tenfold horizontally from the origin, so only part of the series is
        // visible. The user then drags or pinches along x; y scaling is disabled.
        mBinding.lineChart.zoom(10f, 1f, 0f, 0f)

        voltageAnalysisMarker = LoadAnalysisMarker(this, R.layout.layout_load_analysis_marker)
        voltageAnalysisMarker.setChartView(mBinding.lineChart)
        mBinding.lineChart.marker = voltageAnalysisMarker
        val xAxis: XAxis = mBinding.lineChart.xAxis
        xAxis.disableGridDashedLine()
        // A granularity of 1 keeps x labels on whole indices, so each label maps to exactly one
        // timeLabels entry.
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.setLabelCount(4)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.gridColor = 0
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                // Indices outside the current list, or with a null pointDt, get an empty label.
                return if (index < 0 || index >= timeLabels.size) "" else timeLabels[index] ?: ""
            }
        }

        val leftYAxis: YAxis = mBinding.lineChart.axisLeft
        val rightYAxis = mBinding.lineChart.axisRight
        rightYAxis.isEnabled = false
        leftYAxis.enableGridDashedLine(10f, 10f, 0f)
        leftYAxis.zeroLineColor = -1
        leftYAxis.granularity = 1f
        leftYAxis.setLabelCount(5)
        leftYAxis.axisLineColor = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    /**
     * Being sticky, this receives the last posted event even if it was posted before the activity
     * opened. Every later post redraws the chart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun parseVoltageAnalysisFullScreenEvent(event: LoadAnalysisFullScreenEvent) {
        updateChart(event.list)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * decimalFormat uses Locale.US symbols so its output always has a dot separator, which
     * String.toFloat in updateChart can parse. start launches the screen with no extras, so the
     * data must come from a posted sticky LoadAnalysisFullScreenEvent.
     */
    companion object {

        /** 保留一位小数  */
        private val decimalFormat: DecimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))

        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LoadAnalysisFullScreenActivity::class.java
                )
            )
        }
    }
}
