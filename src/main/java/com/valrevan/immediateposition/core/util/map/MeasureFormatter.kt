/*
 * Formats distances and areas in metric or imperial units and builds labeled summaries from
 * MeasureMetrics. The unit system is read from PosApp.getInstance().isKm on every call. Summary
 * builders use formatLength and formatArea, which print two fixed decimals for large units, while
 * formatDistance and formatDistanceTrimmed strip trailing zeros through formatNumber. Values at or
 * below zero return a zero with the small unit.
 */
package com.valrevan.immediateposition.core.util.map

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.data.entity.map.MeasureMetrics
import java.util.Locale
import kotlin.math.roundToInt

object MeasureFormatter {

    @JvmStatic
    fun formatCircleSummary(
        metrics: MeasureMetrics,
        radiusLabel: String,
        perimeterLabel: String,
        areaLabel: String
    ): String {
        // Fields are separated by two spaces on one line, whereas formatSummaryLines puts each on
        // its own line.
        return "$radiusLabel:${formatLength(metrics.radiusMeters)}  " +
            "$perimeterLabel:${formatLength(metrics.perimeterMeters)}  " +
            "$areaLabel:${formatArea(metrics.areaSqMeters)}"
    }

    @JvmStatic
    fun formatSummaryLines(
        metrics: MeasureMetrics,
        radiusLabel: String,
        perimeterLabel: String,
        areaLabel: String
    ): String {
        return "$radiusLabel: ${formatLength(metrics.radiusMeters)}\n" +
            "$perimeterLabel: ${formatLength(metrics.perimeterMeters)}\n" +
            "$areaLabel: ${formatArea(metrics.areaSqMeters)}"
    }

    @JvmStatic
    fun formatPerimeterAndArea(
        metrics: MeasureMetrics,
        perimeterLabel: String,
        areaLabel: String
    ): String {
        return "$perimeterLabel:${formatLength(metrics.perimeterMeters)}  " +
            "$areaLabel:${formatArea(metrics.areaSqMeters)}"
    }

    @JvmStatic
    fun formatPolygonSummary(
        metrics: MeasureMetrics,
        perimeterLabel: String,
        areaLabel: String
    ): String {
        // Below three points a localized progress string is returned instead; pointCount 1 passes
        // 1 and missing 2 to the resource.
        if (metrics.pointCount < 3) {
            val missing = 3 - metrics.pointCount
            return StringUtils.getString(R.string.fence_polygon_points_progress, metrics.pointCount, missing)
        }
        return "$perimeterLabel: ${formatLength(metrics.perimeterMeters)}\n" +
            "$areaLabel: ${formatArea(metrics.areaSqMeters)}"
    }

    @JvmStatic
    fun formatPerimeterLabel(label: String, perimeterMeters: Double): String {
        return formatLabeledValue(label, formatLength(perimeterMeters))
    }

    @JvmStatic
    fun formatAreaLabel(label: String, areaSqMeters: Double): String {
        return formatLabeledValue(label, formatArea(areaSqMeters))
    }

    @JvmStatic
    fun formatDistance(meters: Double): String {
        if (meters <= 0) return "0${lengthUnit()}"
        if (PosApp.getInstance().isKm) {
            val km = meters / 1000.0
            // Below 1 km, meters are rounded to a whole number, so 850.6 gives "851m"; 1234.0
            // gives 1.234 km, shown as "1.23km".
            return if (km < 1) "${meters.roundToInt()}m" else "${formatNumber(km)}km"
        }
        val ft = meters * 3.280839895
        val mile = meters / 1609.344
        // Miles are used only above one mile; 1609.344 m is exactly one mile and still shows
        // "5280ft".
        return if (mile <= 1) "${ft.roundToInt()}ft" else "${formatNumber(mile)}mi"
    }

    @JvmStatic
    fun formatDistanceTrimmed(meters: Double): String {
        if (meters <= 0) return "0${lengthUnit()}"
        if (PosApp.getInstance().isKm) {
            val km = meters / 1000.0
            // Unlike formatDistance, meters and feet keep up to two decimals here, so 12.5 gives
            // "12.5m".
            return if (km < 1) "${formatNumber(meters)}m" else "${formatNumber(km)}km"
        }
        val ft = meters * 3.280839895
        val mile = meters / 1609.344
        return if (mile <= 1) "${formatNumber(ft)}ft" else "${formatNumber(mile)}mi"
    }

    @JvmStatic
    fun formatLength(meters: Double): String {
        if (meters <= 0) return "0${lengthUnit()}"
        if (PosApp.getInstance().isKm) {
            val km = meters / 1000.0
            // "%.2f" without a locale uses the default locale's decimal separator, unlike
            // formatNumber, which pins Locale.US.
            return if (km < 1) "${meters.roundToInt()}m" else "${"%.2f".format(km)}km"
        }
        val ft = meters * 3.280839895
        val mile = meters / 1609.344
        return if (mile <= 1) "${ft.roundToInt()}ft" else "${"%.2f".format(mile)}mi"
    }

    @JvmStatic
    fun formatArea(sqMeters: Double): String {
        if (sqMeters <= 0) return "0${areaUnitSuffix()}"
        if (PosApp.getInstance().isKm) {
            val km2 = sqMeters / 1_000_000.0
            // 2,500,000 m² gives "2.50km²", while 999,999 m² stays as "999999m²".
            return if (km2 < 1) {
                "${sqMeters.roundToInt()}m²"
            } else {
                "${"%.2f".format(km2)}km²"
            }
        }
        // 10.76391041671 ft² per m², 2,589,988.110336 m² per mi²
        val nickAcre = sqMeters * 10.76391041671
        val mileAcre = sqMeters / 2_589_988.110336
        // Exactly one square mile still prints in square feet; only larger areas switch to mi².
        return if (mileAcre <= 1) {
            "${nickAcre.roundToInt()}ft²"
        } else {
            "${"%.2f".format(mileAcre)}mi²"
        }
    }

    @JvmStatic
    fun formatLabeledValue(label: String, formattedValue: String): String {
        // The separator is a full-width colon, unlike the ASCII colon in the summary builders.
        return "$label：$formattedValue"
    }

    private fun lengthUnit(): String {
        return if (PosApp.getInstance().isKm) "m" else "ft"
    }

    private fun areaUnitSuffix(): String {
        return if (PosApp.getInstance().isKm) "m²" else "ft²"
    }

    private fun formatNumber(value: Double): String {
        // Zeros are trimmed before the dot, so 2.00 becomes "2." and then "2", and 1.50 becomes
        // "1.5"; the dot stops the zero trim, so 100.00 stays "100".
        return "%.2f".format(Locale.US, value).trimEnd('0').trimEnd('.')
    }
}
