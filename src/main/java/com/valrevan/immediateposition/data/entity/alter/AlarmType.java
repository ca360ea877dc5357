/*
 * Keeps a list of alarm switch states. instance() returns one shared object, while the public
 * constructor builds separate objects, each with its own empty list.
 */
package com.valrevan.immediateposition.data.entity.alter;

import java.util.ArrayList;
import java.util.List;

public class AlarmType {

    public List<AlarmSwitchState> alarmTypeList;
    private static final AlarmType mInstance = new AlarmType();

    public static AlarmType instance() {
        return mInstance;
    }


    public AlarmType() {
        alarmTypeList = new ArrayList<>();
    }
}
