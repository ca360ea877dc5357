/*
 * Lists the vehicle groups linked to one fence and lets the user uncheck vehicles to unbind them
 * from it. Requests go through loadCars to the view model; the observed reply reaches
 * onCarsLoaded, which merges or replaces the cached cars list, applies any queued group check and
 * hands the list to the adapter. The adapter calls back through onLoadBoundCars and
 * onCorrelationChanged. Unchecked vehicle ids collect in selectedCarIds, and confirming sends them
 * as one comma-separated string to unbindCars, closing the screen on success.
 */
package com.valrevan.immediateposition.ui.activity.me.fence

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.entity.car.CorrelationCarBean
import com.valrevan.immediateposition.databinding.ActivityCorrelationCarBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.me.fence.CorrelationCarAdapter
import com.valrevan.immediateposition.ui.widget.CommonTitleView

/**
 * 围栏-关联车辆
 */
class CorrelationCarActivity : BaseVMActivity<ActivityCorrelationCarBinding>(),
    CorrelationCarAdapter.OnCorrelationListener {
    private lateinit var mCorrelationCarAdapter: CorrelationCarAdapter
    /**
     * Last submitted search text, read with loadingCondition by onCarsLoaded to tell a search
     * reply from a full or single-group reload.
     */
    var searchKeyword = ""
        private set
    private var fenceId = "" // 围栏id
    /**
     * Condition of the most recent request, set in loadCars; null marks a full or per-group load,
     * which onCarsLoaded merges instead of replacing.
     */
    private var loadingCondition: String? = null
    /**
     * Cached groups shown by the adapter; group loads fill boundCars of entries here, and
     * applyPendingAction finds groups in it by objectId.
     */
    private var cars = mutableListOf<CorrelationCarBean>()

    //待解绑的车辆id
    val selectedCarIds = mutableSetOf<Long>()

    // ★ 待处理的全选/反选请求 ★
    private var pendingAction: PendingGroupCheckAction? = null
    /**
     * Mirrors the search box focus, updated by the focus listener in bindSearchListeners.
     */
    var isSearchFocused = false
        private set

    /**
     * Adapter callback for opening a group: requests that group's vehicles by its objectId, and
     * the reply is merged into cars by onCarsLoaded.
     */
    override fun onLoadBoundCars(bean: CorrelationCarBean) {
        showProgress()
        loadCars(fenceId, bean.objectId, null)
    }

    /**
     * 分组全选/反选 - 支持无总数分组的懒加载
     */
    override fun onCorrelationChanged(bean: CorrelationCarBean, isChecked: Boolean) {
        val boundCars = bean.boundCars

        // Null boundCars means the group's vehicles were never fetched, so the check is queued and
        // applied by applyPendingAction when the reply arrives. Only one request is held, so
        // checking a second unloaded group before the first reply replaces the first.
        if (boundCars == null) {
            // ★ 无总数分组，数据未加载，发起加载请求 ★
            pendingAction = PendingGroupCheckAction(bean.objectId, isChecked)
            loadCars(fenceId, bean.objectId, null)
        } else {
            // 数据已加载，直接处理
            setCorrelationForCars(boundCars, isChecked)
        }
    }

    override fun init() {
        initData()
        initListener()
    }

    override fun initView() {
        mBinding.title.setRightText(R.string.confirm)
        // Chinese region shows the confirm text, other regions a tick icon; both, and a tap on the
        // title, lead to onConfirmClick.
        if (LanguageUtils.isChineseRegionSelected()) {
            mBinding.title.showRightText()
        } else {
            mBinding.title.showRightTick()
        }
    }

    fun initData() {
        mCorrelationCarAdapter = CorrelationCarAdapter(this)
        mBinding.rvGroup.layoutManager = LinearLayoutManager(this)
        mBinding.rvGroup.adapter = mCorrelationCarAdapter

        // A missing extra becomes an empty fence id; the first load uses the current account's
        // object id from ApiClient.
        fenceId = intent.getStringExtra("fenceId") ?: ""
        loadCars(fenceId, ApiClient.getObjectId(), null)
        mCorrelationCarAdapter.mOnClickItemListener = this
    }

    fun initListener() {
        mBinding.title.setRightClickListener(object : CommonTitleView.OnRightClickListener {
            override fun onRightClick() {
                onConfirmClick()
            }
        })
        mBinding.title.setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                onConfirmClick()
            }
        })
        mBinding.title.setTitleClickListener(object : CommonTitleView.OnTitleClickListener {
            override fun onTitleClick() {
                onConfirmClick()
            }
        })
        // 搜索
        mBinding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // 隐藏键盘
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        v.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        bindSearchListeners()
    }


    /**
     * 设置分组内车辆的关联状态，并更新待解绑的车辆id
     */
    private fun setCorrelationForCars(
        boundCars: List<CorrelationCarBean.BoundCarsBean>,
        isChecked: Boolean
    ) {
        // Checked means the vehicle stays bound, so its id leaves selectedCarIds; unchecked adds
        // it, and the set ignores repeats. Example: unchecking a group with cars 5 and 7 gives {5,
        // 7}, rechecking it empties the set.
        boundCars.forEach {
            it.isCorrelation = isChecked
            if (isChecked) {
                selectedCarIds.remove(it.carId)
            } else {
                selectedCarIds.add(it.carId)
            }
        }
    }

    /**
     * 处理待处理的全选/反选请求
     */
    private fun applyPendingAction() {
        // Returns early when nothing is queued, or when the group is not in cars or still has no
        // boundCars; in those two cases the request stays queued for a later reply.
        val action = pendingAction ?: return

        val targetGroup = cars.find { it.objectId == action.objectId }
        val boundCars = targetGroup?.boundCars ?: return

        setCorrelationForCars(boundCars, action.isChecked)

        // 清空待处理项
        pendingAction = null
    }

    private fun onConfirmClick() {
        unbindSelectedCars()
    }

    private fun hideCloseSearchButton() {
        // The empty listener replaces the clearing handler so the hidden button does nothing.
        mBinding.ivCloseSearch.visibility = View.INVISIBLE
        mBinding.ivCloseSearch.setOnClickListener { }
    }

    private fun showCloseSearchButton() {
        mBinding.ivCloseSearch.visibility = View.VISIBLE
        mBinding.ivCloseSearch.setOnClickListener {
            // Resets keyword and text; clearFocus runs the focus listener, which hides this button
            // and the keyboard. The reload uses a null condition, so its reply is merged into the
            // current cars rather than replacing them.
            searchKeyword = ""
            mBinding.etSearch.setText("")
            mBinding.etSearch.clearFocus()

            loadCars(fenceId, ApiClient.getObjectId(), null)
        }
    }


    /**
     * 加载车辆数据
     */
    private fun loadCars(fenceId: String, targetUserId: String?, condition: String?) {
        showProgress()
        // Recorded before the request so the reply can be matched to its kind of load; a null
        // targetUserId is sent as "0".
        loadingCondition = condition
        mViewModel.getCorrelationCars(fenceId, targetUserId ?: "0", condition)
    }

    /**
     * 处理车辆数据加载结果
     */
    private fun onCarsLoaded(listResult: List<CorrelationCarBean>) {
        hideProgress()

        // An empty reply drops any queued group check and swaps the list for the no-data view,
        // while cars keeps its previous contents.
        if (CollectionUtils.isEmpty(listResult)) {
            pendingAction = null // 清空待处理请求
            mBinding.rvGroup.visibility = View.GONE
            mBinding.llNoData.root.visibility = View.VISIBLE
            return
        }

        if (mBinding.rvGroup.visibility == View.GONE) {
            mBinding.rvGroup.visibility = View.VISIBLE
            mBinding.llNoData.root.visibility = View.GONE
        }

        // First load fills cars; a reply with blank keyword or null condition is merged by
        // objectId; a non-blank search with a condition replaces everything.
        if (CollectionUtils.isEmpty(cars)) {
            cars.addAll(listResult)
        } else if (StringUtils.isSpace(searchKeyword) || loadingCondition == null) {
            // 合并分组数据
            listResult.forEach { list ->
                val targetGroup = cars.find { it.objectId == list.objectId }
                if (targetGroup != null) {
                    // Only a non-empty vehicle list overwrites a known group, so vehicles already
                    // loaded survive a reply that lists the group without them. Example: group A
                    // without boundCars receives three vehicles and carNum 3, then the queued
                    // check applies to those three.
                    if (CollectionUtils.isNotEmpty(list.boundCars)) {
                        targetGroup.boundCars = list.boundCars
                        targetGroup.carNum = list.carNum
                    }
                } else {
                    cars.add(list)
                }
            }
        } else {
            // 完全覆盖
            cars.clear()
            cars.addAll(listResult)
        }

        // ★ 关键：数据加载完后，立即应用待处理的全选/反选请求 ★
        applyPendingAction()
        // The queued check runs first, so the adapter draws the new vehicles already in their
        // checked or unchecked state.
        mCorrelationCarAdapter.setData(cars)
    }

    private fun bindSearchListeners() {
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val condition = v.text.toString()
            // The IME send action or an Enter key-down submits, and returning true consumes the
            // event. An empty box still submits: condition "" is not null but the keyword is
            // blank, so the reply is merged instead of replacing cars.
            val isSendAction = actionId == EditorInfo.IME_ACTION_SEND
            val isEnterKeyEvent = event?.let {
                it.keyCode == KeyEvent.KEYCODE_ENTER && it.action == KeyEvent.ACTION_DOWN
            } ?: false

            if (isSendAction || isEnterKeyEvent) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    v.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                searchKeyword = condition
                loadCars(fenceId, ApiClient.getObjectId(), searchKeyword)
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        v.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    isSearchFocused = false
                    hideCloseSearchButton()
                } else {
                    showCloseSearchButton()
                    isSearchFocused = true
                }
            }
    }

    override fun initObserver() {
        mViewModel.commonResult.observe(this) {
            if (it.isOk) {
                showUnbindResult(true)
            } else {
                showUnbindResult(false)
            }
        }
        mViewModel.correlationCarsResult.observe(this) {
            if (it.isOk) {
                // The reply data is cast without a check to a group list; a failed load drops the
                // queued group check so it cannot apply to a later, unrelated load.
                onCarsLoaded(it.data as List<CorrelationCarBean>)
            } else {
                pendingAction = null
                hideProgress()
            }
        }
    }

    /**
     * 设置搜索文本
     */
    private fun setSearchText(imei: String?) {
        imei?.let {
            mBinding.etSearch.setText(it)
            // Puts the cursor after the text; no search starts until the user submits it.
            mBinding.etSearch.setSelection(it.length)
        }
    }

    /**
     * 解绑已选车辆
     */
    private fun unbindSelectedCars() {
        // The non-empty guard also keeps the substring below from getting a negative end.
        if (!selectedCarIds.isNullOrEmpty()) {
            showProgress()
            var unbindCarIds = ""
            selectedCarIds.forEach {
                unbindCarIds += "$it,"
            }
            // Ids are joined in set insertion order and the trailing comma cut, so {5, 7} becomes
            // "5,7".
            unbindCarIds = unbindCarIds.substring(0, unbindCarIds.length - 1)
            mViewModel.unbindCars(fenceId, unbindCarIds)
        } else {
            showToast(getString(R.string.no_choose_unbind_car_tip))
        }
    }

    /**
     * 待处理的全选/反选请求
     */
    private data class PendingGroupCheckAction(
        val objectId: String,
        val isChecked: Boolean
    )

    companion object {

        /**
         * 启动
         */
        fun start(ctx: Context, fenceId: String) {
            val intent = Intent(ctx, CorrelationCarActivity::class.java)
            // The key must match the one read in initData.
            intent.putExtra("fenceId", fenceId)
            ctx.startActivity(intent)
        }
    }

    /**
     * 显示关联车辆-解绑结果
     */
    fun showUnbindResult(isUnbind: Boolean) {
        // Success shows a toast and closes the screen; failure stays open so the same selection
        // can be sent again.
        if (isUnbind) {
            showToast(getString(R.string.unbind_car_success))
            finish()
        } else {
            showToast(getString(R.string.unbind_car_fail))
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let {
            // Type 1 places result_string in the search box, type 2 shows the barcode failure
            // toast, and other values or missing extras are ignored.
            when (it.getInt("result_type")) {
                1 -> {
                    setSearchText(it.getString("result_string"))
                }

                2 -> showToast(getString(R.string.parsing_barcode_failed))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionAndStatusBarFont()
    }
}
