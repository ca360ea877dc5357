/*
 * Immutable enterprise record in which every String field is nullable and only entType and status
 * are non-null.
 */
package com.valrevan.immediateposition.data.entity.me

data class AddEnterpriseResponse(
    val entId: String?,
    val entName: String?,
    val entType: Int,
    val employeeId: String?,
    val userName: String?,
    val accountManagerId: String?,
    val accountManager: String?,
    val createTime: String?,
    val status: Int
)
