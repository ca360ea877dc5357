/*
 * Pairs an icon type with a resource id; only isClicked can change after creation.
 */
package com.valrevan.immediateposition.data.entity.pointinterest

data class PointIconTypeBean(
    val iconType: Int,
    val iconResourceId: Int,
    var isClicked: Boolean,
)
