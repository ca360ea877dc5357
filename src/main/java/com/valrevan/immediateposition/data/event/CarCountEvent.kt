package com.valrevan.immediateposition.data.event

/**
 * Carries no data: the shared fence car selection changed, so receivers recount it.
 */
class CarCountEvent
