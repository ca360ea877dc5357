/*
 * Public String and Boolean fields describing a command's send state, with no logic.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

/**
 * 断油 断电
 */
public class OilCut {
    public String sendStatus;
    public String sendTime;
    public String carOilStatus;
    public Boolean online;
    public String serNO;
    public String oilType;
}
