package com.valrevan.immediateposition.data.entity.user;

/**
 * One alarm-log entry of the user, cached until it is uploaded.
 */
public class UserAlarmLog {
}
