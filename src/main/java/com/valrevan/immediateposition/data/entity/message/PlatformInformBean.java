/*
 * Holds one notice: digest and detail ids, a title, a UTC creation time string, a read flag, the
 * owning user's id and type, an extra data string, and primary and minor kind numbers, plus a
 * local isChoose flag. Each field has a getter and setter that only read or assign it.
 */
package com.valrevan.immediateposition.data.entity.message;

/**
 * 通知
 */

public class PlatformInformBean {

    private String digestId;
    private String title;
    private String createUTCTime;
    /**
     * readFlag is false on a newly built bean until setReadFlag is called.
     */
    private boolean readFlag;
    private String detailId;
    private int userId;
    private int userType;
    private String exData;
    private int minorKind;
    private int primaryKind;


    /**
     * isChoose is false by default; its accessors are named isChoose and setChoose.
     */
    private boolean isChoose;

    public String getCreateUTCTime() {
        return createUTCTime;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDigestId() {
        return digestId;
    }

    public String getExData() {
        return exData;
    }

    public int getMinorKind() {
        return minorKind;
    }

    public int getPrimaryKind() {
        return primaryKind;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setChoose(boolean choose) {
        // The parameter is named choose rather than isChoose, so the assignment reaches the field
        // without a this. prefix.
        isChoose = choose;
    }

    public void setCreateUTCTime(String createUTCTime) {
        this.createUTCTime = createUTCTime;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDigestId(String digestId) {
        this.digestId = digestId;
    }

    public void setExData(String exData) {
        this.exData = exData;
    }

    public void setMinorKind(int minorKind) {
        this.minorKind = minorKind;
    }

    public void setPrimaryKind(int primaryKind) {
        this.primaryKind = primaryKind;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
