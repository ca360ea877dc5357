/*
 * Shows a full-screen, zoomable line chart of up to four temperature probes and an optional
 * humidity series, fed by a sticky TemperatureFullScreenEvent. Each delivered event runs
 * handleTemperatureData. It resets the lists, legends and zoom, reads the scaled axis bounds, and
 * on a one-off background thread turns the rows into x-axis labels and per-series value lists.
 * Back on the main thread it configures the marker, then runs setupChart to fix the axis ranges,
 * then buildLineData, which reads those ranges, so that order must hold. The first row's tempCount
 * decides which probe legends and series appear. Temperature uses the left axis, and humidity uses
 * the right axis only when both kinds are shown.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.car.TempHumiData
import com.valrevan.immediateposition.data.entity.car.TemperatureAndHumidity
import com.valrevan.immediateposition.data.event.TemperatureFullScreenEvent
import com.valrevan.immediateposition.presenter.statistics.TemperatureChartFullScreenPresenter
import com.valrevan.immediateposition.ui.widget.TemperatureMarkerView
import java.util.LinkedList
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view fields are assigned in initView and tempMarker in initData, and the event handler uses
 * all of them, so they must be assigned before the bus delivers an event.
 */
class TemperatureChartFullScreenActivity :
    CustomBaseMPActivity<TemperatureChartFullScreenPresenter>() {

    companion object {
        /**
         * Starts the screen with no extras. The chart data comes only from the sticky event, so
         * the event may be posted before or after this call.
         */
        fun start(context: Context) {
            val intent = Intent(context, TemperatureChartFullScreenActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var backLayout: FrameLayout
    private lateinit var lineChart: LineChart
    private lateinit var tempMarker: TemperatureMarkerView

    private lateinit var legendZeroText: TextView // 温度探头0的文案
    private lateinit var legendOneText: TextView // 温度探头1的文案
    private lateinit var legendTwoText: TextView // 温度探头2的文案
    private lateinit var legendThreeText: TextView // 温度探头3的文案

    private lateinit var legendZeroContainer: LinearLayout // 温度探头0的容器
    private lateinit var legendOneContainer: LinearLayout // 温度探头1的容器
    private lateinit var legendTwoContainer: LinearLayout // 温度探头2的容器
    private lateinit var legendThreeContainer: LinearLayout // 温度探头3的容器
    private lateinit var legendHumidityContainer: LinearLayout // 湿度的容器

    /**
     * Holds one label per row, filled by fillChartLists, so index i matches x value i of every
     * series. It starts empty, so the formatter prints nothing until data arrives.
     */
    private var dateLabels: Array<String?> = Array(0) { "" } // 图表横坐标数据

    /**
     * Rows of the last event. When the event has rows, this is replaced by the event's own list.
     */
    private var tempHumiList: ArrayList<TempHumiData> = ArrayList()
    /**
     * Number of temperature probes, taken from the first row's tempCount and set to 0 by each
     * reset. Only 1 to 4 produce temperature series or legends.
     */
    private var legendCount: Int = 0
    /**
     * Axis bounds of the last event after DeviceAppUtils.toScaledDouble. setupChart reads them to
     * set the axis ranges.
     */
    private var tempMax = 0f
    private var tempMin = 0f
    private var humidMax = 0f
    private var humidMin = 0f

    /**
     * fillChartLists appends to these lists on the background thread. buildLineData reads them on
     * the main thread after runOnUiThread hands control back.
     */
    private val zeroValues = ArrayList<Int>() // 温度探头0的数据
    private val oneValues = ArrayList<Int>() // 温度探头1的数据
    private val twoValues = ArrayList<Int>() // 温度探头2的数据
    private val threeValues = ArrayList<Int>() // 温度探头3的数据

    private val humidityValues = ArrayList<Int>() // 湿度的数据

    /**
     * Both flags default to true, and every event overwrites them before any chart work.
     */
    private var showTemperature = true // 是否显示温度
    private var showHumidity = true // 是否显示湿度

    /**
     * Because delivery is sticky, the last posted event reaches this screen as soon as it
     * registers, on the main thread. Each later post rebuilds the chart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun parseTemperatureDataEvent(event: TemperatureFullScreenEvent) {
        handleTemperatureData(event.list)
    }

    /**
     * Null or empty timestamps return an empty string, so such rows get a blank x label. Other
     * text is parsed to epoch millis, formatted as month-day hour:minute (for example 03-15
     * 14:30), and passed through DateUtils.toLocalDisplayTime.
     */
    private fun formatPointTime(pointDt: String?): String {
        return if (pointDt.isNullOrEmpty()) {
            ""
        } else {
            val date = DateUtils.parseMillis(pointDt)
            DateUtils.toLocalDisplayTime(DateUtils.formatMillis("MM-dd HH:mm", date))
        }
    }

    /**
     * Removes every colon from the four probe label strings before they become legend text, so a
     * label ending in a colon loses it. Strings without a colon are used as they are.
     */
    private fun initLegendText() {
        var zeroText: String = getString(R.string.temperature_show_zero)
        if (zeroText.contains(":"))
            zeroText = zeroText.replace(":", "")

        var oneText: String = getString(R.string.temperature_show_one)
        if (oneText.contains(":"))
            oneText = oneText.replace(":", "")

        var twoText: String = getString(R.string.temperature_show_two)
        if (twoText.contains(":"))
            twoText = twoText.replace(":", "")

        var threeText: String = getString(R.string.temperature_show_three)
        if (threeText.contains(":"))
            threeText = threeText.replace(":", "")

        legendZeroText.text = zeroText
        legendOneText.text = oneText
        legendTwoText.text = twoText
        legendThreeText.text = threeText
    }

    /**
     * Must run after resetLegendAndData, whose fitScreen resets the zoom. zoom(20, 1, 0, 0) is
     * relative to the current state, so each load starts at 20 times horizontally and 1 times
     * vertically. It must also run before buildLineData, which reads the axis minimums set here.
     */
    private fun setupChart() {
        lineChart.apply {
            description.isEnabled = false
            setScaleXEnabled(true)
            setScaleYEnabled(true)
            setDragEnabled(true)
            legend.isEnabled = false
            zoom(20f, 1f, 0f, 0f)
            // Links the marker both ways: the chart draws it, and it receives the chart as its
            // view.
            marker = tempMarker
            tempMarker.chartView = this
            extraLeftOffset = 15f
            extraRightOffset = 15f

            xAxis.apply {
                disableGridDashedLine()
                // Granularity 1 keeps labels on whole x values, which the formatter below uses as
                // row indices.
                granularity = 1f
                axisMinimum = 0f
                labelCount = 3
                setPosition(XAxis.XAxisPosition.BOTTOM)
                textSize = 8f
                gridColor = Color.TRANSPARENT
                valueFormatter = object : ValueFormatter() {
                    // Truncates the x value to an index, so 2.7 prints dateLabels[2]. Negative
                    // indices, indices past the last row and null entries all print an empty
                    // string.
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index in dateLabels.indices) {
                            dateLabels[index] ?: ""
                        } else ""
                    }
                }
            }

            axisLeft.apply {
                // The right axis is switched off on every call. It is switched back on below only
                // when both temperature and humidity are shown, so a single-kind chart has one
                // axis.
                axisRight.isEnabled = false
                enableGridDashedLine(10f, 10f, 0f)
                zeroLineColor = Color.WHITE
                granularity = 1f
                // The top leaves 5 degrees of headroom over the scaled maximum, e.g. tempMax 30
                // gives an axis of −20 to 35. The bottom is −20, or tempMin when that is lower.
                axisMaximum = tempMax + 5f
                axisMinimum = minOf(tempMin, -20f)
            }

            if (showTemperature && showHumidity) {
                // 湿度轴
                axisRight.apply {
                    isEnabled = true
                    setDrawGridLines(false)
                    setDrawGridLinesBehindData(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    // In MPAndroidChart, setting granularity also turns it on. The next line turns
                    // it back off, so the 5-unit step is not enforced.
                    granularity = 5f
                    isGranularityEnabled = false
                    setDrawAxisLine(false)
                    // For example, humidMin 20 and humidMax 80 give a right axis from 20 to 85.
                    axisMaximum = humidMax + 5f
                    axisMinimum = humidMin
                }
            }
        }
    }

    /**
     * Runs on the main thread for each event. With a null or empty row list, it gives the marker
     * legendCount 0 and an empty list and builds the chart at once from the cleared value lists.
     * Otherwise it shows the legends, fills the lists off the main thread and finishes the chart
     * back on it. Either path ends by hiding the progress indicator.
     */
    private fun handleTemperatureData(beans: TemperatureAndHumidity) {
        showProgress()
        showTemperature = beans.isTemperature
        showHumidity = beans.isHumidity
        // The four bounds are stored before setupChart uses them for the axis ranges.
        tempMax = DeviceAppUtils.toScaledDouble(beans.tempMax).toFloat()
        tempMin = DeviceAppUtils.toScaledDouble(beans.tempMin).toFloat()
        humidMax = DeviceAppUtils.toScaledDouble(beans.humidMax).toFloat()
        humidMin = DeviceAppUtils.toScaledDouble(beans.humidMin).toFloat()
        // Clearing first matters because fillChartLists only appends. Without it, a second event
        // would add its rows after the first event's values.
        resetLegendAndData()
        if (!CollectionUtils.isNotEmpty(beans.tempHumidList)) {
            tempMarker.setShowFlags(showTemperature, showHumidity)
            tempMarker.setData(legendCount, tempHumiList)
            setupChart()
            buildLineData()
            hideProgress()
        } else {
            // The event's own list becomes the data source, and the marker later receives that
            // same list.
            tempHumiList = beans.tempHumidList as ArrayList<TempHumiData>
            // The first row fixes the probe count for every row, and fillChartLists reads that
            // many probe fields from each row.
            legendCount = tempHumiList[0].tempCount
            // Sized to the row count so fillChartLists can write label i for row i.
            dateLabels = Array(tempHumiList.size) { "" }
            // Shows the first legendCount probe legends. Any count outside 1 to 4 leaves them all
            // hidden, as resetLegendAndData left them.
            when (legendCount) {
                1 -> {
                    legendZeroContainer.visibility = View.VISIBLE
                }

                2 -> {
                    legendZeroContainer.visibility = View.VISIBLE
                    legendOneContainer.visibility = View.VISIBLE
                }

                3 -> {
                    legendZeroContainer.visibility = View.VISIBLE
                    legendOneContainer.visibility = View.VISIBLE
                    legendTwoContainer.visibility = View.VISIBLE
                }

                4 -> {
                    legendZeroContainer.visibility = View.VISIBLE
                    legendOneContainer.visibility = View.VISIBLE
                    legendTwoContainer.visibility = View.VISIBLE
                    legendThreeContainer.visibility = View.VISIBLE
                }
            }
            if (showHumidity) legendHumidityContainer.visibility = View.VISIBLE

            // A new single-thread executor per event runs the row loop off the main thread.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // 构造图标显示坐标
                fillChartLists()

                // The chart, marker and progress views are touched only on the main thread, after
                // the lists are full.
                runOnUiThread {
                    tempMarker.setShowFlags(showTemperature, showHumidity)
                    tempMarker.setData(legendCount, tempHumiList)
                    setupChart()
                    buildLineData()
                    hideProgress()
                }
            }
            // shutdown lets the already-submitted task finish and then lets its thread end. No
            // further tasks are accepted.
            executor.shutdown()
        }
    }

    /**
     * Turns the value lists into chart datasets through DeviceAppUtils.buildMPListData and
     * DeviceAppUtils.buildLineData. Each call gets a label, a color resource, the current minimum
     * of the axis the series depends on, and that axis. Temperature series come first, then
     * humidity.
     */
    private fun buildLineData() {
        val tempDataSets = LinkedList<ILineDataSet>()
        val humidityDataSets = LinkedList<ILineDataSet>()

        val zeroValuesData = DeviceAppUtils.buildMPListData(zeroValues)
        val oneValuesData = DeviceAppUtils.buildMPListData(oneValues)
        val twoValuesData = DeviceAppUtils.buildMPListData(twoValues)
        val threeValuesData = DeviceAppUtils.buildMPListData(threeValues)

        val humidityValuesData = DeviceAppUtils.buildMPListData(humidityValues)

        // Probe 0 uses the base temperature label, and probes 1 to 3 add the suffix 1, 2 or 3.
        // Each probe-count case repeats the smaller case and adds one series, and each probe keeps
        // its own fixed color.
        if (showTemperature) {
            when (legendCount) {
                1 -> {
                    val text0 = getString(R.string.pop_string_temperature_alarm_temperature_string)
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            zeroValuesData,
                            text0,
                            R.color.color_3884FE,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )
                }

                2 -> {
                    val text0 = getString(R.string.pop_string_temperature_alarm_temperature_string)
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            zeroValuesData,
                            text0,
                            R.color.color_3884FE,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )

                    val text1 =
                        getString(R.string.pop_string_temperature_alarm_temperature_string) + "1"
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            oneValuesData,
                            text1,
                            R.color.color_88CA00,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )
                }

                3 -> {
                    val text0 = getString(R.string.pop_string_temperature_alarm_temperature_string)
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            zeroValuesData,
                            text0,
                            R.color.color_3884FE,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )

                    val text1 =
                        getString(R.string.pop_string_temperature_alarm_temperature_string) + "1"
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            oneValuesData,
                            text1,
                            R.color.color_88CA00,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )

                    val text2 =
                        getString(R.string.pop_string_temperature_alarm_temperature_string) + "2"
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            twoValuesData,
                            text2,
                            R.color.color_697799,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )
                }

                4 -> {
                    val text0 = getString(R.string.pop_string_temperature_alarm_temperature_string)
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            zeroValuesData,
                            text0,
                            R.color.color_3884FE,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )

                    val text1 =
                        getString(R.string.pop_string_temperature_alarm_temperature_string) + "1"
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            oneValuesData,
                            text1,
                            R.color.color_88CA00,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )

                    val text2 =
                        getString(R.string.pop_string_temperature_alarm_temperature_string) + "2"
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            twoValuesData,
                            text2,
                            R.color.color_697799,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )

                    val text3 =
                        getString(R.string.pop_string_temperature_alarm_temperature_string) + "3"
                    tempDataSets.addAll(
                        DeviceAppUtils.buildLineData(
                            threeValuesData,
                            text3,
                            R.color.color_F08B32,
                            lineChart.axisLeft.axisMinimum,
                            YAxis.AxisDependency.LEFT
                        )
                    )
                }
            }
        }

        // With both kinds shown, humidity uses the right axis and its minimum. With only humidity
        // shown, it uses the left axis, whose range setupChart took from the temperature bounds.
        if (showHumidity && showTemperature) {
            val humidityText = getString(R.string.car_info_monitor_humidity)
            humidityDataSets.addAll(
                DeviceAppUtils.buildLineData(
                    humidityValuesData,
                    humidityText,
                    R.color.red,
                    lineChart.axisRight.axisMinimum,
                    YAxis.AxisDependency.RIGHT
                )
            )
        } else if (showHumidity) {
            val humidityText = getString(R.string.car_info_monitor_humidity)
            humidityDataSets.addAll(
                DeviceAppUtils.buildLineData(
                    humidityValuesData,
                    humidityText,
                    R.color.red,
                    lineChart.axisLeft.axisMinimum,
                    YAxis.AxisDependency.LEFT
                )
            )
        }


        // Data is set when at least one temperature or humidity series exists. Otherwise
        // the chart data is cleared and the no-data text appears.
        if (tempDataSets.size != 0 || humidityDataSets.size != 0) {
            // Temperature sets go first in the LineData, and humidity sets are appended after them
            // in order.
            val data = LineData(tempDataSets)
            if (showHumidity) {
                for (i in 0 until humidityDataSets.size)
                    data.addDataSet(humidityDataSets[i])
            }
            data.setValueTextSize(9f)
            // Values are not printed beside the points.
            data.setDrawValues(false)
            lineChart.data = data
        } else {
            lineChart.data = null
        }
    }

    /**
     * Runs on the background thread and appends one entry per row to each active list, in row
     * order, so index i in every list and in dateLabels refers to row i. Humidity is added only
     * when shown. Temperature fields follow legendCount, from temperature for probe 0 to
     * temperature3 for probe 3. For example, legendCount 2 with 10 rows gives 10 labels and 10
     * values each in zeroValues and oneValues.
     */
    private fun fillChartLists() {
        for (i in tempHumiList.indices) {
            dateLabels[i] = formatPointTime(tempHumiList[i].pointDt)

            if (showHumidity) humidityValues.add(tempHumiList[i].humidity)

            if (showTemperature) {
                when (legendCount) {
                    1 -> zeroValues.add(tempHumiList[i].temperature)
                    2 -> {
                        zeroValues.add(tempHumiList[i].temperature)
                        oneValues.add(tempHumiList[i].temperature1)

                    }

                    3 -> {
                        zeroValues.add(tempHumiList[i].temperature)
                        oneValues.add(tempHumiList[i].temperature1)
                        twoValues.add(tempHumiList[i].temperature2)

                    }

                    4 -> {
                        zeroValues.add(tempHumiList[i].temperature)
                        oneValues.add(tempHumiList[i].temperature1)
                        twoValues.add(tempHumiList[i].temperature2)
                        threeValues.add(tempHumiList[i].temperature3)

                    }
                }
            }
        }
    }

    /**
     * Runs at the start of each event. It clears the highlighted point and resets the zoom so
     * setupChart's relative zoom starts from 1. It also empties the row and value lists and sets
     * legendCount back to 0.
     */
    private fun resetLegendAndData() {
        lineChart.highlightValue(null)
        lineChart.fitScreen()
        tempHumiList.clear()
        zeroValues.clear()
        oneValues.clear()
        twoValues.clear()
        threeValues.clear()
        humidityValues.clear()
        // All legend containers are hidden here. Only those up to legendCount, and humidity when
        // shown, are shown again.
        legendThreeContainer.visibility = View.GONE
        legendOneContainer.visibility = View.GONE
        legendTwoContainer.visibility = View.GONE
        legendZeroContainer.visibility = View.GONE
        legendHumidityContainer.visibility = View.GONE
        legendCount = 0
    }

    override fun createPresenter(): TemperatureChartFullScreenPresenter {
        return TemperatureChartFullScreenPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_temperature_chart_fullscreen
    }

    /**
     * Sets the text shown when lineChart.data is null and creates the marker that setupChart
     * attaches. Both must exist before an event is handled.
     */
    override fun initData() {
        lineChart.setNoDataText(getString(R.string.no_data))
        tempMarker =
            TemperatureMarkerView(this, R.layout.layout_temperature_x_y_marker_view)
        initLegendText()
    }

    override fun initListener() {
        backLayout.setOnClickListener { finish() }
    }

    /**
     * Requests a full-screen window and binds the chart, back button and legend views that the
     * event handler uses.
     */
    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        backLayout = findViewById(R.id.fl_back)
        lineChart = findViewById(R.id.lc_temperature_statistics)

        legendZeroText = findViewById(R.id.tv_temperature_zero)
        legendOneText = findViewById(R.id.tv_temperature_one)
        legendTwoText = findViewById(R.id.tv_temperature_two)
        legendThreeText = findViewById(R.id.tv_temperature_three)

        legendZeroContainer = findViewById(R.id.ll_temp_zero)
        legendOneContainer = findViewById(R.id.ll_temp_one)
        legendTwoContainer = findViewById(R.id.ll_temp_two)
        legendThreeContainer = findViewById(R.id.ll_temp_three)
        legendHumidityContainer = findViewById(R.id.ll_humidity_legend)

    }

    /**
     * Registering after super.onCreate lets a pending sticky event arrive at once.
     * handleTemperatureData then needs the views and the marker to be assigned already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    /**
     * Unregistering stops further events from reaching this screen once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
