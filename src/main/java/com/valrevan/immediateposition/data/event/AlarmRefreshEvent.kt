package com.valrevan.immediateposition.data.event

/**
 * Carries no data; receiving this type is the whole signal.
 */
class AlarmRefreshEvent
