/*
 * Has no fields or methods, so instances differ only by identity.
 */
package com.valrevan.immediateposition.data.entity.map

class SubSwitchEvent
