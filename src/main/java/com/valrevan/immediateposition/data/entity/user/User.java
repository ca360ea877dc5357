package com.valrevan.immediateposition.data.entity.user;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;

/**
 * 用户信息
 */
public class User {

    public String token;// 用户token

    public long userId;// 用户id

    public String deptId;

    public long parentId;// 父用户id

    public String userName;// 用户名

    public String entId;// 机构id

    public String joinTime;//加入时间

    public String updateTime;//更新时间

    public boolean available = true;

    public String nickName;//昵称

    public String password;//密码

    public String imageUrl;//头像地址

    public int entType;//机构类型0：厂商，1：经销商，3：国标平台，4：运营商，5：合作伙伴

    public String imageId;//头像id

    public String lang;//语言 zh/en

    public String linkMan;//真实姓名

    public String linkPhone;//手机

    public String email;//邮箱

    public String remark;//描述

    /**
     * Defaults to the string "0", not null.
     */
    public String timeScale = "0";

    public String address;//地址

    public String currentName;//用户名

    public String roleId;//roleId 0：普通会员 1：VIP会员 2：服务商 3：合伙人 4：运营商 5:国标平台 6：超级管理员 7：区域经理 8：经销商

    public boolean rootEntEmployee;//rootEntEmployee true：超级管理员 false：不是超级管理员

    public int userType;//用户类型

    /**
     * Company users qualify only by roleId "6"; all others only by rootEntEmployee. Each branch
     * ignores the other source.
     */
    public boolean isSuperAdmin() {
        //true：超级管理员 false：不是超级管理员
        if (DeviceAppUtils.isCompanyUser()) {
            return "6".equals(roleId);
        } else {
            return rootEntEmployee;
        }
    }

    /**
     * Types 1 and 2 give entId, 3 gives userId as text, anything else "0". Example: stored
     * userType 2 maps to object type 3, so userId 42 returns "42".
     */
    public String getObjectId() {
        int userType = getObjectType();
        if (1 == userType) {
            //客户
            return entId;
        } else if (2 == userType) {
            //服务商
            return entId;
        } else if (3 == userType) {
            //被服务商客户
            return String.valueOf(userId);
        }
        return "0";
    }

    //用户类型
    public int getUserType() {
        // Stored userType 1 with entType 3 is reported as 3; otherwise the stored value.
        // getObjectType reads the raw field, not this result.
        if (1 == userType && 3 == entType) {
            //服务商属于 被服务商
            return 3;
        }
        return userType;
    }

    //被服务商客户显示为服务商，服务商显示为客户
    public int getObjectType() {
        if (2 == userType) {
            return 3;
        }
        return userType;
    }
}
