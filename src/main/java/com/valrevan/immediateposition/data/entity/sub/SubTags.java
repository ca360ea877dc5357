package com.valrevan.immediateposition.data.entity.sub;

/**
 * 子标签实体类
 */
public class SubTags {
    public long labelId;//"labelId": 0,参数中的标签id
    public String tagId;//"tagId": "string",参数中的标签唯一MAC
    public String tagName;//"tagName": "string",//参数中的标签名称
    public Integer temperature;//"temperature": 0,//参数中的标签温度
    public Integer humidity;//"humidity": 255,//参数中的标签湿度
    public Integer power;//"power": 66529,//参数中的标签电量，标签电压
    public LabelAlarmSwitch labelAlarmSwitch;//标签alarmSwitch实体，高低值
    /**
     * Selection and parent flags are local state, default false and not part of the parameter
     * fields above.
     */
    public boolean isSelect = false;
    public boolean isParent = false;
}
