/*
 * Holds one maintenance message as public fields with no behaviour; readFlag and isSelect start
 * false and the numeric fields start at zero until set.
 */
package com.valrevan.immediateposition.data.entity.device;

public class MileageMaintenanceMsgBean {
    public String carId;
    public String createTime;
    public String machineName;
    public int state;
    public int type;
    public long userId;
    public String maintainMsgId;
    public int userType;
    public String mileages;
    public String nextMileage;
    public String nextTime;
    public String remark;
    public boolean readFlag;
    public boolean isSelect; // 是否选中
    public int maintenanceStatus;//保养状态

}
