/*
 * Mutable record of one reminder's item, machine, remark and string-typed times.
 */
package com.valrevan.immediateposition.data.entity.message

data class CustomRemindDetailBean constructor(
    var createTime: String,
    var itemName: String,
    var machineName: String,
    var remark: String,
    var remindTime: String
)
