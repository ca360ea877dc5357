/*
 * Shows a paged, filterable list of alarm events for one customer, where the user can open an
 * event's details, handle an unhandled event, switch customer, pick devices, and filter by alarm
 * type, level, status and time range. The filter state lives in fields that loadEvents hands to
 * the view model. Every trigger (resume, pull-to-refresh, load-more, the sub-account toggle,
 * filter confirm, customer switch, successful processing) first sets pageNum and then calls
 * loadEvents. The eventCenterList observer then either replaces or appends the adapter data,
 * depending on pageNum. Customer switches arrive through EventBus, and card ids arrive through
 * onNewIntent. The adapter fills in missing addresses with asynchronous geocoding, guarded by row
 * tags.
 */
package com.valrevan.immediateposition.ui.activity.me.event

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jzxiang.pickerview.TimePickerDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.event.EventCenterBean
import com.valrevan.immediateposition.data.entity.event.EventFilterBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivityEventCenterBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.widget.CommonThirdTitleView
import com.valrevan.immediateposition.ui.widget.monitor.EventPanelView
import com.valrevan.immediateposition.ui.widget.pop.EventCenterProcessXPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Acts as the adapter's child-click listener for the handle button and as the filter panel's
 * listener for filter confirmation and time-picker requests.
 */
class EventCenterActivity :
    BaseVMActivity<ActivityEventCenterBinding>(),
    OnItemChildClickListener,
    EventPanelView.OnPanelClickListener {
    /**
     * The three selection lists are sent with every load and are cleared and refilled as a whole
     * in onFilterConfirmed.
     */
    private val selectedAlarmTypes = kotlin.collections.ArrayList<String>()
    private val selectedLevels = kotlin.collections.ArrayList<String>()
    private val selectedStatuses = kotlin.collections.ArrayList<String>()
    /**
     * By default the range runs from DateUtils.startOfDayOffset(29) to the moment of creation, and
     * onFilterConfirmed replaces both ends.
     */
    private var startDate = DateUtils.startOfDayOffset(29)
    private var endDate = DateUtils.currentDateTime()

    // Refreshing moves the end time to now until the filter panel sets an explicit range
    private var useCurrentEndTime = true
    /**
     * One-based page counter. It is read when the result arrives, not when the request is made.
     */
    private var pageNum = 1
    private var adapter: EventCenterAdapter? = null
    private var processPopup: BasePopupView? = null
    /**
     * Stays null until onNewIntent supplies card_ids, and is passed unchanged to every load.
     */
    private var cardIds: String? = null
    /**
     * Starts as the enterprise id and is replaced by the chosen user's id, or by an empty string
     * if the event carries no user.
     */
    private var customerId = ApiClient.getEntId().toString()
    /**
     * Both pickers are created lazily on first request and then reused.
     */
    private var startTimePicker: TimePickerDialog? = null
    private var endTimePicker: TimePickerDialog? = null
    /**
     * Holds the user tree passed to UserSelectListActivity. It stays empty until fetchUserTree
     * returns non-empty data.
     */
    private val childStrucList = kotlin.collections.ArrayList<ChildStruc>()

    override fun initObserver() {
        mViewModel.eventCenterList.observe(this) { result ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (result.isOk) {
                mBinding.tvTotal.text = "${StringUtils.getString(R.string.refined_words_quantity_customer)}:${result.total}"
                // Page 1 replaces the list, so a refresh or filter change drops old rows. Later
                // pages append.
                if (pageNum == 1) {
                    adapter?.setNewInstance(result.data)
                } else {
                    adapter?.addData(result.data)
                }
                // A page shorter than PAGE_SIZE is treated as the last one. A full page leaves
                // load-more enabled.
                mBinding.refreshLayout.setNoMoreData(result.data.size < CommonParams.PAGE_SIZE)
            } else if (pageNum > 1) {
                // A failed load-more rolls the counter back, so the next load-more asks for the
                // same page again. A failed first page leaves the current list as it is.
                pageNum--
            }
        }
        mViewModel.processResultData.observe(this) { result ->
            hideProgress()
            if (result.isOk) {
                // The popup is dismissed only on success, so on failure the user keeps their input
                // and sees the message.
                processPopup?.dismiss()
                ToastUtils.showShort(StringUtils.getString(R.string.process_success))
                // The list is reloaded from page 1 so the handled event shows its new status.
                pageNum = 1
                loadEvents()
            } else {
                result.showMsg()
            }
        }
        mViewModel.eventTypes.observe(this) { result ->
            if (result.isOk) {
                result.data?.forEach {
                    // setAlarms runs on every type before the panel receives the data.
                    it.setAlarms()
                }
                mBinding.eventPanelView.epvEvent.setData(result.data)
            }
        }
        mViewModel.userTree.observe(this) { result ->
            if (result.isOk) {
                if (!result.data.isNullOrEmpty()) {
                    childStrucList.clear()
                    childStrucList.addAll(result.data)
                    // The title uses the first tree node in the form
                    // name[allDeviceCount/deviceCount]. dealWithUserSelectedEvent uses the same
                    // format.
                    val childStruc = result.data[0]
                    mBinding.titleView.setTitle("${childStruc.name}[${childStruc.allDeviceCount}/${childStruc.deviceCount}]")
                }
            }
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so dealWithUserSelectedEvent receives
        // events for as long as the activity lives.
        EventBus.getDefault().register(this)
        mBinding.titleView.setTitle(StringUtils.getString(R.string.event_center_title))
        mBinding.titleView.setCenterImage(R.drawable.svg_search_event)
        mBinding.titleView.setRightImage(R.drawable.ic_filter_333333)
        mBinding.titleView.setLeftImage(R.drawable.svg_switch_user_black)
        mBinding.titleView.setTitleClickListener(
            object :
                CommonThirdTitleView.OnTitleClickListener {
                override fun onTitleClick() {
                    // The title and the left icon both open the customer picker with the current
                    // tree and customer id.
                    UserSelectListActivity.start(this@EventCenterActivity, childStrucList, customerId, "")
                    EventTracker.trackClick("profile_eventcenter_switchcustomer_tap")
                }
            },
        )
        mBinding.titleView.setLeftClickListener(object : CommonThirdTitleView.OnLeftClickListener {
            override fun onLeftClick() {
                UserSelectListActivity.start(this@EventCenterActivity, childStrucList, customerId, "")
                EventTracker.trackClick("profile_eventcenter_switchcustomer_tap")
            }
        })
        mBinding.titleView.setCenterClickListener(object : CommonThirdTitleView.OnCenterClickListener {
            override fun onCenterClick() {
                openSelectDevice()
                EventTracker.trackClick("profile_eventcenter_finddevice_tap")
            }
        })
        mBinding.titleView.setRightClickListener(object : CommonThirdTitleView.OnRightClickListener {
            override fun onRightClick() {
                if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mBinding.drawerLayout.closeDrawers()
                } else {
                    mBinding.drawerLayout.openDrawer(GravityCompat.END)
                    // restoreSelections is called on the panel each time the drawer opens, before
                    // the user edits it.
                    mBinding.eventPanelView.epvEvent.restoreSelections()
                }
            }
        })
        adapter = EventCenterAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemSpacing(0f, 0f, 12f, 0f)
        adapter?.setEmptyView(R.layout.layout_no_data)
        adapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, EventDetailActivity::class.java)
            val data = adapter?.getItem(position)
            if (data != null && data is EventCenterBean) {
                intent.putExtra("alarmId", data.alarmId)
                intent.putExtra("carId", data.carId)
                intent.putExtra("userName", data.userName)
            } else {
                ToastUtils.showShort(R.string.unknow)
            }
            startActivity(intent)
            EventTracker.trackClick("profile_eventcenter_eventdetail_tap")
        }
        adapter?.setOnItemChildClickListener(this)
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this).apply { setEnableLastTime(false) })
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.refreshLayout.setOnRefreshListener { layout ->
            pageNum = 1
            if (useCurrentEndTime) {
                endDate = DateUtils.currentDateTime()
            }
            loadEvents()
        }
        mBinding.refreshLayout.setOnLoadMoreListener { layout ->
            if ((adapter?.data?.size ?: 0) < CommonParams.PAGE_SIZE) {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.setNoMoreData(true)
                return@setOnLoadMoreListener
            }
            ++pageNum
            loadEvents()
        }
        mBinding.eventPanelView.epvEvent.onPanelClickListener = this
        // Locked closed, the user cannot swipe the drawer open, but openDrawer from the right icon
        // still works.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mBinding.tvSubFlag.setOnCheckedChangeListener { buttonView, isChecked ->
            pageNum = 1
            loadEvents()
            if (isChecked) {
                EventTracker.trackClick("profile_eventcenter_checkincludesub_tap")
            } else {
                EventTracker.trackClick("profile_eventcenter_uncheckincludesub_tap")
            }
        }
    }

    override fun init() {
        // Only the filter types and the user tree are fetched here. The event list is loaded by
        // onResume.
        mViewModel.fetchEventTypeList()
        mViewModel.fetchUserTree()
    }

    /**
     * Sends the current filter fields, and the result lands in the eventCenterList observer.
     */
    private fun loadEvents() {
        mViewModel.fetchEventCenterList(
            cardIds,
            customerId,
            selectedAlarmTypes,
            selectedLevels,
            selectedStatuses,
            startDate,
            endDate,
            pageNum,
            mBinding.tvSubFlag.isChecked,
        )
    }

    private fun openSelectDevice() {
        // Resets the statistics flags and marks OperationStatics as coming from the event center
        // before device selection opens.
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isEventCenter = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        intent.putExtra("sub_flag", mBinding.tvSubFlag.isChecked)
        startActivity(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaced on every new intent, so an intent without card_ids clears the earlier device
        // filter. The onResume that follows reloads with the new value.
        this.cardIds = intent?.getStringExtra("card_ids")
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1, including returns from the detail, device or customer
        // screens.
        pageNum = 1
        loadEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds EventCenterBean rows and reports taps on tv_do to the activity's onItemChildClick.
     */
    class EventCenterAdapter : BaseQuickAdapter<EventCenterBean, BaseViewHolder>(
        R.layout.item_event_center,
    ) {
        init {
            addChildClickViewIds(R.id.tv_do)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: EventCenterBean,
        ) {
            // The event name comes from matching alarmType against DeviceAppUtils.getAlarmTypes(),
            // and falls back to the unknown text when there is no match.
            val alarmType: AlarmTypeBean? = DeviceAppUtils.getAlarmTypes().firstOrNull { it.id == item.alarmType }
            if (alarmType != null) {
                holder.setText(R.id.tv_event_name, alarmType.name)
            } else {
                holder.setText(R.id.tv_event_name, StringUtils.getString(R.string.unknow))
            }
            holder.setImageResource(
                R.id.iv_event_risk,
                when (item.riskLevel) {
                    // riskLevel 2 shows medium and 3 shows high. Any other value, including 0 or
                    // 1, shows low.
                    2 -> R.drawable.ic_event_risk_medium
                    3 -> R.drawable.ic_event_risk_high
                    else -> R.drawable.ic_event_risk_low
                },
            )
            holder.setText(R.id.tv_event_status, DeviceAppUtils.getProcessStatusText(item.handleStatus))
            holder.setText(R.id.tv_device_name, item.machineName)
            holder.setText(R.id.tv_imei, StringUtils.getString(R.string.more_imei, item.imei ?: ""))
            holder.setText(R.id.tv_speed, DeviceAppUtils.formatStringWithUnit(item.speed, true))
            holder.setText(R.id.tv_time, DateUtils.convertUtcToLocal(item.alarmTime))
            // handleStatus 3 hides the handle button and greys the status chip. Every other status
            // keeps the button and gets the orange chip.
            holder.setGone(R.id.tv_do, (item.handleStatus == 3))
            holder.setText(
                R.id.tv_user_name,
                "${DeviceAppUtils.appendColon(StringUtils.getString(R.string.my_customer))}${item.userName}",
            )
            if (item.handleStatus == 3) {
                holder.setBackgroundResource(R.id.tv_event_status, R.drawable.bg_f0f1f3_radius_4)
                holder.setTextColorRes(R.id.tv_event_status, R.color.color_696E88)
            } else {
                holder.setBackgroundResource(R.id.tv_event_status, R.drawable.bg_fff2db_radius_4)
                holder.setTextColorRes(R.id.tv_event_status, R.color.color_FE9E1B)
            }
            Glide.with(context).load(item.imageUrl).error(R.mipmap.ic_event_default).into(holder.getView<ImageView>(R.id.iv_pic))
            // The tag records which bean the row currently shows, so the asynchronous address
            // callback can tell whether the row has since been recycled.
            holder.itemView.tag = item
            // A blank address shows the loading text and starts geocoding. The result is cached in
            // item.address, so rebinding the same item does not fetch again.
            if (StringUtils.isSpace(item.address)) {
                holder.setText(R.id.tv_address, StringUtils.getString(R.string.loading))
                loadAddress(holder, item)
            } else {
                holder.setText(R.id.tv_address, item.address)
            }
        }

        private fun loadAddress(holder: BaseViewHolder, item: EventCenterBean) {
            ApiClient.getAddress(
                item.lat,
                item.lon,
                item.latc,
                item.lonc,
                item.carId,
                106,
                object : ApiClient.GeoCallback {
                    override fun onSuccess(address: String) {
                        // Results that arrive after the activity starts finishing are dropped
                        // without touching the item or the row.
                        if (context is AppCompatActivity && (context as AppCompatActivity).isFinishing) return
                        item.address = address
                        // The cache is always updated, but the row text changes only if the row
                        // still shows this same item.
                        if (holder.itemView.tag === item) holder.setText(R.id.tv_address, address)
                    }

                    override fun onFail() {
                        if (context is AppCompatActivity && (context as AppCompatActivity).isFinishing) return
                        if (holder.itemView.tag === item) holder.setText(R.id.tv_address, StringUtils.getString(R.string.no_data))
                        // The no-data text is stored as the address. It is not blank, so later
                        // binds show it instead of geocoding again.
                        item.address = StringUtils.getString(R.string.no_data)
                    }
                },
            )
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the activity's own adapter by position, not from the adapter
        // parameter.
        val item = this.adapter?.data?.get(position)
        if (view.id == R.id.tv_do && item != null) {
            // On submit, a progress indicator is shown and processEvent is called. The
            // processResultData observer hides the progress, dismisses this popup on success and
            // reloads.
            processPopup = XPopup.Builder(this).asCustom(
                EventCenterProcessXPopup(this, item) { commonParams ->
                    showProgress()
                    mViewModel.processEvent(commonParams)
                    EventTracker.trackAlarmHandling(
                        "profile_eventcenter_handleevent_tap",
                        commonParams.handleResult,
                        commonParams.handleType,
                    )
                },
            ).show()
        }
    }

    override fun onFilterConfirmed(
        selectStatusList: List<String>,
        selectLevelList: List<String>,
        selectList: List<EventFilterBean>?,
        mChooseStartDate: String,
        mChooseEndDate: String,
    ) {
        // From now on, refreshes keep the confirmed end time instead of moving it to now.
        useCurrentEndTime = false
        mBinding.drawerLayout.closeDrawers()
        selectedStatuses.clear()
        selectedLevels.clear()
        selectedAlarmTypes.clear()
        selectedStatuses.addAll(selectStatusList)
        selectedLevels.addAll(selectLevelList)
        // Collects the alarmType of every selected alarm across all groups. A null list leaves the
        // type filter empty.
        selectList?.forEach {
            it.alarms.forEach { alarm ->
                if (alarm.isSelect) {
                    selectedAlarmTypes.add(alarm.alarmType.toString())
                }
            }
        }
        this.startDate = mChooseStartDate
        this.endDate = mChooseEndDate
        pageNum = 1
        loadEvents()
    }

    override fun onTimeTypeRequested(type: Int) {
        // Type 2 opens the end picker and any other value opens the start picker. The chosen date
        // is sent back to the panel with the matching code, 2 or 1.
        if (type == 2) {
            if (endTimePicker == null) {
                this@EventCenterActivity.endTimePicker = TimePickerHelper.createAllTypeDialog(R.string.select_end_time) { timePickerView, millSeconds ->
                    mBinding.eventPanelView.epvEvent.onDateChosen(
                        Date(millSeconds),
                        2,
                    )
                }
            }
            // The isAdded check keeps the same dialog fragment from being shown twice while it is
            // already on screen.
            if (endTimePicker?.isAdded == false) endTimePicker?.show(supportFragmentManager, "end")
        } else {
            if (startTimePicker == null) {
                this@EventCenterActivity.startTimePicker = TimePickerHelper.createAllTypeDialog(R.string.select_start_time) { timePickerView, millSeconds ->
                    mBinding.eventPanelView.epvEvent.onDateChosen(
                        Date(millSeconds),
                        1,
                    )
                }
            }
            if (startTimePicker?.isAdded == false) startTimePicker?.show(supportFragmentManager, "start")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectedEvent(event: SelectedUserTypeEvent?) {
        // The title is set from the selected user in the same name[allDeviceCount/deviceCount]
        // format as the user tree title. The list then restarts at page 1 for the new customerId.
        mBinding.titleView.setTitle("${event?.selectedUser?.name}[${event?.selectedUser?.allDeviceCount}/${event?.selectedUser?.deviceCount}]")
        customerId = event?.selectedUser?.id ?: ""
        pageNum = 1
        loadEvents()
    }
}
