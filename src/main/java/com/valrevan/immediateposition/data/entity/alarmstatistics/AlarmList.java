/*
 * Serializable record of a single alarm: where and when it happened, its type and speed, attached
 * images, raw and converted coordinates, the kind of point it came from and the vehicle it belongs
 * to.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import com.valrevan.immediateposition.data.entity.command.CarOrderLog;

import java.io.Serializable;
import java.util.ArrayList;

public class AlarmList implements Serializable {
    public String address;//地址
    public int alarmType;//报警类型
    public String alarmTime;//时间
    public String alarmId;
    public String speed;//车速
    public String remark;
    /**
     * Uses the Attachment type of CarOrderLog rather than its own type.
     */
    public ArrayList<CarOrderLog.Attachment> attachmentList;//警告图片
    public double lat;//坐标
    public double lon;//坐标

    public double lonc;// 百度
    public double latc;// 百度
    public double lonC;// 百度
    public double latC;// 百度
    public String dir;

    public String pointType;// （报警点来自轨迹点还是坐标装换点（未转换点））
    public String pointTime;//报警时间
    public String carId;
    public int number;//报警数量
}
