package com.valrevan.immediateposition.data.entity.dealer;

public class ControlFunction {
    public Long functionId; //功能 ID，编码规则如下 1：前清车机初始环境//2:震动//3:声音//4:速度//5:远程控制//6:远程升级（升级双方 SD 卡里的同一个文件）//7:流量分配//8:清空 sd 卡/9：定时与时间间隔切
    //换//10:关机 //90:发号码//101:断油断电//102:恢复油电//103:授权管理


    public ControlFunction(Long functionId) {
        // functionId is a boxed Long, so null is accepted and stored as is.
        this.functionId = functionId;
    }
}
