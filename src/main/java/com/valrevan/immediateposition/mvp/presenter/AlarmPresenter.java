/*
 * A presenter that links a WarningView to a WarningModelImpl through three request methods. Each
 * method returns at once unless a view is attached, then hands a Retrofit callback to the model.
 * When that callback runs later, it checks for the view again before touching it. Successful
 * replies are detected with DeviceAppUtils.isResponseOk, and their data string or list goes to the
 * view. Failed replies and network failures end the view's loading, load-more or refresh state, or
 * show the empty view.
 */
package com.valrevan.immediateposition.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.mvp.WarningModel;
import com.valrevan.immediateposition.mvp.WarningView;
import com.valrevan.immediateposition.mvp.base.BasePresenter;
import com.valrevan.immediateposition.mvp.model.WarningModelImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WarningModel is the model type and WarningView is the view type that BasePresenter's getModel()
 * and getView() return here.
 */
public class AlarmPresenter extends BasePresenter<WarningModel, WarningView> {
    @Override
    protected WarningModel createModel() {
        return new WarningModelImpl();
    }

    /**
     * Sends ids to the model's deleteAlarms after showing the loading indicator. On success the
     * reply's data string goes to showSuccessTip3. On failure the load-more state is ended, except
     * for an auth error, which leaves it as it is.
     */
    public void updateAlarmSetting(String ids) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().deleteAlarms(ids, new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // The callback runs after this method has returned, so the view may be gone by
                // then; without this check the hideLoading call below would fail on null.
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    getView().showSuccessTip3(response.body().getData());
                } else {
                    // Returns before finishLoadMore, after hideLoading has already run, so an auth
                    // error only clears the spinner.
                    if (DeviceAppUtils.isAuthError(response)) return;
                    getView().finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                // A network failure takes the same path as a non-auth error reply: spinner hidden,
                // load-more ended.
                getView().finishLoadMore();
            }
        });
    }

    // 读取报警信息列表
    public void loadUserAlarms(int page, int size, String startTime,
                               String endTime, String param, ArrayList<Integer> alarmType) {
        if (!isViewAttached()) {
            return;
        }
        // No loading indicator is shown for list loads. The page, size, time range, param text and
        // alarmType list go to the model unchanged.
        getModel().getWarningList(page, size, startTime, endTime, param, alarmType,
                new Callback<UResponse<List<UserAlarm>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (DeviceAppUtils.isResponseOk(response)) {
                            List<UserAlarm> userAlarms = response.body().getData();
                            // dataList is always a new list. The response's alarms are copied in
                            // only when CollectionUtils.isNotEmpty(userAlarms) holds, so the view never receives the
                            // response's own list object.
                            List<UserAlarm> dataList = new ArrayList<>();
                            if (CollectionUtils.isNotEmpty(userAlarms)) {
                                dataList.addAll(userAlarms);
                            }
                            // The total comes from the reply body rather than from
                            // dataList.size(). For example, page 1 of size 20 can carry 20 alarms
                            // with a total of 57.
                            getView().showWarningList(dataList, response.body().getTotal());
                        } else {
                            // A failed reply shows both the empty view and a toast that
                            // DeviceAppUtils builds from the response.
                            getView().showEmptyView();
                            DeviceAppUtils.showErrorToast(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                        // Any exception from showEmptyView is caught and its message is handed to
                        // LogUtils.e, for example when the view has gone and getView() returns
                        // null.
                        try {
                            getView().showEmptyView();
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows loading, then calls the model's markAllRead. On success the reply's data string goes
     * to showErrorTip3. Otherwise, including network failure, the refresh state is ended after the
     * spinner is hidden.
     */
    public void requestAlarmCount() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().markAllRead(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    getView().showErrorTip3(response.body().getData());
                } else {
                    // No auth check here, unlike updateAlarmSetting; every failed reply ends the
                    // refresh.
                    getView().finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().finishRefresh();
            }
        });
    }
}
