/*
 * Pairs read-only version fields with one mutable selection flag kept outside the constructor.
 */
package com.valrevan.immediateposition.data.entity.me

data class VersionInfo(
    val versionId: String,
    val versionName: String,
    val versionTitle: String,
    val versionType: Int,
    val versionContent: List<String>,
    val onSale: Int,
    val agentPrice: String,
    val versionNo: String,
    val deepColor: Int,
    val defaultDisplay: Int,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var isSelect: Boolean = false
}
