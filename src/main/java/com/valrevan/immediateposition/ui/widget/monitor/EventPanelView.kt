/*
 * Builds a filter panel for an event list: a single-choice time range with editable start and end
 * dates, multi-choice status and level labels, and a list of event groups whose alarm types are
 * toggled per row through FilterAdapter. Selections live on the beans themselves as isSelect
 * flags. submitFilter reads these flags, copies them into the view's fields and reports them to
 * onPanelClickListener and EventTracker. The host picks dates after onTimeTypeRequested and feeds
 * them back through onDateChosen, supplies group rows with setData, and calls restoreSelections to
 * show the last confirmed state again.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.event.EventAlarmType
import com.valrevan.immediateposition.data.entity.event.EventFilterBean
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean
import com.valrevan.immediateposition.databinding.LayoutEventCenterFilterBinding
import java.util.Date

class EventPanelView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Receives confirm events and date-picker requests; when null, confirming still refills the
     * selection fields and calls EventTracker.
     */
    var onPanelClickListener: OnPanelClickListener? = null
    private var adapter: FilterAdapter? = null
    /**
     * True when every alarm in every adapter row is selected; tvSelectAll toggles it and
     * checkSelectStatus recomputes it after each row change.
     */
    private var allSelected = false
    /**
     * Displayed start date text, written by the time labels, onDateChosen, reset and
     * restoreSelections, and passed unchanged to the listener.
     */
    private var mChooseStartDate = ""

    /** 结束时间 */
    private var mChooseEndDate = ""
    /**
     * Minute-precision millis of the two dates; onDateChosen re-parses the opposite bound from the
     * displayed text before passing it on.
     */
    private var startTimeMillis: Long = 0L
    private var endTimeMillis: Long = 0L
    /**
     * Starts on the last time-range label, the same index that reset() reselects. submitFilter()
     * stores -1 for dates picked by hand.
     */
    private var timeIndex = DeviceAppUtils.getTimeRangeLabels().size - 1
    /** The dates last confirmed, which restoreSelections() shows again when timeIndex is -1. */
    private var confirmedDates = Pair("", "")
    /**
     * Ids, as strings, of the status and level labels selected at the last confirm; submitFilter
     * rebuilds them, restoreSelections reselects from them, reset empties them.
     */
    private val selectedStatusIds = arrayListOf<String>()
    private val selectedLevelIds = arrayListOf<String>()
    /**
     * Rows copied at the last confirm; restoreSelections copies their flags back into the
     * adapter's rows by name.
     */
    private val filterList: ArrayList<EventFilterBean> = arrayListOf()


    private lateinit var binding: LayoutEventCenterFilterBinding

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToParent set to true, the inflated layout is added as a child of this
        // FrameLayout.
        binding = LayoutEventCenterFilterBinding.inflate(inflater, this, true)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.rvEventType.layoutManager = LinearLayoutManager(context)
        binding.rvEventType.addItemSpacing(0f, 0f, 0f, 20f)
        // Every label toggle inside a row calls back here, so the select-all button follows the
        // rows.
        adapter = FilterAdapter { checkSelectStatus() }
        binding.rvEventType.adapter = adapter
        initDefaultTimes()
        bindLabelListeners()
        bindClickListeners()
    }

    private fun checkSelectStatus() {
        // An empty row list and rows with no alarms count as all selected, because all() on an
        // empty collection is true; a null adapter or data also gives true.
        allSelected = adapter?.data?.all { item ->
            item.alarms.all { it.isSelect }
        } ?: true
        setAllBackground(binding.tvSelectAll, allSelected)
    }


    private fun setAllBackground(tvSelectAll: TextView, select: Boolean) {
        if (select) tvSelectAll.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_3370FF))
            background = ContextCompat.getDrawable(context, R.drawable.filter_text_view_selected_24dp)
        } else tvSelectAll.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_6B6D6B))
            background = ContextCompat.getDrawable(context, R.drawable.filter_text_view_normal_24dp)
        }
    }


    /**
     * Maps a time label position to a start date: 0 uses currentDayStart, and 1, 2 and 3 use
     * startOfDayOffset with 2, 6 and 29. Any other index leaves the start unchanged, but the end
     * still moves to the current minute. Example: index 3 sets the start from startOfDayOffset(29)
     * and the end to now.
     */
    private fun updateTimeRange(index: Int) {
        when (index) {
            0 -> mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
            1 -> mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2))
            2 -> mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            3 -> mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
        }
        mChooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        binding.tvTimeChoseStart.text = mChooseStartDate
        binding.tvTimeChoseEnd.text = mChooseEndDate
    }

    private fun submitFilter() {
        // With no adapter data the confirm click does nothing, and the saved selections stay as
        // they were.
        if (null == adapter?.data) return
        selectedStatusIds.clear()
        selectedLevelIds.clear()
        filterList.clear()
        // getLabels is asserted non-null and returns the beans set in bindLabelListeners, whose
        // isSelect flags the select-change listeners keep current.
        val statusLabels = binding.lbStatusType.getLabels<AlarmTypeBean>()!!
        selectedStatusIds.addAll(statusLabels
            .filter { it.isSelect }
            .map { it.id.toString() })
        val alarmLabels = binding.lbEventLevelType.getLabels<AlarmTypeBean>()!!
        selectedLevelIds.addAll(alarmLabels
            .filter { it.isSelect }
            .map { it.id.toString() })
        // When there are no rows, filterList stays empty, and restoreSelections then leaves the
        // rows' flags alone.
        adapter?.data?.takeIf { it.isNotEmpty() }
            ?.map { it.deepCopy() }
            ?.let { filterList.addAll(it) }
        val timeLabels = binding.lbEventTime.selectLabels
        // When no time label is selected, the dates were picked by hand and -1 is stored.
        timeIndex = timeLabels.firstOrNull() ?: -1
        confirmedDates = Pair(mChooseStartDate, mChooseEndDate)
        // The listener and the tracker get the view's own list fields, which the next confirm
        // clears and refills.
        onPanelClickListener?.onFilterConfirmed(
            selectedStatusIds,
            selectedLevelIds,
            filterList,
            mChooseStartDate,
            mChooseEndDate
        )

        EventTracker.trackEventCenterFilter(
            selectedStatusIds,
            selectedLevelIds,
            filterList,
            mChooseStartDate,
            mChooseEndDate
        )

    }


    private fun bindLabelListeners() {
        binding.lbEventTime.setSelectType(LabelsView.SelectType.SINGLE)
        // A click switches the time labels to SINGLE_IRREVOCABLY and selects the clicked position,
        // then recomputes both dates for it.
        binding.lbEventTime.setOnLabelClickListener { _, _, position ->
            binding.lbEventTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            binding.lbEventTime.setSelects(position)
            updateTimeRange(position)
        }
        binding.lbEventTime.setLabels(DeviceAppUtils.getTimeRangeLabels())
        // The last label is the default, the same one the initial timeIndex and reset() use.
        binding.lbEventTime.setSelects(DeviceAppUtils.getTimeRangeLabels().size - 1)
        val statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(context)
        // The cast requires tvTime's parent to be a RelativeLayout; the top margin is set to the
        // status bar height.
        val params = binding.tvTime.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.tvTime.layoutParams = params
        binding.tvTime.text = StringUtils.getString(R.string.event_time_select)

        binding.lbStatusType.setSelectType(LabelsView.SelectType.MULTI)
        // The flag is written onto the bean itself, and submitFilter later reads the selected
        // labels through these flags.
        binding.lbStatusType.setOnLabelSelectChangeListener { _: TextView, data: Any, isSelect: Boolean, _: Int ->
            data as AlarmTypeBean
            data.id.toString().apply { data.isSelect = isSelect }
        }
        binding.lbStatusType.setLabels(
            DeviceAppUtils.getProcessStatusTypes()
        ) { _, _, data: AlarmTypeBean -> data.name }

        binding.lbEventLevelType.setSelectType(LabelsView.SelectType.MULTI)
        binding.lbEventLevelType.setOnLabelSelectChangeListener { _: TextView, data: Any, isSelect: Boolean, _: Int ->
            data as AlarmTypeBean
            data.id.toString().apply { data.isSelect = isSelect }
        }

        binding.lbEventLevelType.setLabels(
            DeviceAppUtils.getRiskAlarmTypes()
        ) { _, _, data: AlarmTypeBean -> data.name }
        binding.tvSelectAll.setOnClickListener {
            // The new value is written to every alarm in every row, then all rows are rebound so
            // convert() shows the flags.
            allSelected = !allSelected
            adapter?.data?.forEach { alarm ->
                alarm.alarms.forEach { it.isSelect = allSelected }
            }
            setAllBackground(binding.tvSelectAll, allSelected)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun bindClickListeners() {
        // 1 asks the host for a start date and 2 for an end date; the same number must come back
        // as the type in onDateChosen.
        binding.tvTimeChoseStart.setOnClickListener { onPanelClickListener?.onTimeTypeRequested(1) }
        binding.tvTimeChoseEnd.setOnClickListener { onPanelClickListener?.onTimeTypeRequested(2) }
        binding.btnReset.setOnClickListener { reset() }
        binding.btnSure.setOnClickListener { submitFilter() }
    }

    private fun initDefaultTimes() {
        mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
        mChooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.currentMinute())
        binding.tvTimeChoseStart.text = mChooseStartDate
        binding.tvTimeChoseEnd.text = mChooseEndDate
        startTimeMillis = DateUtils.parseMinuteMillis(mChooseStartDate)
        endTimeMillis = DateUtils.parseMinuteMillis(mChooseEndDate)
    }

    /**
     * Re-applies the last confirmed state. For a time label both dates are recomputed from
     * timeIndex, with the end at the current minute; dates picked by hand come back as confirmed.
     */
    fun restoreSelections() {
        // -1 means the confirmed dates were picked by hand, so no time label is shown as selected.
        if (timeIndex < 0) {
            binding.lbEventTime.setSelectType(LabelsView.SelectType.SINGLE)
            binding.lbEventTime.clearAllSelect()
            mChooseStartDate = confirmedDates.first
            mChooseEndDate = confirmedDates.second
            binding.tvTimeChoseStart.text = mChooseStartDate
            binding.tvTimeChoseEnd.text = mChooseEndDate
        } else {
            binding.lbEventTime.setSelects(timeIndex)
            updateTimeRange(timeIndex)
        }
        if (CollectionUtils.isNotEmpty(selectedLevelIds)) {
            val levels = DeviceAppUtils.getRiskAlarmTypes()
            // Labels are matched by id string. Matching labels are set to selected; others are
            // cleared.
            val targets =
                levels.indices.filter { selectedLevelIds.contains(levels[it].id.toString()) }
            binding.lbEventLevelType.setSelects(targets)
            targets.forEach { levels[it].isSelect = true }
        } else {
            binding.lbEventLevelType.clearAllSelect()
        }
        if (CollectionUtils.isNotEmpty(selectedStatusIds)) {
            val statusLabels = DeviceAppUtils.getProcessStatusTypes()
            val targets =
                statusLabels.indices.filter { selectedStatusIds.contains(statusLabels[it].id.toString()) }
            binding.lbStatusType.setSelects(targets)
            targets.forEach { statusLabels[it].isSelect = true }
        } else {
            binding.lbStatusType.clearAllSelect()
        }
        // An empty filterList leaves the rows' current flags in place. Otherwise each row takes
        // the flags, by position, of the saved row with the same name. Alarms beyond the saved
        // row's length are turned off, and rows with no saved match keep their flags.
        if (CollectionUtils.isNotEmpty(filterList)) {
            adapter?.data?.forEach { item ->
                val saved = filterList.firstOrNull { it.name == item.name }
                saved?.let { source ->
                    item.alarms.forEachIndexed { index, type ->
                        type.isSelect = source.alarms.getOrNull(index)?.isSelect == true
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Type 1 means the start was picked: the end's millis are re-parsed from the displayed end and
     * passed with true. Any other type treats date as the end, paired with the start's millis and
     * false. A null pair changes nothing. A pair replaces both dates and clears the time labels,
     * so the next confirm stores timeIndex -1.
     */
    fun onDateChosen(date: Date, type: Int) {
        val pair = if (type == 1) {
            endTimeMillis = DateUtils.parseMinuteMillis(mChooseEndDate)
            TimePickerHelper.buildMinuteRange(date, endTimeMillis, true)
        } else {
            startTimeMillis = DateUtils.parseMinuteMillis(mChooseStartDate)
            TimePickerHelper.buildMinuteRange(date, startTimeMillis, false)
        }
        pair?.let {
            binding.lbEventTime.setSelectType(LabelsView.SelectType.SINGLE)
            binding.lbEventTime.clearAllSelect()
            mChooseStartDate = it.first
            mChooseEndDate = it.second
            binding.tvTimeChoseStart.text = mChooseStartDate
            binding.tvTimeChoseEnd.text = mChooseEndDate
        }
    }

    /**
     * Restores the dates of initDefaultTimes and the last time label, and clears row and label
     * selections without calling the listener. selectedStatusIds and selectedLevelIds are emptied,
     * while timeIndex, confirmedDates and filterList keep their confirmed values.
     */
    @SuppressLint("SetTextI18n")
    fun reset() {
        mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
        mChooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        startTimeMillis = DateUtils.parseMinuteMillis(mChooseStartDate)
        endTimeMillis = DateUtils.parseMinuteMillis(mChooseEndDate)
        adapter?.resetAllItems()
        binding.lbEventTime.setSelectType(LabelsView.SelectType.SINGLE)
        binding.lbEventTime.setSelects(DeviceAppUtils.getTimeRangeLabels().size - 1)
        binding.lbStatusType.clearAllSelect()
        binding.lbEventLevelType.clearAllSelect()
        selectedStatusIds.clear()
        selectedLevelIds.clear()
        binding.tvTimeChoseStart.text = mChooseStartDate
        binding.tvTimeChoseEnd.text = mChooseEndDate
    }

    /**
     * Replaces the rows shown; allSelected and the select-all text are not recomputed here.
     */
    fun setData(alarmTypeBean: ArrayList<EventFilterBean>) {
        adapter?.setNewInstance(alarmTypeBean)
    }

    interface OnPanelClickListener {
        fun onFilterConfirmed(
            selectStatusList: List<String>,
            selectLevelList: List<String>,
            selectList: List<EventFilterBean>?,
            mChooseStartDate: String,
            mChooseEndDate: String
        )

        fun onTimeTypeRequested(type: Int)
    }

    /**
     * Binds each EventFilterBean as a titled row of multi-select alarm labels; callBack runs after
     * every user toggle.
     */
    class FilterAdapter(private val callBack: () -> Unit) :
        BaseQuickAdapter<EventFilterBean, BaseViewHolder>(R.layout.item_event_type) {

        @SuppressLint("NotifyDataSetChanged")
        fun resetAllItems() {
            // The flag is consumed in convert(), which also clears the row's labels. The alarms'
            // selection is cleared here so rows that are not bound again are reset too.
            data.forEach { item ->
                item.resetButton = true
                item.alarms.forEach { it.isSelect = false }
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: EventFilterBean) {
            val lbAlarmTypes = holder.getView<LabelsView>(R.id.lb_event_type)
            // The listener is removed first, so setLabels and setSelects on a recycled holder
            // cannot write flags into this item or fire callBack.
            lbAlarmTypes.setOnLabelSelectChangeListener(null)
            lbAlarmTypes.setSelectType(LabelsView.SelectType.MULTI)
            // resetButton acts once: it is cleared here, so later rebinds keep the user's
            // selections.
            if (item.resetButton) {
                lbAlarmTypes.clearAllSelect()
                item.alarms.forEach {
                    it.isSelect = false
                }
                item.resetButton = false
            }

            holder.setText(R.id.tv_title, item.name)
            val pos = ArrayList<Int>()
            // Selected positions come from the item's flags; for example, flags false, true, true
            // give [1, 2].
            for (i in item.alarms.indices) if (item.alarms[i].isSelect) pos.add(i)

            lbAlarmTypes.setLabels(item.alarms) { _, _, data: EventAlarmType ->
                data.alarmTypeName
            }
            // The new listener is attached only after the selection is applied, so only user
            // toggles reach item.alarms.
            lbAlarmTypes.setSelects(pos)

            lbAlarmTypes.setOnLabelSelectChangeListener { _: TextView?, _: Any?, isSelect: Boolean, position: Int ->
                item.alarms[position].isSelect = isSelect
                callBack.invoke()
            }
        }
    }

}
