/*
 * Public-field holder for a tag's alarm switches, nullable threshold values and buffer time.
 */
package com.valrevan.immediateposition.data.entity.sub;

public class LabelAlarmSwitch {
    public long bufferTime;
    public int isOpenHigh;
    public int isOpenLow;
    public Integer valueHigh;//温度报警参数中的高值
    public Integer valueLow;//低值
}
