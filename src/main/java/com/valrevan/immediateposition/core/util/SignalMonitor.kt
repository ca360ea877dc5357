/*
 * Polls a car's signal level every ten seconds on the main thread and raises a weak-signal prompt
 * at most once. checkRunnable gets a level from fetchSignalLevel, passes it to onSignalUpdate,
 * counts consecutive weak readings and reschedules itself. Each request carries the current
 * generation, and stop bumps it, so replies from before a stop or restart are dropped.
 */
package com.valrevan.immediateposition.core.util

import android.os.Handler
import android.os.Looper
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 信号强度监控器
 * 后台每 10 秒轮询信号强度，首次检查之后连续 3 次弱信号时弹窗，只提示一次
 */
class SignalMonitor(
    private val carId: String,
    private val onSignalUpdate: (String) -> Unit,
    private val onShowWeakSignalDialog: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var dialogShown = false
    private var weakCount = 0
    /**
     * The first reading never counts as weak. A run of weak readings from the start therefore
     * reaches weakCount 3 only on the fourth check.
     */
    private var firstCheck = true
    private var generation = 0

    private val weakLevels = setOf("1", "2", "3")

    private val strongLevels = setOf("4", "5")

    private val checkRunnable = object : Runnable {
        override fun run() {
            fetchSignalLevel { level ->
                onSignalUpdate(level)
                when {
                    level in weakLevels -> {
                        if (!firstCheck) {
                            weakCount++
                        }
                    }
                    level in strongLevels -> {
                        weakCount = 0
                    }
                    else -> weakCount = 0
                }
                firstCheck = false
                if (weakCount >= 3 && !dialogShown) {
                    onShowWeakSignalDialog()
                    dialogShown = true
                }
                // Rescheduling happens only inside the reply, so each cycle has one request
                // pending. A reply discarded by its generation reschedules nothing.
                handler.postDelayed(this, 10000)
            }
        }
    }

    private fun fetchSignalLevel(callback: (String) -> Unit) {
        val gen = generation
        val params = CommonParams().apply {
            carIds = arrayListOf(carId)
        }
        ApiClient.getApiService().getVideoStatus(params).enqueue(
            object : Callback<UResponse<ArrayList<Device>>> {
                override fun onResponse(
                    call: Call<UResponse<ArrayList<Device>>>?,
                    response: Response<UResponse<ArrayList<Device>>>?
                ) {
                    val body = response?.body()
                    val data = body?.data
                    if (body != null && body.isOk() && data != null && data.isNotEmpty()) {
                        handler.post { if (gen == generation) callback(data.first().gmsSgLevel.toString()) }
                    } else {
                        // An empty or not-ok reply skips the callback and only schedules the next
                        // check, leaving weakCount and firstCheck unchanged.
                        handler.post { if (gen == generation) handler.postDelayed(checkRunnable, 10000) }
                    }
                }
                override fun onFailure(call: Call<UResponse<ArrayList<Device>>>?, t: Throwable?) {
                    // A network failure is treated as level "1", so it counts toward the weak
                    // streak.
                    handler.post { if (gen == generation) callback("1") }
                }
            }
        )
    }

    fun start() {
        // stop runs first, which invalidates replies in flight and pending runs. The counters and
        // dialogShown are not reset, so one instance shows the prompt at most once.
        stop()
        handler.post(checkRunnable)
    }

    fun stop() {
        generation++
        handler.removeCallbacks(checkRunnable)
    }
}
