/*
 * Declares nothing, so its instances carry no data beyond their own class.
 */
package com.valrevan.immediateposition.data.event

class ReservedEventG
