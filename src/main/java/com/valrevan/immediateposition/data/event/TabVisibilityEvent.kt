/*
 * Holds a private currentTab string and a publicly readable isVisible flag.
 */
package com.valrevan.immediateposition.data.event

class TabVisibilityEvent(private val currentTab:String,val isVisible:Boolean)
