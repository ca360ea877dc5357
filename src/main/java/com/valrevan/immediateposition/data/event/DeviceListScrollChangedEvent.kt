/*
 * Carries one Boolean, isChanged; as a data class it gains value equality and toString.
 */
package com.valrevan.immediateposition.data.event

data class DeviceListScrollChangedEvent(val isChanged: Boolean)
