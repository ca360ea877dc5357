/*
 * Shows a customer's devices in a paged voltage overview list and draws one device's history as a
 * two-series line chart over a chosen date range. The date bar, the time pickers, the customer
 * selector and several EventBus events change shared state (customerId, pageNum, selectedDeviceId
 * and the dates held by the date bar). They then call loadVoltagePage and requestHistory, whose
 * results come back through the view model observers in initObserver. showOverview appends each
 * page to the adapter and can pick a stored default device, while showHistory rebuilds the chart
 * from historyList. Tapping an item's address resolves it through ApiClient.getAddress before
 * opening the alarm map.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.CarVoltageOverview
import com.valrevan.immediateposition.data.event.DeviceUserInfoEvent
import com.valrevan.immediateposition.data.event.ReservedEventG
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.data.event.TimePickerEvent2
import com.valrevan.immediateposition.data.event.VoltageAnalysisFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityVoltageStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.CarVoltageAdapter
import com.valrevan.immediateposition.ui.widget.VoltageAnalysisMarker
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.util.Date
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The screen is both the switch bar's and the date bar's listener. initView, init and initObserver
 * override BaseVMActivity hooks, so that base class decides when they run.
 */
class VoltageStatisticsActivity : BaseVMActivity<ActivityVoltageStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener {
    /**
     * Customer whose overview is queried. It starts as the logged-in user's objectId and is
     * replaced by the child struc id, a selected user or a device event's user. While it is null,
     * loadVoltagePage sends nothing.
     */
    private var customerId: String? = null
    private lateinit var voltageStatisticsAdapter: CarVoltageAdapter
    /**
     * lat, lon, latC and lonC are copied from the tapped item before fetchAddress runs. They are
     * read both by the getAddress call and by openAlarmMap, which writes them into
     * OperationStatics.
     */
    private var lat = 0.0
    private var lon = 0.0
    private var latC = 0.0
    private var lonC = 0.0
    /**
     * Read from the intent. When true, initData loads no overview and applyChildStruc leaves
     * customerId and the switch bar name untouched, leaving the device to come from
     * DeviceUserInfoEvent.
     */
    private var specifiedDevice = false
    private lateinit var voltageAnalysisMarker: VoltageAnalysisMarker

    // 客户列表
    private var childStrucList = ArrayList<ChildStruc>()
    /**
     * Device whose history is charted. requestHistory does nothing while this is blank or
     * whitespace.
     */
    private var selectedDeviceId = ""
    /**
     * One-based page of the overview. The observer rolls it back when a page request fails.
     */
    private var pageNum: Int = 1
    /**
     * Used only to detect the last page: a response shorter than this ends paging.
     */
    private val pageSize: Int = 20
    private var hasMoreData = true
    /**
     * Filled by the fetchAddress callbacks before each openAlarmMap call, which passes it as an
     * extra.
     */
    private var address = ""
    /**
     * One label per history point. The x value of each chart entry is its index into this array.
     */
    private var timeLabels = arrayOf<String>()
    /**
     * When true, the next non-empty overview page loads the device id stored in SPUtils under the
     * user id and charts it. It is cleared after one use.
     */
    private var needLoadDefaultDevice = true

    /**
     * The same list object is handed to the marker and to the full screen event. It is cleared and
     * refilled in place rather than replaced.
     */
    private val historyList = ArrayList<History>()

    /**
     * Created on the first onStartTimeClick. The picked millis go to updateStartTime, and
     * endTimePicker below does the same for updateEndTime.
     */
    private val startTimePicker: TimePickerDialog by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            updateStartTime(Date(millis))
        }
    }

    private val endTimePicker: TimePickerDialog by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            updateEndTime(Date(millis))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        EventBusUtils.register(this)
        // The chart and the lateinit marker are set up here, before any history result can reach
        // showHistory.
        setupChart()
        initIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the EventBus registration made in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
    
    private fun initIntent() {
        if (intent != null && intent.hasExtra("specified_device")) {
            specifiedDevice = intent.getBooleanExtra("specified_device", false)
        }
    }

    override fun initView() {
        // The default range comes from DateUtils, starting six days back and ending at the current
        // day. Both loaders read the range back from the date bar.
        mBinding.dateSelectionBar.setStartTime(DateUtils.getBeforeDayAllTime(6))
        mBinding.dateSelectionBar.setEndTime(DateUtils.getCurrentStartAllTime())
        voltageStatisticsAdapter =
            CarVoltageAdapter(this, object : CarVoltageAdapter.VoltageItemListener {
                // Selects the tapped row's device for the chart. The item is looked up by adapter
                // position in getItems().
                override fun onVoltageClick(view: View, position: Int) {
                    mBinding.tvDeviceName.text =
                        voltageStatisticsAdapter.getItems()[position].machineName
                    selectedDeviceId = voltageStatisticsAdapter.getItems()[position].carId
                    requestHistory()
                    EventTracker.trackClick("profile_voltagestatistics_viewlocation_tap")
                }

                // Runs only when lat and latC are present. It assumes lon, lonC and machineName
                // are non-null in that case, because the !! would throw otherwise.
                override fun onAddressClick(view: View, position: Int) {
                    val info = voltageStatisticsAdapter.getItems()[position]
                    if (info.lat != null && info.latC != null) {
                        lat = info.lat!!
                        lon = info.lon!!
                        latC = info.latC!!
                        lonC = info.lonC!!
                        fetchAddress(info.carId, info.machineName!!)
                    }

                }

            })
        mBinding.rvDevice.layoutManager = LinearLayoutManager(this)
        mBinding.rvDevice.adapter = voltageStatisticsAdapter
        initSmartRefreshLayout()
    }

    override fun init() {
        initListener()
        initData()
    }

    private fun initListener() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
        // On platform type 2 the customer switch is disabled and the title row is hidden, so only
        // a single device is shown.
        if (DeviceAppUtils.isPlatformType2()) {
            mBinding.userOrDeviceSwitchBar.disableSwitch()
            mBinding.llTitle.visibility = View.GONE
        }
        // The event is posted sticky, so the full screen activity receives the history when it
        // registers, even though the post happens after start.
        mBinding.flChartZoom.setOnClickListener {
            VoltageAnalysisFullScreenActivity.start(this)
            // 将历史数据传给全屏页面
            EventBus.getDefault().postSticky(VoltageAnalysisFullScreenEvent(historyList))
        }
    }

    /**
     * Has three cases. Without a specified device on other platforms it loads the overview.
     * Without a specified device on platform type 2 it charts the stored default device and loads
     * no overview. With a specified device it waits for DeviceUserInfoEvent. The child struc is
     * loaded in every case.
     */
    private fun initData() {
        customerId = ApiClient.getUser().objectId
        mBinding.tvDeviceName.text = "--"
        mViewModel.loadChildStruc(customerId)
        if (!specifiedDevice && !DeviceAppUtils.isPlatformType2()) {
            loadVoltagePage()
        } else if (!specifiedDevice && DeviceAppUtils.isPlatformType2()) {
            // With no stored device id there is nothing to chart, so the method stops here.
            if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") == "") return
            // 先获取默认车辆id
            selectedDeviceId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
            if (selectedDeviceId != "") {
                mViewModel.queryCarInfo(selectedDeviceId)
                requestHistory()
            }
        }
    }

    /**
     * Each observer runs on this activity's lifecycle and ignores results that are not ok, except
     * where noted below.
     */
    override fun initObserver() {
        mViewModel.carInfoData?.observe(this) {
            if (it.isOk()) {
                showDeviceName(it.data as Car)
            }
        }
        mViewModel.historyResult?.observe(this) {
            hideProgress()
            if (it.isOk()) {
                showHistory(it.data as List<History>)
            }
        }
        mViewModel.childStrucResult?.observe(this) {
            if (it.isOk()) {
                applyChildStruc(it.data)
            }
        }
        // A failed page is undone so the next load more asks for it again. For example, if page 3
        // fails, pageNum drops back to 2, and the next load more raises it to 3.
        mViewModel.voltageOverviewResult?.observe(this) {
            if (it.isOk()) {
                showOverview(it.data as ArrayList<CarVoltageOverview>)
            } else if (pageNum > 1) {
                pageNum--
            }
        }
    }

    private fun initSmartRefreshLayout() {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Pull to refresh empties the list and restarts at page 1. The header closes after 800 ms
        // whatever the response, and hasMoreData is updated only when the page arrives.
        mBinding.refreshLayout.setOnRefreshListener {
            voltageStatisticsAdapter.clearItems()
            pageNum = 1
            loadVoltagePage()
            mBinding.refreshLayout.finishRefresh(800)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // When the last page was already short, pageNum stays unchanged and only the footer is
            // closed.
            if (hasMoreData) {
                pageNum++
                loadVoltagePage()
            }
            mBinding.refreshLayout.finishLoadMore(800)
        }
    }

    // 重载车辆电压概览api
    private fun loadVoltagePage() {
        // The range is taken from the date bar and widened to whole minutes by formatMinuteStart
        // and formatMinuteEnd.
        customerId?.let {
            mViewModel.queryVoltageOverview(
                it,
                pageNum,
                DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong()),
                DateUtils.formatMinuteEnd(mBinding.dateSelectionBar.getEndTimeLong())
            )
        }
    }

    /**
     * 请求车辆电压数据
     */
    private fun requestHistory() {
        if (!StringUtils.isSpace(selectedDeviceId)) {
            showProgress()
            // Unlike the overview query, the history times also pass through
            // formatDateTimeAdjusted. The progress indicator is hidden by the historyResult
            // observer.
            mViewModel.queryVoltageHistory(
                selectedDeviceId,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong())),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(mBinding.dateSelectionBar.getEndTimeLong()))
            )
        }
    }

    private fun showDeviceName(carInfo: Car) {
        mBinding.tvDeviceName.text = carInfo.machineName
    }

    private fun fetchAddress(carId: String, machineName: String) {
        showProgress()
        // Both callbacks hide the progress and then open the map, so a failed lookup still opens
        // it with the no_data text as the address.
        ApiClient.getAddress(lat, lon, latC, lonC, carId, 113, object : ApiClient.GeoCallback {
            override fun onSuccess(address: String?) {
                hideProgress()
                // The qualifier is needed because the callback's parameter shadows the field. A
                // null or empty result falls back to no_data.
                this@VoltageStatisticsActivity.address =
                    if (address != null && !TextUtils.isEmpty(address)) address
                    else getString(R.string.no_data)
                openAlarmMap(carId, machineName)
            }

            override fun onFail() {
                hideProgress()
                address = getString(R.string.no_data)
                openAlarmMap(carId, machineName)
            }
        })
    }

    /**
     * The coordinates travel through the OperationStatics singleton rather than the intent, and
     * isMoveAlarmMap is set for the map screen. Time and speed are sent as "-".
     */
    private fun openAlarmMap(carId: String, machineName: String) {
        val intent = Intent(this, AlarmMapNewActivity::class.java)
        intent.putExtra("title", machineName)
        intent.putExtra("carId", carId)
        intent.putExtra("address", address)
        intent.putExtra("locationTime", "-")
        intent.putExtra("speed", "-")
        OperationStatics.instance().lat = lat
        OperationStatics.instance().lon = lon
        OperationStatics.instance().latc = latC
        OperationStatics.instance().lonc = lonC
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }

    private fun setupChart() {
        mBinding.lineChart.setNoDataText("")
        mBinding.ivChartZoom.visibility = View.GONE
        // 图标背景色
        mBinding.lineChart.setBackgroundColor(Color.WHITE)
        // 隐藏图表描述标签
        mBinding.lineChart.description.isEnabled = false
        // 设置是否可以缩放
        mBinding.lineChart.setScaleXEnabled(true)
        // Only horizontal zoom and drag are allowed, so the voltage scale stays fixed while
        // scrolling through points.
        mBinding.lineChart.setScaleYEnabled(false)
        //设置是否可以拖拽
        mBinding.lineChart.setDragEnabled(true)
        // 不显示图例
        mBinding.lineChart.legend.isEnabled = false

        voltageAnalysisMarker =
            VoltageAnalysisMarker(this, R.layout.layout_voltage_analysis_marker)
        voltageAnalysisMarker.setChartView(mBinding.lineChart)
        mBinding.lineChart.marker = voltageAnalysisMarker

        var xAxis = mBinding.lineChart.xAxis
        xAxis.disableAxisLineDashedLine()
        // A granularity of 1 keeps the x labels on whole indices, which are the only values
        // timeLabels can resolve.
        xAxis.granularity = 1.0f
        xAxis.axisMinimum = 0.0f
        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8.0f
        xAxis.gridColor = Color.TRANSPARENT
        // Turns an x value into its time label. For example, 2.7 becomes index 2 and shows
        // timeLabels[2], while an index of at least timeLabels.size gives an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index >= 0 && index < timeLabels.size) timeLabels[index] ?: "" else ""
            }
        }

        val leftAxis = mBinding.lineChart.axisLeft
        mBinding.lineChart.axisRight.isEnabled = false
        leftAxis.disableAxisLineDashedLine()
        leftAxis.zeroLineColor = Color.WHITE
        // This granularity is a start value only: showHistory replaces it with a quarter of the
        // peak voltage.
        leftAxis.granularity = 1.0f
        leftAxis.labelCount = 5
        leftAxis.axisLineColor = Color.TRANSPARENT
    }

    /**
     * Builds one series with the given color for both the line and the circles. The circles are
     * turned off, and the highlight shows only its vertical line.
     */
    private fun createLineDataSet(values: ArrayList<Entry>, label: String, color: Int): LineDataSet {
        val lineDataSet = LineDataSet(values, label)
        // 曲线弯曲程度，只能在0到1之间
        lineDataSet.cubicIntensity = 0.2f
        //设置折线图填充
        lineDataSet.setDrawFilled(false)
        //折线点是否是圆
        lineDataSet.setDrawCircles(false)
        //在拐点的地方是否画圆
        lineDataSet.setDrawCircleHole(false)
        //折线宽度
        lineDataSet.lineWidth = 2f
        //折线点圆的半径
        lineDataSet.circleRadius = 5f
        // 折线点圆的颜色
        lineDataSet.setCircleColor(color)
        //折线点击后显示一个十字交错的线
        lineDataSet.highLightColor = Color.parseColor("#999999")
        lineDataSet.setColor(color)
        //是否显示高亮的横线
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        //设置填充范围
        lineDataSet.setFillFormatter { dataSet, dataProvider ->
            getAxisMinimumFill(dataSet, dataProvider)
        }
        //设置折线模式
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        return lineDataSet
    }

    /**
     * Both parameters are ignored: the result depends only on the chart's current left axis.
     */
    private fun getAxisMinimumFill(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
        return mBinding.lineChart.axisLeft.axisMinimum
    }
    
    /**
     * Differs from showHistory's empty branch in that it also empties historyList, so the marker
     * and the full screen view lose the old points.
     */
    private fun clearChart() {
        mBinding.lineChart.setData(null)
        mBinding.lineChart.invalidate()
        mBinding.lineChartNoData.rlNoData.visibility = View.VISIBLE
        mBinding.ivChartZoom.visibility = View.GONE
        historyList.clear()
    }

    /**
     * Replaces historyList, rebuilds timeLabels and plots two series on the same left axis: the
     * voltage and a 0/1 series.
     */
    private fun showHistory(msg: List<History>) {
        historyList.clear()
        historyList.addAll(msg)
        if (msg.isNotEmpty()) {
            timeLabels = Array(msg.size) { "" }
            voltageAnalysisMarker.setHistoryList(historyList)
            val valuesVoltage = ArrayList<Entry>()
            val valuesAcc = ArrayList<Entry>()
            // 声明一个变量获取最大电压来设置坐标轴刻度
            var maxVol = 0f
            // The peak is seeded from the first point's value under key v, then raised by the
            // loop.
            val exDataStr = PositioningText.getValueByKey(msg[0].exData, "v")
            maxVol = if (!TextUtils.isEmpty(exDataStr)) {
                StringFormatUtils.formatKilometers(exDataStr).toFloatOrNull() ?: 0.0f
            } else {
                0.0f
            }
            msg.forEachIndexed { index, value ->
                with(value) {
                    // The loop rewrites each History's pointDt in place to local time. The objects
                    // in historyList, and so the marker's data, carry the converted text.
                    pointDt = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", pointDt)
                    timeLabels[index] = pointDt
                    // A missing or unparsable value is plotted as 0 rather than skipping the
                    // point, which keeps x indices aligned with timeLabels.
                    val voltageValue = DeviceAppUtils.parseFloatSafe(
                        PositioningText.getValueByKey(exData, "v").let {
                            if (!TextUtils.isEmpty(it)) StringFormatUtils.formatKilometers(it) else "0"
                        },
                        0f
                    )
                    // 判断电压是否是最大值
                    if (maxVol < voltageValue) maxVol = voltageValue
                    valuesVoltage.add(Entry(index.toFloat(), voltageValue))
                    // The second series is 1 when status equals "5" and 0 otherwise.
                    val accValue = if (status == "5") 1f else 0f
                    valuesAcc.add(Entry(index.toFloat(), accValue))
                }
            }
            // 设置Y轴的最大和最小刻度值
            val leftAxis = mBinding.lineChart.axisLeft

            // The y range runs from 0 to the peak voltage, with ticks at a quarter of it. For
            // example, a peak of 12.8 gives a maximum of 12.8 and ticks every 3.2. If every value
            // is 0, the maximum falls back to 5.
            if (maxVol == 0f) leftAxis.axisMaximum = 5f
            // 设置最大电压为最大值
            else leftAxis.axisMaximum = maxVol
            leftAxis.granularity = maxVol / 4

            leftAxis.axisMinimum = 0f
            // create a dataset and give it a type
            val dataSets: MutableList<ILineDataSet> = LinkedList()
            dataSets.add(createLineDataSet(valuesVoltage, "voltage", ColorUtils.getColor(R.color.color_3884FF)))
            dataSets.add(createLineDataSet(valuesAcc, "acc", ColorUtils.getColor(R.color.color_88CA00)))
            val lineData = LineData(dataSets)
            lineData.setValueTextSize(9f)
            lineData.setDrawValues(false)
            mBinding.lineChart.setData(lineData)
            mBinding.lineChartNoData.rlNoData.visibility = View.GONE
            mBinding.ivChartZoom.visibility = View.VISIBLE
            mBinding.lineChart.invalidate()
        } else {
            mBinding.lineChart.setData(null)
            mBinding.lineChart.invalidate()
            mBinding.lineChartNoData.rlNoData.visibility = View.VISIBLE
            mBinding.ivChartZoom.visibility = View.GONE
        }
    }

    /**
     * Appends a page to the adapter's list. Row numbers continue from the current count: with 20
     * rows shown, a new page of 20 is numbered 21 to 40. A missing name or voltage is shown as
     * "-".
     */
    private fun showOverview(list: ArrayList<CarVoltageOverview>) {
        val items = voltageStatisticsAdapter.getItems()
        var index = items.size
        for (item in list) {
            index += 1
            item.number = index
            if (item.machineName == null) item.machineName = "-"
            if (item.vol != null
            ) item.vol = StringFormatUtils.formatKilometers(item.vol)
            else item.vol = "-"
            items.add(item)
        }
        // A page of 13 ends paging. A full page of 20 allows another request, and if that request
        // comes back empty, paging stops then.
        if (list.size < pageSize) {
            hasMoreData = false
            mBinding.refreshLayout.setNoMoreData(true)
        } else {
            hasMoreData = true
            mBinding.refreshLayout.setNoMoreData(false)
        }
        // With no rows at all, the list is hidden and the chart's device selection is reset.
        if (CollectionUtils.isEmpty(items)) {
            mBinding.lineChartNoData.rlNoData.visibility = View.VISIBLE
            mBinding.rvDevice.visibility = View.GONE
            mBinding.tvDeviceName.text = "--"
            selectedDeviceId = ""
        } else {
            mBinding.lineChartNoData.rlNoData.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            // Runs once per customer load: dealWithUserSelectEvent turns it back on, and
            // onReceiveSpecifiedEvent turns it off.
            if (needLoadDefaultDevice) {
                needLoadDefaultDevice = false
                selectedDeviceId = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
                if (!StringUtils.isSpace(selectedDeviceId)) {
                    mViewModel.queryCarInfo(selectedDeviceId)
                    requestHistory()
                }
            }
        }
        voltageStatisticsAdapter.setItems(items)
    }

    /**
     * buildMinuteRange checks the picked end against the current start and returns null when it
     * rejects the pair, in which case nothing changes. The event is handled by onReceiveTimeChange
     * in this activity. On the main thread EventBus delivers MAIN subscribers synchronously, so
     * the end time read back for tracking is already the new one.
     */
    private fun updateEndTime(date: Date) {
        val startMillis = DateUtils.parseMillis(mBinding.dateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(date, startMillis, false)
        if (range != null) {
            EventBus.getDefault().post(TimePickerEvent2(range.first, range.second))
            val endMillis = DateUtils.parseMillis(mBinding.dateSelectionBar.getEndTime())
            EventTracker.trackTimeRange("profile_voltagestatistics_changestattime_tap", startMillis, endMillis)
        }
    }

    /**
     * The same as updateEndTime for the start time. Tracking logs the end time captured before the
     * post, next to the start read back afterwards.
     */
    private fun updateStartTime(date: Date) {
        val endMillis = DateUtils.parseMillis(mBinding.dateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(date, endMillis, true)
        if (range != null) {
            EventBus.getDefault().post(TimePickerEvent2(range.first, range.second))
            val startMillis = DateUtils.parseMillis(mBinding.dateSelectionBar.getStartTime())
            EventTracker.trackTimeRange("profile_voltagestatistics_changestattime_tap", startMillis, endMillis)
        }
    }

    override fun onSwitchClick() {
        // The tag "voltage_statistics" is what dealWithUserSelectEvent matches to accept the
        // chosen user.
        customerId?.let { UserSelectListActivity.start(this, childStrucList, it, "voltage_statistics") }
        EventTracker.trackClick("profile_voltagestatistics_switchcustomer_tap")

    }

    override fun onStartTimeClick() {
        // The isAdded check keeps a quick second tap from showing the same dialog fragment twice.
        if (!startTimePicker.isAdded) {
            startTimePicker.show(supportFragmentManager, "start")
        }
    }

    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) {
            endTimePicker.show(supportFragmentManager, "end")
        }
    }
    
    /**
     * Unless a device was specified, replaces customerId with the child struc's id and shows its
     * name with the two device counts in brackets.
     */
    fun applyChildStruc(childStruc: ChildStruc?) {
        childStrucList.clear()
        if (!specifiedDevice) {
            childStruc?.let {
                customerId = it.id
                val sb = "${it.name} [${it.allDeviceCount}/${it.deviceCount}]"
                mBinding.userOrDeviceSwitchBar.setName(sb)
            }
        }
    }

    /**
     * 更改时间范围监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTimeChange(bean: TimePickerEvent2) {
        // A new range restarts paging and clears the list and chart before reloading both.
        // needLoadDefaultDevice is left unchanged, so the current device is charted again for the
        // new range.
        with(mBinding) {
            dateSelectionBar.setStartTime(bean.startTime)
            dateSelectionBar.setEndTime(bean.endTime)
        }
        pageNum = 1
        voltageStatisticsAdapter.clearItems()
        // 清空图表
        clearChart()
        requestHistory()
        loadVoltagePage()
    }

    /**
     * 选择客户变更监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Only selections tagged for this screen are handled. needLoadDefaultDevice is set so the
        // stored default device is charted again once the first page arrives.
        if (event.type == "voltage_statistics") {
            event.selectedUser.let {
                mBinding.userOrDeviceSwitchBar.setName(it.name + "[" + it.allDeviceCount + "/" + it.deviceCount + "]")
                customerId = it.id
            }
            pageNum = 1
            needLoadDefaultDevice = true
            voltageStatisticsAdapter.clearItems()
            // 清空图表
            clearChart()
            // 重载车辆电压概览api
            loadVoltagePage()
        }
    }

    /**
     * 车辆选择监听
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveSpecifiedEvent(event: DeviceUserInfoEvent) {
        // Because the subscription is sticky, this can run as soon as the activity registers.
        // needLoadDefaultDevice is cleared so the overview cannot replace the device given by the
        // event.
        customerId = event.userInfo.id
        pageNum = 1
        needLoadDefaultDevice = false
        voltageStatisticsAdapter.clearItems()
        // 清空图表
        clearChart()
        // Platform type 2 shows no overview list, so only the history is requested there.
        if (!DeviceAppUtils.isPlatformType2()) {
            loadVoltagePage()
        }
        selectedDeviceId = event.device.carId
        mBinding.tvDeviceName.text = event.device.machineName
        requestHistory()
        // Removing the sticky event stops it from being delivered again to later registrations.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(bean: ReservedEventG) {
        throw NullPointerException()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
