/*
 * Flat public-field record of one user account returned by a lookup; every field, counts and ids
 * included, is a String, so callers must parse numeric values themselves.
 */
package com.valrevan.immediateposition.data.entity.user;

/**
 * 根据名称查询用户名的返回实体类
 */
public class CarNumberByName {

    public String ret;
    public String id;
    public String userName;
    public String password;
    public String userType;
    public String allCount;
    public String underCount;
    public String parentId;
    public String linkMan;
    public String email;
    public String linkPhone;
    public String address;
    public String remark;
    public String updateTime;
    public String joinTime;

}
