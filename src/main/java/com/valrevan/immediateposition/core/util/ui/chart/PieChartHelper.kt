/*
 * Sets up one MyPieChart with fixed visual defaults at construction, then lets callers load data,
 * show center text or change the hole. The constructor stores the chart and runs initChart, so the
 * defaults are in place before any data arrives. Both data setters build a fresh PieDataSet that
 * draws values outside the slices on lines. They reuse the slice colors for the value text, clear
 * any highlight and redraw. Hole changes do not redraw by themselves, so they only show after a
 * later redraw.
 */
package com.valrevan.immediateposition.core.util.ui.chart

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.widget.chart.MyPieChart
import com.valrevan.immediateposition.ui.widget.chart.PercentValueFormatter

class PieChartHelper(mContext: Context, mPieChart: MyPieChart) {

    private val context: Context
    private val pieChart: MyPieChart

    init {
        context = mContext
        pieChart = mPieChart
        // Runs only after both fields are assigned, because initChart reads pieChart.
        initChart()
    }

    private fun initChart() {
        // 基础设置
        pieChart.setUsePercentValues(false)
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(0f, 10f, 0f, 10f)
        pieChart.dragDecelerationFrictionCoef = 0.95f
        // 设置中间的文字
        pieChart.centerText = "图表"
        // The placeholder text stays hidden until showCenterText turns drawing on.
        pieChart.setDrawCenterText(false)
        // 圆盘中心孔
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.holeRadius = 40f
        // The translucent circle is 4 percent wider than the hole (44 vs 40), which leaves a thin
        // faded ring around the hole.
        pieChart.transparentCircleRadius = 44f
        // An angle of -90 puts the start of the first slice at the top of the circle.
        pieChart.rotationAngle = -90f

        pieChart.setDrawEntryLabels(false) // 不绘制饼状图每块上的标签
        pieChart.isRotationEnabled = true // 设置饼状图是否能够旋转
        pieChart.isHighlightPerTapEnabled = true // 单击后突出显示

        // The animation starts here, before any data is set, and neither data setter starts it
        // again.
        pieChart.animateY(1200, Easing.EaseInOutQuad) //设置绘制的动画

        val legend: Legend = pieChart.legend // 设置图例
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        legend.textColor = Color.BLUE
        // The alignment settings above only matter if the legend is turned back on.
        legend.isEnabled = false // 隐藏图例
    }

    // 设置中间的文字
    fun showCenterText(text: String) {
        pieChart.setDrawCenterText(true)
        pieChart.centerText = text
        pieChart.setCenterTextSize(24f)
        pieChart.setCenterTextColor(ColorUtils.getColor(R.color.color_1C1F37))
        // A redraw is needed so the new text and style appear at once.
        pieChart.invalidate()
    }

    // 设置圆盘中心半径
    fun setHoleRadius(radius: Float) {
        // No invalidate is called here, so a later setPieData or showCenterText call draws the new
        // radius.
        pieChart.holeRadius = radius
    }

    // 设置饼状图数据以及外部显示说明文字百分比  刷新图标即可
    fun setPieData(entities: List<PieEntry>, colors: List<Int>, valueFormatter: ValueFormatter) {
        // Each call builds a new data set that replaces the whole previous one on the chart.
        val pieDataSet = PieDataSet(entities, "Election Results")
        pieDataSet.sliceSpace = 0f
        // When a slice is tapped, it moves 7 outward from the center.
        pieDataSet.selectionShift = 7f
        pieDataSet.setColors(colors)
        pieDataSet.valueLinePart1OffsetPercentage = 100f // value和线条之间the line offset in percentage length
        pieDataSet.valueLinePart1Length = 1.05f // 小数百分比，总长度+自定义宽度 value和线条第一段线条长度
        pieDataSet.valueLinePart2Length = 0.3f // value和线条第二段线条长度
        pieDataSet.isHighlightEnabled = true // 一般和setSelectionShift配合使用，单击后突出离开中心多远
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.valueLineColor = Color.BLACK // value和线条之间的线的颜色
        val data = PieData(pieDataSet)
        data.setValueFormatter(valueFormatter)
        // The same colors list colors both the slices and their value text, so each label matches
        // its slice.
        data.setValueTextColors(colors)
        data.setValueTextSize(12f)
        data.isHighlightEnabled = true
        pieChart.setData(data)
        // Clears any earlier selection so it is not carried over onto the new entries.
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    // 传入的 valueFormatter 不使用，固定使用 PercentValueFormatter
    fun setPieDataWithDefaultFormatter(entities: List<PieEntry>, colors: List<Int>, valueFormatter: ValueFormatter) {
        val pieDataSet = PieDataSet(entities, "Election Results")
        pieDataSet.sliceSpace = 0f
        pieDataSet.selectionShift = 7f
        pieDataSet.setColors(colors)
        pieDataSet.valueLinePart1OffsetPercentage = 100f // value和线条之间the line offset in percentage length
        // These lines are shorter than in setPieData (0.3 and 0.2 instead of 1.05 and 0.3), so
        // labels sit closer to the pie.
        pieDataSet.valueLinePart1Length = 0.3f // 小数百分比，总长度+自定义宽度 value和线条第一段线条长度
        pieDataSet.valueLinePart2Length = 0.2f // value和线条第二段线条长度
        pieDataSet.isHighlightEnabled = true // 一般和setSelectionShift配合使用，单击后突出离开中心多远
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.valueLineColor = Color.BLACK // value和线条之间的线的颜色
        val data = PieData(pieDataSet)
        data.setValueFormatter(PercentValueFormatter())
        data.setValueTextColors(colors)
        data.setValueTextSize(12f)
        data.isHighlightEnabled = true
        pieChart.setData(data)
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    fun resetHole() {
        // 圆盘中心半径
        pieChart.holeRadius = 0f
        // With both radii at zero the chart draws a solid pie, and nothing is redrawn until a
        // later invalidate.
        pieChart.transparentCircleRadius = 0f
    }
}
