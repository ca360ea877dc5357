/*
 * Each method wraps one ApiClient service call and enqueues it, handing the result to the caller's
 * callback; nothing is cached or checked here.
 */
package com.valrevan.immediateposition.mvp.model;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.mvp.VoiceOverviewModel;
import com.valrevan.immediateposition.net.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class VoiceOverviewModelImpl implements VoiceOverviewModel {
    @Override
    public void getVoiceOverviewList2(int pageIndex, int pageSize, Callback<ResponseBody> callback){
        // The raw ResponseBody response is left for the caller to parse; pageIndex and pageSize are sent as
        // given.
        ApiClient.getApiService().getVoiceOverviewList(pageIndex, pageSize).enqueue(callback);
    }

    /**
     * Deletes by a single imei string, which is passed unchanged.
     */
    @Override
    public void deleteByImei2(String imei, Callback<UResponse<String>> callback) {
        ApiClient.getApiService().deleteByImei(imei).enqueue(callback);
    }

    /**
     * Uses the voice read-all endpoint, which is separate from the warning and platform-message
     * ones.
     */
    @Override
    public void markAllRead(Callback<UResponse<String>> callback) {
        ApiClient.getApiService().updateVoiceReadAll().enqueue(callback);
    }
}
