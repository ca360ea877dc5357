/*
 * Chart marker that, for a highlighted entry, shows the time and humidity percentage of the
 * Humidity record at the list index given by the entry's x value. setMaxCountAndData must receive
 * the list the chart was built from before any highlight happens, because refreshContent indexes
 * that list directly.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.car.Humidity

class HumidityMarkerView(private val mContext: Context, mLayoutId: Int) : MarkerView(mContext, mLayoutId) {
    private val timeView: TextView = findViewById(R.id.tv_time)
    private val zeroLayout: LinearLayout = findViewById(R.id.ll_humidity_zero)
    private val humidityZeroView: TextView = findViewById(R.id.tv_humidity_zero)
    private var humidityList = ArrayList<Humidity>()
    fun getMContext(): Context {
        return mContext
    }


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The x value is truncated to an index, so an x beyond the list size throws
            // IndexOutOfBoundsException.
            val x = e.x.toInt()
            timeView.text = humidityList[x].pointDt
            zeroLayout.visibility = View.VISIBLE
            val humidityText = context.getString(R.string.car_info_monitor_humidity) +
                    "  :" + humidityList[x].humidity + "%"
            humidityZeroView.text = humidityText
        }
        // The base class is called after the text is updated, so MarkerView measures and lays out
        // the new content.
        super.refreshContent(e, highlight)
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up in this marker.
     */
    fun setMaxCountAndData(
        list: ArrayList<Humidity>
    ) {
        this.humidityList = list
    }
}
