/*
 * Builds date-time picker dialogs, then checks and clips the time ranges picked with them. The
 * create functions configure a TimePickerDialog, or a TimePickerStartEndTimeDialog for start and
 * end times, with the same unit labels, colours and wheel text size. They differ only in where
 * strings come from, which units are shown and the min, max and initial times. The check functions
 * return true and show a toast when a rule fails, and isStartValid and isEndValid chain them. The
 * build range functions take a newly picked start or end plus the other bound, return display
 * strings for both or null when the order is wrong, and shorten spans that are too long.
 */
package com.valrevan.immediateposition.core.util

import android.content.Context
import android.content.res.Resources
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.TimePickerStartEndTimeDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.util.text.DateUtils
import java.util.Date
import kotlin.math.abs

object TimePickerHelper {

    /**
     * Second precision, used by buildDayRange for both bounds.
     */
    private fun formatFullTime(time: Long): String {
        return DateUtils.formatDateWithPattern("yyyy-MM-dd HH:mm:ss", Date(time))
    }

    /**
     * Minute precision, used by the minute and week ranges.
     */
    private fun formatMinuteTime(time: Long): String {
        return DateUtils.formatDateWithPattern("yyyy-MM-dd HH:mm", Date(time))
    }

    /**
     * Date only. Callers append a fixed clock time such as " 23:59:59" or " 00:00" to snap a
     * clipped bound to a day edge.
     */
    private fun formatDayTime(time: Long): String {
        return DateUtils.formatDateWithPattern("yyyy-MM-dd", Date(time))
    }


    /**
     * Allows any year-to-minute time up to the moment of building and opens at that moment. The
     * limit is read once here, so a dialog kept and shown later still stops at its build time.
     */
    fun createDefaultDialog(
        resources: Resources,
        titleStringResourcesId: Int,
        listener: OnDateSetListener
    ): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setTimeFormat(PosApp.getInstance().networkReady)
            .setCancelStringId(resources.getString(R.string.cancel))
            .setSureStringId(resources.getString(R.string.confirm))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()

    }

    /**
     * 使用自定义的取消/确认按钮文字创建时间选择对话框
     */
    fun createCustomButtonDialog(
        resources: Resources,
        cancelStringId: Int,
        sureStringId: Int,
        titleStringResourcesId: Int,
        listener: OnDateSetListener
    ): TimePickerDialog {
        // Same configuration as createDefaultDialog, except that the cancel and confirm labels
        // come from the caller's resource ids.
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setTimeFormat(PosApp.getInstance().networkReady)
            .setCancelStringId(resources.getString(cancelStringId))
            .setSureStringId(resources.getString(sureStringId))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()
    }

    /**
     * Both the upper limit and the opening position are maxMillSecond, so the wheels start at the
     * latest selectable time.
     */
    fun createMaxDateDialog(
        resources: Resources,
        titleStringResourcesId: Int,
        maxMillSecond: Long,
        listener: OnDateSetListener
    ): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setTimeFormat(PosApp.getInstance().networkReady)
            .setCancelStringId(resources.getString(R.string.cancel))
            .setSureStringId(resources.getString(R.string.confirm))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(maxMillSecond)
            .setCurrentMillseconds(maxMillSecond)
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()

    }

    /**
     * Separates the opening time from the cap: the wheels start at currentMillSecond and cannot go
     * past maxMillSecond.
     */
    fun createRangeDialog(
        resources: Resources,
        titleStringResourcesId: Int,
        currentMillSecond: Long,
        maxMillSecond: Long,
        listener: OnDateSetListener
    ): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setTimeFormat(PosApp.getInstance().networkReady)
            .setCancelStringId(resources.getString(R.string.cancel))
            .setSureStringId(resources.getString(R.string.confirm))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(maxMillSecond)
            .setCurrentMillseconds(currentMillSecond)
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()

    }

    /**
     * Unlike the Resources-based builders, this one takes its strings from StringUtils and does
     * not call setTimeFormat, so the builder's own default time format applies.
     */
    fun createAllTypeDialog(
        titleStringResourcesId: Int,
        listener: OnDateSetListener
    ): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setCancelStringId(StringUtils.getString(com.valrevan.gljdw.R.string.cancel))
            .setSureStringId(StringUtils.getString(com.valrevan.gljdw.R.string.confirm))
            .setTitleStringId(StringUtils.getString(titleStringResourcesId))
            .setYearText(StringUtils.getString(com.valrevan.gljdw.R.string.year))
            .setMonthText(StringUtils.getString(com.valrevan.gljdw.R.string.month))
            .setDayText(StringUtils.getString(com.valrevan.gljdw.R.string.day))
            .setHourText(StringUtils.getString(com.valrevan.gljdw.R.string.hour))
            .setMinuteText(StringUtils.getString(com.valrevan.gljdw.R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()

    }

    /**
     * The only builder here that sets a minimum. Selectable times run from minMillSeconds to the
     * build time in the units of type, and like createAllTypeDialog it skips setTimeFormat.
     */
    fun createTypedRangeDialog(
        titleStringResourcesId: Int,
        minMillSeconds: Long,
        type: Type,
        listener: OnDateSetListener
    ): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setCancelStringId(StringUtils.getString(com.valrevan.gljdw.R.string.cancel))
            .setSureStringId(StringUtils.getString(com.valrevan.gljdw.R.string.confirm))
            .setTitleStringId(StringUtils.getString(titleStringResourcesId))
            .setYearText(StringUtils.getString(com.valrevan.gljdw.R.string.year))
            .setMonthText(StringUtils.getString(com.valrevan.gljdw.R.string.month))
            .setDayText(StringUtils.getString(com.valrevan.gljdw.R.string.day))
            .setHourText(StringUtils.getString(com.valrevan.gljdw.R.string.hour))
            .setMinuteText(StringUtils.getString(com.valrevan.gljdw.R.string.minute))
            .setCyclic(false)
            .setMinMillseconds(minMillSeconds)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(type)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()

    }

    /**
     * 构建带有指定时间类型的时间选择对话框
     *
     * @param resources              用于加载字符串资源的资源实例
     * @param titleStringResourcesId 对话框标题的字符串资源ID
     * @param type                   要显示的时间单位类型（年/月/日/小时/分钟）
     * @param listener               用于接收用户选择时间的回调监听器
     * @return (创建的 TimePickerDialog 实例)
     */
    fun createTypedDialog(
        resources: Resources,
        titleStringResourcesId: Int,
        type: Type,
        listener: OnDateSetListener
    ): TimePickerDialog {
        // Same as createDefaultDialog except that type picks which wheels appear, for example
        // Type.HOURS_MINS as used by createStartEndDialog.
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setTimeFormat(PosApp.getInstance().networkReady)
            .setCancelStringId(resources.getString(R.string.cancel))
            .setSureStringId(resources.getString(R.string.confirm))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(type)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()
    }


    /**
     * 创建一个 TimePickerStartEndTimeDialog 实例，用于选择开始和结束时间的时分
     *
     * @param startTime     开始时间的毫秒级时间戳
     * @param endTime       结束时间的毫秒级时间戳
     * @param listener      当用户设置开始和结束时间时触发的回调监听器
     * @return              配置好的 TimePickerStartEndTimeDialog 对话框实例
     */
    fun createStartEndDialog(
        startTime: Long, endTime: Long,
        listener: TimePickerStartEndTimeDialog.OnDateSetListener
    ):
            TimePickerStartEndTimeDialog {
        // Strings come from the PosApp instance rather than from passed Resources, and the title
        // joins the start and end labels with "-". startTime and endTime only set where the two
        // pickers open, while the overall cap is still the build time.
        return TimePickerStartEndTimeDialog.Builder()
            .setCallBack(listener)
            .setTimeFormat(PosApp.getInstance().networkReady)
            .setCancelStringId(PosApp.getInstance().getString(R.string.cancel))
            .setSureStringId(PosApp.getInstance().getString(R.string.confirm))
            .setTitleStringId(
                PosApp.getInstance().getString(R.string.select_start_time)
                    + "-" + PosApp.getInstance().getString(R.string.select_end_time)
            )
            .setYearText(PosApp.getInstance().getString(R.string.year))
            .setMonthText(PosApp.getInstance().getString(R.string.month))
            .setDayText(PosApp.getInstance().getString(R.string.day))
            .setHourText(PosApp.getInstance().getString(R.string.hour))
            .setMinuteText(PosApp.getInstance().getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setCurrentStartMillseconds(startTime)
            .setCurrentEndMillseconds(endTime)
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.HOURS_MINS)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()
    }


    /**
     * date is the newly picked time and timeLong the other bound. With isStart, date is the start
     * and timeLong the end; otherwise it is the reverse. A start picked at 10:00 on day D with an
     * end 40 days later gets the end D+29 23:59:59, a span just under 30 days. A 30-day span is
     * returned unchanged because the trigger is 31 days.
     */
    fun buildDayRange(cxt: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? {
        return if (isStart) {
            // Rejects an end at or before the new start; equal times count as wrong too.
            if (checkStartBeforeEnd(date, timeLong)) return null
            // 超过范围时截取为 29 天
            if (isOver30Days(date, timeLong)) return Pair(
                formatFullTime(date.time),
                formatDayTime(date.time + 24 * 3600 * 1000 * 29L) + " 23:59:59"
            )
            Pair(formatFullTime(date.time), formatFullTime(timeLong))
        } else {
            // Here date is the end, so the start must be strictly earlier.
            if (checkEndAfterStart(date, timeLong)) return null
            // Clipping moves the start instead, to midnight 29 days before the picked end. An end
            // at 18:00 on day D gives a start of D-29 00:00:00.
            if (isOver30Days(date, timeLong)) return Pair(
                formatDayTime(date.time - 24 * 3600 * 1000 * 29L) + " 00:00:00",
                formatFullTime(date.time)
            )
            Pair(formatFullTime(timeLong), formatFullTime(date.time))
        }
    }


    /**
     * Returns true, after a long toast, when the start is at or after the end date; false means
     * the order is fine.
     */
    fun checkEndAfterStart(date: Date, startTimeLong: Long): Boolean {
        if (startTimeLong - date.time >= 0) {
            ToastUtils.showLong(R.string.end_time_cannot_be_less_than_start_time)
            return true
        }
        return false
    }

    /**
     * Returns true with a toast when date lies more than 180 days before now. Future dates always
     * pass because the difference is negative.
     */
    fun checkWithinHalfYear(date: Date): Boolean {
        if (System.currentTimeMillis() - date.time > (180 * 24 * 3600L * 1000)) {
            ToastUtils.showLong(R.string.only_within_half_a_year)
            return true
        }
        return false
    }

    /**
     * Mirror of checkEndAfterStart for a picked start: returns true, with a toast, when the end is
     * at or before it.
     */
    fun checkStartBeforeEnd(date: Date, endTimeLong: Long): Boolean {
        if (endTimeLong - date.time <= 0) {
            ToastUtils.showLong(R.string.s13_tips)
            return true
        }
        return false
    }

    /**
     * The limit is 31 days of 86,400,000 ms each, taken as an absolute difference so the argument
     * order does not matter. Exactly 31 days still passes.
     */
    fun checkWithin30Days(date: Date, timeLong: Long): Boolean {
        if (abs(timeLong - date.time) > 31L * 24 * 3600 * 1000) {
            ToastUtils.showShort(StringUtils.getString(R.string.time_can_not_more_30_day))
            return true
        }
        return false
    }

    /**
     * Same 31-day test as checkWithin30Days but without the toast, so the build range functions
     * can clip silently instead of rejecting.
     */
    fun isOver30Days(date: Date, timeLong: Long): Boolean {
        return abs(timeLong - date.time) > 31L * 24 * 3600 * 1000
    }

    /**
     * Stops at the first failing check, so at most one toast appears. The checks run in order:
     * more than 180 days ago, then start not before end, then span over 31 days. Returns true only
     * when all pass.
     */
    fun isStartValid(cxt: Context, date: Date, startTimeLong: Long): Boolean {
        if (checkWithinHalfYear(date)) return false
        if (checkEndAfterStart(date, startTimeLong)) return false
        return !checkWithin30Days(date, startTimeLong)
    }

    /**
     * Same chain for a picked end, with the order test reversed. It rejects a span over 31 days
     * where buildDayRange would clip it.
     */
    fun isEndValid(cxt: Context, date: Date, endTimeLong: Long): Boolean {
        if (checkWithinHalfYear(date)) return false
        if (checkStartBeforeEnd(date, endTimeLong)) return false
        return !checkWithin30Days(date, endTimeLong)
    }


    /**
     * Minute-precision counterpart of buildDayRange, with the same order checks and 31-day
     * trigger. A clipped end lands on 00:00 of day D+29 rather than 23:59:59, and a clipped start
     * on 00:00 of D-29. Only the clipped bound goes through DateUtils.toLocalDisplayTime; kept
     * bounds are formatted directly.
     */
    fun buildMinuteRange(date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? {
        return if (isStart) {
            if (checkStartBeforeEnd(date, timeLong)) return null
            if (isOver30Days(date, timeLong)) return Pair(
                formatMinuteTime(date.time),
                DateUtils.toLocalDisplayTime(formatDayTime(date.time + 24 * 3600 * 1000 * 29L) + " 00:00")
            )
            Pair(formatMinuteTime(date.time), formatMinuteTime(timeLong))
        } else {
            if (checkEndAfterStart(date, timeLong)) return null
            if (isOver30Days(date, timeLong)) return Pair(
                DateUtils.toLocalDisplayTime(
                    formatDayTime(date.time - 24 * 3600 * 1000 * 29L) + " 00:00"
                ), formatMinuteTime(date.time)
            )
            Pair(formatMinuteTime(timeLong), formatMinuteTime(date.time))
        }
    }

    /**
     * Caps the span at 7 days instead of 31 and shows no toast for the length. For a start at
     * 15:00 on day D and an end 10 days later, the end becomes D+7 00:00, leaving 6 days 9 hours.
     * An end within 7 days is kept and formatted through DateUtils.formatMillisToMinute and
     * toLocalDisplayTime.
     */
    fun buildWeekRange(date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? {
        return if (isStart) {
            if (checkStartBeforeEnd(date, timeLong)) return null
            // Strictly less than 7 days keeps the end. Exactly 7 days falls to the clip, which
            // gives midnight of day D+7.
            if (timeLong - date.time < 3600L * 1000 * 24 * 7) {
                Pair(
                    formatMinuteTime(date.time),
                    DateUtils.toLocalDisplayTime(DateUtils.formatMillisToMinute(timeLong))
                )
            } else Pair(
                formatMinuteTime(date.time),
                DateUtils.toLocalDisplayTime(formatDayTime(date.time + 3600 * 1000 * 24 * 7) + " 00:00")
            )
        } else {
            if (checkEndAfterStart(date, timeLong)) return null
            // The boundary runs the other way here: only more than 7 days clips, so exactly 7 days
            // keeps the picked start. A clip sets the start to 00:00 seven days before the picked
            // end's day.
            if (date.time - timeLong > 3600L * 1000 * 24 * 7) {
                Pair(
                    DateUtils.toLocalDisplayTime(
                        formatDayTime(date.time - 3600 * 1000 * 24 * 7) + " 00:00"
                    ), formatMinuteTime(date.time)
                )
            } else Pair(
                DateUtils.toLocalDisplayTime(DateUtils.formatMillisToMinute(timeLong)),
                formatMinuteTime(date.time)
            )
        }
    }
}
