/*
 * Public-field profile record for a user, with text fields for contact, account and hierarchy data
 * plus boolean flags. All identifiers, parentId and userType included, are Strings, and the
 * booleans default to false when absent.
 */
package com.valrevan.immediateposition.data.entity.user;

public class
UserInformation {

    public String id;
    public String rechargeURL;
    public String userName;
    public String address;
    public String postcode;
    public String email;
    public String parentId;
    public String remark;
    public String linkPhone;
    public String password;
    public String updateTime;
    public String joinTime;
    public String userType;
    public String phone;
    public String name;
    public String imageUrl;
    public String entName;
    public String linkMan;
    /**
     * Nothing here keeps userId and id in step.
     */
    public String userId;
    public boolean major;
    public String mobileNumbers;
    public boolean subAlarm;// 子账号是否接收告警
}
