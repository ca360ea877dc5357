package com.valrevan.immediateposition.map.core

/**
 * 地图资源统一抽象接口
 * 由百度 BitmapDescriptor / Google BitmapDescriptor / OSM Drawable 的包装类实现
 */
interface MapItem : Taggable {
}
