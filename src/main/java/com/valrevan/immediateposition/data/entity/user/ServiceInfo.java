/*
 * Public-field record of a service contact and its account details. Numeric ids and the user type
 * are primitives, so they default to 0 when absent, while text fields default to null.
 */
package com.valrevan.immediateposition.data.entity.user;

/**
 * 客服信息
 */
public class ServiceInfo {
    public String email;
    public String name;
    public String phone;
    public String entName;
    public String linkMan;
    public String linkPhone;
    public String address;
    public String remark;
    public String updateTime;
    public String joinTime;
    public String rechargeURL;
    public int userId;
    public long parentId;
    public int userType;
    public String userName;
    public String password;

}
