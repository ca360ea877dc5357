/*
 * Shows a car's maintenance reminder plans in a paged, pull-to-refresh list, along with its
 * current mileage. From this screen the user can add, edit and delete plans, switch reminders on
 * or off, and set the mileage. The car id comes from the "carId" intent extra in onCreate.
 * Requests go through mViewModel, and the observers in initObserver apply each result: they fill
 * the list, write the mileage text, or reload page 1 after a delete or update. pageNum is shared
 * by the refresh listeners, loadPage and showList, while selectedBean carries the clicked row to
 * the popup actions.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityMileageMaintenanceBinding
import com.valrevan.immediateposition.ui.widget.dialog.GeneralDialog
import com.valrevan.immediateposition.ui.widget.pop.CurrentMileageSettingDialog
import com.valrevan.immediateposition.ui.widget.pop.CustomPopWindow

/**
 *  里程保养提醒
 */
class MileageMaintenanceActivity : BaseVMActivity<ActivityMileageMaintenanceBinding>(),
    OnItemChildClickListener,
    View.OnClickListener {

    /**
     * Created on first use in initView; the child clicks of its rows come back to onItemChildClick
     * on this activity.
     */
    private val adapter by lazy { MileageAdapter() }
    /**
     * Built once in showMorePopup and reused; its edit and delete rows report to onClick.
     */
    private var morePopup: CustomPopWindow? = null
    private var infoPopup: CustomPopWindow? = null
    /**
     * Holds the switch of the last clicked row, looked up from the adapter by position.
     */
    private var switchCompat: SwitchCompat? = null
    /**
     * Set on every item child click; the more popup's edit and delete actions and the info popup's
     * tip all act on this row's plan.
     */
    private var selectedBean: MileageMaintenanceBean? = null
    /**
     * The tip text inside infoPopup, found once when that popup is built and rewritten on each
     * show.
     */
    private var tipView: TextView? = null
    /**
     * Filled in readCarIdFromIntent from the "carId" extra, with an empty string when the extra is
     * missing, which loadPage then skips.
     */
    private lateinit var mCarId: String
    /**
     * Page to request next. It is reset to 1 on refresh, resume, delete and update, raised by load
     * more, and lowered again when a later page fails; showList uses it to choose between
     * replacing and appending.
     */
    private var pageNum = 1
    /**
     * Only compared with the length of a returned page: a page of 20 or more rows keeps load more
     * on, a shorter one turns it off.
     */
    private var pageSize = 20


    companion object {
        /**
         * Stores the id under the same "carId" key that readCarIdFromIntent reads.
         */
        fun start(context: Context, carId: String) {
            val starter = Intent(context, MileageMaintenanceActivity::class.java)
            starter.putExtra("carId", carId)
            context.startActivity(starter)
        }
    }

    /**
     * Shows the "-" placeholder until a current mileage arrives through currentMileageResult.
     */
    override fun init() {
        showPlaceholderMileage()
    }

    override fun initView() {
        mBinding.tvTitle.setText(R.string.device_maintenance)
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.flStart.setOnClickListener { onBackClick(it) }
        mBinding.flRight.setOnClickListener { onRecordClick(it) }
        mBinding.clCurrentMileageContainer.setOnClickListener { onCurrentMileageClick(it) }
        mBinding.tvEdit.setOnClickListener { onAddClick(it) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemSpacing(0f, 0f, 0f, 10f)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        adapter.setEmptyView(R.layout.layout_no_data)
        // A pull to refresh starts over from page 1; finishRefresh(500) closes the header after a
        // fixed delay, without waiting for the response.
        mBinding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadPage(mCarId)
            mBinding.refreshLayout.finishRefresh(500)
        }
        // Load more asks for the next page; if that request fails, the list observer steps pageNum
        // back so the same page is asked for next time.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadPage(mCarId)
            mBinding.refreshLayout.finishLoadMore(500)
        }
        mBinding.tvUnit.text = DeviceAppUtils.getSpeedUnit(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the id here sets mCarId before onResume passes it to loadPage.
        readCarIdFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // The first page reloads on every resume, so plans added or edited in
        // AddMaintainActivity show on return.
        pageNum = 1
        loadPage(mCarId)
    }

    override fun initObserver() {
        // Each list result hides the progress. A successful page goes to showList; a failed one on
        // page 2 or later undoes the load-more increment.
        mViewModel.mileageMaintenance.observe(this) { result ->
            hideProgress()
            if (result.isOk()) {
                @Suppress("UNCHECKED_CAST")
                showList(result.data as MutableList<MileageMaintenanceBean>)
            } else if (pageNum > 1) {
                pageNum--
            }
        }
        // After a successful delete the list restarts at page 1 so the removed plan drops out.
        mViewModel.deleteResult.observe(this) { result ->
            hideProgress()
            if (result.isOk()) {
                ToastUtils.showShort(R.string.delete_success)
                pageNum = 1
                loadPage(mCarId)
            } else {
                ToastUtils.showShort(R.string.delete_fail)
            }
        }
        // The mileage text changes only on success with non-empty data. The value is divided by
        // 1000 before formatting, so "12500" is formatted from 12.5; an empty answer leaves the
        // placeholder.
        mViewModel.currentMileageResult.observe(this) { result ->
            if (result.isOk() && StringTextUtils.isNotEmpty(result.data as String)) {
                mBinding.tvMileageMaintenance.text = DeviceAppUtils.formatDistance((result.data as String).toDouble() / 1000.0)
            }
        }
        // A successful update reloads from page 1, so the rows are rebound from the returned data.
        mViewModel.updateResult.observe(this) { result ->
            hideProgress()
            if (result.isOk()) {
                pageNum = 1
                loadPage(mCarId)
            }
        }
        // On success the current mileage is requested again through loadMaintenanceList; on
        // failure the result shows its own message.
        mViewModel.editResult.observe(this) { result ->
            hideProgress()
            if (result.isOk()) {
                showToast(getString(R.string.modify_succeed))
                loadMaintenanceList()
            } else {
                result.showMsg()
            }
        }
    }

    /**
     * Requests only the current mileage; the plan list is fetched by loadPage.
     */
    private fun loadMaintenanceList() {
        mViewModel.getCurrentMileage(mCarId)
    }

    /**
     * Nothing is requested for an empty id, and the list keeps its contents. The page number comes
     * from pageNum, not from a parameter.
     */
    private fun loadPage(carId: String) {
        if (!TextUtils.isEmpty(carId)) {
            mViewModel.getMaintenanceList(carId, pageNum)
        }
    }

    private fun readCarIdFromIntent() {
        intent?.let {
            mCarId = it.getStringExtra("carId") ?: ""
            loadMaintenanceList()
        }
    }

    /**
     * Example: pageNum 1 with 20 rows replaces the list and keeps load more on, while pageNum 2
     * with 7 rows appends them and turns load more off. An empty page turns load more off but
     * clears the list only on page 1, so an empty later page keeps the rows loaded so far.
     */
    private fun showList(it: MutableList<MileageMaintenanceBean>) {
        try {
            if (CollectionUtils.isNotEmpty(it)) {
                if (pageNum == 1) {
                    adapter.setNewInstance(it)
                } else {
                    adapter.addData(it)
                }
                mBinding.refreshLayout.setEnableLoadMore(it.size >= pageSize)
            } else {
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (pageNum == 1) {
                    // Passing null empties the adapter, which then shows the layout_no_data empty
                    // view set in initView.
                    adapter.setNewInstance(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the two rows of the more popup; both close the popup first and then act on
     * selectedBean.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_edit -> {
                morePopup?.dissmiss()
                val intent = Intent(this, AddMaintainActivity::class.java)
                // Editing hands over the whole selected plan as JSON under "json", while
                // onAddClick sends only "carId".
                intent.putExtra("json", GsonUtils.toJson(selectedBean))
                startActivity(intent)
                EventTracker.trackClick("mileagemaintenance_editplan_tap")
            }
            R.id.ll_delete -> {
                morePopup?.dissmiss()
                // Deletion waits for confirmation; cancel does nothing, and the outcome arrives
                // through deleteResult.
                GeneralDialog(this).setTips(getString(R.string.mileage_delete_hint)).setBottomListener(object : GeneralDialog.ConfirmCallback {
                    override fun onConfirm() {
                        showProgress()
                        mViewModel.deleteMaintenance(selectedBean?.maintenanceId)
                    }

                    override fun onCancel() {}
                }).show()
                EventTracker.trackClick("mileagemaintenance_deleteplan_tap")
            }
        }
    }

    /**
     * 子控件点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row's plan is read by position before dispatch, so every popup and switch action
        // below works on this row.
        selectedBean = this.adapter.getItem(position)
        when (view.id) {
            R.id.iv_info -> showInfoPopup(view)
            R.id.iv_more -> showMorePopup(view)
            R.id.switch_compat -> {
                switchCompat = this.adapter.getViewByPosition(position, R.id.switch_compat) as SwitchCompat
                // The params are built from the switch right after the click, so notice holds the
                // state the user switched to.
                val commonParams = CommonParams().apply {
                    setCarId(mCarId)
                    selectedBean?.let { maintenanceId = it.maintenanceId }
                    switchCompat?.let { notice = it.isChecked }
                }
                switchCompat?.let { compat ->
                    if (!compat.isChecked) {
                        compat.isChecked = true
                        GeneralDialog(this).setTips(getString(R.string.push_off_hint)).setBottomListener(object : GeneralDialog.ConfirmCallback {
                            override fun onConfirm() {
                                showProgress()
                                updateNotice(commonParams)
                                EventTracker.trackClick("mileagemaintenance_disablereminder_tap")
                            }

                            override fun onCancel() {
                                compat.isChecked = true
                            }
                        }).show()
                    } else {
                        // Turning a reminder on is sent without asking.
                        updateNotice(commonParams)
                        EventTracker.trackClick("mileagemaintenance_enablereminder_tap")
                    }
                }
            }
        }
    }

    private fun updateCurrentMileage(carId: String, currentMileage: String) {
        mViewModel.updateTotalMileage(carId, currentMileage)
    }

    /**
     * Shows the progress that a result observer hides again.
     */
    private fun updateNotice(params: CommonParams) {
        showProgress()
        mViewModel.submitParams(params)
    }

    /**
     * The popup and its tip view are created once and reused. The tip is chosen from the selected
     * plan's type on each show: types 1 and 2 get their own texts, and any other type gets the
     * general one.
     */
    private fun showInfoPopup(view: View) {
        if (infoPopup == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.pop_mileage_info, null)
            tipView = contentView.findViewById(R.id.tv_tip)
            infoPopup = CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create()
        }
        when (selectedBean?.type) {
            1 -> tipView?.text = StringUtils.getString(R.string.mileage_remind_tip1, DeviceAppUtils.formatDistanceWithUnit(100.0, false))
            2 -> tipView?.setText(R.string.mileage_remind_tip2)
            else -> {
                tipView?.text = getString(
                    R.string.mileage_remind_tip0,
                    DeviceAppUtils.formatDistanceWithUnit(100.0, false)
                )
            }
        }
        // Drops below the clicked icon, shifted 80dp to the left.
        infoPopup?.showAsDropDown(view, -SizeUtils.dp2px(80f), -SizeUtils.dp2px(0f))
    }

    private fun showMorePopup(view: View) {
        if (morePopup == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.pop_mileage_more, null)
            val tvEdit = contentView.findViewById<LinearLayout>(R.id.ll_edit)
            val tvDelete = contentView.findViewById<LinearLayout>(R.id.ll_delete)
            tvEdit.setOnClickListener(this)
            tvDelete.setOnClickListener(this)
            morePopup = CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create()
        }
        // Drops below the clicked icon, shifted 95dp to the left.
        morePopup?.showAsDropDown(view, -SizeUtils.dp2px(95f), -SizeUtils.dp2px(0f))
    }

    fun showPlaceholderMileage() {
        // A single "-" sized at 14 through DensityUtils.toPx over its whole length;
        // currentMileageResult replaces it.
        val spannableStringBuilder = SpannableStringBuilder("-")
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(DensityUtils.toPx(this, 14f)),
            0,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvMileageMaintenance.text = spannableStringBuilder
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRecordClick(v: View) {
        MaintenanceRecordActivity.startActivity(this, mCarId)
        EventTracker.trackClick("mileagemaintenance_maintenancerecord_tap")
    }

    private fun onCurrentMileageClick(v: View) {
        val dialog = CurrentMileageSettingDialog().apply {
            onMileageSureListener = object : CurrentMileageSettingDialog.OnMileageSureListener {
                // The value the dialog confirms is sent unchanged as the new total mileage, with
                // the progress shown.
                override fun onClick(value: String) {
                    showProgress()
                    updateCurrentMileage(mCarId, value)
                    EventTracker.trackClick("mileagemaintenance_setmileage_tap")
                }
            }
        }
        // showNow adds the dialog at once rather than on a later commit.
        dialog.showNow(supportFragmentManager, "mileage")
    }

    private fun onAddClick(v: View) {
        val intent = Intent(this, AddMaintainActivity::class.java)
        // A new plan starts from the car id alone.
        intent.putExtra("carId", mCarId)
        startActivity(intent)
        EventTracker.trackClick("mileagemaintenance_addnew_tap")
    }

    /**
     * Binds one maintenance plan per row from item_mileage_home.
     */
    class MileageAdapter : BaseQuickAdapter<MileageMaintenanceBean, BaseViewHolder>(R.layout.item_mileage_home) {
        init {
            // Only these three views report clicks to onItemChildClick.
            addChildClickViewIds(R.id.iv_more, R.id.switch_compat, R.id.iv_info)
        }

        override fun convert(helper: BaseViewHolder, item: MileageMaintenanceBean) {
            // Type 1 shows only the planned-mileage views, type 2 only the planned-date views, and
            // any other type shows both. Each branch sets every visibility, since a recycled row
            // keeps the previous item's settings.
            when (item.type) {
                1 -> {
                    helper.setText(R.id.tv_type, StringUtils.getString(R.string.maintain_type1))
                    // The planned mileage is written when nextMileage passes the check, else cleared. Its
                    // value is divided by 1000, so 5000 is formatted from 5.0.
                    if (!StringUtils.isSpace(item.nextMileage)) {
                        helper.setText(R.id.tv_plan_mi, DeviceAppUtils.formatDistanceWithUnit(item.nextMileage.toDouble() / 1000.0, false))
                    } else {
                        helper.setText(R.id.tv_plan_mi, "")
                    }
                    helper.setGone(R.id.tv_info2, true)
                    helper.setGone(R.id.tv_plan_date, true)
                    helper.setGone(R.id.tv_plan_mi, false)
                    helper.setGone(R.id.tv_info1, false)
                }
                2 -> {
                    helper.setText(R.id.tv_type, StringUtils.getString(R.string.maintain_type2))
                    // The planned date is nextTime passed through DateUtils.convertUtcToLocal.
                    helper.setText(R.id.tv_plan_date, DateUtils.convertUtcToLocal(item.nextTime))
                    helper.setGone(R.id.tv_info1, true)
                    helper.setGone(R.id.tv_plan_mi, true)
                    helper.setGone(R.id.tv_plan_date, false)
                    helper.setGone(R.id.tv_info2, false)
                }
                else -> {
                    helper.setText(R.id.tv_type, StringUtils.getString(R.string.maintain_type0))
                    // nextMileage gets the same blank check and divide-by-1000 here as in type 1.
                    if (!StringUtils.isSpace(item.nextMileage)) {
                        helper.setText(R.id.tv_plan_mi, DeviceAppUtils.formatDistanceWithUnit(item.nextMileage.toDouble() / 1000.0, false))
                    } else {
                        helper.setText(R.id.tv_plan_mi, "")
                    }
                    helper.setText(R.id.tv_plan_date, DateUtils.convertUtcToLocal(item.nextTime))
                    helper.setGone(R.id.tv_info1, false)
                    helper.setGone(R.id.tv_plan_mi, false)
                    helper.setGone(R.id.tv_info2, false)
                    helper.setGone(R.id.tv_plan_date, false)
                }
            }
            val switchCompat = helper.getView<SwitchCompat>(R.id.switch_compat)
            // A maintenanceStatus of 0 gets the on icon; every other value gets the off icon.
            if (item.maintenanceStatus != 0) {
                helper.setBackgroundResource(R.id.view_icon, R.drawable.shape_mileage_off_icon)
            } else {
                helper.setBackgroundResource(R.id.view_icon, R.drawable.shape_mileage_on_icon)
            }
            // Set on each bind, so a reused row or a switch reset in onItemChildClick shows the
            // plan's stored notice again.
            switchCompat.isChecked = item.notice
        }
    }
}
