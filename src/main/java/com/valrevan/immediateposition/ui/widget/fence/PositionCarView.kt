/*
 * Inflates layout_position_car_view into a FrameLayout and relays clicks to one optional
 * PositionCarListener. The view never fires the callback itself: a caller invokes notifyClick,
 * which does nothing while mListener is null.
 */
package com.valrevan.immediateposition.ui.widget.fence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valrevan.gljdw.R

class PositionCarView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    private val ivPositionCar by lazy {
        findViewById<ImageView>(R.id.iv_position_car)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_position_car_view, this)
    }

    interface PositionCarListener {
        fun onPositionCarClick()
    }

    var mListener: PositionCarListener? = null

    fun notifyClick() {
        mListener?.onPositionCarClick()
    }
}
