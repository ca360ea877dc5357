/*
 * Lets any wrapper implementing it hand back the map SDK object it holds.
 */
package com.valrevan.immediateposition.map.core

interface Taggable {
    /**
     * 获取此对象上的标签
     */
    fun getNativeObject(): Any
}
