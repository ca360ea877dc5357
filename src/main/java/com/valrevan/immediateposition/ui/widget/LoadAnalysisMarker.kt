/*
 * Chart marker for load analysis. For a highlighted entry, it takes the HeavyDuty record at index
 * entry.x and shows its time, its load in tonnes and its speed. setHistoryList must supply that
 * list before any highlight. The two offset overrides place the marker above the point, either to
 * its right or, through getOffsetRight, to its left.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.me.HeavyDuty
import java.text.DecimalFormat

class LoadAnalysisMarker(private val mContext: Context, mLayoutId: Int) :
    SmartMarkerView(mContext, mLayoutId) {
    private val timeView: TextView = findViewById(R.id.tv_time)
    private val voltageView: TextView = findViewById(R.id.tv_voltage)
    private val speedView: TextView = findViewById(R.id.tv_speed)

    private var historyList = arrayListOf<HeavyDuty>()

    fun getMContext(): Context {
        return mContext
    }

    /**
     * The negative height lifts the marker so that its bottom-left corner sits on the highlighted
     * point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(0F, -height.toFloat())
    }

    /**
     * Shifting by the full width as well puts the marker's bottom-right corner on the point.
     */
    override fun getOffsetRight(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {

            // The list is indexed directly, so an x outside the list throws.
            val history = historyList[e.x.toInt()]

            timeView.text = history.pointDt
            val heavyDuty = history.heavyDuty
            // A load of zero prints as "0t". Other values use at most two decimals with no
            // trailing zeros, so 12.5 gives "12.5t" and 3.456 gives "3.46t".
            voltageView.text = "${(if (heavyDuty == 0.0) "0" else decimalFormat.format(heavyDuty))}t"
            speedView.text = DeviceAppUtils.formatStringWithUnit(history.speed, true)
        }
        super.refreshContent(e, highlight)
    }

    fun setHistoryList(list: ArrayList<HeavyDuty>) {
        historyList = list
    }

    companion object {
        /**
         * This single instance is shared by all markers. The pattern keeps at least one integer
         * digit and at most two fraction digits.
         */
        private val decimalFormat = DecimalFormat("0.##")
    }
}
