/*
 * Shows a paged list of barcode scans for one device over a chosen time range, with an optional
 * barcode search filter. onCreate resolves carId from the intent or from preferences and requests
 * car info. The car info observer names the device and starts the first loadData, and the results
 * observer appends each page through updateList. pageNum, searchCodeTxt and hasMoreData are shared
 * by the search, refresh, load-more and date handlers; each filter change resets to page 1, clears
 * the adapter and reloads. Tapping a row copies its coordinates into the OperationStatics
 * singleton and opens the alarm map.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.BarCodeBean
import com.valrevan.immediateposition.databinding.ActivityBarCodeStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.BarCodeDetailAdapter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import com.cyriro.utils.StatusBarUtils
import java.util.Date

/**
 * Acts as its own listener for the device switch bar and the date bar, so device and date taps
 * arrive in onSwitchClick, onStartTimeClick and onEndTimeClick.
 */
class BarCodeStatisticsActivity : BaseVMActivity<ActivityBarCodeStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener {
    private lateinit var userOrDeviceSwitchBar: UserOrDeviceSwitchBar
    private lateinit var dateSelectionBar: DateSelectionBar
    private lateinit var rlNoData: RelativeLayout
    private lateinit var tvNumberOfScan: TextView
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var rvData: RecyclerView
    private lateinit var flStart: FrameLayout
    private lateinit var ivSearch: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var searchRl: RelativeLayout
    private lateinit var searchEt: EditText
    /**
     * Barcode filter sent with every query; null means no filter. It is set by the search action
     * and cleared when the search bar closes.
     */
    private var searchCodeTxt: String? = null
    private lateinit var startTimerPicker: TimePickerDialog
    private lateinit var endTimerPicker: TimePickerDialog
    private var imei: String? = null

    private lateinit var barCodeAdapter: BarCodeDetailAdapter

    /**
     * True when the last page came back full (pageSize items). Load-more only advances pageNum
     * while this holds.
     */
    private var hasMoreData = true

    private var selectDevice: Device? = null

    // 报警经纬度
    private var lat: Double = 0.0
    private var lon: Double = 0.0
    /**
     * Paired with lat and lon. All four are copied from the tapped row and handed to the map
     * through OperationStatics, not through intent extras.
     */
    private var latc: Double = 0.0
    private var lonc: Double = 0.0

    private var userId: Long = 0

    /**
     * 1-based page index. A refresh or any filter change sets it back to 1, and a failed load-more
     * steps it back.
     */
    private var pageNum = 1
    /**
     * Also the "more data" threshold: a page shorter than 20 rows is taken as the last one.
     */
    private val pageSize = 20
    /**
     * An empty string means no device is chosen yet; loadData does nothing until a carId is set.
     */
    private var carId = ""
    private var machineName = ""
    private var locationTime = ""  //定位时间
    private var address = ""  //定位地址

    /**
     * initData runs before initListener, so the date pickers and refresh layout are configured
     * before any listener can use them.
     */
    override fun init() {
        initData()
        initListener()
    }

    fun initData() {
        initTimeData()
        initRefreshLayout()
    }

    fun initListener() {
        userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        dateSelectionBar.mOnDateSelectionListener = this

        flStart.setOnClickListener {
            onBackPressed()
        }

        setupSearch()
        ivSearch.setOnClickListener {
            // Closing the search: restores the title, drops the filter text and starts again from
            // page 1 with an empty list.
            if (searchRl.visibility == View.VISIBLE) {
                tvTitle.visibility = View.VISIBLE
                searchRl.visibility = View.GONE
                ivSearch.background = ResourceUtils.getDrawable(R.drawable.svg_search_white)
                searchEt.setText("")
                searchCodeTxt = null
                pageNum = 1
                barCodeAdapter.clearItems()
                // If autoRefresh starts a refresh, the refresh listener loads page 1. If it
                // returns false, loadData is called directly so the query still runs.
                if (!refreshLayout.autoRefresh())
                    loadData()
            } else {
                tvTitle.visibility = View.GONE
                searchRl.visibility = View.VISIBLE
                ivSearch.background = ResourceUtils.getDrawable(R.drawable.svg_close_search_white)
            }
        }
    }

    private fun setupSearch() {
        searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val content = v?.text.toString()
                // Reacts to the IME send action or a hardware Enter key-down. Any other event
                // returns false, so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)) {
                    // 隐藏键盘
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )

                    // Submitting blank text clears the filter and shows all scans. Only a
                    // non-empty search is tracked.
                    if (TextUtils.isEmpty(content)) {
                        searchCodeTxt = null
                    } else {
                        EventTracker.trackWithParam("profile_scancodestatistics_searchbarcode_tap",
                            "search_content",
                            content)
                        searchCodeTxt = content
                    }
                    // Same reset-and-reload sequence as closing the search bar, so the new filter
                    // starts at page 1.
                    pageNum = 1
                    barCodeAdapter.clearItems()
                    if (!refreshLayout.autoRefresh())
                        loadData()

                    return true
                }
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initIntent writes to userOrDeviceSwitchBar, so the views must be bound by the time
        // super.onCreate returns. initRecyclerView runs after initIntent, so the adapter receives
        // the resolved carId.
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        initIntent()
        initRecyclerView()
    }

    override fun onSwitchClick() {
        openSelectDevice()
        EventTracker.trackClick("profile_scancodestatistics_switchdevice_tap")
    }

    override fun onStartTimeClick() {
        // Showing a dialog fragment that is already added throws, so a second tap while the picker
        // is open is ignored.
        if (!startTimerPicker.isAdded) {
            startTimerPicker.show(supportFragmentManager, "")
        }
    }

    override fun onEndTimeClick() {
        if (!endTimerPicker.isAdded) {
            endTimerPicker.show(supportFragmentManager, "")
        }
    }

    override fun initView() {
        userOrDeviceSwitchBar = findViewById(R.id.user_or_device_switch_bar)
        dateSelectionBar = findViewById(R.id.date_selection_bar)
        tvNumberOfScan = findViewById(R.id.tv_number_of_scan)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        rvData = findViewById(R.id.rv_data)
        flStart = findViewById(R.id.fl_start)
        ivSearch = findViewById(R.id.iv_search)
        tvTitle = findViewById(R.id.tv_title)
        searchRl = findViewById(R.id.searchRt)
        searchEt = findViewById(R.id.searchEt)
        rlNoData = findViewById(R.id.rl_no_data)

        // Replaces the empty-state background from the layout with a white, 32dp-rounded shape.
        rlNoData.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_bg_32_dp_radius)
    }

    override fun initObserver() {
        // Only a successful car info response updates the switch bar name and stores imei. It also
        // triggers the first data load, so no list request goes out before car info succeeds.
        mViewModel.carInfoData?.observe(this) {
            it.takeIf { it.isOk() }?.apply {
                userOrDeviceSwitchBar.setName((data as Car).machineName)
                imei = data.imei
                loadData()
            }

        }

        mViewModel.barCodeStatisticsData?.observe(this) {
            // A failed load-more steps the page back, so the next load-more asks for it again.
            if (!it.isOk() && pageNum > 1) pageNum--
            it.takeIf { it.isOk() }?.apply {
                // total is the overall match count shown in the scan counter, not the size of this
                // page.
                updateList(data as List<BarCodeBean>, total)
            }
        }
    }

    /**
     * Appends one page to the adapter's current items, reformatting each joinTime from UTC to
     * "yyyy-MM-dd HH:mm:ss". Example: page 1 returns 20 rows, so more data stays on. Page 2
     * returns 7, so the footer shows no more data and the list scrolls to position 20, the first
     * new row.
     */
    private fun updateList(responseList: List<BarCodeBean>, total: Int) {
        val oldList: ArrayList<BarCodeBean> = barCodeAdapter.getItems()
        val position = oldList.size
        for (item in responseList) {
            item.apply {
                this.joinTime =
                    DateUtils.convertUtcWithPattern(this.joinTime, "yyyy-MM-dd HH:mm:ss")
            }

            oldList.add(item)
        }
        if (responseList.size < pageSize) {  // 如果当前返回来的数据不满 pageSize 则认为没有更多数据
            hasMoreData = false
            refreshLayout.setNoMoreData(true)
        } else {
            hasMoreData = true
            refreshLayout.setNoMoreData(false)
        }
        barCodeAdapter.setItems(oldList)
        rvData.scrollToPosition(position)

        // With no rows at all the counter shows "-" and the empty placeholder replaces the list,
        // even if total is non-zero.
        if (oldList.size == 0) {
            tvNumberOfScan.text = "-"
            rlNoData.visibility = View.VISIBLE
            rvData.visibility = View.GONE
        } else {
            tvNumberOfScan.text = total.toString()
            rlNoData.visibility = View.GONE
            rvData.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the range with the start rounded to its minute's start and the end to its minute's
     * end, plus the filter and page.
     */
    private fun loadData() {
        if (carId == "") return
        mViewModel.queryBarCodeStatistics(
            carId,
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(dateSelectionBar.getStartTimeLong())),
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(dateSelectionBar.getEndTimeLong())),
            searchCodeTxt,
            pageNum
        )
        // Closes the refresh header after 800 ms whether or not the response has arrived; results
        // are applied later by the observer.
        refreshLayout.finishRefresh(800)
    }

    private fun initRefreshLayout() {
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Pull-to-refresh drops all loaded rows and restarts from page 1 with the current range
        // and filter.
        refreshLayout.setOnRefreshListener {
            barCodeAdapter.clearItems()
            pageNum = 1
            loadData()
            refreshLayout.finishRefresh(800)
        }

        refreshLayout.setOnLoadMoreListener {
            // When the last page was short, load-more only closes the footer and sends no request.
            if (hasMoreData) {
                pageNum++
                loadData()
            }
            refreshLayout.finishLoadMore(800)
        }
    }

    /**
     * Clears the shared statistics flags, then marks the barcode flag on OperationStatics before
     * opening device selection for the current user account.
     */
    private fun openSelectDevice() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isBarCode = true
        val intent = Intent(this@BarCodeStatisticsActivity, SelectDeviceActivity::class.java)
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        startActivity(intent)
    }

    /**
     * Picks the device in this order: a "device" parcelable, then a "card_ids" string with its
     * "name" extra, then a carId saved in preferences under the user id key. If none exists, it
     * opens device selection. Each found id triggers a car info query.
     */
    private fun initIntent() {
        val isPlatform2 = DeviceAppUtils.isPlatformType2()
        if (isPlatform2) {
            // On platform type 2 the device switch is disabled, but a device is still resolved
            // below.
            userOrDeviceSwitchBar.disableSwitch()
        }
        if (intent != null) {
            if (ApiClient.getUser() != null) {
                userId = ApiClient.getUser().userId
                machineName = ApiClient.getUser().currentName ?: ""
                machineName = if (TextUtils.isEmpty(machineName)) "--" else machineName
            }
            selectDevice = intent.getParcelableExtra("device")
            if (selectDevice != null) {
                carId = selectDevice?.carId.toString()
                userOrDeviceSwitchBar.setName(selectDevice?.machineName ?: "-")
                mViewModel.queryCarInfo(carId)
            } else {
                val carIds = intent.getStringExtra("card_ids")
                if (carIds != null) {
                    carId = intent.getStringExtra("card_ids") ?: ""
                    userOrDeviceSwitchBar.setName(intent.getStringExtra("name") ?: "")
                    mViewModel.queryCarInfo(carId)
                } else {
                    // An empty saved value counts as missing, which sends the user to pick a
                    // device.
                    if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") != "") {
                        carId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
                        if (carId != "") {
                            mViewModel.queryCarInfo(carId)
                        }
                    } else {
                        openSelectDevice()
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter receives the carId value at construction time. Each row click reads its
        // fields back from the adapter by position before opening the map.
        barCodeAdapter = BarCodeDetailAdapter(this, object : BarCodeDetailAdapter.DetailItemListener {
            override fun onItemClick(view: View, pos: Int) {
                lat = barCodeAdapter.getItems()[pos].lat
                lon = barCodeAdapter.getItems()[pos].lon
                latc = barCodeAdapter.getItems()[pos].latc
                lonc = barCodeAdapter.getItems()[pos].lonc
                locationTime = barCodeAdapter.getItems()[pos].joinTime.toString()
                address = barCodeAdapter.getItems()[pos].address.toString()
                openAlarmMap()
            }

        }, carId)
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = barCodeAdapter

    }

    /**
     * The default range runs from DateUtils.startOfDayOffset(6) to the current minute. Each picker
     * passes the chosen millis to the matching range updater.
     */
    private fun initTimeData() {
        val startTime = DateUtils.startOfDayOffset(6)
        val endTime = DateUtils.currentMinute()
        dateSelectionBar.setStartTime(DateUtils.toLocalDisplayTime(startTime))
        dateSelectionBar.setEndTime(DateUtils.toLocalDisplayTime(endTime))

        startTimerPicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            updateStartRange(Date(millis))
        }

        endTimerPicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            updateEndRange(Date(millis))
        }
    }

    /**
     * Keeps the current end fixed and lets buildMinuteRange build the range from the new start. A
     * null result leaves the range unchanged. Both ends are written back because the helper may
     * return an adjusted pair, then the list reloads from page 1 and the change is tracked.
     */
    private fun updateStartRange(newDate: Date) {
        val fixedEnd = DateUtils.parseMinuteMillis(dateSelectionBar.getEndTime())
        val updated = TimePickerHelper.buildMinuteRange(newDate, fixedEnd, true) ?: return
        dateSelectionBar.setStartTime(updated.first)
        dateSelectionBar.setEndTime(updated.second)
        pageNum = 1
        barCodeAdapter.clearItems()
        if (!refreshLayout.autoRefresh())
            loadData()
        EventTracker.trackDateRangeOption(
            "profile_scancodestatistics_changestattime_tap",
            dateSelectionBar.getStartTimeLong(),
            dateSelectionBar.getEndTimeLong()
        )
    }

    /**
     * Mirror of updateStartRange: the start stays fixed and false marks the new date as the end.
     */
    private fun updateEndRange(newDate: Date) {
        val fixedStart = DateUtils.parseMinuteMillis(dateSelectionBar.getStartTime())
        val updated = TimePickerHelper.buildMinuteRange(newDate, fixedStart, false) ?: return
        dateSelectionBar.setStartTime(updated.first)
        dateSelectionBar.setEndTime(updated.second)
        pageNum = 1
        barCodeAdapter.clearItems()
        if (!refreshLayout.autoRefresh())
            loadData()
        EventTracker.trackDateRangeOption(
            "profile_scancodestatistics_changestattime_tap",
            dateSelectionBar.getStartTimeLong(),
            dateSelectionBar.getEndTimeLong()
        )
    }

    /**
     * Title, car id, address and locationTime go in as extras, with speed fixed to "-". The
     * coordinates and the isMoveAlarmMap flag are set on the OperationStatics singleton before the
     * activity starts.
     */
    private fun openAlarmMap() {
        val intent = Intent(this, AlarmMapNewActivity::class.java)
        intent.putExtra("title", userOrDeviceSwitchBar.getName())
        intent.putExtra("carId", carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", locationTime)
        intent.putExtra("speed", "-")

        OperationStatics.instance().lat = lat
        OperationStatics.instance().lon = lon
        OperationStatics.instance().latc = latc
        OperationStatics.instance().lonc = lonc
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }
}
