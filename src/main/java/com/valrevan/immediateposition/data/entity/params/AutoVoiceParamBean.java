package com.valrevan.immediateposition.data.entity.params;

/**
 * Public-field holder with no methods. Unlike the alarm record holder, every field here is a
 * string, including the page size.
 */
public class AutoVoiceParamBean {
    /**
     * 车id
     */
    public String carId;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 页大小
     */
    public String pageSize;
    /**
     * 查询方向
     */
    public String queryDirection;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 语音id
     */
    public String voiceId;
}
