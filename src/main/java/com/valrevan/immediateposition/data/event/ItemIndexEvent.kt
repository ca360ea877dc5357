/*
 * Carries one Int named type; as a plain class, equality is by identity.
 */
package com.valrevan.immediateposition.data.event

class ItemIndexEvent(val type: Int)
