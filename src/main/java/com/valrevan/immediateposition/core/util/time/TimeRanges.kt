/*
 * Converts between local wall-clock time ranges and UTC configuration strings. formatValue and
 * formatRanges anchor each local start/end to the local date of now, write "start~end" in UTC and
 * join the ranges with ";". parseRangesAt reverses this. Dated "~" segments are read as UTC and
 * shown in the local zone. Time-of-day segments are anchored to now's UTC date, and a range ending
 * 23:59 that is followed by one starting 00:00 is merged into a single overnight range. All
 * formats are non-lenient, and invalid entries are skipped rather than thrown.
 */
package com.valrevan.immediateposition.core.util.time

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeRanges {
    /**
     * Stored configuration values are always read and written in this zone.
     */
    private val utcZone = TimeZone.getTimeZone("UTC")

    /**
     * Groups 1 and 2 of a whole-segment match are read as the start and end times.
     */
    private val rangePattern = Regex("")

    /**
     * Groups 1 and 2 of a whole-value match are read as the hour and minute.
     */
    private val timePattern = Regex("")

    /**
     * 将本地时间输入值按时区转换成 UTC 配置值。
     */
    fun formatValue(
        localValue: String?,
        localTimeZone: TimeZone = TimeZone.getDefault(),
        now: Date = Date(),
    ): String {
        // Unreadable segments are dropped by parseRanges, so null or blank input yields "".
        return formatRanges(parseRanges(localValue), localTimeZone, now)
    }

    /**
     * 将展示用的本地时间区间列表转换成 UTC 配置值。
     */
    fun formatRanges(
        ranges: Collection<Pair<String, String>>,
        localTimeZone: TimeZone = TimeZone.getDefault(),
        now: Date = Date(),
    ): String {
        // Ranges with invalid times or a 24:00 start are dropped, not reported.
        return ranges.mapNotNull { (start, end) ->
            formatRange(start, end, localTimeZone, now)
        }.joinToString(";")
    }

    /**
     * 将本地日期时间区间列表格式化成和编辑输入一致的展示值。
     */
    fun toDisplayString(ranges: Collection<Pair<String, String>>): String {
        // Does no validation; each pair is written as start-end.
        return ranges.joinToString(";") { (start, end) -> "$start-$end" }
    }

    /**
     * Parse only legacy UTC time-of-day ranges for callers that do not have a reference wall clock.
     */
    fun parseRanges(valueString: String?): List<Pair<String, String>> {
        if (valueString.isNullOrBlank()) return emptyList()

        // Each trimmed segment that parseLegacyRange rejects is silently dropped.
        return valueString.split(*charArrayOf())
            .mapNotNull { segment -> parseLegacyRange(segment.trim())?.let { it.start to it.end } }
    }

    /**
     * Parse UTC values against [now], returning display wall-clock ranges without formatting them back to UTC.
     */
    fun parseRangesAt(
        valueString: String?,
        localTimeZone: TimeZone = TimeZone.getDefault(),
        now: Date = Date(),
    ): List<Pair<String, String>> {
        if (valueString.isNullOrBlank()) return emptyList()

        // Blank segments are removed first, so the index and index + 1 lookahead below only see
        // real entries.
        val segments = valueString.split(*charArrayOf())
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toMutableList()
        val result = mutableListOf<Pair<String, String>>()
        var index = 0

        while (index < segments.size) {
            val segment = segments[index]
            // Dated segments are converted on their own and never merged with neighbours.
            if ('~' in segment) {
                parseDateRange(segment, localTimeZone)?.let(result::add)
                index += 1
                continue
            }

            val range = parseLegacyRange(segment)
            if (range == null) {
                index += 1
                continue
            }

            // A dated segment that follows is never used as the second half of a merge.
            val nextRange = segments.getOrNull(index + 1)?.takeUnless { '~' in it }?.let(::parseLegacyRange)
            // For example, "22:00-23:59" followed by "00:00-06:00" becomes one range from 22:00 to
            // 06:00 on the next day, consuming both segments.
            if (range.end == "23:59" && nextRange != null && nextRange.start == "00:00") {
                buildFormattedRange(range.start, nextRange.end, true, localTimeZone, now)?.let(result::add)
                index += 2
            } else {
                buildFormattedRange(range.start, range.end, false, localTimeZone, now)?.let(result::add)
                index += 1
            }
        }

        return result
    }

    private fun buildFormattedRange(
        start: String,
        end: String,
        forceEndOnNextDay: Boolean,
        localTimeZone: TimeZone,
        now: Date,
    ): Pair<String, String>? {
        val startTime = parseTimeOfDay(start) ?: return null
        val endTime = parseTimeOfDay(end) ?: return null
        // 24:00 is allowed only as an end time.
        if (startTime.totalMinutes == 24 * 60) {
            return null
        }

        // The base is in UTC, so the anchor day is now's UTC date, not the local one.
        val baseCalendar = Calendar.getInstance(utcZone).apply {
            time = now
        }
        val startCalendar = buildCalendar(baseCalendar, startTime.totalMinutes, 0, utcZone) ?: return null
        // The end moves to the next day when forced, when it is 24:00, or when it is not after the
        // start. For example, 22:00-06:00 has 360 <= 1320, so it rolls over, and equal times span
        // 24 hours.
        val endDayOffset = if (
            forceEndOnNextDay ||
            endTime.totalMinutes == 24 * 60 ||
            endTime.totalMinutes <= startTime.totalMinutes
        ) 1 else 0
        // The modulo turns 24:00 (1440) into 00:00 on the following day.
        val endCalendar = buildCalendar(baseCalendar, endTime.totalMinutes % (24 * 60), endDayOffset, utcZone) ?: return null
        val dateFormat = createDateFormat(localTimeZone)
        return dateFormat.format(startCalendar.time) to dateFormat.format(endCalendar.time)
    }

    private fun formatRange(
        start: String,
        end: String,
        localTimeZone: TimeZone,
        now: Date,
    ): String? {
        val startTime = parseTimeOfDay(start) ?: return null
        val endTime = parseTimeOfDay(end) ?: return null
        if (startTime.totalMinutes == 24 * 60) {
            return null
        }

        // The base is in the local zone, so the anchor is now's local calendar date.
        val baseCalendar = Calendar.getInstance(localTimeZone).apply {
            time = now
        }
        val startCalendar = buildCalendar(baseCalendar, startTime.totalMinutes, 0, localTimeZone) ?: return null
        val endDayOffset = if (
            endTime.totalMinutes == 24 * 60 ||
            endTime.totalMinutes <= startTime.totalMinutes
        ) 1 else 0
        val endCalendar = buildCalendar(baseCalendar, endTime.totalMinutes % (24 * 60), endDayOffset, localTimeZone) ?: return null
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply {
            timeZone = utcZone
            isLenient = false
        }
        // For example, in a UTC+8 zone, local 09:00-17:00 on day D becomes "D 01:00~D 09:00".
        return "${dateFormat.format(startCalendar.time)}~${dateFormat.format(endCalendar.time)}"
    }

    /**
     * Callers pass a base in the same zone as timeZone, so its year, month and day fields match
     * the target calendar.
     */
    private fun buildCalendar(
        base: Calendar,
        minuteOfDay: Int,
        dayOffset: Int,
        timeZone: TimeZone,
    ): Calendar? {
        return try {
            Calendar.getInstance(timeZone).apply {
                isLenient = false
                // clear resets milliseconds and other fields, so the result depends only on the
                // fields set below.
                clear()
                set(Calendar.YEAR, base.get(Calendar.YEAR))
                set(Calendar.MONTH, base.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, base.get(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, minuteOfDay / 60)
                set(Calendar.MINUTE, minuteOfDay % 60)
                set(Calendar.SECOND, 0)
                if (dayOffset != 0) {
                    // add carries across month and year ends, so the last day of a month +1
                    // becomes the first of the next.
                    add(Calendar.DATE, dayOffset)
                }
                // 非宽松模式下触发字段校验，非法时间抛出 IllegalArgumentException
                timeInMillis
            }
        } catch (e: IllegalArgumentException) {
            // Fields that fail non-lenient validation make the whole range unusable.
            null
        }
    }

    /**
     * 解析 UTC 日期时间区间，并按本地时区格式化；结束时间须晚于开始时间。
     */
    private fun parseDateRange(
        segment: String,
        localTimeZone: TimeZone,
    ): Pair<String, String>? {
        val parts = segment.split(*charArrayOf())
        // Exactly one start and one end are required.
        if (parts.size != 2) return null
        val startDate = parseDateTime(parts[0].trim()) ?: return null
        val endDate = parseDateTime(parts[1].trim()) ?: return null
        // Equal or reversed endpoints are rejected.
        if (!endDate.after(startDate)) return null
        val dateFormat = createDateFormat(localTimeZone)
        return dateFormat.format(startDate) to dateFormat.format(endDate)
    }

    /**
     * Minute precision is tried first, then seconds.
     */
    private fun parseDateTime(value: String): Date? {
        return parseDate(value, "yyyy-MM-dd HH:mm", utcZone)
            ?: parseDate(value, "yyyy-MM-dd HH:mm:ss", utcZone)
    }

    private fun createDateFormat(timeZone: TimeZone): SimpleDateFormat {
        return SimpleDateFormat("", Locale.US).apply {
            this.timeZone = timeZone
            isLenient = false
        }
    }

    private fun parseDate(
        value: String,
        pattern: String,
        timeZone: TimeZone,
    ): Date? {
        val format = SimpleDateFormat(pattern, Locale.US).apply {
            this.timeZone = timeZone
            isLenient = false
        }
        val position = ParsePosition(0)
        val date = format.parse(value, position) ?: return null
        // The whole string must be consumed, so a valid prefix followed by trailing characters is
        // rejected.
        return date.takeIf { position.errorIndex < 0 && position.index == value.length }
    }

    private fun parseLegacyRange(segment: String): LegacyRange? {
        val match = rangePattern.matchEntire(segment) ?: return null
        val start = match.groupValues[1]
        val end = match.groupValues[2]
        // Both ends must be real times, so a matching shape such as 25:00 is still rejected.
        if (parseTimeOfDay(start) == null || parseTimeOfDay(end) == null) return null
        return LegacyRange(start, end)
    }

    private fun parseTimeOfDay(value: String): TimeOfDay? {
        val match = timePattern.matchEntire(value) ?: return null
        val hour = match.groupValues[1].toIntOrNull() ?: return null
        val minute = match.groupValues[2].toIntOrNull() ?: return null
        if (minute !in 0..59) return null
        // 24:00 maps to 1440 minutes, while 24:01 fails the hour check below.
        if (hour == 24 && minute == 0) {
            return TimeOfDay(24 * 60)
        }
        if (hour !in 0..23) return null
        return TimeOfDay(hour * 60 + minute)
    }

    /**
     * Keeps the raw strings so that parsed ranges can be returned unchanged.
     */
    private data class LegacyRange(
        val start: String,
        val end: String,
    )

    /**
     * Minutes since midnight, from 0 to 1440, where 1440 marks 24:00.
     */
    private data class TimeOfDay(
        val totalMinutes: Int,
    )
}
