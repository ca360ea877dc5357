/*
 * Formats money amounts as text. formatCents and formatAmount round half-up to two decimals
 * through BigDecimal and drop the fraction when it is all zeros. formatCentsUs always prints two
 * decimals with US formatting.
 */
package com.valrevan.immediateposition.core.util.text

import java.math.BigDecimal
import java.util.Locale

object DecimalFormatter {
    /**
     * 将以 "分" 为单位的金额（Int）格式化为保留两位小数的字符串，整数金额去掉小数部分。
     *
     * @param value 金额（分），单位：元 × 100
     * @return 格式化后的金额字符串，如 "29" 或 "29.50" 或 "29.99"
     */
    fun formatCents(value: Int): String {
        val decimal = BigDecimal((value / 100.0).toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
        return if (decimal.stripTrailingZeros().scale() <= 0) {
            // toPlainString is needed because stripping zeros from 100.00 gives 1E+2, which would
            // otherwise print in exponent form.
            decimal.stripTrailingZeros().toPlainString()
        } else {
            // Keeps both digits, so 2950 cents gives "29.50", not "29.5".
            decimal.toString()
        }
    }

    fun formatCentsUs(value: Int): String {
        return String.format(Locale.US, "%.2f", value / 100.0)
    }

    /**
     * 将 Double 类型的金额格式化为保留两位小数的字符串，整数金额去掉小数部分。
     *
     * @param value 金额（元）
     * @return 格式化后的金额字符串
     */
    fun formatAmount(value: Double): String {
        val decimal = BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
        return if (decimal.stripTrailingZeros().scale() <= 0) {
            decimal.stripTrailingZeros().toPlainString()
        } else {
            decimal.toString()
        }
    }
}
