/*
 * Mutable profile record where every field except userType has a default, so userType is the only
 * required argument.
 */
package com.valrevan.immediateposition.data.entity.me

data class PersonInfoBean(
    var name: String = "", var userName: String = "", var linkMan: String = "",
    var linkPhone: String = "", var email: String = "", var address: String = "",
    var imageURL: String = "", var timeScale: String = "0", var imageUrl: String = "",
    var userId: String = "", var entName: String = "",
    val userType: Int
)
