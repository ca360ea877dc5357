/*
 * Mutable holder of user, enterprise, name, count and time-range values, all kept as strings with
 * defaults.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class UserInfoTransfer(
    var userId : String = "",
    var entId : String = "",
    var name : String = "",
    var carName : String = "",
    var allCount : String = "",
    var underCount : String = "",
    var startTime : String = "",
    var endTime : String = ""
)
