package com.velviria.mcblelibrary

import c.b
import com.velviria.mcblelibrary.callback.McConnectCallback
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.velviria.mcblelibrary.data.WorkMode
import e.a_2

/**
 * 读取开始，连接失败的回调
 */
class ConnectFailureCallback(
    private val callback: McConnectCallback,
    private val mcModel: McDeviceData
                            ) : b() {
    override fun a(exception: a_2) {
        // Clears the mode and connected id first, so a retry from onError goes through the
        // first-connection branch.
        MCManager.setConnectState(WorkMode.NORMAL)
        callback.onError(mcModel.mcId, McBleError(exception.a(), exception.b()))
    }
}
