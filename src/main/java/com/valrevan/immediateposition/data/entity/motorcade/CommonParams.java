/*
 * Mutable parameter bag that callers fill before building a request: each caller sets only the
 * fields its call needs and leaves the rest null. Most fields are plain public fields or private
 * fields behind getters and setters. Several no-argument setters pull values from app state
 * instead of taking an argument: map type from MapTypeResolver, sort order and sub flag from
 * SpUtils preferences, object and entity ids from ApiClient and PosApp, and page size from the
 * shared PAGE_SIZE. The two time setters convert their input to UTC through DateUtils. setObject
 * and setTargetEntId change nothing unless ApiClient.getUser() returns a user at call time.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.event.EventCenterBean;
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so every field, all of reference type, starts null until a setter
 * runs or the field is assigned.
 */
public class CommonParams {

    /**
     * Static and not final, so every instance shares it; setPageSize() copies whatever value it
     * holds at that moment, and later changes do not reach instances already set.
     */
    public static Integer PAGE_SIZE = 20;
    public String timeZoneSecond;
    public Integer centerPointFlag;
    public Long runtimeCycle;
    public Long mileageCycle;
    public Long timeCycle;
    public Long runtime;
    public Long mileage;
    public Long time;
    public Long title;
    public String fkId;
    public String orderId;
    public String paramName;
    public String updatePassword;
    /**
     * Private, unlike most fields here; set directly by setObjectId or, when a user is selected,
     * by setObject.
     */
    private String objectId;
    public String entName;
    private String userId;
    public String serNO;
    public String imagePath;
    private String targetUserId;
    public String targetEntId;
    private Integer orderRule;
    public String value;
    public String entId;
    public String deviceName;
    public String deviceId;
    public String driverTel;

    public String driverName;
    public String handleRemark;
    public Integer handleResult;
    public String alarmId;
    public String rank;
    public String payType;
    public String email;
    public String openSensor;
    private Boolean filter;
    public String simNo;
    public Integer channelType;
    public String nextTime;
    public String nextMileage;
    public String content;
    public String controlType;
    public String customExpireTime;
    public String agentRemark;
    public Integer minorKind;
    public Integer primaryKind;
    public String busTradeNo;
    public Integer pointCardType;
    public Integer isSyncCustomerExpire;
    public String articleId;
    public String articleTitle;
    public String userType;
    public String sensor;
    public Integer status;
    public String labelId;
    public String imei;
    public SubTagsV2.LabelAlarmSwitch labelAlarmSwitch;
    public Long belongEntId;
    private Integer pointType;
    public String name;
    public String lat;
    public String lon;
    public Integer moduleType;
    public Integer mapType;
    public Integer deviceType;
    public Integer state;
    public Long maintenanceMileage;
    public Double maintenanceRuntime;
    public String maintenanceTime;
    public String maintenanceId;
    public Long advanceMileageReminder;
    public Long advanceRuntimeReminder;
    public Long advanceTimeReminder;
    public String maintenanceItem;
    public Integer maintenanceStatus;
    public List<String> labelIds;
    public Integer handleType;
    public ArrayList<String> handleStatusList;
    public ArrayList<String> alarmTypes;
    public ArrayList<String> tagIds;
    public String condition;
    public Long recordId;
    /**
     * Holds whole EventCenterBean objects rather than ids, unlike the String id lists around it.
     */
    public ArrayList<EventCenterBean> alarmItems;
    public String proclamatIds;
    public Integer onSale;
    public String orderType;
    public String[] groupIds;
    public Integer type;
    public String placeGroupId;
    public Boolean isOpen;
    public Integer pushEndUser;
    private String groupId;
    public ArrayList<String> carIds;
    public String carGroupId;
    public Integer subFlag;
    public String tagName;
    public String tagId;
    public ArrayList<String> riskLevels;
    public String carFenceId;
    public String carGroupIds;
    public Boolean notice;
    public String userName;
    public String perfenceId;
    public String perfenceString;
    public String serverTime;
    public Integer iconType;
    public Boolean includeSub;
    public Integer sequence;
    public String activityIds;
    public Long bottomContent;
    public Integer doorContactNumber;
    public Integer machineType;
    public String machineTypeId;
    public Integer pageNo;
    public Integer platform;
    public Boolean recursion;
    public String remark;
    public Long subTitle;
    public String titleId;
    private Integer carType;
    private Double totalMileage;
    private String searchContent;
    private Boolean statusFlag;
    private Integer statusType;
    public String placeId;
    private String carNo;
    private Double fuelConsumption;
    private String machineName;
    private String interval;
    private String endTime;
    private String startTime;
    public String newParentId;
    private String carId;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Returns null until setMapType() runs or the public field is assigned.
     */
    public Integer getMapType() {
        return mapType;
    }

    /**
     * Takes no argument: mapType becomes whatever MapTypeResolver.resolveMapType() returns at the
     * time of the call, replacing any earlier value.
     */
    public void setMapType() {
        mapType = MapTypeResolver.resolveMapType();
    }

    /**
     * Null until one of the setOrderType overloads runs.
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * Stores the value as given; the no-argument overload below reads the "sort_order_type"
     * preference instead.
     */
    public void setOrderType(String orderType){
        this.orderType = orderType;
    }
    
    public void setOrderType() {
        // Falls back to "0" when StringUtils.isSpace rejects the stored "sort_order_type" value. Otherwise the
        // preference is read a second time and stored as is.
        if (StringUtils.isSpace(SpUtils.getString("sort_order_type"))) {
            this.orderType = "0";
        }else {
            this.orderType = SpUtils.getString("sort_order_type");
        }
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * This overload applies the shared PAGE_SIZE, which is 20 unless reassigned; the Integer
     * overload below stores any value, including null.
     */
    public void setPageSize() {
        this.pageSize = PAGE_SIZE;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Declared below their accessors; both stay null until a setter runs, since nothing gives them
     * a default.
     */
    private Integer pageIndex;
    private Integer pageSize;
    public Long resourceId;

    public void setPointType(Integer pointType) {
        this.pointType = pointType;
    }

    /**
     * The accessor names spell carNO while the backing field is carNo.
     */
    public String getCarNO() {
        return carNo;
    }

    public void setCarNO(String carNO) {
        this.carNo = carNO;
    }

    public Double getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(Double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // Minute-precision input (length 16) is padded with seconds before conversion
    public void setEndTimeToUtc(String endTime) {
        // Input that StringTextUtils.isNotEmpty rejects leaves any earlier endTime in place rather
        // than clearing it.
        if (StringTextUtils.isNotEmpty(endTime)) {
            // Only a length of exactly 16 is padded: a 16-character minute value gains ":59" and
            // becomes 19 characters, so the range ends at the last second of that minute. Values
            // of any other length go to DateUtils.toUtcDateTime unchanged.
            String value = endTime.length() == 16 ? endTime + ":59" : endTime;
            this.endTime = DateUtils.toUtcDateTime(value);
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Start counterpart of setEndTimeToUtc, with the same rule that rejected input leaves the
     * earlier startTime in place.
     */
    public void setStartTimeToUtc(String startTime) {
        if (StringTextUtils.isNotEmpty(startTime)) {
            // A 16-character value gains ":00", the first second of the minute. Used with the
            // ":59" end padding, the same minute on both sides spans seconds 00 to 59.
            String value = startTime.length() == 16 ? startTime + ":00" : startTime;
            this.startTime = DateUtils.toUtcDateTime(value);
        }
    }

    public Boolean getFilter() {
        return filter;
    }

    public void setFilter(Boolean filter) {
        this.filter = filter;
    }

    public Integer getCarType() {
        return carType;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewParentId() {
        return newParentId;
    }

    public void setNewParentId(String newParentId) {
        this.newParentId = newParentId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Double getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(Double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public Boolean getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(Boolean statusFlag) {
        this.statusFlag = statusFlag;
    }

    /**
     * openStatus, like objectType, is declared further down beside setObjectType().
     */
    public Integer getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(Integer openStatus) {
        this.openStatus = openStatus;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    private Integer objectType;
    private Integer openStatus;

    /**
     * Overwrites any objectType set earlier with the value from ApiClient.getObjectType().
     */
    public void setObjectType() {
        this.objectType = ApiClient.getObjectType();
    }

    /**
     * Only acts when a user is selected. Otherwise objectType and objectId keep earlier values.
     * The object id is the viewed account (PosApp.userAccount), which the account pickers set.
     */
    public void setObject() {
        if (ApiClient.getUser() != null) {
            setObjectType();
            setObjectId(PosApp.getInstance().userAccount);
        }
    }

    /**
     * Without a selected user both fields stay untouched. With one, targetEntId and entId always
     * get the viewed account, PosApp.userAccount.
     */
    public void setTargetEntId() {
        // Both fields get the same value, so any entId set earlier is overwritten.
        if (ApiClient.getUser() != null) {
            this.targetEntId = PosApp.getInstance().userAccount;
            this.entId = PosApp.getInstance().userAccount;
        }
    }

    /**
     * Getter for the field set by setPointType above; unlike several other fields here, it has no
     * no-argument setter.
     */
    public Integer getPointType() {
        return pointType;
    }

    public Integer getOrderRule() {
        return orderRule;
    }

    public void setOrderRule(Integer orderRule) {
        this.orderRule = orderRule;
    }

    /**
     * Always writes the fixed code "6" into the public payType field, replacing any earlier value.
     */
    public void setPayType() {
        this.payType = "6";
    }

    public void setSubFlag() {
        // subFlag becomes 1 when the stored boolean preference "show_include_sub" is true and 0
        // otherwise, so it is never null after this call.
        if (SpUtils.getBoolean("show_include_sub"))this.subFlag = 1;
        else this.subFlag = 0;
        
    }
}
