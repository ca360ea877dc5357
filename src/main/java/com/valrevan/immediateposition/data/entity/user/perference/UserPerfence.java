package com.valrevan.immediateposition.data.entity.user.perference;

/**
 * One stored user preference ("100": length unit, "102": time format, ...).
 */
public class UserPerfence {

    public String perfenceId;
    public String perfenceString;
}
