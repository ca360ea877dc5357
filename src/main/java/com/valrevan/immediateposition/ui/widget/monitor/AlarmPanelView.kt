/*
 * Inflates an alarm filter panel with multi-select alarm-type labels, single-select preset
 * time-range labels and start/end date fields, and keeps the chosen type ids and two display date
 * strings in fields. Preset clicks, dates picked outside the view (fed in through applyPickedDate)
 * and reset each overwrite both date strings and rewrite the two text views. Tapping a date field
 * only calls onPickDate with code 1 for start or 2 for end. Confirm hands the current ids and
 * strings to the listener, then logs them with the dates parsed to millis.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean
import java.util.Date

class AlarmPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    interface AlarmPanelClickListener {
        fun onPickDate(type: Int)
        fun onConfirm(
            selectList: ArrayList<Int>,
            mChooseStartDate: String,
            mChooseEndDate: String
        )
    }

    /**
     * Each lookup runs on first access, so it finds the views only because init inflates the
     * layout before initViews touches them.
     */
    private val lbAlarmType: LabelsView by lazy { findViewById(R.id.lb_alarm_type) }
    private val lbAlarmTime: LabelsView by lazy { findViewById(R.id.lb_alarm_time) }
    private val tvTimeChoseStart: TextView by lazy { findViewById(R.id.tv_time_chose_start) }
    private val tvTimeChoseEnd: TextView by lazy { findViewById(R.id.tv_time_chose_end) }
    private val btnReset: Button by lazy { findViewById(R.id.btn_reset) }
    private val btnSure: Button by lazy { findViewById(R.id.btn_sure) }
    private val tvTime: TextView by lazy { findViewById(R.id.tv_time) }

    /**
     * Holds ids in selection order; the label listener adds an id when its label turns on and
     * removes the first equal id when it turns off.
     */
    private val selectedAlarmTypeIds = arrayListOf<Int>()
    private var chooseStartDate = ""
    private var chooseEndDate = ""

    var onPanelClickListener: AlarmPanelClickListener? = null

    init {
        // Inflation must come first: the lazy views resolve through findViewById on this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_alarm_overview_filter, this)
        initViews()
    }

    private fun initViews() {
        initDefaultDates()
        initFilterOptions()
        bindClickListeners()
    }

    private fun initDefaultDates() {
        chooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        chooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.currentMinute())
        tvTimeChoseStart.text = chooseStartDate
        tvTimeChoseEnd.text = chooseEndDate
    }

    private fun initFilterOptions() {
        lbAlarmType.setSelectType(LabelsView.SelectType.MULTI)
        // The label set depends on isCarsLoaded at construction time: getFewAlarmTypes when true,
        // getAlarmTypes otherwise; it is not rebuilt later.
        val alarmTypes = if (MonitorDataManager.getInstance().isCarsLoaded) {
            DeviceAppUtils.getFewAlarmTypes()
        } else {
            DeviceAppUtils.getAlarmTypes()
        }
        lbAlarmType.setLabels(alarmTypes) { _: TextView, _: Int, data: AlarmTypeBean ->
            data.name
        }
        // The cast holds because the labels were set from AlarmTypeBean items just above.
        lbAlarmType.setOnLabelSelectChangeListener { _: TextView, data: Any, isSelect: Boolean, _: Int ->
            val alarmId = (data as AlarmTypeBean).id
            if (isSelect) {
                selectedAlarmTypeIds.add(alarmId)
            } else {
                selectedAlarmTypeIds.remove(alarmId)
            }
        }

        lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        // Tapping a preset switches to SINGLE_IRREVOCABLY, marks that label and recomputes the
        // range; applyPickedDate and resetFilters switch back to SINGLE before clearing.
        lbAlarmTime.setOnLabelClickListener { _: TextView, _: Any, position: Int ->
            lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            lbAlarmTime.setSelects(position)
            updateDateRange(position)
        }
        lbAlarmTime.setLabels(DeviceAppUtils.getTimeRangeLabels())
        tvTime.text = resources.getString(R.string.time) + resources.getString(R.string.select_txt)
    }

    private fun bindClickListeners() {
        tvTimeChoseStart.setOnClickListener {
            onPanelClickListener?.onPickDate(1)
        }
        tvTimeChoseEnd.setOnClickListener {
            onPanelClickListener?.onPickDate(2)
        }
        btnReset.setOnClickListener {
            resetFilters()
        }
        btnSure.setOnClickListener {
            // The listener receives the selectedAlarmTypeIds list itself, so later label changes
            // alter the list it was given.
            onPanelClickListener?.onConfirm(selectedAlarmTypeIds, chooseStartDate, chooseEndDate)
            EventTracker.trackAlarmTypeFilter(
                selectedAlarmTypeIds,
                DateUtils.parseMinuteMillis(chooseStartDate),
                DateUtils.parseMinuteMillis(chooseEndDate)
            )
        }
    }

    /**
     * Positions 0 to 3 pick the start; for example, position 2 uses startOfDayOffset(6), the same
     * start as the default. Any other position keeps the old start, and the end is always reset to
     * the current minute.
     */
    private fun updateDateRange(period: Int) {
        when (period) {
            0 -> chooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
            1 -> chooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2))
            2 -> chooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            3 -> chooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
        }
        chooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        tvTimeChoseStart.text = chooseStartDate
        tvTimeChoseEnd.text = chooseEndDate
    }

    /**
     * Type 1 edits the start, using the current end as the other bound with flag true; any other
     * type edits the end against the current start with flag false. A null range leaves everything
     * unchanged. A successful pick clears the preset selection.
     */
    fun applyPickedDate(date: Date, type: Int) {
        val range = if (type == 1) {
            TimePickerHelper.buildMinuteRange(date, DateUtils.parseMinuteMillis(chooseEndDate), true)
        } else {
            TimePickerHelper.buildMinuteRange(date, DateUtils.parseMinuteMillis(chooseStartDate), false)
        }
        range?.let { (start, end) ->
            lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE)
            lbAlarmTime.clearAllSelect()
            chooseStartDate = start
            chooseEndDate = end
            tvTimeChoseStart.text = chooseStartDate
            tvTimeChoseEnd.text = chooseEndDate
        }
    }

    /**
     * Restores the construction defaults for the dates and clears both label groups, setting each
     * group's select type before clearing it.
     */
    fun resetFilters() {
        chooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        chooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        lbAlarmType.setSelectType(LabelsView.SelectType.MULTI)
        lbAlarmType.clearAllSelect()
        lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        lbAlarmTime.clearAllSelect()
        tvTimeChoseStart.text = chooseStartDate
        tvTimeChoseEnd.text = chooseEndDate
    }
}
