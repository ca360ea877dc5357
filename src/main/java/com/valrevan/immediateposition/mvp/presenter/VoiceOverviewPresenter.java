/*
 * A presenter that connects a VoiceOverviewView to a VoiceOverviewModelImpl. Two of its methods
 * follow the shared pattern: they check the view, show loading, call the model with a typed
 * UResponse callback, and then show a tip or end load-more or refresh. The list load takes a raw
 * ResponseBody instead and parses it by hand. It requires ret to be 1, then passes the JSON to
 * parseOverview, which turns each entry under data into a VoiceOverViewMsg and sorts the list. Any
 * parse error ends in the empty view.
 */
package com.valrevan.immediateposition.mvp.presenter;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.command.VoiceMsgDetail;
import com.valrevan.immediateposition.data.entity.command.VoiceOverViewMsg;
import com.valrevan.immediateposition.mvp.VoiceOverviewModel;
import com.valrevan.immediateposition.mvp.VoiceOverviewView;
import com.valrevan.immediateposition.mvp.base.BasePresenter;
import com.valrevan.immediateposition.mvp.model.VoiceOverviewModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceOverviewPresenter extends BasePresenter<VoiceOverviewModel, VoiceOverviewView> {

    @Override
    protected VoiceOverviewModel createModel() {
        return new VoiceOverviewModelImpl();
    }

    /**
     * Passes carImei to the model's deleteByImei2. On success the returned string goes to
     * showSuccessTip5, which reloads the list; other outcomes end load-more.
     */
    public void fetchVoiceDetail(String carImei) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().deleteByImei2(carImei, new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (getView() == null) {
                    return;
                }
                // The spinner is hidden before the outcome is checked, so every reply that reaches
                // the view clears it.
                getView().hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    getView().showSuccessTip5(response.body().getData());
                } else {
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
     * 加载语音列表
     */
    public void loadVoiceOverview(int page, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        getModel().getVoiceOverviewList2(page, pageSize, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && getView() != null) {
                    try {
                        // string() reads the whole body. A null body throws here, and the catch
                        // below turns that into the empty view.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // A reply without ret counts as 0 and goes to the empty view, just like
                        // any value other than 1.
                        int ret = jsonObject.has("ret") ? jsonObject.getInt("ret") : 0;
                        if (ret == 1) {
                            List<VoiceOverViewMsg> list = parseOverview(jsonObject);
                            // An empty list is still passed to showVoiceOverviewList, for example
                            // when data has no keys.
                            getView().showVoiceOverviewList(list);
                        } else {
                            getView().showEmptyView();
                        }
                    } catch (Exception e) {
                        // Catches JSON errors, a null body and a missing createTime thrown from
                        // parseOverview, so any of these shows the empty view.
                        getView().showEmptyView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This uses a plain null check rather than an early return; the network failure
                // only shows the empty view.
                if (getView() != null) {
                    getView().showEmptyView();
                }
            }
        });
    }

    /**
     * Calls the model's markAllRead. On success the returned string goes to showErrorTip5; other
     * outcomes end the refresh state.
     */
    public void fetchVoiceList() {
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
                    getView().showErrorTip5(response.body().getData());
                } else {
                    // A failed reply ends the refresh state; there is no auth check or toast.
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

    /**
     * Builds the sorted overview list from a reply whose ret is 1; RecordingPresenter reads the
     * same reply.
     */
    static List<VoiceOverViewMsg> parseOverview(JSONObject jsonObject) throws Exception {
            // A missing data object becomes an empty one, so the loop runs zero times and an empty
            // list is returned.
            JSONObject data = jsonObject.has("data") ? jsonObject.getJSONObject("data") : new JSONObject();
            Iterator<String> keys = data.keys();
            List<VoiceOverViewMsg> list = new ArrayList<>();
            while (keys.hasNext()) {
                String next = keys.next();
                // Each value under data must itself be a JSON object; any other value makes this
                // cast throw out of the method.
                JSONObject entry = (JSONObject) data.get(next);
                JSONObject message = entry.has("message") ? entry.getJSONObject("message") : new JSONObject();
                // Missing numeric fields default to 0 and missing text fields default to the empty
                // string, so partial entries still produce a row.
                int unReadCount = entry.has("unReadCount") ? entry.getInt("unReadCount") : 0;
                long carId = message.has("carId") ? message.getLong("carId") : 0L;
                String machineName = message.has("machineName") ? message.getString("machineName") : "";
                String msg = message.has("msg") ? message.getString("msg") : "";
                int msgType = message.has("msgType") ? message.getInt("msgType") : 0;
                int state = message.has("state") ? message.getInt("state") : 0;
                int voiceType = message.has("voiceType") ? message.getInt("voiceType") : 0;
                // createTime has no default: an entry without it throws a JSONException, and the
                // whole parse fails rather than skipping that entry.
                String createTime = message.getString("createTime");
                String imei = message.has("imei") ? message.getString("imei") : "";

                VoiceMsgDetail voiceMsgDetail = new VoiceMsgDetail();
                voiceMsgDetail.setCarId(carId);
                voiceMsgDetail.setMachineName(machineName);
                voiceMsgDetail.setMsg(msg);
                voiceMsgDetail.setMsgType(msgType);
                voiceMsgDetail.setState(state);
                voiceMsgDetail.setCreateTime(createTime);
                voiceMsgDetail.setVoiceType(voiceType);
                voiceMsgDetail.setImei(imei);
                VoiceOverViewMsg voiceOverViewMsg = new VoiceOverViewMsg();
                voiceOverViewMsg.voiceMsg = voiceMsgDetail;
                // updateTime falls back to createTime. For example, an entry with only createTime
                // "2020-01-02 10:00" gets that same string as its updateTime.
                if (message.has("updateTime")) {
                    voiceOverViewMsg.updateTime = message.getString("updateTime");
                } else {
                    voiceOverViewMsg.updateTime = createTime;
                }
                voiceOverViewMsg.unReadCount = unReadCount;
                list.add(voiceOverViewMsg);
            }
            // The order comes from VoiceOverViewMsg's own comparison, not from the key order of
            // the data object, which org.json does not guarantee.
            Collections.sort(list);
        return list;
    }
}
