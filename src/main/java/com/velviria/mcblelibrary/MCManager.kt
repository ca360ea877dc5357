/*
 * Singleton that coordinates connecting to tags and starting temperature reads. startConnection
 * finds the tag and its scanned device and stores the read window and error callback in shared
 * fields. It then calls generalConnect, which picks a connect path from connectState.
 * ConnectRetryCallback turns a connection into a PRO write or an MTU request, and failures of
 * those report through readTemperatureListCallBack. That field is lateinit, so startConnection
 * must run before those failures can fire. readMultipleTags reads tags one after another on a
 * worker thread.
 */
package com.velviria.mcblelibrary

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanner
import com.velviria.mcblelibrary.callback.McConnectCallback
import com.velviria.mcblelibrary.callback.McErrorCallback
import com.velviria.mcblelibrary.callback.ReadFinishCallback
import com.velviria.mcblelibrary.data.McBleError
import com.velviria.mcblelibrary.data.McDeviceData
import com.velviria.mcblelibrary.data.TemperatureBatch
import com.velviria.mcblelibrary.data.WorkMode
import com.velviria.mcblelibrary.utils.DateUtils
import java.util.concurrent.CountDownLatch

object MCManager {

    /** 读取开始的时间 */
    private var startMillis: Long = 0
    /** 读取后是否断开连接 */
    private var disconnectAfterRead = false
    /** 蓝牙管理器 */
    private val bleManager: BleManager = BleManager.getInstance()
    /** 蓝牙管理器连接的标签ID*/
    private var connectedMcId: String? = null// 当前连接的标签ID
    /** 蓝牙扫描到的设备 */
    private val scannedDevices = ArrayList<BleDevice>() // 扫描到的设备
    /** 标签列表 */
    var mcModelList = mutableListOf<McDeviceData>() // 标签列表数据
    /** 连接的状态 */
    private var connectState: WorkMode = WorkMode.NORMAL
    /** 读取温度列表的回调 */
    internal lateinit var readTemperatureListCallBack: McErrorCallback// 回调对象
    /** 读温度，开始时间*/
    private var readStartTime: Long = 0
    /** 读温度，结束时间 */
    private var readEndTime: Long = 0

    /**
     * 延迟执行
     */
    internal fun postDelayed(delayMillis: Long, function: () -> Unit) {
        // A new main-looper Handler is made on every call, so the function runs on the main thread
        // whatever thread posted it.
        Handler(Looper.getMainLooper()).postDelayed({ function() }, delayMillis)
    }

    /**
     * 设置链接状态
     */
    internal fun setConnectState(workMode: WorkMode) {
        // Every state change also clears connectedMcId.
        connectState = workMode
        connectedMcId = null // 重置连接的标签ID
    }

    /**
     * 根据当前的连接状态连接标签
     */
    fun generalConnect(
        mcModel: McDeviceData,
        device: BleDevice,
        callback: McConnectCallback
    ) {

        // In SCAN, stopScanIfNeeded resets the state to NORMAL before connecting. In CONNECT with
        // the same tag, the existing GATT is reused. With a different tag, all devices are
        // disconnected first. Any other state connects directly.
        when (connectState) {

            WorkMode.SCAN -> {

                stopScanIfNeeded()

                Log.e("MCManager", "generalConnect: 正在扫描中,先终止扫描再连接")
                bleManager.connect(device, ConnectFailureCallback(callback, mcModel))
            }

            WorkMode.CONNECT -> {
                if ((connectedMcId ?: "") == mcModel.mcId) {
                    Log.e("MCManager", "generalConnect: 已连接上,不需要二次连接,直接操作")
                    // No BLE connect happens here; onConnect runs synchronously with a literal
                    // status of 1.
                    callback.onConnect(mcModel, device, bleManager.getBluetoothGatt(device), 1)
                } else {
                    Log.e("MCManager", "generalConnect: 连接非同一标签,先断开,再连接")
                    bleManager.disconnectAllDevice()
                    resetState()
                    bleManager.connect(device, ConnectFailureCallback(callback, mcModel))
                }
            }

            else -> {
                Log.e("MCManager", "generalConnect: 闲置状态,首次连接")
                bleManager.connect(device, ConnectFailureCallback(callback, mcModel))
            }
        }
    }

    /**
     * 设置MTU
     */
    internal fun setMtu(
        mcModel: McDeviceData,
        device: BleDevice,
        mtu: Int,
        startTime: Long,
        endTime: Long
    ) {
        // Only a failed MTU change is handled, through SetMtuFailureCallback.
        bleManager.setMtu(device, mtu, SetMtuFailureCallback(mcModel, device, startTime, endTime))
    }

    /**
     * 写一条命令PRO
     */
    internal fun writeProCommand(
        mcModel: McDeviceData,
        device: BleDevice,
        index: Int,
        startTime: Long,
        endTime: Long
    ) {
        // Only the low 8 bits of index are kept: 247 becomes the single byte 0xF7, and 300 would
        // become 44.
        val data = byteArrayOf((index and 0xFF).toByte())
        bleManager.write(
            device,
            "0000fff0-0000-1000-8000-00805f9b34fb", // service uuid
            "0000fffa-0000-1000-8000-00805f9b34fb", // write uuid
            data, // 写入的指令数据
            WriteFailureCallback(data, mcModel, device, index, startTime, endTime)
        )
    }

    /**
     * 重置连接状态
     */
    fun resetState() {
        connectState = WorkMode.NORMAL
        connectedMcId = null // 重置连接的标签ID
    }

    /**
     * 依次读取多个标签，全部结束后回调
     * @param tags 要读取的标签ID
     */
    fun readMultipleTags(
        tags: List<String>,
        startTime: Long,
        endTime: Long,
        callback: ReadFinishCallback
    ) {
        // Both lists are shared with every ReadFailCallback and filled from callbacks, then read
        // once the loop ends.
        val successList = ArrayList<TemperatureBatch>()
        val failList = ArrayList<String>()

        // Order follows mcModelList, not tags. Ids missing from mcModelList are dropped without
        // being added to failList: for tags [A, B] with only B listed, one read runs.
        val deviceList = mcModelList.filter { it.mcId in tags }

        disconnectAfterRead = true

        // The worker thread keeps the caller from blocking on the latches. A tag starts only after
        // the previous tag's latch is counted down.
        Thread {
            deviceList.forEachIndexed { index, device ->
                val latch = CountDownLatch(1)

                startConnection(
                    mcId = device.mcId,
                    startTime = startTime,
                    endTime = endTime,
                    disconnect = disconnectAfterRead,
                    callback = ReadFailCallback(successList, callback, device, index, deviceList, failList, latch)
                                  )
                latch.await()
            }
            Log.e("MCManager", "readMultipleTemperatureListFromTags: 循环结束 ")
            // Called on the worker thread, not the main thread.
            callback.onReadFinish(successList, failList)
        }.start()
    }

    /**
     * 扫描完成后，写入标签正式开始连接的方式
     */
    fun startConnection(
        mcId: String,
        startTime: Long,
        endTime: Long,
        disconnect: Boolean,
        callback: McErrorCallback
    ) {
        // These shared fields are overwritten on each call, so MTU and write failures reach the
        // most recent caller's callback.
        this.disconnectAfterRead = disconnect// 标签脱离后是否断开连接
        this.readTemperatureListCallBack = callback// 设置回调对象
        this.readStartTime = startTime// 读取温度开始时间
        this.readEndTime = endTime// 读取温度结束时间
        this.startMillis = System.currentTimeMillis()// 读取开始时间

        // 在标签列表中查找指定的标签
        val mcModel = mcModelList.firstOrNull { it.mcId == mcId }

        // 在扫描到的蓝牙设备中查找对应的设备
        val device = scannedDevices.find { it.name == DateUtils.macToBleDeviceName(mcId) }

        // The tag and the device must both be found, or the method fails synchronously with code
        // 103.
        if (mcModel != null && device != null) {
            generalConnect(
                mcModel,
                device,
                ConnectRetryCallback(callback, startTime, endTime, mcModel, device)
                          )
            return
        }

        Log.e("MCManager", "startConnect: (2.秒测工具类回调) 蓝牙未扫描到对应标签,无法连接")
        // Runs on the caller's thread; during a batch read this triggers ReadFailCallback, which
        // releases the worker's latch.
        callback.onFailure(mcId, McBleError(103, "$mcId 蓝牙未扫描到对应标签"))
    }


    /**
     * 处于扫描状态时停止扫描
     */
    fun stopScanIfNeeded() {
        // Does nothing outside SCAN; otherwise it stops the scan and resets the mode and connected
        // id.
        if (connectState == WorkMode.SCAN) {
            BleScanner.getInstance().stopLeScan()
            connectState = WorkMode.NORMAL
            connectedMcId = null
        }
    }

}
