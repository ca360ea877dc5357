/*
 * Builds the account page: a pull-to-refresh scroll view with a fading toolbar and a parallax
 * background, a user header, and a stack of cards whose set and order depend on whether the
 * account is a dealer. After onAttach stores the context, onCreateView inflates the binding and a
 * fragment-scoped BaseViewModel, and onViewCreated attaches LiveData observers, sets up the scroll
 * and refresh effects, and registers click and EventBus listeners. Each onResume calls
 * refreshData, which starts view-model fetches whose results return through the observers into the
 * show methods, and then lays out the cards again. The scan icon and the user header both lead
 * through a camera permission check to a QR scanner, whose result can open the scan-login screen.
 */
package com.valrevan.immediateposition.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseFragment
import com.valrevan.immediateposition.core.base.BaseViewModel
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance
import com.valrevan.immediateposition.data.entity.me.CustomerProfileData
import com.valrevan.immediateposition.data.entity.me.DealerDataOverviewBean
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.me.SingleCarData
import com.valrevan.immediateposition.data.event.ReservedEventH
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.FragmentMineBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SettingActivity
import com.valrevan.immediateposition.ui.activity.user.ScanLoginActivity
import com.valrevan.immediateposition.ui.widget.me.MineUserTop
import com.valrevan.immediateposition.ui.widget.me.MoreFeaturesItemView
import com.valrevan.immediateposition.ui.widget.pop.ShareDialog
import com.valrevan.immediateposition.ui.widget.zxing.ScanQrActivity
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 *
 */
class MineFragment : BaseFragment(), MoreFeaturesItemView.AppShareListener,
    MineUserTop.ScanLoginListener {

    companion object {
        /**
         * Log tag, used only when logging a scan result in onActivityResult.
         */
        private const val TAG = "MineFragment"
    }

    /**
     * Set in onAttach, which runs before any view method, so updateLayout, initView and
     * showServiceGuide can read it without a null check.
     */
    private lateinit var context: Context

    private lateinit var binding: FragmentMineBinding

    /**
     * Created with ViewModelProvider(this), so it belongs to the fragment and outlives a recreated
     * view; every fetch goes through it and every result comes back through its LiveData fields.
     */
    private lateinit var viewModel: BaseViewModel

    /**
     * 下拉头部的偏移量
     */
    private var headerOffset = 0

    /**
     * scrollView滑动距离，用来控制parallax背景的位移
     */
    private var toolbarScroll = 0

    /**
     * 记录最后的anchor id， anchor id前后关联
     */
    private var lastAnchorId = 0

    /**
     * Created on the first onAppShare call and reused on later calls.
     */
    private var shareDialog: ShareDialog? = null

    /**
     * Set only once, in initData, from PosApp's pushStatus; refreshData, updateLayout and the
     * scroll listener all branch on it, and it is not read again on resume.
     */
    private var isDealer = false

    /**
     * Runs on every onResume, after refreshData. Dealers get the three dealer cards shown and all
     * five cards chained in the saved order. Other accounts lose those cards, and
     * item_more_features is anchored directly below item_statistics_dealer with a bottom margin of
     * dp_10. The overview card is shown only while permission code "2210" is cached, the same
     * check refreshData uses before it fetches the overview.
     */
    private fun updateLayout() {
        if (isDealer) {
            updateItemOrder()
            showDealerItems()
        } else {
            hideDealerItems()
            val params = binding.itemMoreFeatures.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.BELOW)
            params.addRule(RelativeLayout.BELOW, R.id.item_statistics_dealer)
            params.bottomMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
            // Assigning the params back makes the view apply the changed rule and margin.
            binding.itemMoreFeatures.layoutParams = params
        }
        binding.dealerDataOverview.visibility = if (PermissionCache.hasMenuItem("2210")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 按本地保存的顺序排列各管理项
     */
    private fun updateItemOrder() {
        // The order is saved per user under "rank1_" plus the user id. If nothing is saved, the
        // default "1,2,3,4,5" puts asset, device, customer, statistics and more-features cards in
        // that order.
        val order = SPUtils.getInstance().getString("rank1_${ApiClient.getUserIdString()}", "1,2,3,4,5")
        val ranks: List<String> = order.split(",")
        // With the default order, index 0 sets isFirst, indexes 1 to 3 clear it, and index 4 sets
        // isLast while isFirst is already false. So card 1 has no anchor, cards 2 to 4 each sit
        // below the card before them, and card 5 sits below card 4.
        var isFirst = false
        var isLast = false
        for (count in ranks.indices) {
            if (count == 0) {
                isFirst = true
            } else if (count == ranks.size - 1) {
                isLast = true
            } else {
                isFirst = false
            }
            // Each entry must parse as an integer, or toInt throws NumberFormatException. A number
            // outside 1 to 5 matches no branch in placeItem and is skipped without moving the
            // anchor.
            placeItem(ranks[count].toInt(), isFirst, isLast)
        }
    }

    /**
     * Chains one card into the RelativeLayout by its number. Every branch follows the same
     * pattern: clear the card's BELOW rule, then set or extend lastAnchorId so the next card can
     * be placed under this one. Calls must run in display order within one updateItemOrder pass,
     * because each call depends on the anchor left by the call before it.
     */
    private fun placeItem(index: Int, isFirst: Boolean, isLast: Boolean) {
        when (index) {
            1 -> {
                val itemParams = binding.itemAssetManagement.layoutParams as RelativeLayout.LayoutParams
                itemParams.removeRule(RelativeLayout.BELOW)
                // The first card gets no BELOW rule, so its other layout rules position it, and it
                // becomes the anchor for the next card.
                if (isFirst) {
                    lastAnchorId = R.id.item_asset_management
                } else if (isLast) {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                } else {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                    lastAnchorId = R.id.item_asset_management
                }
                binding.itemAssetManagement.layoutParams = itemParams
            }
            2 -> {
                val itemParams = binding.itemDeviceManagement.layoutParams as RelativeLayout.LayoutParams
                itemParams.removeRule(RelativeLayout.BELOW)
                if (isFirst) {
                    lastAnchorId = R.id.item_device_management
                } else if (isLast) {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                } else {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                    lastAnchorId = R.id.item_device_management
                }
                binding.itemDeviceManagement.layoutParams = itemParams
            }
            3 -> {
                val itemParams = binding.itemCustomerManagement.layoutParams as RelativeLayout.LayoutParams
                itemParams.removeRule(RelativeLayout.BELOW)
                if (isFirst) {
                    lastAnchorId = R.id.item_customer_management
                } else if (isLast) {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                } else {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                    lastAnchorId = R.id.item_customer_management
                }
                binding.itemCustomerManagement.layoutParams = itemParams
            }
            4 -> {
                val itemParams = binding.itemStatisticsDealer.layoutParams as RelativeLayout.LayoutParams
                itemParams.removeRule(RelativeLayout.BELOW)
                if (isFirst) {
                    lastAnchorId = R.id.item_statistics_dealer
                } else if (isLast) {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                } else {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                    lastAnchorId = R.id.item_statistics_dealer
                }
                binding.itemStatisticsDealer.layoutParams = itemParams
            }
            5 -> {
                val itemParams = binding.itemMoreFeatures.layoutParams as RelativeLayout.LayoutParams
                itemParams.removeRule(RelativeLayout.BELOW)
                if (isFirst) {
                    lastAnchorId = R.id.item_more_features
                } else if (isLast) {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                } else {
                    itemParams.addRule(RelativeLayout.BELOW, lastAnchorId)
                    lastAnchorId = R.id.item_more_features
                }
                binding.itemMoreFeatures.layoutParams = itemParams
            }
        }
    }

    /**
     * 修改客户管理content内容
     */
    private fun updateCustomerItem() {
        // Leaves the card unchanged when no user is logged in.
        if (ApiClient.getUser() == null) return
        val name: String = ApiClient.getUserNickName()
        val userId: String = ApiClient.getObjectId()
        binding.itemCustomerManagement.setTransferUser(name, userId)
    }

    private fun showDealerItems() {
        binding.itemDeviceManagement.visibility = View.VISIBLE
        binding.itemCustomerManagement.visibility = View.VISIBLE
        binding.itemAssetManagement.visibility = View.VISIBLE
    }

    private fun hideDealerItems() {
        binding.itemDeviceManagement.visibility = View.GONE
        binding.itemCustomerManagement.visibility = View.GONE
        binding.itemAssetManagement.visibility = View.GONE
    }

    /**
     * Pairs with the register call in initListener, so the subscription lasts only as long as the
     * view and its binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }

    private fun initData() {
        isDealer = isDealerAccount()
        updateCustomerItem()
        setMoreFeaturesListener()

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and a
        // recreated view does not add a second set. A LiveData field that is null is skipped by
        // the safe call.
        viewModel.platformInfo?.observe(viewLifecycleOwner) { result -> onPlatformInfoResult(result) }

        viewModel.customerProfile?.observe(viewLifecycleOwner) { result -> onCustomerProfileResult(result) }

        viewModel.singleCarData?.observe(viewLifecycleOwner) { result -> onCarDataResult(result) }

        viewModel.dealerOverview?.observe(viewLifecycleOwner) { result -> onDealerOverviewResult(result) }

        viewModel.enterpriseInfoResult?.observe(viewLifecycleOwner) { result -> onEnterpriseInfoResult(result) }

        viewModel.customerBalanceResult?.observe(viewLifecycleOwner) { result -> onCustomerBalanceResult(result) }
    }

    private fun setMoreFeaturesListener() {
        binding.itemMoreFeatures.setAppSharedClickedListener(this)
    }

    /**
     * This handler and the next four update the view only when the result is ok, and cast data to
     * the expected type. A failed result leaves the earlier values on screen.
     */
    private fun onCarDataResult(result: Result<*>) {
        if (result.isOk) { showSingleCarData(result.data as SingleCarData) }
    }

    private fun onCustomerBalanceResult(result: Result<*>) {
        if (result.isOk) showCustomerBalance(result.data as DealerCustomerBalance)
    }

    private fun onPlatformInfoResult(result: Result<*>) {
        if (result.isOk) showPlatformInfo(result.data as DealerPlatfromInfo)
    }

    private fun onCustomerProfileResult(result: Result<*>) {
        if (result.isOk) showCustomerProfile(result.data as CustomerProfileData)
    }

    private fun onEnterpriseInfoResult(result: Result<*>) {
        if (result.isOk) showEnterpriseInfo(result.data as EnterpriseInfoBean)
    }

    /**
     * Unlike the other handlers, a failed or empty overview result is not ignored: a
     * default-constructed bean is shown in place of the old data.
     */
    private fun onDealerOverviewResult(result: Result<*>) {
        val overdata = result.data
        if (result.isOk && overdata != null) {
            showDealerOverview(overdata as DealerDataOverviewBean)
        } else {
            showDealerOverview(DealerDataOverviewBean())
        }
    }

    private fun initListener() {
        // Registration happens here in onViewCreated, and the sticky ReservedEventH is delivered
        // right away if one was posted earlier.
        EventBusUtils.register(this)
        binding.ivSetting.setOnClickListener { onSettingClick(it) }
        binding.ivService.setOnClickListener { onServiceClick(it) }
        binding.ivScan.setOnClickListener { onScanClick(it) }
        // 用户信息上面的扫描登录按钮事件
        binding.userTop.setScanListener(this)
    }

    private fun initView() {
        // The service icon needs both the domestic region and permission code "2103". The guide is
        // only prepared on this first check, not again from updateServiceVisibility.
        if (PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem("2103")) {
            binding.ivService.visibility = View.VISIBLE
            showServiceGuide()
        } else {
            binding.ivService.visibility = View.GONE
        }

        val mRefreshLayout = binding.refreshLayout
        mRefreshLayout.setRefreshHeader(ClassicsHeader(context))

        // toolbar初始状态
        binding.tvMine.alpha = 0f
        // All toolbar content starts fully transparent and the toolbar starts GONE. The scroll
        // listener raises the alpha once the content has scrolled past about 50dp.
        binding.ivSetting.alpha = 0f
        binding.ivScan.alpha = 0f
        binding.vToolbarLine.alpha = 0f
        binding.toolbar.visibility = View.GONE

        // 滑动头部设置
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                //toolbar滚动处理
                headerOffset = offset
                // The parallax background follows the pulled header and moves back up by the
                // scroll distance, using the same formula as the scroll listener. For example, a
                // 200px pull with 40px of scroll gives 160px.
                binding.parallax.translationY = (headerOffset - toolbarScroll).toFloat()
                // The toolbar fades out as the header is pulled. A percent of 0.4 gives alpha 0.6,
                // and any percent of 1 or more gives 0.
                binding.toolbar.alpha = 1 - percent.coerceAtMost(1f)
            }

        })
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
            // The refresh indicator closes after 800 ms whether or not the requests started by
            // refreshData have returned.
            it.finishRefresh(800)
        }

        //监听scrollView
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            //滑动距离
            private var lastScrollY = 0

            //滑动颜色改变距离
            private val scrollThreshold = ConvertUtils.dp2px(120f)

            //toolbar逐渐显示
            private val colorMask = 0x00FFFFFF

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The gate uses the previous scroll position. Once a scroll event leaves
                // lastScrollY at or past 120dp, later events are skipped until one lands below it
                // again. The event that crosses the threshold still runs, with toolbarScroll
                // capped at the threshold.
                if (lastScrollY < scrollThreshold) {
                    toolbarScroll = min(scrollThreshold, scrollY)
                    if (toolbarScroll > scrollThreshold) {
                        toolbarScroll = scrollThreshold
                    }
                    // Infix shl and or bind more loosely than * and /, so this is
                    // (toolbarScroll*255/threshold) shl 24, then or 0x00FFFFFF. It is a white
                    // color whose alpha byte grows with scroll: half the threshold gives alpha
                    // 127, and the full threshold gives 255 (opaque white).
                    binding.toolbar.setBackgroundColor(toolbarScroll * 255 / scrollThreshold shl 24 or colorMask)
                    // The ratio stays at or below zero until toolbarScroll passes SizeUtils.dp2px(50f). The
                    // toolbar visibility check below relies on that.
                    val ratio: Float =
                        (toolbarScroll - SizeUtils.dp2px(50f)).toFloat() / (scrollThreshold - SizeUtils.dp2px(
                            100f
                        )).toFloat()
                    // In dp terms the ratio is (scroll - 50) / 20. So 60dp gives 0.5, 70dp gives
                    // 1, and the 120dp cap gives 3.5. All five toolbar views share this value.
                    binding.tvMine.alpha = ratio
                    binding.ivSetting.alpha = ratio
                    binding.ivService.alpha = ratio
                    binding.vToolbarLine.alpha = ratio
                    binding.ivScan.alpha = ratio
                    // Same translation as in onHeaderMoving, so the background stays consistent
                    // whether the header or the scroll view moved last.
                    binding.parallax.translationY = headerOffset.toFloat() - toolbarScroll
                    // Non-dealer accounts never see the toolbar. For dealers it appears only once
                    // the ratio is positive.
                    if (!isDealer) {
                        binding.toolbar.visibility = View.GONE
                    } else {
                        if (ratio <= 0) {
                            binding.toolbar.visibility = View.GONE
                        } else {
                            binding.toolbar.visibility = View.VISIBLE
                        }
                    }
                }
                // Stored after the gate, so the next event is judged by this event's position.
                lastScrollY = scrollY
            }
        })
        // Called once per view creation. loginSuccessEvent and onResume cover later refreshes of
        // the other data.
        binding.itemStatisticsDealer.refresh()
    }

    /**
     * Same condition as in initView, checked again on every resume so a changed region or
     * permission cache shows up without rebuilding the view.
     */
    private fun updateServiceVisibility() {
        binding.ivService.visibility =
            if (PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem("2103")) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun showServiceGuide() {
        // Stops at once when the "guide_customer_service" flag is already true.
        if (SpUtils.getBoolean("guide_customer_service")) {
            return
        }
        val guideView: View = layoutInflater
            .inflate(R.layout.layout_guide_page_statistic, null, false)
        val ivArrow = guideView.findViewById<ImageView>(R.id.iv_arrow)
        ivArrow.setImageResource(R.drawable.guide_arrow_service)
        val textView = guideView.findViewById<TextView>(R.id.tv_guide_content)
        textView.text = getString(R.string.customer_service) + "\n" + getString(R.string.tips_problem_look)
        // 设置图片
        val drawableRight = AppCompatResources.getDrawable(context, R.drawable.img_service)
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first, or the image would not be sized.
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        // The first argument is the left slot, so the image appears before the text.
        textView.setCompoundDrawables(drawableRight, null, null, null)
    }


    private fun onSettingClick(view: View) {
        val intent = Intent(getContext(), SettingActivity::class.java)
        startActivity(intent)
    }

    private fun onServiceClick(view: View) {
        DeviceNavigator.openCustomerService(getContext())
    }

    private fun onScanClick(view: View) {
        onScanLogin()
    }

    /**
     * refreshData runs before updateLayout. Both rely on isDealer, which initData set during
     * onViewCreated, before the first resume.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        updateLayout()
        updateServiceVisibility()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 请求车辆数据
     */
    private fun requestDashboardData() {
        val userId: String = ApiClient.getUserIdString()
        // The group id is read from preferences under the plain user-id key, defaulting to "".
        // showSingleCarData writes carId under that same key, so each request uses the car id from
        // the last successful response.
        val groupId: String = SPUtils.getInstance().getString(userId, "")
        val startTime = DateUtils.startOfDayOffset(6)
        val endTime = DateUtils.currentSecond()
        // The time window runs from DateUtils.startOfDayOffset(6) up to the current second.
        viewModel.fetchSingleCarData(groupId, startTime, endTime)
    }

    /**
     * 实时数据详情
     */
    private fun showSingleCarData(carData: SingleCarData) {
        binding.itemStatisticsDealer.setDeviceData(carData)
        // Saves the returned car id under the user-id key that requestDashboardData reads on the
        // next refresh.
        SPUtils.getInstance().put(ApiClient.getUserIdString(), carData.carId)
    }

    /**
     * 交易卡余额
     */
    private fun showCustomerBalance(balanceData: DealerCustomerBalance) {
        // Each count is converted with toInt before it is passed to the asset card: the import
        // pair first, then the renewal pair.
        binding.itemAssetManagement.setImportCardCounts(
            balanceData.annualImportCount.toInt(),
            balanceData.lifeImportCount.toInt()
        )
        binding.itemAssetManagement.setRenewalCardCounts(
            balanceData.annualRenewCardCount.toInt(),
            balanceData.lifeRenewCardCount.toInt()
        )
    }

    /**
     * 初始化管理员信息
     */
    private fun showEnterpriseInfo(info: EnterpriseInfoBean) {
        binding.userTop.bindUser(info.entName, info.userName)
        // When imageUrl is null or only whitespace, no avatar is set and the current one stays.
        if (!StringUtils.isSpace(info.imageUrl)) binding.userTop.setUserAvatar(info.imageUrl)
    }

    /**
     * 设备管理内容修改
     */
    private fun showPlatformInfo(platFormInfo: DealerPlatfromInfo) {
        // A null count from the platform info shows as "0" rather than being passed on as null.
        val accountCount: String = if (platFormInfo.allCount != null) {
            platFormInfo.allCount
        } else {
            "0"
        }
        val childAccountCount: String = if (platFormInfo.underCount != null) {
            platFormInfo.underCount
        } else {
            "0"
        }
        binding.itemDeviceManagement.setCounts(accountCount, childAccountCount)
    }

    /**
     * 客户管理内容修改
     */
    private fun showCustomerProfile(customerProfile: CustomerProfileData) {
        val directAccountCount = customerProfile.directSubCount
        val allAccountCount = customerProfile.subCount
        // setCounts takes the total sub-account count first and the direct count second.
        binding.itemCustomerManagement.setCounts(allAccountCount, directAccountCount)
    }

    private fun showDealerOverview(dealerOverview: DealerDataOverviewBean) {
        binding.dealerDataOverview.setDataOverView(dealerOverview)
    }


    /**
     * 刷新数据
     */
    private fun refreshData() {
        // 获取终端实时信息
        requestDashboardData()
        // Dealers fetch four data sets keyed by the account's object id, and each result arrives
        // through its observer from initData.
        if (isDealer) {
            // 获取账号的设备数量
            viewModel.fetchUserPlatformInfoById(ApiClient.getObjectId())
            // 获取管理员信息
            viewModel.getEnterpriseInfo(ApiClient.getObjectId())
            // 获取账号的下级数量
            viewModel.fetchCustomerProfile(ApiClient.getObjectId())
            // 获取交易卡数量
            viewModel.fetchPointCardById(ApiClient.getObjectId())
        } else {
            //  客户端
            val user = ApiClient.getUser()
            // Non-dealer accounts fill the header from the cached user, with null names shown as
            // empty strings. If no user is cached, only the dashboard and overview requests are
            // made.
            if (user != null) {
                binding.userTop.bindUser(user.nickName ?: "", user.userName ?: "")
                binding.userTop.setUserAvatar(user.imageUrl)
                val userId = ApiClient.getObjectId()// 获取账号的下级数量
                viewModel.fetchCustomerProfile(userId)
            }
        }

        // 数据总览
        if (PermissionCache.hasMenuItem("2210")) {
            // Only requested when permission code "2210" is cached. updateLayout hides the
            // overview card under the same condition.
            viewModel.fetchDealerDataOverview()
        }
    }

    /**
     * 分享功能
     */
    override fun onAppShare() {
        // Builds the dialog once and reuses it on later share clicks.
        if (shareDialog == null) {
            shareDialog = ShareDialog(activity)
        }
        // Calling show only when the dialog is not already showing avoids showing it again while
        // it is open.
        if (shareDialog != null && !shareDialog!!.isShowing) {
            shareDialog!!.show()
        }
    }

    private fun isDealerAccount(): Boolean {
        // Dealer mode is taken when PosApp's pushStatus equals 1; any other value counts as a
        // customer account.
        return PosApp.getInstance().pushStatus == 1
    }

    /**
     * 设置或更新视图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent?) {
        // A null event is ignored; otherwise the selected user is passed to the statistics card on
        // the main thread.
        if (event == null) {
            return
        }
        binding.itemStatisticsDealer.setChildStruc(event.selectedUser)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 扫码登录功能
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(event: ReservedEventH?) {
        // The event is sticky and this code never removes it. So after it is first posted, each
        // new registration in initListener delivers it again and refreshes the statistics card.
        binding.itemStatisticsDealer.refresh()
    }

    override fun onScanLogin() {
        // 检查相机权限后再打开扫码界面
        checkCameraPermission()
    }

    /**
     * 打开扫码界面
     */
    private fun openScanner() {
        val intent = Intent(requireContext(), ScanQrActivity::class.java)
        intent.putExtra("scanType", 3) // 传递扫码类型
        // Request code 1001 is the one onActivityResult checks for a scan result.
        startActivityForResult(intent, 1001)
    }

    private fun checkCameraPermission() {
        // Nothing happens when the fragment is not attached to an activity, or when the activity
        // is finishing.
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }

        // With nothing missing, the scanner opens at once. Otherwise the user first sees a query
        // dialog with the camera hint, and its callback starts the request.
        val missingPermissions = PermissionChecker.getMissingCameraPermissions(activity)
        if (missingPermissions.isEmpty()) {
            openScanner()
            return
        }

        DeviceAppUtils.showGeneralQuery(activity, getString(R.string.camera_permission_hint1)) {
            requestCameraPermission(missingPermissions, it)
        }
    }

    private fun requestCameraPermission(missingPermissions: Array<String>, rationale: String) {
        // Request code 1002 ties this request to the check in onRequestPermissionsResult.
        requestPermissions(missingPermissions, 1002)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are left to the superclass call above.
        if (requestCode != 1002) {
            return
        }

        // Only the first grant result is checked. An empty array, as for a cancelled request,
        // opens nothing, and the activity must still be present and not finishing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            activity != null && !requireActivity().isFinishing
        ) {
            openScanner()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns before the request code is checked when no data Intent or extras came back, as
        // happens when the scanner is closed without a result.
        val bundle = data?.extras ?: return
        if (requestCode == 1001) {
            // 扫码结果返回
            when (bundle.getInt("result_type")) {
                // Result type 1 carries the decoded text. A null or empty text shows err_2009.
                // Otherwise the text is logged and passed as "scanResult" to ScanLoginActivity.
                1 -> {
                    val result = bundle.getString("result_string")
                    if (result == null || TextUtils.isEmpty(result)) {
                        ToastUtils.showShort(R.string.err_2009)
                        return
                    }
                    LogUtils.e(TAG, "Scan result: $result")
                    val intent = Intent(requireActivity(), ScanLoginActivity::class.java)
                    intent.putExtra("scanResult", result)
                    startActivity(intent)
                }

                // Type 2 shows the barcode-parsing failure message. Any other type is ignored.
                2 -> {
                    ToastUtils.showShort(R.string.parsing_barcode_failed)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored in a private field that hides Fragment's own context property inside this class.
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMineBinding.inflate(layoutInflater)
        // Scoped to this fragment, not to the activity, so other fragments do not share this view
        // model.
        viewModel = ViewModelProvider(this)[BaseViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before initView and initListener, and all three run before
        // the first onResume starts any fetch.
        initData()
        initView()
        initListener()
    }

}
