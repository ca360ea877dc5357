/*
 * Has no members of its own beyond those every class inherits from Any.
 */
package com.valrevan.immediateposition.data.event

class ReservedEventD
