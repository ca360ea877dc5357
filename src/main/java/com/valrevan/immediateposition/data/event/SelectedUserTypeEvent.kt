/*
 * Pairs a selected ChildStruc with a type string; the mutable position starts at zero until set.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.custom.ChildStruc

class SelectedUserTypeEvent(val selectedUser:ChildStruc,val type:String) {
    var position = 0
}
