/*
 * Empty class with no constructor parameters; only its type identifies it.
 */
package com.valrevan.immediateposition.data.event

class ReservedEventB
