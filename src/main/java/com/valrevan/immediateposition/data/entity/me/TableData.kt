/*
 * Table content: version-based column titles plus the rows beneath them.
 */
package com.valrevan.immediateposition.data.entity.me

data class TableData(
    val columnTitles: List<VersionInfo>,
    val rows: List<TableRow>
)
