/*
 * Holds an import result: an online flag plus FailItem entries, both possibly null.
 */
package com.valrevan.immediateposition.data.entity.sub

data class ImportItem(
    var online: Boolean? = null,
    var failList: List<FailItem>? = null
)
