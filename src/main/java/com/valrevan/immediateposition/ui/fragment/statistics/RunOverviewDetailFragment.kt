/*
 * Shows a paged list of driving overview rows for one user over a chosen minute range, fetched
 * through the view model and rendered by a RecyclerView inside a SmartRefreshLayout. initListener2
 * wires the switch and date bars, then initData seeds the user id and range from the host
 * RunOverviewActivity and requests page 1. Results arrive through the observer set in initData2
 * and pass through handleResult into showData. Picking a time posts a TimePickerEvent2 that this
 * same fragment receives over EventBus, and picking another user sends a SelectedUserTypeEvent;
 * both reload page 1. pageIndex is shared state: reloadFirstPage resets it to 1 and load-more
 * increments it before each request.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewDetailBean
import com.valrevan.immediateposition.data.event.ReservedEventD
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.data.event.TimePickerEvent2
import com.valrevan.immediateposition.databinding.FragmentRunOverviewDetailBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.RunOverviewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.RunOverviewDetailAdapter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * 行驶概览详情
 */
class RunOverviewDetailFragment : BaseVBFragment<FragmentRunOverviewDetailBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener {

    // 行驶概览详情的Adapter
    private lateinit var detailAdapter: RunOverviewDetailAdapter

    // 选择的开始时间的Timestamp
    private var startTimeMillis: Long = 0

    // 选择的结束时间的Timestamp
    private var endTimeMillis: Long = 0

    // 传递过来的Activity
    private lateinit var activity: RunOverviewActivity

    // 下级列表数据
    private var childStrucList: ArrayList<ChildStruc> = arrayListOf()

    // 页码
    private var pageIndex = 1

    // 开始时间
    private var startTime: String = ""

    // 结束时间
    private var endTime: String = ""

    // 选择的用户id
    private var selectedId: String = "0"

    // 开始时间选择器
    private val startTimePicker by lazy { createStartTimePicker() }
    // 结束时间选择器
    private val endTimePicker by lazy { createEndTimePicker() }


    /**
     * 获取行驶概览详情数据
     * @param offset 页码
     */
    private fun loadPage(offset: Int) {
        // The request uses the current selectedId and millisecond range, so callers must update
        // those fields before calling.
        mViewModel.fetchStaOverview(
            selectedId, startTimeMillis, endTimeMillis, offset
        )
    }

    /**
     * 展示数据
     * @param detailBeanList 返回的数据
     */
    private fun showData(detailBeanList: List<RunOverviewDetailBean>?) {
        // Pull-to-refresh is turned off again once any response arrives; onReceiveTimeChange
        // enables it only to run its programmatic refresh.
        mBinding.srLayout.setEnableRefresh(false)
        if (detailBeanList.isNullOrEmpty()) {
           // An empty later page leaves the rows already shown; only an empty first page swaps the
           // list for the no-data view.
           if (pageIndex == 1) {
               mBinding.includeNoData.rlNoData.visibility = View.VISIBLE
               mBinding.rvDetail.visibility = View.GONE
           }
            // 没有数据设置加载为true
            mBinding.srLayout.setNoMoreData(true)
            return
        }
        // 获取到数据的时候
        if (pageIndex == 1) {
            // Undoes the no-data state a previous empty first page may have left.
            mBinding.includeNoData.rlNoData.visibility = View.GONE
            mBinding.rvDetail.visibility = View.VISIBLE
            // 刷新全部数据Adapter
            detailAdapter.setData(detailBeanList)
        } else {
            // 加载更多
            detailAdapter.addAll(detailBeanList)
        }
        // 每页20条数据，不足20条时没有更多数据
        if (detailBeanList.size < 20) {
            mBinding.srLayout.setNoMoreData(true)
        } else {
            mBinding.srLayout.setNoMoreData(false)
        }
    }

    /**
     * 拉取数据的结果
     */
    private fun handleResult(result: Result<*>) {
        // Failed results are dropped, so the list and footer keep their previous state.
        if (result.isOk) {
            showData(result.data as List<RunOverviewDetailBean>?)
        }
    }

    /**
     * 设置RefreshLayout的属性参数
     */
    private fun initRefreshLayout() {
        mBinding.srLayout.setEnableRefresh(false)
        mBinding.srLayout.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.srLayout.setRefreshFooter(ClassicsFooter(mContext))
        mBinding.srLayout.setOnRefreshListener { layout -> onRefreshAction(layout) }
        mBinding.srLayout.setOnLoadMoreListener { layout -> onLoadMoreAction(layout) }
    }

    /**
     * 刷新
     */
    private fun onRefreshAction(layout: RefreshLayout) {
        reloadFirstPage()
        // The refresh indicator closes after 800 ms whether or not the response has arrived yet.
        layout.finishRefresh(800)
    }

    /**
     * 获取更多
     */
    private fun onLoadMoreAction(layout: RefreshLayout) {
        // pageIndex is incremented before the request, so showData sees the page number that was
        // asked for.
        loadPage(++pageIndex)
        layout.finishLoadMore(800)
    }

    private fun createEndTimePicker() = TimePickerHelper.createDefaultDialog(
        resources, R.string.select_end_time
    ) { dialog, millis ->
        onEndTimeSelected(dialog, millis)
    }

    private fun onEndTimeSelected(dialog: TimePickerDialog, millis: Long) {
        postEndTimeChange(Date(millis))
    }

    private fun createStartTimePicker() = TimePickerHelper.createDefaultDialog(
        resources, R.string.select_start_time
    ) { dialog, millis ->
        onStartTimeSelected(dialog, millis)
    }

    private fun onStartTimeSelected(dialog: TimePickerDialog, millis: Long) {
        postStartTimeChange(Date(millis))
    }

    private fun reloadFirstPage() {
        pageIndex = 1
        loadPage(pageIndex)
    }

    private fun postEndTimeChange(endDate: Date) {
        // The new end is combined with the stored start. When the helper returns null, nothing is
        // posted and the range stays unchanged.
        TimePickerHelper.buildMinuteRange(endDate, startTimeMillis, isStart = false)?.let { timeRangeModel ->
            EventBus.getDefault().post(TimePickerEvent2(timeRangeModel.first, timeRangeModel.second))
        }
    }

    private fun postStartTimeChange(startDate: Date) {
        // The new start is paired with the stored end, mirroring postEndTimeChange.
        TimePickerHelper.buildMinuteRange(startDate, endTimeMillis, isStart = true)?.let { timeRangeModel ->
            EventBus.getDefault().post(TimePickerEvent2(timeRangeModel.first, timeRangeModel.second))
        }
    }

    private fun initData() {
        // Registration happens here and the matching unregister happens in onDestroy; subscribers
        // below only fire after this runs.
        EventBusUtils.register(this)
        // The fragment must be hosted by RunOverviewActivity, otherwise this cast throws.
        activity = mContext as RunOverviewActivity
        selectedId = ApiClient.getUser().objectId

        // 用户或者设备的名字
        val sb = StringBuilder(activity.userInfo.name)
        // 包含用户名统计的设备数量
        if (activity.userInfo.allCount.isNotEmpty()) {
            // 单独统计的设备数量
            if (activity.userInfo.underCount.isNotEmpty()) {
                // Counts are appended only when both are non-empty, e.g. name "A" with counts "5"
                // and "3" shows "A[5/3]".
                sb.append("[${activity.userInfo.allCount}/${activity.userInfo.underCount}]")
            }
        }
        mBinding.userOrDeviceSwitchBar.setName(sb.toString())

        startTime = activity.userInfo.startTime
        endTime = activity.userInfo.endTime
        mBinding.dateSelectionBar.setStartTime(startTime)
        mBinding.dateSelectionBar.setEndTime(endTime)
        // The strings are kept for display and their millisecond forms for the request; both must
        // change together.
        startTimeMillis = DateUtils.parseMinuteMillis(startTime)
        endTimeMillis = DateUtils.parseMinuteMillis(endTime)

        // pageIndex is still 1 here, so this is the first-page load.
        loadPage(pageIndex)
    }

    private fun initListener() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
    }

    override fun initData2() {
        // The observer is tied to the fragment, so results delivered after it is destroyed are not
        // handled.
        mViewModel.runOverviewDetail.observe(this@RunOverviewDetailFragment) {
            handleResult(it)
        }
    }

    override fun onSwitchClick() {
        // The "run_overview" tag is echoed back in SelectedUserTypeEvent and checked in
        // dealWithUserSelectEvent.
        UserSelectListActivity.start(mContext, childStrucList, selectedId, "run_overview")
    }

    override fun onEndTimeClick() {
        // The isAdded check keeps a second tap from showing the same dialog fragment again while
        // it is already open.
        if (!endTimePicker.isAdded) endTimePicker.show(requireFragmentManager(), "end")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Events tagged for other screens are ignored.
        if (event.type == "run_overview") {
            val childStruc = event.selectedUser
            selectedId = childStruc.id
            // 显示名称及设备数量
            mBinding.userOrDeviceSwitchBar.setName("${childStruc.name}[${childStruc.allDeviceCount}/${childStruc.deviceCount}]")
            // A new user restarts paging at page 1, replacing the list instead of appending to it.
            reloadFirstPage()
        }
    }

    override fun initView() {
        detailAdapter = RunOverviewDetailAdapter(mContext)
        mBinding.rvDetail.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvDetail.adapter = detailAdapter
        initRefreshLayout()
        // On this platform type the user switch is disabled, so the query stays on the logged-in
        // user.
        if (DeviceAppUtils.isPlatformType2()) mBinding.userOrDeviceSwitchBar.disableSwitch()

        mBinding.mileageTv.text = StringBuilder().apply {
            append(getString(R.string.mileage_word))
            // The unit suffix is added only for the Chinese region setting; other locales show the
            // bare word.
            if (LanguageUtils.isChineseRegionSelected()) {
                append("(${DeviceAppUtils.getSpeedUnit(false)})")
            }
        }.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(reservedEvent: ReservedEventD) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTimeChange(timeRangeEvent: TimePickerEvent2) {
        // 开始时间
        startTimeMillis = DateUtils.parseMinuteMillis(timeRangeEvent.startTime)
        // The string and millisecond fields are set from the same event value so the displayed and
        // requested range match.
        startTime = timeRangeEvent.startTime
        mBinding.dateSelectionBar.setStartTime(startTime)

        // 结束时间
        endTimeMillis = DateUtils.parseMinuteMillis(timeRangeEvent.endTime)
        endTime = timeRangeEvent.endTime
        mBinding.dateSelectionBar.setEndTime(endTime)

        // 重新刷新
        mBinding.srLayout.setEnableRefresh(true)
        // autoRefresh runs onRefreshAction, which resets to page 1 and requests with the new
        // range.
        mBinding.srLayout.autoRefresh()
    }

    override fun onStartTimeClick() {
        // Same duplicate-show guard as the end picker.
        if (!startTimePicker.isAdded) startTimePicker.show(requireFragmentManager(), "start")
    }

    override fun initListener2() {
        // The listeners are attached before initData so the bars are wired before the first load
        // is requested.
        initListener()
        initData()
    }
}
