/*
 * Converts between epoch milliseconds, Date and Calendar values and text in a small set of
 * SimpleDateFormat patterns, and moves wall-clock text between UTC and the device's default time
 * zone. Nearly every method builds a fresh Locale.US SimpleDateFormat per call. Most of them log
 * through LogUtils on a parse failure and return "" or 0. On each call, the flag
 * PosApp.getInstance().networkReady chooses between the 24-hour patterns and their 12-hour "a"
 * counterparts through toAmPmPattern. On the way in, normalizeDateTime and convertPattern turn
 * 12-hour text back into 24-hour text. Duration helpers split seconds or milliseconds into days,
 * hours, minutes and seconds and join them with localized unit strings. Day and week boundary
 * helpers adjust a Calendar and share startOfDay and endOfDay.
 */
package com.valrevan.immediateposition.core.util.text;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * The class has only static members and keeps no state apart from the three public format fields
 * near the end.
 */
public class DateUtils {

    /**
     * The Long is unboxed when the Date is built, so a null argument throws NullPointerException.
     * The text uses the default zone to minute precision, so epoch 0 at UTC+8 prints as 08:00.
     */
    public static String formatMillisToMinute(Long currentTime) {
        SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return minuteFormat.format(new Date(currentTime));
    }

    /**
     * Reads utcTimeString in the caller's pattern as a UTC wall clock and returns the same instant
     * as default-zone text. At UTC+8, 10:30 becomes 18:30. Blank input or a parse failure gives
     * "".
     */
    public static String convertToLocalTime(String format, String utcTimeString) {
        if (StringUtils.isSpace(utcTimeString)) return "";
        DateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
        Date date = null;

        // The zone must be set before parse so that the text is read as UTC. The same formatter is
        // later switched to the default zone for output.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = inputFormat.parse(utcTimeString);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return "";
        }

        String targetFormatString;
        // When networkReady is true, the output keeps the input pattern. Otherwise the output is
        // rebuilt with the 12-hour counterpart.
        if (PosApp.getInstance().networkReady) {
            inputFormat.setTimeZone(TimeZone.getDefault());
        } else {
            // For example, "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd hh:mm:ss a", so 18:30:00
            // prints as 06:30:00 PM. A pattern that toAmPmPattern does not map is used unchanged.
            targetFormatString = toAmPmPattern(format);
            inputFormat = new SimpleDateFormat(targetFormatString, Locale.US);
            inputFormat.setTimeZone(TimeZone.getDefault());
        }

        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
        // passing getTime() works like passing the Date.
        return inputFormat.format(date.getTime());
    }

    /**
     * The text uses the default zone and second precision.
     */
    public static String formatMillisToSecond(long secondTime) {
        return formatMillis("yyyy-MM-dd HH:mm:ss", secondTime);
    }

    /**
     * 提取日期部分
     *
     * @param dateTime
     */
    public static String toDateOnly(@NotNull String dateTime) {
        // Converts the UTC "yyyy-MM-dd HH:mm:ss" text to local text, then keeps only its date
        // part, which can differ from the UTC date near midnight.
        String result;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date;
        try {
            // parse(String) needs only a leading match, so "yyyy-MM-dd" reads the date and ignores
            // the rest, including a trailing "hh:mm:ss a" form.
            date = formatter.parse(convertToLocalTime("yyyy-MM-dd HH:mm:ss", dateTime));
            result = formatter.format(date.getTime());
        } catch (Exception e) {
            // Fallback that takes the first space-separated token. If the conversion returned "",
            // splitting gives one empty token, so the result is "".
            result = convertToLocalTime("yyyy-MM-dd HH:mm:ss", dateTime).split(" ")[0];
        }
        return result;
    }

    /**
     * 返回当前的日期 时间字符串
     */
    public static String currentDateTime() {
        // Gives the current instant in the default zone to the second.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis()));
    }

    /**
     * 将java.util.Date 的日期-时间对象转换为字符串
     *
     * @param date 要转换为字符的日期?
     * @return 该日期的字符串表示形式
     */
    public static String formatMinute(Date date) {
        SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return DateTimeFormat.format(date);
    }


    /**
     * 将java.util.Date 的日期-时间对象转换为字符串
     *
     * @param date 要转换为字符的日期?
     * @return 该日期的字符串表示形式
     */
    public static String formatSecond(Date date) {
        SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return DateTimeFormat.format(date);
    }

    /**
     * 当前日期
     */
    public static String currentMinute() {
        // Gives the current instant in the default zone to the minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Produces the same minute-precision text as currentMinute.
     */
    public static String currentMinuteText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(System.currentTimeMillis()));
    }

    public static String currentSecond() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis()));
    }

    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis()));
    }

    // 当天日期加 " 00:00"
    public static String currentDayStart() {
        // Today's local date followed by a midnight time with no seconds part.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    /**
     * 获取时区偏移量 单位：秒
     *
     * @return eg: Asia/ShangHai 28800
     */
    public static long getTimeZoneOffsetSeconds() {
        // Uses only ZONE_OFFSET and never adds DST_OFFSET, so daylight saving is left out. A zone
        // at UTC-5 gives -18000 even in summer.
        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        //时区偏移量（毫秒）
        int rawOffset = calendar.get(Calendar.ZONE_OFFSET);

        // Integer division of the millisecond offset by 1000. The int result is widened to long on
        // return.
        return rawOffset / 1000;
    }

    /**
     * 获取今天的开始时间
     */
    public static Date startOfToday() {
        // A new GregorianCalendar holds the current instant in the default zone. Clearing the four
        // time fields gives local midnight of today.
        Calendar startOfDay = new GregorianCalendar();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);

        return startOfDay.getTime();
    }

    /**
     * 获取今天的结束时间
     */
    public static Date endOfToday() {
        // Only hour, minute and second are set, so the result keeps the current millisecond within
        // 23:59:59.
        Calendar endOfDay = new GregorianCalendar();

        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);

        return (endOfDay.getTime());
    }

    //获得某天最大时间 23:59:59.999
    public static Timestamp endOfDay(Date date) {
        // A null date leaves the calendar at now, so the result is the end of today.
        Calendar cal = Calendar.getInstance();

        if (date != null) {
            cal.setTime(date);
        }
        // The six-argument set keeps year, month and day and replaces hour, minute and second. The
        // millisecond has to be set separately on the next line.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);

        // Timestamp extends Date, so methods declared to return Date can return this value
        // directly.
        return new Timestamp(cal.getTimeInMillis());
    }

    //获得当天0点时间
    public static Timestamp startOfDay(Date date) {
        // Same steps as endOfDay but targets local 00:00:00.000. A null date means today.
        Calendar cal = Calendar.getInstance();

        if (date != null) {
            cal.setTime(date);
        }

        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);

        cal.set(Calendar.MILLISECOND, 0);

        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * Whole days in a count of seconds, without padding: 90000 gives "1". A result of zero or
     * below gives "00".
     */
    public static String daysPart(long seconds) {
        String retVal;
        long days = seconds / 86400L;
        if (days > 0) {
            retVal = days + "";
        } else {
            retVal = "00";
        }
        return retVal;
    }

    /**
     * 获取上周结束时间
     */
    public static Date endOfPreviousWeek() {
        // Takes the Monday from startOfPreviousWeek and adds six days to reach its Sunday, then
        // moves to 23:59:59.999 of that day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startOfPreviousWeek());
        startCalendar.add(Calendar.DAY_OF_WEEK, 6);
        return endOfDay(startCalendar.getTime());
    }

    /**
     * 获取本周结束时间
     */
    public static Date endOfCurrentWeek() {
        // Takes this week's Monday from startOfCurrentWeek and adds six days to reach its Sunday,
        // then moves to 23:59:59.999.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startOfCurrentWeek());
        startCalendar.add(Calendar.DAY_OF_WEEK, 6);
        return endOfDay(startCalendar.getTime());
    }


    /**
     * 获取昨天的结束时间
     */
    public static Date endOfYesterday() {

        // Starts from endOfToday, so it keeps that method's current millisecond, then goes back
        // one calendar day.
        Calendar endOfDay = new GregorianCalendar();
        endOfDay.setTime(endOfToday());
        endOfDay.add(Calendar.DAY_OF_MONTH, -1);

        return endOfDay.getTime();
    }

    /**
     * Hours are not wrapped at 24, so 90061 seconds gives "25:01" and 3599 gives "00:59". Values
     * below 10 get a leading zero.
     */
    public static String formatHoursMinutes(long seconds) {
        long hoursLeft = seconds / 3600;
        String hoursString;
        String minutesString;

        if (hoursLeft < 10) {
            hoursString = "0" + hoursLeft;
        } else {
            hoursString = String.valueOf(hoursLeft);
        }

        // The minutes within the current hour: 3661 % 3600 = 61, and 61 / 60 = 1, which prints as
        // "01".
        long minutes = (seconds % 3600) / 60;
        long minutesLeft = minutes;
        if (minutesLeft < 10) {
            minutesString = "0" + minutesLeft;
        } else {
            minutesString = "" + minutesLeft;
        }

        return hoursString + ":" + minutesString;
    }

    /**
     * Formats a Date in the default zone to the second, the same as formatSecond.
     */
    public static String formatDateTime(Date dateToFormat) {
        SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return DateTimeFormat.format(dateToFormat);
    }

    public static String hoursPart(long seconds) {
        String retVal;
        // The hours within the current day, unpadded: 90000 % 86400 = 3600, which gives "1". Zero
        // gives "00".
        long hoursLeft = seconds % 86400L;
        long hours = hoursLeft / 3600;
        if (hours > 0) {
            retVal = hours + "";
        } else {
            retVal = "00";
        }
        return retVal;
    }

    /**
     * Parses local "yyyy-MM-dd HH:mm:ss" text and shifts the instant back by the zone and DST
     * offset in effect at it. At UTC+8, text reading 10:00:00 parses to 02:00 UTC and comes out as
     * 18:00 UTC of the previous day. Null or unparseable text returns 0.
     */
    public static long parseDateTimeToMillis(String dateTimeText) {
        if (dateTimeText == null) {
            return 0L;
        }
        DateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date parsed = null;
        try {
            parsed = dateFormat.parse(dateTimeText);

        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return 0L;
        }
        long m = parsed.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(m);

        // Both offsets are read at the parsed instant, so daylight saving is applied as of that
        // moment. The int cast holds any real zone offset.
        m = -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
        cal.add(Calendar.MILLISECOND, (int) m);
        return cal.getTimeInMillis();
    }

    /**
     * The Long is unboxed, so null throws NullPointerException. The date is taken in the default
     * zone.
     */
    public static String formatDate(Long dateTimeText) {
        Date date = new Date(dateTimeText);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * The minutes left after removing whole days and whole hours: 3661 gives "1". Zero gives "00".
     */
    public static String minutesPart(long seconds) {
        String retVal;
        long days = seconds % 86400L;
        days = days % 3600;
        long minutes = days / 60;
        if (minutes > 0) {
            retVal = minutes + "";
        } else {
            retVal = "00";
        }
        return retVal;
    }

    /**
     * Multiplies by 60 and autoboxes the result, so 5 gives 300.
     */
    public static Long minutesToSeconds(long minutes) {
        return minutes * 60;
    }

    /**
     * 格式化日期字符串
     *
     * @param date 不带时间的日期字符串
     */

    public static String normalizeDate(String date) {
        // Reads a bare date as UTC midnight and reformats it in the default zone. West of UTC this
        // yields the previous day: at UTC-5, midnight UTC is 19:00 on the day before. Blank or
        // unparseable input gives "".
        if (StringUtils.isSpace(date)) {
            return "";
        }
        String result = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = dateFormat.parse(date);
            dateFormat.setTimeZone(TimeZone.getDefault());
            result = dateFormat.format(parsed);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    /**
     * UTC 格式 server datetime
     */
    public static String currentServerDateTime() {
        // Builds the current UTC wall-clock time as "yyyy-MM-dd HH:mm:ss". At UTC+8, a local
        // 18:30:05 yields 10:30:05.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        int year;
        int month;
        int day;
        int hour;
        int mintue;
        int second;

        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        // Moving the calendar back by the zone plus DST offset makes its local fields read as the
        // UTC clock. Those fields are then copied out one by one.
        long offset = -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
        calendar.add(Calendar.MILLISECOND, (int) offset);

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        mintue = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        sb.append(year).append("-").append(padTwoDigits(month)).append("-").append(padTwoDigits(day)).append(" ").append(padTwoDigits(hour)).append(":").append(padTwoDigits(mintue)).append(":").append(padTwoDigits(second));

        try {
            // The built text is parsed only as a check. If the check fails, the current local time
            // is returned instead of the UTC text.
            dateFormat.parse(sb.toString());
        } catch (ParseException e) {
            long now = Calendar.getInstance().getTimeInMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return simpleDateFormat.format(now);
        }
        return sb.toString();
    }

    /**
     * 相对时间化
     *
     * @param timeStr
     */
    public static String relativeDayLabel(String timeStr) {
        // Labels a UTC timestamp as a time of day, as the yesterday string, or as a date,
        // depending on how many whole days have passed since local midnight of its date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date dayStart;
        long days;
        String formattedDate;
        try {
            // Both values come from parseWithUtcRoundTrip. dayStart is local midnight of the
            // UTC date, so the day count is measured from that midnight, truncated to whole days.
            // Any exception returns the input unchanged.
            Date dateTime = parseWithUtcRoundTrip("yyyy-MM-dd HH:mm", timeStr);
            dayStart = parseWithUtcRoundTrip("yyyy-MM-dd", timeStr);
            long now = System.currentTimeMillis();
            long diff = now - dayStart.getTime();
            // Whole days by truncation: a dayStart 30 hours ago gives 1, and one 47 hours ago also
            // gives 1.
            days = diff / 86400000L;
            // 如果时间差小于1天，即在24小时内
            if (days < 1) {
                // formatDateWithPattern applies networkReady, so with the flag false "HH:mm"
                // becomes " hh:mm a", which includes the leading space.
                return formatDateWithPattern("HH:mm", dateTime);
            } else if (days == 1) {
                // 如果时间差为1天，即昨天
                return StringUtils.getString(R.string.yesterday);
            } else {
                // 否则返回日期
                formattedDate = dateFormat.format(dayStart);
                return formattedDate;
            }
        } catch (Exception ignored) {
        }
        return timeStr;
    }

    /**
     * 秒数格式化为时长文本
     *
     * @param seconds
     */
    public static String formatDurationFull(long seconds) {
        // Splits a count of seconds into days, hours, minutes and seconds and appends each number
        // with its unit string and no separator. The seconds part is appended for any non-negative
        // remainder, so 3600 gives one hour followed by 0 seconds.
        long days = seconds / 86400L;
        long remainingSeconds = seconds % 86400L;
        long hours = remainingSeconds / 3600;
        remainingSeconds = remainingSeconds % 3600;
        long minutes = remainingSeconds / 60;
        remainingSeconds = remainingSeconds % 60;

        String retVal = "";
        if (days > 0) {
            retVal += days + StringUtils.getString(R.string.day);
        }
        if (hours > 0) {
            retVal += hours + StringUtils.getString(R.string.hour);
        }
        if (minutes > 0) {
            retVal += minutes + StringUtils.getString(R.string.min);
        }
        // With a non-negative input this check passes every time, so 0 seconds yields "0" plus the
        // second unit rather than "".
        if (remainingSeconds >= 0) {
            retVal += remainingSeconds + StringUtils.getString(R.string.second);
        }
        return retVal;
    }

    /**
     * Works like relativeDayLabel, but the day count uses the local date of the converted text,
     * and older values are shown through toDateOnly.
     */
    public static String relativeDateLabel(String timeStr) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int days;
        try {
            // convertToLocalTime returns "" on failure. Parsing "" throws, the catch below
            // swallows it, and the input text is returned.
            Date dayStart = dateFormat.parse(convertToLocalTime("yyyy-MM-dd HH:mm:ss", timeStr));
            Date now = new Date(System.currentTimeMillis());
            String todayString = dateFormat.format(now);

            Date dateTime = parseWithUtcRoundTrip("yyyy-MM-dd HH:mm:ss", timeStr);
            // Milliseconds between now and local midnight of that date, truncated to whole days
            // and cast to int.
            days = (int) ((now.getTime() - dayStart.getTime()) / 86400000L);
            // 如果时间差小于1天，即在24小时内
            if (days < 1) {
                return formatDateWithPattern("HH:mm", dateTime);
            } else if (days == 1) {
                // 如果时间差为1天，即昨天
                return StringUtils.getString(R.string.yesterday);
            } else {
                // 否则返回日期部分
                return toDateOnly(timeStr);
            }
        } catch (Exception ignored) {
        }
        return timeStr;
    }

    /**
     * Same split as formatDurationFull, but units come from the given Context and a zero seconds
     * part is left out. So 3600 gives only the hour part and 0 gives "".
     */
    public static String formatDurationContext(Context context, long seconds) {
        long days = seconds / 86400L;
        long remainingSeconds = seconds % 86400L;
        long hours = remainingSeconds / 3600;
        remainingSeconds = remainingSeconds % 3600;
        long minutes = remainingSeconds / 60;
        remainingSeconds = remainingSeconds % 60;

        String retVal = "";
        if (days > 0) {
            retVal += days + context.getString(R.string.day);
        }
        if (hours > 0) {
            retVal += hours + context.getString(R.string.hour);
        }
        if (minutes > 0) {
            retVal += minutes + context.getString(R.string.min);
        }
        if (remainingSeconds > 0) {
            retVal += remainingSeconds + context.getString(R.string.second);
        }
        return retVal;
    }

    // yyyy-MM-dd hh:mm:ss a
    // yyyy-MM-dd hh:mm a
    // " hh:mm a"

    // yyyy-MM-dd HH:mm:ss
    // yyyy-MM-dd HH:mm
    // yyyy-MM-dd
    // HH:mm
    public static String normalizeDateTime(String time) {
        // Returns text in 24-hour form. Null or empty input gives "". The 12-hour patterns are
        // tried first, and the first one that parses is rewritten by convertPattern to its 24-hour
        // counterpart. Text ending in 06:30 PM fails the seconds pattern, matches "yyyy-MM-dd
        // hh:mm a", and comes back as 18:30.
        if (time == null || time.isEmpty()) {
            return "";
        }

        String[] patternsToAdd = new String[]{
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd",
                "HH:mm",
        };

        String[] amPatterns = new String[]{
                "yyyy-MM-dd hh:mm:ss a",
                "yyyy-MM-dd hh:mm a",
                " hh:mm a"
        };

        // A 24-hour string has no AM/PM marker, so the required "a" field makes these patterns
        // fail and such text moves on.
        for (String amPattern : amPatterns) {
            if (canParse(amPattern, time)) {
                return convertPattern(amPattern, time);
            }
        }

        for (String pattern : patternsToAdd) {
            if (canParse(pattern, time)) {
                return time;
            }
        }

        // Text that matches no 12-hour pattern is returned exactly as given.
        return time;
    }

    /**
     * Hours are not capped at 24: 90000 seconds gives 25 hours, and 3661 gives 1 hour, 1 minute
     * and 1 second. Zero parts are left out.
     */
    public static String formatDurationHms(Context context, long seconds) {
        long hours = seconds / 3600;
        // The % 86400 does not change the result, because taking % 3600 of the remainder leaves
        // the same minutes and seconds.
        long remainingSeconds = seconds % 86400L % 3600;
        long minutes = remainingSeconds / 60;
        remainingSeconds = remainingSeconds % 60;

        String retVal = "";
        if (hours > 0) {
            retVal += hours + context.getString(R.string.hour);
        }
        if (minutes > 0) {
            retVal += minutes + context.getString(R.string.min);
        }
        if (remainingSeconds > 0) {
            retVal += remainingSeconds + context.getString(R.string.second);
        }

        // When every part is zero, "0" plus the second unit is written so the result is never
        // blank.
        if (StringUtils.isSpace(retVal)) {
            retVal += "0" + context.getString(R.string.second);
        }
        return retVal;
    }

    /**
     * Returns the first pattern whose parse succeeds, checking 12-hour patterns before 24-hour
     * ones. Null or empty input gives "".
     */
    public static String findMatchingPattern(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }

        // Order matters because parse(String) accepts a leading match. Text with minutes but no
        // seconds fails the first pattern and is caught by "yyyy-MM-dd HH:mm" before the bare date
        // pattern can claim it.
        String[] patterns = new String[]{
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd",
                "HH:mm",
                "MM-dd HH:mm"
        };

        String[] amPatterns = new String[]{
                "yyyy-MM-dd hh:mm:ss a",
                "yyyy-MM-dd hh:mm a",
                " hh:mm a",
                "MM-dd HH:mm a"
        };

        for (String pattern : amPatterns) {
            String matchedPattern = matchPattern(pattern, time);
            if (!matchedPattern.isEmpty()) {
                return matchedPattern;
            }
        }

        for (String pattern : patterns) {
            String matchedPattern = matchPattern(pattern, time);
            if (!matchedPattern.isEmpty()) {
                return matchedPattern;
            }
        }
        // The default when nothing matches. Callers then fail their own parse with this pattern.
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static Long minutesFromMillis(long minutes) {
        // Integer division by 60: 125 gives 2.
        return minutes / 60;
    }

    /**
     * 第一个在第二个之前
     *
     * @param time1
     * @param time2
     */
    public static boolean isEarlier(String time1, String time2) {
        // Both times are parsed to minute precision in the default zone. Unparseable text becomes
        // 0, which sorts before any real time.
        long t1 = parseMinuteMillis(time1);
        long t2 = parseMinuteMillis(time2);
        return t1 < t2;
    }

    public static String formatMinutes(long seconds) {
        // Whole minutes, truncated: 119 gives "1".
        return String.format("%d", seconds / 60);
    }

    /**
     * 判断时间间隔是否在范围内
     *
     * @param startTime 开始日期
     * @param endTime   结束日期
     */
    public static boolean isWithinRange(String startTime, String endTime, int maxDays) {
        // maxDays works as a selector rather than a day count. 1 allows a gap of up to 7 whole
        // days, 2 allows up to 31, and any other value returns true. With selector 1, times 8 days
        // apart give false.
        long startMillis = parseMinuteMillis(startTime);
        long endMillis = parseMinuteMillis(endTime);
        // The divisor is 86,400,000, which fits in an int. The difference is truncated to whole
        // days and is negative when end precedes start, so that case passes the checks.
        long daysDiff = (endMillis - startMillis) / (1000 * 60 * 60 * 24);
        switch (maxDays) {
            case 1:
                return daysDiff <= 7;
            case 2:
                return daysDiff <= 31;
            default:
                return true;
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds. Each nonzero larger unit is
     * followed by separator(). The seconds are always written: 90061000 ms gives 1 day, 1 hour, 1
     * minute and 1 second.
     */
    public static String formatDurationSpaced(long milliseconds) {
        long days = milliseconds / (1000 * 60 * 60 * 24);
        long remainder = milliseconds % (1000 * 60 * 60 * 24);
        long hours = remainder / (1000 * 60 * 60);
        remainder = remainder % (1000 * 60 * 60);
        long minutes = remainder / (1000 * 60);
        remainder = remainder % (1000 * 60);
        long seconds = remainder / 1000;

        String retVal = "";
        if (days > 0) {
            retVal += days + StringUtils.getString(R.string.day) + separator();
        }
        if (hours > 0) {
            retVal += hours + StringUtils.getString(R.string.hour) + separator();
        }
        if (minutes > 0) {
            retVal += minutes + StringUtils.getString(R.string.minute) + separator();
        }
        if (seconds >= 0) {
            retVal += seconds + StringUtils.getString(R.string.second);
        }
        return retVal;
    }

    public static boolean isBeforeDateTime(String utcTime, String otherTime) {
        // Without a Locale argument, this formatter uses the default locale. Both strings are read
        // in the same default zone, so the zone cancels out of the comparison.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean result;
        try {
            Date date1 = formatter.parse(utcTime);
            Date date2 = formatter.parse(otherTime);
            result = date1.before(date2);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            // Unparseable input counts as not before.
            return false;
        }
        if (result) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 指定上次上线时间模拟返回时间化的语句
     *
     * @param timeLong
     */
    public static String timeAgo(long timeLong) {
        // A time in the future gives a negative difference. Every unit then falls to zero or
        // below, and formatElapsedText returns "0" seconds.
        long timeDiff = System.currentTimeMillis() - timeLong;
        return formatElapsedText(timeDiff);
    }

    /**
     * 格式化日期时间字符串为毫秒数
     *
     * @param dateStr
     */
    public static long parseMinuteMillis(String dateStr) {
        // When networkReady is false, 12-hour text is first converted to 24-hour form so the fixed
        // pattern below can read it.
        if (!PosApp.getInstance().networkReady) {
            dateStr = normalizeDateTime(dateStr);
        }

        DateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try {
            // A leading match on "yyyy-MM-dd HH:mm" means any seconds in the text are ignored. The
            // text is read in the default zone.
            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return 0L;
        }
    }

    /**
     * Shows at most the two largest nonzero units: days with hours, hours with minutes, minutes
     * with seconds, or seconds alone. 3,720,000 ms gives 1 hour and 2 minutes.
     */
    public static String formatElapsedText(long milliseconds) {
        long days = milliseconds / (1000 * 60 * 60 * 24);
        long remainder = milliseconds % (1000 * 60 * 60 * 24);
        long hours = remainder / (1000 * 60 * 60);
        remainder = remainder % (1000 * 60 * 60);
        long minutes = remainder / (1000 * 60);
        remainder = remainder % (1000 * 60);
        long seconds = remainder / 1000;

        if (days > 0) {
            if (days > 1) {
                return days + StringUtils.getString(R.string.days) + hours + StringUtils.getString(R.string.info_pop_hour);
            } else {
                return days + StringUtils.getString(R.string.days) + hours + StringUtils.getString(R.string.info_pop_hour);
            }
        } else if (hours > 0) {
            return hours + StringUtils.getString(R.string.info_pop_hour) + minutes + StringUtils.getString(R.string.minute);
        } else if (minutes > 0) {
            return minutes + StringUtils.getString(R.string.minute) + seconds + StringUtils.getString(R.string.second);
        } else if (seconds > 0) {
            return seconds + StringUtils.getString(R.string.second);
        } else {
            return "0" + StringUtils.getString(R.string.second);
        }
    }

    public static long parseSecondMillis(String dateStr) {
        // Same as parseMinuteMillis but reads seconds too. Any exception, including one from null
        // text, gives 0.
        if (!PosApp.getInstance().networkReady) {
            dateStr = normalizeDateTime(dateStr);
        }
        long result = 0;
        DateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
            result = date.getTime();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    public static String endOfTodayString() {
        Calendar endOfDay = Calendar.getInstance();

        // The current day at 23:59:59.999 in the default zone, printed to the second.
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 999);

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return formatDate.format(endOfDay.getTime());
    }

    /**
     * 转换时间
     *
     * @param fromPattern 原本的格式化表示
     * @param timeString
     * @return 转换目标
     */
    public static String convertPattern(String fromPattern, String timeString) {
        // Reads text with a 12-hour pattern and writes it with the 24-hour counterpart from
        // toTwentyFourHourPattern. Both use the default zone, so only the notation changes: "
        // 06:30 PM" with " hh:mm a" gives "18:30". A parse failure gives "".
        try {
            DateFormat parser = new SimpleDateFormat(fromPattern, Locale.US);
            DateFormat formatter = new SimpleDateFormat(toTwentyFourHourPattern(fromPattern), Locale.US);

            parser.setTimeZone(TimeZone.getDefault());
            formatter.setTimeZone(TimeZone.getDefault());

            Date date = parser.parse(timeString);
            return formatter.format(date);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return "";
        }
    }

    public static String startOfTodayString() {
        // Local midnight of today, printed as "yyyy-MM-dd HH:mm:ss".
        Calendar todayStart = Calendar.getInstance();

        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return formatDate.format(todayStart.getTime());
    }

    /**
     * 日期差值：day
     *
     * @param start   startDate
     * @param end     endDate
     * @param pattern 日期格式
     * @return long days
     */
    public static long daysBetween(String start, String end, String pattern) {
        // Uses the default locale and zone. The difference is truncated toward zero, so 00:00 on
        // one day to 23:00 the next gives 1, and end before start gives a negative count. A parse
        // failure gives 0.
        DateFormat dateFormat = new SimpleDateFormat(pattern);

        try {
            Date date1 = dateFormat.parse(end);
            Date date2 = dateFormat.parse(start);

            long diff = date1.getTime() - date2.getTime();

            return diff / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return 0;
    }

    public static String endOfYesterdayString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Prints endOfYesterday to the second, so its leftover millisecond does not show.
        return formatter.format(endOfYesterday());
    }

    public static String formatLocalized(long msTime) {
        // With networkReady false the output is 12-hour with an AM/PM marker. Zero or negative
        // millis give "".
        String format = PosApp.getInstance().networkReady ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd hh:mm:ss a";
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        if (msTime > 0) {
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.format(new Date(msTime));
        } else {
            return "";
        }
    }

    public static String startOfYesterdayString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Local midnight of yesterday, to the second.
        return formatter.format(startOfYesterday());
    }

    /**
     * 时区转换 UTC -> LocalZone
     *
     * @param utcDateTime utc 时间字符串
     */
    public static String convertUtcToLocal(String utcDateTime) {
        // Parses UTC "yyyy-MM-dd HH:mm:ss", formats it as local 24-hour text, then passes it to
        // toLocalDisplayTime. That step may switch it to 12-hour form when networkReady is false.
        String result = "";

        if (TextUtils.isEmpty(utcDateTime)) {
            return result;
        }

        DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(utcDateTime);
            // The same formatter is reused for output, so switching its zone here is what moves
            // the wall clock to local time.
            utcFormat.setTimeZone(TimeZone.getDefault());
            result = utcFormat.format(date);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }

        // If the parse failed, result is still "" and toLocalDisplayTime returns "" for it.
        return toLocalDisplayTime(result);
    }

    public static boolean isValidDateTime(String dateTimeStr) {
        if (StringUtils.isSpace(dateTimeStr)) return false;

        // parse(String) needs only a leading match, so text with extra characters after the
        // seconds also counts as valid.
        return canParse("yyyy-MM-dd HH:mm:ss", dateTimeStr);
    }

    /**
     * UTC 时间转换成本地时间日期
     *
     * @param date      utc时间
     * @return          本地时区时间
     */
    public static String utcToLocalDate(String date) {
        // Returns only the local date of a UTC "yyyy-MM-dd HH:mm:ss" value. At UTC+8, 20:00 UTC
        // lands on the next day.
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        //装载UTC时区时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Date d = null;
        try {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            d = simpleDateFormat.parse(date);
            // 切换回本地时区
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return "";
        }
        // dateOnlyFormat was built with the default zone, so it is the formatter that decides
        // which local date is printed.
        return dateOnlyFormat.format(d);
    }

    /**
     * 日期解析检查
     *
     * @param pattern Date Format
     * @param dateTimeStr
     */
    private static boolean canParse(String pattern, String dateTimeStr) {
        // Catches every exception, so null text also gives false. The failure is logged each time.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        try {
            sdf.parse(dateTimeStr);
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * Reads UTC "yyyy-MM-dd HH:mm:ss" and writes it with the caller's pattern in the default zone,
     * then passes the result to toLocalDisplayTime for pattern detection and the networkReady
     * switch.
     */
    public static String convertUtcWithPattern(String utcDateTime, String pattern) {
        String result = "";

        if (TextUtils.isEmpty(utcDateTime)) {
            return result;
        }

        DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        DateFormat targetFormat = new SimpleDateFormat(pattern, Locale.US);
        Date date = null;
        try {
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(utcDateTime);
            utcFormat.setTimeZone(TimeZone.getDefault());
            // targetFormat was built with the default zone, so the local conversion comes from it
            // and not from the zone change on utcFormat.
            result = targetFormat.format(date);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return toLocalDisplayTime(result);
    }

    /**
     * Returns the pattern itself on a leading match and "" otherwise. findMatchingPattern uses ""
     * as its no-match signal.
     */
    private static String matchPattern(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            format.parse(text); // If parsing doesn't throw an exception, the format matches
            return pattern;
        } catch (ParseException ignored) {
        }
        return "";
    }

    /**
     * Maps the four 24-hour patterns to 12-hour forms. "MM-dd HH:mm" keeps HH and gains " a", and
     * "HH:mm" gains a leading space. Any other pattern comes back unchanged.
     */
    private static String toAmPmPattern(String format) {
        switch (format) {
            case "yyyy-MM-dd HH:mm:ss":
                return "yyyy-MM-dd hh:mm:ss a";
            case "yyyy-MM-dd HH:mm":
                return "yyyy-MM-dd hh:mm a";
            case "HH:mm":
                return " hh:mm a";
            case "MM-dd HH:mm":
                return "MM-dd HH:mm a";
            default:
                return format;
        }
    }

    /**
     * Turns local text into its UTC wall-clock text. At UTC+8, 18:30:00 becomes 10:30:00. Blank
     * input, text that does not parse, or any exception gives "".
     */
    public static String formatDateTimeAdjusted(String dateString) {
        if (StringUtils.isSpace(dateString)) return "";

        SimpleDateFormat dateFormat;

        try {
            // Normalize the date string
            dateString = normalizeDateTime(dateString);
            if (StringUtils.isSpace(dateString)) return "";

            // Parse the input date string
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date parsedDate = dateFormat.parse(dateString);

            if (parsedDate == null) return "";

            // Adjust timezone
            long time = parsedDate.getTime();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            // Parsing in the default zone and then subtracting the zone plus DST offset leaves an
            // instant whose local reading equals the UTC reading of the input.
            long offset = -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
            cal.add(Calendar.MILLISECOND, (int) offset);

            // Format the adjusted time
            Date resultDate = new Date(cal.getTimeInMillis());
            return dateFormat.format(resultDate.getTime());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "";
        }
    }

    /**
     * Reverses toAmPmPattern for the same four patterns and leaves any other pattern unchanged.
     */
    private static String toTwentyFourHourPattern(String format) {
        switch (format) {
            case "yyyy-MM-dd hh:mm:ss a":
                return "yyyy-MM-dd HH:mm:ss";
            case "yyyy-MM-dd hh:mm a":
                return "yyyy-MM-dd HH:mm";
            case " hh:mm a":
                return "HH:mm";
            case "MM-dd HH:mm a":
                return "MM-dd HH:mm";
            default:
                return format;
        }
    }

    /**
     *
     * @param dateString
     * @param originFormat
     */
    public static String parseWithPatternAdjusted(String dateString, String originFormat) {
        // Same shift as formatDateTimeAdjusted, but reads the text with the caller's pattern. The
        // output is always "yyyy-MM-dd HH:mm:ss". Null or unparseable text gives "".
        if (dateString == null) return "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date d = null;
        try {
            d = new SimpleDateFormat(originFormat, Locale.US).parse(dateString);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return "";
        }
        long m = d.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(m);
        m = -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
        cal.add(Calendar.MILLISECOND, (int) m);
        Date dateTime = new Date(cal.getTimeInMillis());

        return dateFormat.format(dateTime.getTime());
    }

    /**
     * 依据日偏移量得到结束时间（当天）
     *
     * @param offsetDay 偏移天数
     */
    public static String endOfDayOffset(int offsetDay) {
        // offsetDay is added here, whereas startOfDayOffset and dateOffset subtract it. So 1 means
        // tomorrow here and yesterday in those two.
        String result;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar today = Calendar.getInstance();

        today.add(Calendar.DAY_OF_MONTH, offsetDay);
        result = formatter.format(today.getTime());

        result += " 23:59:59";

        return result;
    }

    /**
     * 格式化毫秒值表示的时间
     *
     * @param format     time pattern
     * @param timeMillis 毫秒数
     */
    public static String formatMillis(String format, long timeMillis) {
        // The text uses the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(new Date(timeMillis));
    }

    /**
     * 依据日偏移量得到起始时间（当天）
     *
     * @param offsetDay 偏移天数
     */
    public static String startOfDayOffset(int offsetDay) {
        // Goes back offsetDay calendar days from today and appends a midnight time without
        // seconds. getBeforeDayAllTime adds the seconds.
        String result;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar today = Calendar.getInstance();

        today.add(Calendar.DAY_OF_MONTH, -offsetDay);
        result = formatter.format(today.getTime());

        result += " 00:00";
        return result;
    }

    public static String separator() {
        // Returns "" when LanguageUtils.isChineseRegionSelected() is true and a single space
        // otherwise. formatDurationSpaced places it between units.
        return LanguageUtils.isChineseRegionSelected() ? "" : " ";
    }

    /**
     * 计算日期偏移日期
     *
     * @param offsetDay 偏移天数
     * @return 得到的日期描述字符串
     */
    public static String dateOffset(int offsetDay) {
        // Goes back offsetDay calendar days in the default zone and returns only the date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar today = Calendar.getInstance();

        today.add(Calendar.DAY_OF_MONTH, -offsetDay);
        return formatter.format(today.getTime());
    }

    /**
     * 返回当前时区的时间
     *
     * @param utcTimeString 格式化 yyyy-MM-dd HH:mm:ss
     */
    public static String toLocalDisplayTime(String utcTimeString) {
        // Parses and formats in the default zone, so the instant does not shift. The text is only
        // re-rendered with the pattern findMatchingPattern detects, or with its 12-hour
        // counterpart when networkReady is false. Blank input or any exception gives "".
        if (StringUtils.isSpace(utcTimeString)) return "";

        String result = "";
        try {
            String pattern = findMatchingPattern(utcTimeString);
            SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.US);
            dateFormatter.setTimeZone(TimeZone.getDefault());

            Date date = dateFormatter.parse(utcTimeString);
            String targetFormatString;
            if (PosApp.getInstance().networkReady) {
                dateFormatter.setTimeZone(TimeZone.getDefault());
            } else {
                // If the detected pattern is already a 12-hour one, toAmPmPattern returns it
                // unchanged.
                targetFormatString = toAmPmPattern(pattern);
                dateFormatter = new SimpleDateFormat(targetFormatString, Locale.US);
                dateFormatter.setTimeZone(TimeZone.getDefault());
            }

            result = dateFormatter.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        return result;
    }

    /**
     * 得到上周的第一天的开始时间 周一 00:00:00
     */
    public static Date startOfPreviousWeek() {
        // Finds Monday 00:00 of the previous week, treating Monday as the first day of the week.
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1, so Sunday is set to 8 to count as the last day of its
        // week.
        if (weekday == 1) {
            weekday = 8;
        }
        cal.add(Calendar.DATE, -5);
        // Steps back 5 + weekday days. Monday (2) goes back 7 days and Wednesday (4) goes back 9,
        // both landing on the previous Monday. Sunday (8) goes back 13.
        cal.add(Calendar.DATE, -weekday);
        date = cal.getTime();

        return startOfDay(date);
    }

    /**
     * Null gives "". With networkReady false the pattern is swapped for its 12-hour counterpart
     * before formatting in the default zone.
     */
    public static String formatDateWithPattern(String format, Date date) {
        if (date == null) {
            return "";
        }

        String result;
        try {
            String targetFormatString = format;
            if (!PosApp.getInstance().networkReady) {
                targetFormatString = toAmPmPattern(format);
            }

            SimpleDateFormat dateFormatter = new SimpleDateFormat(targetFormatString, Locale.US);
            dateFormatter.setTimeZone(TimeZone.getDefault());

            result = dateFormatter.format(date.getTime());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "";
        }

        return result;
    }

    /**
     * 得到本周的第一天的开始时间 周一 00:00:00
     */
    public static Date startOfCurrentWeek() {
        // Finds Monday 00:00 of the current week. Sunday is again treated as day 8.
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) {
            weekday = 8;
        }
        // Moves by 2 - weekday days: Monday stays put, Wednesday goes back 2, and Sunday goes back
        // 6.
        cal.add(Calendar.DATE, 2);
        cal.add(Calendar.DATE, -weekday);
        date = cal.getTime();

        return startOfDay(date);
    }

    /**
     * 时间转换成UTC格式
     *
     * @param datetime 时间字符串
     * @return String
     */
    public static String toUtcDateTime(String datetime) {
        // Reads local "yyyy-MM-dd HH:mm:ss" text in the default zone after normalizeDateTime has
        // turned any 12-hour form into 24-hour. It then writes the text in UTC, so 18:30:00 at
        // UTC+8 gives 10:30:00. Blank or unparseable text gives "".
        if (StringUtils.isSpace(datetime)) return "";
        datetime = normalizeDateTime(datetime);
        Date date;
        String result;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date = sdf.parse(datetime);
            // Switching to UTC between parse and format is what shifts the wall clock. Both steps
            // use this one formatter.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = sdf.format(date);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return "";
        }
        return result;
    }

    /**
     * 得到昨天的开始时间
     */
    public static Date startOfYesterday() {
        // Local midnight of today moved back one calendar day.
        Calendar startOfDay = new GregorianCalendar();
        startOfDay.setTime(startOfToday());
        startOfDay.add(Calendar.DAY_OF_MONTH, -1);

        return (startOfDay.getTime());
    }

    /**
     * Any value whose decimal text is not two characters long gets a leading "0": 5 gives "05" and
     * 12 stays "12".
     */
    private static String padTwoDigits(int number) {
        StringBuilder b = new StringBuilder();
        String str = String.valueOf(number);
        if (str.length() != 2) {
            b.append("0").append(str);
        } else {
            b.append(String.valueOf(number));
        }
        return b.toString();
    }


    /**
     * 得到 yyyy-MM-dd HH:mm:59 这样的时间（秒数置为59）
     *
     * @param time 毫秒数
     * @return 时间字符串
     */
    public static String formatMinuteEnd(long time) {
        // Minute-precision local text with the seconds set to 59.
        return formatMillis("yyyy-MM-dd HH:mm", time) + ":59";
    }

    /**
     * parse with utc round trip
     *
     * @param format   format
     * @param time     time string
     * @return Data
     */
    public static Date parseWithUtcRoundTrip(String format, String time) {
        // Reads the text as UTC in the given pattern, renders it as local wall-clock text in that
        // pattern, and parses that back in the default zone. With "yyyy-MM-dd HH:mm" the instant
        // is kept. With "yyyy-MM-dd" the result is local midnight of the local date for UTC
        // midnight, which west of UTC is the previous day. A failure at either step gives null.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date result = null;
        try {
            result = formatter.parse(time);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
        // The formatter is switched to the default zone before formatting, so the round trip
        // parses the local wall clock rather than the UTC one.
        formatter.setTimeZone(TimeZone.getDefault());
        String localText = formatter.format(result.getTime());
        try {
            return formatter.parse(localText);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    /**
     * 得到 yyyy-MM-dd HH:mm:00 这样的时间（秒数置零）
     *
     * @param time 毫秒数
     * @return 时间字符串
     */
    public static String formatMinuteStart(long time) {
        // Minute-precision local text with the seconds set to 00.
        return formatMillis("yyyy-MM-dd HH:mm", time) + ":00";
    }

    /**
     * 转换为紧凑格式
     *
     * @param timeStr UTC时区时间字符串
     */
    public static String toCompactDateTime(String timeStr) {

        // Reads UTC "yyyy-MM-dd HH:mm" text and prints the local wall clock as "yyyyMMddHHmm". At
        // UTC+8, 10:30 UTC is written with 1830 as its last four digits. Blank or unparseable text
        // gives "".
        if (StringUtils.isSpace(timeStr)) return "";

        DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);

        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = isoFormat.parse(timeStr);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        isoFormat.setTimeZone(TimeZone.getDefault());
        // compactFormat was built with the default zone, which is where the local conversion
        // happens. The zone change on isoFormat comes after its only use.
        return date != null ? compactFormat.format(date.getTime()) : "";
    }

    // ---- The names the screens call. Box texts are local "yyyy-MM-dd HH:mm"; server texts are UTC. ----

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * This field and the two around it are single shared instances in the default zone, unlike the
     * methods above that each build their own formatter.
     */
    public static final SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.US);

    /** Local text in any of the known patterns to millis; 0 when it does not parse. */
    public static long parseMillis(String text) {
        // Blank or null text gives 0. When networkReady is false, 12-hour text is converted first.
        // The pattern is then detected for each input and read in the default zone, and any
        // exception gives 0.
        if (text == null || text.trim().isEmpty()) return 0L;
        if (!PosApp.getInstance().networkReady) text = normalizeDateTime(text);
        try {
            return new SimpleDateFormat(findMatchingPattern(text), Locale.US).parse(text).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long getCurrentTimeMillis() { return System.currentTimeMillis(); }
    /**
     * Today's local date with a 23:59 time and no seconds.
     */
    public static String getTodayEnd() { return currentDate() + " 23:59"; }
    /**
     * The start of the day offsetDay days back, with ":00" added so it reads to the second.
     */
    public static String getBeforeDayAllTime(int days) { return startOfDayOffset(days) + ":00"; }
    /**
     * The current local minute with the seconds set to 00.
     */
    public static String getCurrentStartAllTime() { return formatMinuteStart(System.currentTimeMillis()); }
    public static String getDayStart(Date date) { return formatSecond(startOfDay(date)); }
    /**
     * Unparseable text gives 0 millis, so the result is local midnight of the epoch day.
     */
    public static String getDayStart(String time) { return getDayStart(new Date(parseMillis(time))); }
    public static String getDayEnd(Date date) { return formatSecond(endOfDay(date)); }
    /**
     * Timestamp and millisecond wrappers around startOfDay and endOfDay in the default zone.
     */
    public static Timestamp startOfDay(long millis) { return startOfDay(new Date(millis)); }
    public static Timestamp endOfDay(long millis) { return endOfDay(new Date(millis)); }
    public static long toStartOfDay(long millis) { return startOfDay(millis).getTime(); }
    public static long toEndOfDay(long millis) { return endOfDay(millis).getTime(); }

    /**
     * A parse failure gives null instead of a Date at epoch 0.
     */
    public static Date parseDateTime(String time) { long t = parseMillis(time); return t == 0L ? null : new Date(t); }
    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as UTC. Null or unparseable text gives 0.
     */
    public static long utcToMillis(String utcTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(utcTime).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }
    /**
     * Prints an instant as UTC wall-clock text, the reverse of utcToMillis.
     */
    public static String millisToUtc(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(millis));
    }

    /**
     * Local text to the second.
     */
    public static String formatCalendar(Calendar calendar) { return formatSecond(calendar.getTime()); }
    public static String formatWithPattern(String pattern, Date date) { return formatMillis(pattern, date.getTime()); }

    /** Local text to server (UTC) text. */
    public static String formatRequestTime(Date date) { return toUtcDateTime(formatSecond(date)); }
    /**
     * Text counts as having a time part when a space remains after trimming, as in "yyyy-MM-dd
     * HH:mm".
     */
    public static boolean hasTimePart(String time) { return time != null && time.trim().contains(" "); }

    /** Start of a stop: the UTC point time less the stop seconds, as local text. */
    public static String startTimeOf(String utcPointTime, long stopSeconds) {
        // Reads the UTC point time, subtracts the stop seconds, and prints local text. At UTC+8,
        // 10:30:00 UTC with 600 seconds gives 18:20:00. Unparseable time starts from 0 millis.
        return formatMillisToSecond(utcToMillis(utcPointTime) - stopSeconds * 1000L);
    }

    /**
     * Milliseconds are truncated to whole seconds first, so 1999 ms shows as 1 second.
     */
    public static String formatDuration(Context context, long millis) { return formatDurationHms(context, millis / 1000); }
    public static String formatElapsed(Context context, long millis) { return formatDurationHms(context, millis / 1000); }
    /**
     * The raw zone offset in seconds as text, without DST: -18000 at UTC-5.
     */
    public static String getTimeZone() { return String.valueOf(getTimeZoneOffsetSeconds()); }
}
