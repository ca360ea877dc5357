package com.valrevan.immediateposition.data.entity.params;

/**
 * Public-field holder with no methods, in which every field is a string, including the page size.
 */
public class VoiceParamBean {
    /**
     * 车id
     */
    public String carId;
    /**
     * 页大小
     */
    public String pageSize;
    /**
     * 查询方向
     */
    public String queryDirection;
    /**
     * voice消息id
     */
    public String voiceMessageId;
}
