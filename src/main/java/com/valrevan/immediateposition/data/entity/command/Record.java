/*
 * A flat, Serializable view of one command log entry, filled by CarOrderLog.toRecord or read
 * through Gson, whose SerializedName annotations fix each JSON key.
 */
package com.valrevan.immediateposition.data.entity.command;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Record implements Serializable {
    /**
     * Each key matches its field name, so renaming a Java field does not change the JSON key it
     * maps to.
     */
    @SerializedName("machineName")
    public String machineName;                  // 设备型号
    @SerializedName("carNO")
    public String carNO;                        // 车牌号
    @SerializedName("carId")
    public long carId;
    @SerializedName("imei")
    public String imei;                         // IMEI号
    @SerializedName("sendType")
    public int sendType;                        // 指令发送方式
    @SerializedName("orderName")
    public String orderName;                    // 指令名称
    @SerializedName("sendTime")
    public String sendTime;                     // 指令发送时间
    @SerializedName("respTime")
    public String respTime;                     // 指令回复时间
    @SerializedName("state")
    public int state;                           // 指令状态
    @SerializedName("simNO")
    public String simNO;                        // sim卡号
    @SerializedName("response")
    public String response;                     // 设备回复内容
    @SerializedName("serNO")
    public String serNO;                        // 设备流水号
    @SerializedName("orderValue")
    public String orderValue;                   // 指令值
    @SerializedName("attachments")
    public ArrayList<CarOrderLog.Attachment> attachments = new ArrayList<>();
    @SerializedName("carType")
    public int carType;                         // 车类型

    @SerializedName("orderType")
    public String orderType;                    //指令类型
    @SerializedName("remark")
    public String remark;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userType")
    public int userType;
}
