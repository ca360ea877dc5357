package com.valrevan.immediateposition.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.valrevan.immediateposition.map.core.MapItem

/**
 * Wraps a Google BitmapDescriptor; getNativeObject hands it back for Google map calls.
 */
class GoogleBitmapIcon(private val bitmapDescriptor: BitmapDescriptor) : MapItem {
    override fun getNativeObject(): Any {
        return bitmapDescriptor
    }
}
