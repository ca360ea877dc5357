/*
 * Maps a machine type to the number of channels it supports, using that type's function list from
 * PermissionCache; the result is 5 only when function 62 is present and 39 is absent, and 10 in
 * every other case.
 */
package com.valrevan.immediateposition.data.entity.sub

import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.data.entity.me.FunctionData

/**
 * 通道限制配置类
 * 根据机型确定支持的通道数（5通道或10通道）
 */
object ChannelLimitConfig {

    // 5通道设备机型
    const val MACHINE_TYPE_FIVE_CHANNEL = 62

    //10通道设备机型
    const val MACHINE_TYPE_TEN_CHANNEL = 39

    /** 10通道限制 */
    const val LIMIT_TEN_CHANNEL = 10

    /** 5通道限制 */
    const val LIMIT_FIVE_CHANNEL = 5

    /**
     * 根据机型获取通道限制数量
     * functionList该机型功能列表为空时默认为10通道
     * 包含39功能，通道数量为10
     * 包含62功能，通道数量为5
     *
     * @param machineType 机型
     * @return 通道限制数量
     */
    fun getChannelLimit(machineType: Int): Int {
        val functions = PermissionCache.getFunctions(machineType)
        return when {
            // A null or empty list falls back to 10 before any contains check runs.
            !CollectionUtils.isNotEmpty(functions) -> LIMIT_TEN_CHANNEL
            // This is checked before 62, so a list holding both IDs gives 10; contains matches
            // freshly built Function instances through their equals.
            functions.contains(FunctionData.Function(MACHINE_TYPE_TEN_CHANNEL)) -> LIMIT_TEN_CHANNEL
            functions.contains(FunctionData.Function(MACHINE_TYPE_FIVE_CHANNEL)) -> LIMIT_FIVE_CHANNEL
            else -> LIMIT_TEN_CHANNEL // 默认10通道
        }
    }

}
