package com.valrevan.immediateposition.mvp.presenter;

import com.valrevan.immediateposition.mvp.RecordingView;
import com.valrevan.immediateposition.mvp.VoiceOverviewModel;
import com.valrevan.immediateposition.mvp.base.BasePresenter;
import com.valrevan.immediateposition.mvp.model.VoiceOverviewModelImpl;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Voice message overview per device: list, delete by IMEI, mark all read. Replies that arrive
 * after the view is gone are dropped.
 */
public class RecordingPresenter extends BasePresenter<VoiceOverviewModel, RecordingView> {
    private static final int PAGE_SIZE = 20;

    @Override
    protected VoiceOverviewModel createModel() {
        return new VoiceOverviewModelImpl();
    }

    /**
     * First page only. A ret other than 1 shows an empty list; an unreadable reply or a failure
     * calls onLoadFailed.
     */
    public void loadVoiceList() {
        if (!isViewAttached()) {
            return;
        }
        getModel().getVoiceOverviewList2(1, PAGE_SIZE, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int ret = jsonObject.has("ret") ? jsonObject.getInt("ret") : 0;
                    getView().showVoiceList(ret == 1 ? VoiceOverviewPresenter.parseOverview(jsonObject) : new ArrayList<>());
                } catch (Exception e) {
                    getView().onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }
        });
    }

    /**
     * imeis is a comma-separated IMEI list.
     */
    public void deleteVoices(String imeis) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().deleteByImei2(imeis, stringReply(data -> getView().onDeleteResult(data), () -> getView().onRequestFailed(), () -> getView().onNetError()));
    }

    /**
     * The server's data string goes to onReadResult, which treats only "1" as success.
     */
    public void readAll() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().markAllRead(stringReply(data -> getView().onReadResult(data), () -> getView().onRequestFailed(), () -> getView().onNetError()));
    }
}
