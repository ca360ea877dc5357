/*
 * Handles a failed one-byte PRO write made by MCManager.writeProCommand. It logs the exception and
 * reports a failure for this tag.
 */
package com.velviria.mcblelibrary

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.clj.fastble.exception.BleException

/**
 * 读取开始，(发送PRO指令时)写入MTU失败
 */
class WriteFailureCallback(
    private val data: ByteArray,
    private val mcModel: McDeviceData,
    private val device: BleDevice,
    private val index: Int,
    private val startTime: Long,
    private val endTime: Long
) : com.clj.fastble.callback.BleWriteCallback() {
    /**
     * The failure goes to the shared callback stored by startConnection. It uses the same code 105
     * and message as an MTU failure, so a receiver cannot tell the two apart.
     */
    override fun onWriteFailure(exception: BleException) {
        Log.e(
            "MCManager",
            "onWriteFailure: (2.秒测工具类回调) STEP 2: PRO 写入MTU 失败 $exception"
        )
        MCManager.readTemperatureListCallBack
            .onFailure(mcModel.mcId, McBleError(105, "设置MTU失败"))
    }
}
