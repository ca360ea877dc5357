/*
 * Sends alarm requests through the ApiClient service: mark all read, a batch delete by ids, and a
 * paged list query built into a CarListRequest. Each call is enqueued, and its result comes back
 * only through the given callback.
 */
package com.valrevan.immediateposition.mvp.model;

import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.mvp.WarningModel;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class WarningModelImpl implements WarningModel {
    @Override
    public void markAllRead(Callback<UResponse<String>> callback) {
        ApiClient.getApiService().updateWarningReadAll().enqueue(callback);
    }

    @Override
    public void deleteAlarms(String ids, Callback<UResponse<String>> callback) {
        ApiClient.getApiService().bathDeleteAlarmMessage(ids).enqueue(callback);
    }

    @Override
    public void getWarningList(int pageIndex, int pageSize, String imei, String startTime, String endTime, ArrayList<Integer> alarmTypeArray, Callback<UResponse<List<UserAlarm>>> callback) {
        // A new request object is built on each call, so no filter carries over from one page to
        // the next.
        CarListRequest carListRequest = new CarListRequest();
        carListRequest.setPageIndex(pageIndex);
        carListRequest.setPageSize(pageSize);
        // The imei filter is sent as the request's search value.
        carListRequest.setSearchValue(imei);
        // Both time bounds are set exactly as given, with no blank check and no UTC conversion,
        // unlike the platform-message query.
        carListRequest.setStartTime(startTime);
        carListRequest.setEndTime(endTime);
        carListRequest.setAlarmTypeArray(alarmTypeArray);
        // The map type is resolved again on every list request, so it follows the current
        // MapTypeResolver result.
        carListRequest.setMapType(MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getWarningNoticeData(carListRequest).enqueue(callback);
    }
}
