/*
 * Holds one read-only Int type; as a plain class, it compares by identity.
 */
package com.valrevan.immediateposition.data.event

class ItemTypeEvent(val type:Int)
