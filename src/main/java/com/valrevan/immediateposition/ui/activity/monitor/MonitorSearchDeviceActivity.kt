/*
 * A search screen for devices: a keyword is typed, scanned or picked from history, and queryCar
 * stores it in a per-user history list before asking the view model for matching devices. The
 * queryCarResult observer switches the screen between the results list, the history panel and the
 * no-data panel. Tapping a result either opens the device info page or loads the owner's
 * ChildStruc. On success that data is written into several app-wide singletons, two EventBus
 * events are posted and the screen closes. mDataList is only assigned inside initHistory, which
 * initData calls last, so any code that reads the history depends on that call having run.
 */
package com.valrevan.immediateposition.ui.activity.monitor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.FocusUtil
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.cache.ListCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.DeviceTree
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.data.event.ItemTypeEvent
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.databinding.ActivityMonitorSearchDeviceBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.adapter.list.SearchCarAdapter
import com.valrevan.immediateposition.ui.adapter.list.HistoryTextAdapter
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity

import org.greenrobot.eventbus.EventBus

class MonitorSearchDeviceActivity : BaseVMActivity<ActivityMonitorSearchDeviceBinding>() {

    /**
     * Also used as the suffix of the history cache key, which is built as the user id string + "_"
     * + "SearchCar".
     */
    private val TAG = "SearchCar"

    /**
     * Keyword history with the newest entry at index 0. The adapter is only ever given copies of
     * it, so changes here have to be pushed to the adapter separately.
     */
    private lateinit var mDataList: ArrayList<String>

    private val etDeviceInfo by lazy { findViewById<View>(R.id.et_device_info) as EditText }
    private val ivScan by lazy { findViewById<View>(R.id.iv_scan) as ImageView }
    private val ivDeleteCondition by lazy { findViewById<View>(R.id.iv_delete_condition) as ImageView }
    private val rlNoData by lazy { findViewById<View>(R.id.rl_no_data) as RelativeLayout }
    private val rvSearchHistory by lazy { findViewById<View>(R.id.rv_search_history) as RecyclerView }
    private val mSearchCarAdapter by lazy { SearchCarAdapter(this) }
    private val llSearchHistory by lazy { findViewById<View>(R.id.ll_search_history) as LinearLayout }
    private val rvHistoryRecord by lazy { findViewById<View>(R.id.rv_history_record) as RecyclerView }
    private val searchHistoryAdapter by lazy { HistoryTextAdapter() }
    private val tvBack by lazy { findViewById<View>(R.id.tv_cancel) as TextView }
    private val viewTop by lazy { findViewById<View>(R.id.view_top) as View }

    /**
     * Assigned only in the result click path, just before getUserInfoByUserId. Both
     * childStrucResult branches read it, so they rely on that order.
     */
    private lateinit var mSelectedDevice: Device

    companion object {
        fun startActivity(ctx: Context) {
            val intent = Intent(ctx, MonitorSearchDeviceActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DeviceAppUtils.fixOrientationOreo(this)
        super.onCreate(savedInstanceState)
        FocusUtil.showKeyboardOnFocus(this, etDeviceInfo)
        overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out)
        // The window is given a transparent background and full size, anchored at the bottom, so
        // the layout's own areas, including viewTop (which closes the screen on tap), fill the
        // whole window.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun finish() {
        // Plays the same animation pair used on entry, so the exit mirrors the way the screen
        // opened.
        super.finish()
        overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out)
    }

    override fun init() {
        // Listeners are registered first. initData ends in initHistory, which may set text and
        // start a query straight away.
        initListener()
        initData()
    }

    override fun initObserver() {
        mViewModel.queryCarResult.observe(this) {
            if (it.isOk()) {
                // A failed request is treated like an empty result, so the no-data panel replaces
                // any old results.
                dealWithResultOfQueryCar(it.data as List<Device>)
            } else {
                dealWithResultOfQueryCar(arrayListOf())
            }
        }
        mViewModel.childStrucResult.observe(this) { result ->
            if (result.isOk()) {
                getUserInfoByUserIdSuccess(result.data as ChildStruc)
            } else {
                getUserInfoByUserIdFailed()
            }
        }
    }

    override fun initView() {
        rlNoData.visibility = View.GONE
        etDeviceInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Only an empty field brings back the history panel, and only when there is history.
            // Typing text just shows the clear icon and leaves the current results on screen until
            // a new query returns.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    ivDeleteCondition.visibility = View.GONE
                    if (CollectionUtils.isNotEmpty(mDataList)) {
                        llSearchHistory.visibility = View.VISIBLE
                        rlNoData.visibility = View.GONE
                        searchHistoryAdapter.setNewInstance(ArrayList(mDataList))
                        rvSearchHistory.visibility = View.GONE
                    }
                } else {
                    ivDeleteCondition.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * If camera permissions are missing, a dialog explains why and then requests them with code
     * 100. Otherwise the scanner screen is opened with request code 1.
     */
    private fun initPermission() {
        val missPermissions = PermissionChecker.getMissingCameraPermissions(this)
        if (missPermissions != null && missPermissions.isNotEmpty()) {
            DeviceAppUtils.showGeneralQuery(this, getString(R.string.camera_permission_hint1)) { _ ->
                ActivityCompat.requestPermissions(this, missPermissions, 100)
            }
        } else {
            startActivityForResult(
                Intent(this, CaptureActivity::class.java),
                1
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked. Any result with extras is read by result_type: 1 fills the
        // field and queries, 2 shows a parse-failure toast, and any other value does nothing.
        if (data == null) return
        val extras = data.extras
        if (extras != null) {
            when (extras.getInt("result_type")) {
                1 -> {
                    val result = extras.getString("result_string")
                    etDeviceInfo.setText(result ?: "")
                    queryCar(etDeviceInfo.text.toString())
                }
                2 -> {
                    showToast(getString(R.string.parsing_barcode_failed))
                }
            }
        }
    }

    /**
     * 查询车辆的结果
     */
    private fun dealWithResultOfQueryCar(beans: List<Device>) {
        // The three panels are kept mutually exclusive: results, history, or no-data.
        if (beans.isNotEmpty()) {
            rvSearchHistory.visibility = View.VISIBLE
            rlNoData.visibility = View.GONE
            llSearchHistory.visibility = View.GONE
            mSearchCarAdapter.setData(beans)
        } else {
            rvSearchHistory.visibility = View.GONE
            llSearchHistory.visibility = View.GONE
            rlNoData.visibility = View.VISIBLE
        }
    }

    /**
     * 根据人员id获取人员信息(接口成功的情况下，还要判断是否请求成功)
     */
    fun getUserInfoByUserId(userId: String) {
        // The answer arrives through the childStrucResult observer set up in initObserver.
        mViewModel.loadChildStruc(userId)
    }

    /**
     *根据人员id获取人员信息成功
     */
    private fun getUserInfoByUserIdSuccess(data: ChildStruc) {
        // data.id is turned into a Long for two singletons but stored unchanged as userAccount.
        // The label format means a name of "Fleet" with allDeviceCount 12 and deviceCount 5 gives
        // "Fleet[12/5]".
        SwitchCar.instance().currentAccountId = data.id.toLong()
        PosApp.getInstance().userAccount = data.id
        PosApp.getInstance().deviceToken = data.name
        DealerUser.instance().superiorCustomer =
            data.name + "[" + data.allDeviceCount + "/" + data.deviceCount + "]"
        DealerUser.instance().userId = data.id.toLong()
        DeviceTree.instance().deviceNumber =
            data.name + "[" + data.allDeviceCount + "/" + data.deviceCount + "]"
        // Both events are posted only after every field above has been set, and then the screen
        // closes.
        EventBus.getDefault().post(ItemTypeEvent(0))
        EventBus.getDefault().post(DeviceEvent(mSelectedDevice))
        finish()
    }

    /**
     *根据人员id获取人员信息失败
     */
    private fun getUserInfoByUserIdFailed() {
        // startInfoPage also calls finish on its own.
        startInfoPage(mSelectedDevice)
        finish()
    }

    private fun queryCar(keyWord: String) {
        // A keyword made only of whitespace shows a toast and is neither saved to history nor sent
        // as a query.
        if (StringUtils.isTrimEmpty(keyWord)) {
            ToastUtils.showShort(R.string.pls_input_name_or_plate_num)
            return
        }
        // History is saved before the request, so a keyword is recorded even if the query fails.
        saveHistoryText(keyWord)
        mViewModel.queryCar(ApiClient.getUserIdString(), keyWord, true, MapTypeResolver.resolveMapType())
    }

    private fun saveHistoryText(data: String) {
        var needRemove: String? = null
        // Move-to-front with a cap of 10. For a full list a..j, searching "c" removes c (9 left,
        // so no trim) and then inserts it first, giving c,a,b,d..j. Searching a new "k" drops j at
        // index 9 and inserts k first.
        for (keyword in mDataList) {
            if (keyword == data) {
                needRemove = keyword
                break
            }
        }
        if (needRemove != null) {
            mDataList.remove(needRemove)
        }
        // Only a size of exactly 10 is trimmed, and by one entry.
        if (mDataList.size == 10) {
            mDataList.removeAt(9)
        }
        mDataList.add(0, data)
        // A copy is cached under the per-user key.
        ListCache.getInstance()
            .saveStringList(ApiClient.getUserIdString() + "_" + TAG, ArrayList(mDataList))
    }

    private fun startInfoPage(device: Device) {
        MoreDeviceInfoActivity.startActivity(this, device.carId)
        finish()
    }

    fun initData() {
        rvSearchHistory.layoutManager = LinearLayoutManager(this)
        rvSearchHistory.adapter = mSearchCarAdapter
        // Routing: a null carStatus or a serviceState of 1 opens the info page directly. Otherwise
        // the device is kept and its owner is loaded, and the !! throws if getUserId() returns
        // null.
        mSearchCarAdapter.mOnClickItemListener = object : SearchCarAdapter.OnCarClickListener {
            override fun onClick(data: Device) {
                if (data.carStatus == null) {
                    startInfoPage(data)
                } else {
                    if (data.serviceState == 1) {
                        startInfoPage(data)
                        return
                    }
                    mSelectedDevice = data
                    getUserInfoByUserId(data.getUserId()!!)
                }
            }
        }

        rvHistoryRecord.layoutManager = LinearLayoutManager(this)
        rvHistoryRecord.adapter = searchHistoryAdapter

        // The footer's clear button empties the in-memory list, removes the cached key through
        // SpUtils and clears the adapter. It does nothing when the history is already empty.
        val view = View.inflate(this, R.layout.item_history_footer, null)
        val tvClear = view.findViewById<TextView>(R.id.tv_clear_history)
        tvClear.setOnClickListener {
            if (mDataList.isNotEmpty()) {
                mDataList.clear()
                SpUtils.remove(ApiClient.getUserIdString() + "_" + TAG)
                searchHistoryAdapter.setNewInstance(null)
            }
        }
        searchHistoryAdapter.addFooterView(view)
        searchHistoryAdapter.setOnItemClickListener { adapter, _, position ->
            try {
                // A tapped keyword is written back into the field with the cursor at the end and
                // searched again, which moves it to the front of the history.
                if (adapter.data.size == 0) return@setOnItemClickListener
                val keyword = adapter.getItem(position) as String
                etDeviceInfo.setText(keyword)
                etDeviceInfo.setSelection(keyword.length)
                queryCar(keyword)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        searchHistoryAdapter.setOnItemChildClickListener { adapter, clickedView, position ->
            try {
                if (clickedView.id == R.id.iv_arrow) {
                    // Position indexes both mDataList and the adapter, so both are trimmed
                    // together to stay aligned. The list is then saved again.
                    if (mDataList.isNotEmpty()) {
                        mDataList.removeAt(position)
                        ListCache.getInstance()
                            .saveStringList(ApiClient.getUserIdString() + "_" + TAG, mDataList)
                        adapter.removeAt(position)
                    } else {
                        // view here is the footer inflated above, not the tapped row.
                        view.visibility = View.GONE
                        rlNoData.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        initHistory()
    }

    fun initListener() {
        viewTop.setOnClickListener {
            finish()
        }
        // Both the IME send action and a hardware Enter key-down hide the keyboard and run the
        // query. Returning true consumes the event so it is not handled again.
        etDeviceInfo.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                queryCar(v.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        ivScan.setOnClickListener {
            initPermission()
        }

        ivDeleteCondition.setOnClickListener {
            etDeviceInfo.setText("")
        }

        tvBack.setOnClickListener {
            finish()
        }
    }

    private fun initHistory() {
        // History is loaded from the per-user cache, or starts as an empty list if nothing is
        // stored.
        mDataList = ListCache.getInstance().loadStringList(ApiClient.getUserIdString() + "_" + TAG)
            ?: ArrayList()
        //上次的搜索内容不为空时，直接搜索
        if (!StringUtils.isTrimEmpty(PosApp.getInstance().searchCarContent)) {
            // Text kept from the last session is restored and searched again, and the history
            // panel is left as it is.
            etDeviceInfo.setText(PosApp.getInstance().searchCarContent)
            queryCar(PosApp.getInstance().searchCarContent)
            return
        }
        if (mDataList.isEmpty()) {
            // INVISIBLE rather than GONE keeps the space of the empty history panel in the layout.
            llSearchHistory.visibility = View.INVISIBLE
            rlNoData.visibility = View.GONE
        } else {
            llSearchHistory.visibility = View.VISIBLE
            rlNoData.visibility = View.GONE

            // The adapter is cleared first and then given a fresh copy of the history.
            searchHistoryAdapter.setNewInstance(null)
            searchHistoryAdapter.setNewInstance(ArrayList(mDataList))
        }
    }

    override fun onDestroy() {
        // The current text is kept app-wide so the next opening repeats this search. An empty
        // field means history is shown instead.
        PosApp.getInstance().searchCarContent = etDeviceInfo.text.toString()
        super.onDestroy()
    }

}
