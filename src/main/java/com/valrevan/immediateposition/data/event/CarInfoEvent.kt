/*
 * Pairs a car id with a car name as two read-only strings.
 */
package com.valrevan.immediateposition.data.event

class CarInfoEvent(val carId:String,val carName:String)
