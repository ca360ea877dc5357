/*
 * Wraps an MPAndroidChart line chart with a fixed look: no legend, description or right axis, and
 * bottom x labels with unit granularity. The left axis starts at zero, and dragging is allowed
 * while zoom is off. Data arrives as one series through setData or several through setMultiData.
 * Both build data sets with createDataSet the first time; once the chart holds data they only swap
 * entry values, so styling arguments matter only on that first build. setEmptyText clears the
 * data, so the next data call builds again, and highlightEntry zooms and centres on a point of the
 * first series.
 */
package com.valrevan.immediateposition.core.util.ui.chart

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valrevan.gljdw.R
import java.util.ArrayList

/**
 * 封装的折线图类，提供统一的折线图配置和数据设置方法。
 *
 * @param context 上下文，用于获取资源。
 * @param lineChart 线图实例，用于配置和显示数据。
 */
class LineChartHelper(private val context: Context, private val lineChart: LineChart) {

    private val xAxis: XAxis = lineChart.xAxis
    /**
     * Shared with the fill formatter in createDataSet, so its minimum also decides where area
     * fills end.
     */
    private val leftAxis: YAxis = lineChart.axisLeft

    init {
        initChart()
    }

    private fun hideLegend() {
        val legend = lineChart.legend
        legend.isEnabled = false
    }

    private fun configureRightAxis() {
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false
        // Set here as well as by setYAxisMin; a later setYAxisMin call wins.
        leftAxis.axisMinimum = 0f
        leftAxis.setLabelCount(7)
    }

    /**
     * 初始化折线图的基本设置。
     */
    private fun initChart() {

        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true) // 是否启用图标的 触碰式交互

        // Zoom starts off; setXScaleEnabled can turn horizontal zoom back on.
        lineChart.isScaleXEnabled = false // 是否启用图标的 缩放操作
        lineChart.isScaleYEnabled = false // 是否启用图标的 缩放操作
        lineChart.setDragEnabled(true) // 是否启用图标的 拖拽操作
        hideLegend()
        lineChart.setExtraLeftOffset(15f)
        lineChart.setExtraRightOffset(15f)
        lineChart.setNoDataText(StringUtils.getString(R.string.no_data));
        lineChart.setNoDataTextColor(Color.BLACK);

        configureXAxis()
        configureRightAxis()
    }

    /**
     * 配置X轴的粒度、标签数量、字体大小和标签显示位置。
     */
    private fun configureXAxis() {

        xAxis.setGranularity(1f)
        xAxis.setLabelCount(7)
        xAxis.textSize = 9f
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    }

    /**
     * 设置x轴坐标系的格式
     */
    fun setXValueFormatter(valueFormatter: ValueFormatter) {
        xAxis.valueFormatter = valueFormatter
    }

    /**
     * 突出点
     * @param index 突出点的下标
     * @param listSize X标范围内数据的个数
     */
    fun highlightEntry(index: Int, listSize: Int) {
        var scaleValue = 1f
        if (listSize > 40) {
            // Aims for about 40 points on screen: 100 points give a scale of 2.5, while 40 or
            // fewer keep a scale of 1.
            scaleValue = (listSize / 40.0).toFloat()
        }
        try {
            // Only the first data set is searched. A null data object or an out-of-range index
            // throws here, and the catch below leaves the view untouched.
            val dataSet = lineChart.data.getDataSetByIndex(0) as ILineDataSet
            val entry = dataSet.getEntryForIndex(index)

            if (entry != null) {
                val highlight = Highlight(entry.x, entry.y, 0)

                if (lineChart.scaleX != scaleValue) {
                    // Only zooms in. fitScreen resets the scale to 1 first, so the zoom is
                    // absolute rather than multiplied onto the current scale. A chart already
                    // zoomed further than the target stays as it is.
                    if (lineChart.scaleX < scaleValue) {
                        lineChart.fitScreen()
                        lineChart.zoom(scaleValue, 1f, highlight.x, highlight.y)
                    }
                }
                // Centres after zooming so the visible window is placed at the new scale.
                lineChart.centerViewTo(highlight.x, entry.y, leftAxis.axisDependency)
                lineChart.highlightValue(highlight)
            }
        } catch (e: Exception) {
            // Any failure is only logged; the caller gets no signal that nothing was highlighted.
            LogUtils.e(e.message)
        }
    }


    /**
     * 创建并配置一个数据集
     * @param values 数据集的值列表
     * @param colorId 数据集的颜色资源ID
     * @param isFilled 是否填充图表下方
     * @param isCircle 是否绘制为圆点而不是线条
     * @param heiLightColor 高亮线的颜色
     * @param mode 线条模式
     */
    fun createDataSet(
        values: ArrayList<Entry>,
        label: String,
        colorId: Int,
        isFilled: Boolean,
        isCircle: Boolean,
        heiLightColor: Int,
        mode: LineDataSet.Mode
    ): LineDataSet {
        val lineDataSet = LineDataSet(values, label)

        lineDataSet.setDrawFilled(isFilled)

        //加粗线条
        lineDataSet.lineWidth = 2.0f
        //高亮线的颜色
        lineDataSet.highLightColor = heiLightColor
        //线条的颜色
        lineDataSet.color = com.blankj.utilcode.util.ColorUtils.getColor(colorId)
        //线条下方的填充颜色
        lineDataSet.fillColor = com.blankj.utilcode.util.ColorUtils.getColor(colorId)
        //线条下方填充的透明度
        lineDataSet.fillAlpha = 40
        //设置水平高亮线是否可见
        lineDataSet.isDrawHorizontalHighlightIndicator = false
        // Fills down to the left axis minimum, read each time the fill is drawn, so a later
        // setYAxisMin also moves the fill edge.
        lineDataSet.setFillFormatter { _, _ ->
            // 获取左轴的最小值
            lineChart.axisLeft.axisMinimum
        }

        // 是否绘制图表绘制为圆点
        if (isCircle) {
            // In circle mode the mode argument is not applied, so the set keeps LineDataSet's
            // default mode and gets no cubic intensity.
            lineDataSet.setCircleColor(com.blankj.utilcode.util.ColorUtils.getColor(colorId))
            lineDataSet.circleRadius = 3f
            lineDataSet.setDrawCircleHole(false)
        } else {
            //线条模式
            lineDataSet.mode = mode
            //贝塞尔曲线（模式）的折线机理度
            lineDataSet.cubicIntensity = 0.2f
            // Outside circle mode no point markers are drawn at all.
            lineDataSet.setDrawCircles(false)
        }
        // 是否绘制图标
        lineDataSet.setDrawIcons(true)

        return lineDataSet
    }

    fun setLineData(lineDataSets: ArrayList<ILineDataSet>, valueTextSize: Float = 9f) {
        // An empty list leaves whatever data the chart already holds.
        if (lineDataSets.isNotEmpty()) {
            val lineData = LineData(lineDataSets)
            lineData.setValueTextSize(valueTextSize)
            // 不绘制每个值
            lineData.setDrawValues(false)
            // 设置数据
            lineChart.data = lineData
        }
    }

    /**
     * 设置X轴的网格虚线。
     *
     * @param lineLength 虚线的线段长度。
     * @param spaceLength 虚线的间隔长度。
     * @param phase 虚线的偏移量。
     */
    fun setXGridDashed(lineLength: Float = 10f, spaceLength: Float = 10f, phase: Float = 0f) {
        xAxis.enableGridDashedLine(lineLength, spaceLength, phase)
    }

    /**
     * 设置Y轴的网格虚线。
     *
     * @param lineLength 虚线的线段长度。
     * @param spaceLength 虚线的间隔长度。
     * @param phase 虚线的偏移量。
     */
    fun setYGridDashed(lineLength: Float = 10f, spaceLength: Float = 10f, phase: Float = 0f) {
        leftAxis.enableGridDashedLine(lineLength, spaceLength, phase)
    }

    /**
     * 获取线图实例。
     *
     * @return 返回线图实例。
     */
    fun getLineChart(): LineChart {
        return lineChart
    }

    /**
     * 获取左轴实例。
     *
     * @return 返回左轴实例。
     */
    fun getLeftAxis(): YAxis {
        return leftAxis
    }

    /**
     * 设置X轴的缩放功能。
     *
     * @param enable 是否启用X轴的缩放。
     */
    fun setXScaleEnabled(enable: Boolean) {
        lineChart.isScaleXEnabled = enable
    }

    /**
     * 设置悬浮指示器View
     */
    fun setMarkerView(view: MarkerView) {
        view.chartView = lineChart
        lineChart.marker = view
    }

    /**
     * 设置折线图的数据。
     *
     * @param values 折线图的数据点集合。
     * @param colorId 数据集的颜色资源ID。
     * @param isFilled 是否填充折线图下方区域。
     * @param isCircle 是否绘制图表点为圆圈。
     * @param heiLightColor 高亮线条的颜色。
     * @param mode 线条模式，默认为贝塞尔曲线水平模式。
     */
    fun setData(
        values: ArrayList<Entry>,
        colorId: Int,
        isFilled: Boolean = true,
        isCircle: Boolean = false,
        heiLightColor: Int = 0,
        mode: LineDataSet.Mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    ) {

        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            // 如果图表已有数据，则更新数据集的值
            val setAssemble = lineChart.data.getDataSetByIndex(0) as LineDataSet
            // Only the first set's entries are replaced; the colour, fill, circle, highlight and
            // mode arguments are ignored on this path.
            setAssemble.values = values
            // The data object recalculates its ranges first, and then the chart recomputes its
            // axes and offsets from them.
            lineChart.data.notifyDataChanged()
            lineChart.notifyDataSetChanged()
        } else {
            // 创建新的数据集，并设置折线图的数据
            val sets = arrayOf<ILineDataSet>(
                createDataSet(
                    values,
                    "Normal line",
                    colorId,
                    isFilled,
                    isCircle,
                    heiLightColor,
                    mode
                )
            )
            val lineData = LineData(*sets)
            //设置前景色的字体大小
            lineData.setValueTextSize(8f)
            // 不绘制每个值
            lineData.setDrawValues(false)
            // Built directly rather than through setLineData, so the value text size here is 8
            // instead of that method's default of 9.
            lineChart.data = lineData
        }
        lineChart.invalidate()
    }


    /**
     * 设置多数据集的折线图数据。
     *
     * @param arrayValue 折线图的多数据点集合。
     * @param colorId 数据集的颜色资源集。
     * @param isFilled 是否填充折线图下方区域。
     * @param isCircle 是否绘制图表点为圆圈。
     * @param heiLightColor 高亮线条的颜色。
     * @param mode 线条模式，默认为贝塞尔曲线水平模式。
     */
    fun setMultiData(
        arrayValue: ArrayList<ArrayList<Entry>>,
        colorId: ArrayList<Int>,
        isFilled: Boolean = true,
        isCircle: Boolean = false,
        heiLightColor: Int = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_4DE2E2E2),
        mode: LineDataSet.Mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    ) {

        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            // 如果图表已有数据，则更新数据集的值
            for ((index, values) in arrayValue.withIndex()) {
                // Assumes the chart already holds at least as many LineDataSet sets as arrayValue
                // has lists; any extra existing sets keep their old entries.
                val setAssemble = lineChart.data.getDataSetByIndex(index) as LineDataSet
                setAssemble.values = values
                lineChart.data.notifyDataChanged()
                lineChart.notifyDataSetChanged()
            }
        } else {
            // 创建新的数据集，并设置折线图的数据
            val sets = ArrayList<ILineDataSet>()
            for ((index, values) in arrayValue.withIndex()) {
                // Colours fall back to the first one when the list is shorter, so colorId must not
                // be empty.
                val color = if (colorId.size > index) colorId[index] else colorId[0]
                val paint =
                    createDataSet(values, "Normal line", color, isFilled, isCircle, heiLightColor, mode)
                sets.add(paint)
            }
            // setLineData ignores an empty list, so an empty arrayValue leaves the chart as it was
            // apart from the redraw.
            setLineData(sets)
        }
        lineChart.invalidate()
    }

    /**
     * 设置X轴、Y轴是否显示网格
     */
    fun setGridLinesVisible(isShowX: Boolean, isShowY: Boolean) {
        xAxis.setDrawGridLines(isShowX);
        leftAxis.setDrawGridLines(isShowY);
    }

    /**
     * 根据给定的最大值 [value] 设置Y轴的最大值。
     *
     * @param value Y轴的最大值。
     */
    fun setYAxisMax(value: Float) {
        leftAxis.axisMaximum = value
    }

    fun setYAxisMin(value: Float) {
        // Also moves the lower edge of area fills, since the fill formatter reads this value.
        leftAxis.axisMinimum = value
    }

    /**
     * 设置图表的提示文本，并在数据为空时更新图表。
     *
     * @param tip 在数据为空时显示的提示文本。
     */
    fun setEmptyText(tip: String) {
        lineChart.setNoDataText(tip)
        // Null data makes the chart draw the tip text, and the next setData or setMultiData then
        // takes the building path.
        lineChart.setData(null)
        lineChart.invalidate()
    }

}
