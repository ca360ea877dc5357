/*
 * Pairs an Int order type code with its name string.
 */
package com.valrevan.immediateposition.data.entity.sub

data class RemoteControlOrder(
    var orderType: Int,
    var orderTypeName: String
)
