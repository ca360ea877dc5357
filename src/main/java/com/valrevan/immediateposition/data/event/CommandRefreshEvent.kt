/*
 * Has no properties or methods, so only its type distinguishes it.
 */
package com.valrevan.immediateposition.data.event

class CommandRefreshEvent
