/*
 * Shows a paged list of one car's OperationAccStatics rows for a chosen time range and type
 * filter, with on and off totals above it. The car comes from the launch intent or a saved value.
 * Every load goes through requestAccStatistics, which reads the range from mDateSelectionBar, the
 * filter from accType and the page number from page. Replies arrive through
 * mViewModel.accStatisticsLiveData, and handleStatisticsResult appends them to the adapter's own
 * data list, sets hasMore and refreshes the totals. The end drawer holds a pending filter
 * (tabIndex and two time fields) that takes effect only when the sure button copies it into
 * accType and the date bar.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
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
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.databinding.ActivityAccStatisticsDataStatisticsEdtionBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.AccStatisticsAdapter
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import com.cyriro.utils.StatusBarUtils
import java.util.Date

/**
 * Acts as listener for the switch bar, the date bar and the title tick; initListener registers it
 * with all three.
 */
class AccStatisticsActivity : BaseVMActivity<ActivityAccStatisticsDataStatisticsEdtionBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener,
    DateSelectionBar.OnDateSelectionListener, CommonTitleView.OnTickClickListener {

    private lateinit var mCommonTitleView: CommonTitleView
    private lateinit var mUserOrDeviceSwitchBar: UserOrDeviceSwitchBar
    private lateinit var mDateSelectionBar: DateSelectionBar
    private lateinit var mTotalAccOnDataTv: TextView
    private lateinit var mTotalAccOffDataTv: TextView
    private lateinit var mRefreshLayout: RefreshLayout
    private lateinit var mAccStatusList: RecyclerView
    private lateinit var mNoDataRL: RelativeLayout
    private lateinit var mDrawerLayout: DrawerLayout
    private lateinit var mAccTypeAllTv: TextView
    private lateinit var mAccOnTv: TextView
    private lateinit var mAccOffTv: TextView
    private lateinit var mStartTimeChoseTv: TextView
    private lateinit var mEndTimeChoseTv: TextView
    private lateinit var mResetBtn: Button
    private lateinit var mSureBtn: Button
    /**
     * Filled from ApiClient.getUser() in initIntent; openDeviceSelect sends its own value taken
     * from PosApp instead.
     */
    private var userId: Long = 0L
    /**
     * lat, lon, latc and lonc, together with stopTime, locationTime and address, hold the last
     * tapped row's values until openAlarmMap hands them on.
     */
    private var lat = 0.0
    private var lon = 0.0

    /**
     * startPicker and endPicker edit the date bar and reload at once; the two Chose pickers only
     * edit the drawer's time fields.
     */
    private lateinit var startPicker: TimePickerDialog
    private lateinit var endPicker: TimePickerDialog
    private lateinit var startChosePicker: TimePickerDialog
    private lateinit var endChosePicker: TimePickerDialog

    /**
     * Its data list is the only store of loaded rows: it is emptied for each new query and
     * appended to by handleStatisticsResult.
     */
    private lateinit var accStatisticsAdapter: AccStatisticsAdapter

    /**
     * Filter sent with each request; starts at typeAll (-1), with typeOn 1 and typeOff 0.
     */
    private var accType: Int = -1
    private val typeAll = -1
    private var typeOff = 0
    private val typeOn = 1
    /**
     * Drawer selection: 0 all, 1 on, 2 off. It stays pending until the sure button maps it onto
     * accType.
     */
    private var tabIndex = 0

    private var latc = 0.0
    private var lonc = 0.0
    /**
     * Not sent to the server; a page with fewer rows than this marks the end of the data.
     */
    private val pageSize = 20
    /**
     * Read only by the load-more listener; set after each successful reply.
     */
    private var hasMore = true
    /**
     * Page numbering starts at 1; each new query resets it to 1, and handleStatisticsResult steps
     * it back when a later page fails.
     */
    private var page = 1
    private var device: Device? = null
    /**
     * Empty means no car is chosen, and requestAccStatistics then does nothing.
     */
    private var carId: String = ""
    private var locationTime: String = ""
    private var address: String = ""
    private var stopTime: String = ""
    private var currentName: String = ""

    private fun initTimeData() {

        // The pickers are wired across: the start picker's date goes to applyDateBarEnd and the
        // end picker's to applyDateBarStart, the drawer pickers likewise, so each callback pairs
        // the picked date with the other end of the current range.
        startPicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { _, millis -> applyDateBarEnd(Date(millis)) }

        endPicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { _, millis -> applyDateBarStart(Date(millis)) }

        startChosePicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { _, millis -> applyEndTimeChose(Date(millis)) }

        endChosePicker = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { _, millis -> applyStartTimeChose(Date(millis)) }
    }

    /**
     * Run last by init, after initIntent has set carId, so the adapter built here receives the
     * chosen car id.
     */
    fun initData() {
        initTimeData()
        initRecyclerView()
        initRefreshLayout()
    }

    fun initListener() {
        mUserOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mDateSelectionBar.mOnDateSelectionListener = this
        mCommonTitleView.mOnTickClickListener = this
        // The three tabs only restyle themselves and set tabIndex; nothing reloads until the sure
        // button.
        mAccTypeAllTv.setOnClickListener {
            updateTypeAllStyle(true)
            updateTypeOnStyle(false)
            updateTypeOffStyle(false)
            tabIndex = 0
        }
        mAccOnTv.setOnClickListener {
            updateTypeAllStyle(false)
            updateTypeOnStyle(true)
            updateTypeOffStyle(false)
            tabIndex = 1
        }
        mAccOffTv.setOnClickListener {
            updateTypeAllStyle(false)
            updateTypeOnStyle(false)
            updateTypeOffStyle(true)
            tabIndex = 2
        }
        mStartTimeChoseTv.setOnClickListener {
            // The isAdded check keeps a second tap from showing the same dialog fragment twice.
            if (!startChosePicker.isAdded) {
                startChosePicker.show(supportFragmentManager, "")
            }
        }
        mEndTimeChoseTv.setOnClickListener {
            if (!endChosePicker.isAdded) {
                endChosePicker.show(supportFragmentManager, "")
            }
        }
        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            // Opening the drawer throws away any pending choice from an earlier opening: the tab
            // is clicked again to match the applied accType, and both time fields are copied from
            // the date bar.
            override fun onDrawerOpened(drawerView: View) {

                if (accType == getTypeAll()) {
                    mAccTypeAllTv.performClick()
                } else if (accType == getTypeOn()) {
                    mAccOnTv.performClick()
                } else if (accType == getTypeOff()) {
                    mAccOffTv.performClick()
                }

                mStartTimeChoseTv.text = DateUtils.toLocalDisplayTime(mDateSelectionBar.getStartTime())
                mEndTimeChoseTv.text = DateUtils.toLocalDisplayTime(mDateSelectionBar.getEndTime())
            }

            override fun onDrawerClosed(drawerView: View) {}
        })
        // Reset only touches the drawer: the tab goes back to all and the range to
        // startOfDayOffset(6) through getCurrentStartAllTime. The query changes only after the
        // sure button.
        mResetBtn.setOnClickListener {
            mAccTypeAllTv.performClick()
            mStartTimeChoseTv.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            mEndTimeChoseTv.text = DateUtils.toLocalDisplayTime(DateUtils.getCurrentStartAllTime())
        }
        // Applies the drawer: maps tabIndex onto accType, copies both times into the date bar,
        // closes the drawer, then starts over from page 1 with an emptied list before requesting.
        mSureBtn.setOnClickListener {
            when (tabIndex) {
                0 -> accType = getTypeAll()
                1 -> accType = getTypeOn()
                2 -> accType = getTypeOff()
            }
            mDateSelectionBar.setStartTime(mStartTimeChoseTv.text.toString())
            mDateSelectionBar.setEndTime(mEndTimeChoseTv.text.toString())
            mDrawerLayout.closeDrawer(GravityCompat.END)
            page = 1
            accStatisticsAdapter.data.clear()
            accStatisticsAdapter.data.clear()
            accStatisticsAdapter.notifyDataSetChanged()
            requestAccStatistics()
            // The event records tabIndex and the date bar's range after the copy above has updated
            // it.
            EventTracker.trackAccStatusFilter("profile_accstatistics_filterstatrange_tap", tabIndex, mDateSelectionBar.getStartTimeLong(), mDateSelectionBar.getEndTimeLong())
        }
    }

    /**
     * Called by endChosePicker: the picked date and the drawer's current start text go to
     * buildMinuteRange with false, and a non-null pair replaces both drawer fields; on null both
     * stay as they were.
     */
    private fun applyStartTimeChose(date: Date) {
        val end = DateUtils.parseMinuteMillis(mStartTimeChoseTv.text.toString())
        val range = TimePickerHelper.buildMinuteRange(date, end, false)
        if (range != null) {
            mStartTimeChoseTv.text = range.first
            mEndTimeChoseTv.text = range.second
        }
    }

    /**
     * Called by endPicker: the picked date and the bar's current start time go to buildMinuteRange
     * with false. A non-null pair becomes the new range and the list reloads from page 1; null
     * leaves range and list alone.
     */
    private fun applyDateBarStart(date: Date) {
        val start = DateUtils.parseMinuteMillis(mDateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(date, start, false)
        if (range != null) {
            mDateSelectionBar.setStartTime(range.first)
            mDateSelectionBar.setEndTime(range.second)
            page = 1
            accStatisticsAdapter.data.clear()
            accStatisticsAdapter.notifyDataSetChanged()
            requestAccStatistics()
        }
    }

    /**
     * Called by startChosePicker: the picked date and the drawer's current end text go to
     * buildMinuteRange with true, and a non-null pair replaces both drawer fields without any
     * reload.
     */
    private fun applyEndTimeChose(date: Date) {
        val start = DateUtils.parseMinuteMillis(mEndTimeChoseTv.text.toString())
        val range = TimePickerHelper.buildMinuteRange(date, start, true)
        if (range != null) {
            mStartTimeChoseTv.text = range.first
            mEndTimeChoseTv.text = range.second
        }
    }

    /**
     * Called by startPicker: pairs the picked date with the bar's current end time, passing true,
     * then reloads from page 1 as applyDateBarStart does and records the new range.
     */
    private fun applyDateBarEnd(date: Date) {
        val end = DateUtils.parseMinuteMillis(mDateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(date, end, true)
        if (range != null) {
            mDateSelectionBar.setStartTime(range.first)
            mDateSelectionBar.setEndTime(range.second)
            page = 1
            accStatisticsAdapter.data.clear()
            accStatisticsAdapter.notifyDataSetChanged()
            requestAccStatistics()
            EventTracker.trackDateRangeView("profile_accstatistics_changestattime_tap", mDateSelectionBar.getStartTimeLong(), mDateSelectionBar.getEndTimeLong())
        }
    }

    /**
     * Statistics replies go straight to handleStatisticsResult. The car info observer only renames
     * the switch bar, on a successful Result, casting its data to Car.
     */
    override fun initObserver() {
        mViewModel.accStatisticsLiveData?.observe(this) { bean ->
            handleStatisticsResult(bean.total, bean, bean.accOnCount)
        }

        mViewModel.carInfoData?.observe(this) {
            if (it.isOk()) {
                mUserOrDeviceSwitchBar.setName((it.data as Car).machineName)
            }
        }
    }

    private fun initIntent() {
        // On platform type 2 the switch bar's device switch is turned off.
        val isPlatformType2 = DeviceAppUtils.isPlatformType2()
        if (isPlatformType2) {
            mUserOrDeviceSwitchBar.disableSwitch()
        }
        if (intent != null) {
            // currentName falls back to "--" when the user's name is null or empty.
            if (ApiClient.getUser() != null) {
                userId = ApiClient.getUser().userId
                currentName =
                    if (ApiClient.getUser().currentName != null && !TextUtils.isEmpty(ApiClient.getUser().currentName)) ApiClient.getUser().currentName else "--"
            }
            // The car is chosen in this order: the device extra, then card_ids with its name
            // extra, then the value read through SPUtils.getInstance() under the user id string.
            if (intent.getParcelableExtra<Device?>("device") != null) {
                // The car comes straight from the Device extra, so the statistics load at once
                // with its name shown.
                device = intent.getParcelableExtra("device")
                carId = device?.carId.toString()
                val name = device?.machineName ?: "-"
                mUserOrDeviceSwitchBar.setName(name)
                requestAccStatistics()
            } else if (intent.getStringExtra("card_ids") != null) {
                carId = intent.getStringExtra("card_ids") ?: ""
                mUserOrDeviceSwitchBar.setName(intent.getStringExtra("name") ?: "")
                requestAccStatistics()
            } else {
                // With no saved value, device selection opens instead of a load. With a saved id,
                // car info is queried first so the carInfoData observer can fill in the name.
                if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") != "") {
                    carId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
                    if (carId != "") {
                        mViewModel.queryCarInfo(carId)
                        requestAccStatistics()
                    }
                } else {
                    openDeviceSelect()
                }
            }
        }
    }

    private fun initRecyclerView() {
        accStatisticsAdapter = AccStatisticsAdapter(this, object : AccStatisticsAdapter.AccItemListener {
            override fun onItemClick(view: View, position: Int) {
                // The tapped row's values are copied into fields because openAlarmMap reads them
                // from there rather than taking parameters.
                lat = accStatisticsAdapter.data[position].lat
                lon = accStatisticsAdapter.data[position].lon
                latc = accStatisticsAdapter.data[position].latc
                lonc = accStatisticsAdapter.data[position].lonc
                stopTime = accStatisticsAdapter.data[position].time
                locationTime = accStatisticsAdapter.data[position].pointDt.toString()
                // When StringUtils.isSpace rejects the row's address, an empty address is sent.
                address = if (!StringUtils.isSpace(accStatisticsAdapter.data[position].address))
                    accStatisticsAdapter.data[position].address.toString() else ""
                openAlarmMap()
                EventTracker.trackClick("profile_accstatistics_viewlocation_tap")
            }
        }, carId)
        mAccStatusList.layoutManager = LinearLayoutManager(this)
        mAccStatusList.adapter = accStatisticsAdapter
    }

    /**
     * Binds views by id, including the drawer widgets that initListener wires later. The no-data
     * view gets a rounded white background, and the title bar shows the right tick that
     * onTickClick uses to toggle the drawer.
     */
    override fun initView() {
        mCommonTitleView = findViewById(R.id.common_title_view)
        mUserOrDeviceSwitchBar = findViewById(R.id.user_or_device_switch_bar)
        mDateSelectionBar = findViewById(R.id.date_selection_bar)
        mRefreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        mAccStatusList = findViewById(R.id.rv_acc_statistics)
        mTotalAccOnDataTv = findViewById(R.id.tv_accumulated_number_of_acc_on)
        mTotalAccOffDataTv = findViewById(R.id.tv_accumulated_number_of_acc_off)
        mNoDataRL = findViewById(R.id.rl_no_data)
        mNoDataRL.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_bg_32_dp_radius)
        mCommonTitleView.showRightTick()
        mDrawerLayout = findViewById(R.id.drawer_layout)
        mAccTypeAllTv = findViewById(R.id.tv_type_acc_all)
        mAccOnTv = findViewById(R.id.tv_type_acc_on)
        mAccOffTv = findViewById(R.id.tv_type_acc_off)
        mStartTimeChoseTv = findViewById(R.id.tv_time_chose_start)
        mEndTimeChoseTv = findViewById(R.id.tv_time_chose_end)
        mResetBtn = findViewById(R.id.btn_reset)
        mSureBtn = findViewById(R.id.btn_sure)
    }

    override fun onSwitchClick() { // 切换设备
        // Opens device selection with the flags set in openDeviceSelect, then records the tap.
        openDeviceSelect()
        EventTracker.trackClick("profile_accstatistics_switchdevice_tap")
    }

    /**
     * The picker's result reaches the list through applyDateBarEnd, which reloads it.
     */
    override fun onStartTimeClick() {
        if (!startPicker.isAdded) {
            startPicker.show(supportFragmentManager, "")
        }
    }

    /**
     * The picker's result reaches the list through applyDateBarStart, which reloads it.
     */
    override fun onEndTimeClick() {
        if (!endPicker.isAdded) {
            endPicker.show(supportFragmentManager, "")
        }
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Pull to refresh starts over: the list is emptied, page goes back to 1 and a new request
        // is made; the header closes after 800 ms whatever the reply.
        mRefreshLayout.setOnRefreshListener {
            accStatisticsAdapter.data.clear()
            accStatisticsAdapter.notifyDataSetChanged()
            page = 1
            requestAccStatistics()
            mRefreshLayout.finishRefresh(800)
        }
        mRefreshLayout.setOnLoadMoreListener {
            // After a short last page hasMore is false and no request is made, yet the footer is
            // still closed after 800 ms.
            if (hasMore) {
                ++page
                requestAccStatistics()
            }
            mRefreshLayout.finishLoadMore(800)
        }
    }

    private fun requestAccStatistics() {
        // With no car chosen, a refresh or filter change ends here after emptying the list.
        if (carId == "") return
        // The bar's millisecond range is cut to minute-start and minute-end strings, and each
        // passes through formatDateTimeAdjusted before the call; only page is sent, not pageSize.
        val startTime = DateUtils.formatMinuteStart(mDateSelectionBar.getStartTimeLong())
        val endTime = DateUtils.formatMinuteEnd(mDateSelectionBar.getEndTimeLong())
        mViewModel.loadAccStatistics(
            carId,
            DateUtils.formatDateTimeAdjusted(startTime),
            DateUtils.formatDateTimeAdjusted(endTime),
            accType,
            page
        )
        // A refresh header that is showing is closed after 800 ms, whether or not the reply
        // has arrived.
        mRefreshLayout.finishRefresh(800)
    }

    private fun openAlarmMap() {
        // Location fields travel as extras, while the four coordinates and isMoveAlarmMap go
        // through the shared OperationStatics instance, so they must be set before startActivity.
        val intent = Intent(this, AlarmMapNewActivity::class.java)
        intent.putExtra("title", mUserOrDeviceSwitchBar.getName())
        intent.putExtra("carId", carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", locationTime)
        intent.putExtra("stopTime", stopTime)
        // Speed is sent as a fixed "-".
        intent.putExtra("speed", "-")
        OperationStatics.instance().lat = lat
        OperationStatics.instance().lon = lon
        OperationStatics.instance().latc = latc
        OperationStatics.instance().lonc = lonc
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }


    // 打开设备选择
    private fun openDeviceSelect() {
        // Clears the statistics flags, then sets isAccStatics on the shared OperationStatics
        // instance before SelectDeviceActivity starts.
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isAccStatics = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        // This local userId shadows the field; the extra is PosApp's userAccount turned into a
        // Long.
        val userId = PosApp.getInstance().userAccount
        intent.putExtra("user_id", userId.toLong())
        startActivity(intent)
    }

    /**
     * The tick toggles the end drawer: it closes it when open and opens it otherwise.
     */
    override fun onTickClick() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) mDrawerLayout.closeDrawer(GravityCompat.END)
        else mDrawerLayout.openDrawer(GravityCompat.END)
    }

    /**
     * These three return the accType codes (-1 all, 1 on, 0 off) that the drawer listener and
     * handleStatisticsResult compare against.
     */
    fun getTypeAll(): Int {
        return typeAll
    }

    fun getTypeOff(): Int {
        return typeOff
    }

    fun getTypeOn(): Int {
        return typeOn
    }

    /**
     * Each style method paints its tab selected (white text, selected drawable) or normal; every
     * tab click calls all three with exactly one true, so one tab shows as selected.
     */
    private fun updateTypeAllStyle(isClicked: Boolean) {
        if (isClicked) {
            mAccTypeAllTv.setTextColor(ColorUtils.getColor(R.color.white))
            mAccTypeAllTv.background = getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mAccTypeAllTv.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mAccTypeAllTv.background = getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun updateTypeOffStyle(isClicked: Boolean) {
        if (isClicked) {
            mAccOffTv.setTextColor(ColorUtils.getColor(R.color.white))
            mAccOffTv.background = getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mAccOffTv.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mAccOffTv.background = getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun updateTypeOnStyle(isClicked: Boolean) {
        if (isClicked) {
            mAccOnTv.setTextColor(ColorUtils.getColor(R.color.white))
            mAccOnTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mAccOnTv.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mAccOnTv.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    /**
     * Appends one page of rows to the adapter's list, decides whether more pages exist, and sets
     * the on and off totals from the Result's own total and accOnCount.
     */
    private fun handleStatisticsResult(
        totalElements: Int,
        response: Result<List<OperationAccStatics>>,
        accOnCount: Int
    ) {
        if (response.isOk()) {
            // Row count before this page; it marks where the new page starts, for the reverse and
            // for the scroll.
            val size = accStatisticsAdapter.data.size
            val mileageDetailsBeans = response.data
            for (mileageDetailsBean in mileageDetailsBeans) {
                // time arrives as a count of seconds and is replaced in place by a formatted
                // duration; for example "90" becomes 90000 ms before formatDurationSpaced.
                val time = mileageDetailsBean.time.toLong() * 1000
                mileageDetailsBean.time = DateUtils.formatDurationSpaced(time)
                accStatisticsAdapter.data.add(mileageDetailsBean)
            }
            // A short page ends paging: a page of 20 rows keeps hasMore true, so one more
            // load-more may return 0 rows and only then stop.
            if (mileageDetailsBeans.size < pageSize) {
                hasMore = false
                mRefreshLayout.setNoMoreData(true)
            } else {
                hasMore = true
                mRefreshLayout.setNoMoreData(false)
            }
            // This reverses only the page that was appended, leaving rows from earlier pages as
            // they are.
            accStatisticsAdapter.data.subList(size, accStatisticsAdapter.data.size).reverse()
            // setList is held back while the RecyclerView is computing a layout or has layout
            // suppressed, and is posted to run later instead. Scrolling to size shows the first
            // row of the new page, row 0 on page 1.
            if (!mAccStatusList.isComputingLayout && !mAccStatusList.isLayoutSuppressed) {
                accStatisticsAdapter.setList(accStatisticsAdapter.data)
                mAccStatusList.scrollToPosition(size)
            } else {
                mAccStatusList.post {
                    accStatisticsAdapter.setList(accStatisticsAdapter.data)
                    mAccStatusList.scrollToPosition(size)
                }
            }
            // A successful reply that leaves the list empty, such as page 1 with no rows, shows
            // the no-data view and dashes for both totals.
            if (accStatisticsAdapter.data.size == 0) {
                mNoDataRL.visibility = View.VISIBLE
                mAccStatusList.visibility = View.GONE
                mTotalAccOnDataTv.text = "-"
                mTotalAccOffDataTv.text = "-"
            } else {
                mNoDataRL.visibility = View.GONE
                mAccStatusList.visibility = View.VISIBLE
                // With the all filter, on is accOnCount and off is the rest: total 12 and
                // accOnCount 5 give 5 and 7. With on or off, the total goes to that side and the
                // other shows 0.
                if (accType == getTypeAll()) {
                    mTotalAccOnDataTv.text = response.accOnCount.toString()
                    mTotalAccOffDataTv.text = (response.total - response.accOnCount).toString()
                } else if (accType == getTypeOn()) {
                    mTotalAccOnDataTv.text = response.total.toString()
                    mTotalAccOffDataTv.text = "0"
                } else if (accType == getTypeOff()) {
                    mTotalAccOnDataTv.text = "0"
                    mTotalAccOffDataTv.text = response.total.toString()
                }
            }
        } else {
            // On failure the totals show "-" and the empty view replaces the list, whatever rows
            // are still held. A failed load-more page is stepped back, so the next one asks again.
            if (page > 1) page--
            response.showMsg()
            accStatisticsAdapter.notifyDataSetChanged()
            mNoDataRL.visibility = View.VISIBLE
            mAccStatusList.visibility = View.GONE
            mTotalAccOnDataTv.text = "-"
            mTotalAccOffDataTv.text = "-"
        }
    }

    /**
     * Order matters: the date bar gets its default range before initIntent may request, because
     * requestAccStatistics reads the range from it. Listeners, pickers and the adapter come after.
     */
    override fun init() {
        StatusBarUtils.setStatusBar(this, null)
        mDateSelectionBar.setStartTime(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)))
        mDateSelectionBar.setEndTime(DateUtils.getCurrentStartAllTime())
        initIntent()
        initListener()
        initData()
    }
}
