package com.valrevan.immediateposition.mvp.presenter;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.mvp.IPlatformInformView;
import com.valrevan.immediateposition.mvp.PlatformMessageModel;
import com.valrevan.immediateposition.mvp.base.BasePresenter;
import com.valrevan.immediateposition.mvp.model.PlatformMessageModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Platform notices without kind or time filter. Replies that arrive after the view is gone are
 * dropped.
 */
public class PlatformInformPresenter extends BasePresenter<PlatformMessageModel, IPlatformInformView> {

    @Override
    protected PlatformMessageModel createModel() {
        return new PlatformMessageModelImpl();
    }

    /**
     * An unsuccessful reply or a failure leaves the rows shown and lets the view show its empty
     * state.
     */
    public void loadInforms(int pageNum, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        getModel().getPlatformMessages(pageNum, pageSize, -1, null, null, new Callback<UResponse<List<PlatformInformBean>>>() {
            @Override
            public void onResponse(Call<UResponse<List<PlatformInformBean>>> call, Response<UResponse<List<PlatformInformBean>>> response) {
                if (getView() == null) {
                    return;
                }
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    getView().showInforms(response.body().getData(), response.body().getTotal());
                } else {
                    getView().checkEmpty();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<PlatformInformBean>>> call, Throwable t) {
                if (getView() != null) {
                    getView().checkEmpty();
                }
            }
        });
    }

    /**
     * digestIds and kindAndDetailIds go to the server as the view built them.
     */
    public void deleteInforms(String digestIds, String kindAndDetailIds) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().deleteMessages(digestIds, kindAndDetailIds, stringReply(data -> getView().onDeleteSuccess(data), () -> getView().onDeleteFailed(), () -> getView().onDeleteFailed()));
    }

    /**
     * The server's data string goes to onAllRead, which treats only "1" as success.
     */
    public void markAllRead() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().markAllRead(stringReply(data -> getView().onAllRead(data), () -> getView().onReadFailed(), () -> getView().onReadFailed()));
    }
}
