/*
 * Draws a loaded image through a shader into a rounded rectangle of its own size, giving Picasso a
 * new bitmap and recycling the source.
 */
package com.valrevan.immediateposition.net.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds the corners of a loaded image by radius pixels; 0 keeps the image as it is.
 */
class PicassoCornerTransform(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Picasso accepts the same bitmap back only if it was not recycled, which this early
        // return keeps.
        if (radius <= 0) return source
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        Canvas(out).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), r, r, paint)
        source.recycle()
        return out
    }

    /**
     * The radius is in the key so each radius is cached separately.
     */
    override fun key(): String = "corner$radius"
}
