/*
 * Wraps an MPAndroidChart bar chart with one fixed style: no legend, description, shadows or right
 * axis, and the left axis starts at zero. Labels are centred on the bottom x axis, and a
 * one-second linear animation is set. setData turns each named series into a coloured data set.
 * For two or more series it groups them so that every x position occupies exactly one axis unit.
 * This keeps the bars aligned with the centred labels and with the range set by setXAxisRange.
 */
package com.valrevan.immediateposition.core.util.ui.chart

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.StringUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.valrevan.gljdw.R
import java.util.LinkedHashMap

class BarChartHelper(private val context: Context, private val barChart: BarChart) {

    private val xAxis: XAxis = barChart.xAxis
    private val leftAxis: YAxis = barChart.axisLeft
    private val rightAxis: YAxis = barChart.axisRight

    init {
        // Styling is applied during construction, so setters called afterwards override these
        // defaults.
        initChart()
    }

    private fun hideLegend() {
        val legend = barChart.legend
        legend.isEnabled = false
    }

    private fun initChart() {
        hideLegend()
        barChart.description.isEnabled = false
        barChart.setDrawBarShadow(false)
        barChart.setDrawGridBackground(false)
        barChart.setDragYEnabled(true)
        barChart.isScaleXEnabled = true
        barChart.isDoubleTapToZoomEnabled = false
        barChart.animateY(1000, Easing.Linear)
        barChart.animateX(1000, Easing.Linear)
        barChart.setNoDataText(StringUtils.getString(R.string.no_data))
        barChart.setNoDataTextColor(Color.BLACK)
        configureXAxis()
        configureYAxis()
    }

    private fun styleDataSet(barDataSet: BarDataSet, color: Int) {
        barDataSet.color = color
        barDataSet.formLineWidth = 1f
        barDataSet.formSize = 15f
        barDataSet.setDrawValues(false)
    }

    private fun configureXAxis() {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.setDrawGridLines(false)
        // Centred labels sit between integer ticks, which is why a single series is shifted by 0.5
        // and each group spans one unit.
        xAxis.setCenterAxisLabels(true)
    }

    private fun configureYAxis() {
        leftAxis.axisLineColor = Color.TRANSPARENT
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.axisMinimum = 0f
        rightAxis.isEnabled = false
    }


    /**
     * 返回当前的ChartView
     */
    fun getBarChart(): BarChart {
        return barChart;
    }

    /**
     * 设置悬浮指示器View
     */
    fun setMarkerView(view: MarkerView) {
        // The marker gets this chart reference to use when placing itself over the chart.
        view.chartView = barChart
        barChart.marker = view
    }

    /**
     * 根据给定的最大值 [value] 设置Y轴的最大值。
     *
     * @param value Y轴的最大值。
     */
    fun setYAxisMax(value: Float) {
        leftAxis.axisMaximum = value
    }

    /**
     * 根据给定的最大标签数 [size] 设置X轴的可见范围。
     *
     * @param size 最大的标签数。
     */
    fun setXAxisRange(size: Int) {
        xAxis.axisMinimum = 0f
        // With one unit per x position, size positions fill 0 to size exactly; for example, 7
        // positions span 0 to 7.
        xAxis.axisMaximum = size.toFloat()
    }

    /**
     * 设置X轴数据格式化类。
     *
     * @param valueFormatter 自定义的X轴数据格式化类。
     */
    fun setXValueFormatter(valueFormatter: ValueFormatter) {
        xAxis.valueFormatter = valueFormatter
    }

    /**
     * 根据提供的数据和标签设置条形图。
     * @param xValues X轴标签列表
     * @param dataLists 包含数据的条形数据集，每个条形组是一个浮点数列表
     * @param colors 每个条形组对应的颜色
     */
    fun setData(xValues: List<String>, dataLists: LinkedHashMap<String, List<Float>>, @ColorInt colors: List<Int>) {
        val barDataSets = mutableListOf<IBarDataSet>()
        var index = 0

        for ((name, values) in dataLists) {
            val barEntryList = mutableListOf<BarEntry>()
            for ((valueIndex, value) in values.withIndex()) {
                // Series keep the map's insertion order, and values become x positions by their
                // index. With a single series each bar is centred at its index plus 0.5, under its
                // centred label.
                val barEntry = BarEntry(valueIndex.toFloat() + if (dataLists.size < 2) 0.5f else 0f, value)
                barEntryList.add(barEntry)
            }

            val barDataSet = BarDataSet(barEntryList, name)
            // colors is read by series position, so it needs at least as many entries as dataLists
            // has series, otherwise this throws.
            styleDataSet(barDataSet, colors[index])
            barDataSets.add(barDataSet)
            index++ // 增加索引以切换颜色
        }

        val barData = BarData(barDataSets)
        // The width shrinks with the series count so bars of one position total 0.7: two series
        // give 0.35 each.
        barData.barWidth = 0.7f / dataLists.size // 根据数据集的数量调整条形宽度
        // Group width is groupSpace plus n times (barWidth plus barSpace), here 0.3 plus 0.7. Each
        // group therefore takes exactly one unit, starting at x 0.
        if (barDataSets.size > 1) barData.groupBars(0f, 0.3f, 0f)
        barChart.data = barData
        barChart.invalidate()
    }
}
