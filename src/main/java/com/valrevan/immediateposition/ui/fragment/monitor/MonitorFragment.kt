/*
 * Hosts a map page and a vehicle list page as child fragments in one container, switches between
 * them from the tab bar, and keeps the title showing the current account name with its device
 * counts. The setup call initListener2 runs initFragments, which shows the map child at once and
 * adds the list child hidden about 100 ms later; switchTab then hides the current child and shows
 * or adds the target, recording it in currentFragment. The title comes from a device-count request
 * made on resume and on UpdateTitleEvent, and the same name and counts are copied into several
 * shared singletons. EventBus is registered in initView and unregistered in onDestroy; DeviceEvent
 * moves to the map and selects that vehicle, while SelectedUserTypeEvent carrying this page's key
 * switches the active account.
 */
package com.valrevan.immediateposition.ui.fragment.monitor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.data.cache.UserCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.FenceCarManager
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.DeviceTree
import com.valrevan.immediateposition.data.entity.car.ShowDetailEvent
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.data.event.UpdateTitleEvent
import com.valrevan.immediateposition.databinding.FragmentMonitoringBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.MainActivity
import com.valrevan.immediateposition.ui.activity.list.SearchDeviceActivity
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.monitor.CustomListActivity
import com.valrevan.immediateposition.ui.widget.HomeTabView
import com.valrevan.immediateposition.ui.widget.guideview.HintView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 聚合地图和车列表
 */
class MonitorFragment : BaseVBFragment<FragmentMonitoringBinding>(), HomeTabView.TabClickListener {
    /**
     * This is a different class with the same simple name, so it is fully qualified; switchTab
     * keeps it under tag "1" and the list child under tag "0".
     */
    private var mapFragment = com.valrevan.immediateposition.ui.fragment.MonitorFragment()
    private var listFragment = MonitorListFragment()
    private var currentFragment: Fragment? = null
    /**
     * Sent to the user-select screen and compared on the returned SelectedUserTypeEvent, so only
     * selections started from this page are applied here.
     */
    private var pageKey: String = "monitor_page"
    /**
     * Stops a second guide hint from being built while one is up; it is reset only when the hint
     * is clicked and opens the custom list.
     */
    private var guideShowing = false

    override fun initData2() {
    }

    override fun onDetailToggled(isDetial: Boolean) {
        EventBus.getDefault().post(ShowDetailEvent(isDetial))
    }

    override fun initView() {
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
        initListener()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 同步隐藏状态给监控数据管理器，并转发给地图页
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MonitorDataManager.getInstance().setSuppressRefresh(hidden)
        LogUtils.e("onHiddenChanged:$hidden")
        // A child does not get onHiddenChanged when its parent is hidden, so the map is told
        // directly, but only while it is the visible child.
        if (currentFragment == mapFragment) {
            mapFragment.onHiddenChanged(hidden)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshTitle()
    }

    override fun onTabClick(position: Int) {
        // Position 0 is the list tab, which also logs the tap and may show the guide; any other
        // position selects the map.
        when (position) {
            0 -> {
                switchTab(listFragment, 0)
                EventTracker.trackClick("monitor_listtab_tap")
                showGuideIfNeeded()
            }

            else -> switchTab(mapFragment, 1)
        }
    }

    private fun initFragments() {
        mBinding.tabLayout.setOnTabClickListener(this)
        // The list is added after the map: switchTab on the next line commits the map first, and
        // the delayed callback then adds the list hidden under tag "0", which switchTab later
        // finds by tag.
        mBinding.root.postDelayed({ showListFragment() }, 100)
        switchTab(mapFragment, 1)
    }

    private fun showListFragment() {
        // The delayed callback can run after this fragment has been removed, so it does nothing
        // unless still added and attached.
        if (isAdded && !isDetached && lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            val transaction = childFragmentManager.beginTransaction()
            // If the list tab was tapped within the delay, the list is already added and an empty
            // transaction is committed.
            if (!listFragment.isAdded) {
                transaction.add(R.id.layout_container, listFragment, "0")
                transaction.hide(listFragment)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    private fun selectDeviceOnMap(device: Device) {
        switchTab(mapFragment, 1)
        // switchTab normally commits synchronously, so the map is added here; if its commit fell
        // back to a queued one, the selection is skipped.
        if (mapFragment.isAdded) {
            mapFragment.selectCar(device)
        }
    }

    private fun showGuideIfNeeded() {
        // The flag is set only in openCustomList, so the guide appears on every list-tab tap until
        // the hint itself is clicked.
        val seen = SpUtils.getBoolean("guide_custom_list")
        if (seen || guideShowing) return
        val view = layoutInflater.inflate(R.layout.layout_guide_page_list, null, false)
        mBinding.tabLayout.post { showGuideHint(view) }
    }

    private fun showGuideHint(view: android.view.View) {
        if (guideShowing) return
        // The hint is anchored below the tab bar's settingView, with a circular highlight and a 26
        // dp upward shift.
        HintView.Builder.newInstance(context).setTargetView(mBinding.tabLayout.settingView).setHintView(view)
            .setDirection(HintView.HintPosition.BOTTOM)
            .setExtraOffset(SizeUtils.dp2px(-26f)).setShape(HintView.HintShape.CIRCULAR)
            .setCornerRadius(SizeUtils.dp2px(18f))
            .setOnClickListener {
                openCustomList()
            }.build().show()
        guideShowing = true
    }

    private fun openCustomList() {
        DeviceNavigator.openActivity(context, CustomListActivity::class.java)
        SpUtils.putBoolean("guide_custom_list", true)
        guideShowing = false
    }

    private fun initListener() {
        mBinding.let {
            it.tvTitles.setOnClickListener {
                // On platform type 2 the title is not tappable, so the account picker never opens.
                if (DeviceAppUtils.isPlatformType2()) return@setOnClickListener
                openUserSelect()
                EventTracker.trackClick("monitor_customername_tap")
            }
            it.ivSearch.setOnClickListener {
                activity?.startActivity(Intent(activity, SearchDeviceActivity::class.java))
                EventTracker.trackClick("monitor_searchvehicle_tap")
            }
        }
    }

    override fun initListener2() {
        initFragments()
    }

    private fun refreshTitle() {
        if (PosApp.getInstance() != null) {
            // Counts are fetched only when the device tree is set to show names; otherwise the
            // title keeps its last text.
            if (DeviceTree.instance().isShowName) {
                loadDeviceCount()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadDeviceCount() {
        // No request without a logged-in user and a non-blank nickname, and none on platform type
        // 2.
        if (ApiClient.getUser() == null || StringUtils.isSpace(ApiClient.getUserNickName())) return
        if (DeviceAppUtils.isPlatformType2()) return
        ApiClient.getApiService().getDeviceCount(
            PosApp.getInstance().userAccount
        ).enqueue(object : Callback<UResponse<ChildStruc?>?> {
            override fun onResponse(
                call: Call<UResponse<ChildStruc?>?>,
                response: Response<UResponse<ChildStruc?>?>
            ) {
                // The response can arrive after the activity finishes or the user logs out, so
                // both are checked again before touching views or singletons.
                if (activity == null || activity!!.isFinishing) return
                if (ApiClient.getUser() == null || StringUtils.isSpace(ApiClient.getUserNickName()))
                    return
                // Without data the title falls back to the nickname and the statistics under-count
                // is cleared to an empty string.
                if (!DeviceAppUtils.hasResponseData(response)) {
                    mBinding.tvTitles.text = ApiClient.getUserNickName()
                    FenceCarManager.getInstance().searchToken = ApiClient.getUserNickName()
                    SwitchCar.instance().currentName = ApiClient.getUserNickName()
                    ProfessionalAllStatics.instance().underCount = ""
                } else {
                    val childStruc = response.body()?.data!!
                    // With name "Fleet", allDeviceCount 12 and deviceCount 5, both the title and
                    // the fence search token become "Fleet[12/5]".
                    mBinding.tvTitles.text =
                        (childStruc.name + "[" + childStruc.allDeviceCount + "/"
                                + childStruc.deviceCount + "]")
                    FenceCarManager.getInstance().searchToken =
                        (childStruc.name + "[" + childStruc.allDeviceCount + "/"
                                + childStruc.deviceCount + "]")
                    SwitchCar.instance().currentName = childStruc.name
                    SwitchCar.instance().allCount = childStruc.allDeviceCount
                    SwitchCar.instance().underCount = childStruc.deviceCount
                    ProfessionalAllStatics.instance().underCount = childStruc.deviceCount
                }
                // The user's currentName takes whatever the title now shows, either the count
                // string or the bare nickname.
                ApiClient.getUser().currentName = mBinding.tvTitles.text.toString()
                if (DeviceAppUtils.isPlatformType2()) {
                    mBinding.tvTitles.text = ApiClient.getUserNickName()
                }
            }

            override fun onFailure(
                call: Call<UResponse<ChildStruc?>?>,
                throwable: Throwable
            ) {
                // On failure only the title is reset to the nickname; counts stored in the
                // singletons keep their earlier values.
                if (ApiClient.getUser() == null || ApiClient.getUserNickName() == null) return
                if (activity != null && !activity!!.isFinishing) {
                    mBinding.tvTitles.text = ApiClient.getUserNickName()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTitle(event: UpdateTitleEvent?) {
        refreshTitle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithChangeCarEvent(event: DeviceEvent?) {
        // Null events or events without a device are ignored.
        event?.device?.let { selectDeviceOnMap(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent?) {
        if (event != null && event.type == pageKey) {
            var user = event.selectedUser
            // A selection with an empty name changes nothing, neither the account nor the title.
            if (!TextUtils.isEmpty(user.name)) {
                UserCache.getInstance().setUploadTime(user.id.toLong())
                SwitchCar.instance().currentAccountId = user.id.toLong()
                PosApp.getInstance().userAccount = user.id
                PosApp.getInstance().deviceToken = user.name
                // The account switch is written to several shared singletons at once, so they all
                // point at the chosen user before the list reloads.
                DealerUser.instance().superiorCustomer =
                    user.name + "[" + user.allDeviceCount + "/" + user.deviceCount + "]"
                DealerUser.instance().userId = user.id.toLong()
                // Same format as the device-count title, e.g. "Fleet[12/5]", and it is also stored
                // as the device tree's number text.
                var title = user.name + "[" + user.allDeviceCount + "/" + user.deviceCount + "]"
                mBinding.tvTitles.text = title
                DeviceTree.instance().setDeviceNumber(title)
                // Only the list is reloaded for the new account here.
                listFragment.refreshData()
            }
        }
    }

    private fun openUserSelect() {
        // Opens with an empty preset list and the current account, or an empty string when none is
        // set.
        UserSelectListActivity.start(
            mContext,
            ArrayList<ChildStruc>(),
            PosApp.getInstance().userAccount ?: "",
            pageKey
        )
    }

    private fun showMainMenu() {
        // The bottom bar is shown only for the list tab and only when hosted by MainActivity.
        if (mContext is MainActivity) {
            (mContext as MainActivity).showBottomBar()
        }
    }

    private fun switchTab(to: Fragment, position: Int) {
        if (position == 0) {
            showMainMenu()
            mBinding.tabLayout.setIconVisibility(true)
        } else {
            mBinding.tabLayout.setIconVisibility(false)
        }
        // The tag is the position as text, "0" for the list and "1" for the map, matching the tag
        // used in showListFragment.
        val tag = position.toString()
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // When the target is already current and visible, the transaction is dropped uncommitted,
        // though the icon visibility above has already been set.
        if (currentFragment == to && to.isAdded && !to.isHidden) {
            return
        }
        currentFragment?.takeIf { it.isAdded }?.let { transaction.hide(it) }
        val found = fragmentManager.findFragmentByTag(tag)

        // An already-added fragment under this tag is shown instead of added again, which keeps
        // the delayed list add and this path from adding it twice.
        if (found != null && found.isAdded) {
            if (found != currentFragment) transaction.show(found)
        } else if (!to.isAdded) {
            try {
                transaction.add(R.id.layout_container, to, tag)
            } catch (e: Exception) {
                LogUtils.e("Failed to add fragment: ${e.message}")
            }
        }
        // commitNowAllowingStateLoss can throw IllegalStateException, for example while the
        // manager is already executing transactions. In that case the transaction is queued and
        // pending work is flushed where the manager allows it; otherwise the queued hide, show or
        // add runs once the current execution finishes.
        try {
            // commitNow applies the hide, show or add immediately, so callers such as
            // selectDeviceOnMap see the target added on return.
            transaction.commitNowAllowingStateLoss()
        } catch (e: IllegalStateException) {
            LogUtils.e("commitNowAllowingStateLoss失败: ${e.message}")
            transaction.commitAllowingStateLoss()
            try {
                fragmentManager.executePendingTransactions()
            } catch (e2: IllegalStateException) {
                LogUtils.e("executePendingTransactions失败: ${e2.message}")
            }
        }
        // currentFragment is updated even when the commit was only queued, so later switches hide
        // the intended child.
        currentFragment = to
        mBinding.tabLayout.setStyle(position)
    }
}
