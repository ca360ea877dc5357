/*
 * Serializable holder for one user's display settings: parent link, speed colour type and value,
 * user id and popKeepStill. The class holds plain fields with accessors and no validation or
 * conversion. popKeepStill has a getter but no setter, so code here can only read it, and it stays
 * 0 unless the object is filled some other way.
 */
package com.valrevan.immediateposition.data.entity.user;

import java.io.Serializable;

public class UserConfigResponse implements Serializable {

    private String parentLink;

    private int popKeepStill;

    private int speedColorType;
    private String speedColorValue;
    private int userId;

    public String getParentLink() {
        return parentLink;
    }

    public void setParentLink(String parentLink) {
        this.parentLink = parentLink;
    }

    public int getSpeedColorType() {
        return speedColorType;
    }

    public String getSpeedColorValue() {
        return speedColorValue;
    }

    public void setSpeedColorValue(String speedColorValue) {
        this.speedColorValue = speedColorValue;
    }

    public void setSpeedColorType(int speedColorType) {
        this.speedColorType = speedColorType;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Takes an int like the field, so an id outside the int range cannot be stored here.
     */
    public void setUserId(int userId) {
        this.userId = userId;

    }

    public int getPopKeepStill() {
        return popKeepStill;
    }

}
