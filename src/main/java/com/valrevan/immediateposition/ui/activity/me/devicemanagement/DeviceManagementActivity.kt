/*
 * Shows a paged list of devices with per-status counts, filtered by a status tab, a search text
 * and a sub flag. Every trigger (startup, tab change, search, refresh, load more) first changes
 * the shared queryParams and subFlag, then asks the view model to query. The carStatusResult
 * observer either renders the returned page or, on failure, undoes a page increment. Tapping a row
 * copies the car into a DealerSearchDevice for the device function screen. Scanning checks camera
 * permission, opens the capture screen and puts a decoded result into the search field.
 */
package com.valrevan.immediateposition.ui.activity.me.devicemanagement

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice
import com.valrevan.immediateposition.data.entity.dealer.device.QueryCarStatusBean
import com.valrevan.immediateposition.data.entity.dealer.device.QueryCarStatusParamsBean
import com.valrevan.immediateposition.data.entity.map.DeviceSize
import com.valrevan.immediateposition.databinding.ActivityDeviceManagementBinding
import com.valrevan.immediateposition.ui.adapter.me.devicemanager.DeviceManagerAdapter
import com.valrevan.immediateposition.ui.widget.CarStatusTotalView
import com.valrevan.immediateposition.ui.widget.SearchView
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity

class DeviceManagementActivity : BaseVMActivity<ActivityDeviceManagementBinding>(),
    DeviceManagerAdapter.DeviceSelectListener, CarStatusTotalView.OnCarStatusClickListener, SearchView.OnSearchListener {

    private lateinit var mDeviceAdapter: DeviceManagerAdapter

    private var tabIndex = 0

    /**
     * Starts from the "sub_flag" intent extra and is replaced by the value onSearch receives.
     * Every query sends it.
     */
    private var subFlag = false
    /**
     * Shared, mutable query state that all triggers change before loadDevices runs. pageIndex
     * counts from 1: page 1 replaces the list and later pages append to it (see showCarStatus).
     */
    private var queryParams = QueryCarStatusParamsBean(null, null, 1, 20)
    override fun init() {
        subFlag = intent.getBooleanExtra("sub_flag", false)
        mBinding.searchView.setSubFlag(subFlag)
        initListener()
        // The first load sends an empty search and the current online filter, which is null here,
        // meaning all devices.
        mViewModel.queryCarStatus("", queryParams.online, queryParams.pageIndex, subFlag)
    }

    override fun initObserver() {
        mViewModel.carStatusResult.observe(this) {
            if (it.isOk()) {
                showCarStatus(it.data)
            } else if (queryParams.pageIndex > 1) {
                queryParams.pageIndex--
            }
        }
    }

    override fun initView() {
        mBinding.carStatusView.setOnCarStatusClickListener(this)
        mBinding.searchView.setOnSearchListener(this)
        mBinding.searchView.setVisibleSub(true)
        initSmartRefreshLayout()
        mDeviceAdapter = DeviceManagerAdapter(this)
        mBinding.rvDevice.layoutManager = LinearLayoutManager(this)
        mBinding.rvDevice.adapter = mDeviceAdapter
    }

    override fun onSearch(text: String, subFlag: Boolean) {
        queryParams.search = text
        this.subFlag = subFlag
        // An empty text is allowed and searches without a filter. A single character shows a toast
        // and sends no query. The search text and subFlag have already been stored at this point,
        // so a later refresh uses them.
        if (StringTextUtils.isNotEmpty(queryParams.search) && queryParams.search!!.length < 2) {
            ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
            return
        }
        // Resetting to page 1 makes the result replace the list instead of appending to it.
        queryParams.pageIndex = 1
        loadDevices()
        EventTracker.trackWithParam(
            "profile_devicemanagement_search_tap",
            "search_content",
            text
        )
    }

    override fun onDeviceSelected(bean: Car) {
        // Copies the selected Car's fields one by one into a DealerSearchDevice, which is passed
        // as the "dealer_device" extra.
        startActivity(Intent(this, DealerDeviceFunctionActivity::class.java).apply {
            putExtra("dealer_device", DealerSearchDevice().apply {
                val car = bean
                imei = car.imei
                carId = car.carId
                carNO = car.carNO
                carType = car.carType
                joinTime = car.joinTime
                machineName = car.machineName
                machineType = car.machineType
                remark = car.remark
                serviceState = car.serviceState
                serviceTime = car.serviceTime
                customExpireTime = car.customExpireTime
                updateTime = car.updateTime
                userId = car.userId
                activeTime = car.activeTime
            })
        })
        EventTracker.trackClick("profile_devicemanagement_deviceitem_tap")

    }

    private fun initListener() {
        // Reacts to the IME send action or an Enter key-down. It hides the keyboard, then searches
        // from page 1. Unlike onSearch, empty text is rejected here too. Returning true consumes
        // the event; false lets other editor actions pass through.
        mBinding.searchView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                //搜索功能
                queryParams.pageIndex = 1
                queryParams.search = v.text.toString()
                if (StringTextUtils.isEmpty(queryParams.search)) {
                    ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
                    return@setOnEditorActionListener true
                }
                if (queryParams.search!!.length < 2) {
                    ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
                    return@setOnEditorActionListener true
                }

                loadDevices()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initSmartRefreshLayout() {
        mBinding.srHeader.setEnableLastTime(false)
        mBinding.srLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.srLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.srLayout.setOnRefreshListener {
            queryParams.pageIndex = 1
            // The refresh indicator closes after 800 ms whether or not the response has arrived.
            it.finishRefresh(800)
            loadDevices()
        }
        mBinding.srLayout.setOnLoadMoreListener {
            // The page is advanced before the query is sent. The observer moves it back if the
            // request fails.
            queryParams.pageIndex++
            it.finishLoadMore(800)
            loadDevices()
        }
    }

    private fun loadDevices() {
        mViewModel.queryCarStatus(
            queryParams.search,
            queryParams.online,
            queryParams.pageIndex,
            subFlag
        )
    }


    /**
     * Tabs 0 to 3 set online to null, 1, 2 or 3. Any other position leaves the filter unchanged
     * but still reloads page 1.
     */
    override fun onTabSelected(position: Int) {
        tabIndex = position
        when (position) {
            0 -> {
                queryParams.online = null
                EventTracker.trackClick("profile_devicemanagement_all_tap")
            }
            1 -> {
                queryParams.online = 1
                EventTracker.trackClick("profile_devicemanagement_online_tap")
            }
            2 -> {
                queryParams.online = 2
                EventTracker.trackClick("profile_devicemanagement_offline_tap")
            }
            3 -> {
                queryParams.online = 3
                EventTracker.trackClick("profile_devicemanagement_inactive_tap")
            }
        }
        queryParams.pageIndex = 1
        loadDevices()
    }

    private fun showCarStatus(list: QueryCarStatusBean) {
        // The status counts are refreshed from every response, including appended pages.
        mBinding.carStatusView.updateCounts(
            DeviceSize(
                list.allCount, list.onlineCount,
                list.offlineCount, list.unActiveCount
            )
        )
        list.cars.also {
            // Page 1 replaces the adapter data; any later page is appended to it.
            if (queryParams.pageIndex == 1) {
                mDeviceAdapter.data = it
            } else {
                mDeviceAdapter.addAll(it)
            }
            // Load-more is enabled only when this page came back full. For example, 20 items keeps
            // it on, while 13 or 0 items marks the last page and turns it off.
            mBinding.srLayout.setEnableLoadMore(CollectionUtils.isNotEmpty(it) && it.size == 20)
        }

        // The empty state depends on all rows in the adapter, not only the latest page, so an
        // empty later page still keeps the list visible.
        if (CollectionUtils.isNotEmpty(mDeviceAdapter.data)) {
            mBinding.rvDevice.visibility = View.VISIBLE
            mBinding.rlNoDataDevice.root.visibility = View.GONE
        } else {
            mBinding.rvDevice.visibility = View.GONE
            mBinding.rlNoDataDevice.root.visibility = View.VISIBLE
        }
    }

    /**
     * If any camera permission is missing, a dialog explains why and then requests the missing
     * permissions with code 100. Otherwise the capture screen opens with request code 1.
     */
    fun initPermission() {
        val DeniedPermissions = PermissionChecker.getMissingCameraPermissions(this)
        if (DeniedPermissions != null && DeniedPermissions.isNotEmpty()) {
            //当前未获取权限
            DeviceAppUtils.showGeneralQuery(
                this,
                getString(R.string.camera_permission_hint1)
            ) {
                // Request code 100; the scan screen opens once the permission is granted.
                ActivityCompat.requestPermissions(this, DeniedPermissions, 100)
            }
        } else {
            startActivityForResult(Intent(this, CaptureActivity::class.java), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions again instead of reading grantResults. The scanner opens only if
        // none are still missing.
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).isEmpty()) {
            startActivityForResult(Intent(this, CaptureActivity::class.java), 1)
        }
    }

    override fun onScan() {
        initPermission()
        EventTracker.trackClick("profile_devicemanagement_scanqr_tap")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither requestCode nor resultCode is checked. A result_type of 1 puts the decoded text
        // into the search field, 2 shows a failure toast, and any other value is ignored.
        if (data != null) {
            data.extras?.also {
                if (it.getInt("result_type") == 1) {
                    setSearchImei(it.getString("result_string"))
                } else if (it.getInt("result_type") == 2) {
                    showToast(getString(R.string.parsing_barcode_failed))
                }
            }
        }
    }

    /**
     * Only fills the search field and moves the cursor to the end; no query runs until the user
     * submits. A null value leaves the field unchanged.
     */
    private fun setSearchImei(imei: String?) {
        imei?.also {
            mBinding.searchView.etSearch.setText(it)
            mBinding.searchView.etSearch.setSelection(it.length)
        }
    }

}
