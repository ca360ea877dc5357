/*
 * Carries eight read-only user fields; none has a default, so each must be passed.
 */
package com.valrevan.immediateposition.data.entity.me

data class UpdateUserInfoBean(
    val userId: Long,
    val name: String,
    val linkMan: String,
    val linkPhone: String,
    val email: String,
    val address: String,
    val remark: String,
    val available: Int,
)
