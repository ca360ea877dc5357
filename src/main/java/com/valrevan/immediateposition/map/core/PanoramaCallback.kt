package com.valrevan.immediateposition.map.core

/**
 * 全景/街景加载结果
 */
interface PanoramaCallback {
    fun success()

    fun error(type: Int)
}
