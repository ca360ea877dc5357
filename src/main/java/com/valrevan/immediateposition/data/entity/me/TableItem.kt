/*
 * Wraps either a header of version titles or one table row as a list item, with its type choosing
 * the layout.
 */
package com.valrevan.immediateposition.data.entity.me

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TableItem(
    override val itemType: Int,
    val headerTitles: List<VersionInfo>? = null,
    val rowData: TableRow? = null
) : MultiItemEntity {
    companion object {
        const val TYPE_SUB_TITLE_TAB = 2
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
    }
}
