/*
 * Serializable profile record with nullable contact fields.
 */
package com.valrevan.immediateposition.data.entity.me

import java.io.Serializable

/**
 * userId, userName and userType are read-only, and the other fields can be reassigned.
 */
data class PersonInfoSubBean(
    var address: String?,
    var available: Boolean,
    var email: String?,
    var imageURL: String,
    var linkMan: String?,
    var linkPhone: String?,
    var nickName: String,
    var remark: String?,
    val userId: Long,
    val userName: String,
    val userType: Int
) : Serializable
