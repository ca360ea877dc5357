/*
 * Chart marker that shows, for the highlighted point, its time, up to four temperature readings
 * and a humidity reading, all taken from a list of TempHumiData supplied by setData. The entry's x
 * value is used as an index into that list, so the list must line up with the chart's x positions.
 * maxCount chooses how many temperature rows are shown. Each row, the humidity row and then the
 * whole panel are hidden when their value is Int.MAX_VALUE or the matching flag from setShowFlags
 * is off. clear empties the list, and later highlights then leave the marker's views unchanged.
 */
package com.valrevan.immediateposition.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.entity.car.TempHumiData

@SuppressLint("ViewConstructor")
class TemperatureMarkerView(
    val mContext: Context,
    private val mLayoutId: Int
) : MarkerView(mContext, mLayoutId) {
    /**
     * Number of temperature rows to show, 1 to 4. Any other value leaves the rows' visibility as
     * it was after the previous refresh.
     */
    private var maxCount: Int = 0
    private var llParent: LinearLayout = findViewById(R.id.ll_parent)
    private val tvTime: TextView = findViewById(R.id.tv_time)
    private val llTempZero: LinearLayout = findViewById(R.id.ll_temp_zero)
    private val tvTemperatureZero: TextView = findViewById(R.id.tv_temperature_zero)
    private val llTempOne: LinearLayout = findViewById(R.id.ll_temp_one)
    private val tvTemperatureOne: TextView = findViewById(R.id.tv_temperature_one)
    private val llTempTwo: LinearLayout = findViewById(R.id.ll_temp_two)
    private val tvTemperatureTwo: TextView = findViewById(R.id.tv_temperature_two)
    private val llTempThree: LinearLayout = findViewById(R.id.ll_temp_three)
    private val tvTemperatureThree: TextView = findViewById(R.id.tv_temperature_three)
    private val llHumidity: LinearLayout = findViewById(R.id.iv_humidity_background)
    private val tvHumidity: TextView = findViewById(R.id.tv_humidity)
    /**
     * Holds its own elements: setData copies the passed list into it, so later changes to the
     * caller's list are not seen here.
     */
    private var tempList = ArrayList<TempHumiData>()
    /**
     * When false, every temperature row is hidden. showHumidity does the same for the humidity
     * row.
     */
    private var showTemp = true;
    private var showHumidity = true;
    fun clear() {
        tempList.clear()
    }

    fun setData(maxCount: Int, list: List<TempHumiData>) {
        this.maxCount = maxCount
        // Replaces the previous data rather than appending to it.
        tempList.clear()
        tempList.addAll(list)
    }

    /**
     * 设置标记视图显示的数据
     */
    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // 数据已清空时不刷新
            if (tempList.isEmpty()) {
                // Returning here also skips super.refreshContent, so the views keep their previous
                // text and visibility.
                return
            }
            // e.x is truncated to an Int index. An x outside 0 until tempList.size throws
            // IndexOutOfBoundsException.
            tvTime.text = tempList[e.x.toInt()].pointDt
            val decimalFormatter = DecimalFormatter
            when (maxCount) {
                // Each branch first shows exactly maxCount rows, then hides any row whose reading
                // is Int.MAX_VALUE. For example, with maxCount 2, temperature 2510 and
                // temperature1 equal to Int.MAX_VALUE, both rows are made visible, row one is then
                // hidden, and only row zero remains.
                1 -> {
                    llTempZero.visibility = View.VISIBLE
                    llTempOne.visibility = View.GONE
                    llTempTwo.visibility = View.GONE
                    llTempThree.visibility = View.GONE

                    val temp0 = context.getString(R.string.temperature_show_zero) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature) + "℃"
                    tvTemperatureZero.text = temp0
                    // The text is set even when the row is then hidden, so a hidden row still
                    // holds the latest value.
                    if (tempList[e.x.toInt()].temperature == Int.MAX_VALUE || !showTemp) {
                        llTempZero.visibility = View.GONE
                    }
                }
                2 -> {
                    llTempZero.visibility = View.VISIBLE
                    llTempOne.visibility = View.VISIBLE
                    llTempTwo.visibility = View.GONE
                    llTempThree.visibility = View.GONE

                    val temp0 = context.getString(R.string.temperature_show_zero) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature) + "℃"
                    val temp1 = context.getString(R.string.temperature_show_one) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature1) + "℃"
                    tvTemperatureZero.text = temp0
                    tvTemperatureOne.text = temp1

                    if (tempList[e.x.toInt()].temperature == Int.MAX_VALUE || !showTemp) {
                        llTempZero.visibility = View.GONE
                    }
                    if (tempList[e.x.toInt()].temperature1 == Int.MAX_VALUE || !showTemp) {
                        llTempOne.visibility = View.GONE
                    }
                }
                3 -> {
                    llTempZero.visibility = View.VISIBLE
                    llTempOne.visibility = View.VISIBLE
                    llTempTwo.visibility = View.VISIBLE
                    llTempThree.visibility = View.GONE

                    val temp0 = context.getString(R.string.temperature_show_zero) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature) + "℃"
                    val temp1 = context.getString(R.string.temperature_show_one) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature1) + "℃"
                    val temp2 = context.getString(R.string.temperature_show_two) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature2) + "℃"
                    tvTemperatureZero.text = temp0
                    tvTemperatureOne.text = temp1
                    tvTemperatureTwo.text = temp2

                    if (tempList[e.x.toInt()].temperature == Int.MAX_VALUE || !showTemp) {
                        llTempZero.visibility = View.GONE
                    }
                    if (tempList[e.x.toInt()].temperature1 == Int.MAX_VALUE || !showTemp) {
                        llTempOne.visibility = View.GONE
                    }
                    if (tempList[e.x.toInt()].temperature2 == Int.MAX_VALUE || !showTemp) {
                        llTempTwo.visibility = View.GONE
                    }
                }
                4 -> {
                    llTempZero.visibility = View.VISIBLE
                    llTempOne.visibility = View.VISIBLE
                    llTempTwo.visibility = View.VISIBLE
                    llTempThree.visibility = View.VISIBLE

                    val temp0 = context.getString(R.string.temperature_show_zero) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature) + "℃"
                    val temp1 = context.getString(R.string.temperature_show_one) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature1) + "℃"
                    val temp2 = context.getString(R.string.temperature_show_two) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature2) + "℃"
                    val temp3 = context.getString(R.string.temperature_show_three) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].temperature3) + "℃"
                    tvTemperatureZero.text = temp0
                    tvTemperatureOne.text = temp1
                    tvTemperatureTwo.text = temp2
                    tvTemperatureThree.text = temp3

                    if (tempList[e.x.toInt()].temperature == Int.MAX_VALUE || !showTemp) {
                        llTempZero.visibility = View.GONE
                    }
                    if (tempList[e.x.toInt()].temperature1 == Int.MAX_VALUE || !showTemp) {
                        llTempOne.visibility = View.GONE
                    }
                    if (tempList[e.x.toInt()].temperature2 == Int.MAX_VALUE || !showTemp) {
                        llTempTwo.visibility = View.GONE
                    }
                    if (tempList[e.x.toInt()].temperature3 == Int.MAX_VALUE || !showTemp) {
                        llTempThree.visibility = View.GONE
                    }
                }
            }

            // Humidity is shown independently of maxCount, with the same Int.MAX_VALUE check and
            // its own flag.
            if (tempList[e.x.toInt()].humidity != Int.MAX_VALUE && showHumidity) {
                val humidity = context.getString(R.string.humidity_colon) + " " +decimalFormatter.formatCents(tempList[e.x.toInt()].humidity) + "％"
                llHumidity.visibility = View.VISIBLE
                tvHumidity.text = humidity
            } else {
                llHumidity.visibility = View.GONE
            }

            // If every row ended up hidden, the whole content panel is hidden. This happens, for
            // example, when showTemp and showHumidity are both false.
            if (llTempZero.visibility == View.GONE && llTempOne.visibility == View.GONE
                && llTempTwo.visibility == View.GONE && llTempThree.visibility == View.GONE
                && llHumidity.visibility == View.GONE) {
                llParent.visibility = View.GONE
            } else {
                llParent.visibility = View.VISIBLE
            }
        }

        // Also called for a null entry, after the views have been updated.
        super.refreshContent(e, highlight)
    }

    /**
     * Takes effect on the next refreshContent call, because nothing is redrawn here.
     */
    fun setShowFlags(isTemp: Boolean, isHumidity: Boolean) {
        showTemp = isTemp
        showHumidity = isHumidity
    }

}
