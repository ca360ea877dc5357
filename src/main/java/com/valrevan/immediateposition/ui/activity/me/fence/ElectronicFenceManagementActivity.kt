/*
 * Lists the user's electronic fences page by page, lets each row open editing, device binding,
 * linked-car or delete actions, and reloads the list on every resume. Requests go out from
 * loadFences through the view model, and its fenceList and commonResult live data come back to
 * handleFenceList and handleDeleteResponse, which initObserver registers. pageIndex and
 * showLoading are shared by the resume, refresh and load-more paths. selectedFence carries the row
 * chosen for deletion over to the delete result handler. Row callbacks arrive through
 * FenceAdapter.OnFenceActionListener, which this activity implements.
 */
package com.valrevan.immediateposition.ui.activity.me.fence

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.data.constant.AppConstants
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.map.FenceManager
import com.valrevan.immediateposition.databinding.ActivityEletronicFenceManagementBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.adapter.me.fence.FenceAdapter
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.dialog.GeneralDialog

/**
 * 电子围栏管理页面
 */
class ElectronicFenceManagementActivity : BaseVMActivity<ActivityEletronicFenceManagementBinding>(),
    FenceAdapter.OnFenceActionListener {

    /**
     * Sent as the fenceType request parameter; init sets it to 1 when
     * AppConstants.designatedSupplier is true, otherwise it stays 0.
     */
    private var fenceType: Int = 0
    /**
     * 1-based page of the current request: resume and pull-to-refresh reset it to 1, load-more
     * advances it, and a failed later page steps it back.
     */
    private var pageIndex: Int = 1
    /**
     * Controls the progress dialog in loadFences; it turns false after the first successful
     * response, so later resumes and refreshes load without the dialog.
     */
    private var showLoading: Boolean = true

    /**
     * When non-null, its carId filters the list and it is forwarded to FenceNewActivity; when
     * null, the carId parameter is sent as an empty string.
     */
    private var device: Device? = null
    private lateinit var fenceAdapter: FenceAdapter
    /**
     * Row last acted on; after a successful delete, handleDeleteResult removes exactly this object
     * from the adapter data.
     */
    private var selectedFence: FenceManager? = null
    private var selectedPosition: Int = -1

    override fun initObserver() {
        mViewModel.fenceList.observe(this) { handleFenceList(it) }
        mViewModel.commonResult.observe(this) { handleDeleteResponse(it) }
    }

    override fun init() {
        fenceType = if (AppConstants.designatedSupplier) 1 else 0
    }

    override fun initView() {
        mBinding.title.setRightImage(R.drawable.svg_plus_black)
        mBinding.title.setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                startFenceCreate()
                EventTracker.trackClick("profile_geofence_addfence_tap")
            }
        })
        setupRecycler()
        setupRefresh()
        setupTitleBar()
    }

    private fun setupRecycler() {
        fenceAdapter = FenceAdapter(this, 1)
        mBinding.rvFence.layoutManager = LinearLayoutManager(this)
        mBinding.rvFence.adapter = fenceAdapter
    }

    private fun setupRefresh() {
        mBinding.rfHeader.setEnableLastTime(false)
        mBinding.rfLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.rfLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.rfLayout.setOnRefreshListener { onRefreshAction(it) }
        mBinding.rfLayout.setOnLoadMoreListener { onLoadMoreAction(it) }
    }

    private fun setupTitleBar() {
        mBinding.title.showRightTick()
    }

    private fun startFenceCreate() {
        // Rapid repeated taps are dropped before any global flag is set or any screen is started.
        if (ClickGuard.isRapidClick()) return
        // Both flags are set on AppConstants before the create screen starts, whichever branch
        // follows.
        AppConstants.isAddingFence = true
        AppConstants.fenceFromDevicePending = true
        // With a device, the extras mark a single-car fence and pass that device; without one, the
        // create screen opens with no extras.
        if (device != null) {
            val intent = Intent(this, FenceNewActivity::class.java)
            intent.putExtra("single_car", "single_car_fence")
            intent.putExtra("device", device)
            startActivity(intent)
        } else {
            startActivity(Intent(this, FenceNewActivity::class.java))
        }
    }

    private fun loadFences() {
        val carId = device?.carId ?: ""
        val params = HashMap<String, Any>().apply {
            put("carId", carId)
            put("mapType", MapTypeResolver.resolveMapType())
            put("pageIndex", pageIndex)
            // Page size is fixed at 20, and handleFenceList uses the same number to decide whether
            // another page may exist.
            put("pageSize", "20")
            put("fenceType", fenceType.toString())
            put("version", "2.3.0")
            put("objectId", ApiClient.getObjectId())
            put("objectType", ApiClient.getObjectType())
        }
        if (showLoading) showProgress()
        mViewModel.fetchFenceList(params)
    }

    private fun handleFenceList(result: Result<*>) {
        hideProgress()
        if (result.isOk) {
            showLoading = false
            val fenceList = result.data as List<FenceManager>
            // Page 1 replaces the adapter contents, while later pages are appended.
            if (pageIndex == 1) {
                fenceAdapter.setData(fenceList)
            } else {
                fenceAdapter.addAll(fenceList)
            }
            // Load-more stays enabled only when a full page arrived: 20 items leave it on, and 7
            // items switch it off.
            mBinding.rfLayout.setEnableLoadMore(fenceList.size == 20)
        } else {
            // Undoing the increment from onLoadMoreAction lets the next load-more request the same
            // page again; page 1 is never decremented.
            if (pageIndex > 1) pageIndex--
            result.showMsg()
        }
        // Runs after both success and failure, so a failed first load with no rows shows the empty
        // view.
        if (CollectionUtils.isEmpty(fenceAdapter.data)) {
            mBinding.rvFence.visibility = View.GONE
            mBinding.llNoData.rlNoData.visibility = View.VISIBLE
        } else {
            mBinding.rvFence.visibility = View.VISIBLE
            mBinding.llNoData.rlNoData.visibility = View.GONE
        }
    }

    private fun handleDeleteResponse(result: Result<*>) {
        handleDeleteResult(result.isOk)
    }

    /**
     * Stores the row and opens SelectDeviceActivity in selection mode 2, passing the fence, its
     * type as text and the account id as a Long.
     */
    override fun onAddDevice(bean: FenceManager, position: Int) {
        selectedFence = bean
        selectedPosition = position
        StatisticsNavigator.resetStatisticsFlags()
        val intent = Intent(this, SelectDeviceActivity::class.java)
        intent.putExtra("geo_id", bean)
        intent.putExtra("fence_type", bean.type.toString())
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        intent.putExtra("select_type", 2)
        startActivity(intent)
        EventTracker.trackClick("profile_geofence_adddevice_tap")
    }

    /**
     * Edit and item click both open FenceNewActivity with the fence under geo_id, and they add the
     * device only when one is set.
     */
    override fun onEdit(bean: FenceManager, position: Int) {
        selectedFence = bean
        selectedPosition = position
        if (device == null) {
            val intent = Intent(this, FenceNewActivity::class.java)
            intent.putExtra("geo_id", bean)
            startActivity(intent)
        } else {
            val intent = Intent(this, FenceNewActivity::class.java)
            intent.putExtra("geo_id", bean)
            intent.putExtra("device", device)
            startActivity(intent)
        }
        EventTracker.trackClick("profile_geofence_editfence_tap")
    }

    /**
     * Only the fence is recorded here; the dialog's confirm callback performs the delete.
     */
    override fun onDelete(bean: FenceManager, position: Int) {
        selectedFence = bean
        confirmDeleteFence(bean)
    }

    override fun onCorrelationClick(bean: FenceManager, position: Int) {
        selectedFence = bean
        selectedPosition = position
        com.valrevan.immediateposition.ui.activity.me.fence.CorrelationCarActivity.start(this, bean.carFenceId)
    }

    override fun onCheckChanged(bean: FenceManager, position: Int) {}

    override fun onItemClick(bean: FenceManager, position: Int) {
        selectedFence = bean
        selectedPosition = position
        val intent = Intent(this, FenceNewActivity::class.java)
        intent.putExtra("geo_id", bean)
        device?.let { intent.putExtra("device", it) }
        startActivity(intent)
    }

    /**
     * Every return to this screen, including a return from the create, edit or device screens it
     * opens, restarts from page 1 and reloads.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        loadFences()
    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadFences()
        // The refresh indicator closes after 500 ms whether or not the request has completed.
        refreshLayout.finishRefresh(500)
    }

    private fun onLoadMoreAction(refreshLayout: RefreshLayout) {
        pageIndex += 1
        loadFences()
        refreshLayout.finishLoadMore(500)
    }

    private fun confirmDeleteFence(bean: FenceManager) {
        // With no cars attached, the message is the delete prompt plus the fence name; otherwise
        // the car count is placed between two strings. In both cases, confirming sends the delete.
        val msg = if (bean.carNum == 0) {
            getString(R.string.tips_delete_fence) + bean.name
        } else {
            getString(R.string.fence_delete_refuse_start) + bean.carNum + getString(R.string.fence_delete_refuse_end)
        }
        GeneralDialog(this).setTips(msg)
            .setBottomListener(object : GeneralDialog.ConfirmCallback {
                override fun onConfirm() {
                    mViewModel.deleteFence(bean.carFenceId)
                    EventTracker.trackClick("profile_geofence_deletefence_tap")
                }

                override fun onCancel() {
                    hideProgress()
                }
            }).show()
    }

    /**
     * On success, the stored fence is removed from the adapter's list in place. An emptied list
     * switches to the no-data view; otherwise setData redraws the adapter with the reduced list.
     */
    private fun handleDeleteResult(isOk: Boolean) {
        hideProgress()
        if (isOk) {
            showToast(getString(R.string.delete_success))
            val data = fenceAdapter.data
            selectedFence?.let { data.remove(it) }
            if (data.isEmpty()) {
                mBinding.rvFence.visibility = View.GONE
                mBinding.llNoData.rlNoData.visibility = View.VISIBLE
            } else {
                fenceAdapter.setData(data)
            }
        } else {
            showErrorTip(getString(R.string.delete_fail))
        }
    }
}
