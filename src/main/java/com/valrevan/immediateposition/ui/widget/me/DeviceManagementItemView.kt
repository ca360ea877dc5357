/*
 * Shows a device-management card with two count fields and a grid of operation shortcuts, and
 * turns taps into screen launches plus click-tracking events. The constructor inflates the layout,
 * sets both counts to "0", wires the header tap and builds the grid once, filtering shortcuts
 * through PermissionCache. The grid adapter gets this view as its DeviceOperationListener, so each
 * shortcut tap comes back through one of the onOperation methods. Callers may later push counts
 * with setCounts and a target user with setTargetUser, which later launches attach when the
 * handler checks hasTargetUser.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.ui.activity.me.BatchSalesActivity
import com.valrevan.immediateposition.ui.activity.me.BatchTransferActivity
import com.valrevan.immediateposition.ui.activity.me.ImportUserActivity
import com.valrevan.immediateposition.ui.activity.me.UpdateDeviceActivity
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.BatchRenewalKotlinActivity
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.DeviceManagementActivity
import com.valrevan.immediateposition.ui.adapter.me.devicemanager.DeviceManagementOverviewAdapter

class DeviceManagementItemView(
    ctx: Context,
    attr: AttributeSet
) : LinearLayout(ctx, attr), DeviceManagementOverviewAdapter.DeviceOperationListener {

    /**
     * Each lazy lookup resolves against the layout inflated in init, so the inflate call must run
     * before any of these views is first read.
     */
    private val llContainer: LinearLayout by lazy { findViewById(R.id.ll_container) }
    private val llDeviceManagementContainer: LinearLayout by lazy { findViewById(R.id.ll_device_manage_container) }
    private val ivGotoManagement: ImageView by lazy { findViewById(R.id.iv_goto_device_list) }
    private val tvTotalCount: TextView by lazy { findViewById(R.id.tv_purchase_value) }
    private val tvInStockCount: TextView by lazy { findViewById(R.id.tv_in_stock_value) }
    private val rvDeviceManagement: RecyclerView by lazy { findViewById(R.id.rv_device_function) }

    // 目标用户信息（用户名和用户 ID）
    private var targetUserName: String = "-"
    /**
     * Keeps its initial value until setTargetUser is called; handlers check hasTargetUser rather
     * than inspecting this value.
     */
    private var targetUserId: String = ""
    /**
     * Only ever set to true, so once a target user is given, every later launch from the handlers
     * that check it carries that user.
     */
    private var hasTargetUser: Boolean = false // 标记是否设置过目标用户信息

    init {
        // Inflates into this LinearLayout itself, which is what lets the lazy findViewById lookups
        // above find their views.
        LayoutInflater.from(context).inflate(R.layout.item_device_management_overview, this)
        //初始化设备统计数量
        tvTotalCount.text = "0"
        tvInStockCount.text = "0"
        //设置点击事件
        llDeviceManagementContainer.setOnClickListener {
            // 跳转到设备管理列表
            context.startActivity(Intent(context, DeviceManagementActivity::class.java).apply {
                // The header tap passes false here, whereas the dealer overview's device tile
                // passes true when it opens the same screen.
                putExtra("sub_flag", false)
            })
            EventTracker.trackClick("profile_devicemanagement_tap")
        }
        // Runs during construction, so PermissionCache is read only once; permission changes after
        // the view exists do not alter the grid.
        setupFunctions()
    }

    /**
     * Writes the strings as given, replacing the "0" placeholders from init; no formatting or
     * checking is applied.
     */
    fun setCounts(total: String, inStock: String) {
        tvTotalCount.text = total
        tvInStockCount.text = inStock
    }

    /**
     * 按照约定的顺序放到数组中，影响顺序的请往下添加菜单即可
     */
    private fun initFunctionList() {
        // Each shortcut is added only when PermissionCache reports its menu code, in a fixed order
        // with ids 0 to 4, so a user lacking a permission gets a shorter list while the remaining
        // entries keep their relative order.
        val functionList = mutableListOf<DeviceManagementOverviewBean>()
        if (PermissionCache.hasMenuItem("2112")) {
            functionList.add(DeviceManagementOverviewBean(0, R.drawable.svg_import_device, R.string.import_device))
        }
        if (PermissionCache.hasMenuItem("2113")) {
            functionList.add(DeviceManagementOverviewBean(1, R.drawable.svg_renew_device, R.string.device_renewal))
        }
        if (PermissionCache.hasMenuItem("2114")) {
            functionList.add(DeviceManagementOverviewBean(2, R.drawable.svg_transfer_device, R.string.transfer_device))
        }
        if (PermissionCache.hasMenuItem("2115")) {
            functionList.add(DeviceManagementOverviewBean(3, R.drawable.svg_sale_device, R.string.sale_device))
        }
        if (PermissionCache.hasMenuItem("2161")) {
            functionList.add(DeviceManagementOverviewBean(4, R.drawable.icon_update_device, R.string.device_update))
        }

        val adapter = DeviceManagementOverviewAdapter(context)
        adapter.setListener(this)
        adapter.setData(functionList)
        // Four columns: with all five shortcuts allowed, four sit in the first row and the fifth
        // wraps to a second row; with none allowed the grid is empty.
        rvDeviceManagement.layoutManager = GridLayoutManager(context, 4)
        rvDeviceManagement.adapter = adapter
        // Turns off the overscroll effect on the grid.
        rvDeviceManagement.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    /**
     * 升级设备
     */
    override fun onOperationFour() {
        // Target-user extras are added only after setTargetUser has been called; otherwise the
        // screen starts with no extras.
        val intent = Intent(context, UpdateDeviceActivity::class.java)
        if (hasTargetUser) {
            intent.putExtra("targetUserName", targetUserName)
            intent.putExtra("targetUserId", targetUserId)
        }
        context.startActivity(intent)
        // The tracking event is sent after startActivity returns, once per tap.
        EventTracker.trackClick("profile_upgradedevice_tap")
    }

    /**
     * 出售设备
     */
    override fun onOperationThree() {
        val intent = Intent(context, BatchSalesActivity::class.java)
        if (hasTargetUser) {
            intent.putExtra("targetUserName", targetUserName)
            intent.putExtra("targetUserId", targetUserId)
        }
        context.startActivity(intent)
        EventTracker.trackClick("profile_selldevice_tap")
    }

    /**
     * 转移设备
     */
    override fun onOperationTwo() {
        val intent = Intent(context, BatchTransferActivity::class.java)
        if (hasTargetUser) {
            intent.putExtra("targetUserName", targetUserName)
            intent.putExtra("targetUserId", targetUserId)
        }
        context.startActivity(intent)
        EventTracker.trackClick("profile_transferdevice_tap")
    }

    /**
     * 跳转到设备续费页面
     */
    override fun onOperationOne() {
        // Starts the renewal screen with no extras, whether or not a target user has been set.
        context.startActivity(Intent(context, BatchRenewalKotlinActivity::class.java))
        EventTracker.trackClick("profile_devicerenewal_tap")
    }

    /**
     * 跳转到导入设备页面
     */
    override fun onOperationZero() {
        val intent = Intent(context, ImportUserActivity::class.java)
        if (hasTargetUser) {
            intent.putExtra("targetUserName", targetUserName)
            intent.putExtra("targetUserId", targetUserId)
        }
        context.startActivity(intent)
        EventTracker.trackClick("profile_importdevice_tap")
    }

    private fun setupFunctions() {
        initFunctionList()
    }

    /**
     * Hides the arrow but keeps its space (INVISIBLE, not GONE), and swaps the header listener for
     * an empty one, so the header still takes taps but starts nothing and sends no tracking event.
     */
    fun disableManagementClick() {
        ivGotoManagement.visibility = View.INVISIBLE
        llDeviceManagementContainer.setOnClickListener { }
    }

    /**
     * Gives the outer container and the header row the same white no-radius drawable, replacing
     * whatever background the layout set.
     */
    fun setWhiteBackground() {
        llContainer.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_no_radius)
        llDeviceManagementContainer.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_no_radius)
    }

    /**
     * 设置目标用户信息，用于设备操作跳转携带对应用户 id
     */
    fun setTargetUser(targetUserName: String, targetUserId: String) {
        // Can be called any number of times; the latest name and id win and are read at the next
        // operation tap.
        this.hasTargetUser = true
        this.targetUserName = targetUserName
        this.targetUserId = targetUserId
    }
}
