/*
 * Polls a command's result by serial number and reports the outcome to a ResultListener.
 * startPolling starts a PollTimer that sends a checkResult request on each one-second tick for
 * about ten seconds. Each reply goes to a PollCallback, which reads resCode and either ends
 * polling with onSuccess or onFail or leaves the timer ticking. The timer's finished flag lets
 * exactly one of a decisive reply, a network failure or the timeout report. release stops the
 * timer and drops the listener.
 */
package com.valrevan.immediateposition.core.util

import android.os.CountDownTimer
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.command.ControlRes
import com.valrevan.immediateposition.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 指令轮询跟踪helper
 */
class CommandTracker(currentListener: ResultListener?) {

    private var timer: CountDownTimer? = null
    /**
     * Read through listenerField at the moment of reporting, so nulling it in release silences
     * callbacks that are still in flight.
     */
    private var _listener: ResultListener? = currentListener
    val listenerField get() = _listener
    private var resCode = 1

    fun startPolling(serNo: String) {
        // Cancelling the previous timer first keeps at most one PollTimer ticking per tracker.
        timer?.cancel()
        timer = null
        timer = PollTimer(serNo, this)
        timer?.start()
    }

    fun release(){
        timer?.cancel()
        timer = null
        _listener = null
    }

    companion object {


    }

    class PollTimer(
        private val serNo: String,
        private val tracker: CommandTracker
    ) : CountDownTimer(10000L, 1000L) {

        // Set once a result has been reported, so later responses or onFinish report nothing.
        private var finished = false

        override fun onTick(millisUntilFinished: Long) {
            val call = ApiClient
                .getApiService()
                .checkResult(serNo, 2)
            // Ticks don't wait for earlier replies, so several requests can be in flight at once,
            // and the finished flag decides which one reports.
            call.enqueue(PollCallback(tracker, this))

        }

        override fun onFinish() {
            if (finished) return
            finished = true
            tracker.listenerField?.onFail()
        }

        /**
         * 处理指令结果查询的回调
         */
        class PollCallback(private val tracker: CommandTracker, private val timer: PollTimer) :
            Callback<UResponse<ControlRes>> {

            override fun onFailure(call: Call<UResponse<ControlRes>>, t: Throwable) {
                if (timer.finished) return
                timer.finished = true
                tracker.listenerField?.onFail()
                timer.cancel()
            }

            override fun onResponse(
                call: Call<UResponse<ControlRes>>,
                response: Response<UResponse<ControlRes>>
            ) {
                if (!timer.finished && DeviceAppUtils.hasResponseData(response)) {
                    val data = response.body()!!.data!!
                    tracker.resCode = data.resCode
                    // Codes 4, 11 and 2 end polling as failure, and 10 ends it as success. Any
                    // other code keeps the timer ticking until a later reply or onFinish decides.
                    if (4 == tracker.resCode || 11 == tracker.resCode || 2 == tracker.resCode) {//失败
                        timer.finished = true
                        tracker.listenerField?.onFail()
                        timer.cancel()
                    } else if (10 == tracker.resCode) {//成功
                        timer.finished = true
                        tracker.listenerField?.onSuccess()
                        timer.cancel()
                    }
                }
            }


        }

    }
}
