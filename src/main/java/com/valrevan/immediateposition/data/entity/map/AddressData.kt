/*
 * Holds an address string with a type code defaulting to 0 and a success flag defaulting to true.
 */
package com.valrevan.immediateposition.data.entity.map

data class AddressData (
    val address: String,
    var type: Int = 0, //地址更改
    var isSuccess: Boolean = true //是否刷新成功
)
