/*
 * Connects the result of a connection attempt to the start of a read. On success it either writes
 * a one-byte PRO command or requests an MTU of 247, both carrying the read time window. On error
 * it schedules a reconnect through MCManager.generalConnect with this same object as the callback.
 * After two retries it reports error 104.
 */
package com.velviria.mcblelibrary

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.velviria.mcblelibrary.callback.McConnectCallback
import com.velviria.mcblelibrary.callback.McErrorCallback
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.velviria.mcblelibrary.data.McModelType

/**
 * 读取开始，连接的回调
 * 连接失败时延迟重连
 */
class ConnectRetryCallback(
    private val callback: McErrorCallback,
    private val startTime: Long,
    private val endTime: Long,
    private val mcModel: McDeviceData,
    private val device: BleDevice) :
    McConnectCallback {
    private var retryCount = 0

    override fun onConnect(
        mcModel: McDeviceData,
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int
                          ) {
        // The mcModel parameter shadows the constructor field, so the model passed to onConnect
        // decides the branch.
        if (mcModel.model == McModelType.PRO ||
            mcModel.model == McModelType.BIG_CMS ||
            mcModel.model == McModelType.SMALL_CMS) {
            MCManager.writeProCommand(
                mcModel = mcModel,
                device = bleDevice,
                index = 247,
                startTime = startTime,
                endTime = endTime)
        } else {
            MCManager.setMtu(
                mcModel = mcModel,
                device = bleDevice,
                mtu = 247,
                startTime = startTime,
                endTime = endTime
                            )
        }
    }

    override fun onError(mcId: String, exception: McBleError) {
        if (retryCount < 2) {
            // 延迟重试连接
            MCManager.postDelayed(2000L) {
                MCManager.generalConnect(mcModel, device, this)
            }
            // The counter goes up right away, before the delayed reconnect runs.
            retryCount++
        } else {
            callback.onFailure(mcId, McBleError(104, "读取温度历史列表-建立连接失败"))
        }
    }
}
