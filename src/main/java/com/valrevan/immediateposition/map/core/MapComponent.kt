package com.valrevan.immediateposition.map.core

/**
 * 地图显示组件的抽象类
 */
abstract class MapComponent
