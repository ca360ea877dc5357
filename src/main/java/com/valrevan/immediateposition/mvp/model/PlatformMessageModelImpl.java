/*
 * Sends platform-message requests through the ApiClient service: mark all read, a filtered page
 * query, and a delete. Each call is enqueued asynchronously, and its result goes only to the given
 * callback.
 */
package com.valrevan.immediateposition.mvp.model;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.mvp.PlatformMessageModel;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.List;

import retrofit2.Callback;

public class PlatformMessageModelImpl implements PlatformMessageModel {
    @Override
    public void markAllRead(Callback<UResponse<String>> callback) {
        ApiClient.getApiService().updateUserMsgReadAll().enqueue(callback);
    }

    @Override
    public void getPlatformMessages(int pageIndex, int pageSize, int type, String startTime, String endTime, Callback<UResponse<List<PlatformInformBean>>> callback) {
        // Example: getPlatformMessages(1, 20, -1, null, null, cb) sends page 1 with size 20 and no
        // primaryKind, and leaves both time bounds unset, so the page is unfiltered.
        CommonParams commonParams = new CommonParams();
        commonParams.setPageIndex(pageIndex);
        commonParams.setPageSize(pageSize);
        if (type != -1) commonParams.primaryKind = type;
        // Each bound goes through the UTC setter only when StringUtils.isSpace returns false; otherwise it is
        // left unset.
        if (!StringUtils.isSpace(startTime)) commonParams.setStartTimeToUtc(startTime);
        if (!StringUtils.isSpace(endTime)) commonParams.setEndTimeToUtc(endTime);
        ApiClient.getApiService().getPlatformInformData(commonParams).enqueue(callback);
    }

    @Override
    public void deleteMessages(String ids, String isDeleteAll, Callback<UResponse<String>> callback) {
        // ids and isDeleteAll are passed to deleteUserMsgByIds unchanged, with no checks here.
        ApiClient.getApiService().deleteUserMsgByIds(ids, isDeleteAll).enqueue(callback);
    }
}
