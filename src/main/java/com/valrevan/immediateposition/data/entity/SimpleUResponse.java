/*
 * Holds the status fields of a server reply without any payload, mapped by Gson, and can copy them
 * into a UResponse.
 */
package com.valrevan.immediateposition.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleUResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    @SerializedName(value = "ret", alternate = "res")
    public int resultCode = -1;//服务器返回码
    @SerializedName(value = "code")
    public String errCode;//错误码
    @SerializedName(value = "msg")
    public String message;//错误消息
    @SerializedName("total")
    public int total;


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

    /**
     * Copies the four status fields into a raw UResponse; its data stays null and its ignition
     * counters stay 0.
     */
    public UResponse toLzyResponse() {
        UResponse response = new UResponse();
        response.resultCode = resultCode;
        response.errCode = errCode;
        response.message = message;
        response.total = total;
        return response;
    }
}
