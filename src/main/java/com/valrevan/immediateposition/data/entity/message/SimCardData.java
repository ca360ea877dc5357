/*
 * Holds a count string, a recent time string and an int remind type.
 */
package com.valrevan.immediateposition.data.entity.message;

public class SimCardData {

    public String count;
    public String recentTime;
    public int remindType;

}
