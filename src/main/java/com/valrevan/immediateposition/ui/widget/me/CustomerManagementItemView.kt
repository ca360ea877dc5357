/*
 * Builds a compound vertical row that inflates its own layout. It shows two customer counts and a
 * four-column grid of customer actions whose entries depend on menu permissions. The init block
 * inflates the layout, resets the counts to zero, makes this view the grid adapter's operation
 * listener, binds the header click and fills the list. Host code then supplies values through
 * setters that only store them, and the adapter's operation callbacks read those values when they
 * start an activity. The reset action starts nothing itself; it forwards to a listener that the
 * host sets.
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
import com.valrevan.immediateposition.ui.activity.me.AddCustomerActivity
import com.valrevan.immediateposition.ui.activity.me.customermanagement.CustomerManagementActivity
import com.valrevan.immediateposition.ui.activity.me.customermanagement.TransferCustomerActivity
import com.valrevan.immediateposition.ui.activity.me.dealersearch.DealerModifyPassWordActivity
import com.valrevan.immediateposition.ui.adapter.me.customermanager.CustomerManagementOverviewAdapter

/**
 * 客户管理项视图
 *
 * 功能描述：
 * 自定义View组件，用于展示客户管理相关信息和操作功能
 * 包含客户数量统计、下属客户信息、功能操作入口等
 *
 * 主要功能：
 * 1. 展示客户总数和下属客户数量统计
 * 2. 提供添加客户功能入口
 * 3. 提供转移客户功能入口
 * 4. 提供重置密码功能（需设置监听器）
 * 5. 提供修改密码功能入口
 * 6. 支持跳转到客户管理页面
 * 7. 根据权限动态显示功能按钮
 * 8. 支持白色背景样式切换
 *
 * 使用方式：
 * ```kotlin
 * val itemView = CustomerManagementItemView(context, attrs)
 * itemView.setWhiteBackground()
 * itemView.setCounts(100, 50)
 * ```
 */
class CustomerManagementItemView(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr),
    CustomerManagementOverviewAdapter.OperationListener {
    /** 根布局容器 */
    private val llContainer by lazy {
        // Each lazy lookup runs on first access, so these views may only be touched after the
        // inflate call in init; an earlier access would not find the child view.
        findViewById<LinearLayout>(R.id.ll_container)
    }

    /** 客户管理容器布局（可点击跳转到客户管理页面） */
    private val llCustomerManagementContainer by lazy {
        findViewById<LinearLayout>(R.id.ll_customer_manage_container)
    }

    /** 跳转到客户管理的图标 */
    private val ivGotoCustomerManagement by lazy {
        findViewById<ImageView>(R.id.iv_goto_customer_list)
    }

    /** 客户数量文本 */
    private val tvQuantity by lazy {
        findViewById<TextView>(R.id.tv_quantity)
    }

    /** 下属客户数量文本 */
    private val tvSubordinate by lazy {
        findViewById<TextView>(R.id.tv_subordinate)
    }

    /** 客户管理功能列表 RecyclerView */
    private val rvCustomerManagement by lazy {
        findViewById<RecyclerView>(R.id.rv_customer_function)
    }

    /** 功能列表数据 */
    private val deviceList = ArrayList<DeviceManagementOverviewBean>()

    /** 适配器 */
    private val adapter = CustomerManagementOverviewAdapter(context)

    /** 转移客户的目标用户名 */
    private var transferUserName: String = ""

    /** 转移客户的目标用户ID */
    private var transferUserId: String = "-1"

    /** 当前管理者名称 */
    private var currentName: String = ""

    /** 父用户ID */
    private var parentId: String = "-1"

    /** 父用户类型 */
    private var parentUserType: Int = -1

    /** 被管理用户类型（用于修改密码等操作） */
    private var managedUserType: Int = -1

    /** 被管理用户ID（用于修改密码等操作） */
    private var managedUserId: String = "-1"

    /** 重置密码监听器 */
    private var resetPasswordListener: ResetPasswordListener? = null

    /**
     * 刷新功能列表
     *
     * 根据当前用户权限刷新功能按钮列表
     * 仅添加有权限访问的功能按钮
     */
    private fun refreshFunctions() {
        // Clearing first leaves only the entries the permission checks grant. The init block is
        // the only caller, so this runs once per view. Example: with only 2118 granted the list
        // holds one entry, and a later addPasswordFunctions call brings it to three.
        deviceList.clear()

        // 添加客户功能 - 仅当有权限时显示
        if (PermissionCache.hasMenuItem("2118")) {
            deviceList.add(DeviceManagementOverviewBean(0,
                R.drawable.svg_add_customer,
                R.string.refined_words_add_customer))
        }

        // 转移客户功能 - 仅当有权限时显示
        if (PermissionCache.hasMenuItem("2119")) {
            deviceList.add(DeviceManagementOverviewBean(1,
                R.drawable.svg_transger_customer,
                R.string.transfer_customer))
        }

        // The list was just rebuilt in place, so a full refresh is used rather than per-item
        // notifications.
        adapter.notifyDataSetChanged()
    }

    /**
     * 加载功能按钮列表
     *
     * 调用refreshFunctions方法根据权限刷新功能按钮
     */
    private fun loadFunctions() {
        refreshFunctions()
    }

    /**
     * 绑定点击事件监听器
     *
     * 为客户管理容器布局设置点击监听，点击后跳转到客户管理页面
     */
    private fun bindClickListeners() {
        llCustomerManagementContainer.setOnClickListener {
            val intent =
                Intent(context, CustomerManagementActivity::class.java)
            // This path always sends sub_flag as false, and nothing in this view changes it.
            intent.putExtra("sub_flag", false)
            context.startActivity(intent)
            EventTracker.trackClick("profile_customermanagement_tap")
        }
    }

    /**
     * 设置RecyclerView
     *
     * 配置Grid布局管理器（4列），设置适配器和过度滚动模式
     */
    private fun setupRecyclerView() {
        // Registering this view as the listener routes the adapter's taps into the onOperation
        // callbacks below.
        adapter.setListener(this)
        adapter.setData(deviceList)
        // With four columns, the two permission entries plus the two password entries fill exactly
        // one row; any further entries wrap to a new row.
        val gridLayoutManager = GridLayoutManager(context, 4)
        rvCustomerManagement.layoutManager = gridLayoutManager
        rvCustomerManagement.adapter = adapter
        rvCustomerManagement.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * 初始化视图
     *
     * 初始化数量文本为0，设置RecyclerView
     */
    private fun initViews() {
        // The counts show zero until setCounts is called.
        tvQuantity.text = "0"
        tvSubordinate.text = "0"
        setupRecyclerView()
    }

    /**
     * Kotlin runs this block after the property initializers declared above it, so deviceList and
     * adapter already exist here; moving it above them would hand setupRecyclerView uninitialized
     * fields. Inflating must come first because every lazy view lookup needs the inflated
     * children, and the adapter is attached before loadFunctions fills the list.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_customer_management_overview, this)
        initViews()
        bindClickListeners()
        loadFunctions()
    }

    /**
     * 设置被管理用户信息
     *
     * 用于修改密码等需要操作被管理用户的功能
     *
     * @param userType 用户类型
     * @param userId 用户ID
     */
    fun setManagedUser(userType: Int, userId: String) {
        // These values are only stored and are read later when onOperationThree builds its intent.
        // If this was never called, the defaults -1 and "-1" are sent.
        managedUserType = userType
        managedUserId = userId
    }

    /**
     * 设置白色背景
     *
     * 将容器背景切换为纯白色无圆角样式
     */
    fun setWhiteBackground() {
        // Both the outer container and the clickable header get the same flat white shape,
        // replacing whatever backgrounds the layout gave them.
        llContainer.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_no_radius)
        llCustomerManagementContainer.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_no_radius)
    }

    /**
     * 设置客户统计数量
     *
     * @param quantity 客户总数
     * @param subordinateQuantity 下属客户数量
     */
    fun setCounts(quantity: Int, subordinateQuantity: Int) {
        // The numbers are shown as plain integers with no grouping or range check, so a negative
        // value appears as given.
        tvQuantity.text = quantity.toString()
        tvSubordinate.text = subordinateQuantity.toString()
    }

    /**
     * 设置转移客户信息
     *
     * 设置转移客户功能的目标用户信息
     *
     * @param name 目标用户名称
     * @param userId 目标用户ID
     */
    fun setTransferUser(name: String, userId: String) {
        // These are stored for onOperationOne; until this is called, the transfer page receives an
        // empty name and the id "-1".
        transferUserName = name
        transferUserId = userId
    }

    /**
     * 重置密码按钮点击回调
     *
     * 处理重置密码功能（调用监听器）
     */
    override fun onOperationTwo() {
        // With no listener set, the tap does nothing, because this view does no reset work of its
        // own.
        resetPasswordListener?.onResetPassword()
    }

    /**
     * 转移客户按钮点击回调
     *
     * 处理转移客户功能，跳转到转移客户页面
     */
    override fun onOperationOne() {
        // This passes whatever setTransferUser last stored, or the empty and "-1" defaults.
        TransferCustomerActivity.start(
            context,
            transferUserName,
            transferUserId
        )
        EventTracker.trackClick("profile_transfercustomer_tap")
    }

    /**
     * 修改密码按钮点击回调
     *
     * 处理修改密码功能，跳转到修改密码页面
     */
    override fun onOperationThree() {
        val intent = Intent(context, DealerModifyPassWordActivity::class.java)
        // The extra value tags the calling screen for the target page, and the user type and id
        // come from setManagedUser.
        intent.putExtra("extra", "CustomerSubActivity")
        intent.putExtra("userType", managedUserType)
        intent.putExtra("userId", managedUserId)
        context.startActivity(intent)
    }

    /**
     * 添加客户按钮点击回调
     *
     * 处理添加客户功能，跳转到添加客户页面
     */
    override fun onOperationZero() {
        val intent = Intent(context, AddCustomerActivity::class.java)
        // These use the values from setAddCustomerParams; without that call they are an empty
        // name, parent id "-1" and type -1.
        intent.putExtra("currentName", currentName)
        intent.putExtra("parentId", parentId)
        intent.putExtra("parentUserType", parentUserType)
        context.startActivity(intent)
        EventTracker.trackClick("profile_addcustomer_tap")
    }

    /**
     * 添加密码相关功能按钮
     *
     * 添加重置密码和修改密码功能按钮到列表中
     */
    fun addPasswordFunctions() {
        // This appends without clearing or checking, so a second call duplicates both entries. It
        // does not rerun the permission checks, so any granted entries stay first.
        deviceList.add(
            DeviceManagementOverviewBean(
                2,
                R.drawable.svg_reset_pwd,
                R.string.reset_password
            )
        )
        deviceList.add(
            DeviceManagementOverviewBean(
                3,
                R.drawable.svg_modify_pwd,
                R.string.modify_password
            )
        )
        adapter.notifyDataSetChanged()
    }

    /**
     * 隐藏客户管理入口
     *
     * 隐藏跳转到客户管理的图标，并禁用点击事件
     */
    fun hideCustomerManagementEntry() {
        // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not shift.
        ivGotoCustomerManagement.visibility = View.INVISIBLE
        // An empty listener replaces the navigation one instead of clearing it, so the header
        // still takes taps but they do nothing.
        val onClickListener = OnClickListener {}
        llCustomerManagementContainer.setOnClickListener(onClickListener)
    }

    /**
     * 设置重置密码监听器
     *
     * @param listener 重置密码监听器
     */
    fun setResetPwdListener(listener: ResetPasswordListener) {
        // Only one listener is held, and a later call replaces the earlier one.
        resetPasswordListener = listener
    }

    /**
     * 重置密码监听接口
     */
    interface ResetPasswordListener {
        /**
         * 重置密码回调
         */
        fun onResetPassword()
    }

    /**
     * 设置添加客户参数
     *
     * 用于添加客户功能的参数传递
     *
     * @param currentName 当前管理者名称
     * @param parentId 父用户ID
     * @param parentUserType 父用户类型
     */
    fun setAddCustomerParams(currentName: String, parentId: String, parentUserType: Int) {
        // These values are only stored; onOperationZero reads them when it starts the add-customer
        // page.
        this.currentName = currentName
        this.parentId = parentId
        this.parentUserType = parentUserType
    }
}
