package com.valrevan.immediateposition.data.event

/**
 * Carries no data; posted sticky after a sign-in so screens that register later still see it.
 */
class LoginSuccessEvent
