/*
 * Turns an x-axis value into the label at its truncated index; indices outside the array yield an
 * empty string.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import com.github.mikephil.charting.formatter.ValueFormatter

class MileageDateAxisFormatter(private val dates: Array<String?>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String? {
        val index = value.toInt()
        return if (index >= 0 && index < dates.size) {
            dates[index]
        } else {
            ""
        }
    }

}
