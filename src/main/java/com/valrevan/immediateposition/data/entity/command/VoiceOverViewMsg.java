/*
 * Wraps a VoiceMsgDetail with an unread count, a choice flag and an update time. Lists of these
 * sort newest update first.
 */
package com.valrevan.immediateposition.data.entity.command;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoiceOverViewMsg implements Comparable<VoiceOverViewMsg> {
    public VoiceMsgDetail voiceMsg;
    public int unReadCount;
    public boolean isChoose;
    public String updateTime;

    @Override
    public int compareTo(VoiceOverViewMsg another) {
        // Stays 0 when both times parse to the same millisecond, so such rows compare as equal.
        int diff = 0;
        // A null or empty updateTime sorts after every dated row; two such rows compare as
        // equal.
        boolean thisEmpty = updateTime == null || updateTime.equals("");
        boolean anotherEmpty = another.updateTime == null || another.updateTime.equals("");
        if (thisEmpty || anotherEmpty) {
            return Boolean.compare(thisEmpty, anotherEmpty);
        }
        //判断时间大小
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // If parsing throws, the side not yet parsed keeps the current time from these defaults.
        Date date1 = new Date();
        Date date2 = new Date();
        try {
            date1 = sdf.parse(updateTime);
            date2 = sdf.parse(another.updateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long tempDiff = date1.getTime() - date2.getTime();
        if (tempDiff != 0) {
            // Reverses the natural order: a row updated 60000 ms later gives a positive gap and
            // returns -1, so it sorts first.
            diff = tempDiff > 0 ? -1 : 1;
        }
        return diff;
    }
}
