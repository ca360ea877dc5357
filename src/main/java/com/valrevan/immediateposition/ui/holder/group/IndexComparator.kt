/*
 * Orders DictInfo items by their id's position in indexMap; ids missing from the map get
 * Int.MAX_VALUE and sort last.
 */
package com.valrevan.immediateposition.ui.holder.group

import com.valrevan.immediateposition.data.entity.config.DictInfo

class IndexComparator(private val indexMap: Map<Long, Int>) : Comparator<DictInfo> {
    override fun compare(o1: DictInfo, o2: DictInfo): Int {
        val index1 = indexMap[o1.id] ?: Int.MAX_VALUE
        val index2 = indexMap[o2.id] ?: Int.MAX_VALUE
        return compareValues(index1, index2)
    }
}
