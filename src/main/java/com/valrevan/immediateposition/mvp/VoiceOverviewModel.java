package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.mvp.base.BaseModel;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public interface VoiceOverviewModel extends BaseModel {
    /**
     * The callback gets the raw ResponseBody, not a UResponse, so the caller does its own parsing.
     */
    void getVoiceOverviewList2(int pageIndex, int pageSize, Callback<ResponseBody> callback);

    void deleteByImei2(String imei, Callback<UResponse<String>> callback);

    void markAllRead(Callback<UResponse<String>> callback);
}
