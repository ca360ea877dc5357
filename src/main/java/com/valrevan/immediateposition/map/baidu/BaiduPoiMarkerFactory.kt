/*
 * Builds point-of-interest icons from an inflated layout and places them as markers through a
 * MapDelegate. createPoiIcon fills in the place name, picks a drawable from iconType and turns the
 * view into a MapItem. addPoiMarker sets that MapItem as the icon of marker options taken from the
 * map's own factory, so the options match the map behind the delegate.
 */
package com.valrevan.immediateposition.map.baidu

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import kotlin.jvm.JvmStatic

object BaiduPoiMarkerFactory {

    @JvmStatic
    fun createPoiIcon(cxt: Context, places: PointPlaces): MapItem {
        // The layout is inflated without a parent because it is only handed to
        // MapFactory.fromView2 at the end.
        val poiFrame =
            LayoutInflater.from(cxt)
                .inflate(R.layout.monitor_fragment_poi_icon_baidu, null)
        // Both lookups throw if the layout lacks these ids.
        val poiName = poiFrame.findViewById<TextView>(R.id.poi_iconTv)!!
        poiName.text = places.name
        val iconImg = poiFrame.findViewById<ImageView>(R.id.poi_typeIv)!!
        // Types 1 to 4 each select their own drawable; any other value falls back to the same
        // image as type 2.
        when (places.iconType) {
            1 -> {
                iconImg.setImageResource(R.drawable.point_intest_icon2)
            }
            2 -> {
                iconImg.setImageResource(R.drawable.point_intest)
            }
            3 -> {
                iconImg.setImageResource(R.drawable.point_intest_icon1)
            }
            4 -> {
                iconImg.setImageResource(R.drawable.point_intest_icon3)
            }
            else -> {
                iconImg.setImageResource(R.drawable.point_intest)
            }
        }

        return MapFactory.fromView2(poiFrame)
    }

    /**
     * Returns whatever the map's addMarker returns, which is null for BaiduMapWrapper when the
     * options are not Baidu marker options.
     */
    fun addPoiMarker(mapWrapper: MapDelegate, latLng: LatLng, descriptor: MapItem): MarkerOverlay? {
        val factory: OverlayOptionsFactory = mapWrapper.getOverlayOptionsFactory()
        val markerOptionsTMP = factory.createMarkerOptions()
        markerOptionsTMP.setIcon(descriptor)
        markerOptionsTMP.setPosition(latLng)
        // An anchor of (0.5, 1.0) puts the bottom middle of the icon on latLng, so the icon sits
        // just above the point.
        markerOptionsTMP.setAnchor(0.5f, 1.0f)
        return mapWrapper.addMarker(markerOptionsTMP)
    }

}
