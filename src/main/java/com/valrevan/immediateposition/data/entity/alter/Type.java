/*
 * Holds a serializable alarm type summary. Its counts start at 0, and userAlarmArray starts as an
 * empty list rather than null.
 */
package com.valrevan.immediateposition.data.entity.alter;

import java.io.Serializable;
import java.util.ArrayList;

public class Type implements Serializable {
    public String name;
    public String time;
    public String alarmId;
    public int count = 0;
    public int iconRes;
    public boolean isNew = false; //没有及时关闭
    public ArrayList<UserAlarm> userAlarmArray = new ArrayList<>();
    public int newCount = 0;

}
