/*
 * Describes one input parameter of a command: its type, key, allowed range or values, and an echo
 * value. Enumerated parameters hold Value entries, and each Value can carry its own child
 * parameters, which forms a tree. getChildParameterList walks that tree one level down, marks the
 * children as shown and hands them this parameter's echo value. The nested Unit and ValueRange
 * types describe unit options and their start and end bounds.
 */
package com.valrevan.immediateposition.data.entity.command;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.util.List;

public class CommandParameter {
    private String parameterId;         //参数ID
    private Integer parameterType;      //参数类型1，枚举：返回ValueList 2，离散数值（单位）：返回UnitConstraintList 3，连续数值（区间）：ValueStartRange和ValueEndRange
    private String parameterName;       //参数名称
    private int countStartRange;        //记录下拉滚轮最小值
    private int countEndRange;          //记录下拉滚轮最大值
    private String parameterKey;        //参数key
    private String valueStartRange;     //取值范围起始值
    private String valueEndRange;       //取值范围结束值
    private boolean required;           //true 必填
    private String postDesc;            //描述
    private List<Value> limitValueList; //枚举的时候，指定有哪些值
    private List<Unit> unitConstraintList; //离散数值（单位）返回
    private String remark;

    /**
     * getChildParameterList passes this down to the children as parentEchoValue when it is
     * non-empty.
     */
    private String echoValue;

    private String parentEchoValue;
    /**
     * These boxed flags may stay null; their getters report null as false.
     */
    private Boolean isOnShow;
    private Boolean hasAddChild;

    /**
     * Returns the children of the first enumerated value that is exactly "1" and has a non-empty
     * child list. It returns null, not an empty list, when there is no such value or the type is
     * not 1. Each returned child is changed in place: isOnShow becomes true, and parentEchoValue
     * is set to this echoValue when that is non-empty. Example: values "0" and "1", with children
     * A and B on "1" and echoValue "5", return [A, B], each shown with parentEchoValue "5".
     */
    public List<CommandParameter> getChildParameterList() {
        // parameterType is an Integer, so it must be non-null here; comparing it with 1 unboxes
        // it.
        if (parameterType == 1 && CollectionUtils.isNotEmpty(limitValueList)) {
            for (Value value : limitValueList) {
                // A "1" value with an empty child list does not end the loop; a later "1" value
                // can still supply children.
                if ("1".equals(value.getValue())) {
                    List<CommandParameter> parameterList = value.getChildParameterList();
                    if (CollectionUtils.isNotEmpty(parameterList)) {
                        for (CommandParameter commandParameter : parameterList) {
                            commandParameter.isOnShow = true;
                            // An empty echoValue leaves any earlier parentEchoValue on the child
                            // unchanged.
                            if(StringTextUtils.isNotEmpty(echoValue)) {
                                commandParameter.setParentEchoValue(echoValue);
                            }
                        }
                        // Returns the stored list itself, so the caller sees, and can change, the
                        // same child objects that the Value holds.
                        return parameterList;
                    }
                }
            }
        }
        return null;
    }

    public int getCountEndRange() {
        return countEndRange;
    }

    public int getCountStartRange() {
        return countStartRange;
    }

    public String getEchoValue() {
        return echoValue;
    }

    public Boolean getHasAddChild() {
        // A hasAddChild that was never set reads as false.
        return hasAddChild != null && hasAddChild;
    }

    public List<Value> getLimitValueList() {
        return limitValueList;
    }

    public Boolean getOnShow() {
        return isOnShow != null && isOnShow;
    }

    public String getParameterId() {
        return parameterId;
    }

    public String getParameterKey() {
        return parameterKey;
    }

    public String getParameterName() {
        return parameterName;
    }

    public Integer getParameterType() {
        return parameterType;
    }

    public String getParentEchoValue() {
        return parentEchoValue;
    }

    public String getPostDesc() {
        return postDesc;
    }

    public String getRemark() {
        return remark;
    }

    public List<Unit> getUnitConstraintList() {
        return unitConstraintList;
    }

    public String getValueEndRange() {
        return valueEndRange;
    }

    public String getValueStartRange() {
        return valueStartRange;
    }

    public boolean isRequired() {
        return required;
    }

    public void setCountEndRange(int countEndRange) {
        this.countEndRange = countEndRange;
    }

    public void setCountStartRange(int countStartRange) {
        this.countStartRange = countStartRange;
    }

    public void setEchoValue(String echoValue) {
        this.echoValue = echoValue;
    }

    public void setHasAddChild(Boolean hasAddChild) {
        this.hasAddChild = hasAddChild;
    }

    public void setLimitValueList(List<Value> limitValueList) {
        this.limitValueList = limitValueList;
    }

    public void setOnShow(Boolean onShow) {
        isOnShow = onShow;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setParameterType(Integer parameterType) {
        this.parameterType = parameterType;
    }

    public void setParentEchoValue(String parentEchoValue) {
        this.parentEchoValue = parentEchoValue;
    }

    public void setPostDesc(String postDesc) {
        this.postDesc = postDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setUnitConstraintList(List<Unit> unitConstraintList) {
        this.unitConstraintList = unitConstraintList;
    }

    public void setValueEndRange(String valueEndRange) {
        this.valueEndRange = valueEndRange;
    }

    public void setValueStartRange(String valueStartRange) {
        this.valueStartRange = valueStartRange;
    }


    /**
     * One unit option for a discrete numeric parameter: a display name, a multiple kept as text,
     * and the allowed range.
     */
    public static class Unit {
        private String multiple;
        private ValueRange valueRange;
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public String getMultiple() {
            return multiple;
        }

        public ValueRange getValueRange() {
            return valueRange;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public void setValueRange(ValueRange valueRange) {
            this.valueRange = valueRange;
        }
    }

    /**
     * Both bounds are stored as strings; this class neither parses nor checks them.
     */
    public static class ValueRange {
        private String start;
        private String end;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * One choice of an enumerated parameter. Choosing it can bring in further parameters through
     * childParameterList, which getChildParameterList reads for the value "1".
     */
    public static class Value {
        private String displayName;
        private String value;
        private List<CommandParameter> childParameterList;

        public List<CommandParameter> getChildParameterList() {
            return childParameterList;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setChildParameterList(List<CommandParameter> childParameterList) {
            this.childParameterList = childParameterList;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
