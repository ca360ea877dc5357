package com.valrevan.immediateposition.data.entity.me

/**
 * 多级菜单的子项
 */
data class FunctionChild(
    val funcName: String,
    val markVoMap: Map<String, MarkVo>,
    val root: Boolean,
    val funcId: Long,
    val parentId: Long, //当前功能的上级功能
    val funcType: Int //功能类型
)
