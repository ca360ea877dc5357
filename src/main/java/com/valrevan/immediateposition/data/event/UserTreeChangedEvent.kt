package com.valrevan.immediateposition.data.event

/**
 * Carries no data: the customer tree changed, so receivers load it again.
 */
class UserTreeChangedEvent
