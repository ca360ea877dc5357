/*
 * Groups a non-null list of RequestPointListData points under one label ID and tag ID.
 */
package com.valrevan.immediateposition.data.entity.sub

data class RequestSuppleData(
    var labelId: Long,
    var tagId: String,
    var pointList: List<RequestPointListData>
)
