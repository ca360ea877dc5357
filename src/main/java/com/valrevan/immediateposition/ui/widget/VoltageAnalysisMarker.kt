/*
 * Chart marker that shows, for the highlighted entry, the time, an open or closed label and a
 * voltage value, all read from the matching History item. The entry's x value indexes the list
 * given to setHistoryList.
 */
package com.valrevan.immediateposition.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.data.entity.map.History

@SuppressLint("ViewConstructor")
class VoltageAnalysisMarker(val mContext: Context, private val mLayoutId: Int) :
    SmartMarkerView(
        mContext,
        mLayoutId
    ) {
    private val tvTime: TextView = findViewById(R.id.tv_time)
    private val tvVoltage: TextView = findViewById(R.id.tv_voltage)
    private val tvAcc: TextView = findViewById(R.id.tv_acc)
    private var historyList = ArrayList<History>()
    override fun getOffset(): MPPointF {
        // Moves the marker up by half its height. shr 1 on the negated height rounds toward the
        // more negative value, so height 81 gives -41.
        return MPPointF(0f, (-height shr 1).toFloat())
    }

    override fun getOffsetRight(): MPPointF {
        return MPPointF(-width.toFloat(), (-height).toFloat())
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            val history = historyList[e.x.toInt()]
            tvTime.text = history.pointDt
            val accText =
                if (history.status == "5") mContext.getString(R.string.open) else mContext.getString(R.string.close)
            tvAcc.text = accText
            val rawVoltage = PositioningText.getValueByKey(history.exData, "v")
            // A missing or empty "v" entry shows "0". Otherwise the raw text goes through
            // formatKilometers.
            val voltage = if (rawVoltage.isNullOrEmpty()) "0" else StringFormatUtils.formatKilometers(rawVoltage)
            tvVoltage.text = voltage
        }
        super.refreshContent(e, highlight)
    }

    fun setHistoryList(list: ArrayList<History>) {
        // Stores the caller's list itself, not a copy, so later changes to that list affect what
        // the marker shows.
        this.historyList = list
    }
}
