/*
 * Immutable customer account record: the text fields address, email, lang, linkMan, linkPhone and
 * remark may be null, while name, userName, ids and flags are required.
 */
package com.valrevan.immediateposition.data.entity.me

data class AddCustomerResponse(
    val address: String?,
    val available: Boolean,
    val email: String?,
    val lang: String?,
    val linkMan: String?,
    val linkPhone: String?,
    val major: Boolean,
    val name: String,
    val parentId: Int,
    val remark: String?,
    val subAlarm: Boolean,
    val userId: Int,
    val userName: String,
    val userType: Int
)
