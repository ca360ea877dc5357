/*
 * Shows the devices that are close to expiry for one user (objectId) as a paged list, and lets the
 * user renew one device or a selected batch. Pull-to-refresh and load-more call requestList, and
 * the view model's expireOverviewResult is handled in initObserver and then in showOverview, which
 * fills the adapter and ends the refresh or load state. Batch mode (setEditMode) shows checkboxes
 * and turns refresh and load-more off. A successful renewal from UpdateDeviceActivity reloads
 * every page loaded so far in one request. Switching users arrives through EventBus and replaces
 * objectId.
 */
package com.valrevan.immediateposition.ui.activity.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.message.ExpireOverviewBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivityUpdateReminderBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.me.UpdateDeviceActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateReminderActivity : BaseVMActivity<ActivityUpdateReminderBinding>() {

    /**
     * Both renewal paths launch UpdateDeviceActivity with this code, and onActivityResult reloads
     * the list only when it sees this code together with RESULT_OK.
     */
    private val updateRequestCode = 1011

    private val adapter: CarListAdapter = CarListAdapter()
    /**
     * pageNumber and pageSize normally page by PAGE_SIZE. After a renewal they are set to page 1
     * with a larger size so that one request reloads every page already shown, and load-more turns
     * them back into normal paging.
     */
    private var pageNumber = 1
    private var pageSize = CommonParams.PAGE_SIZE.toInt()
    /**
     * Holds the IMEI string most recently sent to UpdateDeviceActivity under the "item" extra.
     */
    private var selectedImei = ""
    /**
     * Starts as the logged-in user's id and is replaced when a user is picked in
     * UserSelectListActivity.
     */
    private var objectId = ApiClient.getUser().objectId

    override fun initView() {
        mBinding.titleView.setRightImage(R.drawable.icon_user_switch)
        mBinding.titleView.showRightTick()
        mBinding.rvExpirationReminder.layoutManager = LinearLayoutManager(this)
        mBinding.rvExpirationReminder.adapter = adapter
        mBinding.rvExpirationReminder.addItemDecoration(SpaceItemDecoration(0, 12, 0, 0))
        adapter.setEmptyView(R.layout.layout_no_data)
        mBinding.srLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.srLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.srLayout.setEnableFooterFollowWhenNoMoreData(false)
        mBinding
            .srLayout
            .setOnRefreshListener {
                // Resetting pageSize here drops any enlarged size left from a renewal reload, so
                // the refresh fetches only the first normal page.
                pageNumber = 1
                pageSize = CommonParams.PAGE_SIZE.toInt()
                requestList()
            }
        mBinding
            .srLayout
            .setOnLoadMoreListener {
                // 刷新列表后再加载更多时，使用刷新前的页码
                if (pageSize != CommonParams.PAGE_SIZE.toInt()) {
                    // Say the page size is 20 and a renewal reload fetched 60 rows as page 1. This
                    // sets pageNumber = 60 / 20 = 3 and pageSize = 20, and the increment below
                    // asks for page 4, which follows the 60 rows already shown.
                    pageNumber = pageSize / CommonParams.PAGE_SIZE.toInt()
                    pageSize = CommonParams.PAGE_SIZE.toInt()
                }
                pageNumber++
                requestList()
            }
        // The same menu check hides the per-row renew label in CarListAdapter.convert, so both
        // renewal entry points depend on it.
        if (PermissionCache.hasMenuItem("2161")) {
            mBinding.btRenewal.visibility = View.VISIBLE
        } else {
            mBinding.btRenewal.visibility = View.GONE
        }
    }

    override fun init() {
        // Registration is needed for dealWithUserSelectEvent to receive anything, and onDestroy
        // removes it again.
        EventBus.getDefault().register(this)
        initListener()
        showProgress()
        requestList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode && Activity.RESULT_OK == resultCode) {
            // tvRenewal is visible only in batch mode. Leaving batch mode clears the selections
            // and turns refresh and load-more back on before the reload.
            if (mBinding.tvRenewal.visibility == View.VISIBLE) {
                setEditMode(false)
            }
            // 刷新数据，
            showProgress()

            // 刷新列表后再加载更多时，使用当前页码
            if (pageNumber != 1) {
                // For example, with pageNumber 3 and a page size of 20, this requests page 1 with
                // size 60, so the rows stay in place and the renewed devices show their new state.
                pageSize = CommonParams.PAGE_SIZE.toInt() * pageNumber
                pageNumber = 1
            }
            requestList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Only events whose type matches the one passed to UserSelectListActivity.start below are
        // handled. pageSize is not reset here.
        if (event.type == "device_batch_transfer") {
            objectId = event.selectedUser.id
            pageNumber = 1
            requestList()
        }
    }

    override fun initObserver() {
        // On failure, a refresh simply ends. A failed load-more steps pageNumber back so the next
        // load-more asks for the same page again.
        mViewModel.expireOverviewResult.observe(this) { r ->
            hideProgress()
            if (r.isOk) {
                val totalNumber = r.data.overview.expiringCount
                val carList = r.data.carList
                showOverview(totalNumber, carList)
            } else {
                if (pageNumber == 1) {
                    mBinding.srLayout.finishRefresh()
                } else {
                    pageNumber--
                    mBinding.srLayout.finishLoadMore()
                }
            }
        }
    }

    fun initListener() {
        mBinding.llSelectedAll.setOnClickListener {
            // 全选
            val isAll = updateSelectAllStatus()
            adapter.selectAll(!isAll)
            mBinding.ivSelectAllStatus.setBackgroundResource(if (!isAll) R.drawable.icon_checkbox_checked else R.drawable.icon_checkbox_normal)
        }
        mBinding.tvRenewal.setOnClickListener {
            // 获取选中的设备
            var selectedImeis = StringBuilder()
            // The IMEIs of the selected rows are joined in list order with no separator between
            // them.
            for (item in adapter.data) {
                if (item.isSelected) {
                    selectedImeis.append(item.imei)
                }
            }
            // This runs after the string is built. When no row is selected, a toast is shown and
            // nothing is launched.
            adapter.data.firstOrNull { it.isSelected } ?: let {
                ToastUtils.showShort(getString(R.string.please_select_update_device))
                return@setOnClickListener
            }
            selectedImei = selectedImeis.toString()
            val intent = Intent(this, UpdateDeviceActivity::class.java)
            intent.putExtra("item", selectedImei)
            startActivityForResult(intent, updateRequestCode)
        }
        mBinding.tvCancel.setOnClickListener {
            // 取消
            setEditMode(false)
        }
        mBinding.btRenewal.setOnClickListener {
            // 批量续费
            if (CollectionUtils.isEmpty(adapter.data)) {
                ToastUtils.showShort(getString(R.string.please_select_update_device))
                return@setOnClickListener
            }
            // Batch mode turns refresh and load-more off, so it is only entered when neither one
            // is running.
            if (!canLoadMore()) {
                return@setOnClickListener
            }
            setEditMode(true)
        }
        mBinding.titleView.setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                // Opens the user picker with an empty preselection and the current objectId. The
                // choice comes back as a SelectedUserTypeEvent.
                UserSelectListActivity.start(
                    this@UpdateReminderActivity,
                    arrayListOf(),
                    objectId,
                    "device_batch_transfer"
                )
            }
        })
        // Tapping a row toggles its selection whether or not the checkboxes are showing.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            item.isSelected = !item.isSelected
            this.adapter.notifyItemChanged(position)
            updateSelectAllStatus()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            val item = this.adapter.getItem(position)
            if (R.id.iv_check_box == id) {
                item.isSelected = !item.isSelected
                this.adapter.notifyItemChanged(position)
                updateSelectAllStatus()
            } else if (R.id.tv_renew == id) {
                // In batch mode the renew label works as a selection toggle. Otherwise it renews
                // only this row's device.
                if (this.adapter.showCheckBox) {
                    item.isSelected = !item.isSelected
                    this.adapter.notifyItemChanged(position)
                    updateSelectAllStatus()
                } else {
                    selectedImei = item.imei
                    val intent = Intent(this, UpdateDeviceActivity::class.java)
                    intent.putExtra("item", selectedImei)
                    startActivityForResult(intent, updateRequestCode)
                }
            }
        }

    }

    private fun requestList() {
        // Whether the result replaces the list or is appended to it depends on pageNumber in
        // showOverview.
        mViewModel.loadExpireOverview(objectId, 1, pageNumber, pageSize)
    }

    /**
     * 允许加载更多
     */
    private fun canLoadMore(): Boolean {
        // Returns true only when the refresh layout is neither loading nor refreshing. It is used
        // as the guard for entering batch mode.
        return mBinding.srLayout.state != RefreshState.Loading && mBinding.srLayout.state != RefreshState.Refreshing
    }

    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            mBinding.llSelectedAll.visibility = View.VISIBLE
            mBinding.tvCancel.visibility = View.VISIBLE
            mBinding.tvRenewal.visibility = View.VISIBLE
            mBinding.btRenewal.visibility = View.GONE
            adapter.showCheckBox = true
            // Paging and refreshing are locked while the user selects, so the list cannot change
            // under the selection.
            mBinding.srLayout.setEnableRefresh(false)
            mBinding.srLayout.setEnableLoadMore(false)
        } else {
            mBinding.llSelectedAll.visibility = View.GONE
            mBinding.tvCancel.visibility = View.GONE
            mBinding.tvRenewal.visibility = View.GONE
            mBinding.btRenewal.visibility = View.VISIBLE
            adapter.showCheckBox = false
            // Every selection is cleared when leaving batch mode, so the next batch starts empty.
            adapter.selectAll(false)
            adapter.showCheckBox = false
            mBinding.srLayout.setEnableRefresh(true)
            mBinding.srLayout.setEnableLoadMore(true)
            mBinding.ivSelectAllStatus.setBackgroundResource(R.drawable.icon_checkbox_normal)
        }
    }

    // 更新全选按钮状态，数据为空时视为全选
    private fun updateSelectAllStatus(): Boolean {
        // An empty list counts as all selected.
        val isAll = if (CollectionUtils.isNotEmpty(adapter.data)) {
            adapter.data.all { it.isSelected }
        } else {
            true
        }
        mBinding.ivSelectAllStatus.setBackgroundResource(if (isAll) R.drawable.icon_checkbox_checked else R.drawable.icon_checkbox_normal)
        return isAll
    }

    private fun showOverview(
        totalNumber: Int,
        carList: MutableList<ExpireOverviewBean.CarListBean>,
    ) {
        // The label uses the server's current time, converted to local time.
        mBinding.tvStatisticsTimeContent.text =
            StringUtils.getString(R.string.statistics_as) + ":" + DateUtils.convertUtcToLocal(DateUtils.currentServerDateTime())
        mBinding.tvQuickExpirationReminderNumber.text = totalNumber.toString()
        // Page 1 replaces the data and ends the refresh without checking for more pages. A later
        // page is appended, and a short page ends paging: with pageSize 20, returning 7 rows shows
        // no more data.
        if (pageNumber == 1) {
            adapter.setNewInstance(carList)
            mBinding.srLayout.finishRefresh()
        } else {
            adapter.addData(carList)
            if (CollectionUtils.isEmpty(carList) || carList.size < pageSize) {
                mBinding.srLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.srLayout.finishLoadMore()
            }
        }
    }

    class CarListAdapter :
        BaseQuickAdapter<ExpireOverviewBean.CarListBean, BaseViewHolder>(
            R.layout.item_expiration_reminder
        ) {

        init {
            // Registering these ids is what routes taps on them to setOnItemChildClickListener.
            addChildClickViewIds(R.id.iv_check_box, R.id.tv_renew)
        }

        override fun convert(holder: BaseViewHolder, item: ExpireOverviewBean.CarListBean) {
            holder.setText(R.id.tv_device_name, item.machineName)
            holder.setText(R.id.tv_renew, StringUtils.getString(R.string.update))
            val remainingTime = item.expireDay
            // day = 0 显示今日到期
            if (remainingTime == 0) {
                holder.setText(R.id.tv_due_time, R.string.expires_in_today)
            } else {
                val groupExpirationReminder = StringUtils.getString(R.string.update_reminder_content)
                val content = String.format(groupExpirationReminder, remainingTime)
                holder.setText(
                    R.id.tv_due_time,
                    content
                )
            }
            if (PermissionCache.hasMenuItem("2161")) {
                holder.setGone(R.id.tv_renew, false)
            } else {
                holder.setGone(R.id.tv_renew, true)
            }
            holder.setTextColor(R.id.tv_due_time, ColorUtils.getColor(R.color.color_FFB201))
            // The checkbox shows only in batch mode, and its icon follows the item's isSelected
            // flag.
            holder.setGone(R.id.iv_check_box, !showCheckBox)
            holder.setBackgroundResource(
                R.id.iv_check_box,
                if (item.isSelected) R.drawable.icon_checkbox_checked else R.drawable.icon_checkbox_normal
            )
        }

        /**
         * Changing this redraws every row so the checkbox visibility updates. The redraw is
         * skipped when there is no data.
         */
        var showCheckBox = false
            set(value) {
                field = value
                if (!CollectionUtils.isEmpty(data)) {
                    notifyDataSetChanged()
                }
            }

        /**
         * Sets every item to the same state and redraws each row at its current position.
         */
        fun selectAll(isAll: Boolean) {
            if (!CollectionUtils.isEmpty(data)) {
                for (item in data) {
                    item.isSelected = isAll
                    notifyItemChanged(getItemPosition(item))
                }
            }
        }
    }

    companion object {
        /**
         * Launches this screen from any Context without extras. The screen loads data for the
         * logged-in user.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdateReminderActivity::class.java))
        }
    }

}
