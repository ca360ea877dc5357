/*
 * Public-field holder for one user record: user and parent ids, type, names, emails, contact
 * details, address, remark, an availability flag, and join and update times. It has no behaviour.
 */
package com.valrevan.immediateposition.data.entity.me;

public class ParentUser {

    public int userId;
    public int userType;
    public String userName;
    public int parentId;
    public String entEmail;
    public String entEmailSensitive;
    public String linkMan;
    public String linkPhone;
    public String address;
    public String remark;
    public boolean available;
    public String joinTime;
    public String updateTime;
    public String name;
    public String email;
}
