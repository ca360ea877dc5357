/*
 * Builds a grid of statistics shortcuts. On creation it inflates its layout, connects a
 * four-column RecyclerView to an adapter, and then fills shownItems and hiddenItems from
 * permission checks. Those checks differ for sub-accounts and other accounts. The adapter is given
 * the shownItems list, and the fold toggle moves the hiddenItems block into or out of that list
 * before asking the adapter to redraw. Taps reach this view through the adapter's
 * OperationListener callbacks, each of which starts one statistics Activity.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.text.PermissionUtils
import com.valrevan.immediateposition.data.engine.DataEngine
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.ui.activity.me.statistics.AccStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.BarCodeStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.CaptureStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.OilStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.RunOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.StayingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.VoltageStatisticsActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.StatisticsNormalCustomerAdapter

/**
 * Uses the two-argument constructor that XML inflation calls, and registers itself as the
 * adapter's listener instead of using a separate object.
 */
class StatisticsNormalCustomer(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr), StatisticsNormalCustomerAdapter.OperationListener {

    /**
     * These views are looked up lazily, so the first access must come after the inflate in init
     * has added the child views.
     */
    private val rvStatistics by lazy {
        findViewById<RecyclerView>(R.id.rv_statistics)
    }
    private val flUnfoldContainer by lazy {
        findViewById<FrameLayout>(R.id.fl_unfold_container)
    }
    private val ivUnFold by lazy {
        findViewById<ImageView>(R.id.iv_unFold)
    }
    /**
     * Null until setupRecyclerView runs; the ?. calls do nothing while it is null.
     */
    private var adapter: StatisticsNormalCustomerAdapter? = null

    /**
     * While true, the hidden entries are not in shownItems and the arrow points down. Each click
     * on the toggle flips it.
     */
    private var unfolded = true
    /**
     * The list handed to the adapter. It holds the visible entries, plus the hidden ones appended
     * after them while expanded.
     */
    private val shownItems = arrayListOf<DeviceManagementOverviewBean>()
    /**
     * Entries kept out of the grid until the toggle is clicked. When this list is empty, the
     * toggle is removed.
     */
    private val hiddenItems = arrayListOf<DeviceManagementOverviewBean>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_statistics_normal_customer, this)
        // The adapter is created before refreshItems fills the lists, so the notifyDataSetChanged
        // at the end of refreshItems reaches a non-null adapter.
        setupRecyclerView()
        setupUnfoldToggle()
        refreshItems()
    }

    /**
     * Rebuilds both lists from scratch in a fixed order. The first bean argument runs from 0 to 10
     * across the non-sub-account entries. It does not reset unfolded or the arrow icon.
     */
    private fun refreshItems() {
        shownItems.clear()
        hiddenItems.clear()
        val engine = DataEngine.instance()

        // At most eight entries (0 to 7) can land in shownItems here. So when the size check below
        // runs, the size is either exactly 8 or below 8.
        if (!engine.isSubAccount()) {
            if (PermissionUtils.hasPermission("device:report:run:overview")) {
                shownItems.add(DeviceManagementOverviewBean(0, R.drawable.skin_btn_run_overview, R.string.str_run_overview))
            }
            if (PermissionUtils.hasPermission("device:report:alarm:overview")) {
                shownItems.add(DeviceManagementOverviewBean(1, R.drawable.skin_btn_run_alarm_overview, R.string.str_alarm_overview))
            }
            addStatisticsItem("device:report:run:mileage", R.string.str_mileage_statistics, 2, R.drawable.skin_btn_mileage_statistics, shownItems)
            addStatisticsItem("device:report:run:overSpeed", R.string.str_speeding_statistics, 3, R.drawable.skin_btn_speeding_statistics, shownItems)
            addStatisticsItem("device:report:run:stopDetail", R.string.str_staying_statistics, 4, R.drawable.skin_btn_staying_statistics, shownItems)
            addStatisticsItem("device:report:run:acc", R.string.str_acc, 5, R.drawable.skin_btn_acc_statistics, shownItems)
            addStatisticsItem("device:report:profession:oil", R.string.str_oil_statistics, 6, R.drawable.skin_btn_oil_statistics, shownItems)
            addStatisticsItem("device:report:profession:temp", R.string.str_temperature_statistics, 7, R.drawable.skin_btn_temperature_statistics, shownItems)
            // Once the first eight slots are filled, the remaining items only appear after unfolding
            if (shownItems.size == 8) {
                // All eight slots are taken, so voltage, bar code and capture all go to
                // hiddenItems. Voltage needs two separate permissions. Capture has no permission
                // check, so it is always added for these accounts.
                if (PermissionUtils.hasPermission("device:report:profession:voltage") && PermissionUtils.hasPermission("device:report:voltage:analysis")) {
                    hiddenItems.add(DeviceManagementOverviewBean(8, R.drawable.skin_btn_voltage_statistics, R.string.str_voltage_statistics))
                }
                addStatisticsItem("device:report:profession:code", R.string.str_barcode_statistics, 9, R.drawable.skin_btn_barcode_statistics, hiddenItems)
                hiddenItems.add(DeviceManagementOverviewBean(10, R.drawable.ic_statistics_capture, R.string.str_capture_statistics))
            } else if (shownItems.size < 8) {
                // Voltage may fill the eighth slot. For example, seven granted entries plus
                // voltage gives 8, so bar code and capture are hidden. Five granted entries plus
                // voltage gives 6, so bar code becomes the seventh visible entry and capture is
                // still hidden.
                if (PermissionUtils.hasPermission("device:report:profession:voltage") && PermissionUtils.hasPermission("device:report:voltage:analysis")) {
                    shownItems.add(DeviceManagementOverviewBean(8, R.drawable.skin_btn_voltage_statistics, R.string.str_voltage_statistics))
                }
                if (shownItems.size == 8) {
                    addStatisticsItem("device:report:profession:code", R.string.str_barcode_statistics, 9, R.drawable.skin_btn_barcode_statistics, hiddenItems)
                    hiddenItems.add(DeviceManagementOverviewBean(10, R.drawable.ic_statistics_capture, R.string.str_capture_statistics))
                } else {
                    // Capture goes to hiddenItems even though fewer than eight entries are shown,
                    // so the toggle stays visible on this path.
                    addStatisticsItem("device:report:profession:code", R.string.str_barcode_statistics, 9, R.drawable.skin_btn_barcode_statistics, shownItems)
                    hiddenItems.add(DeviceManagementOverviewBean(10, R.drawable.ic_statistics_capture, R.string.str_capture_statistics))
                }
            }
        } else {
            // Sub-accounts get at most three entries, with their own title strings. They never get
            // hidden entries, so the toggle is removed below.
            if (PermissionUtils.hasPermission("device:report:alarm:overview")) {
                shownItems.add(DeviceManagementOverviewBean(1, R.drawable.skin_btn_run_alarm_overview, R.string.str_alarm_records))
            }
            addStatisticsItem("device:report:run:mileage", R.string.str_integrated_mileage, 2, R.drawable.skin_btn_mileage_statistics, shownItems)
            addStatisticsItem("device:report:run:stopDetail", R.string.str_integrated_stopping, 4, R.drawable.skin_btn_staying_statistics, shownItems)
        }
        if (hiddenItems.size == 0) {
            // GONE rather than INVISIBLE, so the toggle takes no space when there is nothing to
            // expand.
            flUnfoldContainer.visibility = View.GONE
        } else {
            flUnfoldContainer.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    private fun setupUnfoldToggle() {
        flUnfoldContainer.setOnClickListener {
            if (unfolded) {
                unfolded = false
                // Appends the hidden entries after the visible ones, so in the four-column grid
                // they start right after the last visible cell.
                shownItems.addAll(hiddenItems)
                adapter?.notifyDataSetChanged()
                ivUnFold.setImageResource(R.drawable.ic_unfold_up)
            } else {
                unfolded = true
                // removeAll matches by equals. The same bean objects were appended above, so this
                // removes that block, provided no visible entry equals a hidden one.
                shownItems.removeAll(hiddenItems)
                adapter?.notifyDataSetChanged()
                ivUnFold.setImageResource(R.drawable.ic_unfold_down)
            }
        }
    }

    // Adds the item to the list only when the given code is enabled
    private fun addStatisticsItem(
        code: String,
        titleRes: Int,
        iconType: Int,
        iconRes: Int,
        list: ArrayList<DeviceManagementOverviewBean>,
    ) {
        if (PermissionUtils.hasPermission(code)) {
            // The argument order here differs from the bean constructor. This method takes title
            // before type and icon, while the bean takes type, icon, then title.
            list.add(DeviceManagementOverviewBean(iconType, iconRes, titleRes))
        }
    }

    private fun setupRecyclerView() {
        adapter = StatisticsNormalCustomerAdapter(context)
        adapter?.setData(shownItems)
        adapter?.setListener(this)

        // Four columns, so the eight visible slots form two rows before anything is expanded.
        val layoutManager = GridLayoutManager(context, 4)
        rvStatistics.layoutManager = layoutManager
        rvStatistics.adapter = adapter
        // Turns off the overscroll edge effect for the grid.
        rvStatistics.overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Each callback below starts one Activity from the view's context with a plain Intent carrying
     * no extras. The adapter decides which callback fires for which entry.
     */
    override fun onRunOverview() {
        context.startActivity(Intent(context, RunOverviewActivity::class.java))
    }

    override fun onAlarmOverview() {
        context.startActivity(Intent(context, AlarmOverviewActivity::class.java))
    }

    override fun onMileageStatistics() {
        context.startActivity(Intent(context, MileageStatisticsActivity::class.java))
    }

    override fun onSpeedingStatistics() {
        context.startActivity(Intent(context, SpeedingStatisticsActivity::class.java))
    }

    override fun onStayingStatistics() {
        context.startActivity(Intent(context, StayingStatisticsActivity::class.java))
    }

    override fun onAccStatistics() {
        context.startActivity(Intent(context, AccStatisticsActivity::class.java))
    }

    override fun onOilStatistics() {
        context.startActivity(Intent(context, OilStatisticsActivity::class.java))
    }

    override fun onTemperatureStatistics() {
        context.startActivity(Intent(context, TemperatureStatisticsActivity::class.java))
    }

    override fun onVoltageStatistics() {
        context.startActivity(Intent(context, VoltageStatisticsActivity::class.java))
    }

    override fun onBarCodeStatistics() {
        context.startActivity(Intent(context, BarCodeStatisticsActivity::class.java))
    }

    override fun onCaptureStatistics() {
        context.startActivity(Intent(context, CaptureStatisticsActivity::class.java))
    }

    /**
     * Counts only shownItems. So a folded non-sub-account with no granted codes reports empty,
     * even though the capture entry waits in hiddenItems.
     */
    fun isShownEmpty(): Boolean = shownItems.size == 0
}
