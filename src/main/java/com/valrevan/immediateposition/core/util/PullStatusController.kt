/*
 * Polls a device's pull status on each timer tick for up to 30 seconds and reports one outcome.
 * The first OK response with status "0" stops the timer, calls onSuccess and fades a message in
 * and out on toastTextView. If time runs out first, onFinish calls onFail and shows a toast. Call
 * startTimer to begin and cancelTimer to stop.
 */
package com.valrevan.immediateposition.core.util

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.map.VideoResp
import com.valrevan.immediateposition.data.entity.video.MachineChannel
import com.valrevan.immediateposition.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PullStatusController(
    val toastTextView: TextView,
    val machineChannel: MachineChannel,
    val listener: ResultListener?
) {
    private var cancelled: Boolean = false
    /**
     * Set on success, on timeout or by cancelTimer. onResponse checks it, so late replies and a
     * second success from overlapping requests report nothing.
     */
    private var done: Boolean = false
    private val timer: CountDownTimer

    init {
        // 30000 ms in 1000 ms steps gives about one request a second, each sent without waiting
        // for earlier ones to answer.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                requestPullStatus(machineChannel.deviceId, machineChannel.tag)
            }

            override fun onFinish() {
                done = true
                listener?.onFail()
                ToastUtils.showShort(R.string.device_unresponsive)
            }
        }
    }

     fun requestPullStatus(deviceId: String, tag: String) {
        val status = VideoResp()
        status.deviceId = deviceId
        status.channelNumber = machineChannel.channelNumber
        status.tag = tag
        // deviceId and tag come from the arguments, which onTick fills from machineChannel, while
        // channelNumber is read from machineChannel directly.
        ApiClient.getApiService().getPullStatus(status)
            .enqueue(object : Callback<UResponse<VideoResp>> {
                override fun onResponse(
                    call: Call<UResponse<VideoResp>>,
                    response: Response<UResponse<VideoResp>>?
                ) {
                    val resp = response?.body()
                    resp?.let {
                        if (it.isOk && "0" == resp.data.status && !cancelled && !done) {
                            done = true
                            timer.cancel()
                            listener?.onSuccess()//成功
                            toastTextView.apply {
                                visibility = View.VISIBLE
                                alpha = 0f
                                setText(R.string.start_pull_success)
                                animate().alpha(1f).setDuration(200).start()
                            }
                            // The message fades in over 200 ms and stays until 1000 ms after the
                            // success. It then fades out over 200 ms and is set to GONE.
                            toastTextView.postDelayed(
                                { fadeOutToast() },
                                1000
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<UResponse<VideoResp>>, t: Throwable) {
                }
            })
    }

    private fun fadeOutToast() {
        if (cancelled) return
        toastTextView.animate().alpha(0f).setDuration(200).withEndAction {
            hideToast()
        }.start()
    }

    private fun hideToast() {
        if (!cancelled) {
            toastTextView.visibility = View.GONE
        }
    }

    fun startTimer() {
        // Cleared so a controller that timed out or was cancelled can poll again.
        done = false
        timer.start()
    }

    fun cancelTimer() {
        done = true
        timer.cancel()
    }
}
