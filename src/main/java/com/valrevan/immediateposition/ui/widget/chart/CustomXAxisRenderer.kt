/*
 * Draws MPAndroidChart x-axis labels that contain newline characters as stacked lines. The base
 * renderer calls the overridden drawLabel for each label, and each line goes to the library's own
 * drawXAxisValue.
 */
package com.valrevan.immediateposition.ui.widget.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
        c: Canvas, formattedLabel: String, x: Float, y: Float,
        anchor: MPPointF, angleDegrees: Float
    ) {
        // A label without "\n" gives one piece at index 0, drawn at y as before. For example,
        // "10:00\nMon" with textSize 30 at y=50 draws "10:00" at 50 and "Mon" at 80.
        formattedLabel.split("\n").forEachIndexed { index, s ->
            Utils.drawXAxisValue(
                c,
                s,
                x,
                y + index * mAxisLabelPaint.textSize,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        }
    }
}
