/*
 * Provides a filter panel for command records: the user toggles send-type, status and command-type
 * labels and picks a time range, and the choices are packed into a CarOrderQueryBody. Each label
 * click flips a private Boolean flag and restyles the label through applyFilterStyle. Status and
 * command labels also add or remove a code in stateList or orderTypeList. The time range is kept
 * both as display text (timeStartText, timeEndText and the two start/end TextViews) and as
 * milliseconds (startTime, endTime), and each path that changes it sets the text first and parses
 * the millis from that text. Start/end taps go out through OnPanelClickListener.onTimeChoose and a
 * picked date comes back through updateTimeRange, while OK sends the built body to onSearch and
 * Cancel calls resetFilters.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody
import java.util.Date

/**
 * Only the (Context, AttributeSet) constructor is declared, so the view can be built by XML
 * inflation but not by a one-argument constructor call.
 */
class CommandPanelView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Each child view is looked up lazily on first access, which only finds the child after the
     * layout has been inflated into this frame by the init block.
     */
    private val typeOnlineView: TextView by lazy {
        findViewById(R.id.tv_type_online)
    }
    private val typeOfflineView: TextView by lazy {
        findViewById(R.id.tv_type_offline)
    }
    private val statusSuccessView: TextView by lazy {
        findViewById(R.id.tv_status_success)
    }
    private val statusFailureView: TextView by lazy {
        findViewById(R.id.tv_status_failure)
    }
    private val statusNoResponseView: TextView by lazy {
        findViewById(R.id.tv_status_no_response)
    }
    private val statusSentView: TextView by lazy {
        findViewById(R.id.tv_status_sent)
    }
    private val statusUnsentView: TextView by lazy {
        findViewById(R.id.tv_status_unsent)
    }
    private val statusExpiredView: TextView by lazy {
        findViewById(R.id.tv_status_expired)
    }
    private val timeChoseStartView: TextView by lazy {
        findViewById(R.id.tv_time_chose_start)
    }
    private val timeChoseEndView: TextView by lazy {
        findViewById(R.id.tv_time_chose_end)
    }
    private val timeTodayView: TextView by lazy {
        findViewById(R.id.tv_time_today)
    }
    private val timeLast7DaysView: TextView by lazy {
        findViewById(R.id.tv_time_last_7_days)
    }
    private val timeLast30DaysView: TextView by lazy {
        findViewById(R.id.tv_time_last_30_days)
    }
    private val commandSettingView: TextView by lazy {
        findViewById(R.id.tv_command_setting)
    }
    private val commandQueryView: TextView by lazy {
        findViewById(R.id.tv_command_query)
    }
    private val commandCustomizeView: TextView by lazy {
        findViewById(R.id.tv_command_customize)
    }
    private val okButtonView: Button by lazy {
        findViewById(R.id.okBtn)
    }
    private val cancelButtonView: Button by lazy {
        findViewById(R.id.cancelBtn)
    }

    /**
     * Display text of the current range; startTime and endTime are always parsed from these
     * strings, so text and millis must be changed together.
     */
    private var timeStartText: String = ""
    private var timeEndText: String = ""
    /**
     * A code is added when its label turns on and removed when it turns off, so while each flag
     * agrees with its list, a code appears at most once.
     */
    private val orderTypeList = ArrayList<Int>()
    private val stateList = ArrayList<Int>()
    /**
     * Command type codes; the setting label contributes 1 and 2 together.
     */
    private val settingOrderTypeOne = 1
    private val settingOrderTypeTwo = 2
    private val customizeOrderType = 4
    /**
     * Status codes that the status labels put into stateList.
     */
    private val expiredStateCode = 1
    private val sentStateCode = 2
    private val successStateCode = 3
    private val failureStateCode = 4
    private val noResponseStateCode = 5
    /**
     * sendType values used by the OK handler, which also uses 3 when both or neither send type is
     * chosen.
     */
    private val onlineSendType = 0
    private val offlineSendType = 1

    /**
     * Per-label selection flags; every click handler passes the old flag to applyFilterStyle and
     * then inverts it.
     */
    private var onlineSelected = false
    private var offlineSelected = false
    private var statusSuccessSelected = false
    private var statusFailureSelected = false
    private var statusNoResponseSelected = false
    private var statusSentSelected = false
    private var statusUnsentSelected = false
    private var statusExpiredSelected = false
    private var commandSettingSelected = false
    private var commandQuerySelected = false
    private var commandCustomizeSelected = false
    private var timeTodaySelected = false
    private var timeLast7DaysSelected = false
    private var timeLast30DaysSelected = false
    /**
     * Both are 0 and are not reassigned in this class, so the query label adds 0 to orderTypeList
     * and the unsent label adds 0 to stateList.
     */
    private var orderTypeQuery = 0
    private var unsentStateCode = 0

    /**
     * Range bounds in milliseconds, as returned by DateUtils.parseMinuteMillis for timeStartText
     * and timeEndText.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Inflation must come before init(), because init reaches the lazy views and their
     * findViewById calls need the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.instruction_filter_layout, this)
        init()
    }

    /**
     * Wires every label and button; the handlers share the flags and lists above, so a label's
     * flag, style and list entry must always change together.
     */
    private fun bindClickListeners() {
        typeOnlineView.setOnClickListener {
            // The flag passed in is the value before the flip: if online was selected (true) it is
            // drawn unselected and the flag becomes false, and vice versa. Send-type labels touch
            // no list; their flags are read only by the OK handler.
            applyFilterStyle(typeOnlineView, onlineSelected)
            onlineSelected = !onlineSelected
        }
        typeOfflineView.setOnClickListener {
            applyFilterStyle(typeOfflineView, offlineSelected)
            offlineSelected = !offlineSelected
        }
        statusSuccessView.setOnClickListener {
            // Kotlin's remove on a list of Int removes the element equal to the code rather than
            // the element at that index, so code 3 is removed wherever it sits.
            if (statusSuccessSelected) stateList.remove(successStateCode) else stateList.add(successStateCode)
            applyFilterStyle(statusSuccessView, statusSuccessSelected)
            statusSuccessSelected = !statusSuccessSelected
        }
        statusFailureView.setOnClickListener {
            if (statusFailureSelected) stateList.remove(failureStateCode) else stateList.add(failureStateCode)
            applyFilterStyle(statusFailureView, statusFailureSelected)
            statusFailureSelected = !statusFailureSelected
        }
        statusNoResponseView.setOnClickListener {
            if (statusNoResponseSelected) stateList.remove(noResponseStateCode) else stateList.add(noResponseStateCode)
            applyFilterStyle(statusNoResponseView, statusNoResponseSelected)
            statusNoResponseSelected = !statusNoResponseSelected
        }
        statusSentView.setOnClickListener {
            if (statusSentSelected) stateList.remove(sentStateCode) else stateList.add(sentStateCode)
            applyFilterStyle(statusSentView, statusSentSelected)
            statusSentSelected = !statusSentSelected
        }
        statusUnsentView.setOnClickListener {
            if (statusUnsentSelected) stateList.remove(unsentStateCode) else stateList.add(unsentStateCode)
            applyFilterStyle(statusUnsentView, statusUnsentSelected)
            statusUnsentSelected = !statusUnsentSelected
        }
        statusExpiredView.setOnClickListener {
            if (statusExpiredSelected) stateList.remove(expiredStateCode) else stateList.add(expiredStateCode)
            applyFilterStyle(statusExpiredView, statusExpiredSelected)
            statusExpiredSelected = !statusExpiredSelected
        }
        // 1 marks the start field and 2 the end field; updateTimeRange pairs type 1 with the
        // existing end time and any other type with the existing start time.
        timeChoseStartView.setOnClickListener {
            panelClickListener?.onTimeChoose(1)
        }
        timeChoseEndView.setOnClickListener {
            panelClickListener?.onTimeChoose(2)
        }
        // Time presets act like radio buttons that can also be turned off. Selecting one fills the
        // range and unstyles and clears the other two; clicking the selected one again only
        // unstyles it and leaves the range as it was.
        timeTodayView.setOnClickListener {
            val wasSelected = timeTodaySelected
            timeTodaySelected = !wasSelected
            if (!wasSelected) {
                // The range runs from currentDayStart() to the current minute, and the millis are
                // parsed back from the shown text rather than computed separately, which keeps
                // both forms equal.
                timeChoseStartView.text = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
                timeChoseEndView.text = DateUtils.toLocalDisplayTime(DateUtils.currentMinuteText())
                timeStartText = timeChoseStartView.text.toString()
                timeEndText = timeChoseEndView.text.toString()
                startTime = DateUtils.parseMinuteMillis(timeStartText)
                endTime = DateUtils.parseMinuteMillis(timeEndText)
                applyFilterStyle(timeTodayView, false)
                applyFilterStyle(timeLast7DaysView, true)
                applyFilterStyle(timeLast30DaysView, true)
                timeLast7DaysSelected = false
                timeLast30DaysSelected = false
            } else {
                applyFilterStyle(timeTodayView, true)
            }
        }
        timeLast7DaysView.setOnClickListener {
            val wasSelected = timeLast7DaysSelected
            timeLast7DaysSelected = !wasSelected
            if (!wasSelected) {
                // The 7-day preset passes offset 6 to startOfDayOffset and the 30-day preset
                // passes 29; offset 6 is also the default start used by initDefaultTime and
                // resetFilters.
                timeChoseStartView.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
                timeChoseEndView.text = DateUtils.toLocalDisplayTime(DateUtils.currentMinuteText())
                timeStartText = timeChoseStartView.text.toString()
                timeEndText = timeChoseEndView.text.toString()
                startTime = DateUtils.parseMinuteMillis(timeStartText)
                endTime = DateUtils.parseMinuteMillis(timeEndText)
                applyFilterStyle(timeLast7DaysView, false)
                applyFilterStyle(timeLast30DaysView, true)
                applyFilterStyle(timeTodayView, true)
                timeTodaySelected = false
                timeLast30DaysSelected = false
            } else {
                applyFilterStyle(timeLast7DaysView, true)
            }
        }
        timeLast30DaysView.setOnClickListener {
            val wasSelected = timeLast30DaysSelected
            timeLast30DaysSelected = !wasSelected
            if (!wasSelected) {
                timeChoseStartView.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
                timeChoseEndView.text = DateUtils.toLocalDisplayTime(DateUtils.currentMinuteText())
                timeStartText = timeChoseStartView.text.toString()
                timeEndText = timeChoseEndView.text.toString()
                startTime = DateUtils.parseMinuteMillis(timeStartText)
                endTime = DateUtils.parseMinuteMillis(timeEndText)
                applyFilterStyle(timeLast30DaysView, false)
                applyFilterStyle(timeLast7DaysView, true)
                applyFilterStyle(timeTodayView, true)
                timeLast7DaysSelected = false
                timeTodaySelected = false
            } else {
                applyFilterStyle(timeLast30DaysView, true)
            }
        }
        // One label stands for two command types, so codes 1 and 2 are added or removed as a pair.
        commandSettingView.setOnClickListener {
            if (commandSettingSelected) {
                orderTypeList.remove(settingOrderTypeOne)
                orderTypeList.remove(settingOrderTypeTwo)
            } else {
                orderTypeList.add(settingOrderTypeOne)
                orderTypeList.add(settingOrderTypeTwo)
            }
            applyFilterStyle(commandSettingView, commandSettingSelected)
            commandSettingSelected = !commandSettingSelected
        }
        commandQueryView.setOnClickListener {
            if (commandQuerySelected) orderTypeList.remove(orderTypeQuery) else orderTypeList.add(orderTypeQuery)
            applyFilterStyle(commandQueryView, commandQuerySelected)
            commandQuerySelected = !commandQuerySelected
        }
        commandCustomizeView.setOnClickListener {
            if (commandCustomizeSelected) orderTypeList.remove(customizeOrderType) else orderTypeList.add(customizeOrderType)
            applyFilterStyle(commandCustomizeView, commandCustomizeSelected)
            commandCustomizeSelected = !commandCustomizeSelected
        }
        // Cancel only resets the panel; it does not notify the listener.
        cancelButtonView.setOnClickListener {
            resetFilters()
        }
        // The body always gets a date range and a sendType. The lists are set only when non-empty,
        // so with no status or command label chosen, those fields keep whatever CarOrderQueryBody
        // starts with.
        okButtonView.setOnClickListener {
            val body = CarOrderQueryBody()
            // formatMinuteStart and formatMinuteEnd turn the stored millis into the request's
            // start and end date strings.
            body.startDate = DateUtils.formatMinuteStart(startTime)
            body.endDate = DateUtils.formatMinuteEnd(endTime)
            // Example: online only gives 0, offline only gives 1, and online plus offline, or
            // neither, gives 3.
            if (onlineSelected && !offlineSelected) {
                body.sendType = onlineSendType
            } else if (!onlineSelected && offlineSelected) {
                body.sendType = offlineSendType
            } else {
                // both or neither send type selected
                body.sendType = 3
            }
            if (CollectionUtils.isNotEmpty(orderTypeList)) body.orderTypeList = orderTypeList
            if (CollectionUtils.isNotEmpty(stateList)) body.stateList = stateList
            panelClickListener?.onSearch(body)
        }
    }

    /**
     * Sets the first range shown, from startOfDayOffset(6) to the current minute, while no time
     * preset label is styled as selected.
     */
    private fun initDefaultTime() {
        timeStartText = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        timeEndText = DateUtils.toLocalDisplayTime(DateUtils.currentMinute())
        timeChoseStartView.text = timeStartText
        timeChoseEndView.text = timeEndText
        startTime = DateUtils.parseMinuteMillis(timeStartText)
        endTime = DateUtils.parseMinuteMillis(timeEndText)
    }

    private fun init() {
        // Runs once from the constructor after inflation, so both the default range and the
        // listeners see the inflated views.
        initDefaultTime()
        bindClickListeners()
    }

    // clicked == true: the label was selected before the click, so it is shown as unselected
    private fun applyFilterStyle(textView: TextView, clicked: Boolean) {
        // Grey text on the normal background marks unselected, and blue text on the selected
        // background marks selected; these are the only two looks.
        if (clicked) {
            textView.setTextColor(ColorUtils.getColor(R.color.color_6B6D6B))
            textView.background = ResourceUtils.getDrawable(R.drawable.label_filter_bg_normal)
        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.color_3370FF))
            textView.background = ResourceUtils.getDrawable(R.drawable.label_filter_bg_selected)
        }
    }

    /**
     * Returns every label to unselected, empties both code lists and restores the same default
     * range as initDefaultTime. It is called by Cancel and is public for the host. Flags and
     * styles are reset together, so the next click on any label selects it.
     */
    fun resetFilters() {
        onlineSelected = false
        offlineSelected = false
        statusSuccessSelected = false
        statusFailureSelected = false
        statusNoResponseSelected = false
        statusSentSelected = false
        statusUnsentSelected = false
        statusExpiredSelected = false
        commandSettingSelected = false
        commandQuerySelected = false
        commandCustomizeSelected = false
        timeTodaySelected = false
        timeLast7DaysSelected = false
        timeLast30DaysSelected = false

        applyFilterStyle(timeLast30DaysView, true)
        applyFilterStyle(timeLast7DaysView, true)
        applyFilterStyle(timeTodayView, true)
        applyFilterStyle(typeOnlineView, true)
        applyFilterStyle(typeOfflineView, true)
        applyFilterStyle(statusSuccessView, true)
        applyFilterStyle(statusFailureView, true)
        applyFilterStyle(statusExpiredView, true)
        applyFilterStyle(statusNoResponseView, true)
        applyFilterStyle(statusSentView, true)
        applyFilterStyle(statusUnsentView, true)
        applyFilterStyle(commandQueryView, true)
        applyFilterStyle(commandSettingView, true)
        applyFilterStyle(commandCustomizeView, true)

        orderTypeList.clear()
        stateList.clear()
        timeStartText = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        // The end text here comes from formatMinute(Date()) rather than currentMinute(); otherwise
        // the range matches initDefaultTime.
        timeEndText = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        startTime = DateUtils.parseMinuteMillis(timeStartText)
        endTime = DateUtils.parseMinuteMillis(timeEndText)
        timeChoseStartView.text = timeStartText
        timeChoseEndView.text = timeEndText
    }

    /**
     * May be null; every call site uses a safe call, so without a listener the start/end taps and
     * OK send nothing out.
     */
    private var panelClickListener: OnPanelClickListener? = null
    fun getOnPanelClickListener(): OnPanelClickListener? {
        return panelClickListener
    }

    fun setOnPanelClickListener(panelClickListener: OnPanelClickListener?) {
        this.panelClickListener = panelClickListener
    }

    /**
     * Applies a picked date to one end of the range. The opposite end's millis are first re-parsed
     * from its text, then buildMinuteRange returns a start/end text pair or null. On null the
     * method returns and the shown range stays as it was.
     */
    fun updateTimeRange(date: Date, type: Int) {
        val range = if (type == 1) {
            endTime = DateUtils.parseMinuteMillis(timeEndText)
            TimePickerHelper.buildMinuteRange(date, endTime, true)
        } else {
            startTime = DateUtils.parseMinuteMillis(timeStartText)
            TimePickerHelper.buildMinuteRange(date, startTime, false)
        } ?: return
        // An accepted range counts as custom, so all three preset flags are cleared and their
        // labels unstyled below.
        timeStartText = range.first
        timeEndText = range.second
        startTime = DateUtils.parseMinuteMillis(timeStartText)
        endTime = DateUtils.parseMinuteMillis(timeEndText)
        timeChoseStartView.text = timeStartText
        timeChoseEndView.text = timeEndText
        timeTodaySelected = false
        timeLast7DaysSelected = false
        timeLast30DaysSelected = false
        applyFilterStyle(timeLast30DaysView, true)
        applyFilterStyle(timeLast7DaysView, true)
        applyFilterStyle(timeTodayView, true)
    }

    /**
     * Host callbacks: onTimeChoose receives 1 for the start field or 2 for the end field, and
     * onSearch receives the body built by OK.
     */
    interface OnPanelClickListener {
        fun onTimeChoose(type: Int)
        fun onSearch(body: CarOrderQueryBody)
    }
}
