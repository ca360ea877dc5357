package com.valrevan.immediateposition.ui.widget.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Shows a percentage value with one decimal and the given suffix, e.g. 25 -> "25.0%".
 */
open class PercentValueFormatter @JvmOverloads constructor(private val suffix: String = "%") : ValueFormatter() {

    private val format = DecimalFormat("###,###,##0.0")

    override fun getFormattedValue(value: Float): String {
        return format.format(value.toDouble()) + suffix
    }
}
