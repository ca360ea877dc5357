/*
 * Holds one announcement: content, titles, a jump link, a language, a platform, publish and
 * effective-period time strings, owner details, and type and rule numbers, plus read, show,
 * publish, deleted and local isChoose flags. Each private field has a getter and setter that only
 * read or assign it. notificationRules is the one public field and has no accessor. No method here
 * checks the effective period or compares times.
 */
package com.valrevan.immediateposition.data.entity.message;

/**
 * 系统公告
 */

public class SystemAnnouncementBean {

    /**
     * activityId, proclamatId and relationId are plain ints that are 0 when never set.
     */
    private int activityId;
    private String content;
    private String createTime;
    /**
     * The start and end of the effective period are kept as raw strings; nothing here parses them
     * or checks that start comes before end.
     */
    private String effectiveEndTime;
    private String effectiveStartTime;
    /**
     * jumpLink is stored and returned as given and is not validated here.
     */
    private String jumpLink;
    private String lang;
    private String name;
    private int platform;
    private int proclamatId;
    private String publishTime;
    private int relationId;
    private String subTitle;
    private String title;
    private String updateTime;
    private long userId;
    private String userName;
    private int userType;
    /**
     * This field is public with no getter or setter, so callers read and write it directly; it is
     * 0 by default.
     */
    public int notificationRules;


    /**
     * proclamaType has no range check, so any int passed to setProclamaType is stored as given.
     */
    private int proclamaType;

    /**
     * 自定义属性
     */

    private boolean isChoose;

    /**
     * 是否已读
     */

    private boolean readFlag;

    /**
     * showStatu, publishFlag and deleted are all false on a new bean until their setters run.
     */
    private boolean showStatu;
    private boolean publishFlag;
    private boolean deleted;

    public int getActivityId() {
        return activityId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public int getProclamaType() {
        return proclamaType;
    }

    public int getProclamatId() {
        return proclamatId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isPublishFlag() {
        return publishFlag;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public boolean isShowStatu() {
        return showStatu;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setChoose(boolean choose) {
        // The parameter choose differs from the field name isChoose, so the assignment needs no
        // this. prefix.
        isChoose = choose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setProclamaType(int proclamaType) {
        this.proclamaType = proclamaType;
    }

    public void setProclamatId(int proclamatId) {
        this.proclamatId = proclamatId;
    }

    public void setPublishFlag(boolean publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setShowStatu(boolean showStatu) {
        this.showStatu = showStatu;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Takes an int and stores it in the long userId field by widening, so values set here stay
     * within the int range, and getUserId returns them as a long.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
