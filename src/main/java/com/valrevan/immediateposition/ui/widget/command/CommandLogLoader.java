/*
 * Fetches the parameters of the most recently sent command for one device and reports them through
 * a callback. The request is enqueued with Retrofit, so the result arrives later on the callback
 * thread, not as a return value. A reply counts as success only when its "ret" field is 1, and
 * then only the "data.paramKv" object is passed on. Every other outcome, including a network
 * failure, a bad body or a non-1 code, goes to onFailure, so exactly one of the two callback
 * methods runs per request.
 */
package com.valrevan.immediateposition.ui.widget.command;

import com.valrevan.immediateposition.net.ApiClient;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommandLogLoader {

    public interface CommandLogCallback {
        /**
         * Receives the caller's index unchanged, so one callback can tell apart several parallel
         * fetches.
         */
        void onSuccess(int index, JSONObject data) throws JSONException;

        void onFailure(Throwable error);
    }

    /**
     * 获取最近下发指令的参数
     */
    public static final void fetchLastCommand(String deviceId, String imei, int index, @NotNull CommandLogCallback callback) {
        // Returns at once; deviceId and imei are sent as they are, and nothing is cached between
        // calls.
        ApiClient.getApiService().getLastCommandLog(deviceId, imei).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body makes this line throw, and the catch below turns that into
                    // onFailure.
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws when "ret" is absent, so a reply without a code is also
                    // reported through onFailure.
                    if (jsonObject.getInt("ret") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject params = data.getJSONObject("paramKv");
                        // A JSONException thrown by onSuccess itself is caught below and reported
                        // through onFailure as well.
                        callback.onSuccess(index, params);
                    } else {
                        // For example, a reply with "ret" 3 yields the message "ErrorCode = 3".
                        callback.onFailure(new Throwable("ErrorCode = " + jsonObject.getInt("ret")));
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

}
