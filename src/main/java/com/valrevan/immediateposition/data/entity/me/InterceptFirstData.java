/*
 * Holds a ret status preset to -1, plus a code and a message string.
 */
package com.valrevan.immediateposition.data.entity.me;

/**
 * 首页续费提醒情况
 */
public class InterceptFirstData {

    public int ret = -1;
    public String code;
    public String msg;

}
