/*
 * Point-card change record that holds the old and new counts, the change as a String, and
 * operator, target and receiver details; it has no methods.
 */
package com.valrevan.immediateposition.data.entity.me;

/**
 * 积分记录
 */

public class PointCardRecordData {

    public String changePointCardCount;
    public int userPointLogId;
    public int type;
    public int newPointCardCount;
    public int oldPointCardCount;
    public Long operaEmployeeId;
    public String operaEmployeeName;
    public int operaType;
    public int targetUserId;
    public String targetEntName;
    public String createTime;
    public String remark;
    public int pointCardType;
    public int receiverId;
}
