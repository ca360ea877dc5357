/*
 * Holds a renewal result as three lists, plus a mutable renewalType that starts at 2.
 */
package com.valrevan.immediateposition.data.entity.dealer

import java.util.ArrayList

data class RenewalResponseBean(
    val faileImeis: ArrayList<String>,
    val lifeCard: ArrayList<String>,
    val renewSucCars: ArrayList<RenewalSuccessCar>
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var renewalType = 2
}
