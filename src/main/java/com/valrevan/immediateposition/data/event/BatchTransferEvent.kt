package com.valrevan.immediateposition.data.event

/**
 * The customer picked as the target of a batch transfer: label and user id.
 */
class BatchTransferEvent(val result: String, val userId: String?)
