/*
 * Shows alarm statistics for one user over a chosen time range: a top-five frequency ranking list,
 * a per-day line chart and a pie chart of alarm types. The user and range start from the hosting
 * AlarmOverviewActivity's userInfoTransfer. refreshAll fires three view-model requests whose
 * LiveData results are rendered by showRanking, showDayChart and showTypePie. Range changes travel
 * as a TimePickerEvent2 through EventBus and come back into onReceiveTimeChange, and user changes
 * arrive as SelectedUserTypeEvent; both refresh all three views. The full-screen buttons hand the
 * last rendered lists to OverviewChartFullScreenActivity as sticky events.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper
import com.valrevan.immediateposition.core.util.ui.chart.PieChartHelper
import com.valrevan.immediateposition.data.constant.AlarmTypes
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountByDay
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountRank
import com.valrevan.immediateposition.data.entity.statistics.AlarmOverviewAlarmTypeBean
import com.valrevan.immediateposition.data.event.AlarmOverviewStatisticsFullScreenEvent
import com.valrevan.immediateposition.data.event.AlarmOverviewTypeFullScreenEvent
import com.valrevan.immediateposition.data.event.FullScreenChartTypeEvent
import com.valrevan.immediateposition.data.event.ReservedEventD
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.data.event.TimePickerEvent2
import com.valrevan.immediateposition.databinding.FragmentAlarmOverviewStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmFrequencyRankActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmTypeStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.OverviewChartFullScreenActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.AlarmFrequencyRankingAdapter
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import com.valrevan.immediateposition.ui.widget.chart.MyPieChart
import com.valrevan.immediateposition.ui.widget.chart.PercentValueFormatter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class AlarmOverviewStatisticsFragment : BaseVBFragment<FragmentAlarmOverviewStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener {

    /**
     * Assigned in initView; initData and initListener read these lateinit views, so running them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var userOrDeviceSwitchBar: UserOrDeviceSwitchBar
    private lateinit var dateSelectionBar: DateSelectionBar

    private lateinit var rvAlarmFrequencyRanking: RecyclerView
    private lateinit var rankingAdapter: AlarmFrequencyRankingAdapter
    private lateinit var tvLookPoliceType: TextView
    /**
     * The views below are looked up lazily on first access, so they only need the layout to be
     * inflated by then.
     */
    private val flBack: FrameLayout by lazy { findView<FrameLayout>(R.id.fl_back) }
    private val rlNoData: RelativeLayout by lazy { findView<RelativeLayout>(R.id.rl_no_data) }
    private val pcPoliceNoData: RelativeLayout by lazy { findView<RelativeLayout>(R.id.pc_police_no_data) }
    private val lcPoliceNoData: RelativeLayout by lazy { findView<RelativeLayout>(R.id.lc_police_no_data) }
    private val tvLookAlarmFrequencyRanking: TextView by lazy { findView<TextView>(R.id.tv_look_alarm_frequency_ranking) }
    private val pcPoliceType: MyPieChart by lazy { findView<MyPieChart>(R.id.pc_police_type) }
    private val lcPoliceStatistics: LineChart by lazy { findView<LineChart>(R.id.lc_police_statistics) }
    private val flFullChart: FrameLayout by lazy { findView<FrameLayout>(R.id.fl_full_chart) }
    private val flFullChartType: FrameLayout by lazy { findView<FrameLayout>(R.id.fl_full_chart_type) }
    private val llPieTypeContainer: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_pie_type_container) }
    private val llTopPieContainer: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_top_pie_container) }
    private val llBottomPieContainer: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_bottom_pie_container) }
    private val llTypeOne: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_type_one) }
    private val llTypeTwo: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_type_two) }
    private val llTypeThree: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_type_three) }
    private val llTypeFour: LinearLayout by lazy { findView<LinearLayout>(R.id.ll_type_four) }
    private val tvTypeOne: TextView by lazy { findView<TextView>(R.id.tv_type_one) }
    private val tvTypeTwo: TextView by lazy { findView<TextView>(R.id.tv_type_two) }
    private val tvTypeThree: TextView by lazy { findView<TextView>(R.id.tv_type_three) }
    private val tvTypeFour: TextView by lazy { findView<TextView>(R.id.tv_type_four) }
    private val ivStatisticsZoom: ImageView by lazy { findView<ImageView>(R.id.iv_statistics_zoom) }
    private val ivTypeZoom: ImageView by lazy { findView<ImageView>(R.id.iv_type_zoom) }

    // 选择用户相关
    private val userList = arrayListOf<ChildStruc>()
    /**
     * startTime/endTime hold the range as text, and startMillis/endMillis hold the same range
     * parsed by DateUtils.parseMinuteMillis; every place that sets one pair also sets the other,
     * and the requests send only the millis.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Stays "0" when ApiClient has no user; replaced by the id from a SelectedUserTypeEvent.
     */
    private var userId: String = "0"
    private var startMillis: Long = 0L
    private var endMillis: Long = 0L
    /**
     * Casts the host context, so hosting this fragment in any other activity throws
     * ClassCastException on first use.
     */
    val alarmOverviewActivity by lazy { mContext as AlarmOverviewActivity }

    /**
     * Created once and reused; the picked time does not change the range directly but goes through
     * postStartTimeChange and EventBus.
     */
    private val startTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            postStartTimeChange(Date(millis))
        }
    }

    private val endTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            postEndTimeChange(Date(millis))
        }
    }

    /**
     * Both helpers wrap the lazily found chart views, so they are built on first use after the
     * layout exists.
     */
    private val lineChartHelper by lazy { LineChartHelper(mContext, lcPoliceStatistics) }
    private val pieChartHelper by lazy { PieChartHelper(mContext, pcPoliceType) }
    /**
     * Refers to the same list object that showTypePie later merges and sorts, so the full-screen
     * view receives the processed list, not the raw server list.
     */
    private var typeBeans = arrayListOf<AlarmOverviewAlarmTypeBean>()
    private var dayCounts: ArrayList<AlarmCountByDay> = arrayListOf()

    /**
     * Each observer renders only successful results, but the last three call hideLoading on
     * failure too, so a failed request still clears the spinner shown by refreshAll.
     */
    override fun initData2() {
        mViewModel.childStrucResult.observe(this) { result ->
            if (result.isOk()) setUserInfo(result.data)
        }
        mViewModel.alarmCountRankResult.observe(this) { result ->
            if (result.isOk()) showRanking(result.data as List<AlarmCountRank>)
            hideLoading()
        }
        mViewModel.dayResult.observe(this) { result ->
            if (result.isOk()) showDayChart(result.data as List<AlarmCountByDay>)
            hideLoading()
        }
        mViewModel.alarmTypeListData.observe(this) { result ->
            if (result.isOk()) showTypePie(result.data)
            hideLoading()
        }
    }

    /**
     * Reads the range and user name from the activity, sets up the ranking list and seeds the line
     * chart with an empty data set, then loads the user's device counts and the three statistics.
     */
    private fun initData() {
        userId = ApiClient.getUser()?.objectId ?: "0"

        userOrDeviceSwitchBar.setName(alarmOverviewActivity.userInfoTransfer.name)

        startTime = alarmOverviewActivity.userInfoTransfer.startTime
        endTime = alarmOverviewActivity.userInfoTransfer.endTime
        dateSelectionBar.setStartTime(startTime)
        dateSelectionBar.setEndTime(endTime)
        startMillis = DateUtils.parseMinuteMillis(startTime)
        endMillis = DateUtils.parseMinuteMillis(endTime)

        rankingAdapter = AlarmFrequencyRankingAdapter(mContext)
        rvAlarmFrequencyRanking.layoutManager = LinearLayoutManager(mContext)
        rvAlarmFrequencyRanking.adapter = rankingAdapter
        // Turned off so the list scrolls with its parent instead of on its own.
        rvAlarmFrequencyRanking.isNestedScrollingEnabled = false

        lineChartHelper.setData(
            arrayListOf(),
            R.color.main_blue,
            isFilled = false,
            isCircle = true
        )

        // Only this call loads the user header; refreshAll does not, so range changes leave the
        // header untouched.
        loadUserStatus()
        refreshAll()
    }

    /**
     * Wires this fragment as the switch and date listener and sets up the navigation and
     * full-screen buttons; each tap is also recorded with EventTracker.
     */
    private fun initListener() {
        userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        dateSelectionBar.mOnDateSelectionListener = this

        flBack.setOnClickListener { activity?.finish() }
        // Passes the current user and text range, so the detail screen shows the same selection as
        // this overview.
        tvLookPoliceType.setOnClickListener {
            AlarmTypeStatisticsActivity.launch(
                mContext,
                userId,
                startTime,
                endTime
            )
            EventTracker.trackClick("profile_alertoverview_viewallalerttypes_tap")
        }
        tvLookAlarmFrequencyRanking.setOnClickListener {
            AlarmFrequencyRankActivity.AlarmRankLauncher.start(
                mContext,
                userId,
                startTime,
                endTime
            )
            EventTracker.trackClick("profile_alertoverview_viewallalertranking_tap")
        }
        flFullChart.setOnClickListener {
            // The activity is started first and the events are posted sticky, so the new screen
            // can still pick them up once it registers; 1 selects the day chart and dayCounts, 2
            // the type chart and typeBeans.
            context?.let { context ->
                OverviewChartFullScreenActivity.start(context)
                EventBus.getDefault().postSticky(FullScreenChartTypeEvent(1))
                EventBus.getDefault().postSticky(AlarmOverviewStatisticsFullScreenEvent(dayCounts))
            }
            EventTracker.trackClick("profile_alertoverview_zoominalertchart_tap")
        }
        flFullChartType.setOnClickListener {
            context?.let { context ->
                OverviewChartFullScreenActivity.start(context)
                EventBus.getDefault().postSticky(FullScreenChartTypeEvent(2))
                EventBus.getDefault().postSticky(AlarmOverviewTypeFullScreenEvent(typeBeans))
            }
            EventTracker.trackClick("profile_alertoverview_zoominalerttypechart_tap")
        }
    }

    /**
     * Result arrives in childStrucResult and is shown by setUserInfo.
     */
    private fun loadUserStatus() {
        mViewModel.loadChildStruc(userId)
    }

    private fun loadTypeRatio() {
        mViewModel.requestAlarmTypeStatistics(userId, startMillis, endMillis)
    }

    /**
     * The trailing 5 limits the ranking to the top five entries; the full list opens from
     * tvLookAlarmFrequencyRanking.
     */
    private fun loadRankingTop5() {
        mViewModel.requestAlarmCountRank(userId, startMillis, endMillis, 5)
    }

    private fun loadTypeDistribution() {
        mViewModel.fetchTypeDistribution(userId, startMillis, endMillis)
    }

    /**
     * One spinner covers three requests, and whichever result comes back first hides it.
     */
    private fun refreshAll() {
        showLoading()
        loadRankingTop5()
        loadTypeDistribution()
        loadTypeRatio()
    }

    /**
     * buildMinuteRange combines the picked end with the current start; when it yields null nothing
     * is posted and the range is unchanged, though the tap is still tracked.
     */
    private fun postEndTimeChange(date: Date) {
        TimePickerHelper.buildMinuteRange(date, startMillis, isStart = false)
            ?.let { pair ->
                EventBus.getDefault().post(TimePickerEvent2(pair.first, pair.second))
            }
        EventTracker.trackClick("profile_alertoverview_changestattime_tap")
    }

    /**
     * Mirror of postEndTimeChange, pairing the picked start with the current endMillis.
     */
    private fun postStartTimeChange(date: Date) {
        TimePickerHelper.buildMinuteRange(date, endMillis, isStart = true)
            ?.let { pair ->
                EventBus.getDefault().post(TimePickerEvent2(pair.first, pair.second))
            }
        EventTracker.trackClick("profile_alertoverview_changestattime_tap")
    }

    /**
     * 更新类型文本
     */
    private fun updateTypeLabels(beans: List<AlarmOverviewAlarmTypeBean>) {
        // Legend rows by list size: 1 shows row one, 2 shows rows one and two, 3 also opens the
        // bottom container with row three, and 4 or more adds row four with the other-type text
        // instead of a fourth name. An empty list matches no branch, but showTypePie returns
        // before calling this.
        llPieTypeContainer.visibility = View.VISIBLE
        llTopPieContainer.visibility = View.VISIBLE
        when {
            beans.size == 1 -> {
                llTypeOne.visibility = View.VISIBLE
                tvTypeOne.text = AlarmTypes.getAlarmName(mContext, beans[0].alarmType)
                llTypeTwo.visibility = View.GONE
                llBottomPieContainer.visibility = View.GONE
            }

            beans.size == 2 -> {
                llTypeOne.visibility = View.VISIBLE
                tvTypeOne.text = AlarmTypes.getAlarmName(mContext, beans[0].alarmType)
                llTypeTwo.visibility = View.VISIBLE
                tvTypeTwo.text = AlarmTypes.getAlarmName(mContext, beans[1].alarmType)
                llBottomPieContainer.visibility = View.GONE
            }

            beans.size == 3 -> {
                llBottomPieContainer.visibility = View.VISIBLE
                llTypeOne.visibility = View.VISIBLE
                tvTypeOne.text = AlarmTypes.getAlarmName(mContext, beans[0].alarmType)
                llTypeTwo.visibility = View.VISIBLE
                tvTypeTwo.text = AlarmTypes.getAlarmName(mContext, beans[1].alarmType)
                llTypeThree.visibility = View.VISIBLE
                tvTypeThree.text = AlarmTypes.getAlarmName(mContext, beans[2].alarmType)
                llTypeFour.visibility = View.GONE
            }

            beans.size >= 4 -> {
                llBottomPieContainer.visibility = View.VISIBLE
                llTypeOne.visibility = View.VISIBLE
                tvTypeOne.text = AlarmTypes.getAlarmName(mContext, beans[0].alarmType)
                llTypeTwo.visibility = View.VISIBLE
                tvTypeTwo.text = AlarmTypes.getAlarmName(mContext, beans[1].alarmType)
                llTypeThree.visibility = View.VISIBLE
                tvTypeThree.text = AlarmTypes.getAlarmName(mContext, beans[2].alarmType)
                llTypeFour.visibility = View.VISIBLE
                tvTypeFour.text = getString(R.string.other_type)
            }
        }
    }

    /**
     * Builds the header as name followed by the two device counts in brackets; a null result
     * leaves the current name in place.
     */
    fun setUserInfo(childStruc: ChildStruc?) {
        userList.clear()
        childStruc?.let {
            userOrDeviceSwitchBar.setName(
                "${it.name} [${it.allDeviceCount}/${it.deviceCount}]"
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Only handles selections tagged "alarm_overview", the tag onSwitchClick passes to
        // UserSelectListActivity, so selections made for other screens are ignored.
        if (event.type == "alarm_overview") {
            val selectedUser = event.selectedUser
            userId = selectedUser.id
            userOrDeviceSwitchBar.setName(
                selectedUser.name + "[" + selectedUser.allDeviceCount + "/" + selectedUser.deviceCount + "]"
            )
            refreshAll()
        }
    }

    /**
     * Registers with EventBus before any event can arrive; onDestroy undoes this.
     */
    override fun initView() {
        EventBusUtils.register(this)
        userOrDeviceSwitchBar = findView(R.id.user_or_device_switch_bar)
        dateSelectionBar = findView(R.id.date_selection_bar)
        rvAlarmFrequencyRanking = findView(R.id.rv_alarm_frequency_ranking)
        tvLookPoliceType = findView(R.id.tv_look_police_type)

        if (DeviceAppUtils.isPlatformType2()) {
            userOrDeviceSwitchBar.disableSwitch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(bean: ReservedEventD) {
        throw NullPointerException()
    }

    /**
     * Receives the range posted by the pickers, parses both ends into millis, updates the date bar
     * and writes the text back to the activity's userInfoTransfer so other screens opened from the
     * activity see it, then reloads the statistics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTimeChange(bean: TimePickerEvent2) {
        startMillis = DateUtils.parseMinuteMillis(bean.startTime)
        startTime = bean.startTime
        dateSelectionBar.setStartTime(startTime)
        alarmOverviewActivity.userInfoTransfer.startTime = startTime
        endMillis = DateUtils.parseMinuteMillis(bean.endTime)
        endTime = bean.endTime
        dateSelectionBar.setEndTime(endTime)
        alarmOverviewActivity.userInfoTransfer.endTime = endTime
        refreshAll()
    }

    override fun onSwitchClick() {
        UserSelectListActivity.start(mContext, ArrayList(), userId, "alarm_overview")
    }

    /**
     * The isAdded check keeps a second tap from showing the already-shown dialog again, which
     * DialogFragment.show would reject.
     */
    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) {
            endTimePicker.show(requireFragmentManager(), "end")
        }
    }

    override fun onStartTimeClick() {
        if (!startTimePicker.isAdded) {
            startTimePicker.show(requireFragmentManager(), "start")
        }
    }

    /**
     * The cast requires the view model to deliver an ArrayList; the list is kept so the
     * full-screen chart gets the same data.
     */
    fun showDayChart(alarmCountByDataBeans: List<AlarmCountByDay>) {
        dayCounts = alarmCountByDataBeans as ArrayList<AlarmCountByDay>

        hideLoading()
        if (alarmCountByDataBeans.isEmpty()) {
            lineChartHelper.setEmptyText(mContext.resources.getString(R.string.no_data))
            ivStatisticsZoom.visibility = View.GONE
            lcPoliceNoData.visibility = View.VISIBLE
            lcPoliceStatistics.visibility = View.GONE
        } else {
            // X is the list index, not a date: counts 4, 0, 2 give points (0,4), (1,0), (2,2), and
            // DayLabelFormatter maps each index back to that day's label.
            val lineChartEntries: ArrayList<Entry> =
                ArrayList()
            for (i in alarmCountByDataBeans.indices) {
                lineChartEntries.add(Entry(i.toFloat(), alarmCountByDataBeans[i].alarmCount.toFloat()))
            }

            lineChartHelper.setData(
                lineChartEntries,
                R.color.main_blue,
                isFilled = false,
                isCircle = true
            )
            ivStatisticsZoom.visibility = View.VISIBLE
            lcPoliceNoData.visibility = View.GONE
            lcPoliceStatistics.visibility = View.VISIBLE
            lineChartHelper.setXValueFormatter(DayLabelFormatter(alarmCountByDataBeans))
            lineChartHelper.setXGridDashed()
            lineChartHelper.setYGridDashed()
            lineChartHelper.setXScaleEnabled(true)
            // A granularity of 1 keeps the Y axis at whole alarm counts, for example 0, 1, 2
            // instead of 0.5 steps.
            lineChartHelper.getLeftAxis().granularity = 1f

            // 高亮显示，点击时会显示值
            val mv = CustomMarkerView(mContext, R.layout.layout_custom_run_overview_marker_view)
            // The marker gets the same list so a tapped point can show its day and count.
            mv.setAlarmCountByDataBeans(alarmCountByDataBeans)
            lineChartHelper.setMarkerView(mv)
        }
    }

    /**
     * Empty results swap the list for the no-data view and hide the view-all link.
     */
    fun showRanking(beans: List<AlarmCountRank>) {
        hideLoading()
        if (beans.isEmpty()) {
            rvAlarmFrequencyRanking.visibility = View.GONE
            rlNoData.visibility = View.VISIBLE
            tvLookAlarmFrequencyRanking.visibility = View.GONE
            return
        }

        // Restores the list and link when an earlier empty result had hidden them; otherwise they
        // are already visible.
        if (rvAlarmFrequencyRanking.visibility == View.GONE) {
            rvAlarmFrequencyRanking.visibility = View.VISIBLE
            tvLookAlarmFrequencyRanking.visibility = View.VISIBLE
            rlNoData.visibility = View.GONE
        }

        rankingAdapter.setData(beans)
    }


    /**
     * 通过扇形图表示类别统计，其中 10 和 11 需进行合并
     */
    fun showTypePie(alarmOverviewAlarmTypeBeans: ArrayList<AlarmOverviewAlarmTypeBean>) {
        // Kept before merging, but since it is the same object the full-screen screen sees the
        // merged, sorted list.
        typeBeans = alarmOverviewAlarmTypeBeans
        hideLoading()
        if (alarmOverviewAlarmTypeBeans.isEmpty()) {
            tvLookPoliceType.visibility = View.GONE
            llPieTypeContainer.visibility = View.GONE
            pcPoliceType.setNoDataText(mContext.resources.getString(R.string.no_data))
            pcPoliceType.setData(null)
            pcPoliceType.invalidate()
            pcPoliceNoData.visibility = View.VISIBLE
            ivTypeZoom.visibility = View.GONE
            return
        }

        // 特殊处理针对 alarmType==10 和 alarmType==11
        val otherAlarm = AlarmOverviewAlarmTypeBean(0, 10, 0f)
        // The explicit iterator is used because removing inside a for-each over an ArrayList
        // throws ConcurrentModificationException.
        val iterator = alarmOverviewAlarmTypeBeans.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.alarmType == 10 || bean.alarmType == 11) {
                otherAlarm.alarmCount += bean.alarmCount
                otherAlarm.percent += bean.percent
                iterator.remove() // 移除原元素
            }
        }

        // The merged bean is added only when the summed count is non-zero, so if every bean was
        // type 10 or 11 with zero counts the list ends up empty; the recursive call then takes the
        // empty branch and shows the no-data view.
        if (otherAlarm.alarmCount != 0)
            alarmOverviewAlarmTypeBeans.add(otherAlarm)
        if (alarmOverviewAlarmTypeBeans.isEmpty()) {
            showTypePie(alarmOverviewAlarmTypeBeans)
            return
        }

        // 按照数量从小到大排序
        if (alarmOverviewAlarmTypeBeans.size > 1)
            alarmOverviewAlarmTypeBeans.sortWith(AlarmCountComparator())

        // 按照数量从大到小排序
        alarmOverviewAlarmTypeBeans.reverse()

        val pieEntries: MutableList<PieEntry> = ArrayList()
        val colors =
            ArrayList<Int>()

        // 更新文本
        updateTypeLabels(alarmOverviewAlarmTypeBeans)

        // 根据数据量进行显示
        if (alarmOverviewAlarmTypeBeans.size <= 3) {
            var position = 0
            for (bean in alarmOverviewAlarmTypeBeans) {
                pieEntries.add(
                    PieEntry(
                        bean.alarmCount.toFloat(),
                        AlarmTypes.getAlarmName(mContext, bean.alarmType)
                    )
                )
                when (position) {
                    0 -> colors.add(ColorUtils.getColor(R.color.color_74A9FF))

                    1 -> colors.add(ColorUtils.getColor(R.color.color_9DD277))

                    2 -> colors.add(ColorUtils.getColor(R.color.color_FDE173))
                }
                position++
            }
        } else {
            // With four or more beans the first three keep their own slices and the rest are
            // summed: counts 9, 7, 4, 2, 1 give slices 9, 7, 4 and an other slice of 3.
            var position = 0
            var other = 0
            for (bean in alarmOverviewAlarmTypeBeans) {
                if (position < 3) {
                    pieEntries.add(
                        PieEntry(
                            bean.alarmCount.toFloat(),
                            AlarmTypes.getAlarmName(mContext, bean.alarmType)
                        )
                    )
                    when (position) {
                        0 -> colors.add(ColorUtils.getColor(R.color.color_74A9FF))

                        1 -> colors.add(ColorUtils.getColor(R.color.color_9DD277))

                        2 -> colors.add(ColorUtils.getColor(R.color.color_FDE173))
                    }

                } else {
                    other += bean.alarmCount
                }
                position++
            }
            // The other slice is added with its own colour only when the remaining counts sum to
            // more than zero.
            if (other != 0) {
                pieEntries.add(PieEntry(other.toFloat(), getString(R.string.other_type)))
                colors.add(ColorUtils.getColor(R.color.color_FA8484))
            }
        }

        pcPoliceNoData.visibility = View.GONE
        tvLookPoliceType.visibility = View.VISIBLE
        ivTypeZoom.visibility = View.VISIBLE
        pcPoliceType.visibility = View.VISIBLE

        // Both formatters print the raw count through R.string.alarm_number, so slice values and
        // labels show alarm counts rather than percentages, truncated to an integer.
        pieChartHelper.resetHole()
        pieChartHelper.setPieData(pieEntries, colors, object : PercentValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return String.format(
                    getString(R.string.alarm_number),
                    value.toInt()
                )
            }

            override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
                return String.format(
                    getString(R.string.alarm_number),
                    value.toInt()
                )
            }
        })
    }

    /**
     * Sets listeners before loading, so the date bar and switch respond as soon as data starts
     * arriving.
     */
    override fun initListener2() {
        initListener()
        initData()
    }

    /**
     * 自定义 X 轴标签格式化器，用于循环日期
     */
    private class DayLabelFormatter(private val alarmCountByDataBeans: List<AlarmCountByDay>) :
        ValueFormatter() {
        /**
         * Turns an X index back into the label of that day: an index outside the list gives an
         * empty label, and otherwise the label is the five characters of day from index 5 up to
         * 10, which throws if day is shorter than 10 characters.
         */
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index >= 0 && index < alarmCountByDataBeans.size) {
                val day = alarmCountByDataBeans[index % alarmCountByDataBeans.size].day
                day.substring(5, 10)
            } else {
                ""
            }
        }
    }

    /**
     * Compares beans by alarmCount only, ascending; showTypePie reverses the result to get
     * descending order.
     */
    private class AlarmCountComparator : Comparator<AlarmOverviewAlarmTypeBean> {
        override fun compare(
            o1: AlarmOverviewAlarmTypeBean,
            o2: AlarmOverviewAlarmTypeBean
        ): Int {
            return compareValues(o1.alarmCount, o2.alarmCount)
        }
    }

}
