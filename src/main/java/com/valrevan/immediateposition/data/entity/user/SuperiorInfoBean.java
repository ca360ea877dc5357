/*
 * Read-only contact record of the superior, filled by the JSON parser. Any field the reply omits
 * reads as null.
 */
package com.valrevan.immediateposition.data.entity.user;

/**
 * Contact data of the user's superior (service provider).
 */
public class SuperiorInfoBean {

    private String name;
    private String linkMan;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
