/*
 * Shows a paged list of door-sensor open and close records for the chosen car ids over a time
 * range, filtered by door sensor. The car ids come from the launching intent, from the id saved in
 * SPUtils, or from a device picked on SelectDeviceActivity and delivered back as a
 * SwitchDeviceEvent. Every query goes through requestData, which reads carIds, the date bar's
 * range, selectedDoorType and currentPage. The view model's result returns through initObserver
 * into setData, which replaces the list on page 1 and appends on later pages. A right-side drawer
 * holds a pending filter (filterType and its own time texts) that reaches the query only when its
 * confirm button is pressed.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.DoorMagnetBean
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.databinding.ActivityDoorStatisticsBinding
import com.valrevan.immediateposition.databinding.ItemDoorMagnetBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc   : 门磁统计页面
 * @classpath: com.valrevan.immediateposition.ui.activity.me.statistics.DoorStatisticsActivity
 */
class DoorStatisticsActivity : BaseVMActivity<ActivityDoorStatisticsBinding>() {
    /**
     * Created in initView; every use goes through ?. so any call made before then does nothing.
     */
    private var adapter: DoorMagnetAdapter? = null
    /**
     * The two non-All dialogs drive the date bar above the list, and the two All dialogs drive the
     * time texts inside the filter drawer; all four are built in initTimeData.
     */
    private var startTimeDialog: TimePickerDialog? = null
    private var endTimeDialog: TimePickerDialog? = null
    private var startAllTimeDialog: TimePickerDialog? = null
    private var endAllTimeDialog: TimePickerDialog? = null

    /**
     * Pending choice in the drawer: 0 all, 1 magnet 1, 2 magnet 2. It affects the query only when
     * btnSure maps it into selectedDoorType.
     */
    private var filterType = 0

    private var device: Device? = null

    private var userId: Long = 0

    /**
     * 1-based page sent with each query; setData and the observer read it to choose between
     * replacing and appending.
     */
    private var currentPage = 1

    /**
     * Values sent as the door type filter, where -1 stands for both sensors; selectedDoorType
     * holds one of them and is what requestData sends.
     */
    val doorTypeAll = -1

    val doorTypeMagnet1 = 1

    val doorTypeMagnet2 = 2

    private var selectedDoorType = doorTypeAll

    /**
     * Car ids for the query as one string; stays empty until initIntent or a SwitchDeviceEvent
     * fills it.
     */
    private var carIds = ""

    private var userName = ""

    /**
     * The tab click handlers always call the three tab setters together, one with true and two
     * with false, so exactly one tab looks selected.
     */
    private fun setAllTabSelected(isClicked: Boolean) {
        if (isClicked) {
            mBinding.dlFilter.tvDoorAll.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.dlFilter.tvDoorAll.background =
                getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.dlFilter.tvDoorAll.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.dlFilter.tvDoorAll.background = getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun setMagnet2TabSelected(isClicked: Boolean) {
        if (isClicked) {
            mBinding.dlFilter.tvDoorMagnet2.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.dlFilter.tvDoorMagnet2.background =
                getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.dlFilter.tvDoorMagnet2.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.dlFilter.tvDoorMagnet2.background =
                getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun setMagnet1TabSelected(isClicked: Boolean) {
        if (isClicked) {
            mBinding.dlFilter.tvDoorMagnet1.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.dlFilter.tvDoorMagnet1.background =
                ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.dlFilter.tvDoorMagnet1.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.dlFilter.tvDoorMagnet1.background =
                ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    /**
     * Takes no arguments and builds the query from current state, so callers must update carIds,
     * the bar times, selectedDoorType and currentPage first. The start time passes through
     * formatMinuteStart and the end time through formatMinuteEnd before both are formatted.
     */
    private fun requestData() {
        mViewModel.queryDoorMagnetList(
            carIds,
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong())),
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(mBinding.dateSelectionBar.getEndTimeLong())),
            selectedDoorType,
            currentPage
        )
    }

    private fun initRefresh() {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Pull-to-refresh restarts at page 1 with an emptied list; finishRefresh runs at once, and
        // setData runs it again when page 1 arrives.
        mBinding.refreshLayout.setOnRefreshListener {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            currentPage = 1
            requestData()
            mBinding.refreshLayout.finishRefresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // A list shorter than CommonParams.PAGE_SIZE counts as complete: no request is made
            // and the footer is set to show no more data.
            val dataSize = adapter?.data?.size ?: 0
            if (dataSize < CommonParams.PAGE_SIZE) {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.setNoMoreData(true)
            } else {
                // The page is advanced before the request; the observer steps it back if that page
                // fails.
                currentPage++
                requestData()
            }
        }
    }

    /**
     * Picks the query target in priority order: a Device extra, then a card_ids string extra with
     * its name, then the car id that onReceiveDeviceData saved in SPUtils. Only when none of these
     * exists does it open the device picker. The first two branches query at once; the saved-id
     * branch also fetches car info so the bar can show the machine name.
     */
    private fun initIntent() {
        if (DeviceAppUtils.isPlatformType2()) {
            mBinding.userOrDeviceSwitchBar.disableSwitch()
        }
        if (intent != null) {
            // userId and userName come from the logged-in user; a null or empty currentName
            // becomes "--".
            ApiClient.user?.let {
                userId = it.userId
                userName = if (!it.currentName.isNullOrEmpty()) it.currentName else "--"
            }
            (intent.getParcelableExtra<Device>("device"))?.let {
                device = it
                carIds = it.carId.toString()
                mBinding.userOrDeviceSwitchBar.setName(device?.machineName ?: "-")
                requestData()
            } ?: run {
                val ids = intent.getStringExtra("card_ids")
                if (ids != null) {
                    carIds = intent.getStringExtra("card_ids") ?: ""
                    val name = intent.getStringExtra("name") ?: ""
                    mBinding.userOrDeviceSwitchBar.setName(name)
                    requestData()
                } else {
                    if (SPUtils.getInstance().getString(ApiClient.userIdString, "") != "") {
                        carIds = SPUtils.getInstance().getString(ApiClient.userIdString, "")
                        if (carIds != "") {
                            mViewModel.queryCarInfo(carIds)
                            requestData()
                        }
                    } else {
                        navigateToSelectDevice()
                    }
                }
            }
        }
    }

    /**
     * Each dialog callback receives the picked time in milliseconds. The bar dialogs reload the
     * list, while the drawer dialogs only change the drawer texts.
     */
    private fun initTimeData() {
        startTimeDialog = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { _, millis ->
            setBarStartTime(Date(millis))
        }
        endTimeDialog = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { _, millis ->
            setBarEndTime(Date(millis))
        }
        startAllTimeDialog = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { _, millis ->
            setFilterStartTime(Date(millis))
        }
        endAllTimeDialog = TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { _, millis ->
            setFilterEndTime(Date(millis))
        }
    }

    /**
     * Clears the statistics flags and marks OperationStatics as coming from a statistics page
     * before opening SelectDeviceActivity. The chosen device comes back as a SwitchDeviceEvent,
     * which onReceiveDeviceData handles.
     */
    private fun navigateToSelectDevice() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isPageStatistic = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        startActivity(intent)
    }

    /**
     * Pairs the picked start with the drawer's current end, passing true because the picked date
     * is the start. A null range leaves both texts unchanged; otherwise the result carries both
     * ends, so both texts are written.
     */
    private fun setFilterStartTime(date: Date) {
        val endMillis = DateUtils.parseMinuteMillis(mBinding.dlFilter.tvTimeChoseEnd.text.toString())
        val range = TimePickerHelper.buildMinuteRange(date, endMillis, true)
        if (range != null) {
            mBinding.dlFilter.tvTimeChoseStart.text = range.first
            mBinding.dlFilter.tvTimeChoseEnd.text = range.second
        }
    }

    /**
     * Applies the same range rule as setFilterStartTime, but to the date bar. A valid range resets
     * paging, empties the list and calls autoRefresh, whose refresh listener sends the query.
     */
    private fun setBarStartTime(date: Date) {
        val endMillis = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(date, endMillis, true)
        if (range != null) {
            mBinding.dateSelectionBar.setStartTime(range.first)
            mBinding.dateSelectionBar.setEndTime(range.second)
            currentPage = 1
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Here the picked date is the end, so false is passed and the stored start is the second
     * argument; range.first is still the start.
     */
    private fun setFilterEndTime(date: Date) {
        val startMillis = DateUtils.parseMinuteMillis(mBinding.dlFilter.tvTimeChoseStart.text.toString())
        val range = TimePickerHelper.buildMinuteRange(date, startMillis, false)
        if (range != null) {
            mBinding.dlFilter.tvTimeChoseStart.text = range.first
            mBinding.dlFilter.tvTimeChoseEnd.text = range.second
        }
    }

    /**
     * End-side twin of setBarStartTime, with the same reload steps.
     */
    private fun setBarEndTime(date: Date) {
        val startMillis = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(date, startMillis, false)
        if (range != null) {
            mBinding.dateSelectionBar.setStartTime(range.first)
            mBinding.dateSelectionBar.setEndTime(range.second)
            currentPage = 1
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Opens the alarm map for one record. The coordinates travel through the OperationStatics
     * singleton rather than the intent, together with isMoveAlarmMap. The address is whatever
     * convert cached on the bean from the geocoder.
     */
    private fun openAlarmMap(bean: DoorMagnetBean) {
        val intent = Intent(this, AlarmMapNewActivity::class.java)
        intent.putExtra("title", mBinding.userOrDeviceSwitchBar.getName())
        intent.putExtra("carId", carIds)
        intent.putExtra("address", bean.address)
        intent.putExtra("locationTime", bean.doorOpenTime)
        intent.putExtra("speed", "-")
        intent.putExtra(
            "door", if (bean.doorContactNumber == 1) {
                StringUtils.getString(R.string.door_magnet_1) + "(" + bean.doorName + ")"
            } else {
                StringUtils.getString(R.string.door_magnet_2) + "(" + bean.doorName + ")"
            }
        )
        OperationStatics.instance().lat = bean.lat.toDouble()
        OperationStatics.instance().lon = bean.lon.toDouble()
        OperationStatics.instance().latc = bean.latc.toDouble()
        OperationStatics.instance().lonc = bean.lonc.toDouble()
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }

    /**
     * Page 1 replaces the adapter data and later pages append. A later page with fewer than 20
     * rows ends paging, e.g. a page 3 of 7 rows shows no more data, while 20 rows lets load-more
     * continue.
     */
    fun setData(dataList: ArrayList<DoorMagnetBean>) {
        if (currentPage == 1) {
            adapter?.setNewInstance(dataList)
            mBinding.refreshLayout.finishRefresh()
        } else {
            adapter?.addData(dataList)
            if (dataList.size < 20) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * The date bar defaults run from startOfDayOffset(6) to getCurrentStartAllTime. They are set
     * before initIntent because it may call requestData, which reads the bar.
     */
    override fun init() {
        mBinding.dateSelectionBar.setStartTime(
            DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)))
        mBinding.dateSelectionBar.setEndTime(DateUtils.getCurrentStartAllTime())
        initIntent()
        initListener()
    }

    fun initListener() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = object :
            UserOrDeviceSwitchBar.OnSwitchClickListener {
            override fun onSwitchClick() {
                navigateToSelectDevice()
            }
        }
        mBinding.dateSelectionBar.mOnDateSelectionListener = object :
            DateSelectionBar.OnDateSelectionListener {
            override fun onEndTimeClick() {
                // The isAdded check stops a second show of a dialog fragment that is already
                // added, which the fragment manager would reject.
                if (endTimeDialog != null && !endTimeDialog!!.isAdded) {
                    endTimeDialog?.show(supportFragmentManager, "")
                }
            }

            override fun onStartTimeClick() {
                if (startTimeDialog != null && !startTimeDialog!!.isAdded) {
                    startTimeDialog?.show(supportFragmentManager, "")
                }
            }
        }
        mBinding.commonTitleView.setRightImageClickListener(object :
            CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                if (mBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                    mBinding.drawerLayout.closeDrawer(Gravity.END)
                } else {
                    mBinding.drawerLayout.openDrawer(Gravity.END)
                }
            }
        })
        initRefresh()
        // Tab clicks change only the pending filterType and the highlight; no query is sent until
        // btnSure.
        mBinding.dlFilter.tvDoorAll.setOnClickListener {
            setAllTabSelected(true)
            setMagnet1TabSelected(false)
            setMagnet2TabSelected(false)
            filterType = 0
        }
        mBinding.dlFilter.tvDoorMagnet1.setOnClickListener {
            setAllTabSelected(false)
            setMagnet1TabSelected(true)
            setMagnet2TabSelected(false)
            filterType = 1
        }
        mBinding.dlFilter.tvDoorMagnet2.setOnClickListener {
            setAllTabSelected(false)
            setMagnet1TabSelected(false)
            setMagnet2TabSelected(true)
            filterType = 2
        }

        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            // Any drawer state change, opening or closing, redraws the drawer from the applied
            // state. The tab matching selectedDoorType is clicked, which also resets filterType,
            // and the times are copied from the date bar. Edits not confirmed with btnSure are
            // therefore dropped.
            override fun onDrawerStateChanged(newState: Int) {
                if (selectedDoorType == doorTypeAll) {
                    mBinding.dlFilter.tvDoorAll.performClick()
                } else if (selectedDoorType == doorTypeMagnet1) {
                    mBinding.dlFilter.tvDoorMagnet1.performClick()
                } else if (selectedDoorType == doorTypeMagnet2) {
                    mBinding.dlFilter.tvDoorMagnet2.performClick()
                }
                mBinding.dlFilter.tvTimeChoseStart.text =
                    DateUtils.toLocalDisplayTime(mBinding.dateSelectionBar.getStartTime())
                mBinding.dlFilter.tvTimeChoseEnd.text =
                    DateUtils.toLocalDisplayTime(mBinding.dateSelectionBar.getEndTime())
            }

        })

        // Reset restores the drawer to the All filter and the same default range that init uses;
        // the query changes only after btnSure.
        mBinding.dlFilter.btnReset.setOnClickListener {
            mBinding.dlFilter.tvDoorAll.performClick()
            mBinding.dlFilter.tvTimeChoseStart.text =
                DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            mBinding.dlFilter.tvTimeChoseEnd.text =
                DateUtils.toLocalDisplayTime(DateUtils.getCurrentStartAllTime())
        }

        // Applies the pending filter, e.g. filterType 0 becomes doorTypeAll (-1). selectedDoorType
        // and the bar are updated before the drawer closes, so the state-change listener resyncs
        // the drawer to the new values, not the old ones.
        mBinding.dlFilter.btnSure.setOnClickListener {
            selectedDoorType = when (filterType) {
                0 -> doorTypeAll
                1 -> doorTypeMagnet1
                2 -> doorTypeMagnet2
                else -> selectedDoorType
            }
            mBinding.dateSelectionBar.setStartTime(mBinding.dlFilter.tvTimeChoseStart.text.toString())
            mBinding.dateSelectionBar.setEndTime(mBinding.dlFilter.tvTimeChoseEnd.text.toString())
            mBinding.drawerLayout.closeDrawer(Gravity.END)
            currentPage = 1
            adapter?.data?.clear()
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            // autoRefresh fires the refresh listener, which sends the page-1 query.
            mBinding.refreshLayout.autoRefresh()
        }

        mBinding.dlFilter.tvTimeChoseStart.setOnClickListener {
            if (startAllTimeDialog != null && !startAllTimeDialog!!.isAdded) {
                startAllTimeDialog?.show(supportFragmentManager, "")
            }
        }
        mBinding.dlFilter.tvTimeChoseEnd.setOnClickListener {
            if (endAllTimeDialog != null && !endAllTimeDialog!!.isAdded) {
                endAllTimeDialog?.show(supportFragmentManager, "")
            }
        }

        // The listener is attached only if the adapter exists at this point. Rapid taps are
        // ignored, and a position that no longer has an item does nothing.
        adapter?.setOnItemClickListener { _, _, position ->
            if (!ClickGuard.isRapidClick()) {
                adapter?.data?.getOrNull(position)?.let {
                    openAlarmMap(it)
                }
            }
        }

    }

    override fun initObserver() {
        mViewModel.doorMagnetResult.observe(this, {
            if (it.isOk()) {
                // A failed page-1 result leaves the list as it was.
                setData(it.data as ArrayList<DoorMagnetBean>)
            } else if (currentPage > 1) {
                // A failed later page rolls currentPage back, so the next load-more asks for the
                // same page again; e.g. a failure on page 3 leaves currentPage at 2.
                currentPage--
                mBinding.refreshLayout.finishLoadMore()
            }
        })
        // Only the saved-id branch of initIntent calls queryCarInfo; this observer shows the
        // returned machine name in the switch bar.
        mViewModel.carInfoData?.observe(this, {
            if (it.isOk()) {
                mBinding.userOrDeviceSwitchBar.setName((it.data as Car).machineName)
            }
        })
    }

    /**
     * Registers with EventBus for onReceiveDeviceData, and onDestroy unregisters it. The adapter,
     * its empty view and the four dialogs are set up here.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        mBinding.commonTitleView.showRightTick()
        adapter = DoorMagnetAdapter()
        mBinding.rvDoor.layoutManager = LinearLayoutManager(this)
        mBinding.rvDoor.addItemSpacing(16f, 16f, 0f, 0f)
        mBinding.rvDoor.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_no_data)
        initTimeData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread when a device is chosen. The id is saved to SPUtils under
     * ApiClient.userIdString so a later launch without extras reuses it. The list is emptied
     * before page 1 is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDeviceData(bean: SwitchDeviceEvent) {
        carIds = bean.carId
        mBinding.userOrDeviceSwitchBar.setName(bean.carName)
        SPUtils.getInstance().put(ApiClient.userIdString, carIds)
        currentPage = 1
        adapter?.setNewInstance(arrayListOf())
        requestData()
    }

    /**
     * Binds one record per row and resolves its address through ApiClient.getAddress as each row
     * is bound.
     */
    class DoorMagnetAdapter :
        BaseQuickAdapter<DoorMagnetBean, BaseViewHolder>(R.layout.item_door_magnet) {
        private fun loadAddress(bean: DoorMagnetBean, callBack: (String) -> Unit) {
            // A record whose four coordinates are all zero shows no_data without a geocoder call.
            if (bean.lat == 0.0 && bean.lon == 0.0 && bean.latc == 0.0 && bean.lonc == 0.0) {
                callBack(StringUtils.getString(R.string.no_data))
                return
            }
            ApiClient.getAddress(
                bean.lat.toDouble(), bean.lon.toDouble(), bean.latc.toDouble(), bean.lonc.toDouble(),
                "", 104, DoorAddressCallback(callBack)
            )
        }
        override fun convert(holder: BaseViewHolder, item: DoorMagnetBean) {
            val binding = ItemDoorMagnetBinding.bind(holder.itemView)
            // doorOpenDuration is treated as seconds and multiplied into milliseconds for
            // formatting, e.g. 90 becomes 90000. A null or non-positive value shows a dash.
            if (item.doorOpenDuration != null && item.doorOpenDuration > 0) {
                binding.tvTitle.text = StringUtils.getString(R.string.open_door_duration_colon) +
                        DateUtils.formatDurationSpaced(item.doorOpenDuration * 1000L)
            } else {
                binding.tvTitle.text = StringUtils.getString(R.string.open_door_duration_colon) + "-"
            }
            binding.tvDoorName.text = if (item.doorContactNumber == 1) {
                    StringUtils.getString(R.string.door_magnet_1) + "(" + item.doorName + ")"
            } else {
                    StringUtils.getString(R.string.door_magnet_2) + "(" + item.doorName + ")"
            }
            // Times are parsed with the pattern yyyy-MM-dd HH:mm:ss and converted to local time;
            // an empty value or any parse failure shows a dash.
            if (!item.doorOpenTime.isNullOrEmpty()) {
                binding.tvDoorOpen.text = try {
                    DateUtils.toLocalDisplayTime(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", item.doorOpenTime))
                } catch (e: Exception) {
                    "-"
                }
            } else {
                binding.tvDoorOpen.text = "-"
            }
            if (!item.doorCloseTime.isNullOrEmpty()) {
                binding.tvDoorClose.text = try {
                    DateUtils.toLocalDisplayTime(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", item.doorCloseTime))
                } catch (e: Exception) {
                    "-"
                }
            } else {
                binding.tvDoorClose.text = "-"
            }
            // Row views are recycled, so the item is stored as the tag and the geocoder result is
            // written only while the view still holds that same item. The address is cached on the
            // bean either way, for openAlarmMap.
            binding.tvLocation.tag = item
            loadAddress(item) {
                if (binding.tvLocation.tag === item) {
                    binding.tvLocation.text = it
                }
                item.address = it
            }
        }
        /**
         * Turns both geocoder outcomes into one string callback, with a failure shown as no_data.
         */
        class DoorAddressCallback(private val callBack: (String) -> Unit) : ApiClient.GeoCallback {
            override fun onFail() {
                callBack(StringUtils.getString(R.string.no_data))
            }
            override fun onSuccess(address: String) {
                callBack(address)
            }
        }
    }
}
