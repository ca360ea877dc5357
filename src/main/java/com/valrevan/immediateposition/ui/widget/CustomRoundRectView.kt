/*
 * Draws a filled rounded rectangle with a separate radius for each corner. When the stroke width
 * is positive, it also draws an outline made only of the sides that are switched on. setStyle
 * replaces every setting and calls invalidate, so the next onDraw rebuilds both paths from the
 * current fields. Only the two Paint objects and the fill bounds are reused between draws. The
 * fill covers the whole view, while the outline is inset by half the stroke width so the stroke
 * stays inside the view's bounds.
 */
package com.valrevan.immediateposition.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

class CustomRoundRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * The default of 0 is a fully transparent ARGB color, so nothing visible is filled until
     * setStyle supplies a color.
     */
    private var fillColor = 0
    private var strokeColor = Color.BLACK
    private var strokeWidth = 2f
    private var radiusTL = 0f
    private var radiusTR = 0f
    private var radiusBL = 0f
    private var radiusBR = 0f
    /**
     * These side flags start as true, but setStyle's parameters default to false, so a setStyle
     * call that omits them draws no sides.
     */
    private var drawLeft = true
    private var drawTop = true
    private var drawRight = true
    private var drawBottom = true
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // BUTT caps end an open side exactly at its endpoint, so a side that stops next to a
        // disabled neighbour does not poke past the corner.
        strokeCap = Paint.Cap.BUTT
        strokeJoin = Paint.Join.ROUND
    }
    private val rect: RectF = RectF()
    /**
     * Every field is overwritten on each call. An omitted argument falls back to its parameter
     * default (no stroke, square corners, no sides), not to the previous value.
     */
    fun setStyle(
        fillColor: Int, strokeColor: Int,
        strokeWidth: Float = 0F,
        radiusTL: Float = 0F, radiusTR: Float = 0F, radiusBL: Float = 0F, radiusBR: Float = 0F,
        drawLeft: Boolean = false, drawTop: Boolean = false, drawRight: Boolean = false, drawBottom: Boolean = false
    ) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        this.radiusTL = radiusTL
        this.radiusTR = radiusTR
        this.radiusBL = radiusBL
        this.radiusBR = radiusBR
        //是否绘制四条边框
        this.drawLeft = drawLeft
        this.drawTop = drawTop
        this.drawRight = drawRight
        this.drawBottom = drawBottom

        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill bounds span the whole view. The same RectF is reused on every draw, and only
        // its four coordinates are overwritten.
        rect[0f, 0f, width.toFloat()] = height.toFloat()
        fillPaint.color = fillColor
        // Path.addRoundRect takes x/y radius pairs in clockwise order starting at the top-left, so
        // the order is TL, TR, BR, BL, with BR ahead of BL.
        val radii = floatArrayOf(radiusTL, radiusTL, radiusTR, radiusTR, radiusBR, radiusBR, radiusBL, radiusBL)
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, fillPaint)
        // A zero or negative width skips the outline completely, whatever the side flags say.
        if (strokeWidth > 0) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            val halfWidth = strokeWidth / 2

            // 计算描边区域
            val paintRect = RectF(halfWidth, halfWidth, width - halfWidth, height - halfWidth)
            val paintPath = Path()
            val l0 = paintRect.left
            val t0 = paintRect.top
            // Sides are traced clockwise: top, right, bottom, left. Each side continues from where
            // the previous one ended, and it starts a new subpath with moveTo only when the
            // previous side is disabled.
            if (drawTop) {
                // The top side starts after the top-left arc only when the left side is also
                // drawn. Otherwise it starts at the corner, leaving a square end.
                paintPath.moveTo(if (drawLeft && radiusTL > 0) l0 + radiusTL else l0, t0)

                val l1 =
                    if (drawRight && radiusTR > 0) paintRect.right - radiusTR else paintRect.right
                paintPath.lineTo(l1, paintRect.top)
                // This arc sweeps from -90 to 0 degrees inside a box of 2*radiusTR. It ends at the
                // top of the right edge, where the right side's lineTo carries on.
                if (drawRight && radiusTR > 0) paintPath.arcTo(
                    RectF(
                        paintRect.right - 2 * radiusTR, paintRect.top, paintRect.right, paintRect.top + 2 * radiusTR
                    ), -90f, 90f
                )
            }
            if (drawRight) {
                // When the top side is off, the right side begins radiusTR below the top corner
                // whenever that radius is positive.
                if (!drawTop) paintPath.moveTo(paintRect.right, paintRect.top + if (radiusTR > 0) radiusTR else 0f)

                val t2 = if (drawBottom && radiusBR > 0) paintRect.bottom - radiusBR else paintRect.bottom
                paintPath.lineTo(paintRect.right, t2)
                // This arc sweeps from 0 to 90 degrees and ends radiusBR to the left of the
                // bottom-right corner, which is where the bottom side carries on.
                if (drawBottom && radiusBR > 0) paintPath.arcTo(
                    RectF(
                        paintRect.right - 2 * radiusBR,
                        paintRect.bottom - 2 * radiusBR,
                        paintRect.right,
                        paintRect.bottom
                    ), 0f, 90f
                )
            }
            if (drawBottom) {
                if (!drawRight) {
                    // When the right side is off, the bottom side begins radiusBR to the left of
                    // the corner.
                    paintPath.moveTo(paintRect.right - if (radiusBR > 0) radiusBR else 0f, paintRect.bottom)
                }

                val l3 = if (drawLeft && radiusBL > 0) paintRect.left + radiusBL else paintRect.left
                paintPath.lineTo(l3, paintRect.bottom)
                // This arc sweeps from 90 to 180 degrees and hands off to the left side at
                // radiusBL above the bottom.
                if (drawLeft && radiusBL > 0) paintPath.arcTo(
                    RectF(
                        paintRect.left, paintRect.bottom - 2 * radiusBL, paintRect.left + 2 * radiusBL, paintRect.bottom
                    ), 90f, 90f
                )
            }
            if (drawLeft) {
                if (!drawBottom) {
                    // When the bottom side is off, the left side begins radiusBL above the bottom
                    // corner.
                    paintPath.moveTo(paintRect.left, paintRect.bottom - if (radiusBL > 0) radiusBL else 0f)
                }

                val t4 = if (drawTop && radiusTL > 0) paintRect.top + radiusTL else paintRect.top
                paintPath.lineTo(paintRect.left, t4)
                // This arc sweeps from 180 to 270 degrees and ends at l0 + radiusTL on the top
                // edge, which is the same point the top side started from. With all sides on, the
                // outline therefore meets itself without a close call.
                if (drawTop && radiusTL > 0) paintPath.arcTo(
                    RectF(
                        paintRect.left, paintRect.top, paintRect.left + 2 * radiusTL, paintRect.top + 2 * radiusTL
                    ), 180f, 90f
                )
            }
            // All of the subpaths are stroked in a single call with the same paint.
            canvas.drawPath(paintPath, strokePaint)
        }
    }
}
