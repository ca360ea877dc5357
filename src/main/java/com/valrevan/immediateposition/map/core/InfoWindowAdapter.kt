package com.valrevan.immediateposition.map.core

import android.view.View
import com.valrevan.immediateposition.map.overlay.MarkerOverlay

/** Content of an info window shown over a marker by MapDelegate.showInfoWindow. */
abstract class InfoWindowAdapter(private val contentView: View) {

    fun getContentView(): View = contentView

    /** The view drawn as the window of the given marker. */
    abstract fun getInfoWindow(marker: MarkerOverlay): View
}
