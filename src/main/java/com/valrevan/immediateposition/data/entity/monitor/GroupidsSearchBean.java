/*
 * Groups the filters of a device search: an IMEI list, group ids held both as one string and as an
 * array, and object, entity and user ids.
 */
package com.valrevan.immediateposition.data.entity.monitor;

import java.util.List;

public class GroupidsSearchBean {
    public boolean subFlag;
    public List<String> imeiList;
    public String orderType;//0在线数--1离线数--
    public int mapType;
    public String objectId;
    public int objectType;
    public String entId;
    public String targetUserId;
    public String carGroupIds;
    public String[] groupIds;
}
