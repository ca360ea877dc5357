/*
 * Shows a line chart of load weight and speed for one device over a chosen time range, with data
 * fetched from the server. On start the screen registers for EventBus events, configures the chart
 * and reads the device id last saved for the current user. If there is no saved id it opens the
 * device picker; otherwise it requests the device name and the analysis data. A device change from
 * the picker, or a new range from the time pickers, arrives as an EventBus event on the main
 * thread. That handler clears the chart and reloads, and showLoadData turns each response into two
 * datasets on the shared left axis.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.me.HeavyDuty
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.event.LoadAnalysisFullScreenEvent
import com.valrevan.immediateposition.data.event.TimePickerEvent2
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.databinding.ActivityLoadStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.widget.LoadAnalysisMarker
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @desc：重载分析
 */
class LoadStatisticsActivity :
    BaseVMActivity<ActivityLoadStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener,
    DateSelectionBar.OnDateSelectionListener {

    /**
     * Filled from ApiClient.getUser in initIntent. userName falls back to "--" when the user's
     * current name is null or empty.
     */
    private var userId = 0L
    private var userName = ""
    /**
     * The device whose data is requested. It comes from the value saved under the user id string,
     * or from a SwitchDeviceEvent; while it is empty, loadLoadAnalysis sends nothing.
     */
    private var carId = ""
    /**
     * X-axis labels indexed by entry x position. showLoadData rebuilds them and clearChart empties
     * them; the axis formatter returns "" for any index outside the array.
     */
    private var timeLabels = arrayOf<String?>()
    /**
     * The last list shown. The zoom button hands it to the full-screen view through a sticky
     * event, and clearChart empties it.
     */
    private var heavyDutyList = arrayListOf<HeavyDuty>()
    /**
     * Created in setupChart. showLoadData calls it, so setupChart has to run before any data
     * arrives; init keeps that order.
     */
    private lateinit var analysisMarker: LoadAnalysisMarker

    /**
     * Built on first use and then reused for every later click.
     */
    private val startTimePicker by lazy { buildStartTimePicker() }
    private val endTimePicker by lazy { buildEndTimePicker() }


    override fun init() {
        // Registration comes before initIntent, so a device chosen in the picker opened from there
        // can reach onReceiveDeviceData. onDestroy undoes it.
        EventBusUtils.registerEvent(this)
        setupChart()
        initIntent()
    }

    /**
     * Opens the device picker for the logged-in account, passed as a Long under "user_id". The
     * choice comes back as a SwitchDeviceEvent, not as an activity result.
     */
    private fun openDeviceSelection() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isPageStatistic = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        val userId = PosApp.getInstance().userAccount
        intent.putExtra("user_id", userId.toLong())
        startActivity(intent)
    }

    private fun initIntent() {
        intent?.let {
            val user = ApiClient.getUser()
            if (user != null) {
                userId = user.userId
                userName = if (user.currentName != null && !TextUtils.isEmpty(user.currentName)) user.currentName else "--"
            }
            // The key is the user id string, so each account keeps its own last device.
            // onReceiveDeviceData writes this value.
            val carId = SPUtils.getInstance().getString(ApiClient.getUserIdString())
            // When StringUtils.isSpace holds for the value returned for this user, the device picker opens and no
            // request is sent. A device chosen there arrives through onReceiveDeviceData.
            if (StringUtils.isSpace(carId)) {
                openDeviceSelection()
                return
            }
            // StringUtils.isSpace is true for null, so the value is non-null past the check above.
            this.carId = carId!!
            // Two independent requests: the name and the chart data can arrive in either order.
            loadCarInfo()
            loadLoadAnalysis()
        }
    }

    /**
     * 加载设备名称
     */
    private fun loadCarInfo() {
        // The name is shown only when the body and its data are non-null and isOk holds. On
        // failure the bar keeps whatever name it had.
        ApiClient.getApiService().getCarInfo(carId)
            .enqueue(object :
                Callback<UResponse<Car>> {
                override fun onResponse(call: Call<UResponse<Car>>, response: Response<UResponse<Car>>) {
                    if (response.body() != null && response.body()!!.data != null && response.body()!!
                            .isOk()
                    ) {
                        showCarName(response.body()?.data)
                    }
                }

                override fun onFailure(call: Call<UResponse<Car>>, t: Throwable) {

                }

            })
    }

    fun showCarName(carInfo: Car?) {
        carInfo?.let {
            carInfo.machineName?.let {
                mBinding.userOrDeviceSwitchBar.setName(it)
            }
        }
    }

    /**
     * Wires both bars to this activity. When pushStatus equals 2, device switching is turned off.
     */
    fun initListener() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
        if (PosApp.getInstance().pushStatus == 2) {
            mBinding.userOrDeviceSwitchBar.disableSwitch()
        }

        mBinding.flChartZoom.setOnClickListener { view: View? ->
            LoadAnalysisFullScreenActivity.start(this)
            // The event is sticky, so the full-screen activity started just above can receive the
            // list after it registers. It carries the list as it stands at the moment of the
            // click.
            EventBus.getDefault().postSticky(LoadAnalysisFullScreenEvent(heavyDutyList))
        }
    }

    override fun initObserver() {
    }

    override fun initView() {
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        // The default range comes from DateUtils. The first load in initIntent reads it back from
        // the bar, so the bar has to hold a range by then.
        mBinding.dateSelectionBar.setStartTime(DateUtils.getBeforeDayAllTime(6))
        mBinding.dateSelectionBar.setEndTime(DateUtils.getCurrentStartAllTime())
        val tvSpeed = findViewById<TextView>(R.id.tv_speed)
        val tvLoad = findViewById<TextView>(R.id.tv_load)
        // The shared string resources carry a colon. It is stripped here because the texts serve
        // as plain legend captions.
        tvSpeed.text = getString(R.string.title_speed).replace(":", "")
        tvLoad.text = getString(R.string.load_state).replace(":", "")
        initListener()
    }

    override fun onStartTimeClick() {
        // isAdded stops a second tap from showing the same dialog fragment twice while it is open.
        if (!startTimePicker.isAdded) {
            startTimePicker.show(supportFragmentManager, "start")
        }
    }

    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) {
            endTimePicker.show(supportFragmentManager, "end")
        }
    }

    override fun onSwitchClick() {
        openDeviceSelection()
    }

    /**
     * 加载载重分析
     */
    private fun loadLoadAnalysis() {
        // An empty carId means no device is chosen yet, so no request and no progress indicator.
        if (carId != "") {
            showProgress()
            val commonParams = CommonParams()
            commonParams.setCarId(carId)
            // Start and end are snapped to minute boundaries by formatMinuteStart and
            // formatMinuteEnd, then passed through formatDateTimeAdjusted before being sent.
            commonParams.setStartTime(
                DateUtils.formatDateTimeAdjusted(
                    DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong())
                )
            )
            commonParams.setEndTime(
                DateUtils.formatDateTimeAdjusted(
                    DateUtils.formatMinuteEnd(
                        mBinding.dateSelectionBar.getEndTimeLong()
                    )
                )
            )
            ApiClient.getApiService()
                .getLoadAnalysisByCarId(commonParams)
                .enqueue(object :
                    Callback<UResponse<ArrayList<HeavyDuty>>> {
                    override fun onResponse(
                        call: Call<UResponse<ArrayList<HeavyDuty>>>,
                        response: Response<UResponse<ArrayList<HeavyDuty>>>
                    ) {
                        // Progress is hidden on both success and failure. A null body leads
                        // showLoadData to return at once, leaving the chart as clearChart left it.
                        hideProgress()
                        showLoadData(
                            if (response.body() != null) response.body()?.data else null
                        )
                    }

                    override fun onFailure(
                        call: Call<UResponse<ArrayList<HeavyDuty>>>,
                        t: Throwable
                    ) {
                        hideProgress()
                    }

                })
        }
    }

    private fun setupChart() {
        mBinding.lineChart.setNoDataText("")
        mBinding.ivChartZoom.visibility = View.GONE
        mBinding.lineChart.setBackgroundColor(Color.WHITE)
        mBinding.lineChart.description.isEnabled = false
        mBinding.lineChart.setScaleXEnabled(true)
        mBinding.lineChart.setScaleYEnabled(false)
        mBinding.lineChart.setDragEnabled(true)
        val legend = mBinding.lineChart.legend
        legend.isEnabled = false
        // Scales x by 10 about the origin, so about a tenth of the points are visible at first.
        // The user drags or pinches to see the rest, since only x scaling is enabled.
        mBinding.lineChart.zoom(10F, 1f, 0f, 0f)
        analysisMarker = LoadAnalysisMarker(this, R.layout.layout_load_analysis_marker)
        analysisMarker.chartView = mBinding.lineChart
        mBinding.lineChart.marker = analysisMarker
        val xAxis = mBinding.lineChart.xAxis
        xAxis.disableAxisLineDashedLine()
        // A step of 1 keeps labels on whole indices, which match timeLabels positions.
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.gridColor = Color.TRANSPARENT

        /**格式化时间标签 */
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates. For example, 2.7 shows the label at index 2, and any value past
                // the last index gets "".
                val index = value.toInt()
                return if (index >= 0 && index < timeLabels.size) {
                    timeLabels[index] ?: ""
                } else ""
            }
        }
        val leftAxis = mBinding.lineChart.axisLeft
        mBinding.lineChart.axisRight.isEnabled = false
        leftAxis.disableAxisLineDashedLine()
        // The left axis is the only y axis, because the right one is turned off above. Weight and
        // speed are plotted against it together.
        leftAxis.zeroLineColor = Color.WHITE
        leftAxis.granularity = 1f
        leftAxis.labelCount = 5
        leftAxis.axisLineColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters what init registered through EventBusUtils.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs before each reload so no stale points, labels or list remain while the new request is
     * in flight.
     */
    private fun clearChart() {
        mBinding.lineChart.setData(null)
        mBinding.lineChart.invalidate()
        mBinding.lineChartNoData.root.visibility = View.VISIBLE
        mBinding.ivChartZoom.visibility = View.GONE
        heavyDutyList.clear()
        timeLabels = arrayOfNulls(0)
    }

    fun showLoadData(loadAnalysisDataList: ArrayList<HeavyDuty>?) {
        // A null list changes nothing. An empty list shows the no-data view and keeps the zoom
        // icon hidden.
        if (loadAnalysisDataList == null) return
        heavyDutyList = loadAnalysisDataList
        val size = loadAnalysisDataList.size
        if (size == 0) {
            mBinding.lineChart.setData(null)
            mBinding.lineChart.invalidate()
            mBinding.lineChartNoData.root.visibility = View.VISIBLE
            mBinding.ivChartZoom.visibility = View.GONE
        } else {
            timeLabels = arrayOfNulls(loadAnalysisDataList.size)
            // The marker receives the same list object, so it can look up details by entry index.
            analysisMarker.setHistoryList(loadAnalysisDataList)

            // 创建数据集
            val voltageEntries: ArrayList<Entry> = ArrayList()
            val speedEntries: ArrayList<Entry> = ArrayList()

            // Each weight is rounded to one decimal before plotting and comparison. For example,
            // 12.34 becomes "12.3" and then 12.3f.
            var maxWeightValue = decimalFormat.format(loadAnalysisDataList[0].heavyDuty).toFloat()
            for (i in loadAnalysisDataList.indices) {
                val daily = loadAnalysisDataList[i]
                // pointDt is overwritten in place with the local-time string, and that string
                // becomes the x label.
                daily.pointDt = DateUtils.convertToLocalTime(
                    "yyyy-MM-dd HH:mm:ss",
                    daily.pointDt
                )
                timeLabels[i] = daily.pointDt
                val formattedValue = decimalFormat.format(daily.heavyDuty)
                val value = formattedValue.toFloat()
                if (maxWeightValue < value) {
                    maxWeightValue = value
                }
                // x is the list index, not a time. Points are evenly spaced whatever the gaps
                // between samples, and the formatter maps each index back to its time.
                voltageEntries.add(Entry(i.toFloat(), value))
                // Speed is plotted unrounded, but it still counts toward the shared axis peak.
                val formattedSpeed = daily.speed.toFloat()
                if (maxWeightValue < formattedSpeed) {
                    maxWeightValue = formattedSpeed
                }
                speedEntries.add(Entry(i.toFloat(), formattedSpeed))
            }
            val leftAxis = mBinding.lineChart.axisLeft

            // Speed shares the left axis, so the peak is that of weight and speed.
            // The axis top is 5 when the peak is at most 5, and 10 when it is at most 10.
            // Above that it is the next multiple of ten strictly above the integer part. For
            // example, 23.4 becomes 30, and 30.0 becomes 40, so the peak never touches the top.
            if (maxWeightValue <= 5.0) {
                leftAxis.axisMaximum = 5f
            } else if (maxWeightValue > 5.0 && maxWeightValue <= 10.0) {
                leftAxis.axisMaximum = 10f
            } else {
                val intMax = maxWeightValue.toInt()
                val currentZaxisMaxValue = (intMax / 10 + 1) * 10
                leftAxis.axisMaximum = currentZaxisMaxValue.toFloat()
            }
            // The weight set goes in first and the speed set second, each with its own colour
            // resource.
            val dataSets: MutableList<ILineDataSet> = LinkedList()
            val voltageDataSet = createDataSet(
                voltageEntries, "voltage",
                ColorUtils.getColor(R.color.color_3884FF)
            )
            dataSets.add(voltageDataSet)
            val velocityDataSet = createDataSet(
                speedEntries, "speed",
                ColorUtils.getColor(R.color.color_88CA00)
            )
            dataSets.add(velocityDataSet)
            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            // Point values are hidden; the marker shows them on touch.
            data.setDrawValues(false)
            mBinding.lineChart.setData(data)
            mBinding.lineChartNoData.root.visibility = View.GONE
            mBinding.ivChartZoom.visibility = View.VISIBLE
            mBinding.lineChart.invalidate()
        }
    }

    /**
     * Circles and fill are turned off, and highlighting draws only the vertical line. The fill
     * formatter puts any fill base at the left axis minimum.
     */
    private fun createDataSet(values: ArrayList<Entry>, label: String, color: Int): LineDataSet {
        val lineDataSet = LineDataSet(values, label)
        lineDataSet.setCubicIntensity(0.2f)
        lineDataSet.setDrawFilled(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 5f
        lineDataSet.circleColor = color
        lineDataSet.highLightColor = Color.parseColor("#999999")
        lineDataSet.color = color
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.fillFormatter =
            IFillFormatter { _: ILineDataSet?, _: LineDataProvider? ->
                mBinding.lineChart.axisLeft.axisMinimum
            }
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        return lineDataSet
    }

    /**
     * 监听选择设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDeviceData(bean: SwitchDeviceEvent) {
        // The choice is saved under the user key so the next visit opens on this device. Then the
        // chart is cleared and reloaded with the current date range.
        carId = bean.carId
        mBinding.userOrDeviceSwitchBar.setName(bean.carName)
        SPUtils.getInstance().put(ApiClient.getUserIdString(), carId)
        clearChart()
        loadLoadAnalysis()
    }

    /**
     * 监听时间选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTimeChange(bean: TimePickerEvent2) {
        // The bar is the source of truth: loadLoadAnalysis reads the new range back from it.
        mBinding.dateSelectionBar.setStartTime(bean.startTime)
        mBinding.dateSelectionBar.setEndTime(bean.endTime)
        clearChart()
        loadLoadAnalysis()
    }


    companion object {
        /**
         * The pattern "0.0" keeps exactly one decimal and at least one integer digit. Locale.US
         * makes the separator a dot, so String.toFloat can parse the result in any device locale.
         */
        private val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))

    }

    /**
     * The callback gets epoch milliseconds, which are wrapped in a Date for updateStartTime.
     */
    private fun buildStartTimePicker(): TimePickerDialog = TimePickerHelper.createDefaultDialog(
        resources,
        R.string.select_start_time
    ) { _, millis ->
        updateStartTime(Date(millis))
    }

    private fun buildEndTimePicker(): TimePickerDialog = TimePickerHelper.createDefaultDialog(
        resources,
        R.string.select_end_time
    ) { _, millis ->
        updateEndTime(Date(millis))
    }

    private fun updateStartTime(date: Date) {
        // The new start is paired with the end currently in the bar, parsed to minute millis.
        val endMillis = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(
            date,
            endMillis,
            true
        ) ?: return
        // The range is posted rather than applied here. onReceiveTimeChange then updates the bar,
        // clears the chart and reloads.
        EventBus.getDefault().post(TimePickerEvent2(range.first, range.second))
    }

    private fun updateEndTime(date: Date) {
        // Mirror of updateStartTime: the new end is paired with the bar's current start, with
        // false passed as the flag instead of true.
        val startMillis = DateUtils.parseMinuteMillis(mBinding.dateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(
            date,
            startMillis,
            false
        ) ?: return
        EventBus.getDefault().post(TimePickerEvent2(range.first, range.second))
    }
}
