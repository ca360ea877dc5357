package com.valrevan.immediateposition.data.event

/**
 * Carries no data: receivers refresh their title.
 */
class UpdateTitleEvent
