/*
 * Holds the four values of one push request behind plain getters and setters, with no checks or
 * conversion, so each field keeps its Java default (null or 0) until a setter is called.
 */
package com.valrevan.immediateposition.data.entity.push;

public class PushRequest {
    //设备Id
    private String clientId;
    //机型
    private int clientType;
    //多语言
    private String lang;
    //推送类型
    private int pushType;

    public String getClientId() {
        return clientId;
    }

    public int getClientType() {
        return clientType;
    }

    public String getLang() {
        return lang;
    }

    public int getPushType() {
        return pushType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
