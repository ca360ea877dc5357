/*
 * Lists bandwidth message entries page by page for the minorKind passed in the intent; 2 selects
 * the alert title, any other value the exhausted title. Pull-to-refresh resets to page 1,
 * load-more advances the page, and both end in fetchBandWidthDetail. The bandWidth observer stops
 * the refresh animations, shows the total and current time, and either replaces or appends adapter
 * rows depending on pageNum.
 */
package com.valrevan.immediateposition.ui.activity.message

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.message.BandWidthBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityBandwidthMessageBinding

class BandWidthMessageActivity : BaseVMActivity<ActivityBandwidthMessageBinding>() {
    /**
     * Defaults to 2 until initIntent reads the extra; it must be read before requestData so the
     * request uses the launched kind.
     */
    private var minorKind = 2
    /**
     * 1-based page index; incremented before a load-more request and rolled back in onDataResult
     * if that request fails, so a retry asks for the same page.
     */
    private var pageNum = 1
    private val pageSize = 20

    private var adapter: BandWidthAdapter? = null

    companion object Launcher {
        fun launch(context: Context, minorKind: Int) {
            val intent = Intent(context, BandWidthMessageActivity::class.java)
            intent.putExtra("minorKind", minorKind)
            context.startActivity(intent)
        }
    }

    override fun init() {
        requestData()
    }

    fun initIntent() {
        minorKind = intent.getIntExtra("minorKind", 2)
    }

    override fun initObserver() {
        mViewModel.bandWidth.observe(this) { result -> onDataResult(result) }
    }

    override fun initView() {
        initIntent()
        val title = if (minorKind == 2) StringUtils.getString(R.string.bandwidth_alert) else StringUtils.getString(R.string.bandwidth_exhausted)
        mBinding.titleView.setTitle(title)
        mBinding.tvContent.text = title
        mBinding.srlMessage.setOnRefreshListener { onRefresh(it) }
        mBinding.srlMessage.setOnLoadMoreListener { onLoadMore(it) }
        adapter = BandWidthAdapter(null)
        mBinding.rvMessage.layoutManager = LinearLayoutManager(this)
        mBinding.rvMessage.adapter = adapter
    }

    private fun onRefresh(layout: RefreshLayout?) {
        pageNum = 1
        mBinding.srlMessage.setEnableLoadMore(true)
        requestData()
    }

    private fun onLoadMore(layout: RefreshLayout?) {
        refresh(layout)
    }

    /**
     * Counts the rows already in the adapter: with fewer than PAGE_SIZE rows, e.g. 12, there is no
     * next page, so loading stops and no request is sent.
     */
    private fun refresh(layout: RefreshLayout?) {
        val size = adapter?.data?.size ?: 0
        if (size < CommonParams.PAGE_SIZE.toInt()) {
            mBinding.srlMessage.finishLoadMore()
            mBinding.srlMessage.setNoMoreData(true)
            return
        }
        pageNum++
        requestData()
    }

    private fun requestData() {
        mViewModel.fetchBandWidthDetail(pageNum, pageSize, minorKind)
    }

    private fun onDataResult(result: Result<*>) {
        // Both animations are finished because the same observer serves refresh and load-more
        // responses.
        mBinding.srlMessage.finishRefresh()
        mBinding.srlMessage.finishLoadMore()
        if (result.isOk()) {
            // total comes from the response, so the count covers all matching entries, not just
            // the loaded rows.
            mBinding.tvNum.text = result.total.toString()
            mBinding.tvTime.text = DateUtils.toLocalDisplayTime(DateUtils.currentDateTime())
            showBandwidthList(result.data as ArrayList<BandWidthBean>)
        } else if (pageNum > 1) {
            pageNum--
        }
    }

    fun showBandwidthList(data: ArrayList<BandWidthBean>) {
        // Page 1 replaces the list (first load or refresh), later pages append; a page shorter
        // than PAGE_SIZE marks the end, and onRefresh re-enables load-more.
        if (pageNum == 1) {
            adapter?.setNewInstance(data)
        } else {
            adapter?.addData(data)
        }
        mBinding.srlMessage.setNoMoreData(data.size < CommonParams.PAGE_SIZE.toInt())
    }

    class BandWidthAdapter(data: MutableList<BandWidthBean>?) : BaseQuickAdapter<BandWidthBean, BaseViewHolder>(R.layout.item_bandwidth_message, data) {
        /**
         * Binds one entry's name, imei and free and paid usage values to the row layout.
         */
        override fun convert(holder: BaseViewHolder, item: BandWidthBean) {
            holder.setText(R.id.tv_name, item.machineName)
            holder.setText(R.id.tv_imei, item.imei)
            holder.setText(R.id.tv_free_num, item.freeDataUsage)
            holder.setText(R.id.tv_pay_num, item.payDataUsage)
        }
    }
}
