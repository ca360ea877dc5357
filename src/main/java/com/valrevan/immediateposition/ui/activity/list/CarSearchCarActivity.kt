/*
 * A vehicle picker: text that is typed, tapped from the history list or scanned is sent to the car
 * search endpoint, and the matches replace the history panel. A per-user search history is held in
 * mDataList, newest first and capped at ten, and is saved through ListCache under a key built from
 * the user id and pageKey. initHistory reloads it and sets which of the history, results and empty
 * panels is visible. Tapping a result opens the detail page, opens statistics, or goes through
 * getUserInfoByUserId, which writes the chosen account into shared singletons, posts two EventBus
 * events and closes the screen.
 */
package com.valrevan.immediateposition.ui.activity.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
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
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.DeviceTree
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.data.event.ItemTypeEvent
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.databinding.ActivitySearchCar1Binding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.adapter.list.HistoryTextAdapter
import com.valrevan.immediateposition.ui.adapter.list.SearchCarAdapter
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity
import com.cyriro.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 车辆-车辆选择页
 */
class CarSearchCarActivity : BaseVMActivity<ActivitySearchCar1Binding>() {

    /**
     * Suffix of the storage key for the history list; with a user id string of 42 the key is
     * "42_CarSearchCarActivity", so each account keeps its own history.
     */
    private val pageKey = "CarSearchCarActivity"

    private val searchHistoryAdapter by lazy { HistoryTextAdapter() }
    private val mSearchCarAdapter by lazy { SearchCarAdapter(this) }
    /**
     * Assigned only by initHistory; the clear, delete and save handlers read it and assume that
     * has already run.
     */
    private lateinit var mDataList: ArrayList<String>

    /**
     * Filled from the "gotoMonitor" extra with a default of false; it decides between the account
     * hand-off and the statistics page when a result is tapped.
     */
    private var gotoMonitor = false
    private lateinit var footer: View
    /**
     * Set only in the gotoMonitor branch, just before getUserInfoByUserId; both the success and
     * failure callbacks of that call read it.
     */
    private lateinit var mSelectedDevice: Device


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gotoMonitor is read only when a result is tapped, so taking it from the intent after
        // super.onCreate is early enough.
        initIntent()
    }

    private fun initIntent() {
        intent?.let {
            gotoMonitor = it.getBooleanExtra("gotoMonitor", false)
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        // Inflated without a parent so init can attach it to the history adapter as a footer; init
        // also reads it, so it must exist before init runs.
        footer = View.inflate(this, R.layout.item_history_footer, null)

        mBinding.ivBack.setOnClickListener { finish() }

        initSearchInput()
        initScanButton()
    }

    override fun initObserver() {
    }

    override fun init() {
        mBinding.rvSearchUser.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchUser.adapter = mSearchCarAdapter
        mSearchCarAdapter.mOnClickItemListener = object : SearchCarAdapter.OnCarClickListener {
            override fun onClick(data: Device) {
                // Routing: a null carStatus or a serviceState of 1 opens the detail page and
                // closes this screen; otherwise gotoMonitor chooses between the account lookup and
                // statistics.
                if (data.carStatus == null) {
                    // 无车辆状态时直接进入车辆详情页
                    startInfoPage(data)
                    finish()
                } else {
                    if (data.serviceState == 1){
                        startInfoPage(data)
                        finish()
                        return
                    }

                    if (gotoMonitor) {
                        // Stored before the asynchronous lookup because its callbacks need the
                        // device after this listener has returned.
                        mSelectedDevice = data
                        getUserInfoByUserId(data.userId.toString())
                    } else {
                        StatisticsNavigator.openPendingStatistics(this@CarSearchCarActivity, data)
                    }
                }
            }
        }


        mBinding.rvHistoryRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistoryRecord.adapter = searchHistoryAdapter
        footer.findViewById<TextView>(R.id.tv_clear_history).setOnClickListener {
            // Clearing removes the stored key outright instead of saving an empty list, then shows
            // the empty-history placeholder in place of the footer.
            if (mDataList.isNotEmpty()) {
                mDataList.clear()
                SpUtils.remove("${ApiClient.getUserIdString()}_$pageKey")
                searchHistoryAdapter.setNewInstance(null)
                footer.visibility = View.GONE
                mBinding.noData.rlNoData.visibility = View.VISIBLE
                mBinding.noData.tvNoData.text = resources.getString(R.string.no_history_search_yet)
            }
        }
        // A history tap fills the field and searches without calling saveHistoryText, so the entry
        // keeps its place in the list.
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val text = adapter.getItem(position) as String
            mBinding.etSearch.setText(text)
            queryCar(text)
        }

        searchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_arrow -> {
                    // The arrow icon deletes the entry; the list is then saved, and once nothing
                    // is left the footer gives way to the placeholder.
                    adapter.removeAt(position)
                    ListCache.getInstance().saveStringList("${ApiClient.getUserIdString()}_$pageKey", mDataList)
                    if (mDataList.isEmpty()) {
                        footer.visibility = View.GONE
                        mBinding.noData.rlNoData.visibility = View.VISIBLE
                        mBinding.noData.tvNoData.text = resources.getString(R.string.no_history_search_yet)
                    }
                }
            }
        }
        // The footer is attached once here; initHistory then loads the stored list and decides
        // whether the footer is shown.
        searchHistoryAdapter.addFooterView(footer)
        initHistory()
    }

    private fun initScanButton() {
        ClickUtils.expandClickArea(mBinding.ivScan, 12)
        mBinding.ivScan.setOnClickListener {
            initPermission()
        }
    }

    private fun initPermission() {
        // The !! asserts a non-null array; an empty array means no camera permission is missing.
        val permissions = PermissionChecker.getMissingCameraPermissions(this)!!
        // 没有权限
        if (permissions.isNotEmpty()) {
            // When a permission is missing, a dialog explains why, confirming requests it with
            // code 100, and the scanner is not opened on this tap.
            DeviceAppUtils.showGeneralQuery(this, getString(R.string.camera_permission_hint1)) {
                ActivityCompat.requestPermissions(this, permissions, 100)
            }
            return
        }
        val intent = Intent(this, CaptureActivity::class.java)
        // Request code 1; onActivityResult does not check it and decides only by the "result_type"
        // extra.
        startActivityForResult(intent, 1)
    }

    private fun initSearchInput() {
        // Accepts either the IME send action or a hardware Enter key-down; both hide the keyboard,
        // record the text and search, and returning true consumes the event.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {
                //隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val searchStr = v.text.toString()
                // History is saved before querying; blank text is not recorded, but it is still
                // sent as a search.
                saveHistoryText(searchStr)
                queryCar(searchStr)
                true
            } else {
                false
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change, including setText from a history tap or a scan, so the
                // clear button appears for those too.
                mBinding.ivCloseSearch.visibility = View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.ivCloseSearch.setOnClickListener {
            mBinding.etSearch.setText("")
            // setText("") above also triggers onTextChanged and shows the button, so it is hidden
            // only after the text is cleared.
            mBinding.ivCloseSearch.visibility = View.GONE
            // Reloading history also hides the results list, returning the screen to its starting
            // state.
            initHistory()
            mBinding.clHistorySearch.visibility = View.VISIBLE
        }
    }

    /**
     * 历史搜索
     */
    private fun initHistory() {
        // A null result from the cache, meaning nothing has been stored for this key, becomes a
        // new empty list.
        mDataList =
            if (ListCache.getInstance().loadStringList("${ApiClient.getUserIdString()}_$pageKey") == null) {
                ArrayList()
            } else {
                ListCache.getInstance().loadStringList("${ApiClient.getUserIdString()}_$pageKey")!!
            }
        if (mDataList.isEmpty()) {
            mBinding.clHistorySearch.visibility = View.VISIBLE
            footer.visibility = View.GONE
            mBinding.rvSearchUser.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.VISIBLE
            mBinding.noData.tvNoData.text = resources.getString(R.string.no_history_search_yet)
        } else {
            footer.visibility = View.VISIBLE
            mBinding.rvSearchUser.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.GONE
            if (mDataList.isEmpty()) {
                mBinding.noData.rlNoData.visibility = View.GONE
            } else {
                mBinding.noData.rlNoData.visibility = View.GONE
                searchHistoryAdapter.setNewInstance(null)
                searchHistoryAdapter.setNewInstance(mDataList)
            }
        }
    }

    /**
     * 搜索车辆
     */
    private fun queryCar(keyWord: String) {
        // The search sends the keyword as "name", recursion set to true, and the map type from
        // MapTypeResolver.
        val params = HashMap<String, Any>()
        params["name"] = keyWord
        params["recursion"] = true
        params["mapType"] = MapTypeResolver.resolveMapType()
        ApiClient.getApiService().searchCarWithStatus(params).enqueue(object : Callback<UResponse<List<Device>>> {
            override fun onResponse(call: Call<UResponse<List<Device>>>, response: Response<UResponse<List<Device>>>) {
                // Only OK responses with non-null data update the screen; any other response
                // leaves the current panels unchanged.
                if (DeviceAppUtils.isResponseOk(response)) {
                    if (response.body()!!.data != null) dealWithResultOfQueryCar(response.body()!!.data)
                }
            }

            override fun onFailure(call: Call<UResponse<List<Device>>>, t: Throwable) {
                // A network failure is shown the same way as a search with no matches.
                dealWithResultOfQueryCar(mutableListOf())
            }
        })
    }

    /**
     * 处理搜索车辆的结果
     *
     * @param beans
     */
     fun dealWithResultOfQueryCar(beans: List<Device>) {
        // Both branches hide the history panel; only a non-empty result shows the list and passes
        // the devices to the adapter.
        if (beans.isNotEmpty()) {
            mBinding.clHistorySearch.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.GONE
            mBinding.rvSearchUser.visibility = View.VISIBLE
            mSearchCarAdapter.setData(beans)
        } else {
            mBinding.clHistorySearch.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.VISIBLE
            mBinding.rvSearchUser.visibility = View.GONE
        }
    }

    /**
     * 保存搜索记录
     *
     * @param data
     */
    private fun saveHistoryText(data: String) {
        // Text that is empty or only whitespace is never recorded.
        if (StringUtils.isSpace(data)) {
            return
        }
        // A repeated term is removed first, so it moves to the front instead of appearing twice.
        val isContain = mDataList.firstOrNull { it == data }
        isContain?.let {
            mDataList.remove(isContain)
        }
        // Cap of ten: with ten entries and a new term, index 9 is dropped, the term goes in at
        // index 0 and the size stays 10; a term that was already present has just been removed, so
        // the size is 9 and nothing is dropped.
        if (mDataList.size == 10) mDataList.removeAt(index = 9)
        mDataList.add(0, data)

        // A new ArrayList of the current entries is what gets written to the cache.
        val list = ArrayList(mDataList)
        ListCache.getInstance().saveStringList("${ApiClient.getUserIdString()}_$pageKey", list)
    }

    private fun startInfoPage(item: Device) {
        // 车辆详情页
        MoreDeviceInfoActivity.startActivity(this, item.carId)
    }

    fun getUserInfoByUserId(userId: String) {
        // On success with data, the account id, name and device counts go into SwitchCar, PosApp,
        // DealerUser and DeviceTree, with labels shaped as name[allDeviceCount/deviceCount], e.g.
        // "Fleet[12/5]". ItemTypeEvent(0) and DeviceEvent are then posted and the screen closes. A
        // null body or null data does nothing and leaves the screen open.
        ApiClient.getApiService().getDeviceCount(userId).enqueue(object : Callback<UResponse<ChildStruc>> {
            override fun onResponse(call: Call<UResponse<ChildStruc>>, response: Response<UResponse<ChildStruc>>) {
                // Callbacks can arrive after the user has left; this keeps shared state from being
                // changed by a screen that is closing.
                if (isFinishing) {
                    return;
                }
                response.body()?.data?.let {
                    SwitchCar.instance().currentAccountId = it.id.toLong()
                    PosApp.getInstance().userAccount = it.id
                    PosApp.getInstance().deviceToken = it.name
                    DealerUser.instance().superiorCustomer = "${it.name}[${it.allDeviceCount}/${it.deviceCount}]"
                    DealerUser.instance().userId = it.id.toLong()
                    DeviceTree.instance().deviceNumber = "${it.name}[${it.allDeviceCount}/${it.deviceCount}]"
                    EventBus.getDefault().post(ItemTypeEvent(0))
                    EventBus.getDefault().post(DeviceEvent(mSelectedDevice))
                    finish()
                }
            }

            override fun onFailure(call: Call<UResponse<ChildStruc>>, t: Throwable) {
                if (isFinishing) {
                    return
                }
                // When the lookup fails, the app falls back to opening the selected device's
                // detail page.
                getUserInfoByUserIdFailed()
            }
        })
    }

    /**
     * 请求账号的ID失败了，就直接进入车辆的详情页
     */
    fun getUserInfoByUserIdFailed(){
        startInfoPage(mSelectedDevice);
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val bundle = data.extras
            bundle?.let {
                // Type 1 puts the scanned text in the field and searches without adding it to
                // history; type 2 shows a parse-failure toast; any other type is ignored.
                when (bundle.getInt("result_type")) {
                    1 -> {
                        mBinding.etSearch.setText(it.getString("result_string") ?: "")
                        queryCar(mBinding.etSearch.text.toString())
                    }
                    2 -> {
                        showToast(getString(R.string.parsing_barcode_failed))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the scanner or the detail page focuses the field
        // again.
        FocusUtil.showKeyboardOnFocus(this, mBinding.etSearch)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object Launcher {
        /**
         * Entry point that sets the "gotoMonitor" extra read by initIntent; a true value makes a
         * result tap switch the monitored account instead of opening statistics.
         */
        fun start(ctx: Context, gotoMonitor: Boolean) {
            val intent = Intent(ctx, CarSearchCarActivity::class.java)
            intent.putExtra("gotoMonitor", gotoMonitor)
            ctx.startActivity(intent)
        }
    }

}
