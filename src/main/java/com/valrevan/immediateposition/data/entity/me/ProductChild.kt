/*
 * One table cell: include flag, remark, changeable color value and a group marker.
 */
package com.valrevan.immediateposition.data.entity.me

data class ProductChild(val includeFlag: Int, val remark: String, var deepColor: Int, val isGroup: Boolean = false)
