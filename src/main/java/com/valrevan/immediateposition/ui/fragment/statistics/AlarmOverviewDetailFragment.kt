/*
 * Shows a paged list of alarm records for one user or device over a time range, with a right-hand
 * drawer that narrows the list by alarm type and time. The fragment keeps two copies of the time
 * range. The query bounds (filterStartTime, startMillis and the date bar) drive the requests. The
 * drawer's display bounds (startDisplayText, displayStartMillis) hold the user's edits until Sure
 * is pressed. A change of query range reaches the list as a TimePickerEvent2 handled by
 * onReceiveTimeChange, and a device change arrives as a sticky CarInfoEvent; both restart at page
 * one. Requests go through mViewModel, and their LiveData results come back through the observers
 * registered in initData2.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.donkingliang.labels.LabelsView
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.constant.AlarmTypes
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean
import com.valrevan.immediateposition.data.event.CarInfoEvent
import com.valrevan.immediateposition.data.event.TimePickerEvent2
import com.valrevan.immediateposition.databinding.FragmentAlarmOverviewDetailBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmOverviewActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.AlarmOverviewDetailAdapter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own listener for adapter item clicks, the user/device switch bar and the date bar,
 * so those widgets call straight back into the overrides below.
 */
class AlarmOverviewDetailFragment : BaseVBFragment<FragmentAlarmOverviewDetailBinding>(),
    AlarmOverviewDetailAdapter.AlarmDetailListener, UserOrDeviceSwitchBar.OnSwitchClickListener,
    DateSelectionBar.OnDateSelectionListener {

    /**
     * Each view is looked up on first access through lazy, so none of these may be touched before
     * the fragment's view exists.
     */
    private val userSwitchBar by lazy { findView(R.id.user_or_device_switch_bar) as UserOrDeviceSwitchBar }
    private val dateSelectionBar by lazy { findView(R.id.date_selection_bar) as DateSelectionBar }
    private val backLayout by lazy { findView(R.id.fl_back) as FrameLayout }
    private val filterLayout by lazy { findView(R.id.fl_filter) as FrameLayout }
    private val drawerLayout by lazy { findView(R.id.dl_layout) as DrawerLayout }
    private val alarmTypeLabels by lazy { findView(R.id.lb_alarm_type) as LabelsView }
    private val startTimeView by lazy { findView(R.id.tv_time_chose_start) as TextView }
    private val endTimeView by lazy { findView(R.id.tv_time_chose_end) as TextView }
    private val alarmTimeLabels by lazy { findView(R.id.lb_alarm_time) as LabelsView }
    private val resetButton by lazy { findView(R.id.btn_reset) as Button }
    private val sureButton by lazy { findView(R.id.btn_sure) as Button }
    private val detailList by lazy { findView(R.id.rv_alarm_detail) as RecyclerView }
    private val noDataLayout by lazy { findView(R.id.rl_no_data) as RelativeLayout }
    private val alarmNumberView by lazy { findView(R.id.tv_alarm_number) as TextView }
    private val alarmTypeTipView by lazy { findView(R.id.tv_alarm_type_tip) as TextView }
    private val refreshLayout by lazy { findView(R.id.sr_layout) as SmartRefreshLayout }
    /**
     * These two pickers edit the query bounds behind the date bar and apply at once; the two label
     * pickers further down edit only the drawer's display bounds.
     */
    private val startTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            postStartTimeEvent(Date(millis))
        }
    }
    private val endTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            postEndTimeEvent(Date(millis))
        }
    }
    private val labelStartTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            applyLabelStartTime(Date(millis))
        }
    }
    private val labelEndTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            applyLabelEndTime(Date(millis))
        }
    }
    private val detailAdapter by lazy { AlarmOverviewDetailAdapter(mContext) }
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    private var entId = "0"
    /**
     * Holds the page last requested: reloadFirstPage sets it to 1, and load-more increments it
     * before the request goes out.
     */
    private var pageNo = 1
    /**
     * A page shorter than this marks the end of the data in showAlarmList.
     */
    private val pageSize = 20

    /**
     * The cast fails with ClassCastException on first access if the fragment is hosted by any
     * activity other than AlarmOverviewActivity.
     */
    private val alarmActivity by lazy { mContext as AlarmOverviewActivity }
    private var filterStartTime = ""
    private var filterEndTime = ""
    /**
     * These are the query bounds in milliseconds, parsed from minute-precision text. A value of
     * zero counts as unset, and loadAlarms then sends no request.
     */
    private var startMillis: Long = 0
    private var endMillis: Long = 0
    /**
     * These are the drawer's display bounds, used as the opposite end when a drawer picker builds
     * a new range. They reach the query only through the Sure button.
     */
    private var displayStartMillis: Long = 0
    private var displayEndMillis: Long = 0

    private var userId = ""
    /**
     * Zero is the id of the "All" entry that setupFilterViews inserts at index 0.
     */
    private var selectedAlarmTypeId: Int = 0
    private lateinit var alarmTypeName: String
    /**
     * This is the type id sent with each request, where an empty string means all types. Only the
     * Sure button sets it, so a label tap alone changes nothing until then.
     */
    private var alarmTypeIdText = ""
    private var startDisplayText = ""
    private var endDisplayText = ""

    //是否显示
    private var isShown = false
    /**
     * Reused as the adapter's empty text whenever the list is refilled.
     */
    private var deviceName = ""

    /**
     * Tapping an alarm triggers an address lookup, not a delete. The result comes back through the
     * alarmAddress observer into locateAlarm, which opens the map.
     */
    override fun onItemClick(bean: AlarmList) {
        deleteAlarm(bean)
    }

    /**
     * On platform type 2 the device is fixed, so switching is ignored here as well as disabled in
     * initView. The flags are set on the shared OperationStatics singleton before the selection
     * screen starts. That screen's choice returns as the sticky CarInfoEvent.
     */
    override fun onSwitchClick() {
        if (DeviceAppUtils.isPlatformType2()) return
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isAlarmOverviewDetail = true
        val intent = Intent(mContext, SelectDeviceActivity::class.java)
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        startActivity(intent)
    }

    /**
     * The isAdded check stops a second show of the same dialog instance on rapid taps, which the
     * fragment manager would reject as already added.
     */
    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) endTimePicker.show(requireFragmentManager(), "end")
    }

    override fun onStartTimeClick() {
        if (!startTimePicker.isAdded) startTimePicker.show(requireFragmentManager(), "start")
    }

    private fun initListener() {
        userSwitchBar.mOnClickToSwitchListener = this
        dateSelectionBar.mOnDateSelectionListener = this
        //返回按钮
        backLayout.setOnClickListener { activity?.finish() }
        // Toggles the end-side filter drawer.
        filterLayout.setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers()
            } else {
                drawerLayout.openDrawer(GravityCompat.END)
            }
        }

        // These pickers change only the drawer's display range; nothing is queried until Sure is
        // pressed.
        startTimeView.setOnClickListener {
            if (!labelStartTimePicker.isAdded) labelStartTimePicker.show(
                requireFragmentManager(),
                "start"
            )
        }

        endTimeView.setOnClickListener {
            if (!labelEndTimePicker.isAdded) labelEndTimePicker.show(
                requireFragmentManager(),
                "end"
            )
        }

        // Reset restores the drawer controls only; the query is left unchanged until Sure is
        // pressed.
        resetButton.setOnClickListener { resetFilter() }
        // refreshFilterSummary posts a TimePickerEvent2, so this tap is what applies the drawer's
        // type and range to the list.
        sureButton.setOnClickListener {
            drawerLayout.closeDrawers()
            refreshFilterSummary()
        }
    }

    /**
     * Registers for events, copies the host's range into both the query and the display bounds,
     * builds the drawer labels and loads page one.
     */
    private fun initData() {
        EventBusUtils.register(this)
        entId = alarmActivity.userInfoTransfer.entId
        //时间赋值
        setFilterStartTime(alarmActivity.userInfoTransfer.startTime)
        setFilterEndTime(alarmActivity.userInfoTransfer.endTime)
        showStartTime(filterStartTime)
        showEndTime(filterEndTime)
        startMillis = DateUtils.parseMinuteMillis(alarmActivity.userInfoTransfer.startTime)
        endMillis = DateUtils.parseMinuteMillis(alarmActivity.userInfoTransfer.endTime)
        // Filter views are built after the times are shown, so the alarm count text is seeded with
        // zero before the first result arrives.
        setupFilterViews()
        reloadFirstPage()
    }

    private fun setupFilterViews() {
        alarmTypeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
        alarmTypeLabels.setOnLabelClickListener { _, data, _ ->
            val bean = if (data is AlarmTypeBean) data else null
            bean?.let {
                selectedAlarmTypeId = it.id
                alarmTypeName = it.name
            }
        }
        val alarms = DeviceAppUtils.getAlarmTypes()
        // The "All" entry with id 0 goes in first, so index 0 in resetFilter and an id of 0 in
        // refreshFilterSummary both mean no type filter.
        alarms.add(0, AlarmTypeBean(0, getString(R.string.all)))
        alarmTypeLabels.setLabels(alarms) { _, _, data -> data.name }

        alarmTimeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        // After the first tap the mode becomes irrevocable, so tapping the chosen range again
        // cannot deselect it. Reset and manual picks switch back to SINGLE and clear the
        // selection.
        alarmTimeLabels.setOnLabelClickListener { _, _, position ->
            alarmTimeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            alarmTimeLabels.setSelects(position)
            applyQuickRange(position)
        }
        alarmTimeLabels.setLabels(DeviceAppUtils.getTimeRangeLabels())
        // Formats the count template with 0 as the initial text.
        mBinding.tvAlarmNumber.text = getString(R.string.alarm_number_content, 0)
    }

    /**
     * Position 0 starts the range at the current day start, and positions 1 to 3 go back 2, 6 and
     * 29 days. Any other position leaves the start as it is. The end is always set to now, and
     * only the drawer is updated.
     */
    private fun applyQuickRange(position: Int) {
        when (position) {
            0 -> showStartTime(DateUtils.toLocalDisplayTime(DateUtils.currentDayStart()))
            1 -> showStartTime(
                DateUtils.toLocalDisplayTime(
                    DateUtils.getBeforeDayAllTime(
                        2
                    )
                )
            )

            2 -> showStartTime(
                DateUtils.toLocalDisplayTime(
                    DateUtils.getBeforeDayAllTime(
                        6
                    )
                )
            )

            3 -> showStartTime(
                DateUtils.toLocalDisplayTime(
                    DateUtils.getBeforeDayAllTime(
                        29
                    )
                )
            )
        }
        showEndTime(DateUtils.toLocalDisplayTime(DateUtils.formatSecond(Date())))
    }

    /**
     * Selects index 0 ("All") and sets the drawer range back 6 days to now. The query bounds and
     * alarmTypeIdText are left for Sure to apply.
     */
    private fun resetFilter() {
        alarmTypeName = getString(R.string.all)
        selectedAlarmTypeId = 0
        alarmTypeLabels.setSelects(0)
        showStartTime(DateUtils.getBeforeDayAllTime(6))
        showEndTime(DateUtils.formatSecond(Date()))
        alarmTimeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        alarmTimeLabels.clearAllSelect()
    }

    /**
     * alarmTypeIdText must be set before the post. Posting from the main thread to a MAIN-mode
     * subscriber calls onReceiveTimeChange right away, and that method reloads with whatever id is
     * current.
     */
    private fun refreshFilterSummary() {
        alarmTypeTipView.text = StringUtils.getString(R.string.alarm_type_tip, alarmTypeName)
        alarmTypeIdText = if (selectedAlarmTypeId == 0) "" else selectedAlarmTypeId.toString()
        EventBus.getDefault().post(TimePickerEvent2(startDisplayText, endDisplayText))
    }

    /**
     * Binds the ViewModel results: the car info fills in the device name, the address lookup opens
     * the map, and the detail result renders the list. Failed car and detail responses are
     * ignored.
     */
    override fun initData2() {
        mViewModel.carInfoData.observe(this) { device ->
            if (device.isOk) {
                deviceName = device.data.machineName
                userSwitchBar.setName(deviceName)
                detailAdapter.setEmptyText(deviceName)
                detailAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.alarmAddress.observe(this) { bean ->
            locateAlarm(bean, bean.address)
        }
        mViewModel.alarmDetailResult.observe(this) { device ->
            if (device.isOk) {
                showAlarmList(device.total, device.data)
            }
        }
    }

    /**
     * Shows the loading state until locateAlarm hides it when the address arrives.
     */
    private fun deleteAlarm(bean: AlarmList) {
        showLoading()
        mViewModel.queryAlarmAddress(bean)
    }

    /**
     * A blank or whitespace-only address is replaced with the no-data text, so the map screen
     * always gets a non-blank string.
     */
    fun locateAlarm(bean: AlarmList, address: String) {
        var currentAddress = address
        hideLoading()
        if (currentAddress.isBlank()) {
            currentAddress = getString(R.string.no_data)
        }

        openAlarmMap(bean, currentAddress)
    }

    /**
     * The attachments are sent as JSON only when the list is non-empty. The coordinates travel
     * through the OperationStatics singleton rather than the intent, and they are set just before
     * the activity starts.
     */
    private fun openAlarmMap(bean: AlarmList, address: String) {
        val intent = Intent(mContext, AlarmMapNewActivity::class.java)
        intent.putExtra("title", AlarmTypes.getAlarmName(mContext, bean.alarmType))
        intent.putExtra("carId", bean.carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", bean.alarmTime)
        intent.putExtra("speed", bean.speed)
        intent.putExtra("remark", bean.remark)
        intent.putExtra("alarmType", bean.alarmType)
        intent.putExtra("machineName", userSwitchBar.getName())
        if (CollectionUtils.isNotEmpty(bean.attachmentList)) {
            intent.putExtra("json", GsonUtils.toJson(bean.attachmentList))
        }
        OperationStatics.instance().lat = bean.lat
        OperationStatics.instance().lon = bean.lon
        OperationStatics.instance().latc = bean.latc
        OperationStatics.instance().lonc = bean.lonc
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }

    /**
     * The count text takes the template, drops its last two characters and appends the total in
     * the accent color. Size is the server's total, not the number of rows on this page.
     */
    private fun showAlarmList(size: Int, beans: List<AlarmList>) {
        hideLoading()
        SpanUtils.with(alarmNumberView)
            .append(getString(R.string.alarm_number_content).let { it.substring(0, it.length - 2) })
            .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append(size.toString())
            .setForegroundColor(ColorUtils.getColor(R.color.main_blue))
            .create()

        // An empty first page shows the no-data layout and disables the refresh layout, which also
        // stops load-more.
        if (beans.isEmpty() && pageNo == 1) {
            noDataLayout.visibility = View.VISIBLE
            detailList.visibility = View.GONE
            refreshLayout.setEnabled(false)
            return
        }
        if (beans.isNotEmpty()) {
            for (alarm in beans) {
                // Type 11 is stored as 10 on each row before display, so the adapter and the map
                // screen see 10.
                alarm.alarmType = if (alarm.alarmType == 11) 10 else alarm.alarmType
            }
        }
        // Page one replaces the list and shows it again if an earlier empty result hid it; later
        // pages are appended.
        if (pageNo == 1) {
            if (detailList.visibility == View.GONE) {
                detailList.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            }
            detailAdapter.setData(beans)
            detailAdapter.setEmptyText(deviceName)
            refreshLayout.setEnabled(true)
        } else {
            detailAdapter.addAll(beans)
        }
        // For example, with 45 alarms the pages hold 20, 20 and 5, and the third sets
        // no-more-data. With exactly 40 alarms, an empty third page is appended and then ends
        // paging.
        if (beans.size < pageSize) {
            refreshLayout.setNoMoreData(true)
        } else {
            refreshLayout.setNoMoreData(false)
        }
    }

    /**
     * Points the list at the adapter and picks the user id: the host's user and car on platform
     * type 2, or the stored id otherwise. It then asks for car info and loads page one, but that
     * load returns early while either query bound is still zero.
     */
    override fun initView() {
        detailAdapter.setListener(this)
        detailList.setLayoutManager(LinearLayoutManager(mContext))
        detailList.setAdapter(detailAdapter)
        alarmTypeName = mContext.resources.getString(R.string.all)
        alarmTypeTipView.text = StringUtils.getString(R.string.alarm_type_tip, alarmTypeName)
        setupRefresh()
        userSwitchBar.setName(getString(R.string.please_select))
        if (DeviceAppUtils.isPlatformType2()) {
            userSwitchBar.disableSwitch()
            userId = alarmActivity.userInfoTransfer.userId
            userSwitchBar.setName(alarmActivity.userInfoTransfer.carName)
            deviceName = alarmActivity.userInfoTransfer.carName
            detailAdapter.setEmptyText(deviceName)
        } else {
            // 设置用户ID
            userId = SPUtils.getInstance().getString(ApiClient.getUserIdString())
        }
        mViewModel.queryCarInfo(userId)

        reloadFirstPage()
    }

    /**
     * Pull-down refresh is off, so only load-more is used. The footer strings are static fields of
     * ClassicsFooter, so they apply to every footer created after this point.
     */
    private fun setupRefresh() {
        refreshLayout.setEnableRefresh(false)
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing)
        refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        // The page number is increased before the request. The footer is closed after 800 ms
        // whatever the outcome, and showAlarmList decides whether more pages remain.
        refreshLayout.setOnLoadMoreListener {
            loadAlarms(++pageNo)
            it.finishLoadMore(800)
        }
    }

    /**
     * Unregisters from the default bus, so events posted after destruction are not delivered here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 如果使用 EventBus，在这里注销
        EventBus.getDefault().unregister(this)
    }

    /**
     * Listeners are attached before initData registers for events and starts the first load.
     */
    override fun initListener2() {
        initListener()
        initData()
    }

    /**
     * Always restarts at page one, so showAlarmList replaces the list rather than appending to it.
     */
    private fun reloadFirstPage() {
        pageNo = 1
        showLoading()
        loadAlarms(pageNo)
    }

    /**
     * With no user id, it shows a zero count and the no-data view, and shows the toast only while
     * isShown is true. isShown becomes true only when onHiddenChanged reports the fragment
     * visible.
     */
    private fun loadAlarms(page: Int) {
        if (StringTextUtils.isEmpty(userId)) {
            hideLoading()
            if (isShown) showToast(getString(R.string.choose_device_tip))
            SpanUtils.with(alarmNumberView)
                .append(getString(R.string.alarm_number_content).let { it.substring(0, it.length - 2) })
                .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                .append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.main_blue))
                .create()
            noDataLayout.visibility = View.VISIBLE
            detailList.visibility = View.GONE
            refreshLayout.setEnabled(false)
            return
        }
        // A zero bound means the range was never parsed or set, so the loading state is cleared
        // and no request is sent.
        if (startMillis == 0L || endMillis == 0L) {
            hideLoading()
            return
        }
        // Results arrive through the alarmDetailResult observer into showAlarmList.
        mViewModel.loadAlarmDetails(userId, alarmTypeIdText, startMillis, endMillis, page)
    }

    /**
     * The new start is combined with the drawer's current end; a null range leaves everything
     * unchanged. A manual pick clears any quick-range label so the two cannot disagree.
     */
    private fun applyLabelStartTime(date: Date) {
        val range = TimePickerHelper.buildMinuteRange(date, displayEndMillis, true) ?: return
        alarmTimeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        alarmTimeLabels.clearAllSelect()
        showStartTime(range.first)
        showEndTime(range.second)
    }

    private fun applyLabelEndTime(date: Date) {
        val range = TimePickerHelper.buildMinuteRange(date, displayStartMillis, false) ?: return
        alarmTimeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        alarmTimeLabels.clearAllSelect()
        showStartTime(range.first)
        showEndTime(range.second)
    }

    /**
     * This one uses the query bounds, not the drawer's, and applies at once through
     * onReceiveTimeChange.
     */
    private fun postStartTimeEvent(date: Date) {
        val range = TimePickerHelper.buildMinuteRange(date, endMillis, true) ?: return
        EventBus.getDefault().post(TimePickerEvent2(range.first, range.second))
    }

    private fun postEndTimeEvent(date: Date) {
        val range = TimePickerHelper.buildMinuteRange(date, startMillis, false) ?: return
        EventBus.getDefault().post(TimePickerEvent2(range.first, range.second))
    }

    /**
     * Keeps the date bar text, the parsed millis and the stored text for the query start in step.
     */
    private fun setFilterStartTime(time: String) {
        dateSelectionBar.setStartTime(time)
        startMillis = DateUtils.parseMinuteMillis(time)
        filterStartTime = time
    }

    private fun setFilterEndTime(time: String) {
        dateSelectionBar.setEndTime(time)
        endMillis = DateUtils.parseMinuteMillis(time)
        filterEndTime = time
    }

    /**
     * Keeps the drawer text, its parsed millis and startDisplayText in step; none of these affect
     * the query until Sure is pressed.
     */
    private fun showStartTime(time: String) {
        startTimeView.text = time
        displayStartMillis = DateUtils.parseMinuteMillis(time)
        startDisplayText = time
    }

    private fun showEndTime(time: String) {
        endTimeView.text = time
        displayEndMillis = DateUtils.parseMinuteMillis(time)
        endDisplayText = time
    }

    /**
     * This is the only place that sets isShown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShown = !hidden
    }

    /**
     * Because the event is sticky, a device chosen while this fragment was not registered is still
     * delivered once it registers. Removing the event stops it being delivered again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveDeviceData(bean: CarInfoEvent) {
        userId = bean.carId
        userSwitchBar.setName(bean.carName)
        deviceName = bean.carName
        EventBus.getDefault().removeStickyEvent(bean)
        // Handler() binds to the current thread's looper, which is the main thread here because
        // the subscriber uses ThreadMode.MAIN. The reload runs 500 ms later with the new user id.
        Handler().postDelayed({ reloadFirstPage() }, 500)
    }

    /**
     * This is the only path that copies a time range into the query bounds and reloads. It is fed
     * by the date bar pickers, by the drawer's Sure button and by any other poster of
     * TimePickerEvent2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTimeChange(bean: TimePickerEvent2) {
        // A range that arrives from outside the quick labels clears any label selection.
        alarmTimeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        alarmTimeLabels.clearAllSelect()

        // The query bounds are copied into the drawer's display bounds too, so reopening the
        // drawer shows the range that is actually applied.
        setFilterStartTime(bean.startTime)
        startMillis = DateUtils.parseMinuteMillis(bean.startTime)
        showStartTime(filterStartTime)
        setFilterEndTime(bean.endTime)
        endMillis = DateUtils.parseMinuteMillis(bean.endTime)
        showEndTime(filterEndTime)
        reloadFirstPage()
        // Tracks the applied type id and query bounds after the reload has been requested.
        EventTracker.trackAlertOverviewFilter(alarmTypeIdText, startMillis, endMillis)
    }
}
