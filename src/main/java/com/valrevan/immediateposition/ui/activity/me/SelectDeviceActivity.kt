/*
 * Shows the account's devices as a tree of groups, and either opens one tapped device (any
 * select_type other than 2) or collects many devices (select_type 2) to hand to a geofence, a sale
 * form or a group editor. FenceCarManager is a shared singleton that holds the selection sets and
 * pushes group, device and count updates to this activity through listeners added in onResume and
 * removed in onPause. Each update rebuilds treeNodes, passes them to FenceTreeAdapter and then
 * recomputes the select-all box. Sale and group-list modes record picks by IMEI in DealerUser,
 * while fence mode records car ids in FenceCarManager. The confirm button either posts or routes
 * the picks directly, or calls the view model, whose LiveData results close the screen.
 */
package com.valrevan.immediateposition.ui.activity.me

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chenenyu.router.Router
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.FenceCarManager
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.DeviceTree
import com.valrevan.immediateposition.data.entity.car.Group
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.map.DeviceSize
import com.valrevan.immediateposition.data.entity.map.FenceManager
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementAddList
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementEditList
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.data.event.BindCarIdsChangedEvent
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.data.event.TypedContentEvent
import com.valrevan.immediateposition.databinding.ActivitySelectDeviceBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode
import com.valrevan.immediateposition.ui.holder.group.GroupCheckListener
import com.valrevan.immediateposition.ui.holder.group.GroupNode
import com.valrevan.immediateposition.ui.widget.CarStatusTotalView
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.SearchView
import com.valrevan.immediateposition.ui.widget.tree.FenceTreeAdapter
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the search and status-tab callbacks, the three FenceCarManager listener interfaces are
 * how loaded groups, flat device lists and status counts reach this screen.
 */
class SelectDeviceActivity : BaseVMActivity<ActivitySelectDeviceBinding>(),
//选择监控对象
    SearchView.OnSearchListener,
    CarStatusTotalView.OnCarStatusClickListener,
    FenceCarManager.SummaryListener,
    FenceCarManager.DeviceListener,
    FenceCarManager.GroupListener,
    GroupCheckListener {
    /**
     * The fence being edited, read from the "geo_id" extra. Its carFenceId is the target of the
     * add and remove requests, and when it is null no request is sent.
     */
    private var fenceManager: FenceManager? = null
    private var fenceType: String? = null
    /**
     * True while the fence is still being created. Picks then go through FenceCarManager.keyCache
     * and no request is sent to the server.
     */
    private var isCreateFence = false
    private lateinit var groupAdapter: FenceTreeAdapter
    /**
     * Recomputed by updateSelectAllState. toggleSelectAll reads it to decide whether a tap checks
     * everything or clears everything.
     */
    private var isAllChecked = false
    /**
     * The status tab last chosen in onTabSelected. It is passed to filterDevices, so every list,
     * count and select-all pass sees only that tab's devices.
     */
    private var currentPosition = 0
    private var selectedChild: ChildStruc? = null
    /**
     * Set in init and compared with SelectedUserTypeEvent.type, so only user picks coming from the
     * picker opened here are acted on.
     */
    private var sourceTag: String? = null
    private var subFlag = false
    private var isSale = false
    /**
     * Default account id. A value that does not parse as a number becomes 0. initIntent and
     * dealWithUserSelectedEvent replace it later.
     */
    private var entId = ApiClient.getEntId().toLongOrNull() ?: 0L
    /**
     * A value of 2 means multi-select, which shows the confirm and select-all buttons. Any other
     * value opens the tapped device instead.
     */
    private var selectType = 1
    /**
     * In sale mode this holds IMEIs carried in by the intent. They are appended after the newly
     * picked ones on confirm.
     */
    private var imeis: String = ""
    /**
     * Comma-joined car ids for the add request, rebuilt on each submit.
     */
    private var selectedCarIds: String = ""
    /**
     * Comma-joined car ids for the remove request, rebuilt on each submit.
     */
    private var unselectedCarIds: String = ""


    /**
     * Does nothing when selectedCarIds is empty. In create mode it copies the picks into keyCache,
     * notifies listeners and closes the screen. Otherwise it joins the ids, so [12, 34] gives
     * "12,34", and asks the view model to add them to the fence; the answer arrives in
     * onFenceAddResult.
     */
    private fun submitFenceAdd() {
        if (CollectionUtils.isNotEmpty(FenceCarManager.getInstance().selectedCarIds)) {
            if (isCreateFence) {
                // The cache is cleared before the copy, so it ends up equal to the current picks
                // rather than merged with earlier ones.
                FenceCarManager.keyCache.clear()
                FenceCarManager.keyCache.addAll(FenceCarManager.getInstance().selectedCarIds)
                EventBus.getDefault().post(BindCarIdsChangedEvent())
                FenceCarManager.getInstance().clearSelections()
                finish()
            } else {
                selectedCarIds = ""
                for (i in FenceCarManager.getInstance().selectedCarIds.indices) {
                    selectedCarIds = selectedCarIds + FenceCarManager.getInstance().selectedCarIds[i].toString() + ","
                }
                // The non-empty check above means the string ends with at least one comma, so
                // cutting the last character only removes that comma.
                selectedCarIds = selectedCarIds.substring(0, selectedCarIds.length - 1)
                if (fenceManager != null) {
                    val aId = fenceManager?.carFenceId
                    //调接口
                    if (!StringTextUtils.isEmpty(aId)) {
                        showProgress()
                        mViewModel.addFenceCars(aId, selectedCarIds)
                    }
                }
            }
        }
    }

    /**
     * Passed to the user picker opened from the title bar.
     */
    private val childStrucList = arrayListOf<ChildStruc>()

    /**
     * Mirrors submitFenceAdd but works on selectedDeviceIds. In create mode it only removes those
     * ids from keyCache and posts the change event, without closing the screen. Otherwise it sends
     * a remove request, whose answer arrives in onFenceReduceResult.
     */
    private fun submitFenceReduce() {
        if (CollectionUtils.isNotEmpty(FenceCarManager.getInstance().selectedDeviceIds)) {
            if (isCreateFence) {
                FenceCarManager.keyCache.removeAll(FenceCarManager.getInstance().selectedDeviceIds.toList())
                EventBus.getDefault().post(BindCarIdsChangedEvent())
            } else {
                unselectedCarIds = ""
                for (i in FenceCarManager.getInstance().selectedDeviceIds.indices) {
                    unselectedCarIds =
                        unselectedCarIds + FenceCarManager.getInstance().selectedDeviceIds[i].toString() + ","
                }
                unselectedCarIds =
                    unselectedCarIds.substring(0, unselectedCarIds.length - 1)
                if (fenceManager != null) {
                    val aId = fenceManager?.carFenceId
                    //调接口
                    if (!StringTextUtils.isEmpty(aId)) {
                        showProgress()
                        mViewModel.removeFenceCars(fenceManager?.carFenceId, unselectedCarIds)
                    }
                }
            }
        }
    }

    /**
     * A stored value of "1" means letter sort, so each tap switches to the other order, saves it
     * and reloads the list.
     */
    private fun toggleSortOrder() {
        if ("1" == SpUtils.getString("sort_order_type")) {
            setDefaultSort()
        } else {
            setLetterSort()
        }
    }

    /**
     * Opens the scanner with request code 1 when the camera permissions are already granted.
     * Otherwise it first explains why in a dialog, then asks with code 100, and
     * onRequestPermissionsResult continues from there.
     */
    private fun initPermission() {
        val missingPermissions = PermissionChecker.getMissingCameraPermissions(this)
        if (missingPermissions.isEmpty()) {
            this.startActivityForResult(Intent(this, CaptureActivity::class.java), 1)
        } else {
            DeviceAppUtils.showGeneralQuery(
                this,
                getString(R.string.camera_permission_hint1)
            ) {
                ActivityCompat.requestPermissions(this, missingPermissions, 100)
            }
        }
    }

    /**
     * Reads the launch mode from the intent. It has to run before initListener and
     * initGroupAdapter, because both read selectType, isSale and isGroupList.
     */
    private fun initIntent() {
        selectType = intent.getIntExtra("select_type", 1)
        // The "user_id" extra wins. The fallback converts the stored id only when it is all
        // digits, so "123" becomes 123, while "" or "12a" becomes 0 and toLong cannot throw.
        entId = intent.getLongExtra(
            "user_id",
            ApiClient.getEntId().takeIf { it.isNotEmpty() && it.all { c -> c.isDigit() } }?.toLong()
                ?: 0L
        )
        subFlag = intent.getBooleanExtra("sub_flag", false)
        // The account and subscribe-only flag go into the shared manager here, so every later
        // refresh or search loads for this account.
        FenceCarManager.getInstance().entId = entId
        FenceCarManager.getInstance().setSubscribeOnly(subFlag)
        isSale = intent.getBooleanExtra("is_sale", false)
        isGroupList = intent.getBooleanExtra("group_list", false)
        groupType = intent.getStringExtra("group_type") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
        if (isSale) {
            // Appended to the empty starting value, so after this imeis holds exactly the extra's
            // text.
            imeis += intent.getStringExtra("imeis") ?: ""
        }
        fenceManager = intent.getParcelableExtra("geo_id")
        fenceType = intent.getStringExtra("fence_type")
        isCreateFence = intent.getBooleanExtra("create_fence", false)
    }

    /**
     * Saves an empty sort flag, so reading it back passes false and the label shows default_sort.
     * Then it asks the manager to reload the list in the new order.
     */
    private fun setDefaultSort() {
        SpUtils.putString("sort_order_type", "")
        mBinding.ivSort.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_default_sort))
        updateSortView("1" == SpUtils.getString("sort_order_type"))
        FenceCarManager.getInstance().refresh()
    }

    /**
     * A tap on a group toggles its id in carGroupIdList and reloads. onGroupsChanged later expands
     * exactly the groups whose ids are in that list. A tap on a device either toggles its
     * selection or opens it, depending on selectType.
     */
    private fun initGroupAdapter() {
        groupAdapter = FenceTreeAdapter()
        groupAdapter.setSelectAllListener(this)
        groupAdapter.setCheckState(selectType)
        groupAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is TreeNode<*>) {
                val data = item.getData()
                if (data != null) {
                    //分组
                    if (data is GroupNode) {
                        val mList = FenceCarManager.getInstance().carGroupIdList
                        // Membership toggles: an id not yet present is added and shown expanded,
                        // an id already present is removed and shown collapsed.
                        if (!mList.contains(data.group.carGroupId)) {
                            FenceCarManager.getInstance().carGroupIdList.add(data.group.carGroupId)
                            showProgress()
                            FenceCarManager.getInstance().refresh()
                        } else {
                            FenceCarManager.getInstance().carGroupIdList.remove(data.group.carGroupId)
                            showProgress()
                            FenceCarManager.getInstance().refresh()
                        }
                        // The row expands or collapses at once, before the reload started above
                        // has finished.
                        groupAdapter.expandOrCollapse(position)
                    } else if (data is DeviceDetailNode) {//设备
                        // In multi-select, sale and group-list modes toggle the IMEI in
                        // DealerUser.list and store the Device in deviceList for later use. Fence
                        // mode toggles the carId in selectedCarIds.
                        if (selectType == 2) {
                            if (isSale || isGroupList) {
                                val mList = DealerUser.instance().list
                                if (!mList.contains(data.device.imei)) {
                                    DealerUser.instance().deviceList[data.device.imei] = data.device
                                    DealerUser.instance().list.add(data.device.imei)
                                } else {
                                    // Only the IMEI is removed; the deviceList entry stays. The
                                    // group-list confirm copies only entries whose IMEI is still
                                    // in the list.
                                    DealerUser.instance().list.remove(data.device.imei)
                                }
                            } else {
                                val mList = FenceCarManager.getInstance().selectedCarIds
                                if (!mList.contains(data.device.carId)) {
                                    FenceCarManager.getInstance().selectedCarIds.add(data.device.carId)
                                } else {
                                    FenceCarManager.getInstance().selectedCarIds.remove(data.device.carId)
                                }
                            }
                            // Only the tapped row is redrawn to show its new check state.
                            adapter.notifyItemChanged(position)
                        } else {
                            // A device that has a status, an activation time and a serviceState
                            // other than 1 opens the statistics screen and closes this one. Every
                            // other device opens its detail page.
                            if (data.device.carStatus != null && !TextUtils.isEmpty(data.device.activeTime) && data.device.serviceState != 1) {
                                StatisticsNavigator.openPendingStatistics(
                                    this, data.device
                                )
                                FenceCarManager.getInstance().clearSelections()
                                finish()
                            } else {
                                openDeviceDetail(data.device)
                            }
                        }
                    }
                }
            }
        }
        mBinding.recyclerView.adapter = groupAdapter
    }

    private fun setLetterSort() {
        SpUtils.putString("sort_order_type", "1")
        mBinding.ivSort.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_letter_sort))
        updateSortView("1" == SpUtils.getString("sort_order_type"))
        FenceCarManager.getInstance().refresh()
    }

    /**
     * Returns false at once when no groups are loaded. Otherwise it either adds every device that
     * passes the current tab filter, across all groups, or removes them all, and returns the new
     * checked state. refreshGroupList then redraws the rows and recomputes the box.
     */
    private fun toggleSelectAll(groupType: Int): Boolean {
        if (CollectionUtils.isEmpty(groups)) return false

        // The state is read once before the loop, so one tap either checks everything or clears
        // everything, even though the selections change inside the loop.
        val isAlreadyChecked = isAllChecked
        groups.forEachIndexed { index, group ->
            val carIds = FenceCarManager.getInstance().filterDevices(group.cars, groupType)
            carIds.forEach { value ->
                val carId = value.carId
                if (!isAlreadyChecked) {
                    if (!isSale && !isGroupList) {
                        // Each id is added only if absent, so tapping select-all again after a
                        // partial selection adds no duplicates.
                        if (!FenceCarManager.getInstance().selectedGroupIds.contains(carId)) {
                            FenceCarManager.getInstance().selectedGroupIds.add(carId)
                        }
                    } else {
                        if (!DealerUser.instance().list.contains(value.imei)) {
                            val mList = DealerUser.instance().deviceList
                            mList[value.imei] = value
                            DealerUser.instance().list.add(value.imei)
                        }
                    }
                    if (!isSale && !isGroupList) {
                        if (!FenceCarManager.getInstance().selectedCarIds.contains(carId)) {
                            FenceCarManager.getInstance().selectedCarIds.add(carId)
                        }
                    }
                } else {
                    if (!isSale && !isGroupList) {
                        FenceCarManager.getInstance().selectedCarIds.remove(carId)
                        FenceCarManager.getInstance().selectedGroupIds.remove(carId)
                    } else {
                        // In IMEI modes an uncheck only removes the IMEI; the stored Device
                        // remains in deviceList.
                        DealerUser.instance().list.remove(value.imei)
                    }
                }
            }
        }
        refreshGroupList()
        return !isAlreadyChecked
    }

    /**
     * The tree handed to the adapter. It is cleared and rebuilt on every group or device update.
     */
    private val treeNodes = mutableListOf<TreeNode<*>>()
    /**
     * Holds the bound-fence ids of the group built most recently. Each setCheckedIds call replaces
     * the previous contents.
     */
    private val checkedIds = mutableListOf<String>()
    /**
     * The last non-empty group list received. updateSelectAllState and toggleSelectAll walk it.
     */
    private var groups: List<Group> = mutableListOf()

    /**
     * Builds one group with id 0, named default_group, that holds the given devices. It is used
     * for flat device updates and for an empty group list, where carList is null and the group
     * gets no children. The node is always expanded.
     */
    private fun buildDefaultGroup(carList: List<Device>?, position: Int) {
        treeNodes.clear()
        val group = Group().apply {
            name = ""
            carGroupId = 0L
        }
        FenceCarManager.getInstance().setTimestamp(0L)
        val groupNode = TreeNode<GroupNode>(GroupNode(group))
        carList?.let {
            group.cars = it.toTypedArray()
            val carIds = FenceCarManager.getInstance().filterDevices(group.cars, position)
            if (!carIds.isNullOrEmpty()) {
                val checkIds: MutableList<String> = ArrayList()
                carIds.forEach {
                    if (it.boundFence) {
                        checkIds.add(it.carId.toString())
                    }
                    val detailNode = TreeNode<DeviceDetailNode>(DeviceDetailNode(it, false))
                    detailNode.setExpandable(false)
                    groupNode.addChild(detailNode)
                }
                setCheckedIds(checkIds)
            }
        }
        // GroupNode wraps the same Group object, so this replaces the empty name set at creation.
        groupNode.getData()?.group?.name = getString(R.string.default_group)
        groupNode.getData()?.group?.showCount =
            FenceCarManager.getInstance().filterDevices(group.cars, position).size.toLong()
        groupNode.expand()
        treeNodes.add(groupNode)
    }

    private fun setCheckedIds(oldCheckIds: MutableList<String>) {
        checkedIds.clear()
        checkedIds.addAll(oldCheckIds)
    }

    private fun setSelectAllChecked(isCheck: Boolean) {
        mBinding.tvSelectAll.setChecked(isCheck)
    }

    /**
     * True while the sort panel sits at its resting place. animateSortPanel slides it aside only
     * from this state.
     */
    private var isSortPanelDefault = true
    /**
     * Outside the Chinese region the text label is hidden, and the button becomes a 65dp square
     * with a rounded background. Inside the region the label shows name_sort while letter sort is
     * active and default_sort otherwise.
     */
    private fun updateSortView(isDefaults: Boolean) {
        if (!LanguageUtils.isChineseRegionSelected()) {
            mBinding.tvTextSort.visibility = View.GONE
            val layoutParams = mBinding.ivSort.layoutParams as LinearLayout.LayoutParams
            // 设置左边距
            layoutParams.leftMargin = 0
            mBinding.ivSort.layoutParams = layoutParams

            val params = mBinding.llSort.layoutParams as ConstraintLayout.LayoutParams
            params.width = resources.getDimensionPixelSize(R.dimen.dp_65)
            params.height = resources.getDimensionPixelSize(R.dimen.dp_65)
            params.rightMargin = 40
            // 更新布局
            mBinding.llSort.layoutParams = params
            mBinding.llSort.background =
                ResourceUtils.getDrawable(R.drawable.shape_rectangle_sort_list)
        } else {
            if (isDefaults) {
                mBinding.tvTextSort.text = getString(R.string.name_sort)
                mBinding.tvTextSort.visibility = View.VISIBLE
            } else {
                mBinding.tvTextSort.text = getString(R.string.default_sort)
                mBinding.tvTextSort.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A device without an activation time opens the detail page with the short call. An activated
     * device passes true as well.
     */
    private fun openDeviceDetail(device: Device) {
        if (TextUtils.isEmpty(device.activeTime)) {
            MoreDeviceInfoActivity.startActivity(this, device.carId)
        } else {
            MoreDeviceInfoActivity.startActivity(this, device.carId, true)
        }
    }

    /**
     * "editGroup" or "addGroup". It picks where the group-list confirm routes to; any other value
     * just closes the screen.
     */
    private var groupType = ""
    private var groupId: String = ""

    /**
     * Wires the search box, status tabs, confirm button, sort button, title-bar user picker,
     * select-all and list scrolling.
     */
    private fun initListener() {
        mBinding.searchView.setOnSearchListener(this)
        mBinding.carStatusView.setOnCarStatusClickListener(this)
        // Confirm is checked in priority order: sale, group list, fence add (selectedCarIds),
        // fence remove (selectedDeviceIds), and otherwise simply close. When both sets have ids,
        // add runs first and dirty=true lets onFenceAddResult send the remove afterwards.
        mBinding.tvEnter.setOnClickListener {
            showProgress()
            if (isSale) {
                if (CollectionUtils.isNotEmpty(DealerUser.instance().list)) {
                    var imeiList = ""
                    // The picked IMEIs are joined in selection order with no separator, the
                    // intent's imeis are appended, and the text is posted as TypedContentEvent
                    // type 0.
                    for (i in DealerUser.instance().list.indices) {
                        imeiList = imeiList + DealerUser.instance().list[i].toString()
                    }
                    imeiList += imeis
                    EventBus.getDefault().post(TypedContentEvent(0, imeiList))
                    DealerUser.instance().list.clear()
                    FenceCarManager.getInstance().clearSelections()
                    hideProgress()
                    finish()
                } else {
                    hideProgress()
                    ToastUtils.showShort(R.string.please_add_device)
                }
            } else if (isGroupList) {
                if (CollectionUtils.isNotEmpty(DealerUser.instance().list)) {
                    // chooseList is rebuilt from scratch. Each stored Device whose IMEI is still
                    // picked becomes one GroupManagementEditList entry, and both DealerUser
                    // collections are emptied afterwards.
                    GroupManagementAddList.instance().chooseList.clear()
                    val mList = DealerUser.instance().deviceList
                    for (entry in mList.entries) {
                        for (imei in DealerUser.instance().list) {
                            if (imei == entry.value.imei) {
                                val list = GroupManagementEditList()
                                list.carGroupId = entry.value.carGroupId.toLong()
                                list.imei = entry.value.imei
                                list.carName = entry.value.carNO
                                list.carId = entry.value.carId
                                GroupManagementAddList.instance().chooseList.add(list)
                            }
                        }
                    }
                    DealerUser.instance().list.clear()
                    DealerUser.instance().deviceList.clear()
                    FenceCarManager.getInstance().clearSelections()
                    // Editing passes the groupId and a chooseCar marker. Adding passes nothing.
                    // Both clear the activities above the editor.
                    if (groupType == "editGroup") {
                        Router.build("GroupManagementEditActivity")
                            .with("groupId", groupId)
                            .with("chooseCar", "chooseCar")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this)
                    } else if (groupType == "addGroup") {
                        Router.build("GroupManagementEditActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this)
                    }
                    hideProgress()
                    finish()
                } else {
                    hideProgress()
                    ToastUtils.showShort(R.string.please_add_device)
                }
            } else if (CollectionUtils.isNotEmpty(FenceCarManager.getInstance().selectedCarIds)) {
                FenceCarManager.getInstance().dirty = true
                submitFenceAdd()
            } else if (CollectionUtils.isNotEmpty(FenceCarManager.getInstance().selectedDeviceIds)) {
                FenceCarManager.getInstance().dirty = false
                submitFenceReduce()
            } else {
                FenceCarManager.getInstance().dirty = false
                FenceCarManager.getInstance().clearSelections()
                hideProgress()
                finish()
            }
        }
        // Switches between default and letter order.
        mBinding.llSort.setOnClickListener {
            toggleSortOrder()
        }
        // Opens the user picker for the current account. The chosen user comes back through
        // dealWithUserSelectedEvent, filtered by sourceTag.
        mBinding.titleView.setRightImageClickListener(object :
            CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                UserSelectListActivity.start(
                    this@SelectDeviceActivity,
                    childStrucList,
                    entId.toString(),
                    sourceTag.orEmpty()
                )
            }
        })
        // Tapping the title opens the same picker as the tick image.
        mBinding.titleView.setTitleClickListener(object : CommonTitleView.OnTitleClickListener {
            override fun onTitleClick() {
                UserSelectListActivity.start(
                    this@SelectDeviceActivity,
                    childStrucList,
                    entId.toString(),
                    sourceTag.orEmpty()
                )
            }
        })
        // Applies to the devices of the current status tab only.
        mBinding.tvSelectAll.setOnClickListener {
            toggleSelectAll(currentPosition)
        }
        // Starting a drag slides the sort panel aside, and coming to rest brings it back. Settling
        // leaves it where it is.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> {

                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        animateSortPanel(false)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        animateSortPanel(true)
                    }
                }
            }
        })
    }

    /**
     * A drag from rest slides the panel right by three quarters of its width outside the Chinese
     * region, or by half inside it. For a width of 200 that is 150 or 100. Any other call animates
     * it back to 0 over 500 ms.
     */
    fun animateSortPanel(isChanged: Boolean) {
        if (mBinding?.llSort != null) {
            if (isChanged && isSortPanelDefault) {
                if (!LanguageUtils.isChineseRegionSelected()) {
                    ObjectAnimator.ofFloat(
                        mBinding.llSort,
                        "TranslationX",
                        (mBinding.llSort.width - mBinding.llSort.width / 4).toFloat()
                    )
                        .setDuration(500).start()
                } else {
                    ObjectAnimator.ofFloat(
                        mBinding.llSort,
                        "TranslationX",
                        (mBinding.llSort.width - mBinding.llSort.width / 2).toFloat()
                    )
                        .setDuration(500).start()
                }
                isSortPanelDefault = false
            } else {
                ObjectAnimator.ofFloat(mBinding.llSort, "TranslationX", 0f).setDuration(500).start()
                isSortPanelDefault = true
            }
        }
    }

    /**
     * Group id 0 is added to the expanded set, so the default group starts open. Restoring the
     * sort order also starts the first list load through refresh.
     */
    override fun init() {
        sourceTag = "ContactDeviceActivity"
        FenceCarManager.getInstance().carGroupIdList.add(0L)
        mViewModel.loadChildStruc(entId.toString())
        restoreSortOrder()
    }

    /**
     * Reapplies the saved order, which sets the icon and label and reloads the list.
     */
    private fun restoreSortOrder() {
        if ("1" == SpUtils.getString("sort_order_type")) {
            setLetterSort()
        } else {
            setDefaultSort()
        }
    }

    /**
     * The three view model results handled below: account title, fence add and fence remove.
     */
    override fun initObserver() {
        mViewModel.childStrucResult.observe(this, this::onChildStrucResult)
        mViewModel.fenceAddResult.observe(this, this::onFenceAddResult)
        mViewModel.fenceReduceResult.observe(this, this::onFenceReduceResult)
    }

    /**
     * Builds the title from the account name and its two counts. For name "Fleet", allDeviceCount
     * 10 and deviceCount 8 it gives "Fleet[10/8]". A failed result leaves the old title.
     */
    private fun onChildStrucResult(result: Result<*>) {
        if (result.isOk()) {
            val data = result.data
            if (data != null) {
                val struc = data as ChildStruc
                val title = struc.name + "[" + struc.allDeviceCount + "/" + struc.deviceCount + "]"
                mBinding.titleView.setTitle(title)
                //车辆总数
                DeviceTree.instance().setDeviceNumber(title)
            }
        }
    }

    /**
     * The FencePlus counter is reset to 0 first, so a failure leaves 0. On success it holds the
     * number of cars added; the fence type and a "FencePlus" message are posted, and the selection
     * is cleared. If dirty is set, the remove request follows, which does nothing when
     * selectedDeviceIds is empty.
     */
    private fun onFenceAddResult(result: Result<*>) {
        hideProgress()
        EventBusMessage.instance().FencePlus = 0
        if (result.isOk()) {
            EventBusMessage.instance().FencePlus = FenceCarManager.getInstance().selectedCarIds.size
            EventBusMessage.instance().FenceType = fenceType
            EventBus.getDefault().post(EventBusMessage("FencePlus"))
            FenceCarManager.getInstance().selectedCarIds.clear()
            if (FenceCarManager.getInstance().dirty) {
                submitFenceReduce()
            }
            ToastUtils.showShort(R.string.input_success)
            finish()
        } else {
            // On failure the screen stays open with the selection intact, so confirm can be
            // pressed again.
            ToastUtils.showShort(R.string.fail)
        }
    }

    /**
     * Same pattern as the add result. FenceReduce carries the removed count, and both the remove
     * set and selectedGroupIds are emptied before the screen closes.
     */
    private fun onFenceReduceResult(result: Result<*>) {
        hideProgress()
        EventBusMessage.instance().FenceReduce = 0
        if (result.isOk()) {
            EventBusMessage.instance().FenceReduce = FenceCarManager.getInstance().selectedDeviceIds.size
            EventBusMessage.instance().FenceType = fenceType
            EventBus.getDefault().post(EventBusMessage("FenceReduce"))
            FenceCarManager.getInstance().selectedDeviceIds.clear()
            FenceCarManager.getInstance().selectedGroupIds.clear()
            ToastUtils.showShort(R.string.input_success)
            finish()
        } else {
            ToastUtils.showShort(R.string.fail)
        }
    }

    /**
     * Registers for events, reads the intent, then wires listeners and the adapter. Only
     * multi-select mode shows the confirm and select-all buttons.
     */
    override fun initView() {
        EventBusUtils.register(this)
        initIntent()
        initListener()

        mBinding.titleView.setRightImage(R.drawable.svg_switch_user_black)
        mBinding.titleView.showRightTick()
        mBinding.searchView.setRealTimeSearch(false)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        initGroupAdapter()
        if (selectType == 2) {
            mBinding.tvEnter.setVisibility(View.VISIBLE)
            mBinding.tvSelectAll.setVisibility(View.VISIBLE)
        } else {
            mBinding.tvEnter.setVisibility(View.GONE)
            mBinding.tvSelectAll.setVisibility(View.GONE)
        }
        // An IME send action or an Enter key-down hides the keyboard and searches. A query shorter
        // than two characters only shows a toast, so "a" is rejected and "ab" is searched.
        // Returning true consumes the key.
        mBinding.searchView.etSearch.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val query = mBinding.searchView.etSearch.text.toString()
                if (StringTextUtils.isEmpty(query)) {
                    ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
                    return@setOnEditorActionListener true
                }
                if (query.length < 2) {
                    ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
                    return@setOnEditorActionListener true
                }
                onSearch(query, subFlag)
                true
            } else {
                false
            }
        }
        // Both editing an existing fence and creating a new one put the adapter in fence mode.
        if (fenceManager != null || isCreateFence) {
            groupAdapter.setFence(true)
        }
        // Earlier picks for a fence still being created are loaded back, so they show as checked.
        if (isCreateFence) {
            FenceCarManager.getInstance().selectedCarIds.addAll(FenceCarManager.keyCache)
        }
    }

    /**
     * Called by the adapter. When checking is turned off the box is simply unchecked, and
     * otherwise it is recomputed from the selections.
     */
    override fun onNeedCheckChanged(isNeedCheck: Boolean) {
        if (!isNeedCheck) {
            setSelectAllChecked(false)
        } else {
            updateSelectAllState()
        }
    }

    /**
     * Starts from true, and any device passing the current tab filter that is not selected makes
     * it false for good. IMEI modes look in DealerUser.list. Fence mode counts a car as selected
     * if it is in either selectedCarIds or selectedGroupIds.
     */
    private fun updateSelectAllState() {
        if (CollectionUtils.isEmpty(groups)) return
        isAllChecked = true
        val groupType = currentPosition
        groups.forEachIndexed { index, group ->
            val carIds = FenceCarManager.getInstance().filterDevices(group.cars, groupType)
            carIds.forEach { value ->
                val carId = value.carId
                if (isSale || isGroupList) {
                    if (!DealerUser.instance().list.contains(value.imei)) {
                        isAllChecked = false
                        return@forEach
                    }
                } else {
                    if (!FenceCarManager.getInstance().selectedCarIds.contains(carId) &&
                        !FenceCarManager.getInstance().selectedGroupIds.contains(carId)
                    ) {
                        isAllChecked = false
                        return@forEach
                    }
                }
            }
        }
        setSelectAllChecked(isAllChecked)
    }

    /**
     * Set from the "group_list" extra. It switches selection to IMEIs and routes confirm to the
     * group editor.
     */
    private var isGroupList = false
    /**
     * Rebuilds the tree from the grouped data, or from one empty default group when nothing
     * arrived. Devices already bound to the fence are added to selectedGroupIds, and groups whose
     * ids are in carGroupIdList are expanded. Group id 0 is shown as default_group, and each count
     * comes from getGroupCount for the current tab.
     */
    override fun onGroupsChanged(allData: MutableList<out Group>?) {
        hideProgress()
        treeNodes.clear()
        if (CollectionUtils.isNotEmpty(allData)) {
            // groups changes only on a non-empty update, so an empty one leaves the previous list
            // in place for select-all.
            groups = allData!!
            allData.forEach { group ->
                val groupNode = TreeNode<GroupNode>(GroupNode(group))
                val carIds = FenceCarManager.getInstance().filterDevices(group.cars, currentPosition)
                if (!carIds.isNullOrEmpty()) {
                    val checkIds: MutableList<String> = ArrayList()
                    carIds.forEach {
                        if (it.boundFence) {
                            // Bound devices are marked as selected, so they count toward the
                            // select-all state and are removed when everything is cleared.
                            if (!FenceCarManager.getInstance().selectedGroupIds.contains(it.carId)) {
                                FenceCarManager.getInstance().selectedGroupIds.add(it.carId)
                            }
                            checkIds.add(it.carId.toString())
                        }
                        // In group-list mode, devices already in chooseList are picked again, so a
                        // returning editor sees its earlier choices checked.
                        if (isGroupList) {
                            for (i in GroupManagementAddList.instance().chooseList) {
                                if (i.carId == it.carId) {
                                    if (!DealerUser.instance().list.contains(it.imei)) {
                                        val mList = DealerUser.instance().deviceList
                                        mList[it.imei] = it
                                        DealerUser.instance().list.add(it.imei)
                                    }
                                }
                            }
                        }
                        val detailNode = TreeNode<DeviceDetailNode>(DeviceDetailNode(it, false))
                        detailNode.setExpandable(false)
                        groupNode.addChild(detailNode)
                    }
                    setCheckedIds(checkIds)
                    if (FenceCarManager.getInstance().carGroupIdList.contains(group.carGroupId)) {
                        groupNode.expand()
                    } else {
                        groupNode.collapse()
                    }
                } else {
                    groupNode.collapse()
                }
                groupNode.getData()?.group?.name =
                    if (group.carGroupId == 0L) {
                        getString(R.string.default_group)
                    } else
                        group.name
                groupNode.getData()?.group?.showCount = FenceCarManager.getInstance().getGroupCount(
                    group,
                    currentPosition
                )
                treeNodes.add(groupNode)
            }
        } else {
            buildDefaultGroup(null, currentPosition)
        }
        refreshGroupList()
    }

    /**
     * Must run after any change to treeNodes or to the selections, so the rows and the select-all
     * box match.
     */
    fun refreshGroupList() {
        groupAdapter.setList(treeNodes)
        updateSelectAllState()
    }

    /**
     * Hides the sort panel and rejects text under two characters. Otherwise it stores the text in
     * the manager and runs search2, whose results come back through the group or device listeners.
     */
    override fun onSearch(text: String, subtag: Boolean) {
        mBinding.llSort.visibility = View.GONE
        if (text.length < 2) {
            ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
            return
        }
        if (text.isNotEmpty()) {
            FenceCarManager.getInstance().setSearchText(text)
            FenceCarManager.getInstance().search2()
        } else {
            FenceCarManager.getInstance().refresh()
        }
    }

    /**
     * Only the code-100 request is handled here. If the camera permissions are now granted, the
     * scanner opens just as in initPermission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).isEmpty()) {
            this.startActivityForResult(Intent(this, CaptureActivity::class.java), 1)
        }
    }

    /**
     * Scanner result type 1 with text fills the search box and puts the cursor at the end.
     * onResume follows onActivityResult, so that text is then searched. Empty text shows err_2009,
     * and type 2 shows a parsing failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val extras = data.extras ?: return
            if (extras.getInt("result_type") == 1) {
                val result = extras.getString("result_string")
                if (result != null && !TextUtils.isEmpty(result)) {
                    mBinding.searchView.etSearch.setText(result)
                    mBinding.searchView.etSearch.setSelection(result.length)
                } else {
                    val msg = getString(R.string.err_2009)
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
                }
            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Both selection singletons are emptied, so the next opening of this screen starts with
     * nothing picked.
     */
    override fun onDestroy() {
        super.onDestroy()
        FenceCarManager.getInstance().clearSelections()
        DealerUser.instance().list.clear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the search in the manager and detaches all three listeners, so no updates reach the
     * screen while it is hidden.
     */
    override fun onPause() {
        super.onPause()
        FenceCarManager.getInstance().setSearchText("")
        FenceCarManager.getInstance().deactivateSearch()
        FenceCarManager.getInstance().removeSummaryListener(this)
        FenceCarManager.getInstance().removeDeviceListener(this)
        FenceCarManager.getInstance().removeGroupListener(this)

    }

    /**
     * Reattaches the listeners, then reloads. Any text left in the search box is searched again;
     * an empty box triggers a full refresh.
     */
    override fun onResume() {
        super.onResume()
        FenceCarManager.getInstance().addSummaryListener(this)
        FenceCarManager.getInstance().addDeviceListener(this)
        FenceCarManager.getInstance().addGroupListener(this)
        val strs = mBinding.searchView.etSearch.text.toString()
        if (!TextUtils.isEmpty(strs)) {
            onSearch(strs)
        } else {
            FenceCarManager.getInstance().refresh()
        }
    }

    /**
     * Acts only on events from this screen's picker that carry a user name. It switches to the
     * chosen account and reloads the title, and the manager loads for that account from then on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectedEvent(event: SelectedUserTypeEvent?) {
        if (event != null && event.type == this.sourceTag && !TextUtils.isEmpty(event.selectedUser.name)) {
            selectedChild = event.selectedUser
            entId = event.selectedUser.id.toLong()
            mViewModel.loadChildStruc(entId.toString())
            FenceCarManager.getInstance().entId = event.selectedUser.id.toLong()
        }
    }

    /**
     * The scan button goes through the permission check before the scanner opens.
     */
    override fun onScan() {
        initPermission()
    }

    /**
     * Counts that arrive while the screen is closing are ignored.
     */
    override fun onCountsChanged(all: Int, online: Int, offline: Int, inactive: Int) {
        if (isFinishing) return
        mBinding.carStatusView.updateCounts(DeviceSize(all, online, offline, inactive))
    }

    /**
     * A flat device list is shown as the single default group.
     */
    override fun onDevicesChanged(allData: MutableList<Device>?) {
        hideProgress()
        treeNodes.clear()
        buildDefaultGroup(allData, currentPosition)
        refreshGroupList()
    }

    /**
     * Changing tabs drops every selection, then reloads with the current search text or a full
     * refresh.
     */
    override fun onTabSelected(groupType: Int) {
        currentPosition = groupType
        FenceCarManager.getInstance().clearSelections()
        val query = mBinding.searchView.etSearch.text.toString()
        if (!TextUtils.isEmpty(query)) {
            onSearch(query)
        } else {
            FenceCarManager.getInstance().refresh()
        }
    }
}
