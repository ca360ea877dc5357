/*
 * isSelect sits outside the constructor, so equals and copy ignore it and copy resets it to false.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class AlarmTypeBean(val id: Int, val name: String) {
    //默认false，选中true
    var isSelect = false

}
