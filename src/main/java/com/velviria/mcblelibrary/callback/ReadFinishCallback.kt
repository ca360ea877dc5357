/*
 * Listener for reading stored records from several tags: per-tag start, progress, disconnect and
 * failure events, then one final split into returned batches and ids that gave no data.
 */
package com.velviria.mcblelibrary.callback

import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.TemperatureBatch

/**
 * 读取全部标签数据回调
 */
interface ReadFinishCallback {
    /**
     * @param successList 有数据返回的成功
     * @param failedList mcid 没有数据返回
     */
    fun onReadFinish(successList: List<TemperatureBatch>, failedList: List<String>)

    fun onReadStart(mcId: String, startPos: Int, eachEndPos: Int)

    fun onReading(mcId: String, currentEndPos: Int, totalEndPos: Int)

    fun onDisConnect(mcId: String, isActive: Boolean)

    fun onReadFail(mcId: String, mcBleError: McBleError)
}
