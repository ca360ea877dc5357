package com.valrevan.immediateposition.data.entity.me

/**
 * 我的客户，客户信息
 */
data class CustomerProfileData(
    val subCount: Int = 0,//总客户数
    val directSubCount: Int = 0//直接客户数
)
