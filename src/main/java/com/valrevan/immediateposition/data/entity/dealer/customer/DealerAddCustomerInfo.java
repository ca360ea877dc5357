/*
 * Holds the values of one new customer: its enterprise (name, type, status, parent) and login
 * (user name, password), plus contact details. There are only setters, so the object is filled
 * field by field and then serialized whole. The int fields read 0 whenever their setter is not
 * called.
 */
package com.valrevan.immediateposition.data.entity.dealer.customer;

/**
 * Body of user-service/enterprise/create: the new customer account and its enterprise details.
 */
public class DealerAddCustomerInfo {
    private String entName;
    private int entType;
    private String userName;
    private String password;
    private int status;
    private String parentId;
    private String linkMan;
    private String phone;
    private String email;
    private String address;
    private String remark;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setEntType(int entType) {
        this.entType = entType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stored exactly as given, with no hashing or checks in this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
