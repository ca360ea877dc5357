package com.valrevan.immediateposition.data.entity.me

/**
 * 自定义客户等级
 */
data class CustomRankBean(
    val index: String,
    val name: String
)
