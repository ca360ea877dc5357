/*
 * Loads statistics with asynchronous Retrofit calls and reports the outcome to the view given to
 * setView. Each loader enqueues a request, and its callback sends a successful body's data to the
 * matching show method and a non-auth error's code and message to showError. A missing body or a
 * transport failure leads to onRefresh. The view field is read only when a callback fires, so
 * results that arrive after setView(null) are dropped.
 */
package com.valrevan.immediateposition.viewmodel;

import androidx.lifecycle.ViewModel;

import com.valrevan.immediateposition.core.base.Refreshable;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCarStatistics;
import com.valrevan.immediateposition.data.entity.statistics.SingleDeviceAlarmCounts;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsViewModel extends ViewModel {

    /**
     * May be null, and every callback checks it before use.
     */
    private StatisticsView view;

    public interface StatisticsView extends Refreshable {
        void showError(int code, String message);

        void showAlarmStatistics(List<SingleDeviceAlarmCounts> data);

        void showPersonalCarStatistics(List<PersonalCarStatistics> data);
    }

    public void setView(StatisticsView view) {
        this.view = view;
    }

    public void loadAlarmStatistics(String vehicleId, String startTime, String endTime, String type) {
        // Both times go through DateUtils.toUtcDateTime before sending, while vehicleId and type
        // pass through unchanged.
        ApiClient.getApiService().getAlarmStatistic(vehicleId, DateUtils.toUtcDateTime(startTime), DateUtils.toUtcDateTime(endTime), type).enqueue(new Callback<UResponse<List<SingleDeviceAlarmCounts>>>() {

            @Override
            public void onResponse(Call<UResponse<List<SingleDeviceAlarmCounts>>> call, Response<UResponse<List<SingleDeviceAlarmCounts>>> response) {
                // A missing response or body is handled like a network failure: the view is asked
                // to refresh rather than shown an error.
                if (response == null || response.body() == null) {
                    if (view != null)
                        view.onRefresh();
                    return;
                }
                if (DeviceAppUtils.isResponseOk(response)) {
                    if (view != null)
                        view.showAlarmStatistics(response.body().data);
                } else {
                    // Auth errors reach no view method here, whereas loadPersonalCarStatistics
                    // calls onRefresh for them.
                    if (!DeviceAppUtils.isAuthError(response) && view != null) {
                        view.showError(response.body().getResultCode(), response.body().getMessage());
                    }
                }
            }

            // Transport failures give the view no error details, only a refresh request.
            @Override
            public void onFailure(Call<UResponse<List<SingleDeviceAlarmCounts>>> call, Throwable t) {
                if (view != null)
                    view.onRefresh();
            }

        });
    }

    public void loadPersonalCarStatistics(String vehicleId, String carId) {
        // Unlike loadAlarmStatistics, both ids go to the API with no conversion.
        ApiClient.getApiService().getPersonalCarStatistics(vehicleId, carId).enqueue(new Callback<UResponse<List<PersonalCarStatistics>>>() {

            @Override
            public void onResponse(Call<UResponse<List<PersonalCarStatistics>>> call, Response<UResponse<List<PersonalCarStatistics>>> response) {
                if (response == null || response.body() == null) {
                    if (view != null)
                        view.onRefresh();
                    return;
                }
                if (DeviceAppUtils.isResponseOk(response)) {
                    if (view != null)
                        view.showPersonalCarStatistics(response.body().data);
                } else {
                    if (view != null) {
                        // Here an auth error triggers onRefresh instead of showError.
                        if (!DeviceAppUtils.isAuthError(response)) {
                            view.showError(response.body().getResultCode(), response.body().getMessage());
                        } else {
                            view.onRefresh();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<PersonalCarStatistics>>> call, Throwable t) {
                if (view != null)
                    view.onRefresh();
            }
        });
    }

}
