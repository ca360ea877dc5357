/*
 * Splits a batch sale result into three string lists, exist, outPlatformTime and success, and any
 * of them may be null.
 */
package com.valrevan.immediateposition.data.entity.dealer.device

import java.util.ArrayList

data class BatchSaleResponseBean(
    val exist: ArrayList<String>?,
    val outPlatformTime: ArrayList<String>?,
    val success: ArrayList<String>?
)
