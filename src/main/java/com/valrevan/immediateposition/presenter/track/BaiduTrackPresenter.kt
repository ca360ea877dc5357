/*
 * Fetches a device with its status, and the POI groups, for the track screen. Each fetch is one
 * enqueued call, and its answer goes to the view only if the view is still attached. getDeviceInfo
 * shows loading before its request, and every answer that finds a view hides progress, whether it
 * is a reply or a network failure.
 */
package com.valrevan.immediateposition.presenter.track

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.BaiduTrackActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests of the Baidu track screen: the device with its status, and the POI groups.
 */
class BaiduTrackPresenter : ModelPresenter<BaiduTrackActivity, Releasable>() {

    /** Loads the device and hands it to bindDevice; the loading dialog shows meanwhile. */
    fun getDeviceInfo(carId: String, mapType: Int) {
        view?.showLoading()
        ApiClient.getApiService().getCarAndStatus(carId, mapType).enqueue(object : Callback<UResponse<CarAndStatus>> {
            override fun onResponse(call: Call<UResponse<CarAndStatus>>, response: Response<UResponse<CarAndStatus>>) {
                // With no view the reply is dropped, including hiding progress.
                val v = view ?: return
                v.hideProgress()
                val body = response.body()
                // Only resultCode 1 with data binds the device. Any other reply shows the server's
                // message if it has one and otherwise stays silent.
                if (body != null && body.resultCode == 1 && body.data != null) {
                    v.bindDevice(body.data)
                } else if (body?.message != null) {
                    v.showToast(body.message)
                }
            }

            override fun onFailure(call: Call<UResponse<CarAndStatus>>, t: Throwable) {
                view?.hideProgress()
            }
        })
    }

    /** Loads the POI groups of the map type and hands them to setPoiBeans. */
    fun getPoiGroups(mapType: Int) {
        ApiClient.getApiService().getPoiInterestGroup(mapType).enqueue(object : Callback<UResponse<List<PointInterestGroup>>> {
            override fun onResponse(
                call: Call<UResponse<List<PointInterestGroup>>>,
                response: Response<UResponse<List<PointInterestGroup>>>
            ) {
                // A missing body or missing data ends here, and a failed call also leaves the
                // screen as it is.
                val data = response.body()?.data ?: return
                view?.setPoiBeans(data)
            }

            override fun onFailure(call: Call<UResponse<List<PointInterestGroup>>>, t: Throwable) {}
        })
    }
}
