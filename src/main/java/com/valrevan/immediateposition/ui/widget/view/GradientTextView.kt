/*
 * Paints its text with a linear gradient across the width (orientation 1) or down the height
 * (orientation 2), with colors, speed and mode read from XML attributes. The shader is rebuilt in
 * onSizeChanged once the view has a measured size, and it is set on the text paint before every
 * draw. With animation on, a five-stop gradient is used. Each draw moves the shader's local matrix
 * forward by a fixed step and schedules another draw, so the end-color band sweeps along the text
 * and starts over.
 */
package com.valrevan.immediateposition.ui.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.R.styleable

class GradientTextView : AppCompatTextView {

    private var gradient: LinearGradient? = null

    private var translateOffset = 0f

    /**
     * Stops for the animated gradient, spread evenly because no positions are passed. It is filled
     * from attributes only when animation is on, but updateGradient reads it whenever
     * translateAnimate is true, so it must be assigned before that flag is turned on from code.
     */
    @ColorInt
    lateinit var colors: IntArray

    private val matrix = Matrix()

    private val horizontalMode = 1
    private val verticalMode = 2

    private var startColor = 0
    private var endColor = 0
    var translateAnimate = false
    private var speed = 0
    /**
     * Stays 0 when the view is built without attributes, which matches neither mode, so
     * updateGradient leaves gradient null and the text draws without a shader.
     */
    private var orientation = 0


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, styleable.GradientTextView)
            startColor = typedArray.getColor(styleable.GradientTextView_gtv_startColor, ColorUtils.getColor(R.color.color_03DAC5))
            endColor = typedArray.getColor(styleable.GradientTextView_gtv_endColor, ColorUtils.getColor(R.color.color_6200EE))
            translateAnimate = typedArray.getBoolean(styleable.GradientTextView_gtv_animate, false)
            speed = typedArray.getInt(styleable.GradientTextView_gtv_speed, 10)
            orientation = typedArray.getInt(styleable.GradientTextView_gtv_orientation, 1)

            if (translateAnimate) {
                // A single end color among start colors puts one end-color band at the first
                // quarter of the gradient, and the translation in onDraw then moves that band.
                colors = intArrayOf(startColor, endColor, startColor, startColor, startColor)
            }

            typedArray.recycle()
        }
    }


    private fun updateGradient() {
        // Before layout there is no size to span, so any earlier gradient, possibly null, is kept.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return
        }
        if (orientation == horizontalMode) {
            if (translateAnimate) {
                gradient = LinearGradient(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    0f,
                    colors,
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                gradient = LinearGradient(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        } else if (orientation == verticalMode) {
            if (translateAnimate) {
                gradient = LinearGradient(
                    0f,
                    0f,
                    0f,
                    measuredHeight.toFloat(),
                    colors,
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                gradient = LinearGradient(
                    0f,
                    0f,
                    0f,
                    measuredHeight.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Set before super.onDraw so that the text the superclass draws uses the gradient.
        paint.shader = gradient
        super.onDraw(canvas)

        if (translateAnimate) {
            if (orientation == horizontalMode) {
                // The step is an integer division of the width by speed. For example, a width of
                // 300 and a speed of 10 move 30 px per frame: the offset reaches 300, and it wraps
                // to 0 only at 330, since only a value past the width resets it.
                translateOffset += (measuredWidth / speed).toFloat()
                if (translateOffset > measuredWidth) {
                    translateOffset = 0f
                }
                matrix.setTranslate(translateOffset, 0f)
            } else {
                // Any orientation other than horizontal takes this branch and moves along the
                // height.
                translateOffset += (measuredHeight / speed).toFloat()
                if (translateOffset > measuredHeight) {
                    translateOffset = 0f
                }
                matrix.setTranslate(0f, translateOffset)
            }
            gradient?.setLocalMatrix(matrix)

            // Schedules the next frame about 100 ms later, so the sweep keeps running for as long
            // as the flag stays on.
            postInvalidateDelayed(100)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

}
