/*
 * Shows a dealer statistics panel with two parts: a summary row of mileage, alarm and over-speed
 * figures for one device, and a four-column grid of statistics shortcuts that each open their own
 * statistics screen. refresh builds the grid from the entries PermissionCache grants and shows at
 * most eight of them, keeping the rest in hideItems for the unfold toggle. The host must call
 * refresh before the grid shows anything and setDeviceData to fill the summary. setChildStruc
 * decides which user id the device picker receives. Grid taps reach this view through
 * DealerActionListener, which is registered on the adapter; each handler starts an activity and
 * most also log a click event.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.data.entity.me.SingleCarData
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AccStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.BarCodeStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.CaptureStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.DoorStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.LoadStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.OilStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.RunOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.StayingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.VoltageStatisticsActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.StatisticsDealerAdapter
import com.valrevan.immediateposition.ui.widget.view.rvIndicate.IndicatorSnapHelper

/**
 * The constructor requires an AttributeSet, so the view is built by XML inflation. init inflates
 * its own layout into this view, and every lazy view lookup below depends on that.
 */
class DealerStatisticsView constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet),StatisticsDealerAdapter.DealerActionListener {

    /**
     * Each lazy findViewById runs on first access, and the first access happens inside init after
     * the layout has been inflated, so later calls reuse the cached views.
     */
    private val flSwitchDeviceContainer by lazy { findViewById<FrameLayout>(R.id.fl_switch_device_container) }
    private val tvDeviceName by lazy { findViewById<TextView>(R.id.tv_device_name) }
    private val tvMileageValue by lazy { findViewById<TextView>(R.id.tv_mileage_value) }
    private val tvAlarmValue by lazy { findViewById<TextView>(R.id.tv_alarm_value) }
    private val tvOverSpeed by lazy { findViewById<TextView>(R.id.tv_over_speed) }
    private val rvStatistics by lazy { findViewById<RecyclerView>(R.id.rv_statistics) }
    private val llStatistics by lazy { findViewById<LinearLayout>(R.id.ll_statistics) }
    private val tvMileageTip by lazy { findViewById<TextView>(R.id.tv_mileage_tip) }
    private val llItem1 by lazy { findViewById<LinearLayout>(R.id.ll_item1) }
    private val llItem2 by lazy { findViewById<LinearLayout>(R.id.ll_item2) }
    private val llItem3 by lazy { findViewById<LinearLayout>(R.id.ll_item3) }
    private val flUnfoldContainer by lazy { findViewById<FrameLayout>(R.id.fl_unfold_container) }
    private val ivUnFold by lazy { findViewById<ImageView>(R.id.iv_unfold) }
    /**
     * This is assigned in initAdapter during init; refresh and the unfold listener use it, so it
     * must be set before either runs.
     */
    private lateinit var statisticsAdapter: StatisticsDealerAdapter
    /**
     * A true value means the hidden entries are not in items. refresh forces it back to true.
     */
    private var isFolding = true
    /**
     * This list is handed to the adapter through setData. It holds at most eight entries while
     * folded and every granted entry while unfolded.
     */
    private var items = ArrayList<DeviceManagementOverviewBean>()
    private val hideItems = ArrayList<DeviceManagementOverviewBean>()
    /**
     * This stays null until setChildStruc is called. It is read only when the switch-device
     * container is tapped.
     */
    private var childStruc: ChildStruc? = null

    init {
        // The layout must be inflated before updateDefaultSummary and bindClickListeners, because
        // both touch the lazy views.
        LayoutInflater.from(context).inflate(R.layout.item_statistics_overview_dealer, this)
        updateDefaultSummary()
        bindClickListeners()
        initAdapter()
    }

    // Only the first 8 entries are shown; the rest are kept for unfolding
    private fun addItem(strId: Int, type: Int, resId: Int) {
        val bean = DeviceManagementOverviewBean(type, resId, strId)
        // Example: if all thirteen entries in the non-loaded branch are granted, types 0 to 7 go
        // into items and types 8 to 12 go into hideItems.
        if (items.size >= 8) {
            hideItems.add(bean)
        }else{
            items.add(bean)
        }
    }

    private fun initAdapter() {
        statisticsAdapter = StatisticsDealerAdapter(context)
        statisticsAdapter.setListener(this)
        // With four columns, the eight visible entries fill exactly two rows.
        val layoutManager = GridLayoutManager(context, 4)
        rvStatistics.layoutManager = layoutManager
        val indicatorSnapHelper =
            IndicatorSnapHelper()
        indicatorSnapHelper.attachToRecyclerView(rvStatistics)
        rvStatistics.adapter = statisticsAdapter
    }

    private fun loadItems() {
        // Clearing both lists first stops repeated refresh calls from duplicating entries.
        items.clear()
        hideItems.clear()
        // When cars are loaded, only three entries are offered, with their own labels. Since that
        // is fewer than eight, hideItems stays empty and the unfold button is hidden.
        if (MonitorDataManager.getInstance().isCarsLoaded()) {
            if (PermissionCache.hasMenuItem("2123")) addItem(
                R.string.name_alarm,
                1,
                R.drawable.svg_alarm_overview
            )
            if (PermissionCache.hasMenuItem("2124")) addItem(
                R.string.refined_words_distance,
                2,
                R.drawable.svg_mileage_statistics
            )
            if (PermissionCache.hasMenuItem("2126")) addItem(
                R.string.refined_words_stationary,
                4,
                R.drawable.svg_parking_statistics
            )
        } else {
            // Otherwise up to thirteen entries are offered in type order 0 to 12, and the order of
            // these checks decides which ones land in the first eight.
            if (PermissionCache.hasMenuItem("2122")) addItem(
                R.string.refined_words_operation_statistics,
                0, R.drawable.svg_run_overview
            )
            if (PermissionCache.hasMenuItem("2123")) addItem(
                R.string.alarm_overview,
                1, R.drawable.svg_alarm_overview
            )
            if (PermissionCache.hasMenuItem("2124")) addItem(
                R.string.mileage_statistics,
                2, R.drawable.svg_mileage_statistics
            )
            if (PermissionCache.hasMenuItem("2125")) addItem(
                R.string.overspeed_details_single_device_statistics,
                3, R.drawable.svg_over_speeding_statistics
            )
            if (PermissionCache.hasMenuItem("2126")) addItem(
                R.string.refined_words_stationary,
                4, R.drawable.svg_parking_statistics
            )
            if (PermissionCache.hasMenuItem("2127")) addItem(
                R.string.acc_statistics_single_device_statistics,
                5, R.drawable.svg_acc_statistics
            )
            if (PermissionCache.hasMenuItem("2128")) addItem(
                R.string.fuel_statistics_single_device_statistics,
                6, R.drawable.svg_oil_statistics
            )
            if (PermissionCache.hasMenuItem("2129")) addItem(
                R.string.temperature_and_humidity_statistics,
                7, R.drawable.svg_temp_statistics
            )
            if (PermissionCache.hasMenuItem("2130")) addItem(
                R.string.voltage_statistics,
                8, R.drawable.svg_voltage_statistics
            )
            if (PermissionCache.hasMenuItem("2131")) addItem(
                R.string.bar_code_statistics,
                9, R.drawable.svg_bar_code_statistics
            )
            if (PermissionCache.hasMenuItem("2132")) addItem(
                R.string.refined_words_capture, 10, R.drawable.icon_captrue_statis
            )
            if (PermissionCache.hasMenuItem("2212")) addItem(
                R.string.load_analysis, 11, R.drawable.icon_load_statis
            )
            if (PermissionCache.hasMenuItem("2214")) addItem(
                R.string.open_door_analysis, 12, R.drawable.icon_door_magnet
            )
        }
    }

    private fun bindClickListeners() {
        flSwitchDeviceContainer.setOnClickListener {
            // The navigator flags are reset and single-car mode is set on the shared
            // OperationStatics instance before the picker opens.
            StatisticsNavigator.resetStatisticsFlags()
            OperationStatics.instance().isSingleCar = true
            val intent = Intent(context, SelectDeviceActivity::class.java)
            val struc = childStruc
            // The picker gets the child structure's id when one was set, and otherwise the
            // logged-in account from PosApp.
            if (struc != null) {
                intent.putExtra(
                    "user_id",
                    struc.id?.toLong()
                )
            } else {
                intent.putExtra(
                    "user_id",
                    PosApp.getInstance().userAccount.toLong()
                )
            }
            context.startActivity(intent)
            EventTracker.trackClick("profile_switchvehicle_tap")
        }
        flUnfoldContainer.setOnClickListener {
            // Unfolding appends the hidden entries after the visible ones, and folding removes
            // those same entries so only the first eight remain. The arrow image follows the
            // state.
            if (isFolding) {
                isFolding = false
                items.addAll(hideItems)
                statisticsAdapter.notifyDataSetChanged()
                ivUnFold.setImageResource(R.drawable.svg_arrow_up)
            } else {
                isFolding = true
                items.removeAll(hideItems.toSet())
                statisticsAdapter.notifyDataSetChanged()
                ivUnFold.setImageResource(R.drawable.svg_arrow_down)
            }
        }
        llItem1.setOnClickListener {
            // The three summary tiles reuse the listener handlers, so one tile tap logs two
            // events: the handler's event and the tile's own.
            onOperationType2()
            EventTracker.trackClick("profile_travelmileagecount_tap")
        }
        llItem2.setOnClickListener {
            onOperationType1()
            EventTracker.trackClick("profile_triggeredalertcount_tap")
        }
        llItem3.setOnClickListener {
            onOperationType3()
            EventTracker.trackClick("profile_overspeedcount_tap")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDefaultSummary() {
        val isChineseRegion = isChineseRegion()
        // In the Chinese region, units are appended to the values. Elsewhere the distance unit
        // goes into the tip label through the mileage_unit format and the values stay bare.
        // tvOverSpeed is not set here and keeps its layout text until setDeviceData runs.
        if (isChineseRegion) {
            tvMileageValue.text = "0${DeviceAppUtils.getDistanceUnit()}"
            tvAlarmValue.text = "0${StringUtils.getString(R.string.times)}"
        } else {
            tvMileageTip.text = StringUtils.getString(R.string.mileage_unit, DeviceAppUtils.getSpeedUnit(false))
            tvMileageValue.text = "0"
            tvAlarmValue.text = "0"
        }
        tvDeviceName.text = "-"
        // The switch-device entry is shown only when PermissionCache grants menu code 2120.
        flSwitchDeviceContainer.visibility = if (!PermissionCache.hasMenuItem("2120")) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun isChineseRegion(): Boolean {
        return LanguageUtils.isChineseRegionSelected()
    }

    fun refresh() {
        loadItems()
        // loadItems rebuilt items without the hidden entries, so the fold state and arrow are
        // reset to match.
        isFolding = true
        ivUnFold.setImageResource(R.drawable.svg_arrow_down)
        // When nothing is granted, the whole block is hidden and setData is skipped, so the
        // adapter keeps whatever data it held before.
        if (items.size > 0) {
            llStatistics.visibility = View.VISIBLE
            statisticsAdapter.setData(items)
        } else {
            llStatistics.visibility = View.GONE
            // The assignment below sets this visibility again anyway; with no entries hideItems is
            // empty, so the result is GONE.
            flUnfoldContainer.visibility = View.GONE
        }
        // The unfold button is only shown when there are hidden entries
        flUnfoldContainer.visibility = if (!CollectionUtils.isNotEmpty(hideItems)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onOperationType10() {
        context.startActivity(Intent(context, CaptureStatisticsActivity::class.java))
        EventTracker.trackClick("profile_snapshotstatistics_tap")
    }

    /**
     * This handler and onOperationType11 start their activity without logging a click event,
     * unlike the other handlers.
     */
    override fun onOperationType12() {
        context.startActivity(Intent(context, DoorStatisticsActivity::class.java))
    }

    override fun onOperationType6() {
        context.startActivity(Intent(context, OilStatisticsActivity::class.java))
        EventTracker.trackClick("profile_fuelstatistics_tap")
    }

    override fun onOperationType1() {
        context.startActivity(Intent(context, AlarmOverviewActivity::class.java))
        EventTracker.trackClick("profile_alertoverview_tap")
    }

    override fun onOperationType4() {
        context.startActivity(Intent(context, StayingStatisticsActivity::class.java))
        EventTracker.trackClick("profile_staydetails_tap")
    }

    /**
     * By destination, each handler matches the entry added with the same type number in loadItems;
     * for example, type 2 carries the mileage label and onOperationType2 opens
     * MileageStatisticsActivity.
     */
    override fun onOperationType0() {
        context.startActivity(Intent(context, RunOverviewActivity::class.java))
        EventTracker.trackClick("profile_operationoverview_tap")
    }

    override fun onOperationType11() {
        context.startActivity(Intent(context, LoadStatisticsActivity::class.java))
    }

    override fun onOperationType2() {
        context.startActivity(Intent(context, MileageStatisticsActivity::class.java))
        EventTracker.trackClick("profile_mileagestatistics_tap")
    }

    override fun onOperationType5() {
        context.startActivity(Intent(context, AccStatisticsActivity::class.java))
        EventTracker.trackClick("profile_accstatistics_tap")
    }

    override fun onOperationType8() {
        context.startActivity(Intent(context, VoltageStatisticsActivity::class.java))
        EventTracker.trackClick("profile_voltagestatistics_tap")
    }

    override fun onOperationType9() {
        context.startActivity(Intent(context, BarCodeStatisticsActivity::class.java))
        EventTracker.trackClick("profile_scancodestatistics_tap")
    }

    override fun onOperationType3() {
        context.startActivity(Intent(context, SpeedingStatisticsActivity::class.java))
        EventTracker.trackClick("profile_overspeeddetails_tap")
    }

    override fun onOperationType7() {
        context.startActivity(Intent(context, TemperatureStatisticsActivity::class.java))
        EventTracker.trackClick("profile_temphumiditystatistics_tap")
    }

    fun setChildStruc(childStruc: ChildStruc) {
        // The value is only stored and takes effect on the next switch-device tap. No method
        // resets it to null.
        this.childStruc = childStruc
    }

    fun setDeviceData(bean: SingleCarData) {
        tvDeviceName.text = bean.machineName
        // Mileage goes through formatDistance, while the alarm and over-speed counts are written
        // as plain numbers.
        val mileage = DeviceAppUtils.formatDistance(bean.mileage.toDouble())
        val alarmValue = "${bean.alarmCount}"
        val overSpeed = "${bean.overSpeedCount}"
        // Example: with alarmCount 3, the alarm text is 3 followed by the times string in the
        // Chinese region, and just 3 elsewhere, where the tip label set in updateDefaultSummary
        // carries the unit instead.
        if (isChineseRegion()) {
            tvMileageValue.text =
                "$mileage${DeviceAppUtils.getDistanceUnit()}"
            tvAlarmValue.text = "$alarmValue${context.getString(R.string.times)}"
            tvOverSpeed.text = "$overSpeed${context.getString(R.string.times)}"
        } else {
            tvMileageValue.text = mileage
            tvAlarmValue.text = alarmValue
            tvOverSpeed.text = overSpeed
        }
    }
}
