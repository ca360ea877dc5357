/*
 * One selectable list item with a display name, a value and a check flag.
 */
package com.valrevan.immediateposition.data.entity.command;

public class DataItem {
    private String displayName;
    private String value;
    private Boolean isCheck;

    public Boolean getCheck() {
        // A check flag that was never set is null and reads as false here.
        return isCheck != null && isCheck;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getValue() {
        return value;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
