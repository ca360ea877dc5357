/*
 * Carries two flags, isChooseAll and isChoose, fixed at construction time.
 */
package com.valrevan.immediateposition.data.event

class ChooseStateEvent(val isChooseAll: Boolean, val isChoose: Boolean)
