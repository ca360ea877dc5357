/*
 * Public-field holder with no methods: the time, map and alarm-type filters are strings, while the
 * paging values are ints.
 */
package com.valrevan.immediateposition.data.entity.params;

public class AlarmRecordParamBean {
    public String carId;
    public String endTime;
    public String mapType;
    public String startTime;
    public String alarmTypes;
    public int pageIndex;
    public int pageSize;
}
