/*
 * Inflates the wrapper map view layout into this ConstraintLayout when constructed, then runs its
 * setup step; it holds no state or listeners.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gljdw.R

class MapZoomView(ctx: Context, attr: AttributeSet) : ConstraintLayout(ctx, attr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_wrapper_map_view, this)
        initViews()
    }

    private fun initViews() {
    }
}
