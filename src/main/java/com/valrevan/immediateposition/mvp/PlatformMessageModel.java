package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.mvp.base.BaseModel;

import java.util.List;

import retrofit2.Callback;

public interface PlatformMessageModel extends BaseModel {

    void markAllRead(Callback<UResponse<String>> callback);

    /**
     * Pass -1 as type to send no kind filter; each time bound is skipped when StringUtils.isSpace returns true
     * for it.
     */
    void getPlatformMessages(int pageIndex, int pageSize, int type, String startTime, String endTime, Callback<UResponse<List<PlatformInformBean>>> callback);

    void deleteMessages(String ids, String allDeleteString, Callback<UResponse<String>> callback);
}
