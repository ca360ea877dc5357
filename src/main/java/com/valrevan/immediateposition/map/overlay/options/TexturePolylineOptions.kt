/*
 * Line settings that take points, color and width, plus a list of custom texture objects together
 * with a list of integer indexes.
 */
package com.valrevan.immediateposition.map.overlay.options

import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.Taggable

interface TexturePolylineOptions : Taggable {

    fun setPositions(points: List<LatLng>)
    fun setColor(color: Int)
    fun width(width: Int)
    fun setCustomTextures(textures: List<Any>, indexes: List<Int>)
}
