/*
 * Wraps a single renewalFail string from a renewal response.
 */
package com.valrevan.immediateposition.data.entity.dealer

data class RenewalResponseData(
    val renewalFail: String
)
