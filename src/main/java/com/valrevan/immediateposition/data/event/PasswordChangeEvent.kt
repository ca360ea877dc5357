/*
 * Holds userNameOrImei and newPassword as private properties set by the constructor.
 */
package com.valrevan.immediateposition.data.event

class PasswordChangeEvent(private val userNameOrImei:String,private val newPassword:String)
