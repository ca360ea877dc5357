/*
 * Holds an id with a value string, plus an optional URL and a checked flag, all as public mutable
 * fields.
 */
package com.valrevan.immediateposition.data.entity.monitor;

public class CustomInfo {
    public long id;
    public String value;
    public String url;
    public boolean isChecked;

    public CustomInfo(long id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * The no-argument constructor leaves id at 0, the strings null and isChecked false.
     */
    public CustomInfo() {

    }
}
