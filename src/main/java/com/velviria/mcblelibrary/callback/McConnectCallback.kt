/*
 * Reports a BLE connection's outcome: success carries the parsed tag data, device and GATT handle,
 * while failure carries the tag id and error.
 */
package com.velviria.mcblelibrary.callback

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData

interface McConnectCallback {
    /**
     * BLE连接成功回调
     */
    fun onConnect(mcModel: McDeviceData, bleDevice: BleDevice, gatt: BluetoothGatt, status: Int)

    /**
     * 连接过程失败的回调
     */
    fun onError(mcId: String, exception: McBleError)


}
