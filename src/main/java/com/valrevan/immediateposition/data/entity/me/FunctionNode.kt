/*
 * Immutable node of a function tree that links to its parent by id and to its children by list.
 */
package com.valrevan.immediateposition.data.entity.me

data class FunctionNode(
    val funcName: String,
    val children: List<FunctionChild>,
    val root: Boolean,
    val funcId: Long,
    val parentId: Long,
    val funcType: Int,
    val markVoMap: Map<String, MarkVo>
)
