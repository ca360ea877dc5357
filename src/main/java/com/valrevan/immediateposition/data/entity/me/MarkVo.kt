/*
 * Immutable value pairing a version id with an integer include flag and a remark.
 */
package com.valrevan.immediateposition.data.entity.me

data class MarkVo(val versionId: String, val includeFlag: Int, val remark: String)
