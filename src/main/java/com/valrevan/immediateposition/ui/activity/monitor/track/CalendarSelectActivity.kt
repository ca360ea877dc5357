/*
 * Lets the user pick a time range for replaying a device's track, then opens ReplayActivity with
 * that range as start and end strings. A range can come from a preset chip (the hour before the
 * last reported point, today, yesterday, this week, last week), from tapping days on the calendar,
 * or from the start and end time pickers. Every path writes the shared sTime and eTime fields and
 * then calls setClickTimeStatus, which refreshes the labels and startDateLong. The calendar marks
 * each day that has travel with its mileage, loaded from the view model for the shown month and
 * the month before. The device can change through the intent, onNewIntent or a SwitchDeviceEvent,
 * and each change reloads the marks.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.CalendarData
import com.valrevan.immediateposition.data.entity.car.CarLastPoint
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.databinding.ActivityCalendarSelectBinding
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.ItemSpacingDecoration
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 日历轨迹选择界面
 */
class CalendarSelectActivity : BaseVMActivity<ActivityCalendarSelectBinding>(),
    CalendarView.OnCalendarRangeSelectListener, CalendarView.OnClickDayListener {
    /**
     * Set by applyDevice before anything reads carId; onReceiveDeviceData later changes its carId
     * and machineName in place instead of replacing it.
     */
    private lateinit var mDevice: Device
    /**
     * Start of the range in millis, chosen in the start picker or recomputed from sTime by
     * setClickTimeStatus; setEndTime does nothing while it is 0.
     */
    private var startDateLong = 0L
    /**
     * sTime and eTime hold the range as "yyyy-MM-dd HH:mm:ss" style strings; they stay null until
     * a preset, calendar tap or picker fills them, and the view-tracks button ignores taps while
     * either is null or empty.
     */
    private var sTime: String? = null
    private var eTime: String? = null
    /**
     * init first builds both pickers as a two-step flow; showStartTimePicker and showEndTimePicker
     * later replace them with range dialogs.
     */
    private lateinit var startPicker: TimePickerDialog
    private lateinit var endPicker: TimePickerDialog
    private lateinit var customTimeAdapter: TimeAdapter
    /**
     * Marked days keyed by the Calendar's toString; it collects every loaded month until a device
     * change clears it, and the whole map is handed to the calendar each time.
     */
    private val map: HashMap<String, Calendar> = HashMap()
    /**
     * The order matters: setTimeSelect acts on positions 0 to 4. Position 5 has no branch, so
     * tapping it only clears the calendar range and keeps the current times. onClickDay finds that
     * chip by its text.
     */
    private var customTimeList = listOf(
        TimeData(StringUtils.getString(R.string.lately), true),
        TimeData(StringUtils.getString(R.string.today), false),
        TimeData(StringUtils.getString(R.string.yesterday), false),
        TimeData(StringUtils.getString(R.string.this_week), false),
        TimeData(StringUtils.getString(R.string.last_week), false),
        TimeData(StringUtils.getString(R.string.customize), false)
    )
    /**
     * "yyyy-MM" of the month on screen; only days in this month count toward the mileage total.
     */
    private var nowMonth = ""
    /**
     * Latest reported point; null until the lastPoint observer delivers one.
     */
    private var mCarLastPoint: CarLastPoint? = null
    private var mPop: TipsQMUIPopup? = null
    /**
     * True while the first chip is selected. A late last point then recomputes the range, and
     * calendar range callbacks are ignored.
     */
    private var isRecently = false

    /**
     * A null machineName is replaced with "-" on the device itself, so the title and the
     * Parcelable passed to ReplayActivity match.
     */
    private fun applyDevice(device: Device) {
        mDevice = device
        val deviceName = device.machineName ?: "-"
        mDevice.machineName = deviceName
        mBinding.titleView.setTitle(deviceName)
    }

    /**
     * The device must be applied before setMonthData and loadLastPoint, since both read
     * mDevice.carId.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        val device = intent.getParcelableExtra<Device?>("device")
        applyDevice(device ?: Device())
        setMonthData(mBinding.calendarTravel.curYear, mBinding.calendarTravel.curMonth)
        // Confirming a start time stores it and opens the end picker, whose confirm finishes the
        // range.
        startPicker = TimePickerHelper.createCustomButtonDialog(
            resources,
            R.string.cancel,
            R.string.next_step,
            R.string.select_start_time
        ) { _, millis -> setStartTime(millis) }
        endPicker = TimePickerHelper.createCustomButtonDialog(
            resources,
            R.string.cancel,
            R.string.carry_out,
            R.string.select_end_time
        ) { _, millis -> setEndTime(millis) }

        mBinding.calendarTravel.scrollToSelectCalendar()
        mViewModel.loadLastPoint(mDevice.carId)
    }

    /**
     * The isAdded check keeps the end dialog from being shown a second time while it is already
     * attached.
     */
    private fun setStartTime(millis: Long) {
        startDateLong = millis
        if (!endPicker.isAdded)
            endPicker.show(supportFragmentManager, "end")
    }

    /**
     * Picker values have minute precision, so ":00" is appended to fit the seconds format. A start
     * judged invalid by TimePickerHelper.isStartValid leaves the previous range in place.
     */
    private fun setEndTime(millis: Long) {
        if (startDateLong == 0L) return
        if (!TimePickerHelper.isStartValid(this@CalendarSelectActivity, Date(millis), startDateLong)) return
        val startTime =
            DateUtils.formatMillisToMinute(startDateLong)
        val endTime =
            DateUtils.formatMillisToMinute(millis)
        sTime = "$startTime:00"
        eTime = "$endTime:00"
        setClickTimeStatus()
    }

    override fun initObserver() {
        mViewModel.travelDates.observe(this) {
            if (it.isOk()) {
                //设置有行车路线的日期
                it.data?.let { dateList ->
                    setExistTravelDate(dateList)
                }
            }
        }

        // The range is rewritten only while the first chip is still selected, so a late response
        // cannot override a range the user picked since.
        mViewModel.lastPoint.observe(this) {
            if(it.isOk()) {
                it.data?.let {
                    mCarLastPoint = it
                    if (isRecently) setLastPoint()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding.calendarTravel.setOnClickDayListener(this)
        //展示查询设备图标
        mBinding.titleView.setRightImage(R.drawable.svg_monitor_search)
        // Before opening device selection, the statistics flags are reset and the replay flag is
        // set; the chosen device comes back through onNewIntent or a SwitchDeviceEvent.
        mBinding.titleView.setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                StatisticsNavigator.resetStatisticsFlags()
                OperationStatics.instance().isTileReplay = true
                val intent = Intent(this@CalendarSelectActivity, SelectDeviceActivity::class.java)
                val userId = PosApp.getInstance().userAccount
                intent.putExtra("user_id", userId.toLong())
                startActivity(intent)
                EventTracker.trackClick("devicetrack_searchicon_tap")
            }
        })
        mBinding.titleView.showRightTick()
        mBinding.ivCalendarLeft.setOnClickListener {
            mBinding.calendarTravel.scrollToPre(true)
            EventTracker.trackClick("devicetrack_switchmonthleft_tap")
        }
        mBinding.ivCalendarRight.setOnClickListener {
            mBinding.calendarTravel.scrollToNext(true)
            EventTracker.trackClick("devicetrack_switchmonthright_tap")
        }
        // The title shows the month unpadded (month 3 gives "-3"), while setMonthData pads it. The
        // map is not cleared here, so marks from months already seen remain.
        mBinding.calendarTravel.setOnMonthChangeListener { year, month ->
            mBinding.tvCalendarTitle.text = "$year-$month"
            setMonthData(year, month)
        }
        mBinding.tvCalendarTitle.text =
            "${mBinding.calendarTravel.curYear}-${mBinding.calendarTravel.curMonth}"

        mBinding.rvCustomTime.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        customTimeAdapter = TimeAdapter()
        customTimeAdapter.addData(customTimeList)
        mBinding.rvCustomTime.adapter = customTimeAdapter
        mBinding.rvCustomTime.addItemDecoration(ItemSpacingDecoration(16, 4, 4, 0))

        // The calendar range is cleared before the chip list is rebuilt with only the tapped item
        // selected (copied, since items are replaced rather than mutated), and then the preset is
        // applied.
        customTimeAdapter.setOnItemClickListener { _, _, position ->
            mBinding.calendarTravel.clearSelectRange()
            customTimeAdapter.data.forEachIndexed { index, item ->
                customTimeAdapter.data[index] = item.copy(isSelected = index == position)
            }
            customTimeAdapter.notifyDataSetChanged()
            setTimeSelect(position)
        }

        // Starts on the first chip. If no last point has arrived yet, this uses the hour ending
        // now.
        setTimeSelect(0)

        mBinding.calendarTravel.setOnCalendarRangeSelectListener(this)

        mBinding.tvStartTime.setOnClickListener { showStartTimePicker() }

        mBinding.tvEndTime.setOnClickListener { showEndTimePicker() }

        // Both times are passed as strings exactly as shown on the labels.
        mBinding.tvViewTracks.setOnClickListener {
            if (sTime.isNullOrEmpty() || eTime.isNullOrEmpty()) return@setOnClickListener

            val intent = Intent(this, ReplayActivity::class.java).apply {
                putExtra("start_time", sTime)
                putExtra("end_time", eTime)
                putExtra("device", mDevice)
            }
            startActivity(intent)
            EventTracker.trackViewTrackRange(sTime!!, eTime!!)
        }

        // On this platform type the search icon and tick are hidden, so device switching from here
        // is unavailable.
        if (DeviceAppUtils.isPlatformType2())
            mBinding.titleView.hideRightItems()
        
        mBinding.tvUnit.setOnClickListener { showPopup() }
    }

    /**
     * The popup is created once and reused; each call re-applies its text and offsets before
     * anchoring it to the mileage value.
     */
    private fun showPopup() {
        if (mPop == null) mPop = TipsQMUIPopup(this, 2)
        mPop?.setTipContent(StringUtils.getString(R.string.mileage_hint))
        mPop?.preferredDirection(1)
        mPop?.offsetYIfTop(SizeUtils.dp2px(10f))
        mPop?.offsetYIfBottom(SizeUtils.dp2px(-10f))
        mPop?.show(mBinding.tvMileage)
    }

    /**
     * Each opening builds a fresh dialog that starts at the current sTime and is capped at the
     * present moment; the isAdded guard stops a second dialog while one is showing.
     */
    private fun showStartTimePicker() {
        if (!startPicker.isAdded) {
            startPicker = TimePickerHelper.createRangeDialog(
                resources,
                R.string.select_start_time,
                DateUtils.parseSecondMillis(sTime),
                System.currentTimeMillis()
            ) { _, millis -> setStartTime(millis) }
            startPicker.show(
                supportFragmentManager, "start"
            )
        }
    }

    /**
     * Same as the start picker, but seeded from eTime and confirming through setEndTime.
     */
    private fun showEndTimePicker() {
        if (!endPicker.isAdded) {
            endPicker = TimePickerHelper.createRangeDialog(
                resources,
                R.string.select_end_time,
                DateUtils.parseSecondMillis(eTime),
                System.currentTimeMillis()
            ) { _, millis -> setEndTime(millis) }
            endPicker.show(supportFragmentManager, "start")
        }
    }

    /**
     * Sets isRecently first, so setLastPoint and onCalendarRangeSelect see the current chip. Every
     * preset both highlights the calendar range and refreshes the labels.
     */
    private fun setTimeSelect(position: Int) {
        isRecently = position == 0
        when (position) {
            0 -> { setLastPoint() }

            1 -> { // 今天
                sTime = DateUtils.toLocalDisplayTime(DateUtils.startOfTodayString())
                eTime = DateUtils.toLocalDisplayTime(DateUtils.endOfTodayString())
                setSelectDate()
                setClickTimeStatus()
            }

            2 -> { // 昨天
                sTime = DateUtils.toLocalDisplayTime(DateUtils.startOfYesterdayString())
                eTime = DateUtils.toLocalDisplayTime(DateUtils.endOfYesterdayString())
                setSelectDate()
                setClickTimeStatus()
            }

            3 -> { // 本周
                // The week presets format DateUtils values with formatDateTime instead of
                // converting day-boundary strings.
                sTime = DateUtils.formatDateTime(DateUtils.startOfCurrentWeek())
                eTime = DateUtils.formatDateTime(DateUtils.endOfCurrentWeek())
                setSelectDate()
                setClickTimeStatus()
            }

            4 -> { // 上周
                sTime = DateUtils.formatDateTime(DateUtils.startOfPreviousWeek())
                eTime = DateUtils.formatDateTime(DateUtils.endOfPreviousWeek())
                setSelectDate()
                setClickTimeStatus()
            }
        }
    }

    /**
     * The range is the hour ending at the last reported point; for example, a pointDt of 10:30:00
     * gives 09:30:00 to 10:30:00. With no point yet, it is the hour ending now.
     */
    private fun setLastPoint() {
        if (mCarLastPoint == null) {
            //位置时间：当前时间，一个小时前
            val nowTime = System.currentTimeMillis()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            sTime = DateUtils.toLocalDisplayTime(formatter.format(nowTime - 60L * 60 * 1000))
            eTime = DateUtils.toLocalDisplayTime(formatter.format(nowTime))
            setClickTimeStatus()
            setSelectDate()
            return
        }
        val endTimeLong = DateUtils.parseSecondMillis(mCarLastPoint!!.pointDt)
        val startTime = DateUtils.formatLocalized(endTimeLong - 60L * 60 * 1000)
        sTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", startTime)
        eTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", mCarLastPoint!!.pointDt)
        setClickTimeStatus()
        setSelectDate()
    }

    /**
     * Requests the shown month and the month before, wrapping January to December of the previous
     * year: year Y, month 1 asks for "Y-01" and "(Y-1)-12".
     */
    private fun setMonthData(year: Int, month: Int) {
        val monthStr = String.format("%02d", month)
        nowMonth = "$year-$monthStr"
        val (lastYear, lastMonth) = if (month == 1) {
            year - 1 to 12
        } else {
            year to month - 1
        }
        val formattedLastMonth = String.format("%02d", lastMonth)
        val lastMonthStr = "$lastYear-$formattedLastMonth"
        mViewModel.loadTravelDates(mDevice.carId, nowMonth, lastMonthStr)
    }

    /**
     * Each day's year, month and day are parsed from dayTime; Calendar.MONTH is zero-based, hence
     * the +1. Days from the previous month are marked but left out of the total. Mileage is
     * divided by 1000 before formatting, so 12500 is formatted from 12.5.
     */
    private fun setExistTravelDate(dateList: List<CalendarData>) {
        var total = 0
        val formatter = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        for (data in dateList) {
            val year = TimeUtils.getValueByCalendarField(data.dayTime, formatter, java.util.Calendar.YEAR)
            val month = TimeUtils.getValueByCalendarField(data.dayTime, formatter, java.util.Calendar.MONTH) + 1
            val day = TimeUtils.getValueByCalendarField(data.dayTime, formatter, java.util.Calendar.DAY_OF_MONTH)
            val currentMonth = String.format("%02d", month)
            val current = "$year-$currentMonth"
            if (nowMonth == current)
                total += data.dayMileage
            val distance = DeviceAppUtils.formatDistance(data.dayMileage / 1000.0)
            // getSchemeCalendar is called twice with the same arguments, once for the key and once
            // for the value.
            map[getSchemeCalendar(year, month, day, distance).toString()] =
                getSchemeCalendar(year, month, day, distance)
        }
        mBinding.calendarTravel.setSchemeDate(map)
        // 设置月行驶总里程
        mBinding.tvMileage.text = DeviceAppUtils.formatDistance(total / 1000.0)
        mBinding.tvUnit.text = "(${DeviceAppUtils.getSpeedUnit(false)})"
    }

    /**
     * The scheme text, which the calendar shows on that day, is set only when non-empty, so a
     * blank distance leaves the day unmarked.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, schemeText: String): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        if (!StringUtils.isEmpty(schemeText)) {
            calendar.setScheme(schemeText)
        }
        return calendar
    }

    /**
     * startDateLong is re-derived from sTime so setEndTime checks against the start that is
     * actually shown.
     */
    private fun setClickTimeStatus() {
        startDateLong = if (sTime != null) DateUtils.parseSecondMillis(sTime!!) else 0L
        mBinding.tvStartTime.text = "${StringUtils.getString(R.string.start_time)}${DateUtils.toLocalDisplayTime(sTime)}"
        mBinding.tvEndTime.text = "${StringUtils.getString(R.string.end_time)}${DateUtils.toLocalDisplayTime(eTime)}"
    }

    /**
     * Selected chips get the blue background and text, the others the grey ones; the state comes
     * only from TimeData.isSelected.
     */
    class TimeAdapter : BaseQuickAdapter<TimeData, BaseViewHolder>(R.layout.item_rv_custom_time) {
        override fun convert(holder: BaseViewHolder, item: TimeData) {
            holder.setText(R.id.tv_time, item.time)
            if (item.isSelected) {
                holder.itemView.setBackgroundResource(R.drawable.shape_time_select_bg)
                holder.setTextColor(
                    R.id.tv_time, ColorUtils.getColor(R.color.color_0165FE)
                )
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_time_unselect_bg)
                holder.setTextColor(
                    R.id.tv_time, ColorUtils.getColor(R.color.color_696E88)
                )
            }
        }
    }

    /**
     * A manual day tap moves the highlight to the customize chip, found by its localized text, and
     * clears isRecently so range callbacks are handled again.
     */
    override fun onClickDay(calendar: Calendar?) {
        isRecently = false
        customTimeAdapter.data.forEachIndexed { index, data ->
            customTimeAdapter.data[index] = data.copy(isSelected = false)
            if (customTimeAdapter.data[index].time == StringUtils.getString(R.string.customize))
                customTimeAdapter.data[index] = data.copy(isSelected = true)
        }
        customTimeAdapter.notifyDataSetChanged()
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

    /**
     * The calendar allows at most 7 days. eTime is clamped to sTime plus 7 days (a start of 08:00
     * on day 1 gives 08:00 on day 8), and the labels are refreshed.
     */
    override fun onSelectOutOfRange(
        calendar: Calendar?,
        isOutOfMinRange: Boolean
    ) {
        ToastUtils.showShort(R.string.up_to_7_days)
        val startTime = DateUtils.parseMinuteMillis(sTime)
        val endTime = startTime + 7L * 24 * 60 * 60 * 1000
        eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(endTime))
        setClickTimeStatus()
    }

    /**
     * The first tap sets start to 00:00:00 and end to 23:59:59 of that day, so a single day is
     * already a complete range; the second tap moves only the end. Both use a zero time span, so
     * the tapped day itself is formatted.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        if (isRecently) return
        //结束日期为当天的23:59:59
        if (!isEnd) {
            val startDate = TimeUtils.getString(
                calendar!!.getTimeInMillis(),
                TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00"),
                0, 1
            )
            val endDate = TimeUtils.getString(
                calendar.getTimeInMillis(),
                TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59:59"),
                0,
                1
            )
            sTime = DateUtils.toLocalDisplayTime(startDate)
            eTime = DateUtils.toLocalDisplayTime(endDate)
        } else
            eTime = DateUtils.toLocalDisplayTime(
                TimeUtils.getString(
                    calendar!!.getTimeInMillis(),
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59:59"),
                    0,
                    1
                )
            )

        setClickTimeStatus()
    }

    /**
     * Both strings are parsed with seconds precision and highlighted as a range on the calendar.
     */
    private fun setSelectDate() {
        mBinding.calendarTravel.setSelectCalendarRange(DateUtils.parseSecondMillis(sTime), DateUtils.parseSecondMillis(eTime))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The new intent becomes the activity's intent. Old marks and the map are cleared before
     * reloading, and onResume, which follows, reloads the last point.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val device = intent.getParcelableExtra<Device?>("device")
        applyDevice(device ?: Device())
        mBinding.calendarTravel.clearSchemeDate()
        map.clear()
        setMonthData(mBinding.calendarTravel.curYear, mBinding.calendarTravel.curMonth)
    }

    /**
     * The device object is changed in place rather than replaced. The selection and marks are
     * cleared and the calendar returns to the current month before the data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDeviceData(bean: SwitchDeviceEvent) {
        mDevice.carId = bean.carId
        mDevice.machineName = bean.carName
        mBinding.titleView.setTitle(bean.carName)
        mBinding.calendarTravel.clearSelectRange()
        mBinding.calendarTravel.clearSchemeDate()
        mBinding.calendarTravel.scrollToCurrent(false)
        map.clear()
        setMonthData(mBinding.calendarTravel.curYear, mBinding.calendarTravel.curMonth)
    }

    /**
     * Runs on every return to the screen, so the first chip reflects a fresh last point after
     * replay or device selection.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadLastPoint(mDevice.carId)
    }

    /**
     * Items are replaced through copy rather than by assigning isSelected, and the adapter is then
     * notified.
     */
    data class TimeData(val time: String, var isSelected: Boolean)
}
