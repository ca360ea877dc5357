/*
 * Wraps a McConnectCallback as a BLE GATT callback for one tag. On connection failure it resets
 * the manager's state and forwards the library's error to that callback.
 */
package com.velviria.mcblelibrary

import com.clj.fastble.callback.BleGattCallback
import com.velviria.mcblelibrary.callback.McConnectCallback
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.velviria.mcblelibrary.data.WorkMode
import com.clj.fastble.exception.BleException

/**
 * 读取开始，连接失败的回调
 */
class ConnectFailureCallback(
    private val callback: McConnectCallback,
    private val mcModel: McDeviceData
                            ) : BleGattCallback() {
    /**
     * setConnectState clears connectedMcId along with the mode, and the error is keyed by this
     * tag's mcId.
     */
    override fun onConnectFail(exception: BleException) {
        MCManager.setConnectState(WorkMode.NORMAL)
        callback.onError(mcModel.mcId, McBleError(exception.code, exception.description))
    }
}
