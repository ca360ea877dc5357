/*
 * Holds the total car count and the online, offline and not-activated counts.
 */
package com.valrevan.immediateposition.data.entity

data class CarListStatus(val all: Int, val online: Int, val offline: Int, val notActivated: Int)
