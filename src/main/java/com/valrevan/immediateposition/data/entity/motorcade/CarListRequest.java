/*
 * Collects the parameters of a paged car query: page index and size, search type and content, an
 * offset id, car and user ids, map type, alarm types as a string or an array, driver name, a type
 * list and time bounds. The start, end and request time setters turn their input into UTC text
 * through DateUtils, adding seconds first. Every other setter stores its value as given, and
 * fields never set stay null.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CarListRequest {

    /**
     * 当前页
     */
    private Integer pageIndex;

    /**
     * 返回的条目
     */
    private Integer pageSize;

    /**
     * 查询类型 0-车架号/车牌号/设备名称。 1-车架号 2-车牌号 3-OBD编号 4-导航机SN码 5-SIM卡号',
     */
    private String searchValue;

    /**
     * 车架号/车牌号/OBD编号/导航机SN码/Sim卡号(非必传)
     */
    private String searchContent;

    /**
     * 上一页最后的条目, 从第二页开始必传, 默认传1
     */
    private Long offsetId;

    /**
     * 车辆id
     */
    private String carId;

    /**
     * 更改车主用户id
     */
    private Long userId;

    private Integer mapType;

    /**
     * These four fields are public and have no accessors, unlike the other fields.
     */
    public String entId;
    public Boolean filter;
    public String intervalTime;
    public Integer pointType;

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    private List<Integer> types;



    public CarListRequest() {
    }

    public Integer getMapType() {
        return mapType;
    }

    public void setMapType(Integer mapType) {
        this.mapType = mapType;
    }

    /**
     * 报警类型
     */
    private String alarmTypes;

    /**
     * 开始时间
     */

    private String startTime;

    /**
     * 结束时间
     */


    private String endTime;

    /**
     * getAlarmType and getAlarmTypes both read the one alarmTypes field, just as setAlarmType and
     * setAlarmTypes both write it.
     */
    public String getAlarmType() {
        return alarmTypes;
    }

    public ArrayList<Integer> getAlarmTypeArray() {
        return alarmTypeArray;
    }

    public String getAlarmTypes() {
        return alarmTypes;
    }

    private ArrayList<Integer> alarmTypeArray;
    private String driverName;

    public String getCarId() {
        return carId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getOffsetId() {
        return offsetId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAlarmType(String alarmTypes) {
        this.alarmTypes = alarmTypes;
    }

    public void setAlarmTypeArray(ArrayList<Integer> alarmTypeArray) {
        this.alarmTypeArray = alarmTypeArray;
    }

    public void setAlarmTypes(String alarmTypes) {
        this.alarmTypes = alarmTypes;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }


    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }


    public void setEndTime(String endTime) {
        // A null or empty end time leaves the previous value. A 16-character value, a time to the
        // minute, gets ":59" appended so the bound covers all of its last minute before conversion
        // to UTC; a value of any other length is converted as it is.
        if (StringTextUtils.isNotEmpty(endTime))
            this.endTime = DateUtils.toUtcDateTime(endTime.length() == 16 ? (endTime + ":59") : endTime);
    }

    public void setOffsetId(Long offsetId) {
        this.offsetId = offsetId;
    }

    /**
     * An int or long argument picks this overload, while null can only resolve to the Long
     * version.
     */
    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTime(String requestTime) {
        // Unlike the start and end setters this always appends ":00" with no length or emptiness
        // check, so it expects a time without seconds.
        this.requestTime = DateUtils.toUtcDateTime(requestTime + ":00");
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setStartTime(String startTime) {
        // Works like setEndTime but appends ":00", so the start bound begins at second zero of its
        // minute; null or empty input leaves the field unchanged.
        if (StringTextUtils.isNotEmpty(startTime))
            this.startTime = DateUtils.toUtcDateTime(startTime.length() == 16 ? (startTime + ":00") : startTime);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    private String requestTime;
}
