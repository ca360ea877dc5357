package com.valrevan.immediateposition.data.event

/**
 * The superior dealer picked for an import: label and user id.
 */
class ImportSuperiorEvent(val result: String, val userId: String?)
