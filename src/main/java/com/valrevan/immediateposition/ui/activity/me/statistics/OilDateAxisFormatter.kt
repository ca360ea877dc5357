/*
 * Labels the oil chart's x axis with the time of the refuel record at the value's index, dropping
 * its first five characters and putting date and time on separate lines.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData

class OilDateAxisFormatter(private val beans: List<RefuelDayData>) :
    ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Out-of-range values clamp to the first or last record; beans must be non-empty, since
        // coerceIn(0, -1) throws.
        val index = value.toInt().coerceIn(0, beans.lastIndex)
        val pointDt = beans[index].pointDt
        var formatTime = DateUtils.convertUtcWithPattern(pointDt, "yyyy-MM-dd HH:mm:ss")
        formatTime = formatTime.substring(5)
        return formatTime.replace(" ", "\n")
    }

}
