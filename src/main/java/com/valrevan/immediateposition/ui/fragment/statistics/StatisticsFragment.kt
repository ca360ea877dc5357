/*
 * Shows an operations overview for one account: total mileage, speeding and stop counts, a daily
 * mileage line chart and a daily speeding/stop bar chart for a chosen time range. initData reads
 * the account and range from the hosting RunOverviewActivity's userInfo and requests data from
 * mViewModel. initData2 routes the LiveData results into the text views and charts. Changes of
 * account or range come back through EventBus as SelectedUserTypeEvent and TimePickerEvent2, which
 * update the fields and userInfo before the data is requested again. The latest daily lists are
 * kept so the full-screen chart activity can receive them as sticky events.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.chart.BarChartHelper
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewBean
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean
import com.valrevan.immediateposition.data.event.RunOverviewMileageStatisticsFullScreenEvent
import com.valrevan.immediateposition.data.event.RunOverviewParkingSpeedingFullScreenEvent
import com.valrevan.immediateposition.data.event.TimePickerEvent2
import com.valrevan.immediateposition.data.event.FullScreenChartTypeEvent
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.data.event.ReservedEventD
import com.valrevan.immediateposition.databinding.FragmentRunOverviewStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.OverviewChartFullScreenActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.RunOverviewActivity
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.NumberFormat
import java.util.Date

/**
 * 运营概览页
 */
class StatisticsFragment : BaseVBFragment<FragmentRunOverviewStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener {

    //开始时间毫秒数
    private var startMillis: Long = 0

    //结束时间毫秒数
    private var endMillis: Long = 0

    //当前父活动
    private lateinit var mActivity: RunOverviewActivity

    //折线图帮助工具类
    private lateinit var mLineCharUtil: LineChartHelper

    //用户列表
    private var childStrucList = ArrayList<ChildStruc>()
    /**
     * Range bounds as minute-precision strings; each is kept in step with the matching millis
     * field through DateUtils.parseMinuteMillis.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Account id sent with every request. It stays "0" until initData or a user selection replaces
     * it.
     */
    private var selectedId: String = "0"
    private var selectedName: String = ""

    /**
     * Lazy, so the dialogs and the bar chart helper are built on first use, once mBinding and
     * resources are available.
     */
    private val mStartTimePicker by lazy { createStartTimePicker() }
    private val mEndTimePicker by lazy { createEndTimePicker() }
    private val mBarChartUtil by lazy { createBarChartUtil() }

    /// 暂存列表数据（供全屏页面使用）
    private var mileageBeans = ArrayList<RunOverviewByDayBean>()
    /**
     * Copied on every daily result, even an empty one, so a full-screen view opened later shows
     * the same data as this screen.
     */
    private var speedStopBeans = ArrayList<RunOverviewByDayBean>()

    /**
     * Listeners are attached before initData, which registers with EventBus and fires the first
     * requests.
     */
    override fun initListener2() {
        initListener()
        initData()
    }

    /**
     * Each request result arrives here. Overview and daily results also end the loading indicator
     * started by showLoading.
     */
    override fun initData2() {
        mViewModel.childStrucResult.observe(this, this::onChildStrucResult)
        mViewModel.overviewResult.observe(this, this::onOverviewResult)
        mViewModel.dailyDataResult.observe(this, this::onDailyDataResult)
    }

    override fun onSwitchClick() {
        // The "run_overview" tag comes back in SelectedUserTypeEvent. dealWithUserSelectEvent
        // ignores selections carrying any other tag.
        UserSelectListActivity.start(mContext, childStrucList, selectedId, "run_overview")
    }

    /**
     * Fills the switch bar label as "name [all/clip]", using an empty name or 0 when a field is
     * null, and mirrors the values into the activity's shared userInfo. The list is cleared even
     * when child is null.
     */
    fun updateSelectedChild(child: ChildStruc?) {
        childStrucList.clear()
        child?.let {
            val name = it.name ?: ""
            val all = it.allDeviceCount ?: 0
            val clip = it.deviceCount ?: 0
            val content = "$name [$all/$clip]"
            mBinding.userOrDeviceSwitchBar.setName(content)

            mActivity.userInfo.entId = it.id
            mActivity.userInfo.name = name
            mActivity.userInfo.allCount = all.toString()
            mActivity.userInfo.underCount = clip.toString()
        }
    }

    override fun initView() {
        try {
            // On platform type 2 the account switch is disabled, so the selection stays on the
            // logged-in user's id set in initData.
            if (DeviceAppUtils.isPlatformType2()) {
                mBinding.userOrDeviceSwitchBar.disableSwitch()
            }
            // The tip string is a format template; the current speed unit (from
            // getSpeedUnit(false)) is substituted into it.
            mBinding.tvInfo.text =
                StringUtils.format(getString(R.string.data_overview_tip2), DeviceAppUtils.getSpeedUnit(false))
            mBarChartUtil.getBarChart().setNoDataText(mContext.resources.getString(R.string.no_data))
            mLineCharUtil.getLineChart().setNoDataText(mContext.resources.getString(R.string.no_data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Selections made for other screens share this event class, so the tag check keeps them
        // from changing this page.
        if (event.type != "run_overview") return
        val result = event.selectedUser
        selectedId = result.id
        selectedName = "${result.name}[${result.allDeviceCount}/${result.deviceCount}]"
        mBinding.userOrDeviceSwitchBar.setName(selectedName)
        // A new account changes both the totals and the daily series, so both requests are made,
        // unlike a range change.
        requestOverview()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the EventBusUtils.register call in initData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(bean: ReservedEventD) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTimeChange(bean: TimePickerEvent2) {
        // The strings from the event become both the displayed text and the millis sent in
        // requests. The userInfo copies carry the range over to other users of the activity.
        startMillis = DateUtils.parseMinuteMillis(bean.startTime)
        startTime = bean.startTime
        mBinding.dateSelectionBar.setStartTime(startTime)
        mActivity.userInfo.startTime = startTime

        endMillis = DateUtils.parseMinuteMillis(bean.endTime)
        endTime = bean.endTime
        mBinding.dateSelectionBar.setEndTime(endTime)
        mActivity.userInfo.endTime = endTime

        refreshData()
        // Tracking uses the parsed millis, so it records the same bounds that the requests just
        // used.
        EventTracker.trackDateRangeSelected(startMillis, endMillis)
    }

    ///**** 折线图 ***************************************************************************************

    /// 将里程字符串去逗号或转为浮点
    private fun parseMileageValue(valueStr: Float): Float {
        // The raw meter value is formatted to text, then read back with the default-locale
        // NumberFormat so grouping separators are accepted. parse reads only the leading number,
        // and a null result or a parse failure gives 0.
        val temMeter = DeviceAppUtils.formatMetersPrecise(valueStr.toDouble())
        return runCatching { NumberFormat.getNumberInstance().parse(temMeter)?.toFloat() ?: 0F }.getOrDefault(0F)
    }

    private fun requestMileageData() {
        ///请求里程数据
        mViewModel.loadMileage(selectedId, this.startMillis, this.endMillis)
    }

    private fun showDailyData(result: ArrayList<RunOverviewByDayBean>) {
        // Sorting by day before both charts are built gives each entry the same x index in the
        // line chart, the bar chart and their marker views.
        if (result.size > 1)
            result.sortWith(DayComparator())

        showMileageChart(result)
        showSpeedStopChart(result)
    }

    /// 显示总里程折线图
    private fun showMileageChart(result: List<RunOverviewByDayBean>) {
        // The list is copied before the empty check. On empty input the chart keeps its previous
        // entries and only its no-data text is set.
        mileageBeans.clear(); mileageBeans.addAll(result)
        val empty = CollectionUtils.isEmpty(result)
        if (empty) {
            mLineCharUtil.getLineChart().setNoDataText(mContext.resources.getString(R.string.no_data))
            return
        }
        val entries = ArrayList<Entry>()
        for ((index, bean) in result.withIndex()) {
            val mileageValue = parseMileageValue(bean.mileage)
            // The x value is the position in the sorted list, not a date. CyclicDayAxisFormatter
            // maps it back to a day label.
            entries.add(Entry(index.toFloat(), mileageValue))
        }
        mLineCharUtil.setData(
            entries, R.color.green,
            isFilled = true,
            heiLightColor = Color.GRAY
        )
        // The formatter and the marker view both hold this same list, so index i resolves to the
        // same day in each.
        mLineCharUtil.setXValueFormatter(CyclicDayAxisFormatter(result))
        mLineCharUtil.setXScaleEnabled(true)
        mLineCharUtil.setGridLinesVisible(isShowX = false, isShowY = true)

        val customMarkerView =
            CustomMarkerView(mContext, R.layout.layout_custom_run_overview_marker_view)
        customMarkerView.setRunOverviewByDayBeans(result)
        mLineCharUtil.setMarkerView(customMarkerView)
    }

    //x轴循环天数格式化：取出其中一段，反正展示不了完整信息
    class CyclicDayAxisFormatter(private val runOverviewByDayBeans: List<RunOverviewByDayBean>) :
        ValueFormatter() {
        /**
         * Labels outside 0 to size-1 are empty, which covers axis ticks beyond the data. The day
         * string must have at least 10 characters; for a yyyy-MM-dd value, substring(5, 10) keeps
         * the MM-dd part.
         */
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < 0 || index >= runOverviewByDayBeans.size) "" else {
                runOverviewByDayBeans[index % runOverviewByDayBeans.size].day.substring(5, 10)
            }
        }
    }

    private fun requestSpeedStopData() {
        /// 请求超速/停留数据
        mViewModel.loadMileage(selectedId, startMillis, endMillis)
    }

    private fun showOverview(data: RunOverviewBean) {
        // The overview comes from loadOverview without a range, so these totals do not follow the
        // date selection.
        mBinding.tvMileage.text = DeviceAppUtils.formatDistance(data.totalMileage)
        mBinding.tvTotalSpeedingNumber.text = "${data.speeds}"
        mBinding.tvAlwaysStayNumber.text = "${data.stops}"
    }

    private fun requestOverview() {
        mViewModel.loadOverview(selectedId)
    }

    /// 显示超速，停留柱状图
    private fun showSpeedStopChart(result: List<RunOverviewByDayBean>) {
        // Kept for the full-screen view before the empty check, the same way as mileageBeans.
        speedStopBeans.clear(); speedStopBeans.addAll(result)
        if (result.isNotEmpty()) {
            val colors = arrayListOf(ColorUtils.getColor(R.color.main_blue), ColorUtils.getColor(R.color.color_88CA00))

            val days = ArrayList<String>()

            val overSpeedCounts = ArrayList<Float>()
            val stopCounts = ArrayList<Float>()
            for (bean in result) {
                days.add(bean.day)
                overSpeedCounts.add(bean.overSpeedCount.toFloat())
                stopCounts.add(bean.stopCount.toFloat())
            }

            val yValuesList: LinkedHashMap<String, List<Float>> = LinkedHashMap()
            // The insertion order of the LinkedHashMap fixes the series order, which lines up with
            // the two colors at matching positions.
            yValuesList["超速"] = overSpeedCounts
            yValuesList["停留"] = stopCounts

            mBarChartUtil.setXValueFormatter(DayListAxisFormatter(days))

            // Longer ranges start zoomed in horizontally. For example, 30 days gets a minimum x
            // scale of 4, so about a quarter of the bars show at once. 15 days falls in 12..20 and
            // gets 2, and 11 or fewer get 1.
            if (days.size > 20) {
                mBarChartUtil.getBarChart().setScaleMinima(4f, 1f)
            } else if (days.size in 12..20) {
                mBarChartUtil.getBarChart().setScaleMinima(2f, 1f)
            } else {
                mBarChartUtil.getBarChart().setScaleMinima(1f, 1f)
            }

            // maxOf is safe here because this branch runs only for a non-empty list.
            val overSpeedCount: Int = result.maxOf { it.overSpeedCount }
            val stopCount: Int = result.maxOf { it.stopCount }
            val maxValue = if (overSpeedCount >= stopCount) overSpeedCount else stopCount

            // Adds 5 of headroom above the larger series peak. For example, a speeding maximum of
            // 3 and a stop maximum of 8 give a y-axis maximum of 13.
            mBarChartUtil.setYAxisMax(maxValue.toFloat() + 5)
            val customMarkerView =
                CustomMarkerView(mContext, R.layout.layout_custom_run_overview_marker_view)
            customMarkerView.setSpeedAndStopDayBeans(result)
            mBarChartUtil.setMarkerView(customMarkerView)
            // The axis range and formatter are set before setData, using the same count and day
            // order as the data.
            mBarChartUtil.setXAxisRange(result.size)
            mBarChartUtil.setData(days, yValuesList, colors)
        } else {
            mBarChartUtil.getBarChart().setNoDataText(mContext.resources.getString(R.string.no_data))
        }
    }

    //日期排序辅助类
    class DayComparator : Comparator<RunOverviewByDayBean> {
        override fun compare(o1: RunOverviewByDayBean?, o2: RunOverviewByDayBean?): Int {
            // Day strings are compared as text, which is chronological only for fixed-width,
            // zero-padded date strings. A null element throws at the !! operator.
            return compareValues(o1!!.day, o2!!.day)
        }
    }

    //x轴日期String列表格式化辅助类
    class DayListAxisFormatter(private val days: ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // Indexes outside the list give an empty label. As in CyclicDayAxisFormatter, each day
            // string must be at least 10 characters long.
            return if (index < 0 || index >= days.size) "" else {
                days[index].substring(5, 10)
            }
        }
    }

    private fun onMileageChartFullScreenClick(v: View) {
        // Returns early when the fragment is detached, which avoids requireContext throwing.
        if (context == null) return
        OverviewChartFullScreenActivity.start(requireContext())
        // The events are sticky, so the full-screen activity still receives the chart type and
        // data even though it subscribes after being started here. Type 3 selects the mileage
        // chart.
        EventBus.getDefault().postSticky(FullScreenChartTypeEvent(3))
        EventBus.getDefault().postSticky(RunOverviewMileageStatisticsFullScreenEvent(mileageBeans))
        EventTracker.trackClick("profile_operationoverview_zoominmileagechart_tap")
    }

    private fun onParkingChartFullScreenClick(v: View) {
        if (context == null) return
        OverviewChartFullScreenActivity.start(requireContext())
        // Type 4 selects the speeding/stop bar chart, paired with the stored speedStopBeans list.
        EventBus.getDefault().postSticky(FullScreenChartTypeEvent(4))
        EventBus.getDefault().postSticky(
            RunOverviewParkingSpeedingFullScreenEvent(speedStopBeans)
        )
        EventTracker.trackClick("profile_operationoverview_zoominspeedstaychart_tap")
    }

    private fun onChildStrucResult(result: Result<*>) {
        if (result.isOk()) {
            // A successful result with null data still clears childStrucList through
            // updateSelectedChild, without changing the label.
            updateSelectedChild(result.data as ChildStruc?)
        }
    }

    private fun onOverviewResult(result: Result<*>) {
        hideLoading()
        if (result.isOk()) {
            showOverview(result.data as RunOverviewBean)
        } else {
            result.showMsg()
        }
    }

    private fun onDailyDataResult(result: Result<*>) {
        hideLoading()
        if (result.isOk()) {
            // The cast is unchecked. Data that is not a list of RunOverviewByDayBean fails only
            // when its elements are read.
            showDailyData(result.data as ArrayList<RunOverviewByDayBean>)
        } else {
            result.showMsg()
        }
    }

    private fun createBarChartUtil(): BarChartHelper =
        BarChartHelper(mContext, mBinding.bcSpeedingStoppingStatistics)

    private fun initData() {
        EventBusUtils.register(this)
        // The host must be a RunOverviewActivity; any other context makes this cast throw.
        mActivity = mContext as RunOverviewActivity
        val id = ApiClient.getUser().objectId
        // selectedId keeps its default "0" when StringUtils.isSpace returns true for the user's id.
        if (!StringUtils.isSpace(id)) {
            selectedId = id
        }
        // The label, range and millis come from the activity's userInfo, so values set by
        // updateSelectedChild or onReceiveTimeChange are reused when the fragment is rebuilt.
        mBinding.userOrDeviceSwitchBar.setName(mActivity.userInfo.name)
        startTime = mActivity.userInfo.startTime
        endTime = mActivity.userInfo.endTime
        mBinding.dateSelectionBar.setStartTime(startTime)
        mBinding.dateSelectionBar.setEndTime(endTime)
        startMillis = DateUtils.parseMinuteMillis(startTime)
        endMillis = DateUtils.parseMinuteMillis(endTime)

        // mLineCharUtil is assigned here, so code that uses the line chart must run after
        // initData. Empty entries set up the chart before the first daily result arrives.
        mLineCharUtil = LineChartHelper(mContext, mBinding.lcTotalMileageStatistics)
        val entries = ArrayList<Entry>()
        mLineCharUtil.setData(entries, R.color.green,
            isFilled = true,
            heiLightColor = Color.GRAY
        )
        // Requests are made only after selectedId and both millis bounds are set, because the
        // requests read them.
        requestOverview()
        refreshData()
    }

    private fun initListener() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
        mBinding.flFullChartMileage.setOnClickListener { v -> onMileageChartFullScreenClick(v) }
        mBinding.flFullChartParking.setOnClickListener { v -> onParkingChartFullScreenClick(v) }
    }

    private fun createEndTimePicker(): TimePickerDialog =
        TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_end_time
        ) { timePickerView: TimePickerDialog, millis: Long ->
            onEndTimePicked(timePickerView, millis)
        }

    /**
     * Any change goes through postEndTimeChange and the EventBus round trip, not a direct update
     * of the fields.
     */
    private fun onEndTimePicked(timePickerView: TimePickerDialog, millis: Long) {
        postEndTimeChange(Date(millis))
    }

    private fun createStartTimePicker(): TimePickerDialog =
        TimePickerHelper.createDefaultDialog(
            resources,
            R.string.select_start_time
        ) { timePickerView: TimePickerDialog, millis: Long ->
            onStartTimePicked(timePickerView, millis)
        }

    private fun onStartTimePicked(timePickerView: TimePickerDialog, millis: Long) {
        postStartTimeChange(Date(millis))
    }

    override fun onStartTimeClick() {
        // Showing a dialog fragment that is already added throws, so repeated taps while it is
        // open are ignored.
        if (!mStartTimePicker.isAdded) {
            mStartTimePicker.show(requireFragmentManager(), "start")
        }
    }

    override fun onEndTimeClick() {
        if (!mEndTimePicker.isAdded) {
            mEndTimePicker.show(requireFragmentManager(), "end")
        }
    }

    /**
     * Only the daily data depends on the time range. The overview is requested with no range, in
     * initData and when another account is picked.
     */
    private fun refreshData() {
        // Loading is hidden by whichever daily or overview result handler runs.
        showLoading()
        requestSpeedStopData()
        requestMileageData()
    }

    private fun postEndTimeChange(date: Date) {
        // The picked end time is combined with the current start. A null range from
        // buildMinuteRange posts nothing, so the old range stays.
        val timeRange = TimePickerHelper.buildMinuteRange(date, startMillis, false)
        timeRange?.let { EventBus.getDefault().post(TimePickerEvent2(it.first, it.second)) }
    }

    private fun postStartTimeChange(date: Date) {
        // The same as postEndTimeChange, but the picked date is the start (flag true) and it is
        // paired with the current endMillis.
        val timeRange = TimePickerHelper.buildMinuteRange(date, endMillis, true)
        timeRange?.let { EventBus.getDefault().post(TimePickerEvent2(it.first, it.second)) }
    }
}
