/*
 * Lets the user search for devices by typed or scanned text, shows the matches or a per-user
 * search history, and sends a tapped device to one of several screens. Text from the edit box
 * reaches queryCar through any non-empty text change, the keyboard's send or enter key, the search
 * icon or a scan result. The request goes to the view model, and the queryCarResult observer hands
 * the outcome to dealWithResultOfQueryCar, which switches between the history panel, the result
 * list and the no-data view. History is a newest-first list of at most 10 strings, kept in
 * historyList and saved through ListCache under the key user id + "_" + cacheTag. initData uses
 * footerView, so footerView must already be inflated in initView.
 */
package com.valrevan.immediateposition.ui.activity.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.FocusUtil
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.cache.ListCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.DeviceTree
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.data.event.ItemTypeEvent
import com.valrevan.immediateposition.databinding.ActivitySearchCarBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.adapter.list.HistoryTextAdapter
import com.valrevan.immediateposition.ui.adapter.list.SearchCarAdapter
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity

import org.greenrobot.eventbus.EventBus

class SearchCarActivity : BaseVMActivity<ActivitySearchCarBinding>() {

    private val tvBack: TextView by lazy { findViewById(R.id.tv_cancel) }
    private val etSearchView: EditText by lazy { findViewById(R.id.et_search) }
    private val clHistorySearch: LinearLayout by lazy { findViewById(R.id.cl_history_search) }
    private val rvSearchUser: RecyclerView by lazy { findViewById(R.id.rv_search_user) }
    private val rlNoData: RelativeLayout by lazy { findViewById(R.id.rl_no_data) }
    private val ivScan: ImageView by lazy { findViewById(R.id.iv_scan) }
    private val ivSearch: ImageView by lazy { findViewById(R.id.iv_search) }
    private val ivCloseSearchView: ImageView by lazy { findViewById(R.id.iv_close_search) }
    private val tvNoData: TextView by lazy { findViewById(R.id.tv_no_data) }
    private val rvHistoryRecord: RecyclerView by lazy { findViewById(R.id.rv_history_record) }
    private val viewTop: View by lazy { findViewById(R.id.view_top) }
    /**
     * Inflated in initView. It holds the clear-all button and is shown only while the history list
     * has entries.
     */
    private lateinit var footerView: View

    private val searchHistoryAdapter: HistoryTextAdapter by lazy { HistoryTextAdapter() }
    /**
     * Replaced as a whole by initHistory and changed in place by saveHistoryText and the clear-all
     * handler.
     */
    private var historyList = arrayListOf<String>()
    private val cacheTag = "SearchCar"
    private val searchCarAdapter: SearchCarAdapter by lazy { SearchCarAdapter(this@SearchCarActivity) }
    private var loadingPopup: LoadingPopupView? = null

    /**
     * Read from the launch intent by initIntent. It decides which branch a tapped result takes
     * when the device has a carStatus and its serviceState is not 1.
     */
    private var gotoMonitor = false
    /**
     * Set only in the gotoMonitor branch, just before loadChildStruc is called. Both
     * childStrucResult callbacks read it.
     */
    private lateinit var selectedDevice: Device

    companion object {
        /**
         * The boolean is stored under the "gotoMonitor" extra, which initIntent reads back.
         */
        fun startActivity(ctx: Context, gotoMonitor: Boolean) {
            val intent = Intent(ctx, SearchCarActivity::class.java)
            intent.putExtra("gotoMonitor", gotoMonitor)
            ctx.startActivity(intent)
        }
    }

    override fun initObserver() {
        // Only the gotoMonitor click branch requests this result. Success publishes the owner
        // account, and failure falls back to the device info page.
        mViewModel.childStrucResult.observe(this, Observer {
            if (it.isOk) {
                getUserInfoByUserIdSuccess(it.data)
            } else {
                getUserInfoByUserIdFailed()
            }
        })

        mViewModel.queryCarResult.observe(this, Observer {
            if (it.isOk) {
                dealWithResultOfQueryCar(it.data)
            } else {
                // A failed query is handled like an empty result, so the user sees the no-data
                // view instead of an error.
                dealWithResultOfQueryCar(arrayListOf())
            }
        })
    }

    /**
     * 处理设备搜索返回的结果列表
     */
    fun dealWithResultOfQueryCar(beans: List<Device>) {
        // Dismisses the loading popup on both outcomes, since only the search icon shows it.
        loadingPopup?.dismiss()
        if (beans.isNotEmpty()) {//有数据
            clHistorySearch.visibility = View.GONE
            rlNoData.visibility = View.GONE
            rvSearchUser.visibility = View.VISIBLE
            searchCarAdapter.setData(beans)
        } else {
            clHistorySearch.visibility = View.GONE
            rlNoData.visibility = View.VISIBLE
            rvSearchUser.visibility = View.GONE
        }
    }

    /**
     * 获取用户信息失败
     */
    fun getUserInfoByUserIdFailed() {
        //默认跳转信息页面
        startInfoPage(selectedDevice)
        finish()
    }

    /**
     * 获取用户信息成功
     */
    fun getUserInfoByUserIdSuccess(data: ChildStruc) {
        // Copies the child account into several shared singletons before the events go out, so
        // subscribers already see the new account when they receive them.
        SwitchCar.instance().currentAccountId = data.id.toLong()
        PosApp.getInstance().userAccount = data.id
        PosApp.getInstance().deviceToken = data.name
        // Builds the label name[allDeviceCount/deviceCount], so a name "A" with 12 and 5 gives
        // "A[12/5]". DeviceTree receives the same string.
        DealerUser.instance().superiorCustomer = data.name + "[" + data.allDeviceCount + "/" + data.deviceCount + "]"
        DealerUser.instance().userId = data.id.toLong()

        DeviceTree.instance().setDeviceNumber(data.name + "[" + data.allDeviceCount + "/" + data.deviceCount + "]")

        // Posts ItemTypeEvent(0) and then DeviceEvent for the chosen device, and then closes this
        // screen.
        EventBus.getDefault().post(ItemTypeEvent(0))
        EventBus.getDefault().post(DeviceEvent(selectedDevice))
        finish()
    }

    /**
     * 根据用户id，获取用户信息
     */
    fun getUserInfoByUserId(userId: String) {
        mViewModel.loadChildStruc(userId)
    }

    override fun init() {
        initListener()
        initData()
    }

    fun initData() {
        rvSearchUser.layoutManager = LinearLayoutManager(this@SearchCarActivity)
        rvSearchUser.adapter = searchCarAdapter
        // Routing: a null carStatus or a serviceState of 1 opens the info page. Otherwise
        // gotoMonitor fetches the owner account, and the activity stays open until a
        // childStrucResult callback finishes it. In every other case the statistics screen opens.
        searchCarAdapter.mOnClickItemListener = object : SearchCarAdapter.OnCarClickListener {
            override fun onClick(data: Device) {
                if (data.carStatus != null) {
                    if (data.serviceState == 1) {
                        startInfoPage(data)
                        finish()
                    } else if (gotoMonitor) {
                        selectedDevice = data
                        getUserInfoByUserId(data.userId.toString())
                        val searchText = etSearchView.text.toString()
                        // The current search text is saved to history only in this branch.
                        saveHistoryText(searchText)
                    } else {
                        StatisticsNavigator.openPendingStatistics(this@SearchCarActivity, data)
                        finish()
                    }
                } else {
                    startInfoPage(data)
                    finish()
                }
            }

        }

        rvHistoryRecord.layoutManager = LinearLayoutManager(this@SearchCarActivity)
        rvHistoryRecord.adapter = searchHistoryAdapter
        //点击清空all
        footerView.findViewById<TextView>(R.id.tv_clear_history).setOnClickListener {
            if (historyList.isNotEmpty()) {
                historyList.clear()
                SpUtils.remove(ApiClient.getUserIdString() + "_" + cacheTag)
                searchHistoryAdapter.setNewInstance(null)
                footerView.visibility = View.GONE
                rlNoData.visibility = View.VISIBLE
                tvNoData.text = resources.getString(R.string.no_history_search_yet)
            }
        }
        // setText fires the text watcher, so tapping an entry also runs a search. The cursor is
        // placed at the end of the text.
        searchHistoryAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as String
            etSearchView.setText(item)
            etSearchView.setSelection(item.length)
        }
        // Deletes one entry through its arrow icon, saves historyList again, and switches to the
        // no-history message once the list is empty.
        searchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_arrow) {
                adapter.removeAt(position)
                ListCache.getInstance().saveStringList(ApiClient.getUserIdString() + "_" + cacheTag, historyList)
                if (historyList.isEmpty()) {
                    footerView.visibility = View.GONE
                    rlNoData.visibility = View.VISIBLE
                    tvNoData.text = resources.getString(R.string.no_history_search_yet)
                }
            }
        }
        // The footer is added once, and after that only its visibility changes.
        searchHistoryAdapter.addFooterView(footerView)
        //加载历史记录
        initHistory()
    }

    private fun initHistory() {
        // A null from the cache becomes an empty list, so later code never sees null.
        historyList = ListCache.getInstance().loadStringList(ApiClient.getUserIdString() + "_" + cacheTag) ?: arrayListOf()
        // With no history, the panel stays visible but shows only the no-history message and no
        // footer.
        if (historyList.isEmpty()) {
            clHistorySearch.visibility = View.VISIBLE
            footerView.visibility = View.GONE
            rvSearchUser.visibility = View.GONE
            rlNoData.visibility = View.VISIBLE
            tvNoData.text = resources.getString(R.string.no_history_search_yet)
            return
        }

        footerView.visibility = View.VISIBLE
        rvSearchUser.visibility = View.GONE
        rlNoData.visibility = View.GONE
        // After the early return above the list cannot be empty here. The adapter is cleared with
        // null and then given the loaded list.
        if (historyList.isNotEmpty()) {
            rlNoData.visibility = View.GONE
            searchHistoryAdapter.setNewInstance(null)
            searchHistoryAdapter.setNewInstance(historyList)
        } else {
            rlNoData.visibility = View.GONE
        }
    }

    fun initListener() {
        tvBack.setOnClickListener {
            finish()
        }
        viewTop.setOnClickListener { finish() }

        initSearchInput()
        initScanButton()
    }

    private fun initScanButton() {
        // Makes the small scan icon easier to tap by enlarging its touch area by 12.
        ClickUtils.expandClickArea(ivScan, 12)
        ivScan.setOnClickListener {
            initPermission()
        }
    }

    private fun initSearchInput() {
        etSearchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val searchText = v.text.toString()
                if (searchText.trim().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.pls_input_name_or_plate_num))
                    return@setOnEditorActionListener false
                } else {
                    saveHistoryText(searchText)
                    queryCar(searchText)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        etSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each non-empty change clears the old results and sends a new query, so searching
                // starts while the user types. Emptying the box only hides the close icon, and the
                // close button is what brings the history back.
                ivCloseSearchView.visibility = View.VISIBLE
                if (TextUtils.isEmpty(s)) {
                    ivCloseSearchView.visibility = View.GONE
                } else {
                    searchCarAdapter.clear()
                    queryCar(etSearchView.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        ivSearch.setOnClickListener { v ->
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            val searchText = etSearchView.text.toString()
            if (searchText.trim().isEmpty()) {
                ToastUtils.showShort(getString(R.string.pls_input_name_or_plate_num))
                return@setOnClickListener
            }
            saveHistoryText(searchText)
            // Only this path shows the loading popup. dealWithResultOfQueryCar dismisses it, and
            // queryCar does so for blank input.
            loadingPopup?.show()
            etSearchView.clearFocus()
            queryCar(searchText)
        }
        ivCloseSearchView.setOnClickListener {
            // Setting empty text makes the watcher hide the close icon without querying.
            // initHistory then reloads the stored list.
            etSearchView.setText("")
            ivCloseSearchView.visibility = View.GONE
            initHistory()
            clHistorySearch.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        footerView = View.inflate(this@SearchCarActivity, R.layout.item_history_footer, null)
        loadingPopup = XPopup.Builder(this@SearchCarActivity).asLoading(StringUtils.getString(R.string.loading))
    }


    private fun saveHistoryText(data: String) {
        // Empty strings are ignored. A duplicate is moved to the front instead of stored twice.
        if (data.isNotEmpty()) {
            val sameOne = historyList.firstOrNull { it == data }
            sameOne?.let { historyList.remove(it) }
            // The cap stays at 10. A full list drops index 9 before the new entry goes in at index
            // 0. If the new text was already present, removing the duplicate leaves 9 entries and
            // nothing is dropped.
            if (historyList.size == 10) {//只保存10条
                historyList.removeAt(9)
            }
            historyList.add(0, data) //重新添加，放前面
            // A copy of the list is passed to the cache.
            ListCache.getInstance().saveStringList(ApiClient.getUserIdString() + "_" + cacheTag, ArrayList(historyList))
        }
    }

    private fun queryCar(keyWord: String) {
        // Blank keywords never reach the view model. They show the no-data view at once.
        if (keyWord.trim().isEmpty()) {
            dealWithResultOfQueryCar(arrayListOf())
            loadingPopup?.dismiss()
            return
        }
        // Passes true together with the map type chosen by MapTypeResolver at the time of the
        // call.
        mViewModel.queryCar(keyWord, true, MapTypeResolver.resolveMapType())
    }

    private fun startInfoPage(device: Device) {
        // The info screen is opened by the device's carId.
        val id = device.carId
        MoreDeviceInfoActivity.startActivity(this@SearchCarActivity, id)
    }

    private fun initPermission() {
        // If no camera permission is missing, the scanner opens with request code 1. Otherwise a
        // query dialog is shown first, and its callback requests the missing permissions with code
        // 100.
        val permissionArray = PermissionChecker.getMissingCameraPermissions(this)
        if (permissionArray.isEmpty()) { //如果空问知道权限都允许了 
            startActivityForResult(
                Intent(this@SearchCarActivity, CaptureActivity::class.java),
                1
            )
        } else {
            DeviceAppUtils.showGeneralQuery(
                this@SearchCarActivity, getString(R.string.camera_permission_hint1)
            ) { ActivityCompat.requestPermissions(this@SearchCarActivity, permissionArray, 100) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the scanner, so the search box gets
        // focus and the keyboard again.
        FocusUtil.showKeyboardOnFocus(this, etSearchView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without extras are ignored, and the request code is not checked. A result_type
        // of 1 carries the decoded text, and 2 means the barcode could not be parsed.
        val bundle = data?.extras ?: return
        if (bundle.getInt("result_type") == 1) {
            val input = bundle.getString("result_string")
            if (input != null) {
                // Fills the box with the scanned text and puts the cursor at the end. The text is
                // then saved to history and searched.
                etSearchView.setText(input)
                etSearchView.setSelection(input.length)
                saveHistoryText(input)
                queryCar(input)
                // 搜索设备
            }
        } else if (bundle.getInt("result_type") == 2) {
            showToast(getString(R.string.parsing_barcode_failed))
        }
    }

    override fun finish() {
        super.finish()
        // Every exit from this screen, by any path, uses the same pop animation.
        overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the orientation adjustment is in place before the base
        // class sets up the activity.
        DeviceAppUtils.fixOrientationOreo(this)
        super.onCreate(savedInstanceState)
        // Shows the activity as a full-size sheet anchored to the bottom with a transparent
        // background. viewTop acts as a tap-outside area that closes it.
        window?.apply {
            setGravity(Gravity.BOTTOM)             // 在底部显示弹框
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景为透明
            setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT) // 设置弹框大小
        }
        // gotoMonitor is read only when a result is tapped, so reading the extra after
        // super.onCreate is early enough.
        initIntent()
    }

    private fun initIntent() {
        intent?.apply {
            gotoMonitor = getBooleanExtra("gotoMonitor", false)
        }
    }
}
