/*
 * Holds one renewal record: the car id, the receiver, the user type, target and operating user ids
 * and a name, a renewal id, old and new expire times, creation and platform time strings, a card
 * type, a machine name and a read flag. Every accessor only reads or assigns its field. No method
 * here compares or converts the expire times.
 */
package com.valrevan.immediateposition.data.entity.message;

/**
 * 续费通知
 */

public class RenewNotificationBean {

    private String platformTime;
    /**
     * carId is a long, unlike the other ids, which are int, and getCarId and setCarId keep that
     * width.
     */
    private long carId;
    private int receiver;
    private int userType;
    private int targetUserId;
    /**
     * getOpeartUserId and getOperatUserName use these exact spellings, so callers must refer to
     * them as written.
     */
    private int opeartUserId;
    private String operatUserName;
    private int renewId;
    /**
     * Both expire times are plain strings; their format is not checked or parsed here.
     */
    private String oldExpireTime;
    private String newExpireTime;
    private String createTime;
    /**
     * cardType has no range check, so any int given to setCardType is stored.
     */
    private int cardType;
    private String machineName;
    /**
     * readFlag is false until setReadFlag is called.
     */
    private boolean readFlag;

    public long getCarId() {
        return carId;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getNewExpireTime() {
        return newExpireTime;
    }

    public String getOldExpireTime() {
        return oldExpireTime;
    }

    public int getOpeartUserId() {
        return opeartUserId;
    }

    public String getOperatUserName() {
        return operatUserName;
    }

    public String getPlatformTime() {
        return platformTime;
    }

    public int getReceiver() {
        return receiver;
    }

    public int getRenewId() {
        return renewId;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setNewExpireTime(String newExpireTime) {
        this.newExpireTime = newExpireTime;
    }

    public void setOldExpireTime(String oldExpireTime) {
        this.oldExpireTime = oldExpireTime;
    }

    public void setOpeartUserId(int opeartUserId) {
        this.opeartUserId = opeartUserId;
    }

    public void setOperatUserName(String operatUserName) {
        this.operatUserName = operatUserName;
    }

    public void setPlatformTime(String platformTime) {
        this.platformTime = platformTime;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setReceiver(int receiver) {
        this.receiver = receiver;
    }

    public void setRenewId(int renewId) {
        this.renewId = renewId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
