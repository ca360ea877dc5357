/*
 * Inflates a plus and minus button pair and forwards their clicks to mListener as onZoomIn and
 * onZoomOut; the listener is read at click time, so clicks before it is set do nothing.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valrevan.gljdw.R

class ZoomView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs) {

    interface OnZoomListener {
        fun onZoomIn()
        fun onZoomOut()
    }

    var mListener: OnZoomListener? = null

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_zoom_view, this)
        initView()
    }

    private fun initView() {
        findViewById<FrameLayout>(R.id.fl_map_plus).setOnClickListener {
            mListener?.onZoomIn()
        }
        findViewById<FrameLayout>(R.id.fl_map_minus).setOnClickListener {
            mListener?.onZoomOut()
        }
    }
}
