package com.valrevan.immediateposition.data.entity.map;

/**
 * One administrative region (province, city or district) of the area picker.
 */
public class AdministrativeRegionBean {

    private String adcode;
    private String initial;
    private int level;
    private String name;
    private transient boolean first;
    private transient boolean checked;

    public AdministrativeRegionBean(String adcode, String initial, int level, String name) {
        this.adcode = adcode;
        this.initial = initial;
        this.level = level;
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getInitial() {
        return initial;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /** True for the first region of its initial letter in the shown list. */
    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
