/*
 * Models one entry in a command list, with its parameters and optional nested commands in
 * childOrderList and orderList. Through MultiItemEntity, getItemType tells a multi-type list
 * adapter whether to show the entry as a group header, a switch row or a normal row. Equality and
 * hashing use only orderId, so entries from different lists match whenever their ids do.
 */
package com.valrevan.immediateposition.data.entity.command;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.util.List;
import java.util.Objects;

public class Command implements MultiItemEntity {
    /**
     * These are the view-type codes returned by getItemType. They must stay distinct, because the
     * adapter picks a layout by them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_SWITCH = 3;

    private String orderId;                                     // 指令ID
    private String orderType;                                   // 指令编码
    private String orderName;                                   // 指令名称
    private String orderTypeName;
    private String confirmMsg;                                  // 二次确认弹窗的内容
    private int sort;                                           // 指令排序
    private List<CommandParameter> parameters;                  // 参数
    private String remark;                                      // 备注
    private int controlType;                                    // 控制类型

    /**
     * Boxed, so a missing value can be null; read it through getOnlySwitch, which turns null into
     * false.
     */
    private Boolean onlySwitch;
    private List<Command> childOrderList;
    private String defaultChildOrderId;
    private String switchEchoValue;

    private List<Command> orderList;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Command)) {
            return false;
        }
        Command command = (Command) obj;
        return Objects.equals(getOrderId(), command.getOrderId());
    }

    public List<Command> getChildOrderList() {
        return childOrderList;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public int getControlType() {
        return controlType;
    }

    public String getDefaultChildOrderId() {
        return defaultChildOrderId;
    }

    @Override
    public int getItemType() {
        // Header takes priority: an entry with a non-empty orderTypeName is TYPE_HEADER even when
        // onlySwitch is true. Otherwise, onlySwitch true gives TYPE_SWITCH, and every other entry
        // gives TYPE_NORMAL.
        if (StringTextUtils.isNotEmpty(orderTypeName))
            return TYPE_HEADER;
        else if (getOnlySwitch()) {
            return TYPE_SWITCH;
        }
        return TYPE_NORMAL;
    }

    public Boolean getOnlySwitch() {
        // Null-safe, because unboxing a null onlySwitch would throw; null is reported as false.
        return onlySwitch != null && onlySwitch;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<Command> getOrderList() {
        return orderList;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public List<CommandParameter> getParameters() {
        return parameters;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public String getSwitchEchoValue() {
        return switchEchoValue;
    }

    @Override
    public int hashCode() {
        // Hashes only orderId so that hashing agrees with equals; commands in hash sets and maps
        // are then found by id alone.
        return Objects.hash(getOrderId());
    }

    public void setChildOrderList(List<Command> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setDefaultChildOrderId(String defaultChildOrderId) {
        this.defaultChildOrderId = defaultChildOrderId;
    }

    public void setOnlySwitch(Boolean onlySwitch) {
        this.onlySwitch = onlySwitch;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderList(List<Command> orderList) {
        this.orderList = orderList;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public void setParameters(List<CommandParameter> parameters) {
        this.parameters = parameters;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSwitchEchoValue(String switchEchoValue) {
        this.switchEchoValue = switchEchoValue;
    }
}
