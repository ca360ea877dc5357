/*
 * One titled row of cells; the cell list can be replaced, and a flag marks a group row.
 */
package com.valrevan.immediateposition.data.entity.me

data class TableRow(val rowTitle: String, var values: List<ProductChild>, val isGroup: Boolean = false)
