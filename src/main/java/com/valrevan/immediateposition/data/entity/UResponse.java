/*
 * Generic server reply parsed by Gson: a result code read from "ret" or "res", a message, an error
 * code, a typed payload under "data", a total count and ignition counters. isOk treats only result
 * code 1 as success, and isNotEmptyMsg tells callers whether there is a message to show.
 */
package com.valrevan.immediateposition.data.entity;

import com.google.gson.annotations.SerializedName;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class UResponse<T> {
    @SerializedName(value = "ret", alternate = "res")
    public int resultCode = -1;//服务器返回码
    @SerializedName("msg")
    public String message;//错误消息
    @SerializedName("data")
    public T data;//数据
    @SerializedName("code")
    public String errCode;//错误码
    @SerializedName("total")
    public int total;

    @SerializedName("accOnCount")
    public int accOnCount;

    @SerializedName("accOnTime")
    public int accOnTime;

    @SerializedName("accOffTime")
    public int accOffTime;

    public int getAccOnCount() {
        return accOnCount;
    }

    public T getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getTotal() {
        return total;
    }

    public boolean isNotEmptyMsg() {
        return StringTextUtils.isNotEmpty(message);
    }

    public boolean isOk() {
        return 1 == getResultCode();
    }

    public boolean dialog;


    @Override
    public String toString() {
        // Leaves out the ignition counters and the dialog flag.
        return "UResponse{" +
                "resultCode=" + resultCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", errCode=" + errCode +
                ", total=" + total +
                '}';
    }
}
