/*
 * Lets the user look up devices by typed or scanned keyword, and shows a per-user search history
 * until results arrive. Typed text goes through hideSearchKeyboardAndQuery and scanned text
 * through onActivityResult; both reach queryCar, which asks the view model. The observer passes
 * results to dealWithResultOfQueryCar, which swaps the history panel for the result list. Tapping
 * a result either opens the device info page or loads the owner's account, switches the app to it
 * and closes. initView must run before init, because init reaches initHistory, which reads the
 * lateinit footer.
 */
package com.valrevan.immediateposition.ui.activity.list

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.FocusUtil
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.cache.ListCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.DeviceTree
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.data.event.ItemTypeEvent
import com.valrevan.immediateposition.databinding.ActivitySearchDeviceBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.adapter.list.HistoryTextAdapter
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity
import com.valrevan.immediateposition.clklog.EventTracker
import org.greenrobot.eventbus.EventBus

class SearchDeviceActivity : BaseVMActivity<ActivitySearchDeviceBinding>() {

    /**
     * Appended to the current user id string after "_" to form the cache key, so each user keeps a
     * separate history.
     */
    private val cacheSuffix = "SearchCar"
    /**
     * Assigned only in the result click handler, before loadChildStruc is called; both the success
     * and failure handlers read it, so it must be set before that result arrives.
     */
    private lateinit var selectedDevice: Device
    /**
     * In-memory history, newest first, at most ten entries; initHistory hands this same instance
     * to the history adapter.
     */
    private lateinit var dataList: ArrayList<String>
    private val searchHistoryAdapter: HistoryTextAdapter by lazy { HistoryTextAdapter() }
    /**
     * Clear-history footer, kept visible only while the history is non-empty.
     */
    private lateinit var footer: View
    private val searchCarAdapter: SearchCarAdapter by lazy { SearchCarAdapter() }

    override fun init() {
        initListener()
    }

    /**
     * A failed car query is shown the same way as a query with no matches.
     */
    override fun initObserver() {
        mViewModel.childStrucResult.observe(
            this
        ) { result ->
            if (result.isOk) {
                getUserInfoByUserIdSuccess(result.data as ChildStruc)
            } else {
                getUserInfoByUserIdFailed()
            }
        }

        mViewModel.queryCarResult.observe(
            this
        ) { result ->
            if (result.isOk) {
                dealWithResultOfQueryCar(result.data as MutableList<Device>)
            } else {
                dealWithResultOfQueryCar(ArrayList())
            }
        }
    }

    fun getUserInfoByUserId(userId: String) {
        mViewModel.loadChildStruc(userId)
    }

    /**
     * Switches the app's global account state to the tapped device's owner, then finishes. The id
     * is parsed with toLong for SwitchCar and DealerUser, so a non-numeric id throws here.
     */
    private fun getUserInfoByUserIdSuccess(data: ChildStruc) {
        SwitchCar.instance().currentAccountId = data.id.toLong()
        PosApp.getInstance().userAccount = data.id
        PosApp.getInstance().deviceToken = data.name
        DealerUser.instance().superiorCustomer = data.name
        DealerUser.instance().allDeviceCount = data.allDeviceCount
        DealerUser.instance().deviceCount = data.deviceCount
        DealerUser.instance().userId = data.id.toLong()

        // Builds a label from the name and counts; for example, name "A", allDeviceCount 5 and
        // deviceCount 3 give "A[5/3]".
        DeviceTree.instance().deviceNumber = (data.name + "["
                + data.allDeviceCount + "/" + data.deviceCount + "]")

        // The events are posted before the user tree reload starts and before finish(), so
        // subscribers receive the new device while this screen is still open.
        EventBus.getDefault().post(ItemTypeEvent(0))
        EventBus.getDefault().post(DeviceEvent(selectedDevice))

        MonitorDataManager.getInstance().setSelectedId(data.id)
        MonitorDataManager.getInstance().loadUserTree()
        finish()
    }

    /**
     * If the owner's account cannot be loaded, the selected device's info page opens instead.
     */
    private fun getUserInfoByUserIdFailed() {
        startInfoPage(selectedDevice)
        finish()
    }

    override fun initView() {
        mBinding.rvHistoryRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistoryRecord.adapter = searchHistoryAdapter
        val view = View.inflate(this, R.layout.layout_no_data, null)
        view.findViewById<TextView>(R.id.tv_no_data).text = getString(R.string.no_history_search_yet)
        searchHistoryAdapter.setEmptyView(view)
        // Filling the box from a history entry only sets the text with the cursor at its end; no
        // query is sent until the user confirms.
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val keyword = adapter.getItem(position) as String
            mBinding.etSearch.setText(keyword)
            mBinding.etSearch.setSelection(keyword.length)
        }
        // The delete icon removes the entry through the adapter, then saves dataList under the
        // same key that saveHistoryText uses.
        searchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_arrow -> {
                    adapter.removeAt(position)
                    ListCache.getInstance().saveStringList(
                        ApiClient.getUserIdString() + "_" + cacheSuffix,
                        dataList
                    )
                }
            }
        }

        mBinding.rvSearchCar.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchCar.adapter = searchCarAdapter
        searchCarAdapter.setEmptyView(R.layout.layout_no_data)
        // A result with a null carStatus, or with serviceState 1 or 2, opens the info page
        // directly. Any other state loads the owner's account, and only this path records the
        // keyword in history.
        searchCarAdapter.setOnItemClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as Device
            device.carStatus?.apply {
                if (device.serviceState == 1 || device.serviceState == 2) {
                    startInfoPage(device)
                    finish()
                } else {
                    selectedDevice = device
                    getUserInfoByUserId(device.userId.toString())
                    saveHistoryText(mBinding.etSearch.text.toString())
                }
            } ?: kotlin.run {
                startInfoPage(device)
                finish()
            }
        }
        val footerView = View.inflate(this, R.layout.item_history_footer, null)
        footer = footerView
        // Does nothing when the history is already empty. Otherwise it drops the whole cache key,
        // resets the adapter so its empty view shows, and hides the footer.
        footerView.findViewById<TextView>(R.id.tv_clear_history).setOnClickListener {
            if (dataList.isNotEmpty()) {
                dataList.clear()
                SpUtils.remove(ApiClient.getUserIdString() + "_" + cacheSuffix)
                searchHistoryAdapter.setNewInstance(null)
                footer.visibility = View.GONE
            }
        }
        searchHistoryAdapter.addFooterView(footer)
    }


    /**
     * Reloads the history from the cache, or starts an empty list if none is stored. The history
     * panel is shown and the result list hidden in both cases, so this also resets the screen
     * after the search box is cleared.
     */
    private fun initHistory() {
        dataList = ListCache.getInstance()
            .loadStringList(ApiClient.getUserIdString() + "_" + cacheSuffix) ?: ArrayList()
        if (dataList.isEmpty()) {
            mBinding.llSearchHistory.visibility = View.VISIBLE
            footer.visibility = View.GONE
            searchCarAdapter.setNewInstance(null)
        } else {
            mBinding.llSearchHistory.visibility = View.VISIBLE
            footer.visibility = View.VISIBLE
            searchHistoryAdapter.setNewInstance(dataList)
        }
        mBinding.rvSearchCar.visibility = View.GONE
    }

    // 初始化监听事件
    private fun initListener() {
        initSearchBox()
        initScanButton()
    }


    private fun initSearchBox() {
        // Enter key-down and the search, done, go and send IME actions all trigger the query.
        // Other actions return false so the default handling still applies.
        mBinding.etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND
            ) {
                hideSearchKeyboardAndQuery(view)
            } else {
                false
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 删除框显示
                mBinding.ivCloseSearch.visibility = View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.tvSearch.setOnClickListener { view ->
            hideSearchKeyboardAndQuery(view)
        }

        // Clearing the box restores the history view and rereads the history from the cache.
        mBinding.ivCloseSearch.setOnClickListener { view ->
            mBinding.etSearch.setText("")
            mBinding.ivCloseSearch.visibility = View.GONE
            initHistory()
            mBinding.llSearchHistory.visibility = View.VISIBLE
        }
        initHistory()
    }

    /**
     * Returns true only when a query was actually sent, and the editor listener passes this back
     * as its consumed flag. The length check runs on the untrimmed text, so two spaces pass it;
     * the trimmed blank check then rejects them.
     */
    private fun hideSearchKeyboardAndQuery(view: View): Boolean {
        if (mBinding.etSearch.text.toString().length < 2) {
            ToastUtils.showShort(getString(R.string.at_least_2_string))
            return false
        }
        // 隐藏键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val keyword = mBinding.etSearch.text.toString()
        if (keyword.trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.pls_input_name_or_plate_num))
            return false
        } else {
            saveHistoryText(keyword)
        }
        // The progress indicator shown here is hidden in dealWithResultOfQueryCar, which runs for
        // both success and failure results.
        showProgress()
        mBinding.etSearch.clearFocus()
        queryCar(keyword)
        return true
    }

    private fun initScanButton() {
        // Enlarges the scan icon's touch area by 12 on each side.
        com.blankj.utilcode.util.ClickUtils.expandClickArea(mBinding.ivScan, 12)
        mBinding.ivScan.setOnClickListener {
            initPermission()
            EventTracker.trackClick("monitor_searchvehicle_scanicon_tap")
        }
    }

    /**
     * Opens the scanner under request code 1 when the camera permission is already granted.
     * Otherwise it shows an explanation dialog and requests the missing permissions with code 100.
     */
    private fun initPermission() {
        val missingPermission = PermissionChecker.getMissingCameraPermissions(this)
        if (missingPermission.isEmpty()) {
            val intent = Intent(this, CaptureActivity::class.java)
            startActivityForResult(intent, 1)
        } else {
            DeviceAppUtils.showGeneralQuery(
                this,
                getString(R.string.camera_permission_hint1)
            ) { _ ->
                ActivityCompat.requestPermissions(
                    this,
                    missingPermission,
                    100
                )
            }
        }
    }

    /**
     * Any returned result that carries extras is handled, whatever its requestCode. A result_type
     * of 1 runs the scanned text as a search, 2 shows a parse error, and any other value is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let {
            val type = it.getInt("result_type")
            when (type) {
                1 -> {
                    // 扫码成功默认填写搜索框内容
                    it.getString("result_string")?.apply {
                        mBinding.etSearch.setText(this)
                        mBinding.etSearch.setSelection(this.length)
                        // A scanned keyword is saved and queried directly, skipping the
                        // two-character minimum applied to typed input.
                        saveHistoryText(this)
                        queryCar(this)
                    }
                }
                2 -> {
                    showToast(getString(R.string.parsing_barcode_failed))
                }
            }
        }
    }

    /**
     * A blank keyword shows an empty result list without a network request. A non-blank keyword is
     * queried with the flag set to true and the current map type, and the search is tracked.
     */
    private fun queryCar(keyWord: String) {
        if (keyWord.trim().isEmpty()) {
            dealWithResultOfQueryCar(ArrayList())
            hideProgress()
        } else {
            mViewModel.queryCar(keyWord, true, MapTypeResolver.resolveMapType())
            EventTracker.trackWithParam(
                "monitor_searchvehicle_search_confirm", "search_content", keyWord
            )
        }
    }

    /**
     * Either outcome hides the history and shows the result list; passing null lets the adapter
     * display its no-data view.
     */
    private fun dealWithResultOfQueryCar(beans: MutableList<Device>) {
        hideProgress()
        if (beans.isNotEmpty()) {
            mBinding.llSearchHistory.visibility = View.GONE
            mBinding.rvSearchCar.visibility = View.VISIBLE
            searchCarAdapter.setNewInstance(beans)
        } else {
            mBinding.llSearchHistory.visibility = View.GONE
            mBinding.rvSearchCar.visibility = View.VISIBLE
            searchCarAdapter.setNewInstance(null)
        }
    }

    /**
     * Moves an existing keyword to the front instead of duplicating it, and caps the list at ten.
     * For example, a new keyword added to a full list of 10 drops index 9 and inserts at 0,
     * leaving 10. A keyword already at index 4 is removed first, leaving 9, so nothing is dropped.
     */
    private fun saveHistoryText(data: String) {
        if (data.isEmpty()) return
        val oldData = dataList.find {
            it == data
        }
        oldData?.apply {
            dataList.remove(this)
        }
        // Since this method only ever adds one entry, checking for exactly 10 is enough to keep
        // the size at 10 or below.
        if (dataList.size == 10) {
            dataList.removeAt(9)
        }
        dataList.add(0, data)

        // The list is copied before saving, so the cache receives a separate list from the one the
        // adapter shows.
        val arrayList = ArrayList<String>(dataList.size)
        for (item in dataList) {
            arrayList.add(item)
        }
        ListCache.getInstance()
            .saveStringList(ApiClient.getUserIdString() + "_" + cacheSuffix, arrayList)
    }

    private fun startInfoPage(device: Device) {
        val deviceId = device.carId
        MoreDeviceInfoActivity.startActivity(this, deviceId)
    }

    /**
     * Binds each device's machine name and its IMEI, with an "IMEI:" prefix, into item_search_car.
     */
    class SearchCarAdapter :
        BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_search_car) {
        override fun convert(holder: BaseViewHolder, item: Device) {
            holder.setText(R.id.tv_name, item.machineName)
            holder.setText(R.id.tv_imei, "IMEI:  " + item.imei)
        }
    }

    override fun onResume() {
        super.onResume()
        // Brings up the keyboard on the search box each time the screen resumes.
        FocusUtil.showKeyboardOnFocus(this, mBinding.etSearch)
    }
}
