/*
 * Pairs a label id with a tag name in one mutable data object.
 */
package com.valrevan.immediateposition.data.entity.sub

data class RequestUpdateTagName(
    var labelId: Long,
    var tagName: String
)
