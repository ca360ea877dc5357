/*
 * Shows the monitored devices as a tree of groups and their devices, filtered by the selected
 * status tab, with a persisted sort toggle and pull-to-refresh. Group data arrives from
 * MonitorDataManager through the GroupListener callbacks. onGroupsLoaded updates the status counts
 * and calls loadGroups, which builds tree nodes on a pool thread and posts them back through
 * mainHandler; loadGeneration drops any stale result. Expanded group ids and scroll positions are
 * kept separately for each tab index. Scroll is saved before tab switches and group toggles, and
 * restored by an adapter data observer.
 */
package com.valrevan.immediateposition.ui.fragment.monitor

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Group
import com.valrevan.immediateposition.data.entity.car.ShowDetailEvent
import com.valrevan.immediateposition.data.entity.map.SubSwitchEvent
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupListData
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.data.event.ItemTypeEvent
import com.valrevan.immediateposition.databinding.FragmentMonitorListBinding
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode
import com.valrevan.immediateposition.ui.holder.group.GroupNode
import com.valrevan.immediateposition.ui.widget.CarStatusTotalView
import com.valrevan.immediateposition.ui.widget.tree.DeviceTreeAdapter
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * onGroupsLoaded, onGroupsRefreshed and onTabSelected are overrides from the two implemented
 * interfaces; the group listener is attached only between onResume and onPause.
 */
class MonitorListFragment : com.valrevan.immediateposition.core.base.BaseVBFragment<FragmentMonitorListBinding>(),
    MonitorDataManager.GroupListener, CarStatusTotalView.OnCarStatusClickListener {

    companion object {
        private const val TAG = "MonitorListFragment"
    }

    /**
     * Created in setupAdapter during initView, so initView must run before any load reaches
     * loadGroups or submitItems.
     */
    private lateinit var groupAdapter: DeviceTreeAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Shared list handed to the adapter; it is cleared in loadGroups and refilled either from the
     * background result inside the main-thread post or by addDefaultGroup.
     */
    private val items = mutableListOf<com.valrevan.immediateposition.ui.widget.tree.TreeNode<*>>()
    /**
     * Tab index, seeded for 0 to 3 in initDefaultState; it keys both state maps and is passed to
     * filterDevices and getGroupCount.
     */
    private var currentPosition = 0 // 当前选中的状态Tab位置

    /**
     * Initial value comes from the "show_detail" preference in setupAdapter; ShowDetailEvent
     * updates it, and loadGroups copies it into every DeviceDetailNode.
     */
    private var showDetail = false

    private val mainHandler = Handler(Looper.getMainLooper()) // 主线程Handler
    /**
     * Two worker threads for tree building; shutdownNow in onDestroy interrupts any build still
     * running.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(2)

    // 分组展开状态记住逻辑
    private var expandStates = HashMap<Int, MutableSet<Long>>()

    // 滚动位置记住逻辑
    private var scrollPositions =
        HashMap<Int, Pair<Int, Int>>() // 保存每个Tab的滚动位置 (position, offset)

    /**
     * Incremented by each loadGroups call; a posted result whose captured number differs is
     * discarded. Example: load A takes 1, load B takes 2 before A finishes, so A's post sees 1 !=
     * 2 and returns without touching items.
     */
    private var loadGeneration = 0
    /**
     * Tab whose items the list currently shows; it can lag currentPosition while a background
     * build is pending.
     */
    private var displayedPosition = 0

    override fun initData2() {
    }

    /**
     * Also called directly by onTabSelected and isShowDetail with the manager's cached groupList,
     * so it rebuilds the tree without a new request. It returns early once the activity is gone or
     * finishing.
     */
    override fun onGroupsLoaded(allData: MutableList<Group>) {
        // 确认Fragment仍附加到Activity且未被销毁
        if (activity == null || activity?.isFinishing == true) {
            return
        }

        mBinding.refreshLayout.finishRefresh()
        if (MonitorDataManager.getInstance().deviceSize != null) {
            val deviceSize = MonitorDataManager.getInstance().deviceSize
            mBinding.carStatusView.updateCounts(deviceSize)
        }

        loadGroups(allData)
    }

    /**
     * Order matters: the scroll must be saved while currentPosition still holds the old tab, or it
     * would be stored under the new tab's key.
     */
    override fun onTabSelected(type: Int) {
        // 在切换Tab前保存当前滚动位置
        saveCurrentScrollPosition()

        currentPosition = type
        EventBus.getDefault().post(ItemTypeEvent(currentPosition))
        onGroupsLoaded(MonitorDataManager.getInstance().groupList)
    }

    override fun onGroupsRefreshed(allData: List<Group>?) {
    }

    /**
     * 切换排序方式
     */
    private fun switchSort(isClick: Boolean) {
        if ("1" == SpUtils.getString("sort_order_type")) {
            if (isClick) {
                setDefaultSortOrder()
            } else {
                setNameSortOrder()
            }
            EventTracker.trackClick("monitor_list_switchDefaultsort_tap")
        } else {
            if (isClick) {
                setNameSortOrder()
            } else {
                setDefaultSortOrder()
            }
            EventTracker.trackClick("monitor_list_switchNamesort_tap")
        }
    }

    private fun setDefaultSortOrder() {
        // An empty string is the default-sort marker, so the updateSortView call below receives
        // false.
        SpUtils.putString("sort_order_type", "")
        mBinding.ivSort.setImageDrawable(
            ResourceUtils.getDrawable(R.drawable.svg_default_sort)
        )
        updateSortView("1" == SpUtils.getString("sort_order_type"))
    }

    /**
     * The argument is true only when "1" (name sort) is stored, and the label then reads
     * name_sort; otherwise it reads default_sort. Outside the Chinese region the label is hidden
     * and the button becomes a fixed square icon instead.
     */
    private fun updateSortView(isDefaultSort: Boolean) {
        if (LanguageUtils.isChineseRegionSelected()) {
            if (isDefaultSort) {
                mBinding.tvTextSort.text = getString(R.string.name_sort)
                mBinding.tvTextSort.visibility = View.VISIBLE
            } else {
                mBinding.tvTextSort.text = getString(R.string.default_sort)
                mBinding.tvTextSort.visibility = View.VISIBLE
            }
        } else {
            // 修改布局
            mBinding.tvTextSort.visibility = View.GONE
            (mBinding.ivSort.layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = 0
                mBinding.ivSort.layoutParams = this
            }

            (mBinding.llSort.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Width and height come from a dimen resource, while rightMargin is a raw pixel
                // value.
                width = resources.getDimensionPixelSize(R.dimen.dp_65)
                height = resources.getDimensionPixelSize(R.dimen.dp_65)
                rightMargin = 40
                mBinding.llSort.layoutParams = this
            }
            mBinding.llSort.background =
                ResourceUtils.getDrawable(R.drawable.shape_rectangle_sort_list)
        }
    }

    private fun setNameSortOrder() {
        SpUtils.putString("sort_order_type", "1")
        mBinding.ivSort.setImageDrawable(
            ResourceUtils.getDrawable(R.drawable.svg_letter_sort)
        )
        updateSortView("1" == SpUtils.getString("sort_order_type"))
    }

    // 标记侧面板是否显示
    private var isPanelVisible = false

    override fun initView() {
        // 设置车辆状态点击回调
        mBinding.carStatusView.setOnCarStatusClickListener(this)

        layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.recyclerView.layoutManager = layoutManager

        // 关闭RecyclerView的item变更动画
        mBinding.recyclerView.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
        }
        // 初始化适配器并设置项点击事件
        setupAdapter()

        // 监听排序切换事件
        mBinding.llSort.setOnClickListener {
            switchSort(true)
            MonitorDataManager.getInstance().restartRefresh()
        }

        // RecyclerView滚动监听
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging slides the sort button aside and idle brings it back;
                // SCROLL_STATE_SETTLING is ignored.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        toggleSidePanel(false)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        toggleSidePanel(true)
                    }
                }
            }
        })

        // 设置刷新监听器
        mBinding.refreshLayout.setOnRefreshListener {
            MonitorDataManager.getInstance().loadGroupSummaryForSub()
            MonitorDataManager.getInstance().restartRefresh()
        }
    }


    /**
     * 初始化适配器和点击事件处理
     */
    private fun setupAdapter() {
        showDetail = SpUtils.getBooleanOr("show_detail", false)

        groupAdapter = DeviceTreeAdapter()
        groupAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Fires on full data-set changes. It restores the current tab's saved scroll only when
            // the saved position is inside the new item count. Example: a saved (12, -40) with 8
            // items is skipped.
            override fun onChanged() {
                super.onChanged()
                scrollPositions[currentPosition]?.let { savedPosition ->
                    val (position, offset) = savedPosition

                    if (groupAdapter.itemCount > 0 && position < groupAdapter.itemCount) {
                        layoutManager.scrollToPositionWithOffset(position, offset)
                    }
                }
            }
        })

        // 设置项目点击监听器
        groupAdapter.setOnItemClickListener { adapter, _, position ->
            if (!groupAdapter.isLoading()) {
                // Clicks are ignored while the adapter reports loading, which covers the time a
                // background build is pending.
                val item = adapter.getItem(position)
                if (item is com.valrevan.immediateposition.ui.widget.tree.TreeNode<*>) {
                    val data = item.data
                    if (data is GroupNode) {
                        saveCurrentScrollPosition()

                        // A group click saves scroll, records the pending id and toggles the id's
                        // string form in the manager's carGroupIds. It then updates expandStates
                        // from the node's state before the toggle, and only then expands or
                        // collapses the node.
                        val groupId = data.group.carGroupId
                        MonitorDataManager.getInstance().setPendingId(groupId)
                        var monitorGroupList = MonitorDataManager.getInstance().carGroupIds
                        if (monitorGroupList.contains(groupId.toString())) monitorGroupList.remove(
                            groupId.toString()
                        )
                        else monitorGroupList.add(groupId.toString())

                        if (item.isExpanded)
                            expandStates[currentPosition]?.remove(groupId)
                        else
                            expandStates[currentPosition]?.add(groupId)

                        // 展开或收起该分组
                        groupAdapter.expandOrCollapse(position)
                    } else if (data is DeviceDetailNode) {
                        // Devices with a null carStatus, or with serviceState 1, open the detail
                        // screen; any other device posts a DeviceEvent and records a tap.
                        val device = data.device
                        if (device.carStatus != null) {
                            if (device.serviceState == 1) {
                                openDeviceDetail(device)
                            } else {
                                // 点击设备item，刷新
                                EventBus.getDefault().post(DeviceEvent(data.device))
                                EventTracker.trackClick("monitor_list_deviceitem_tap")
                            }
                        } else {
                            openDeviceDetail(device)
                        }
                    }
                }
            }
        }

        // 设置适配器到RecyclerView
        mBinding.recyclerView.adapter = groupAdapter
    }

    /**
     * 侧面板显示/隐藏控制
     */
    fun toggleSidePanel(isShow: Boolean) {
        // The slide distance is width minus width/4 outside the Chinese region, and width minus
        // width/2 inside it. Example: width 160 gives 120 outside and 80 inside.
        if (isShow && isPanelVisible) {
            ObjectAnimator.ofFloat(
                mBinding.llSort,
                "TranslationX",
                (mBinding.llSort.width - mBinding.llSort.width / (if (!LanguageUtils.isChineseRegionSelected()) 4 else 2)).toFloat()
            )
                .setDuration(500) // 变换动画时间
                .start()

            isPanelVisible = false
            return
        }

        ObjectAnimator.ofFloat(mBinding.llSort, "TranslationX", 0f)
            .setDuration(500) // 变换动画时间
            .start()

        isPanelVisible = true
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Clears the manager's state before reloading the summary and restarting the refresh;
        // SubSwitchEvent triggers it.
        MonitorDataManager.getInstance().reset()
        MonitorDataManager.getInstance().loadGroupSummaryForSub()
        MonitorDataManager.getInstance().restartRefresh()
    }

    /**
     * 初始化各Tab的展开状态和滚动位置
     */
    private fun initDefaultState() {
        // Keys 0 to 3 are the tab indices; scroll starts at the top of each tab.
        expandStates[0] = mutableSetOf(0L)
        expandStates[1] = mutableSetOf(0L)
        expandStates[2] = mutableSetOf(0L)
        expandStates[3] = mutableSetOf(0L)
        scrollPositions[0] = Pair(0, 0)
        scrollPositions[1] = Pair(0, 0)
        scrollPositions[2] = Pair(0, 0)
        scrollPositions[3] = Pair(0, 0)
    }

    /**
     * 设置适配器数据，数据变化后恢复滚动位置
     */
    private fun submitItems() {
        // Passes the shared items list; scroll restore depends on the observer from setupAdapter
        // reacting to onChanged.
        groupAdapter.submitData(items)
    }

    /**
     * 保存当前滚动位置的辅助方法
     */
    private fun saveCurrentScrollPosition() {
        // 获取第一个可见项的位置和偏移
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The offset is the first visible view's top, which is negative when that view is partly
        // scrolled off, and 0 when no view is found.
        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition)
        val offset = firstVisibleView?.top ?: 0

        // 保存滚动位置
        scrollPositions[currentPosition] = Pair(firstVisibleItemPosition, offset)
    }

    /**
     * 加载分组数据，分组节点在后台线程中构建
     */
    private fun loadGroups(allData: MutableList<Group>) {
        // 新的加载使仍在进行的后台构建结果作废
        val generation = ++loadGeneration
        // The tab, the detail flag and a toSet copy of the expanded ids are taken before the
        // background work, so a later tab switch or click cannot change the values the build uses.
        val position = currentPosition
        val detail = showDetail
        val expandedGroups = expandStates[position]?.toSet()

        // 显示加载状态
        showLoading()

        // 保存当前滚动位置（切换Tab时已在onTabSelected中保存）
        if (displayedPosition == position) {
            // This is skipped after a tab switch, because the list still shows the old tab and
            // saving now would file its scroll under the new tab.
            saveCurrentScrollPosition()
        }

        // 清空当前项目
        items.clear()

        // With no groups, the default group is built synchronously and no thread is used.
        if (allData.isNotEmpty()) {
            // 使用线程池执行后台操作
            executorService.execute {
                try {
                    // 在后台线程处理数据
                    val tempItems = mutableListOf<com.valrevan.immediateposition.ui.widget.tree.TreeNode<*>>()
                    val manager = MonitorDataManager.getInstance()
                    val defaultGroupName = getString(R.string.default_group)

                    allData.forEach { group ->
                        val node = com.valrevan.immediateposition.ui.widget.tree.TreeNode(GroupNode(group))

                        // 在后台线程过滤设备列表
                        val filteredDevices = manager.filterDevices(group.cars, position)

                        if (!filteredDevices.isNullOrEmpty()) {
                            // 添加设备节点
                            filteredDevices.forEach { device ->
                                device.carGroupId = group.carGroupId.toInt()
                                node.addChild(
                                    com.valrevan.immediateposition.ui.widget.tree.TreeNode(
                                        DeviceDetailNode(device, detail)
                                    ).apply {
                                        // 设置为不自动展开
                                        this.isExpanded = false
                                    }
                                )
                            }

                            // 处理展开状态
                            val currentExpandedGroups = expandedGroups
                            // A group is expanded only if it has devices after filtering and its
                            // id is in the snapshot. isCheckId is overwritten for each expanded
                            // group, so the last one in list order wins.
                            if (currentExpandedGroups != null && currentExpandedGroups.contains(group.carGroupId)) {
                                MonitorGroupListData.instance().isCheckId = group.carGroupId.toInt()
                                node.expand()
                            } else {
                                node.collapse()
                            }
                        } else {
                            node.collapse()
                        }

                        // 在后台线程处理分组名称和信息
                        val groupNode = node.data
                        if (groupNode != null) {
                            val groupCopy = groupNode.group
                            if (groupCopy != null) {
                                // Id 0 gets the localized default group name, and a null name
                                // becomes an empty string.
                                val groupName = if (group.carGroupId == 0L) defaultGroupName else group.name ?: ""
                                groupCopy.name = groupName
                                groupCopy.showCount = manager.getGroupCount(group, position)
                            }
                            groupCopy.showCount = MonitorDataManager.getInstance().getGroupCount(group, position)
                        }

                        // Groups with no matching devices are still added, collapsed.
                        tempItems.add(node)
                    }

                    // 在主线程更新UI
                    mainHandler.post {
                        // Stale builds stop here, before items or displayedPosition change.
                        if (generation != loadGeneration) return@post
                        items.addAll(tempItems)
                        displayedPosition = position
                        submitItems()
                    }
                } catch (e: Exception) {
                    // The temporary nodes are lost; the post submits items, which loadGroups
                    // cleared, so the list shows empty instead of a previous tab's tree.
                    LogUtils.e(TAG, "Error setting data", e)
                    // 在主线程恢复UI状态
                    mainHandler.post {
                        if (generation != loadGeneration) return@post
                        submitItems()
                    }
                }
            }
        } else {
            // 如果没有数据，添加默认分组
            addDefaultGroup()
            displayedPosition = position
            submitItems()
        }
    }

    /**
     * 添加默认分组
     */
    private fun addDefaultGroup() {
        // Builds a single expanded group with id 0, the localized default name, and a count from
        // filtering this new Group's own cars for the current tab.
        items.clear()
        val defaultGroup = Group().apply {
            name = ""
            carGroupId = 0
        }

        val node = com.valrevan.immediateposition.ui.widget.tree.TreeNode(GroupNode(defaultGroup))
        node.data?.group?.name = getString(R.string.default_group)
        node.data?.group?.showCount =
            MonitorDataManager.getInstance().filterDevices(defaultGroup.cars, currentPosition).size.toLong()

        // 默认展开
        node.expand()

        val group = MonitorGroupListData.instance()
        // Falls back to 0 when the node, its group or its id is null.
        group.isCheckId = node.data?.group?.carGroupId?.toInt() ?: 0
        items.add(node)
    }

    /**
     * 打开设备详情页
     */
    private fun openDeviceDetail(device: Device) {
        // Only a serviceState of 1 passes the extra true argument to the detail activity.
        if (device.serviceState == 1) {
            activity?.let {
                MoreDeviceInfoActivity.startActivity(it, device.carId, true)
            }
        } else {
            activity?.let {
                MoreDeviceInfoActivity.startActivity(it, device.carId)
            }
        }
    }

    /**
     * Registers for EventBus, reapplies the stored sort without flipping it, and seeds per-tab
     * state. The manager's carGroupIds gets "0" when empty, matching the string form the click
     * handler uses for the default group's id. Finally it resets the manager.
     */
    override fun initListener2() {
        EventBus.getDefault().register(this)
        switchSort(false)
        // 初始化展开状态
        initDefaultState()
        if (CollectionUtils.isEmpty(MonitorDataManager.getInstance().carGroupIds)) {
            MonitorDataManager.getInstance().carGroupIds.add("0")
        }

        MonitorDataManager.getInstance().reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isShowDetail(showDetailEvent: ShowDetailEvent?) {
        showDetailEvent?.let {
            showDetail = showDetailEvent.isShowDetail
            onGroupsLoaded(MonitorDataManager.getInstance().groupList)
        }
    }

    override fun onDestroy() {
        // Pending main-thread posts are removed so no build result reaches the binding after
        // destruction; the executor is stopped in the same call.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        executorService.shutdownNow()
        // 清理Handler
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed while paused; onResume adds it back.
        MonitorDataManager.getInstance().removeGroupListener(this)
    }

    override fun onResume() {
        super.onResume()
        MonitorDataManager.getInstance().addGroupListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subSwitchEvent(event: SubSwitchEvent) {
        refreshData()
    }
}
