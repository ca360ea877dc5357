/*
 * Stateless type whose constructor takes no arguments and stores nothing at all.
 */
package com.valrevan.immediateposition.data.event

class ReservedEventE
