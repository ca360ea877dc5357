/*
 * Response for a platform switch: string counts, an int ret, and the nested parent and current
 * user objects. The nested objects stay null until assigned.
 */
package com.valrevan.immediateposition.data.entity.user;

/**
 * 切换平台信息响应
 * <p>
 * parentUser 上级用户账号信息
 * underCount 下级客户数量
 */
public class WebPlatfromInfo {
    public String allCount;
    public String underCount;
    public String yearCardCount;
    public String lifeCardCount;
    public String commonImportCount;
    public String lifeImportCount;
    public String expireCount;
    public String allSubuser;
    public String onlineCount;
    public int ret;
    public UserInformation parentUser;
    public User user;
}
