/*
 * Groups enterprise fields as mutable properties; every field except status, which defaults to 0,
 * must be supplied.
 */
package com.valrevan.immediateposition.data.entity.me

data class UpdateEnterpriseBean(
    var accountManagerId: String,
    var address: String,
    var email: String,
    var entId: String,
    var entName: String,
    var linkMan: String,
    var phone: String,
    var remark: String,
    var status: Int = 0,
)
