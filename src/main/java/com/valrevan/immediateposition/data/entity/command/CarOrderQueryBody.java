/*
 * Holds the paging and filter values of one command-record query. Scalar filters are boxed numbers
 * or strings, so any left unset stay null. The two code lists start empty and their getters return
 * the live list, so a caller can add codes through getOrderTypeList or getStateList and empty them
 * with the clear methods before building the next query.
 */
package com.valrevan.immediateposition.data.entity.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of device-service/orderLog/getList: one page of command records, filtered by car, time,
 * send type, command types, states and a search text. Null filters are left out of the JSON.
 */
public class CarOrderQueryBody {
    private String carId;
    private Integer pageIndex;
    private Integer pageSize;
    private Integer sendType;
    private String startDate;
    private String endDate;
    private String search;
    /**
     * Starts as an empty list, not null, so adding through the getter works without a prior set
     * call. setOrderTypeList can still replace it with null, which is why clearOrderTypeList
     * checks before clearing.
     */
    private List<Integer> orderTypeList = new ArrayList<>();
    private List<Integer> stateList = new ArrayList<>();

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public List<Integer> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<Integer> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    /**
     * Clears in place, so a list handed to setOrderTypeList is emptied too, because the setter
     * keeps that same reference.
     */
    public void clearOrderTypeList() {
        if (orderTypeList != null) orderTypeList.clear();
    }

    public List<Integer> getStateList() {
        return stateList;
    }

    public void setStateList(List<Integer> stateList) {
        this.stateList = stateList;
    }

    public void clearStateList() {
        if (stateList != null) stateList.clear();
    }
}
