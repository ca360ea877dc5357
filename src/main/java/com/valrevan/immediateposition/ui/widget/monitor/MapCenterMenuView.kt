/*
 * Inflates the map-center menu layout into this LinearLayout when constructed, then runs its setup
 * step; the view keeps no state.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valrevan.gljdw.R

class MapCenterMenuView(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_center_menu, this)
        initViews()
    }

    private fun initViews() {
    }
}
