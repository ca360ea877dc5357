/*
 * Declares no properties or methods; instances differ from each other only by identity.
 */
package com.valrevan.immediateposition.data.event

class ReservedEventA
