package com.valrevan.immediateposition.data.event

/**
 * Holds a private Int type alongside a publicly readable content string.
 */
class TypedContentEvent(private val type:Int,val content:String)
