/*
 * Shows one vehicle's speeding records for a chosen date range as a paged list, and opens a map
 * for any tapped record. onCreate picks the vehicle id from the launch intent or saved
 * preferences, or else opens device selection. loadSpeedingData then asks the view model for one
 * page, and the observer passes each reply to updateSpeedingList, which appends it to the adapter.
 * Refresh, load-more and date changes all go through the shared pageNumber and hasMoreData fields.
 * A tapped item's coordinates are copied into fields and then into the shared OperationStatics
 * singleton before the map activity starts.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.jzxiang.pickerview.TimePickerDialog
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
import com.valrevan.immediateposition.data.entity.statistics.SpeedingDetial
import com.valrevan.immediateposition.databinding.ActivitySpeedingStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpeedingOverviewAdapter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.util.Date

class SpeedingStatisticsActivity : BaseVMActivity<ActivitySpeedingStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener {

    private lateinit var startPicker: TimePickerDialog

    private lateinit var endPicker: TimePickerDialog

    private lateinit var speedingAdapter: SpeedingOverviewAdapter

    /**
     * Page index sent to getSpeedingDetails; it starts at 1, grows on each load-more and goes back
     * to 1 on refresh or a date change.
     */
    private var pageNumber: Int = 1

    /**
     * Vehicle id for every request; while it is empty, loadSpeedingData does nothing.
     */
    private var carId: String = ""

    private var device: Device? = null

    /**
     * The fields down to address hold the last tapped item until openAlarmMap hands them to the
     * map screen.
     */
    private var lat: Double = 0.0

    private var lon: Double = 0.0

    private var correctedLat: Double = 0.0

    private var correctedLon: Double = 0.0

    private var userId: Long = 0

    private var locationTime: String = ""

    private var speed: String = ""

    private var address: String = ""

    private var userName: String = ""

    private val pageSize: Int = 20

    /**
     * Set by updateSpeedingList from the size of the last page; onLoadMoreAction only asks for
     * another page while it is true.
     */
    private var hasMoreData: Boolean = true

    override fun init() {
        initData()
        initListener()
    }

    fun initData() {
        initTimeData()
        initRecyclerView()
        initRefreshLayout()
    }

    fun initListener() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
    }

    override fun initObserver() {
        mViewModel.carInfoData?.observe(this, Observer { result ->
        onCarInfoResult(result)
        })
        mViewModel.speedingDetailsData?.observe(this, Observer { result ->
        onSpeedingListResult(result)
        })
    }

    /**
     * A failed car lookup is ignored, so the switch bar keeps whatever name it already shows.
     */
    private fun onCarInfoResult(result: Result<*>) {
        if (!result.isOk) {
            return
        }
        val car: Car = result.data as Car
        mBinding.userOrDeviceSwitchBar.setName(car.machineName)
    }

    /**
     * On failure the page number is stepped back so the next load-more asks for the same page
     * again: a failed page 3 leaves pageNumber at 2, and the next pull goes to 3 again. Page 1 is
     * never stepped below 1.
     */
    private fun onSpeedingListResult(result: Result<*>) {
        if (!result.isOk) {
            if (pageNumber > 1) pageNumber--
            return
        }
        val infoConversionTotal: Int = result.total
        val data: List<SpeedingDetial> = result.data as List<SpeedingDetial>
        updateSpeedingList(infoConversionTotal, data)
    }

    override fun initView() {
        mBinding.lyNoData.rlNoData.setBackground(
            ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_bg_32_dp_radius)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        initIntent()
    }

    /**
     * Sources are tried in order: a Device parcelable, then a "card_ids" string with its "name",
     * then a car id saved in SPUtils under the user id string. Each of the first two sets the
     * switch bar name from the intent, so only the saved-id path calls queryCarInfo to fetch the
     * name.
     */
    private fun initIntent() {
        if (DeviceAppUtils.isPlatformType2()) {
            mBinding.userOrDeviceSwitchBar.disableSwitch()
        }
        if (intent == null) {
            return
        }
        if (ApiClient.getUser() != null) {
            userId = ApiClient.getUser().userId
            // Falls back to "--" when the user has no current name.
            userName = if (ApiClient.getUser().currentName != null && !TextUtils.isEmpty(ApiClient.getUser().currentName)) {
                ApiClient.getUser().currentName
            } else {
                "--"
            }
        }
        if (intent.getParcelableExtra<Device>("device") != null) {
            device = intent.getParcelableExtra("device")
            carId = device?.carId.toString()
            mBinding.userOrDeviceSwitchBar.setName(device?.machineName ?: "-")

            loadSpeedingData()
            return
        }

        val ids: String? = intent.getStringExtra("card_ids")
        if (ids != null) {
            carId = intent.getStringExtra("card_ids") ?: ""
            mBinding.userOrDeviceSwitchBar.setName(intent.getStringExtra("name") ?: "")
            loadSpeedingData()
            return
        }

        // An empty saved id means no vehicle was ever chosen, so device selection opens and
        // nothing is loaded yet.
        val savedCarId: String = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
        if (savedCarId != "") {
            carId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
            if (carId != "") {
                mViewModel.queryCarInfo(carId)
                loadSpeedingData()
                return
            }
        } else {
            openDeviceSelection()
        }
    }

    private fun initRecyclerView() {
        speedingAdapter = SpeedingOverviewAdapter(
            this,
            object : SpeedingOverviewAdapter.SpeedingOverviewListener {
                override fun onItemClick(view: View, position: Int) {
                    val item: SpeedingDetial = speedingAdapter.items[position]
                    lat = item.lat
                    lon = item.lon
                    correctedLat = item.latc
                    correctedLon = item.lonc
                    locationTime = item.pointDt.toString()
                    speed = item.speed.toString()
                    address = item.address ?: ""
                    // When StringUtils.isSpace(address) holds, the address is looked up first. openAlarmMap runs
                    // on both success and failure, so the map opens either way.
                    if (StringUtils.isSpace(address)) {
                        getAddress()
                        return
                    }
                    openAlarmMap()
                }
            }
        )
        mBinding.rvOverSpeeding.setLayoutManager(LinearLayoutManager(this))
        mBinding.rvOverSpeeding.setAdapter(speedingAdapter)
    }

    /**
     * The default range runs from DateUtils.startOfDayOffset(6) to the end of yesterday. Both
     * pickers also cap at the end of yesterday, so no later time can be picked.
     */
    private fun initTimeData() {
        mBinding.dateSelectionBar.setStartTime(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)))
        mBinding.dateSelectionBar.setEndTime(DateUtils.toLocalDisplayTime(DateUtils.formatMinute(DateUtils.endOfYesterday())))

        startPicker = TimePickerHelper.createMaxDateDialog(
            resources,
            R.string.select_start_time,
            DateUtils.endOfYesterday().time
        ) { _, time -> onStartTimePicked(Date(time)) }

        endPicker = TimePickerHelper.createMaxDateDialog(
            resources,
            R.string.select_end_time,
            DateUtils.endOfYesterday().time
        ) { _, time -> onEndTimePicked(Date(time)) }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.refreshLayout.setOnRefreshListener { onRefreshAction() }
        mBinding.refreshLayout.setOnLoadMoreListener { onLoadMoreAction() }
    }

    /**
     * Clears the list and starts again from page 1, so the reply is not appended to old rows.
     */
    private fun onRefreshAction() {
        speedingAdapter.clear()
        pageNumber = 1
        loadSpeedingData()
        mBinding.refreshLayout.finishRefresh(800)
    }

    /**
     * finishLoadMore runs even when no page is asked for, so the footer never stays in its loading
     * state.
     */
    private fun onLoadMoreAction() {
        if (hasMoreData) {
            pageNumber++
            loadSpeedingData()
        }
        mBinding.refreshLayout.finishLoadMore(800)
    }

    override fun onSwitchClick() {
        openDeviceSelection()
        EventTracker.trackClick("profile_overspeeddetails_switchdevice_tap")
    }

    override fun onEndTimeClick() {
        if (!endPicker.isAdded) {
            endPicker.show(supportFragmentManager, "")
        }
    }

    override fun onStartTimeClick() {
        if (!startPicker.isAdded) {
            startPicker.show(supportFragmentManager, "start")
        }
    }

    /**
     * Sets isSpeeding on the shared OperationStatics before SelectDeviceActivity starts, and
     * passes the account as a Long "user_id" only when an account exists.
     */
    private fun openDeviceSelection() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isSpeeding = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        val account: String? = PosApp.getInstance().userAccount
        if (account != null) {
            intent.putExtra("user_id", account.toLong())
        }
        startActivity(intent)
    }

    private fun onStartTimePicked(date: Date) {
        applyEndTime(date)
    }

    private fun onEndTimePicked(date: Date) {
        applyStartTime(date)
    }

    /**
     * A null range from buildMinuteRange leaves the bar and list untouched. Otherwise paging
     * restarts at page 1 on an empty list. If autoRefresh returns false, the data is loaded
     * directly so the new range still takes effect.
     */
    private fun applyStartTime(date: Date) {
        val endMillis: Long = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(date, endMillis, false)
        if (range == null) return
        mBinding.dateSelectionBar.setStartTime(range.first)
        mBinding.dateSelectionBar.setEndTime(range.second)
        pageNumber = 1
        speedingAdapter.clear()
        if (!mBinding.refreshLayout.autoRefresh())
            loadSpeedingData()
    }

    /**
     * Same reset steps as applyStartTime, but with the end-time reading and the true flag passed
     * to buildMinuteRange.
     */
    private fun applyEndTime(date: Date) {
        val startMillis: Long = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(date, startMillis, true)
        if (range == null) return
        mBinding.dateSelectionBar.setStartTime(range.first)
        mBinding.dateSelectionBar.setEndTime(range.second)
        pageNumber = 1
        speedingAdapter.clear()
        if (!mBinding.refreshLayout.autoRefresh())
            loadSpeedingData()
    }

    /**
     * A page shorter than pageSize ends paging: 13 rows gives no more data, while exactly 20 keeps
     * load-more on, even if the next page comes back empty. New rows are appended to the adapter's
     * own list. The view scrolls to prevCount, the first new row: after 20 old rows it scrolls to
     * position 20.
     */
    private fun updateSpeedingList(total: Int, responseList: List<SpeedingDetial>) {
        mBinding.tvAccumulatedNumberOfSpeeding.text = total.toString()

        val currentList: ArrayList<SpeedingDetial> = speedingAdapter.items
        val prevCount: Int = currentList.size

        if (responseList.size < pageSize) {
            hasMoreData = false
            mBinding.refreshLayout.setNoMoreData(true)
        } else {
            hasMoreData = true
            mBinding.refreshLayout.setNoMoreData(false)
        }

        currentList.addAll(responseList)
        speedingAdapter.items = currentList
        mBinding.rvOverSpeeding.scrollToPosition(prevCount)

        // When no rows exist at all, the count is forced to "0" and the empty-state layout
        // replaces the list.
        if (currentList.size == 0) {
            mBinding.tvAccumulatedNumberOfSpeeding.text = "0"
            mBinding.lyNoData.rlNoData.setVisibility(View.VISIBLE)
            mBinding.rvOverSpeeding.setVisibility(View.GONE)
            return
        }

        mBinding.lyNoData.rlNoData.setVisibility(View.GONE)
        mBinding.rvOverSpeeding.setVisibility(View.VISIBLE)
    }

    /**
     * The minute-start and minute-end forms of the bar's times are passed through
     * formatDateTimeAdjusted before the request. finishRefresh runs here too, so a load not
     * started by a pull still stops the header.
     */
    private fun loadSpeedingData() {
        if (carId == "") return

        val startTime: String = DateUtils.formatDateTimeAdjusted(
            DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong())
        )
        val endTime: String = DateUtils.formatDateTimeAdjusted(
            DateUtils.formatMinuteEnd(mBinding.dateSelectionBar.getEndTimeLong())
        )

        mViewModel.getSpeedingDetails(carId, startTime, endTime, pageNumber)
        mBinding.refreshLayout.finishRefresh(800)

        EventTracker.trackOverspeedTime(
            mBinding.dateSelectionBar.getStartTimeLong(),
            mBinding.dateSelectionBar.getEndTimeLong()
        )
    }

    /**
     * Title, car id, address, time and speed go as intent extras. The four coordinates and the
     * isMoveAlarmMap flag go through OperationStatics and must be set before startActivity.
     */
    private fun openAlarmMap() {
        val intent = Intent(this, AlarmMapNewActivity::class.java)
        intent.putExtra("title", mBinding.userOrDeviceSwitchBar.getName())
        intent.putExtra("carId", carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", locationTime)
        intent.putExtra("speed", speed)
        OperationStatics.instance().lat = lat
        OperationStatics.instance().lon = lon
        OperationStatics.instance().latc = correctedLat
        OperationStatics.instance().lonc = correctedLon
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)

        EventTracker.trackClick("profile_overspeeddetails_viewlocation_tap")
    }

    /**
     * Both callbacks end in openAlarmMap. On success the field address is replaced first, so the
     * "address" extra carries the looked-up text, and on failure it stays blank.
     */
    private fun getAddress() {
        ApiClient.getAddress(
            lat, lon, correctedLat, correctedLon, carId, 106,
            object : ApiClient.GeoCallback {
                override fun onFail() {
                    openAlarmMap()
                }

                override fun onSuccess(address: String) {
                    this@SpeedingStatisticsActivity.address = address
                    openAlarmMap()
                }
            }
        )
    }
}
