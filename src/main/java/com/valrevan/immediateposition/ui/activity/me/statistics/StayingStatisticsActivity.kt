/*
 * Shows a paged list of one device's stays for a chosen time range, with an end-side drawer for
 * filtering by ACC state, minimum stop duration and time range. At creation, initIntent picks the
 * car id from a "device" extra, then a "card_ids" extra, then a shared-preferences entry keyed by
 * the user id string, and opens device selection if none of these yields one. Requests go out
 * through mViewModel and come back as LiveData results handled in onStayingResult, while pageNo
 * decides whether a page replaces or extends the list. The drawer keeps pending choices that only
 * sureBtn commits to the fields and the date bar that requestStayingData reads. Tapping a stay
 * resolves its address if needed, then opens a map screen, passing coordinates through the
 * OperationStatics singleton.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay
import com.valrevan.immediateposition.databinding.ActivityStayingStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.StayingOverviewAdapter
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.LinearLayoutManagerNoBug
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.util.Date

class StayingStatisticsActivity : BaseVMActivity<ActivityStayingStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener,
    CommonTitleView.OnTickClickListener, OnItemClickListener {

    private lateinit var commonTitleView: CommonTitleView
    private lateinit var userOrDeviceSwitchBar: UserOrDeviceSwitchBar
    private lateinit var dateSelectionBar: DateSelectionBar

    private lateinit var totalStayingTv: TextView
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var stayingList: RecyclerView

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var accStatusLayout: RelativeLayout
    private lateinit var accTypeAllTv: TextView
    private lateinit var accOnTv: TextView
    private lateinit var accOffTv: TextView
    private lateinit var stopDurationFilterEt: EditText
    private lateinit var startTimeChoseTv: TextView
    private lateinit var endTimeChoseTv: TextView
    private lateinit var resetBtn: Button
    private lateinit var sureBtn: Button

    /**
     * startPicker and endPicker change the date bar and reload at once; the two "Chose" pickers
     * only change the drawer's text fields, which take effect when sureBtn is pressed.
     */
    private lateinit var startPicker: TimePickerDialog
    private lateinit var endPicker: TimePickerDialog
    private lateinit var startChosePicker: TimePickerDialog
    private lateinit var endChosePicker: TimePickerDialog

    private lateinit var adapter: StayingOverviewAdapter

    private var device: Device? = null

    private var userId: Long = 0L
    private var userName: String = ""

    /**
     * accType is the committed ACC filter sent with each request (0 all, 1 on, 2 off);
     * accTypeIndex is the drawer's pending choice, copied into accType only by sureBtn.
     */
    private var accTypeAll = 0
    private val accTypeOn = 1
    private val accTypeOff = 2
    private var accType = accTypeAll
    private var accTypeIndex = 0

    /**
     * Null means no minimum stop duration; requestStayingData then sends 0.
     */
    private var stopDurationFilter: Long? = null

    /**
     * Copied from the last tapped stay and read later by openLocationMap, which may run after an
     * asynchronous address lookup, so they must stay set until then.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var correctedLatitude: Double = 0.0
    private var correctedLongitude: Double = 0.0
    private var startTime = ""
    private var stopTime = ""
    private var address = ""

    /**
     * 1 means the next result replaces the list and ends a refresh; a higher value appends and
     * ends a load-more.
     */
    private var pageNo = 1

    /**
     * An empty id stops requestStayingData from sending anything.
     */
    private var carId = ""

    /**
     * initData runs first so the pickers, adapter and refresh layout that the listeners use are in
     * place before any listener can fire.
     */
    override fun init() {
        initData()
        initListener()
    }

    /**
     * initIntent runs after super.onCreate and uses the views and mViewModel, so it depends on
     * those being ready by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        initIntent()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    fun initData() {
        initTimeData()
        initRecyclerView()
        initRefreshLayout()
    }

    fun initListener() {
        userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        dateSelectionBar.mOnDateSelectionListener = this
        commonTitleView.mOnTickClickListener = this

        // The three chips only restyle themselves and set the pending index; the committed filter
        // is left alone until sureBtn.
        accTypeAllTv.setOnClickListener {
            setAccTypeAllSelected(true)
            setAccOnSelected(false)
            setAccOffSelected(false)
            accTypeIndex = 0
        }

        accOnTv.setOnClickListener {
            setAccTypeAllSelected(false)
            setAccOnSelected(true)
            setAccOffSelected(false)
            accTypeIndex = 1
        }

        accOffTv.setOnClickListener {
            setAccTypeAllSelected(false)
            setAccOnSelected(false)
            setAccOffSelected(true)
            accTypeIndex = 2
        }

        startTimeChoseTv.setOnClickListener {
            // The isAdded check keeps a tap from showing a dialog fragment that is already
            // showing, which the fragment manager would reject.
            if (!startChosePicker.isAdded) startChosePicker.show(supportFragmentManager, "")
        }

        endTimeChoseTv.setOnClickListener {
            if (!endChosePicker.isAdded) endChosePicker.show(supportFragmentManager, "")
        }

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            // Opening the drawer reloads every control from the committed state, so edits left
            // behind by closing it without confirming are thrown away. performClick runs the chip
            // listener, which also resets accTypeIndex.
            override fun onDrawerOpened(drawerView: View) {
                if (accType == accTypeAll) {
                    accTypeAllTv.performClick()
                } else if (accType == accTypeOn) {
                    accOnTv.performClick()
                } else if (accType == accTypeOff) {
                    accOffTv.performClick()
                }

                // Shows the committed minimum, or an empty field when there is none.
                if (stopDurationFilter != null) {
                    stopDurationFilterEt.setText(stopDurationFilter.toString())
                } else {
                    stopDurationFilterEt.setText("")
                }

                // The drawer's time fields start as copies of the date bar's current range.
                startTimeChoseTv.text = DateUtils.toLocalDisplayTime(dateSelectionBar.getStartTime())
                endTimeChoseTv.text = DateUtils.toLocalDisplayTime(dateSelectionBar.getEndTime())
            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        // Reset only puts the drawer controls back to the defaults initTimeData uses; nothing is
        // sent until sureBtn is pressed.
        resetBtn.setOnClickListener {
            accTypeAllTv.performClick()
            stopDurationFilterEt.setText("")
            startTimeChoseTv.text = DateUtils.toLocalDisplayTime(DateUtils.getBeforeDayAllTime(6))
            endTimeChoseTv.text = DateUtils.toLocalDisplayTime(DateUtils.getCurrentStartAllTime())
        }

        sureBtn.setOnClickListener {
            // The chip listeners only set 0, 1 or 2, so the else branch keeps the previous filter.
            accType = when (accTypeIndex) {
                0 -> accTypeAll
                1 -> accTypeOn
                2 -> accTypeOff
                else -> accType
            }

            val stopDurationFilterString = stopDurationFilterEt.text.toString()
            // Empty text, or text that is no whole number within Long range, clears the minimum.
            stopDurationFilter = if (stopDurationFilterString != "") stopDurationFilterString.toLongOrNull() else null

            // Writes the drawer times into the date bar, because requestStayingData reads its
            // range from the bar and not from the drawer.
            dateSelectionBar.setStartTime(startTimeChoseTv.text.toString())
            dateSelectionBar.setEndTime(endTimeChoseTv.text.toString())
            hideKeyboard()
            drawerLayout.closeDrawer(GravityCompat.END)
            // pageNo returns to 1 so the refresh replaces the list; autoRefresh then fires the
            // refresh listener, which sends the request.
            pageNo = 1
            refreshLayout.autoRefresh()
            EventTracker.trackDwellAccFilter("profile_staydetails_filterstatrange_tap", accTypeIndex, stopDurationFilter, dateSelectionBar.getStartTimeLong(), dateSelectionBar.getEndTimeLong())
        }
    }

    /**
     * The safe calls mean that if either LiveData is null, its results are never observed.
     */
    override fun initObserver() {
        mViewModel.carInfoData?.observe(this) {
            onDeviceInfoResult(it)
        }
        mViewModel.stayListData?.observe(this) {
            onStayingResult(it)
        }
    }

    override fun initView() {
        commonTitleView = findViewById(R.id.common_title_view)
        userOrDeviceSwitchBar = findViewById(R.id.user_or_device_switch_bar)
        dateSelectionBar = findViewById(R.id.date_selection_bar)
        totalStayingTv = findViewById(R.id.tv_accumulated_number_of_stays)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        stayingList = findViewById(R.id.rv_staying)

        commonTitleView.showRightTick()
        drawerLayout = findViewById(R.id.drawer_layout)
        accStatusLayout = findViewById(R.id.rl_acc_status)
        accTypeAllTv = findViewById(R.id.tv_type_acc_all)
        accOnTv = findViewById(R.id.tv_type_acc_on)
        accOffTv = findViewById(R.id.tv_type_acc_off)
        stopDurationFilterEt = findViewById(R.id.et_stop_duration_filter)
        startTimeChoseTv = findViewById(R.id.tv_time_chose_start)
        endTimeChoseTv = findViewById(R.id.tv_time_chose_end)
        resetBtn = findViewById(R.id.btn_reset)
        sureBtn = findViewById(R.id.btn_sure)
    }

    private fun initIntent() {
        // On that platform type the switch bar is disabled, so onSwitchClick is not reached from
        // it.
        val hideSwitch: Boolean = DeviceAppUtils.isPlatformType2()
        if (hideSwitch) {
            userOrDeviceSwitchBar.disableSwitch()
        }
        if (intent != null) {
            // userName falls back to "--" when currentName is null or empty.
            if (ApiClient.getUser() != null) {//用户的ID
                userId = ApiClient.getUser().userId
                userName = if (ApiClient.getUser().currentName != null && !TextUtils.isEmpty(
                        ApiClient.getUser().currentName
                    )
                ) ApiClient.getUser().currentName else "--"
            }

            // The sources are checked in order: a parcelable device, then a "card_ids" string with
            // an optional "name" extra, then the stored id; the first one present wins.
            if (intent.getParcelableExtra<Device>("device") != null) {
                device = intent.getParcelableExtra("device")
                carId = device?.carId.toString()
                userOrDeviceSwitchBar.setName(device?.machineName ?: "-")
                mViewModel.queryCarInfo(carId)
                requestStayingData()
            } else if (intent.getStringExtra("card_ids") != null) {
                carId = intent.getStringExtra("card_ids") ?: ""
                val tagName: String? = intent.getStringExtra("name")
                userOrDeviceSwitchBar.setName(tagName ?: "")
                mViewModel.queryCarInfo(carId)
                requestStayingData()
            } else if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") != "") {
                carId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
                if (carId != "") {
                    mViewModel.queryCarInfo(carId)
                    showProgress()
                    requestStayingData()
                }
            } else {
                // With no id from any source nothing is loaded here; the user is sent to pick a
                // device instead.
                openDeviceSelection()
            }
        }
    }

    private fun initRecyclerView() {
        adapter = StayingOverviewAdapter()

        adapter.setOnItemClickListener(this)

        stayingList.layoutManager = LinearLayoutManagerNoBug(this)
        stayingList.adapter = adapter
        // 无数据时显示的空布局
        adapter.setEmptyView(R.layout.layout_no_data)
    }

    /**
     * The default range runs from getBeforeDayAllTime(6) to getCurrentStartAllTime; reset and the
     * drawer use the same pair.
     */
    private fun initTimeData() {
        /* 默认 */
        dateSelectionBar.setStartTime(DateUtils.getBeforeDayAllTime(6))
        dateSelectionBar.setEndTime(DateUtils.getCurrentStartAllTime())

        startPicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { _, time -> applyStartPick(Date(time)) }
        endPicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { _, time -> applyEndPick(Date(time)) }
        startChosePicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { _, time -> applyFilterStartPick(Date(time)) }
        endChosePicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { _, time -> applyFilterEndPick(Date(time)) }
    }

    private fun initRefreshLayout() {
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))

        // A pull-down always restarts from page 1.
        refreshLayout.setOnRefreshListener {
            pageNo = 1
            requestStayingData()
        }
        // The page is raised before the request; onStayingResult lowers it again if that request
        // fails.
        refreshLayout.setOnLoadMoreListener {
            pageNo++
            requestStayingData()
        }
    }

    /**
     * Opens device selection and logs the tap.
     */
    override fun onSwitchClick() {
        openDeviceSelection()
        EventTracker.trackClick("profile_staydetails_switchdevice_tap")
    }

    override fun onStartTimeClick() {
        if (!startPicker.isAdded) {
            startPicker.show(supportFragmentManager, "start")
        }
    }

    override fun onEndTimeClick() {
        if (!endPicker.isAdded) {
            endPicker.show(supportFragmentManager, "end")
        }
    }

    /**
     * The tick toggles the filter drawer on the end side.
     */
    override fun onTickClick() {
        val drawer: DrawerLayout = drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END)
        } else {
            drawer.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Each chip has a selected look (white text, selected background) and a normal look; the
     * listeners set exactly one chip selected at a time.
     */
    private fun setAccTypeAllSelected(isClicked: Boolean) {
        if (isClicked) {
            accTypeAllTv.setTextColor(ColorUtils.getColor(R.color.white))
            accTypeAllTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            accTypeAllTv.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            accTypeAllTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    /**
     * Same styling pattern as setAccTypeAllSelected, for the ACC-off chip.
     */
    private fun setAccOffSelected(isClicked: Boolean) {
        if (isClicked) {
            accOffTv.setTextColor(ColorUtils.getColor(R.color.white))
            accOffTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            accOffTv.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            accOffTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    /**
     * Same styling pattern as setAccTypeAllSelected, for the ACC-on chip.
     */
    private fun setAccOnSelected(isClicked: Boolean) {
        if (isClicked) {
            accOnTv.setTextColor(ColorUtils.getColor(R.color.white))
            accOnTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            accOnTv.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            accOnTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    /**
     * A null range from buildMinuteRange means the pick is ignored and nothing reloads. The range
     * may also move the end, which is why both bar times are written.
     */
    private fun applyStartPick(selectedDate: Date) {
        // The current end, as millis, is the other bound given to buildMinuteRange; true is passed
        // for start picks and false for end picks.
        val originalEnd = DateUtils.parseMillis(dateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(
            selectedDate,
            originalEnd,
            true,
        ) ?: return
        dateSelectionBar.setStartTime(range.first)
        dateSelectionBar.setEndTime(range.second)
        pageNo = 1
        refreshLayout.autoRefresh()
        // The start is read back from the bar after writing, so the event logs the value the range
        // produced, paired with the end as it was before the pick.
        val changedStartTime = DateUtils.parseMillis(dateSelectionBar.getStartTime())
        EventTracker.trackTimeRange("profile_staydetails_changestattime_tap", changedStartTime, originalEnd)
    }

    /**
     * Mirror of applyStartPick for the end: the current start is the other bound, and a null range
     * ignores the pick.
     */
    private fun applyEndPick(selectedDate: Date) {
        val originalStart = DateUtils.parseMillis(dateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(selectedDate, originalStart, false) ?: return
        dateSelectionBar.setStartTime(range.first)
        dateSelectionBar.setEndTime(range.second)
        pageNo = 1
        refreshLayout.autoRefresh()
        // Logs the original start with the end as read back from the bar after writing.
        val changedEndTime = DateUtils.parseMillis(dateSelectionBar.getEndTime())
        EventTracker.trackTimeRange("profile_staydetails_changestattime_tap", originalStart, changedEndTime)
    }

    /**
     * Same range handling as applyStartPick, but it writes only the drawer's text fields and does
     * not reload; the committed range changes on sureBtn.
     */
    private fun applyFilterStartPick(selectedDate: Date) {
        val originalEnd = DateUtils.parseMillis(endTimeChoseTv.text.toString())
        val range = TimePickerHelper.buildMinuteRange(
            selectedDate,
            originalEnd,
            true,
        ) ?: return
        startTimeChoseTv.text = range.first
        endTimeChoseTv.text = range.second
        val changedStartTime = DateUtils.parseMillis(startTimeChoseTv.text.toString())
        EventTracker.trackTimeRange("profile_staydetails_changestattime_tap", changedStartTime, originalEnd)
    }

    /**
     * Mirror of applyFilterStartPick for the drawer's end field, again without a reload.
     */
    private fun applyFilterEndPick(selectedDate: Date) {
        val originalStart = DateUtils.parseMillis(startTimeChoseTv.text.toString())
        val range = TimePickerHelper.buildMinuteRange(
            selectedDate,
            originalStart,
            false,
        ) ?: return
        startTimeChoseTv.text = range.first
        endTimeChoseTv.text = range.second
        val changedEndTime2 = DateUtils.parseMillis(endTimeChoseTv.text.toString())
        EventTracker.trackTimeRange("profile_staydetails_changestattime_tap", originalStart, changedEndTime2)
    }

    /**
     * The current pageNo picks which refresh animation to finish, so it must not change between
     * the request and its result.
     */
    private fun onStayingResult(it: Result<*>) {
        hideProgress()
        if (1 == pageNo) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
        if (it.isOk()) {
            // The payload is cast without a check to a list of OperationStay.
            showStayingData(it.total, it.data as List<OperationStay>)
        } else {
            // A failed load-more steps the page back, so the next load-more asks for it again.
            if (pageNo > 1) pageNo--
            it.showMsg()
        }
    }

    /**
     * stopTime arrives as whole seconds. When one end of a stay is missing, it is rebuilt from the
     * other end and the duration. For example, an end of 10:05:00 with a stopTime of 90 gives a
     * start of 10:03:30. Both ends are then converted to local time.
     */
    private fun showStayingData(total: Int, data: List<OperationStay>) {
        try {
            // An empty page after the first leaves the list and load-more state unchanged and only
            // updates the total label; an empty first page empties the list.
            if (CollectionUtils.isNotEmpty(data) || pageNo == 1) {
                // The items are changed in place, and stopTime is replaced by a formatted duration
                // string, so the same objects cannot be passed through this conversion twice.
                for (item in data) {
                    val stopLong = item.stopTime.toLong() * 1000
                    val isStartTimeEmpty =
                        item.startTime == null || TextUtils.isEmpty(item.startTime)
                    val isEndTimeEmpty = item.endTime == null || TextUtils.isEmpty(item.endTime)
                    if (!isStartTimeEmpty && !isEndTimeEmpty) {
                        item.startTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", item.startTime)
                        item.endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", item.endTime)
                    } else if (isStartTimeEmpty && isEndTimeEmpty) {
                        item.startTime = "-"
                        item.endTime = "-"
                    } else if (isStartTimeEmpty) {
                        item.startTime = DateUtils.convertToLocalTime(
                            "yyyy-MM-dd HH:mm:ss",
                                DateUtils.formatMillis(
                                "yyyy-MM-dd HH:mm:ss",
                                    DateUtils.parseMillis(item.endTime) - stopLong),
                            )
                        item.endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", item.endTime)
                    } else {
                        val endTimeTemp = DateUtils.formatMillis(
                            "yyyy-MM-dd HH:mm:ss",
                            DateUtils.parseMillis(item.startTime) + stopLong
                        )
                        item.startTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", item.startTime)
                        item.endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", endTimeTemp)
                    }
                    // stopTime is read as a number here for the last time, just before it is
                    // overwritten with display text.
                    item.stopTime = DateUtils.formatDurationSpaced(item.stopTime.toLong() * 1000)
                }
                if (pageNo == 1) {
                    adapter.setNewInstance(data.toMutableList())
                } else {
                    adapter.addData(data)
                }
                // A page shorter than CommonParams.PAGE_SIZE is taken as the last one, so
                // load-more is turned off; a full page leaves it on.
                refreshLayout.setEnableLoadMore(CommonParams.PAGE_SIZE == data.size)
            }
            // A total of zero or less shows "-".
            if (total > 0) {
                totalStayingTv.text = "${total}"
            } else {
                totalStayingTv.text = "-"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The bar's range is widened to the start of its first minute and the end of its last minute,
     * then sent as UTC, along with the ACC filter, the minimum duration and the page.
     */
    private fun requestStayingData() {
        if (carId == "") return
        mViewModel.getStayList(
            carId,
            DateUtils.toUtcDateTime(DateUtils.formatMinuteStart(dateSelectionBar.getStartTimeLong())),//开始时间戳
            DateUtils.toUtcDateTime(DateUtils.formatMinuteEnd(dateSelectionBar.getEndTimeLong())),//结束时间戳
            accType,
                stopDurationFilter ?: 0L,
                pageNo
        )
    }

    /**
     * Hides the soft keyboard that the duration field may have opened before the drawer closes.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Ignores taps on positions past the end of the adapter's data.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position > this.adapter.data.size - 1) return

        val singleStaying = this.adapter.getItem(position)

        latitude = singleStaying.lat
        longitude = singleStaying.lon
        correctedLatitude = singleStaying.latc
        correctedLongitude = singleStaying.lonc
        startTime = singleStaying.startTime.toString()
        stopTime = singleStaying.stopTime.toString()
        // A null address becomes the no-data string, so the check below sends both cases to the
        // lookup.
        address = singleStaying.address ?: getString(R.string.no_data)

        // A usable address opens the map at once; a blank or no-data address is first looked up
        // from the stay's coordinates.
        if (!StringUtils.isSpace(singleStaying.address) && singleStaying.address != resources.getString(
                R.string.no_data
            )
        ) {
            openLocationMap()
        } else {
            showProgress()

            // Whether the lookup fails or succeeds, the map is opened; on failure the address
            // stays as set from the item.
            ApiClient.getAddress(singleStaying.lat, singleStaying.lon, singleStaying.latc, singleStaying.lonc, singleStaying.carId.toString(), 101, object : ApiClient.GeoCallback {
                override fun onFail() {
                    hideProgress()
                    openLocationMap()
                }

                override fun onSuccess(address: String?) {
                    hideProgress()
                    // The qualified this targets the activity field, not the callback's parameter
                    // of the same name.
                    this@StayingStatisticsActivity.address = address ?: StringUtils.getString(R.string.no_data)
                    openLocationMap()
                }
            })
        }
    }

    /**
     * Text details go as intent extras, while the coordinates and isMoveAlarmMap are written to
     * the OperationStatics singleton before the map screen starts.
     */
    private fun openLocationMap() {
        val intent = Intent(this@StayingStatisticsActivity, AlarmMapNewActivity::class.java)
        intent.putExtra("title", userOrDeviceSwitchBar.getName())
        intent.putExtra("carId", carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", startTime)
        intent.putExtra("stopTime", stopTime)
        intent.putExtra("speed", "-")

        OperationStatics.instance().lat = latitude
        OperationStatics.instance().lon = longitude
        OperationStatics.instance().latc = correctedLatitude
        OperationStatics.instance().lonc = correctedLongitude
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
        EventTracker.trackClick("profile_staydetails_viewlocation_tap")
    }
    /**
     * A successful lookup replaces the name taken from the intent with the car's machineName; a
     * failure keeps the existing name.
     */
    private fun onDeviceInfoResult(it: Result<Car>) {
        if (it.isOk()) {
            userOrDeviceSwitchBar.setName(it.data.machineName)
        }
    }

    /**
     * Statistics flags are reset before isStaying is set, so the selection screen sees only this
     * screen's flag.
     */
    private fun openDeviceSelection() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isStaying = true
        val intent = Intent(this@StayingStatisticsActivity, SelectDeviceActivity::class.java)
        // Passes the current account as a Long user id.
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        startActivity(intent)
    }
}
