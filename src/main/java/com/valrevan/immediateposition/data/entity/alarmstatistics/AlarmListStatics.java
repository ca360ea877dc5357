/*
 * Alarm list reply with a result code, total as text, and AlarmList entries.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import java.io.Serializable;

public class AlarmListStatics implements Serializable {
    public String total;
    public int ret;

    public AlarmList[] data;

}
