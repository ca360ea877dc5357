/*
 * Holds one month's point card record with its display label and a changeable expand flag, and
 * sorts groups by year-month.
 */
package com.valrevan.immediateposition.data.entity.me

data class PointCardRecordGroupCompareBean(
    val localMonthString: String,
    val localYearMonth: Int,
    val bean: PointCardRecordData,
    var isExpand: Boolean = false
) : Comparable<PointCardRecordGroupCompareBean> {
    // Newest year-month sorts first
    override fun compareTo(other: PointCardRecordGroupCompareBean): Int = other.localYearMonth - localYearMonth
}
