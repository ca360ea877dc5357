/*
 * Carries a server error code and message as a checked exception. The exception message joins
 * both, e.g. code "500" and message "busy" give "errCode: 500 errMsg: busy".
 */
package com.valrevan.immediateposition.net;

public class NetworkError extends Exception {

    private String errCode;
    private String errMsg;

    public NetworkError(String errCode, String errMsg) {
        super("errCode: " + errCode + " errMsg: " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "NetworkError{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
