/*
 * Wraps a Baidu BitmapDescriptor as a MapItem and returns it unchanged as the native object.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.valrevan.immediateposition.map.core.MapItem

class BaiduIcon(private val bitmapDescriptor: BitmapDescriptor) : MapItem {
    override fun getNativeObject(): Any {
        return bitmapDescriptor
    }
}
