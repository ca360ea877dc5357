/*
 * Shows a vehicle's maintenance records in a paged list with pull-to-refresh, load-more and a
 * search by maintenance item. Every request goes through getRecord to the view model, and the
 * single observer on maintenanceRecordLiveData applies each result: it replaces the list when
 * pageIndex is 1 and appends otherwise. pageIndex is shared state. Search, clearing the search box
 * and refresh reset it to 1 before requesting, load-more raises it first, and a failed load-more
 * steps it back.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.data.entity.device.MaintenanceRecordBean
import com.valrevan.immediateposition.databinding.ActivityMaintenanceRecordBinding
import com.valrevan.immediateposition.ui.adapter.monitor.more.MaintenanceRecordAdapter
import com.valrevan.immediateposition.ui.widget.SearchView

class MaintenanceRecordActivity : BaseVMActivity<ActivityMaintenanceRecordBinding>() {

    // 车辆id
    private var mCarId: String? = null

    // 保养项目
    private var maintenanceItem: String? = null
    /**
     * The adapter is built on this list; later results are applied through the adapter's
     * setNewInstance and addData calls, not by writing here.
     */
    private var mList = ArrayList<MaintenanceRecordBean>()
    private var mAdapter: MaintenanceRecordAdapter? = null
    private var pageIndex = 1 // 起始页
    /**
     * Not sent with the request; compared with the size of each returned page to decide whether
     * load-more stays enabled.
     */
    private val pageSize = 20 // 每页数量

    override fun initView() {
        initSmartRefreshLayout()
        initRecyclerView()

        mBinding.title.setTitle(R.string.maintenance_record)
        mBinding.searchView.etSearch.hint = StringUtils.getString(R.string.hint_search_maintenance_item)

        // 搜索保养项目名称
        mBinding.searchView.setOnSearchListener(object : SearchView.OnSearchListener {
            override fun onSearch(text: String, subFlag: Boolean) {
            maintenanceItem = text
            pageIndex = 1
            // Search restarts at page 1 so the observer replaces the list instead of appending
            // filtered rows to old ones.
            getRecord(mCarId!!, pageIndex, maintenanceItem)
            }

            override fun onScan() {}
        })

        // 输入内容改变回调
        mBinding.searchView.etSearch.doAfterTextChanged { editable ->
            val it = editable?.toString() ?: ""
            maintenanceItem = it
            // Only an emptied box triggers a reload, which brings back the unfiltered list; other
            // edits just store the text for the next refresh or load-more.
            if (it.isEmpty()) {
                pageIndex = 1
                getRecord(mCarId!!, pageIndex, maintenanceItem)
            }
        }
    }

    /**
     * 查询保养记录
     *
     * @param carId
     * @param maintenanceItem
     */
    private fun getRecord(carId: String, pageIndex: Int, maintenanceItem: String?) {
        mViewModel.getMaintenanceRecord(carId, pageIndex, maintenanceItem)
    }

    private fun initRecyclerView() {
        mAdapter = MaintenanceRecordAdapter(mList)
        mBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rvRecord.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_no_data)

        // 条目点击
        mAdapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    private fun initSmartRefreshLayout() {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            getRecord(mCarId!!, pageIndex, maintenanceItem)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so the observer sees pageIndex > 1 and appends;
            // initObserver lowers it again if the request fails.
            pageIndex++
            getRecord(mCarId!!, pageIndex, maintenanceItem)
        }
    }

    override fun init() {
        if (intent != null) {
            mCarId = intent.getStringExtra("carId")
            if (!TextUtils.isEmpty(mCarId)) {
                showProgress()
                // The first load uses page 1 and a null item filter; with a missing or empty carId
                // nothing is requested.
                getRecord(mCarId!!, pageIndex, maintenanceItem)
            }
        }
    }

    override fun initObserver() {
        mViewModel.maintenanceRecordLiveData.observe(this) {
            hideProgress()
            // Both finish calls run on every result, since the observer cannot tell whether a
            // refresh or a load-more sent the request.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (it.isOk) {
                val data = it.data as MutableList<MaintenanceRecordBean>?
                if (CollectionUtils.isNotEmpty(data)) {
                    if (pageIndex == 1) {
                        mAdapter?.setNewInstance(data)
                    } else {
                        mAdapter?.addData(data!!)
                    }
                    // A full page of 20 keeps load-more on; a page of 13 must be the last, so
                    // load-more is turned off.
                    mBinding.refreshLayout.setEnableLoadMore(data!!.size == pageSize)
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    if (pageIndex == 1) {
                        // An empty first page clears the list so the layout_no_data empty view
                        // shows; an empty later page leaves existing rows.
                        mAdapter?.setNewInstance(null)
                    }
                }
            } else if (pageIndex > 1) {
                // For example, if loading page 3 fails, pageIndex returns to 2, so the next
                // load-more asks for page 3 again.
                pageIndex--
            }
        }
    }

    companion object {
        /**
         * [carId] 车辆id
         */
        fun startActivity(context: Context, carId: String) {
            // The extra key must match the "carId" key that init reads.
            val intent = Intent(context, MaintenanceRecordActivity::class.java)
            intent.putExtra("carId", carId)
            context.startActivity(intent)
        }
    }
}
