/*
 * Shows a pair of start and end times in HH:mm, each filled by tapping its text and choosing hours
 * and minutes in a picker dialog. Nothing opens until setFragmentManager has supplied a manager.
 * Each dialog is built on its first tap and kept for reuse. Its result is checked against the
 * other side's text so that the end stays strictly after the start, and a rejected pick leaves the
 * text as it was and shows a toast. onTimePicked then gets both texts, whether or not the pick was
 * accepted.
 */
package com.valrevan.immediateposition.ui.widget.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomPeriodView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var startTextView: TextView
    private lateinit var endTextView: TextView

    /**
     * Null until the matching text is first tapped with a manager set, then reused, so the title
     * and picker type are fixed when it is first created.
     */
    private var startPickerDialog: TimePickerDialog? = null
    private var endPickerDialog: TimePickerDialog? = null
    private var fragmentManager: FragmentManager? = null

    /** Told the start and end text after each pick, so the row's data keeps what the user chose. */
    var onTimePicked: ((String, String) -> Unit)? = null

    /**
     * Both texts are written in this form, and Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_period_view, this, true)
        bindViews()
        setupListeners()
    }

    private fun setupListeners() {
        startTextView.setOnClickListener {
            // A tap before setFragmentManager does nothing, since there is no manager to show the
            // dialog with.
            fragmentManager?.let { fm ->
                if (startPickerDialog == null) {
                    startPickerDialog = TimePickerHelper.createTypedDialog(context.resources, R.string.select_start_time, Type.HOURS_MINS) { _, l ->
                        updateStartTime(l)
                        // Runs after the check, so listeners get both texts even when the new time
                        // was refused and the text kept its old value.
                        onTimePicked?.invoke(getStartTime(), getEndTime())
                    }
                }
                // Skips show while this dialog is already added, so a second tap before it closes
                // does not add the same fragment again.
                if (startPickerDialog?.isAdded == false) {
                    startPickerDialog?.show(fm, null)
                }
            }
        }

        endTextView.setOnClickListener {
            fragmentManager?.let { fm ->
                if (endPickerDialog == null) {
                    endPickerDialog = TimePickerHelper.createTypedDialog(context.resources, R.string.select_end_time, Type.HOURS_MINS) { _, l ->
                        updateEndTime(l)
                        onTimePicked?.invoke(getStartTime(), getEndTime())
                    }
                }
                if (endPickerDialog?.isAdded == false) {
                    endPickerDialog?.show(fm, null)
                }
            }
        }
    }

    private fun bindViews() {
        startTextView = findViewById(R.id.tv_start)
        endTextView = findViewById(R.id.tv_end)
    }

    /**
     * Accepts the picked end only if it is strictly later than the shown start, and an empty start
     * accepts any end. Both sides get today's date prefixed so that DateUtils can turn them into
     * comparable millisecond values. For example, with a start of 09:30, a pick of 09:30 or 09:15
     * is refused and 09:45 is kept.
     */
    private fun updateEndTime(millseconds: Long) {
        val currentDate = DateUtils.currentDate()
        // Only the hour and minute of the picked value are kept, formatted in the device's default
        // time zone.
        val formatEndTime = timeFormat.format(Date(millseconds))

        val startTimeString = startTextView.text.toString()
        if (TextUtils.isEmpty(startTimeString)) {
            setEndTime(formatEndTime)
        } else {
            val startTime = "$currentDate $startTimeString"
            val endTime = "$currentDate $formatEndTime"
            val formatStartTime = DateUtils.parseMinuteMillis(startTime)
            val formatEnd = DateUtils.parseMinuteMillis(endTime)

            if (formatEnd <= formatStartTime) {
                ToastUtils.showShort(context.getString(R.string.end_time_cannot_be_less_than_start_time))
            } else {
                setEndTime(formatEndTime)
            }
        }
    }

    /**
     * Mirrors updateEndTime: the picked start must be strictly earlier than the shown end, an
     * empty end accepts any start, and equal times are refused with a toast.
     */
    private fun updateStartTime(millseconds: Long) {
        val currentDate = DateUtils.currentDate()

        val endTimeString = endTextView.text.toString()
        val formatStartTime = timeFormat.format(Date(millseconds))

        if (TextUtils.isEmpty(endTimeString)) {
            setStartTime(formatStartTime)
        } else {
            val startTime = "$currentDate $formatStartTime"
            val endTime = "$currentDate $endTimeString"
            val formatStart = DateUtils.parseMinuteMillis(startTime)
            val formatEnd = DateUtils.parseMinuteMillis(endTime)

            if (formatStart >= formatEnd) {
                ToastUtils.showShort(context.getString(R.string.start_cannot_later_than_end))
            } else {
                setStartTime(formatStartTime)
            }
        }
    }

    fun getEndTime(): String {
        return this.endTextView.text.toString()
    }

    /**
     * Writes the text as given, with no check against the start, and does not call onTimePicked.
     */
    fun setEndTime(end: String) {
        this.endTextView.text = end
    }

    fun getStartTime(): String {
        return this.startTextView.text.toString()
    }

    fun setStartTime(start: String) {
        this.startTextView.text = start
    }

    fun setFragmentManager(manager : FragmentManager) {
        this.fragmentManager = manager
    }

}
