/*
 * A presenter that drives a PlatformMessageView from a PlatformMessageModelImpl using the same
 * shape as the other presenters. Each public method checks that a view is attached, and some show
 * a loading indicator. Each then passes a Retrofit callback to the model and re-checks the view
 * when that callback fires. Success is judged by DeviceAppUtils.isResponseOk, and the reply body's
 * data, plus a total for the list call, is handed to the view. Failures end load-more or refresh,
 * or show the empty view.
 */
package com.valrevan.immediateposition.mvp.presenter;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.mvp.PlatformMessageModel;
import com.valrevan.immediateposition.mvp.PlatformMessageView;
import com.valrevan.immediateposition.mvp.base.BasePresenter;
import com.valrevan.immediateposition.mvp.model.PlatformMessageModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformPresenter extends BasePresenter<PlatformMessageModel, PlatformMessageView> {

    @Override
    protected PlatformMessageModel createModel() {
        return new PlatformMessageModelImpl();
    }

    /**
     * Passes ids and date to the model's deleteMessages with the loading indicator up. On success
     * the data string goes to showSuccessTip4, and any other outcome ends load-more.
     */
    public void submitInform(String ids, String date) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().deleteMessages(ids, date, new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    getView().showSuccessTip4(response.body().getData());
                } else {
                    // Every failed reply ends load-more; no auth error is singled out and no toast
                    // is shown.
                    getView().finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().finishLoadMore();
            }
        });

    }

    /**
     * 获取通知消息
     */
    public void loadInformList(int type, int page, int size, String startDate, String endDate) {
        if (!isViewAttached()) {
            return;
        }
        // Loads one page of platform messages of the given type between startDate and endDate,
        // without showing a loading indicator.
        getModel().getPlatformMessages(type, page, size, startDate, endDate,
                new Callback<UResponse<List<PlatformInformBean>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<PlatformInformBean>>> call, Response<UResponse<List<PlatformInformBean>>> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (DeviceAppUtils.isResponseOk(response)) {
                            // The data list is handed to the view as returned, with no empty or
                            // null guard. The total is read from the same body.
                            getView().showPlatformMessages(response.body().getData(), response.body().getTotal());
                        } else {
                            // A failed reply shows the empty view only, without an error toast.
                            getView().showEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<PlatformInformBean>>> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        // A network failure shows the same empty view as a failed reply.
                        getView().showEmptyView();
                    }
                });
    }

    /**
     * Despite taking no arguments, this calls the model's markAllRead with loading shown. On
     * success the data string goes to showErrorTip4, and otherwise the refresh state is ended.
     */
    public void loadInformTypes() {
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
                    getView().showErrorTip4(response.body().getData());
                } else {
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
