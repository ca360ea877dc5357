package com.valrevan.immediateposition.data.event

/**
 * The superior customer picked for a new customer: its label name[all/under] and user id.
 */
class AddCustomerEvent(val result: String, val userId: String?)
