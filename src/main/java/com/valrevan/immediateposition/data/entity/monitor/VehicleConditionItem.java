package com.valrevan.immediateposition.data.entity.monitor;

/**
 * One row of the vehicle condition screen: its label, the field type code that picks the value,
 * and the value text (null until data arrives).
 */
public class VehicleConditionItem {
    public String key;
    public String value;
    public int type;

    public VehicleConditionItem(String key, int type) {
        this.key = key;
        this.type = type;
    }
}
