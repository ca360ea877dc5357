/*
 * Shows a full-screen line chart of voltage readings and an ACC on/off line for a list of History
 * records received through a sticky EventBus event. initView applies the fullscreen flag and
 * configures the chart once, including the marker; each event then goes through updateChart, which
 * rebuilds the labels, the marker's records and both datasets. xLabels is shared state:
 * updateChart writes it and the x-axis formatter reads it. updateChart uses the lateinit marker,
 * so setupChart must run before the first event arrives.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.components.XAxis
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
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.event.VoltageAnalysisFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityVoltageAnalysisFullscreenBinding
import com.valrevan.immediateposition.ui.widget.VoltageAnalysisMarker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class VoltageAnalysisFullScreenActivity : BaseVMActivity<ActivityVoltageAnalysisFullscreenBinding>() {

    private lateinit var voltageAnalysisMarker: VoltageAnalysisMarker
    /**
     * One label per chart index, filled from each record's pointDt; while empty, the x-axis
     * formatter returns blank labels.
     */
    private var xLabels: Array<String> = emptyArray()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VoltageAnalysisFullScreenActivity::class.java))
        }
    }

    override fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mBinding.flBack.setOnClickListener { finish() }
        setupChart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As a sticky subscriber, this activity receives the most recent posted event as soon as
        // it registers.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun init() {
    }

    override fun initObserver() {
    }

    private fun setupChart() {
        mBinding.lineChart.apply {
            setNoDataText(getString(R.string.no_data))
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setScaleXEnabled(true)
            setScaleYEnabled(false)
            isDragEnabled = true
            legend.isEnabled = false

            // The marker gets the chart here and, in updateChart, the same record list whose
            // indices match the entries' x values.
            voltageAnalysisMarker = VoltageAnalysisMarker(this@VoltageAnalysisFullScreenActivity, R.layout.layout_voltage_analysis_marker)
            voltageAnalysisMarker.setChartView(mBinding.lineChart)
            marker = voltageAnalysisMarker
        }

        mBinding.lineChart.xAxis.apply {
            disableGridDashedLine()
            // Granularity 1 keeps axis steps on whole indices, so each label maps to one record.
            granularity = 1f
            axisMinimum = 0f
            labelCount = 4
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 8f
            gridColor = Color.TRANSPARENT
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    // The float x value is truncated to an index, so 3.7 shows xLabels[3]; indices
                    // outside the array give an empty label.
                    if (index in xLabels.indices) return xLabels[index] ?: ""
                    return ""
                }
            }
        }

        mBinding.lineChart.axisLeft.apply {
            // Only the left axis is drawn, so both datasets share its scale.
            mBinding.lineChart.axisRight.isEnabled = false
            enableGridDashedLine(10f, 10f, 0f)
            zeroLineColor = Color.WHITE
            granularity = 1f
            labelCount = 5
            axisLineColor = Color.TRANSPARENT
        }
    }

    private fun updateChart(beans: ArrayList<History>) {
        // An empty list clears the chart data, so the chart shows its no_data text instead of
        // stale lines.
        if (beans.size == 0) {
            mBinding.lineChart.data = null
            mBinding.lineChart.invalidate()
            return
        }
        // The array is reallocated to the new list size so the formatter never reads labels from a
        // previous list.
        xLabels = Array(beans.size) { "" }

        voltageAnalysisMarker.setHistoryList(beans)

        val values: ArrayList<Entry> = ArrayList<Entry>()
        val acc: ArrayList<Entry> = ArrayList<Entry>()

        // The running maximum starts from the first record's "v" value, or 0 when that value is
        // missing or empty.
        var maxVoltage = run {
            val v = PositioningText.getValueByKey(beans[0].exData, "v")
            if (v != null && v != "") StringFormatUtils.formatKilometers(v).toFloat() else 0f
        }
        for (i in beans.indices) {
            beans[i].let {
                // The poster has already converted pointDt to local time on these same objects.
                xLabels[i] = it.pointDt

                val value = PositioningText.getValueByKey(it.exData, "v")
                val v = if (value != null && value != "") StringFormatUtils.formatKilometers(value) else "0"

                if (maxVoltage < v!!.toFloat()) maxVoltage = v.toFloat()

                // X is the record's position in the list rather than a time value; the time text
                // only appears through xLabels.
                values.add(Entry(i.toFloat(), v.toFloat()))
                // ACC line: 1 when the status is "5", otherwise 0
                acc.add(Entry(i.toFloat(), if (it.status != null && it.status == "5") 1f else 0f))
            }
        }

        // Round the left axis maximum up to 5, 10 or the next multiple of 10
        mBinding.lineChart.axisLeft.apply {
            // Worked values: 3.2 gives 5, 7 gives 10, 12.6 gives (12 / 10 + 1) * 10 = 20, and
            // exactly 20 gives 30.
            when {
                maxVoltage <= 5 -> axisMaximum = 5f
                maxVoltage > 5 && maxVoltage <= 10 -> axisMaximum = 10f
                else -> axisMaximum = (maxVoltage.toInt() / 10 + 1) * 10f
            }
            axisMinimum = 0f
        }

        // Voltage is added before ACC, and the ACC line uses only 0 or 1 on the voltage scale.
        val dataSets: MutableList<ILineDataSet> = LinkedList<ILineDataSet>()

        dataSets.add(createDataSet(values, "voltage", ColorUtils.getColor(R.color.color_3884FF)))
        dataSets.add(createDataSet(acc, "acc", ColorUtils.getColor(R.color.color_88CA00)))

        val lineData: LineData = LineData(dataSets)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)

        mBinding.lineChart.data = lineData
        mBinding.lineChart.invalidate()
    }

    private fun createDataSet(values: ArrayList<Entry>, label: String, color: Int): LineDataSet {
        val dataSet: LineDataSet = LineDataSet(values, label)
        dataSet.apply {
            cubicIntensity = 0.2f
            setDrawFilled(false)
            setDrawCircles(false)
            setDrawCircleHole(false)
            lineWidth = 2f
            circleRadius = 5f
            setCircleColor(color)
            highLightColor = Color.parseColor("#999999")
            this.color = color
            setDrawHorizontalHighlightIndicator(false)
            // Filling is turned off above, so this formatter only takes effect if filling is
            // enabled; it would then fill down to the left axis minimum, which is 0.
            fillFormatter = IFillFormatter { dataSet1: ILineDataSet?, dataProvider: LineDataProvider? ->
                mBinding.lineChart.axisLeft
                    .axisMinimum
            }
            mode = LineDataSet.Mode.LINEAR
        }
        return dataSet
    }

    /**
     * The event is delivered on the main thread, and each delivery replaces the whole chart data
     * with its list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun parseVoltageAnalysisFullScreenEvent(event: VoltageAnalysisFullScreenEvent) {
        updateChart(event.list)
    }
}
