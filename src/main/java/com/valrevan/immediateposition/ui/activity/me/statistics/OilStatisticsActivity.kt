/*
 * Shows fuel statistics for one vehicle over a time range: summary figures, a two-line fuel chart,
 * and a list of refuel and steal intervals. The vehicle id comes from intent extras or an id saved
 * in SPUtils, and a later CarInfoEvent can replace it; with no id at all, the device selection
 * screen opens. getStatisticsOil reads the range from dateSelectionBar and asks the view model,
 * and the oilData observer passes the result to showOilStatistics, which fills the figures and the
 * adapter and calls showOilChart. oilBeans holds the chart's points and is shared by the
 * full-screen button, the x-axis formatter and list item clicks that highlight a chart point. The
 * drawer filter keeps a pending range in startTime/endTime that reaches the date bar only when
 * confirmed.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.donkingliang.labels.LabelsView
import com.facebook.stetho.common.LogUtil
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.jzxiang.pickerview.TimePickerDialog
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.OilStatisticBean
import com.valrevan.immediateposition.data.entity.statistics.RefuelData
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData
import com.valrevan.immediateposition.data.event.CarInfoEvent
import com.valrevan.immediateposition.data.event.OilFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityOilStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.RefuelAdapter
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import com.valrevan.immediateposition.ui.widget.chart.CustomXAxisRenderer
import com.valrevan.immediateposition.ui.widget.pop.PopTips
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import com.valrevan.immediateposition.ui.widget.view.ObservableScrollView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.Executors

/** 燃油统计页面 */
class OilStatisticsActivity : BaseVMActivity<ActivityOilStatisticsBinding>(),
    ObservableScrollView.ScrollListener,
    CommonTitleView.OnTickClickListener,
    UserOrDeviceSwitchBar.OnSwitchClickListener,
    DateSelectionBar.OnDateSelectionListener {
    /**
     * Coordinates of the last list item whose location was tapped; getAddress sends them and
     * openAlarmMap copies them into OperationStatics.
     */
    private var lat = 0.0
    private var lon = 0.0
    private var latc = 0.0
    private var lonc = 0.0
    /**
     * UTC form of that item's end time, turned back into a display pattern when the map screen is
     * opened.
     */
    private var locationTime = ""
    private var userId = 0L
    private var device: Device? = null
    private var currentName: String = ""
    /**
     * Vehicle whose data is shown; an empty string means none is chosen, and getStatisticsOil then
     * sends no request.
     */
    private var carId: String = ""
    /**
     * Title bar height in pixels, read after layout by setTitleHeight; onScrollChanged compares
     * the list's screen position against it.
     */
    private var title_height = 0
    /**
     * The drawer filter's pending range as display strings, set by the time labels and reset;
     * applyFilter copies them onto dateSelectionBar, which is the only range requests read.
     */
    private var startTime = "" // 图表开始时间
    private var endTime = ""
    /**
     * startPicker/endPicker change the date bar and reload at once; the two Chose pickers change
     * only the drawer's text fields. All four are lateinit and assigned in initDateRange, so
     * touching one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var startPicker: TimePickerDialog
    private lateinit var endPicker: TimePickerDialog
    private lateinit var startChosePicker: TimePickerDialog
    private lateinit var endChosePicker: TimePickerDialog
    /**
     * Replaced by a fresh list on every showOilChart call; background item searches compare
     * against it by identity to drop stale highlights.
     */
    private var oilBeans: List<RefuelDayData> = emptyList() // 图表时间对应的油箱数据列表
    private lateinit var chartUtil: LineChartHelper
    /**
     * Created in initRecyclerView; calls before that are skipped through the safe-call operator.
     */
    private var oilAdapter: RefuelAdapter? = null
    private var address: String = ""
    /**
     * Only ever "-" in this class; passed as the speed extra to the map screen.
     */
    private var speed = "-"
    /**
     * Built lazily on the first showTipPopup and then reused; tipTextView is assigned in the same
     * branch, so it is initialised whenever tipPopup is non-null.
     */
    private var tipPopup: QMUIPopup? = null
    private lateinit var tipTextView: TextView // 提示信息

    /**
     * The chart helper is created before the listeners are wired, and showOilChart and the item
     * highlight go through it.
     */
    override fun init() {
        initData()
        initListener()
    }

    fun initData() {
        val lineChart = mBinding.lcOilStatistics
        chartUtil = LineChartHelper(this, lineChart)
    }

    fun initListener() {
        mBinding.commonTitleView.mOnTickClickListener = this
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
        // The time row shows a fixed tip about viewing more data; it does not change the range.
        mBinding.lyFilter.llTime.setOnClickListener {
            showTipPopup(mBinding.lyFilter.ivTime, 1)
        }
        // Each picker is shown only when it isn't already added, so a quick double tap can't add
        // the same DialogFragment twice.
        mBinding.lyFilter.tvTimeChoseStart.setOnClickListener {
            if (!startChosePicker.isAdded)
                startChosePicker.show(supportFragmentManager, "")
        }
        mBinding.lyFilter.tvTimeChoseEnd.setOnClickListener {
            if (!endChosePicker.isAdded)
                endChosePicker.show(supportFragmentManager, "")
        }
        mBinding.lyFilter.btnReset.setOnClickListener {
            clickReset()
        }
        mBinding.lyFilter.btnSure.setOnClickListener {
            applyFilter()
        }
        // The screen is started before the points are posted; because the event is sticky, the new
        // activity still gets the current oilBeans when it subscribes later.
        mBinding.flFullChart.setOnClickListener {
            OilStatisticsChartFullScreenActivity.start(this)
            EventBus.getDefault().postSticky(OilFullScreenEvent(oilBeans))
            EventTracker.trackClick("profile_fuelstatistics_zoominchart_tap")
        }
        mBinding.ivOilTips.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(PopTips(this, getString(R.string.fuel_consumption_curve), getString(R.string.oil_tip)))
                .show()
        }
    }

    /**
     * Only successful results are used. A failed oilData result still hides the progress shown by
     * getStatisticsOil but leaves the previous figures and chart on screen.
     */
    override fun initObserver() {
        mViewModel.carInfoData?.observe(this) { result -> // 获取车辆信息
            if (result.isOk) {
                mBinding.userOrDeviceSwitchBar.setName(result.data.machineName)
            }
        }
        mViewModel.oilData?.observe(this) { result -> // 获取燃油统计数据
            hideProgress()
            if (result.isOk) {
                showOilStatistics(result.data)
            }
        }
    }

    /**
     * initDateRange seeds the date bar and the drawer fields with startOfDayOffset(6) up to the
     * current minute and builds the four pickers. llTop starts hidden and is then toggled by
     * onScrollChanged.
     */
    override fun initView() {
        mBinding.commonTitleView.showRightTick()
        mBinding.commonTitleView.showRightTick()
        initDateRange()
        initRecyclerView()
        setTitleHeight()
        mBinding.llTop.visibility = View.GONE
        mBinding.oSv.setScrollViewListener(this)
    }

    /**
     * The EventBus subscription made here is removed in onDestroy. initIntent may start a request
     * at once or open device selection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        EventBusUtils.register(this)
        initIntent()
        initLabelViewData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Switches to a vehicle chosen elsewhere. showOilStatistics(null) clears the old figures, list
     * and chart before the new request, so the previous vehicle's data isn't shown while loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDeviceData(bean: CarInfoEvent) {
        carId = bean.carId
        mBinding.userOrDeviceSwitchBar.setName(bean.carName)
        oilAdapter?.clear()
        showOilStatistics(null)
        mBinding.rvOilStatistics.invalidate()
        mBinding.lcOilStatistics.invalidate()
        getStatisticsOil()
    }

    /**
     * Toggles the filter drawer; applyFilter closes it with the same gravity value.
     */
    override fun onTickClick() {
        if (mBinding.drawerLayout.isDrawerOpen(8388613)) {
            mBinding.drawerLayout.closeDrawer(8388613)
        } else {
            mBinding.drawerLayout.openDrawer(8388613)
        }
    }

    /**
     * The pending range is copied to the date bar before the request, because getStatisticsOil
     * reads the bar, not startTime/endTime.
     */
    private fun applyFilter() {
        mBinding.dateSelectionBar.setStartTime(startTime)
        mBinding.dateSelectionBar.setEndTime(endTime)
        mBinding.drawerLayout.closeDrawer(8388613)
        getStatisticsOil()

        EventTracker.trackDateRangeChange(
            "profile_fuelstatistics_filterstatrange_tap",
            DateUtils.parseMinuteMillis(startTime),
            DateUtils.parseMinuteMillis(endTime)
        )
    }

    /**
     * Both ends are snapped to minute bounds and then passed through formatDateTimeAdjusted.
     * mapType and the literal "false" filter flag go as strings, and the progress shown here is
     * hidden by the oilData observer.
     */
    private fun getStatisticsOil() {
        if (carId == "") {
            return
        }
        showProgress()
        val map = HashMap<String, Any>()
        map["carId"] = carId
        map["mapType"] = MapTypeResolver.resolveMapType().toString()
        map["startTime"] = DateUtils.formatDateTimeAdjusted(
            DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong())
        )
        map["endTime"] = DateUtils.formatDateTimeAdjusted(
            DateUtils.formatMinuteEnd(mBinding.dateSelectionBar.getEndTimeLong())
        )
        map["filter"] = "false"
        mViewModel.requestOilStatistics(map)
        LogUtil.e("--getOilStatisticsData--")
    }

    /**
     * post defers the read until the view has been laid out; before that, height is still 0.
     */
    private fun setTitleHeight() {
        mBinding.commonTitleView.post {
            title_height = mBinding.commonTitleView.height
        }
    }

    /** 显示提示框 */
    private fun showTipPopup(view: View, type: Int) {
        // The popup is 300dp wide and built once; later calls only reset the text and show it. An
        // attached text view means the popup is already showing, so the call returns without
        // showing it again.
        if (tipPopup == null) {
            tipPopup = QMUIPopup(this, QMUIDisplayHelper.dp2px(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT)
            tipTextView = TextView(this)
            tipTextView.layoutParams = ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(this, 300), -2)
            tipTextView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4).toFloat(), 1.0f)
            val padding = QMUIDisplayHelper.dp2px(this, 20)
            tipTextView.setPadding(padding, padding, padding, padding)
            tipTextView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            tipTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EDF7FF))
            tipPopup!!.view(tipTextView)
        }
        if (tipPopup != null && tipTextView.isAttachedToWindow) return
        tipTextView.text = getString(R.string.can_no_look_more_data)
        tipPopup!!.animStyle(1)
        tipPopup!!.show(view)
    }

    /** 显示燃油统计结果 */
    fun showOilStatistics(bean: OilStatisticBean?) {
        LogUtil.e("--getStatisticOilSuccess--")
        // A null bean resets every figure to "-", empties the list and the chart, and sets the
        // empty-chart text. onReceiveDeviceData uses this to reset before reloading.
        if (bean == null) { // 无数据
            mBinding.rvOilStatistics.visibility = View.GONE
            mBinding.tvNumberZero.text = "-"
            mBinding.tvNumberOne.text = "-"
            mBinding.tvNumberTwo.text = "-"
            mBinding.tvNumberThree.text = "-"
            oilAdapter?.clear()
            mBinding.lcOilStatistics.data = null
            mBinding.lcOilStatistics.invalidate()
            showOilChart(ArrayList()) // 空的
            return
        }
        val oilConsumption = bean.oilConsumption // 油耗
        // Negative totals are shown as "0" instead of being formatted; for example, -3.2 displays
        // "0", while 12.5 goes through formatDecimalCn.
        if (oilConsumption < 0) {
            mBinding.tvNumberZero.text = "0"
        } else {
            mBinding.tvNumberZero.text = DeviceAppUtils.formatDecimalCn(oilConsumption)
        }
        val totalRefuel = bean.totalRefuel // 总加油量
        if (totalRefuel < 0) {
            mBinding.tvNumberOne.text = "0"
        } else {
            mBinding.tvNumberOne.text = DeviceAppUtils.formatDecimalCn(totalRefuel)
        }
        mBinding.tvNumberTwo.text = bean.refuelCount.toString() // 加油次数
        mBinding.tvNumberThree.text = if (bean.stealCount != 0) bean.stealCount.toString() else "0"
        // Refuel intervals are added first and steal intervals after. The combined list is sorted
        // by startTime below only when it has two or more entries.
        val list: ArrayList<RefuelData> = ArrayList() // 加油+偷油 列表
        if (CollectionUtils.isNotEmpty(bean.refuelIntervals)) {
            list.addAll(bean.refuelIntervals)
        }
        if (bean.stealIntervals != null) list.addAll(bean.stealIntervals)
        // Runs on the bean before its oilStas samples are turned into chart points.
        DeviceAppUtils.fillRefuelAmounts(bean)
        // 数据跨越的天数
        val dayCount = if (bean.oilStas.isNotEmpty()) {
            val startTimeLong = DateUtils.parseMinuteMillis(bean.oilStas[0].pointDt)
            val endTimeLong = DateUtils.parseMinuteMillis(bean.oilStas[bean.oilStas.size - 1].pointDt)
            DeviceAppUtils.getDaysBetween(startTimeLong, endTimeLong)
        } else {
            1
        }
        val insertFakeRefuelPoints = DeviceAppUtils.fillRefuelGaps(bean.oilStas, dayCount)
        showOilChart(insertFakeRefuelPoints)
        // The no-data overlay is hidden here only when there are rows to show; an empty chart and
        // list keep it as the chart code left it.
        if (list.isEmpty()) {
            mBinding.rvOilStatistics.visibility = View.GONE
        } else {
            if (list.size > 1) {
                list.sortWith(StartTimeComparator())
            }
            mBinding.lineChartNoData.rlNoData.visibility = View.GONE
            mBinding.rvOilStatistics.visibility = View.VISIBLE
            oilAdapter?.items = list
        }
    }

    /** 显示燃油图表 */
    private fun showOilChart(beans: List<RefuelDayData>) {
        // A copy is stored, so later changes to the caller's list don't alter what the full-screen
        // event and item search see.
        oilBeans = java.util.ArrayList(beans)
        // 曲线颜色
        val colors = arrayListOf(R.color.main_blue, R.color.color_88CA00)
        // With no points, only the empty text is set; showOilStatistics clears the old chart data
        // itself on the null path.
        if (beans.isEmpty()) { // 没数据
            chartUtil.setEmptyText(getString(R.string.no_data))
        } else {
            // 绘制曲线
            val valuePairs: ArrayList<ArrayList<Entry>> = ArrayList()
            val pointValues1: ArrayList<Entry> = ArrayList()
            val pointValues2: ArrayList<Entry> = ArrayList()
            val icon1 = ContextCompat.getDrawable(this, R.drawable.icon_reduce_oil)
            val icon2 = ContextCompat.getDrawable(this, R.drawable.icon_aux_reduce_oil)
            // Each point yields two entries at the same x index: oil for the first line and oil1
            // for the second, coloured in the order of colors. x is the list index, not a time, so
            // the formatter and marker view map indices back to beans.
            beans.forEachIndexed { index, oilDayBean ->
                val point1 = Entry(index.toFloat(), oilDayBean.oil.toFloat())
                val point2 = Entry(index.toFloat(), oilDayBean.oil1.toFloat())
                // Icons mark only points flagged isAmountEndTime. oilNum 2 marks the second line,
                // 3 marks both, and any other value marks the first. For example, a flagged point
                // at index 5 with oilNum 3 draws icon1 at (5, oil) and icon2 at (5, oil1).
                if (oilDayBean.isAmountEndTime) {
                    when (oilDayBean.oilNum) {
                        2 -> {
                            point2.icon = icon2
                        }
                        3 -> {
                            point1.icon = icon1
                            point2.icon = icon2
                        }
                        else -> {
                            point1.icon = icon1
                        }
                    }
                }
                pointValues1.add(point1)
                pointValues2.add(point2)
            }
            valuePairs.add(pointValues1)
            valuePairs.add(pointValues2)
            chartUtil.setMultiData(valuePairs, colors, isFilled = false, heiLightColor = R.color.color_4DE2E2E2)
            mBinding.chartLl.visibility = View.VISIBLE
            mBinding.lineChartNoData.rlNoData.visibility = View.GONE
            chartUtil.setXValueFormatter(DateAxisFormatter(beans))
            chartUtil.setXGridDashed()
            chartUtil.setYGridDashed()
            chartUtil.setXScaleEnabled(true)
            val chart = chartUtil.getLineChart()
            val xAxis = chart.xAxis
            xAxis.textSize = 8f
            // The extra bottom offset leaves room for the two-line labels that DateAxisFormatter
            // produces.
            chart.setExtraBottomOffset(16f)
            val viewPortHandler: ViewPortHandler = chart.getViewPortHandler()
            val xAxis1: XAxis = chart.getXAxis()
            val leftAxisTrans: Transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            // The custom x-axis renderer is built from the chart's own view port, x axis and
            // left-axis transformer, replacing the default one.
            chart.setXAxisRenderer(CustomXAxisRenderer(viewPortHandler, xAxis1, leftAxisTrans))

            // 自定义 MarkerView
            val markerView = CustomMarkerView(this, R.layout.layout_oil_marker_view)
            // The marker gets the same list so its lookups line up with the x indices.
            markerView.setOilStatisticsBeans(beans)
            chartUtil.setMarkerView(markerView)
        }
    }

    /**
     * Maps an x value back to a list index. toInt truncates and coerceIn clamps, so 7.6 reads
     * index 7 and -1 reads index 0. The formatted time drops its first five characters and turns
     * the space into a line break, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd" over "HH:mm:ss". It is
     * only installed for a non-empty list.
     */
    class DateAxisFormatter(private val beans: List<RefuelDayData>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val intervalString = DateUtils.convertUtcWithPattern(beans[value.toInt().coerceIn(0, beans.lastIndex)].pointDt, "yyyy-MM-dd HH:mm:ss")
            return intervalString.substring(5).replace(" ", "\n")
        }
    }

    /**
     * Sources of the vehicle are tried in order: a Parcelable "device" extra, a "card_ids" string
     * extra with its "name", then the id saved in SPUtils under the user id string. The first
     * source found loads data and ends the search. Only the saved-id path also queries car info,
     * since it has no name to show; with nothing saved, device selection opens.
     */
    private fun initIntent() {
        // When isPlatformType2() holds, the switch bar can't be used to change the vehicle.
        if (DeviceAppUtils.isPlatformType2()) {
            mBinding.userOrDeviceSwitchBar.disableSwitch()
        }
        val intent = intent
        if (intent != null) { // 获取设备信息
            val user = ApiClient.getUser()
            if (user != null) {
                userId = user.userId
                currentName = user.currentName.takeIf { it?.isNotEmpty() == true } ?: "--"
            }
            if (intent.getParcelableExtra<Parcelable>("device") != null) { // 其他页面设备信息
                device = intent.getParcelableExtra<Device>("device")
                carId = device?.carId.toString()
                mBinding.userOrDeviceSwitchBar.setName(device?.machineName ?: "-")
                getStatisticsOil()
                return
            }
            val carIds = intent.getStringExtra("card_ids")
            if (carIds != null) {
                carId = intent.getStringExtra("card_ids") ?: ""
                mBinding.userOrDeviceSwitchBar.setName(intent.getStringExtra("name") ?: "")
                getStatisticsOil()
                return
            }
            if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") != "") { // 取出上次记录的设备carId信息
                carId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
                if (carId != "") {
                    mViewModel.queryCarInfo(carId)
                    getStatisticsOil()
                }
            } else { // 选择设备
                openDeviceSelect()
            }
        }
    }

    /**
     * Labels come from getShortTimeRangeLabels, and index 2 is preselected, which matches the
     * startOfDayOffset(6) start that initDateRange sets. A click selects the label and updates the
     * pending range through updateDayTime; nothing is requested until the filter is confirmed.
     */
    private fun initLabelViewData() {
        mBinding.lyFilter.lbTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
        mBinding.lyFilter.lbTime.setOnLabelClickListener { label, data, position ->
            mBinding.lyFilter.lbTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            mBinding.lyFilter.lbTime.setSelects(*intArrayOf(position))
            updateDayTime(position)
        }
        mBinding.lyFilter.lbTime.setLabels(DeviceAppUtils.getShortTimeRangeLabels())
        mBinding.lyFilter.lbTime.setSelects(2)
    }

    private fun initRecyclerView() {
        oilAdapter = RefuelAdapter(this, object : RefuelAdapter.RefuelItemListener {
            override fun onItemClick(view: View, position: Int) { // 点击跳转到图表相应的位置
                // The item's endTime is converted from UTC to local and compared for equality with
                // each point's pointDt on a one-off background thread. The first equal index is
                // highlighted; without an exact match, nothing is.
                val executor = Executors.newSingleThreadExecutor()
                // Captured now so the identity check below can tell whether showOilChart replaced
                // oilBeans in the meantime.
                val beans = oilBeans
                val item = oilAdapter!!.items[position]
                executor.execute {
                    val endTime = DateUtils.convertUtcToLocal(item.endTime)
                    for (i in beans.indices) {
                        val timestamp = beans[i].pointDt
                        if (endTime == timestamp) {
                            // The search runs off the main thread, so the highlight is posted back
                            // and skipped once the activity is finishing or the chart data changed.
                            runOnUiThread {
                                if (!isFinishing && oilBeans === beans) {
                                    chartUtil.highlightEntry(i, beans.size)
                                }
                            }
                            break
                        }
                    }
                }
                // shutdown accepts no new tasks but lets the queued search finish before the
                // thread ends.
                executor.shutdown()
            }

            // Stores the tapped item's coordinates and end time in the fields, then resolves the
            // address; the map screen opens from the callback whether or not the lookup succeeds.
            override fun onLocationClick(view: View, position: Int) { // 获取地址
                val fuelCon = oilAdapter!!.items[position]
                lat = fuelCon.lat
                lon = fuelCon.lon
                latc = fuelCon.latc
                lonc = fuelCon.lonc
                locationTime = DateUtils.toUtcDateTime(fuelCon.endTime)
                getAddress()
            }

        })
        mBinding.rvOilStatistics.adapter = oilAdapter
        mBinding.rvOilStatistics.layoutManager = LinearLayoutManager(this)
        mBinding.rvOilStatistics.isNestedScrollingEnabled = false
    }

    /** 打开设备选择*/
    private fun openDeviceSelect() {
        // Flags are reset and isOilStatistics is set on the shared OperationStatics before the
        // picker starts. The result doesn't come back as an activity result; this screen changes
        // vehicle through onReceiveDeviceData.
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isOilStatistics = true
        val it = Intent(this, SelectDeviceActivity::class.java) // 选择设备
        val userId = PosApp.getInstance().userAccount
        it.putExtra("user_id", userId.toLong()) // 传输用户userId
        startActivity(it)
    }

    /**
     * Position 0 starts at today's start, 1 at startOfDayOffset(2) and 2 at startOfDayOffset(6).
     * Any other position keeps the previous start, and the end is always the current minute.
     */
    private fun updateDayTime(position: Int) {
        when (position) {
            0 -> {
                startTime = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
            }
            1 -> {
                startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2))
            }
            2 -> {
                startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            }
        }
        endTime = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
    }

    /**
     * Selects the first label and sets its matching range, but neither closes the drawer nor
     * reloads; the date bar changes only when the filter is confirmed.
     */
    private fun clickReset() {
        mBinding.lyFilter.lbTime.setSelects(0)
        startTime = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
        endTime = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
    }

    private fun initDateRange() {
        startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        // 图表
        endTime = DateUtils.toLocalDisplayTime(DateUtils.currentMinute())
        // 日期选择框
        mBinding.dateSelectionBar.setStartTime(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)))
        // The bar gets the same range as startTime/endTime, and the drawer fields copy the bar, so
        // the drawer opens showing the range that is loaded.
        mBinding.dateSelectionBar.setEndTime(DateUtils.toLocalDisplayTime(DateUtils.currentMinute()))
        // 筛选view
        mBinding.lyFilter.tvTimeChoseStart.text = mBinding.dateSelectionBar.getStartTime()
        mBinding.lyFilter.tvTimeChoseEnd.text = mBinding.dateSelectionBar.getEndTime()

        // 开始时间选择器（图表）
        startPicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            applyBarStartDate(Date(millis))
        }

        // 结束时间选择器（图表）
        endPicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            applyBarEndDate(Date(millis))
        }

        // 开始时间选择器（筛选框）
        startChosePicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            applyFilterStartDate(Date(millis))
        }

        // 结束时间选择器（筛选框）
        endChosePicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            applyFilterEndDate(Date(millis))
        }
    }

    /**
     * buildWeekRange gets the picked date, the other end's current millis and whether the picked
     * date is the start. A null result leaves both fields unchanged; otherwise both take the
     * returned pair, since the other end may change too.
     */
    private fun applyFilterStartDate(date: Date) {
        val current = DateUtils.parseMinuteMillis(mBinding.lyFilter.tvTimeChoseEnd.text.toString())
        TimePickerHelper.buildWeekRange(date, current, true)?.let { range ->
            mBinding.lyFilter.tvTimeChoseStart.text = range.first
            mBinding.lyFilter.tvTimeChoseEnd.text = range.second
        }
    }

    private fun applyFilterEndDate(date: Date) {
        val current = DateUtils.parseMinuteMillis(mBinding.lyFilter.tvTimeChoseStart.text.toString())
        TimePickerHelper.buildWeekRange(date, current, false)?.let { range ->
            mBinding.lyFilter.tvTimeChoseStart.text = range.first
            mBinding.lyFilter.tvTimeChoseEnd.text = range.second
        }
    }

    /**
     * Unlike the filter versions, a valid range updates the bar and the drawer fields together and
     * reloads at once. The tracked end is the value read before buildWeekRange ran.
     */
    private fun applyBarStartDate(date: Date) {
        val endTimeMillis = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getEndTime())
        TimePickerHelper.buildWeekRange(date, endTimeMillis, true)?.let { range ->
            mBinding.dateSelectionBar.setStartTime(range.first)
            mBinding.dateSelectionBar.setEndTime(range.second)
            mBinding.lyFilter.tvTimeChoseStart.text = range.first
            mBinding.lyFilter.tvTimeChoseEnd.text = range.second
            EventTracker.trackSelectedDateRange(
                "profile_fuelstatistics_changestattime_tap",
                DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getStartTime()),
                endTimeMillis
            )
            getStatisticsOil()
        }
    }

    /**
     * Mirrors applyBarStartDate with the picked date as the end; the tracked start is the value
     * read before the change.
     */
    private fun applyBarEndDate(date: Date) {
        val startTimeMillis = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getStartTime())
        TimePickerHelper.buildWeekRange(date, startTimeMillis, false)?.let { range ->
            mBinding.dateSelectionBar.setStartTime(range.first)
            mBinding.dateSelectionBar.setEndTime(range.second)
            mBinding.lyFilter.tvTimeChoseStart.text = range.first
            mBinding.lyFilter.tvTimeChoseEnd.text = range.second
            EventTracker.trackSelectedDateRange(
                "profile_fuelstatistics_changestattime_tap",
                startTimeMillis,
                DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getEndTime())
            )
            getStatisticsOil()
        }
    }

    /**
     * Opens the same device selection that initIntent uses when no vehicle is known.
     */
    override fun onSwitchClick() {
        openDeviceSelect()
        EventTracker.trackClick("profile_fuelstatistics_switchdevice_tap")
    }

    // 获取地址
    private fun getAddress() {
        // Progress is hidden in both callbacks. A failure or an empty result falls back to the
        // no_data string, so the map screen still opens.
        showProgress()
        ApiClient.getAddress(lat, lon, latc, lonc, carId, 112, object : ApiClient.GeoCallback {
            override fun onFail() {
                hideProgress()
                address = getString(R.string.no_data)
                openAlarmMap()
            }

            override fun onSuccess(address2: String?) {
                hideProgress()
                address = if (address2 == null || TextUtils.isEmpty(address2)) getString(R.string.no_data) else address2
                openAlarmMap()
            }
        })
    }

    // 跳转到地址页面
    private fun openAlarmMap() {
        // Coordinates travel through the shared OperationStatics along with isMoveAlarmMap; the
        // intent carries the title, vehicle id, address, formatted time and speed.
        val intent = Intent(this, AlarmMapNewActivity::class.java)
        intent.putExtra("title", mBinding.userOrDeviceSwitchBar.getName())
        intent.putExtra("carId", carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", DateUtils.convertUtcWithPattern(locationTime, "yyyy-MM-dd HH:mm:ss"))
        intent.putExtra("speed", speed)
        OperationStatics.instance().lat = lat
        OperationStatics.instance().lon = lon
        OperationStatics.instance().latc = latc
        OperationStatics.instance().lonc = lonc
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }

    /**
     * llTop acts as a sticky header. It shows once the top of llOilList reaches or passes the
     * title bar's height in screen coordinates and hides when scrolled back below it.
     */
    override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        val location = IntArray(2)
        mBinding.llOilList.getLocationOnScreen(location) // 获取在屏幕上的绝对坐标
        if (location[1] <= title_height) {
            mBinding.llTop.visibility = View.VISIBLE
        } else {
            mBinding.llTop.visibility = View.GONE
        }
    }

    /**
     * Date bar taps use the pickers whose choice reloads the data at once.
     */
    override fun onEndTimeClick() {
        if (!endPicker.isAdded)
            endPicker.show(supportFragmentManager, "")
    }

    override fun onStartTimeClick() {
        if (!startPicker.isAdded)
            startPicker.show(supportFragmentManager, "")
    }

    /**
     * Sorts ascending by startTime through compareValues, which puts null before any value if the
     * type allows null.
     */
    private class StartTimeComparator : Comparator<RefuelData> {
        override fun compare(o1: RefuelData, o2: RefuelData): Int {
            return compareValues(o1.startTime, o2.startTime)
        }
    }
}
