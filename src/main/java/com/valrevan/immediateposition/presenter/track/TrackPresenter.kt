package com.valrevan.immediateposition.presenter.track

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MapTrackActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests of the map track screen: the device with its status, and the POI groups.
 */
class TrackPresenter : ModelPresenter<MapTrackActivity, Releasable>() {

    /** Loads the device and hands it to applyCarStatus; a failed or empty reply shows the error. */
    fun requestCarStatus(carId: String, mapType: Int) {
        ApiClient.getApiService().getCarAndStatus(carId, mapType).enqueue(object : Callback<UResponse<CarAndStatus>> {
            override fun onResponse(call: Call<UResponse<CarAndStatus>>, response: Response<UResponse<CarAndStatus>>) {
                val v = view ?: return
                val body = response.body()
                if (body != null && body.resultCode == 1 && body.data?.carStatus != null) {
                    v.applyCarStatus(body.data)
                } else {
                    v.showErrorMessage()
                }
            }

            override fun onFailure(call: Call<UResponse<CarAndStatus>>, t: Throwable) {
                view?.showErrorMessage()
            }
        })
    }

    /** Loads the POI groups of the map type and hands them to addPoiGroups. */
    fun requestPoiGroups(mapType: Int) {
        ApiClient.getApiService().getPoiInterestGroup(mapType).enqueue(object : Callback<UResponse<List<PointInterestGroup>>> {
            override fun onResponse(
                call: Call<UResponse<List<PointInterestGroup>>>,
                response: Response<UResponse<List<PointInterestGroup>>>
            ) {
                val v = view ?: return
                val data = response.body()?.data
                if (data != null) v.addPoiGroups(data) else v.onPoiLoadFailed()
            }

            override fun onFailure(call: Call<UResponse<List<PointInterestGroup>>>, t: Throwable) {
                view?.onPoiLoadFailed()
            }
        })
    }
}
