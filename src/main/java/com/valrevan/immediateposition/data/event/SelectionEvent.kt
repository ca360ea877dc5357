package com.valrevan.immediateposition.data.event

/**
 * The devices picked for a contact list: the list type and the joined device text.
 */
class SelectionEvent(val type: Int, val list: String)
