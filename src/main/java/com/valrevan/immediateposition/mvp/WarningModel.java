/*
 * Alarm data operations that a warning presenter calls; each result comes back through a Retrofit
 * callback, not a return value.
 */
package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.mvp.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public interface WarningModel extends BaseModel {
    /**
     * In WarningModelImpl the imei becomes the request's search value, and the times are sent
     * exactly as given.
     */
    void getWarningList(int pageIndex, int pageSize, String imei, String startTime, String endTime, ArrayList<Integer> alarmTypeArray, Callback<UResponse<List<UserAlarm>>> callback);

    void deleteAlarms(String ids, Callback<UResponse<String>> callback);

    void markAllRead(Callback<UResponse<String>> callback);
}
