/*
 * Wakes a device through the server when it needs it, then follows the wake-up command's result
 * with a CommandTracker. wakeUp2 reports success at once when no server call is needed; otherwise
 * it sends wakeUp. WakeUpCallback then turns the reply into a failure or into a polling session
 * keyed by the returned serial number. Only one session is kept, and reset releases it.
 */
package com.valrevan.immediateposition.core.util

import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.command.CommandSend
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object WakeUpHelper {

    private var session: CommandTracker? = null

    private var listener: ResultListener? = null

    // 释放轮询并清空监听
    fun reset() {
        session?.release()
        session = null
        listener = null
    }

    // 唤醒设备
    fun wakeUp2(currentDevice: Device?, needWakeUp: Boolean, listener: ResultListener?) {
        // A null device fails at once without touching the stored listener or session.
        if (currentDevice == null) {
            listener?.onFail()
            return
        }
        this.listener = listener

        val needNotifyServer =
            DeviceAppUtils.isSpecialMachine265Or393(currentDevice) && needWakeUp
        if (!needNotifyServer) {
            listener?.onSuccess()
            return
        }

        val params = CommonParams()
        params.carId = currentDevice.carId
        val call = ApiClient.getApiService().wakeUp(params)
        call.enqueue(WakeUpCallback(listener))
    }

    class WakeUpCallback(private val listener: ResultListener?) :
        Callback<UResponse<CommandSend>> {

        override fun onFailure(call: Call<UResponse<CommandSend>>?, t: Throwable?) {
            listener?.onFail()
        }

        override fun onResponse(
            call: Call<UResponse<CommandSend>>?,
            response: Response<UResponse<CommandSend>>?
        ) {
            // When the response has no data, a toast is shown and the listener is told of failure.
            if (!DeviceAppUtils.hasResponseData(response)) {
                // No polling starts here, so any earlier session keeps running.
                ToastUtils.showShort(R.string.wake_up_fail)
                listener?.onFail()
                return
            }
            val serNo = response?.body()?.data?.serNO
            // The earlier session is released before the new one starts, so its listener stops
            // hearing from the old polling.
            session?.release()
            session = CommandTracker(listener)
            serNo?.apply {
                session?.startPolling(this)  // 开始轮询结果
            }
        }
    }
}
