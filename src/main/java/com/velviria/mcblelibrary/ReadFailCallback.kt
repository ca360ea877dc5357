/*
 * Failure callback for one tag in a batch read. It records the failed id in the shared failure
 * list and releases the worker thread so the next tag can start.
 */
package com.velviria.mcblelibrary

import android.util.Log
import com.velviria.mcblelibrary.callback.McErrorCallback
import com.velviria.mcblelibrary.callback.ReadFinishCallback
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.velviria.mcblelibrary.data.TemperatureBatch
import java.util.concurrent.CountDownLatch

/**
 * 批量读取中单个标签读取失败的回调，记录失败的标签并放行下一个读取操作
 */
class ReadFailCallback(
    private val successList: ArrayList<TemperatureBatch>,
    private val callback: ReadFinishCallback,
    private val mcModel: McDeviceData,
    private val index: Int,
    private val readList: List<McDeviceData>,
    private val failList: ArrayList<String>,
    private val latch: CountDownLatch
) : McErrorCallback {
    /**
     * The failList add happens before countDown, so the id is in the list before the worker can
     * move on and finally read it.
     */
    override fun onFailure(mcId: String, exception: McBleError) {
        Log.e("MCManager", "onReadFail: $mcId  读取失败: $exception")
        failList.add(mcId)
        latch.countDown()
    }
}
