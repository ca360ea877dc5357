package com.valrevan.immediateposition.ui.widget.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

/**
 * The pie chart the statistics layouts declare; PieChartHelper styles it.
 */
class MyPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    PieChart(context, attrs, defStyle)
