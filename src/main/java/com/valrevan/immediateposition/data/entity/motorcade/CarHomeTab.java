/*
 * Describes a car status tab on the home screen: a display name, a status type, a car count and an
 * icon resource. getHomeTabList builds eight tabs with status types 0 to 7 in a fixed order.
 * Equality and hashing use only statusType, so a tab holding only a count matches the built tab of
 * the same type, for example when looked up with indexOf or stored in a set. That lets a count
 * from one source be matched to the tab that shows it.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CarHomeTab {

    /**
     * 显示名称
     */
    private String name;

    /**
     * 状态类型
     */
    private Integer statusType;

    /**
     * 车辆数量
     */
    private String carCount;

    /**
     * 用户ID 区分显示UI样式
     */
    private Integer userId;

    /**
     *  图标ID
     */
    private Integer resId;



    public CarHomeTab() {
    }

    public CarHomeTab(String name, Integer statusType, Integer resId) {
        this.name = name;
        this.statusType = statusType;
        this.resId = resId;
    }

    /**
     * Used for count entries, where name and resId stay null.
     */
    public CarHomeTab(Integer statusType, String carCount) {
        this.statusType = statusType;
        this.carCount = carCount;
    }

    /**
     * Names are read from string resources on each call, so the list follows the current locale;
     * the all tab gets 0 instead of an icon resource.
     */
    public static List<CarHomeTab> getHomeTabList() {
        List<CarHomeTab> homeTabList = new ArrayList<>();
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.all), 0, 0));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.motion), 1, R.mipmap.ic_car_state1));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.still), 2, R.mipmap.ic_car_state2));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.speeding), 3, R.mipmap.ic_car_state3));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.idle_speed), 4, R.mipmap.ic_car_state4));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.offline), 5, R.mipmap.ic_car_state5));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.get_close_to_expired_data), 6, R.mipmap.ic_car_state6));
        homeTabList.add(new CarHomeTab(StringUtils.getString(R.string.inactivated), 7, R.mipmap.ic_car_state7));
        return homeTabList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CarHomeTab)) return false;
        CarHomeTab carHomeTab = (CarHomeTab) o;
        // Name, count and icon are ignored, and two tabs whose statusType is null are equal.
        return Objects.equals(getStatusType(), carHomeTab.getStatusType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getStatusType());
    }

    public String getCarCount() {
        return carCount;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes resId, so it throws NullPointerException for a tab made by the empty or the
     * statusType and carCount constructor, where resId stays null.
     */
    public int getResId() {
        return resId;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
