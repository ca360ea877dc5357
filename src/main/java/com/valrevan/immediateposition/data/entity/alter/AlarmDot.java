package com.valrevan.immediateposition.data.entity.alter;

import com.valrevan.immediateposition.data.entity.UResponse;

/**
 * Reply of the latest-messages call: data holds the newest command and voice entries, alarm the
 * newest alarm as parsed by Gson (a map whose toString gives "key=value, ..." pairs), or null.
 */
public class AlarmDot<T> extends UResponse<T> {
    public Object alarm;

    public Object getAlarm() {
        return alarm;
    }
}
