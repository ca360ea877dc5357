package com.valrevan.immediateposition.map.osm

import com.valrevan.immediateposition.data.entity.map.LatLng
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon

/**
 * 以多边形近似的圆；改圆心或半径时重新生成多边形的点
 */
class CircleOverlay(val polygon: Polygon) : com.valrevan.immediateposition.map.overlay.CircleOverlay(polygon) {
    private var center: GeoPoint = polygon.actualPoints.let {
        if (it.isEmpty()) GeoPoint(0.0, 0.0) else BoundingBox.fromGeoPoints(it).centerWithDateLine
    }
    private var radius: Double = polygon.actualPoints.firstOrNull()?.distanceToAsDouble(center) ?: 0.0

    override fun setCenter(center: LatLng) {
        this.center = GeoPoint(center.latitude, center.longitude)
        polygon.points = Polygon.pointsAsCircle(this.center, radius)
    }

    override fun setRadius(radius: Int) {
        this.radius = radius.toDouble()
        polygon.points = Polygon.pointsAsCircle(center, this.radius)
    }
}
