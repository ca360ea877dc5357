package com.valrevan.immediateposition.map.osm

import com.valrevan.immediateposition.map.overlay.BaseOverlay
import org.osmdroid.views.overlay.Polygon

/**
 * 地图上的多边形区域
 */
class PolygonCircleOverlay(val polygon: Polygon) : BaseOverlay(polygon)
