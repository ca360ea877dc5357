package com.valrevan.immediateposition.data.event

/**
 * The superior customer picked for a new customer with devices: label and user id.
 */
class AddCustomerAndBatchEvent(val result: String, val userId: Int)
