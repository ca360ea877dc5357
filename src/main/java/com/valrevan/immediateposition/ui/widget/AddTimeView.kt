/*
 * Row for one restricted-driving time slot that shows a start-end time text, opens a start/end
 * picker dialog when the text is tapped, and offers an add or remove icon. The three-argument
 * constructor wires everything: initViews sets the period's default range through setTimeRange,
 * then builds the picker from startTime and endTime, so the range must exist before the dialog
 * does. A picked range is only stored and shown when the validation callback returns true.
 * resetTimePicker rebuilds the dialog around whatever range is stored at that moment.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.jzxiang.pickerview.TimePickerStartEndTimeDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 限行时间
 */
class AddTimeView : LinearLayout {

    enum class TimePeriod {
        MORNING,  // 早晨 00:00-08:00
        AFTERNOON, // 下午 08:00-16:00
        NIGHT     // 晚上 16:00-00:00
    }


    /**
     * Chooses the default range in initViews and is passed back to the validation callback, so the
     * caller knows which slot is being changed.
     */
    var type: TimePeriod = TimePeriod.MORNING

    private lateinit var timePickerDialog: TimePickerStartEndTimeDialog

    /**
     * Called with this row when the add/remove icon is tapped.
     */
    private var callback: ((AddTimeView) -> Unit)? = null
    /**
     * Receives the period and the picked start and end as HH:mm strings, and returning true
     * accepts them; while it is unset, no pick is ever applied.
     */
    private var startEndTimeCallback: ((TimePeriod, String, String) -> Boolean)? = null
    /**
     * Both hold HH:mm strings and seed the picker's initial times in createTimePicker.
     */
    var startTime: String? = null
    var endTime: String? = null

    private val rootView: View

    private lateinit var timeText: TextView
    private lateinit var addImageView: ImageView
    private lateinit var supportFragmentManager: FragmentManager

    constructor(
        context: Context,
        type: TimePeriod,
        supportFragmentManager: FragmentManager
    ) : super(
        context
    ) {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_restricted_drive, this)
        this.type = type
        this.supportFragmentManager = supportFragmentManager
        initViews()
    }

    constructor(context: Context) : super(context) {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_restricted_drive, this)
        this.type = TimePeriod.MORNING
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_restricted_drive, this)
        this.type = TimePeriod.MORNING
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_restricted_drive, this)
        this.type =
            TimePeriod.MORNING
    }

    /**
     * Stores the raw strings and shows both, each passed through DateUtils.toLocalDisplayTime and
     * joined by "-". It does not rebuild the picker, so call resetTimePicker afterwards if the
     * dialog should open on the new range.
     */
    fun setTimeRange(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime

        // 更新 UI 显示
        val displayText =
            DateUtils.toLocalDisplayTime(startTime) + "-" + DateUtils.toLocalDisplayTime(endTime)
        timeText.text = displayText
    }

    fun setAddTimeViewCallback(callback: (AddTimeView) -> Unit) {
        this.callback = callback
    }

    fun setStartTimeAndEndTime(callback: (TimePeriod, String, String) -> Boolean) {
        startEndTimeCallback = callback
    }

    private fun initViews() {
        timeText = rootView.findViewById(R.id.tv_time)
        addImageView = rootView.findViewById(R.id.iv_add)

        // 设置默认值
        when (type) {
            TimePeriod.MORNING -> setTimeRange("00:00", "08:00")
            TimePeriod.AFTERNOON -> setTimeRange("08:00", "16:00")
            TimePeriod.NIGHT -> setTimeRange("16:00", "00:00")
            else -> setTimeRange("00:00", "08:00")
        }

        // Must come after the default range above, since the dialog is built from startTime and
        // endTime.
        createTimePicker()

        timeText.setOnClickListener {
            timePickerDialog.show(supportFragmentManager, "DatePicker")
        }

        addImageView.setOnClickListener {
            callback?.invoke(this)
        }
    }


    /**
     * With size 0 or 1 the icon is the add image; from 2 upward it is the remove image.
     */
    fun setAddImageView(size: Int) {
        if (size < 2) {
            addImageView.setImageResource(R.mipmap.restrict_drive_add)
        } else {
            addImageView.setImageResource(R.mipmap.restrict_drive_remove)
        }
    }


    fun resetTimePicker() {
        createTimePicker()
    }

    private fun createTimePicker() {
        // Each HH:mm value becomes millis by prefixing today's date in yyyy-MM-dd, so start and
        // end fall on the same day.
        timePickerDialog = TimePickerHelper.createStartEndDialog(
            DateUtils.parseMinuteMillis(
                DateUtils.formatDateWithPattern(
                    "yyyy-MM-dd",
                    Date()
                ) + " " + this@AddTimeView.startTime
            ),
            DateUtils.parseMinuteMillis(
                DateUtils.formatDateWithPattern(
                    "yyyy-MM-dd",
                    Date()
                ) + " " + this@AddTimeView.endTime
            )
        ) { _, startTimeMillis, endTimeMillis ->
            // An end of "00:00" means midnight at the close of the day.
            val endCompareMillis = if (SimpleDateFormat("HH:mm").format(Date(endTimeMillis)) == "00:00") {
                // For example, with 16:00-00:00 the end becomes the next midnight, which is later
                // than 16:00, so the range passes; without this shift it would be rejected.
                endTimeMillis + TimeUnit.DAYS.toMillis(1)
            } else {
                endTimeMillis
            }
            if (endCompareMillis <= startTimeMillis) {
                ToastUtils.showLong(context.getString(R.string.end_time_cannot_be_less_than_start_time))
                // Returning without dismissing keeps the dialog open so another range can be
                // picked.
                return@createStartEndDialog
            }

            val sdf = SimpleDateFormat("HH:mm")
            val startTimeStr = sdf.format(Date(startTimeMillis))
            val endTimeStr = sdf.format(Date(endTimeMillis))

            // 验证时间并通知回调
            val shouldSet = startEndTimeCallback?.invoke(
                type,
                startTimeStr,
                endTimeStr
            ) == true

            if (shouldSet) {
                setTimeRange(startTimeStr, endTimeStr)
            }
            // The dialog closes after any valid pick, even when the callback rejects it, and the
            // old range then stays shown.
            timePickerDialog.dismiss()
        }
    }
}
