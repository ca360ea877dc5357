package com.valrevan.immediateposition.data.entity.alter;

import com.valrevan.immediateposition.data.entity.command.CarOrderLog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no serialVersionUID declared, changing the fields changes the derived one, and older
 * serialized copies no longer read.
 */
public class UserAlarm implements Serializable {
    public int userId;// 用户ID
    public String carId;//设备ID
    public String machineName;//设备名称
    public String alarmId;//报警ID
    public int alarmType;//报警类型
    public String alarmTime; //报警时间
    public double lon;//经度
    public double lat;//纬度
    public double lonC; //纠偏经度
    public double latC;//纠偏纬度
    public int speed;//速度
    public int dir;//方向
    public String address;//报警地址
    public int pointType;//位置类型
    public String pointTime;//位置时间
    public String exData; //扩展信息
    public int userType; // 用户类型
    public String doorName; //门磁名称
    public String doorContactNumber; //门磁外接设备号
    public boolean isNew;//没有及时关闭
    public boolean isChoose;//多选
    public String remark;//报警处理
    /**
     * Serializing succeeds only if every attachment is Serializable too.
     */
    public ArrayList<CarOrderLog.Attachment> attachments; //附件
}
