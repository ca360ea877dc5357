/*
 * Handles a failed MTU request made by MCManager.setMtu. It logs the exception and reports code
 * 105 for this tag.
 */
package com.velviria.mcblelibrary

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.clj.fastble.exception.BleException

/**
 * 读取开始，设置MTU失败
 */
class SetMtuFailureCallback(
    private val mcModel: McDeviceData,
    private val device: BleDevice,
    private val startTime: Long,
    private val endTime: Long
) : com.clj.fastble.callback.BleMtuChangedCallback() {
    /**
     * The failure goes to MCManager.readTemperatureListCallBack, the callback last stored by
     * startConnection, not one held here. That field must already be assigned.
     */
    override fun onSetMTUFailure(exception: BleException) {
        val exceptionStr = exception.toString()
        Log.e(
            "MCManager",
            "onSetMTUFailure: (2.秒测工具类回调) STEP 2: 设置MTU ${exceptionStr ?: "BleExceptionNULL"}"
        )
        MCManager.readTemperatureListCallBack
            .onFailure(mcModel.mcId, McBleError(105, "设置MTU失败"))
    }
}
