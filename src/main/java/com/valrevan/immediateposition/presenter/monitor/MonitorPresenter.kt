package com.valrevan.immediateposition.presenter.monitor

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.CarLastPoint
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MapReplayActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests of the map replay screen: device status, last point, history, POI groups and the
 * address lookups. cancel() drops every pending request and any address answer still on its way.
 */
class MonitorPresenter : ModelPresenter<MapReplayActivity, Releasable>() {

    private val calls = ArrayList<Call<*>>()
    /** Bumped by cancel(); an address answer of an older round is dropped. */
    private var round = 0

    /** Enqueues the call and hands its data (null when the reply is not a success) to done. */
    private fun <T> request(call: Call<UResponse<T>>, done: (MapReplayActivity, T?) -> Unit, failed: (MapReplayActivity) -> Unit) {
        calls.add(call)
        call.enqueue(object : Callback<UResponse<T>> {
            override fun onResponse(call: Call<UResponse<T>>, response: Response<UResponse<T>>) {
                calls.remove(call)
                val v = view ?: return
                val body = response.body()
                if (body != null && body.resultCode == 1) done(v, body.data) else failed(v)
            }

            override fun onFailure(call: Call<UResponse<T>>, t: Throwable) {
                calls.remove(call)
                if (!call.isCanceled) view?.let(failed)
            }
        })
    }

    private fun address(history: History, type: Int, done: (MapReplayActivity, String?) -> Unit) {
        val r = round
        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId, type,
            object : ApiClient.AddressCallback {
                override fun onSuccess(address: String) {
                    if (r == round) view?.let { done(it, address) }
                }

                override fun onFail() {
                    if (r == round) view?.let { done(it, null) }
                }
            })
    }

    /** Device with status; a reply hands it to onDeviceChanged. */
    fun getCarStatus(carId: String, mapType: Int) {
        request(ApiClient.getApiService().getCarAndStatus(carId, mapType),
            { v, data -> if (data != null) v.onDeviceChanged(data) else v.onRequestFailed() },
            { v -> v.onRequestFailed() })
    }

    fun getLastPoint(carId: String) {
        val map = HashMap<String, Any>()
        map["carId"] = carId
        request<CarLastPoint>(ApiClient.getApiService().getLastPoint(map),
            { v, data -> v.onLastPoint(data) }, { v -> v.onLastPointFailed() })
    }

    fun getPoiList(mapType: Int) {
        request<List<PointInterestGroup>>(ApiClient.getApiService().getPoiInterestGroup(mapType),
            { v, data -> if (data != null) v.onPoiLoaded(data) else v.onPoiFailed() },
            { v -> v.onPoiFailed() })
    }

    /** Track of the range; the pointType key is left out for 0, as the live replay does. */
    fun getHistory(carId: String, startTime: String, endTime: String, filter: Boolean, pointType: Int, interval: String) {
        val map = HashMap<String, Any>()
        map["carId"] = carId
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["filter"] = filter
        map["interval"] = interval
        map["mapType"] = MapTypeResolver.resolveMapType()
        if (pointType != 0) map["pointType"] = pointType
        request<List<History>>(ApiClient.getApiService().getHistory(map),
            { v, data -> v.onHistoryLoaded(data) }, { v -> v.onHistoryFailed() })
    }

    /** Address of a stop point, shown in its bubble. */
    fun getStopAddress(history: History) {
        address(history, 111) { v, a -> if (a != null) v.onStopAddress(history, a) else v.onStopAddressFailed(history) }
    }

    /** Address of the start (1) or end (2) point. */
    fun getPointAddress(history: History, addressType: Int) {
        address(history, 106) { v, a -> if (a != null) v.setAddressText(a, addressType) else v.resetAddressText(addressType) }
    }

    /** Address of the point the car stands on. */
    fun getCurrentAddress(history: History) {
        address(history, 106) { v, a -> if (a != null) v.setDeviceAddress2(a) else v.onCurrentAddressFailed() }
    }

    fun cancel() {
        round++
        for (c in ArrayList(calls)) c.cancel()
        calls.clear()
    }
}
