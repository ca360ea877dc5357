/*
 * Describes one failed entry: message, tag ID, error code and related IMEI, all nullable.
 */
package com.valrevan.immediateposition.data.entity.sub

data class FailItem(
    var msg: String? = null,
    var tagId: String? = null,
    var errorCode: String? = null,
    var relatedImei: String? = null
)
