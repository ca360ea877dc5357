/*
 * Wraps the outcome of an operation as a SUCCESS or ERROR status with an optional payload and
 * message. Every constructor is private, so instances come only from the static onSuccess and
 * onFailure factories. Success factories always pass a null message, and they can carry a count in
 * total plus ignition counters. Failure factories carry the message, an optional error code and a
 * dialog flag. Callers check isOk, read data, and call showMsg, which shows the message in a
 * dialog or a short toast depending on the dialog flag.
 */
package com.valrevan.immediateposition.data.entity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.ui.dialogfragment.GlobalDialogHelper;

public class Result<T> {
    /**
     * Stays null for results built by the two-argument factories; the success factories that take
     * an amount set it to "" instead.
     */
    public String errorCode;
    public final Status status;
    public final T data;
    public final String message;
    /**
     * Stays 0 unless a success factory that takes an amount was used.
     */
    public int total;

    public int accOnCount;
    public int accOnTime;//acc开时长
    public int accOffTime;//acc关时长


    private Result(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }


    public static <T> Result<T> onFailure(String message, T data) {
        return new Result<>(Status.ERROR, data, message);
    }

    public static <T> Result<T> onSuccess(T data) {
        return new Result<>(Status.SUCCESS, data, null);
    }

    public boolean isOk() {
        return status == Status.SUCCESS;
    }

    /**
     * Set true only through the four-argument onFailure; every other factory leaves it false, so
     * showMsg falls back to a toast.
     */
    public boolean dialog;

    /**
     * Nothing is shown when StringUtils.isSpace(message) holds.
     */
    public void showMsg() {
        if (StringUtils.isSpace(message)) return;
        // Success results always carry a null message, so calling showMsg on one returns at the
        // isSpace check without showing anything.
        if (dialog) {
            GlobalDialogHelper.showMessage(message);
        } else {
            ToastUtils.showShort(message);
        }
    }




    public static <T> Result<T> onFailure(String message, T data, String errorCode) {
        return new Result<>(Status.ERROR, data, message, errorCode);
    }

    /**
     * amount is stored in total; for example, onSuccess(list, 42) gives isOk() true, total 42 and
     * errorCode "".
     */
    public static <T> Result<T> onSuccess(T data, int amount) {
        return new Result<>(Status.SUCCESS, data, null, "", amount);
    }


    public static <T> Result<T> onFailure(String message, T data, String errorCode, boolean dialog) {
        return new Result<>(Status.ERROR, data, message, errorCode, dialog);
    }

    public static <T> Result<T> onSuccess(T data, int amount, int accOnCount) {
        return new Result<>(Status.SUCCESS, data, null, "", amount, accOnCount);
    }

    /**
     * The four counts go to total, accOnCount, accOnTime and accOffTime in that order, which
     * matches the fields of a server reply.
     */
    public static <T> Result<T> onSuccess(T data, int amount, int accOnCount, int accOnTime, int accOffTime) {
        return new Result<>(Status.SUCCESS, data, null, "", amount, accOnCount, accOnTime, accOffTime);
    }




    private Result(Status status, T data, String message, String errorCode) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
    }

    private Result(Status status, T data, String message, String errorCode, boolean dialog) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
        this.dialog = dialog;
    }

    private Result(Status status, T data, String message, String errorCode, int total) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
        this.total = total;
    }

    private Result(Status status, T data, String message, String errorCode, int total, int accOnCount) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
        this.total = total;
        this.accOnCount = accOnCount;
    }

    private Result(Status status, T data, String message, String errorCode, int total, int accOnCount, int accOnTime, int accOffTime) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
        this.total = total;
        this.accOnCount = accOnCount;
        this.accOnTime = accOnTime;
        this.accOffTime = accOffTime;
    }

    public enum Status {
        SUCCESS,
        ERROR
    }
}
