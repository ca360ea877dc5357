package com.valrevan.immediateposition.map.osm

import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon

/**
 * OSM覆盖物配置：圆和多边形都以osmdroid Polygon描述，线段以PolylineData描述
 */
class MapOptionsFactory : OverlayOptionsFactory {
    override fun createMarkerOptions() = MarkerOptions2()
    override fun createDeviceOptions(): DeviceOptions = OsmDeviceOptions()
    override fun createPolygonOptions(): PolylineOptions2 = OsmPolygonOptions()
    override fun createCircleOptions(): CircleOptions2 = OsmCircleOptions()
    override fun createPolylineOptions(): TexturePolylineOptions = OsmPolylineOptions()
}

class OsmDeviceOptions : DeviceOptions {
    private lateinit var device: Device
    override fun setDevice(device: Device) {
        this.device = device
    }
    override fun getDevice(): Device = device
    override fun getNativeObject(): Any = device
}

class OsmCircleOptions : CircleOptions2 {
    private val polygon = Polygon()
    private var center = GeoPoint(0.0, 0.0)
    private var radius = 0.0

    override fun getNativeObject(): Any = polygon

    override fun setCenter(center: LatLng) {
        this.center = GeoPoint(center.latitude, center.longitude)
        polygon.points = Polygon.pointsAsCircle(this.center, radius)
    }

    override fun setRadius(radius: Int) {
        this.radius = radius.toDouble()
        polygon.points = Polygon.pointsAsCircle(center, this.radius)
    }

    override fun setStroke(width: Int, color: Int) {
        polygon.strokeWidth = width.toFloat()
        polygon.strokeColor = color
    }

    override fun setFillColor(fillColor: Int) {
        polygon.fillColor = fillColor
    }
}

class OsmPolygonOptions : PolylineOptions2 {
    private val polygon = Polygon()

    override fun getNativeObject(): Any = polygon

    override fun setPositions(points: List<LatLng>) {
        polygon.points = MapUtils2.toGeoPoints(points)
    }

    // 与谷歌一致：颜色用于填充，边线颜色由setStroke设置
    override fun setColor(color: Int) {
        polygon.fillColor = color
    }

    override fun setStroke(width: Int, color: Int) {
        polygon.strokeWidth = width.toFloat()
        polygon.strokeColor = color
    }
}

class OsmPolylineOptions : TexturePolylineOptions {
    private val data = PolylineData()

    override fun getNativeObject(): Any = data

    override fun setPositions(points: List<LatLng>) {
        data.points = MapUtils2.toGeoPoints(points)
    }

    override fun setColor(color: Int) {
        data.color = color
    }

    override fun width(width: Int) {
        data.setWidth(width.toFloat())
    }

    // osmdroid线段不支持纹理，按单色绘制
    override fun setCustomTextures(textures: List<Any>, indexes: List<Int>) {}
}
