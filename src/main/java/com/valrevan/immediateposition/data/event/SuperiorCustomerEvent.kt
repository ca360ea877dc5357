package com.valrevan.immediateposition.data.event

/**
 * The superior customer picked: label and user id.
 */
class SuperiorCustomerEvent(val result: String, val userId: String?)
