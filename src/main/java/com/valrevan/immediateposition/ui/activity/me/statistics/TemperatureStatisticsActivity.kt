/*
 * Shows a temperature and humidity line chart for one vehicle or one label over a chosen time
 * range, with a side drawer that holds the range and stay-time filters. A request starts in
 * requestStatistics, which reads carIds or the chosen subTag, the date bar and the spinner, then
 * asks the view model; the temperatureHumidityData observer passes the result to showStatistics.
 * showStatistics clears the series and fills the summary texts and legends. It then parses the
 * list into per-sensor series on a single-thread executor and builds the chart back on the UI
 * thread. parseGeneration, raised by clearChartData under chartLock, lets a newer clear discard an
 * older parse, while checkbox clicks rebuild the chart from the series already held.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.donkingliang.labels.LabelsView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.TempHumiData
import com.valrevan.immediateposition.data.entity.car.TemperatureAndHumidity
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2
import com.valrevan.immediateposition.data.event.TemperatureFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityTempertaureStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.TemperatureMarkerView
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Executors
import kotlin.math.ceil
import kotlin.math.floor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own listener for the title tick, the switch bar and the date bar;
 * initListener registers it with all three.
 */
class TemperatureStatisticsActivity :
    BaseVMActivity<ActivityTempertaureStatisticsBinding>(),
    CommonTitleView.OnTickClickListener,
    UserOrDeviceSwitchBar.OnSwitchClickListener,
    DateSelectionBar.OnDateSelectionListener {

    /**
     * Last response whose list was not empty. fillChartValues replaces its list with the parsed
     * list, and the full-screen button posts it with the current checkbox states. It stays null
     * until such a response arrives.
     */
    private var temperatureData: TemperatureAndHumidity? = null
    /**
     * Number of temperature sensors, read from the first list item's tempCount. Values 1 to 4
     * choose how many temperature series and legend rows are used; any other value gives no
     * temperature line. clearChartData resets it to 0.
     */
    private var tripCount = 0
    /**
     * Scaled through toScaledDouble in showStatistics. setupChart rounds the left axis outward
     * from these to multiples of 50. An empty response does not update them, so the previous range
     * is kept.
     */
    private var maxTemperature = 0F // 最高温度
    private var minTemperature = 0F // 最低温度

    /**
     * setupChart reads maxHumidity to choose a right-axis top of 50 or 100.
     */
    private var maxHumidity = 0F // 最高湿度
    private var minHumidity = 0F // 最低湿度

    /** 起始时间 */
    private var startTime = ""

    /** 结束时间 */
    private var endTime = ""

    /**
     * An empty value means no vehicle is chosen, and both requestStatistics and requestEntityData
     * then return at once. initIntent fills it from the "device" extra, the "card_ids" extra or
     * the value saved under the user id.
     */
    private var carIds = ""

    private var userId = 0L

    /** 当前用户名称 */
    private var userName = ""

    /**
     * Set by the carInfoData observer, so switching back to device mode can show the machine name
     * again.
     */
    private var car: Car? = null

    /** 车和标签，默认车：0 车：0 标签：1 */
    private var userType = 0

    /** 停留时间 */
    private var stopStayTime = 5

    /** Runs the parsing of statistics results one after another. */
    private val parseExecutor = Executors.newSingleThreadExecutor()

    /** Guards the parsed series while a background parse fills them. */
    private val chartLock = Any()

    /** Raised each time the series are cleared, so an older parse is dropped. */
    private var parseGeneration = 0

    /** 温湿度数据 */
    private var humiTemps: MutableList<TempHumiData> = mutableListOf()

    /** 每个点的时间，即x轴的数据 */
    private var times: Array<String> = arrayOf()

    /** 温度实时 */
    private var realTime0: ArrayList<Int> = arrayListOf()
    /**
     * Series for the second, third and fourth sensors; fillChartValues fills them when tripCount
     * is at least 2, 3 and 4 in turn.
     */
    private var realTime1: ArrayList<Int> = arrayListOf()
    private var realTime2: ArrayList<Int> = arrayListOf()
    private var realTime3: ArrayList<Int> = arrayListOf()

    /** 湿度 */
    private var humidity: ArrayList<Int> = arrayListOf()

    /**
     * Vehicle passed in the "device" extra; initIntent uses its carId, as text, for carIds.
     */
    private var device: Device? = null
    /**
     * Label chosen in label mode, cleared in device mode. The subTags observer keeps it if set and
     * otherwise takes the first tag. When it is set and not a parent, fillChartValues passes the
     * list through fillTempGaps.
     */
    private var subTag: SubTagsV2? = null

    /**
     * Reads the current end from the date bar and asks TimePickerHelper.buildWeekRange for an
     * adjusted pair. A null result leaves the bar and the chart unchanged. Otherwise it writes
     * both ends, re-requests and logs the new range, which is read back from the bar after the
     * update.
     */
    private fun applyStartTime(date: Date) {
        val endMs = DateUtils.parseMillis(mBinding.dateSelectionBar.getEndTime())
        val adjustedRange = TimePickerHelper.buildWeekRange(date, endMs, true) ?: return
        mBinding.dateSelectionBar.setStartTime(adjustedRange.first)
        mBinding.dateSelectionBar.setEndTime(adjustedRange.second)
        requestStatistics()
        EventTracker.trackDateRangeFilter(
            "profile_temphumiditystatistics_changestattime_tap",
            mBinding.dateSelectionBar.getStartTimeLong(),
            mBinding.dateSelectionBar.getEndTimeLong()
        )
    }

    /**
     * Built on first use. onStartTimeClick checks isAdded, so a second tap while the dialog is
     * showing does not add it again.
     */
    private val startTimePicker by lazy { createStartTimePicker() }

    /**
     * Mirror of applyStartTime. The current start is the fixed side here, and false is passed
     * where applyStartTime passes true.
     */
    private fun applyEndTime(date: Date) {
        val startMs = DateUtils.parseMillis(mBinding.dateSelectionBar.getStartTime())
        val adjustedRange = TimePickerHelper.buildWeekRange(date, startMs, false) ?: return
        mBinding.dateSelectionBar.setStartTime(adjustedRange.first)
        mBinding.dateSelectionBar.setEndTime(adjustedRange.second)
        requestStatistics()
        EventTracker.trackDateRangeFilter(
            "profile_temphumiditystatistics_changestattime_tap",
            mBinding.dateSelectionBar.getStartTimeLong(),
            mBinding.dateSelectionBar.getEndTimeLong()
        )
    }

    private val endTimePicker by lazy { createEndTimePicker() }

    /**
     * Created in initView. clearChartData, refreshChart and showStatistics call it, so it must be
     * assigned before any of them runs.
     */
    private lateinit var tempMarkerView: TemperatureMarkerView

    /**
     * initData runs first, so the date bar already holds the default range when the listeners are
     * attached.
     */
    override fun init() {
        initData()
        initListener()
    }

    /** 被选中的时间 */
    private var selectedDateLabelIndex = 2

    /** 临时的时间，点击确定后会赋值给[selectedDateLabelIndex]， 点击重置后值会变成0 */
    private var tempSelectedDateLabelIndex = 2

    /**
     * Only fills the default time range.
     */
    fun initData() {
        initTimeData()
    }

    fun initListener() {
        mBinding.commonTitleView.mOnTickClickListener = this
        mBinding.userOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mBinding.dateSelectionBar.mOnDateSelectionListener = this

        // Device mode clears subTag, so requestStatistics falls back to carIds. It shows the
        // loaded car's name, or an empty name before the car is loaded, and re-requests. On
        // platform type 2 the switch bar is disabled here.
        mBinding.llDevice.setOnClickListener {
            mBinding.ivDevice.setImageResource(R.drawable.svg_device_on)
            mBinding.tvDevice.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
            mBinding.ivLabel.setImageResource(R.drawable.svg_label_off)
            mBinding.tvLabel.setTextColor(ColorUtils.getColor(R.color.color_696E88))
            if (DeviceAppUtils.isPlatformType2()) mBinding.userOrDeviceSwitchBar.disableSwitch()

            userType = 0
            subTag = null
            mBinding.userOrDeviceSwitchBar.setName(car?.machineName ?: "")
            requestStatistics()
        }

        // Label mode does not request statistics directly. requestEntityData loads the tags, and
        // the subTags observer sends the request once a non-empty list arrives.
        mBinding.llLabel.setOnClickListener {
            mBinding.ivDevice.setImageResource(R.drawable.svg_device_off)
            mBinding.tvDevice.setTextColor(ColorUtils.getColor(R.color.color_696E88))
            mBinding.ivLabel.setImageResource(R.drawable.svg_label_on)
            mBinding.tvLabel.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
            mBinding.userOrDeviceSwitchBar.enableSwitch()

            userType = 1
            requestEntityData()
        }
        // The full-screen activity is started before the sticky post. A sticky event is kept by
        // EventBus, so a subscriber that registers later still receives it. Nothing is posted
        // while temperatureData is null.
        mBinding.flFullChart.setOnClickListener {
            TemperatureChartFullScreenActivity.start(this)
            temperatureData?.let {
                it.isTemperature = mBinding.cbTemperature.isChecked
                it.isHumidity = mBinding.cbHumidity.isChecked

                EventBus.getDefault().postSticky(
                    TemperatureFullScreenEvent(it)
                )
            }
        }
        mBinding.layoutFilter.llDuration.setOnClickListener {
            showTipPopup(mBinding.layoutFilter.ivCondition)
        }
        // On opening, the labels show the last confirmed index, 0 to 2. A label tapped but not
        // confirmed with the sure button is therefore not shown as selected. The pending start
        // time and temp index stay as they were.
        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                when (selectedDateLabelIndex) {
                    0 -> mBinding.layoutFilter.lbAlarmTime.setSelects(0)
                    1 -> mBinding.layoutFilter.lbAlarmTime.setSelects(1)
                    2 -> mBinding.layoutFilter.lbAlarmTime.setSelects(2)
                }
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Reset moves the spinner to its first item and the pending range to "today". endTime is
        // left as it was, and nothing reaches the date bar or the request until the sure button is
        // pressed.
        mBinding.layoutFilter.btnReset.setOnClickListener {
            mBinding.layoutFilter.spStopDurationFilter.setSelection(0)

            tempSelectedDateLabelIndex = 0
            mBinding.layoutFilter.lbAlarmTime.setSelects(tempSelectedDateLabelIndex)

            startTime = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
        }

        // Copies the pending range into the date bar and commits the label index before
        // requesting. requestStatistics re-reads stopStayTime from the spinner, so the event
        // logged afterwards carries the newly chosen value.
        mBinding.layoutFilter.btnSure.setOnClickListener {
            mBinding.dateSelectionBar.setStartTime(startTime)
            mBinding.dateSelectionBar.setEndTime(endTime)
            selectedDateLabelIndex = tempSelectedDateLabelIndex
            hideKeyboard()
            mBinding.drawerLayout.closeDrawer(GravityCompat.END)

            requestStatistics()
            EventTracker.trackStatisticalInterval(
                "profile_temphumiditystatistics_filterstatrange_tap",
                stopStayTime,
                DateUtils.parseMillis(startTime),
                DateUtils.parseMillis(endTime)
            )
        }

        initLabelFilter()

        // Keeps at least one of the two curves checked. Unchecking temperature while humidity is
        // off checks temperature again. Each click then rebuilds the chart from the series already
        // parsed.
        mBinding.cbTemperature.setOnClickListener {
            if (mBinding.cbTemperature.isChecked) {
                mBinding.llTemperatureHigh.visibility = View.VISIBLE
                mBinding.llTopTemperatureLow.visibility = View.VISIBLE
            } else if (mBinding.cbHumidity.isChecked) {
                mBinding.llTopTemperatureLow.visibility = View.GONE
                mBinding.llTemperatureHigh.visibility = View.GONE
            } else {
                mBinding.cbTemperature.isChecked = true
            }
            refreshChart()
        }
        // Same rule as the temperature box, with the roles swapped.
        mBinding.cbHumidity.setOnClickListener {
            if (mBinding.cbHumidity.isChecked) {
                mBinding.llTopHumidityLow.visibility = View.VISIBLE
                mBinding.llHumidityHigh.visibility = View.VISIBLE
            } else if (mBinding.cbTemperature.isChecked) {
                mBinding.llTopHumidityLow.visibility = View.GONE
                mBinding.llHumidityHigh.visibility = View.GONE
            } else {
                mBinding.cbHumidity.isChecked = true
            }
            refreshChart()
        }
    }

    /**
     * Redraws without a new request. The highlight and the marker are cleared first so no stale
     * pop-up stays. setupChart must come before refreshChartData, which reads the left and right
     * axis minimums that setupChart sets.
     */
    private fun refreshChart() {
        mBinding.lcTemperatureStatistics.highlightValue(null)
        tempMarkerView.clear()
        tempMarkerView.setShowFlags(mBinding.cbTemperature.isChecked, mBinding.cbHumidity.isChecked)
        tempMarkerView.setData(tripCount, humiTemps)
        setupChart()
        refreshChartData()
    }

    override fun initObserver() {
        // Shows the machine name of the loaded car on the switch bar.
        mViewModel.carInfoData.observe(this) { uiStatus ->
            if (uiStatus.isOk()) {
                mBinding.userOrDeviceSwitchBar.setName(uiStatus.data.machineName)
            }
        }

        // The progress indicator is hidden whatever the outcome. On failure the previous chart
        // stays in place.
        mViewModel.temperatureHumidityData.observe(this) { uiStatus ->
            hideProgress()
            if (uiStatus.isOk()) {
                showStatistics(uiStatus.data)
            }
        }

        // Also keeps the loaded car for later use in device mode.
        mViewModel.carInfoData.observe(this) { uiStatus ->
            if (uiStatus.isOk()) {
                car = uiStatus.data
                mBinding.userOrDeviceSwitchBar.setName(car!!.machineName)
            }
        }

        // A successful non-empty list keeps the chosen tag or takes the first, shows its name and
        // requests. A successful empty list changes nothing. A failure shows "-" and empties the
        // chart.
        mViewModel.subTagsLiveData.observe(this) { uiStatus ->
            if (uiStatus.isOk()) {
                if (CollectionUtils.isNotEmpty(uiStatus.data)) {
                    if (subTag == null) {
                        subTag = uiStatus.data.first()
                    }
                    mBinding.userOrDeviceSwitchBar.setName(subTag?.tagName ?: "")
                    requestStatistics()
                }
            } else {
                mBinding.userOrDeviceSwitchBar.setName("-")
                clearChartData()
            }
        }
    }

    /**
     * 清除图表数据
     */
    private fun clearChartData() {
        // Resets any highlight and zoom before the series are emptied. The generation bump happens
        // under chartLock. A parse that is running holds the lock, so the clear waits for it; that
        // parse's UI step then sees a newer generation and skips drawing. For example, a parse
        // queued at generation 3 finds 4 after a clear and returns without filling.
        mBinding.lcTemperatureStatistics.highlightValues(null)
        mBinding.lcTemperatureStatistics.fitScreen()
        synchronized(chartLock) {
            parseGeneration++
            humiTemps.clear()
            tripCount = 0
            realTime0.clear()
            realTime1.clear()
            realTime2.clear()
            realTime3.clear()
            humidity.clear()
        }
        // All sensor and humidity legend rows are hidden; showStatistics shows them again as
        // needed.
        tempMarkerView.clear()
        mBinding.llTempThree.visibility = View.GONE
        mBinding.llTempOne.visibility = View.GONE
        mBinding.llTempTwo.visibility = View.GONE
        mBinding.llTempZero.visibility = View.GONE
        mBinding.llHumidityLegend.visibility = View.GONE

        // With null data the chart shows its no-data text.
        mBinding.lcTemperatureStatistics.data = null
        mBinding.lcTemperatureStatistics.invalidate()
    }

    /**
     * 请求载入企业下的车辆标签信息
     */
    private fun requestEntityData() {
        // A non-numeric enterprise id is sent as 0.
        if (StringUtils.isEmpty(carIds)) return
        mViewModel.loadSubTags(ApiClient.getEntId().toLongOrNull() ?: 0L)
    }

    /**
     * 显示统计数据
     */
    private fun showStatistics(tDates: TemperatureAndHumidity) {
        // Both boxes are checked and hidden on each response, so a new result shows temperature
        // and humidity together until the boxes are used again.
        clearChartData()
        mBinding.cbHumidity.isChecked = true
        mBinding.cbTemperature.isChecked = true
        mBinding.llTopHumidityLow.visibility = View.VISIBLE
        mBinding.llHumidityHigh.visibility = View.VISIBLE
        mBinding.llTopTemperatureLow.visibility = View.VISIBLE
        mBinding.llTemperatureHigh.visibility = View.VISIBLE
        mBinding.cbTemperature.visibility = View.GONE
        mBinding.cbHumidity.visibility = View.GONE

        mBinding.tvHighestTemperature.text = DecimalFormatter.formatCents(tDates.tempMax)
        mBinding.tvLowestTemperature.text = DecimalFormatter.formatCents(tDates.tempMin)

        mBinding.tvLowestHumidity.text = DecimalFormatter.formatCents(tDates.humidMin)
        mBinding.tvHighestHumidity.text = DecimalFormatter.formatCents(tDates.humidMax)

        // With an empty list the chart is built from the cleared series. refreshChartData then
        // finds no line and shows the no-data view, and the full-screen button is hidden.
        if (tDates.tempHumidList.isEmpty()) {
            // 隐藏全屏按钮
            tempMarkerView.setShowFlags(true, true)
            tempMarkerView.setData(tripCount, humiTemps)
            setupChart()
            refreshChartData()
            mBinding.flFullChart.visibility = View.GONE
        } else {
            mBinding.flFullChart.visibility = View.VISIBLE
            // Axis bounds come from the summary values, not from the points. setupChart reads
            // them.
            maxTemperature = DeviceAppUtils.toScaledDouble(tDates.tempMax).toFloat()
            minTemperature = DeviceAppUtils.toScaledDouble(tDates.tempMin).toFloat()

            maxHumidity = DeviceAppUtils.toScaledDouble(tDates.humidMax).toFloat()
            minHumidity = DeviceAppUtils.toScaledDouble(tDates.humidMin).toFloat()

            // Both boxes were checked a few lines above, so the first branch is the one taken
            // here.
            if (mBinding.cbHumidity.isChecked && mBinding.cbTemperature.isChecked) {
                mBinding.temperatureHumidityGraph.text = StringUtils.getString(R.string.temperature_and_humidity_graph)
            } else if (mBinding.cbTemperature.isChecked) {
                mBinding.temperatureHumidityGraph.text = StringUtils.getString(R.string.temperature_curve)
            } else {
                mBinding.temperatureHumidityGraph.text = StringUtils.getString(R.string.humidity_curve)
            }

            if (CollectionUtils.isNotEmpty(tDates.tempHumidList)) {
                // 记录温度个数
                tripCount = tDates.tempHumidList[0].tempCount
                // 记录数据接口的数据
                temperatureData = tDates

                if (mBinding.cbHumidity.isChecked) {
                    mBinding.llHumidityLegend.visibility = View.VISIBLE
                }
                if (mBinding.cbTemperature.isChecked) {
                    // Legend rows follow tripCount. A count of 2 shows rows zero and one, and a
                    // count outside 1 to 4 shows none.
                    when (tripCount) {
                        1 -> {
                            mBinding.llTempZero.visibility = View.VISIBLE
                        }

                        2 -> {
                            mBinding.llTempZero.visibility = View.VISIBLE
                            mBinding.llTempOne.visibility = View.VISIBLE
                        }

                        3 -> {
                            mBinding.llTempZero.visibility = View.VISIBLE
                            mBinding.llTempOne.visibility = View.VISIBLE
                            mBinding.llTempTwo.visibility = View.VISIBLE
                        }

                        4 -> {
                            mBinding.llTempZero.visibility = View.VISIBLE
                            mBinding.llTempOne.visibility = View.VISIBLE
                            mBinding.llTempTwo.visibility = View.VISIBLE
                            mBinding.llTempThree.visibility = View.VISIBLE
                        }
                    }
                }

                // The list is parsed on a shared single-thread executor. The chart and marker are
                // then set up back on the UI thread, because they touch views.
                val generation = parseGeneration
                // Parsing runs off the UI thread. The generation captured just before is compared
                // under the lock, so a clear that ran since this task was queued makes it return
                // without touching the series.
                parseExecutor.execute {
                    synchronized(chartLock) {
                        if (generation != parseGeneration) return@execute
                        fillChartValues(tDates)
                    }

                    // Checked again on the UI thread, because a clear may run between the end of
                    // the parse and this post.
                    runOnUiThread {
                        if (generation != parseGeneration) return@runOnUiThread
                        tempMarkerView.setShowFlags(mBinding.cbTemperature.isChecked, mBinding.cbHumidity.isChecked)
                        tempMarkerView.setData(tripCount, humiTemps)
                        setupChart()
                        refreshChartData()
                    }
                }
            } else {
                tempMarkerView.setShowFlags(mBinding.cbTemperature.isChecked, mBinding.cbHumidity.isChecked)
                tempMarkerView.setData(tripCount, humiTemps)
                setupChart()
                refreshChartData()
            }
        }
    }

    /**
     * 配置图表相关数据
     */
    private fun setupChart() {
        // setupChart sets up zooming, axes and the marker. Pinch and horizontal scaling are on,
        // vertical scaling is off, and the description and legend are hidden, since legend rows
        // are views in the layout.
        val chart = mBinding.lcTemperatureStatistics

        // 设置为true，则启用图表缩放事件
        chart.setPinchZoom(true)

        chart.setDragEnabled(true)
        chart.setScaleEnabled(true)
        chart.description.isEnabled = false
        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)
        chart.setDragEnabled(true)
        chart.legend.isEnabled = false
        chart.zoom(1f, 1f, 0f, 0f)

        // The marker is given the chart so it can place itself relative to it.
        tempMarkerView.chartView = chart
        chart.marker = tempMarkerView

        chart.setExtraLeftOffset(15f)
        chart.setExtraRightOffset(15f)

        val xAxis = chart.xAxis
        xAxis.disableGridDashedLine()
        // x values are point indexes. The formatter truncates the value to an index into times, so
        // 2.7 shows times[2]. A value outside the indexes gives an empty label.
        xAxis.granularity = 0.5f
        xAxis.axisMinimum = 0f
        xAxis.labelCount = 3
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.gridColor = Color.TRANSPARENT
        // times is read at draw time, so labels follow the latest parsed list.
        xAxis.valueFormatter = (object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value.toInt() in times.indices) {
                    times[value.toInt()] ?: ""
                } else {
                    ""
                }
            }
        })

        val leftAxis = chart.axisLeft
        leftAxis.setEnabled(true)
        leftAxis.valueFormatter = TemperatureCelsiusFormatter()
        // Rounded outward to multiples of 50. A min of -3.2 gives floor(-0.064)*50 = -50, and a
        // max of 27.5 gives ceil(0.55)*50 = 50.
        leftAxis.axisMinimum = (floor(minTemperature / 50.0) * 50).toFloat()
        leftAxis.axisMaximum = (ceil(maxTemperature / 50.0) * 50).toFloat()
        leftAxis.granularity = 10f
        leftAxis.zeroLineColor = Color.WHITE

        // 右侧湿度坐标
        chart.axisRight.setEnabled(false)
        val rightAxis = chart.axisRight

        // The right axis is used only while humidity is checked. Its top is 100 when maxHumidity
        // is above 50, so 50.1 gives 100 and 50 gives 50. Granularity on the left axis is switched
        // off in this case.
        if (mBinding.cbHumidity.isChecked) {
            rightAxis.setEnabled(true)
            rightAxis.valueFormatter = HumidityPercentFormatter()

            val maxHu = maxHumidity
            rightAxis.axisMinimum = 0f
            if (maxHu > 50) {
                rightAxis.axisMaximum = 100f
            } else {
                rightAxis.axisMaximum = 50f
            }
            rightAxis.setDrawGridLines(false)
            rightAxis.setDrawAxisLine(false)
            rightAxis.setDrawGridLinesBehindData(false)
            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.granularity = 10f
            leftAxis.setGranularityEnabled(false)
        } else {
            rightAxis.setEnabled(false)
        }
    }

    /**
     * 初始化选择的车辆信息
     */
    private fun initIntent() {
        // User name falls back to "--" when blank. The vehicle is taken from the "device" extra,
        // then the "card_ids" extra, then the value saved under the user id string. With none of
        // them the device selection screen opens and no request is sent.
        if (DeviceAppUtils.isPlatformType2()) mBinding.userOrDeviceSwitchBar.disableSwitch()

        if (intent == null) return

        ApiClient.getUser()?.let { user ->
            userId = user.userId
            userName = if (user.currentName?.isNotEmpty() == true) {
                user.currentName!!
            } else {
                "--"
            }
        }

        // 获取所选择的车辆参数
        if (intent.getParcelableExtra<Device>("device") != null) {
            device = intent.getParcelableExtra("device")
            carIds = device?.carId.toString()

            mBinding.userOrDeviceSwitchBar.setName(device?.machineName ?: "-")

            mViewModel.queryCarInfo(carIds)
            requestStatistics()
        } else if (intent.getStringExtra("card_ids") != null) {
            carIds = intent.getStringExtra("card_ids") ?: ""
            mBinding.userOrDeviceSwitchBar.setName(intent.getStringExtra("name") ?: "")

            mViewModel.queryCarInfo(carIds)
            requestStatistics()
        } else {
            if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") != "") {
                carIds = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
                if (carIds != "") {
                    mViewModel.queryCarInfo(carIds)
                    requestStatistics()
                }
            } else {
                openDeviceSelection()
            }
        }
    }

    /**
     * The statistics flags are reset and the temperature flag set on the shared
     * ProfessionalAllStatics instance before the selection screen is started.
     */
    private fun openDeviceSelection() {
        StatisticsNavigator.resetStatisticsFlags()
        ProfessionalAllStatics.instance().isProfessionalTempertureStatistics = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        intent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        startActivity(intent)
    }

    /**
     * 请求数据
     */
    private fun requestStatistics() {
        // In label mode the labelId, as text, replaces carIds as the search id. stopStayTime comes
        // from the spinner's text; "10" gives 10, and a missing or non-numeric item gives 5.
        // showProgress is matched by hideProgress in the temperatureHumidityData observer.
        if (carIds == "") return

        var searchId = carIds
        if (userType == 1) {
            searchId = subTag?.labelId.toString()
        }

        stopStayTime = mBinding.layoutFilter.spStopDurationFilter.selectedItem?.toString()?.toIntOrNull() ?: 5

        showProgress()
        mViewModel.queryTemperatureHumidity(
            searchId,
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(mBinding.dateSelectionBar.getStartTimeLong())),
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(mBinding.dateSelectionBar.getEndTimeLong())),
            stopStayTime,
            userType
        )
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Hides the soft keyboard for the window's decor view before the drawer closes.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private var tipPopup: QMUIPopup? = null
    private lateinit var tipContent: TextView

    /**
     * The popup and its TextView are built on first use and then reused. tipContent is assigned in
     * the same block that sets tipPopup, so it is set whenever that block has run. A popup whose
     * text view is still attached to the window is not shown again.
     */
    private fun showTipPopup(anchor: View) {
        if (tipPopup == null) {
            tipPopup = QMUIPopup(this, QMUIDisplayHelper.dp2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT)
            tipContent = TextView(this)
            tipContent.layoutParams = ViewGroup.LayoutParams(
                QMUIDisplayHelper.dp2px(
                    this,
                    250
                ),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tipContent.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4).toFloat(), 1.0f)
            val padding = QMUIDisplayHelper.dp2px(this, 20)
            tipContent.setPadding(padding, padding, padding, padding)
            tipContent.setTextColor(ContextCompat.getColor(this, R.color.color_3884FE))
            tipContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EDF7FF))
            tipPopup!!.view(tipContent)
        }
        if (tipContent.isAttachedToWindow) return
        tipContent.text = getString(R.string.can_no_look_more_data)
        tipPopup!!.animStyle(3)
        tipPopup!!.offsetX(200)
        tipPopup!!.show(anchor)
    }

    /**
     * 横向时间筛选栏
     */
    private fun initLabelFilter() {
        // After the first tap the mode becomes SINGLE_IRREVOCABLY, so tapping the selected label
        // does not clear it. Index 2 matches the default range set in initTimeData.
        mBinding.layoutFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        mBinding.layoutFilter.lbAlarmTime.setOnLabelClickListener { _, _, position ->
            mBinding.layoutFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            mBinding.layoutFilter.lbAlarmTime.setSelects(position)
            updateDayTime(position)
        }
        mBinding.layoutFilter.lbAlarmTime.setLabels(DeviceAppUtils.getShortTimeRangeLabels())
        mBinding.layoutFilter.lbAlarmTime.setSelects(2)
    }

    /**
     * EventBus registration lets dealWithUserSelectedEvent receive tags. initIntent runs after
     * super.onCreate and may start a request straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        EventBus.getDefault().register(this)

        initIntent()
    }

    /**
     * Colons are stripped from the sensor legend labels. The interval label loses either an ASCII
     * or a full-width colon, so "Interval：" becomes "Interval". The no-data view is shown until a
     * line is drawn.
     */
    override fun initView() {
        initStopDurationSpinner()
        mBinding.commonTitleView.showRightTick()
        // 暂无数据背景
        mBinding.rlNoData.rlNoData.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_bg_32_dp_radius)

        mBinding.tvTemperatureZero.text = getString(R.string.temperature_show_zero).replace(":", "")
        mBinding.tvTemperatureOne.text = getString(R.string.temperature_show_one).replace(":", "")
        mBinding.tvTemperatureTwo.text = getString(R.string.temperature_show_two).replace(":", "")
        mBinding.tvTemperatureThree.text = getString(R.string.temperature_show_three).replace(":", "")
        var intervalLabel = getString(R.string.statistics_interval)
        if (intervalLabel.contains(":")) {
            intervalLabel = intervalLabel.replace(":", "")
        } else if (intervalLabel.contains("：")) {
            intervalLabel = intervalLabel.replace("：", "")
        }
        mBinding.layoutFilter.tvStatisticsInterval.text = intervalLabel

        // 空状态修改
        mBinding.lcTemperatureStatistics.setNoDataText(getString(R.string.no_data))
        mBinding.rlNoData.rlNoData.visibility = View.VISIBLE
        mBinding.ivChartZoom.visibility = View.GONE

        // 初始化图表点击标记
        tempMarkerView = TemperatureMarkerView(this, R.layout.layout_temperature_x_y_marker_view)
    }

    /**
     * Receives a selected tag on the main thread, clears the chart and requests for it. A null tag
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectedEvent(selected: SubTagsV2?) {
        if (selected != null) {
            subTag = selected

            mBinding.userOrDeviceSwitchBar.setName(subTag?.tagName ?: "")
            clearChartData()
            requestStatistics()
        }
    }

    /**
     * Unregisters from EventBus and shuts the parse executor so no new parse can be queued.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        parseExecutor.shutdown()
    }

    /**
     * Only the pending values change: position 0 is today's start, 1 the start of the day two days
     * back and 2 six days back. endTime becomes the current minute for each position. The date bar
     * is updated on the sure button.
     */
    private fun updateDayTime(position: Int) {
        when (position) {
            0 -> {
                startTime = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
                tempSelectedDateLabelIndex = 0
            }

            1 -> {
                startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2))
                tempSelectedDateLabelIndex = 1
            }

            2 -> {
                startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
                tempSelectedDateLabelIndex = 2
            }
        }
        endTime = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
    }

    /**
     * 初始化时间范围
     */
    private fun initTimeData() {
        // Default range runs from the start of the day six days back to the current minute,
        // matching label index 2.
        val startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        startTime.let {
            this.startTime = it
            mBinding.dateSelectionBar.setStartTime(it)
        }
        val endStr = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        endStr.let {
            this.endTime = it
            mBinding.dateSelectionBar.setEndTime(it)
        }
    }

    /**
     * 解析温湿度数据，生成x轴时间和各曲线的数值
     */
    private fun fillChartValues(responseList: TemperatureAndHumidity) {
        val data = if (subTag != null && !subTag!!.isParent) {
            DeviceAppUtils.fillTempGaps(responseList.tempHumidList)
        } else {
            responseList.tempHumidList
        }
        humiTemps = data!!
        temperatureData?.tempHumidList = data
        times = Array(data.size) { "" }

        for (j in humiTemps.indices) {
            humiTemps[j].pointDt = DateUtils.parseWithPatternAdjusted(humiTemps[j].pointDt, "yyyy-MM-dd HH:mm:ss")

            val formattedTime = DateUtils.formatMillis("MM-dd HH:mm", DateUtils.parseMillis(humiTemps[j].pointDt))
            times[j] = DateUtils.toLocalDisplayTime(formattedTime)

            if (mBinding.cbHumidity.isChecked)
                humidity.add(humiTemps[j].humidity)

            when (tripCount) {
                1 -> realTime0.add(humiTemps[j].temperature)
                2 -> {
                    realTime0.add(humiTemps[j].temperature)
                    realTime1.add(humiTemps[j].temperature1)
                }
                3 -> {
                    realTime0.add(humiTemps[j].temperature)
                    realTime1.add(humiTemps[j].temperature1)
                    realTime2.add(humiTemps[j].temperature2)
                }
                4 -> {
                    realTime0.add(humiTemps[j].temperature)
                    realTime1.add(humiTemps[j].temperature1)
                    realTime2.add(humiTemps[j].temperature2)
                    realTime3.add(humiTemps[j].temperature3)
                }
            }
        }
    }

    /**
     * 设置图表数据
     */
    private fun refreshChartData() {
        // Temperature lines use the left axis with its current minimum as baseline. Humidity goes
        // on the right axis when both boxes are checked, and on the left when it is alone. When no
        // line is built, the chart data is cleared and the no-data view returns.
        val value = LinkedList<ILineDataSet>()

        val y0 = DeviceAppUtils.buildMPListData(realTime0)
        val y1 = DeviceAppUtils.buildMPListData(realTime1)
        val y2 = DeviceAppUtils.buildMPListData(realTime2)
        val y3 = DeviceAppUtils.buildMPListData(realTime3)
        val y4 = DeviceAppUtils.buildMPListData(humidity)

        if (mBinding.cbTemperature.isChecked) {
            val temp = StringUtils.getString(R.string.pop_string_temperature_alarm_temperature_string)
            val leftMin = mBinding.lcTemperatureStatistics.axisLeft.axisMinimum
            val dep = YAxis.AxisDependency.LEFT
            when (tripCount) {
                1 -> {
                    value.addAll(DeviceAppUtils.buildLineData(y0, temp, R.color.color_3884FE, leftMin, dep))
                }
                2 -> {
                    value.addAll(DeviceAppUtils.buildLineData(y0, temp, R.color.color_3884FE, leftMin, dep))
                    value.addAll(DeviceAppUtils.buildLineData(y1, "${temp}1", R.color.color_88CA00, leftMin, dep))
                }
                3 -> {
                    value.addAll(DeviceAppUtils.buildLineData(y0, temp, R.color.color_3884FE, leftMin, dep))
                    value.addAll(DeviceAppUtils.buildLineData(y1, "${temp}1", R.color.color_88CA00, leftMin, dep))
                    value.addAll(DeviceAppUtils.buildLineData(y2, "${temp}2", R.color.color_697799, leftMin, dep))
                }
                4 -> {
                    value.addAll(DeviceAppUtils.buildLineData(y0, temp, R.color.color_3884FE, leftMin, dep))
                    value.addAll(DeviceAppUtils.buildLineData(y1, "${temp}1", R.color.color_88CA00, leftMin, dep))
                    value.addAll(DeviceAppUtils.buildLineData(y2, "${temp}2", R.color.color_697799, leftMin, dep))
                    value.addAll(DeviceAppUtils.buildLineData(y3, "${temp}3", R.color.color_F08B32, leftMin, dep))
                }
            }
        }
        if (mBinding.cbHumidity.isChecked && mBinding.cbTemperature.isChecked) {
            value.addAll(
                DeviceAppUtils.buildLineData(
                    y4,
                    StringUtils.getString(R.string.car_info_monitor_humidity),
                    R.color.red,
                    mBinding.lcTemperatureStatistics.axisRight.axisMinimum,
                    YAxis.AxisDependency.RIGHT
                )
            )
        } else if (mBinding.cbHumidity.isChecked) {
            value.addAll(
                DeviceAppUtils.buildLineData(
                    y4,
                    StringUtils.getString(R.string.car_info_monitor_humidity),
                    R.color.red,
                    mBinding.lcTemperatureStatistics.axisLeft.axisMinimum,
                    YAxis.AxisDependency.LEFT
                )
            )
        }

        if (value.isNotEmpty()) {
            val data = LineData(value)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            mBinding.lcTemperatureStatistics.data = data
            mBinding.rlNoData.rlNoData.visibility = View.GONE
            mBinding.ivChartZoom.visibility = View.VISIBLE
        } else {
            mBinding.lcTemperatureStatistics.data = null
            mBinding.ivChartZoom.visibility = View.GONE
            mBinding.rlNoData.rlNoData.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The tick toggles the filter drawer on the end side.
     */
    override fun onTickClick() {
        // 切换筛选侧边栏
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) mBinding.drawerLayout.closeDrawer(GravityCompat.END) else mBinding.drawerLayout.openDrawer(GravityCompat.END)
    }

    /**
     * The isAdded check keeps a second tap from showing the picker twice.
     */
    override fun onStartTimeClick() {
        if (!startTimePicker.isAdded) startTimePicker.show(supportFragmentManager, "start")
    }

    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) endTimePicker.show(supportFragmentManager, "end")
    }

    /**
     * Device mode opens the device selection screen. Label mode opens LabelSelectActivity with the
     * enterprise id and the current labelId, which is null when no tag is chosen. The tap is
     * logged in both cases.
     */
    override fun onSwitchClick() {
        // 根据当前类型选择车辆或标签
        if (userType == 0) {
            openDeviceSelection()
        } else {
            val intent = Intent(this, LabelSelectActivity::class.java)
            intent.putExtra("user_id", ApiClient.getEntId().toLongOrNull())
            intent.putExtra("labelId", subTag?.labelId)
            startActivity(intent)
        }
        EventTracker.trackClick("profile_temphumiditystatistics_switchdevice_tap")
    }

    /**
     * The closed spinner and its drop-down use different item layouts. The drop-down highlights
     * the row whose position equals the spinner's selected position, and both format the item
     * through the same option string. The first item is selected without animation.
     */
    private fun initStopDurationSpinner() {
        val data = resources.getStringArray(R.array.filter_time).asList()

        val typeAdapter = object : ArrayAdapter<String>(this, R.layout.item_temperature_statistics_interval_selected, data) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = (convertView ?: layoutInflater.inflate(R.layout.item_temperature_statistics_interval_dropdown, parent, false)) as TextView
                val item = getItem(position).orEmpty()
                val isSelectedInPopup =
                    position == mBinding.layoutFilter.spStopDurationFilter.selectedItemPosition
                view.text = getString(R.string.temperature_statistics_interval_option, item)
                view.setTextColor(
                    ContextCompat.getColor(
                        this@TemperatureStatisticsActivity,
                        if (isSelectedInPopup) R.color.color_406CFF else R.color.color_333333
                    )
                )
                view.background =
                    if (isSelectedInPopup) {
                        ContextCompat.getDrawable(
                            this@TemperatureStatisticsActivity,
                            R.drawable.bg_temperature_statistics_interval_dropdown_item_selected
                        )
                    } else {
                        null
                    }
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView ?: layoutInflater.inflate(R.layout.item_temperature_statistics_interval_selected, parent, false)
                val item = getItem(position).orEmpty()
                view.findViewById<TextView>(R.id.tv_interval_value).text = getString(R.string.temperature_statistics_interval_option, item)
                return view
            }
        }

        mBinding.layoutFilter.spStopDurationFilter.adapter = typeAdapter
        mBinding.layoutFilter.spStopDurationFilter.setSelection(0, false)
    }

    /**
     * The picker's callback passes its milliseconds on as a Date.
     */
    private fun createStartTimePicker() = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
        applyStartTime(Date(millis))
    }

    private fun createEndTimePicker() = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
        applyEndTime(Date(millis))
    }
}

/**
 * toInt truncates toward zero, so -4.7 shows "-4℃" and 27.9 shows "27℃".
 */
private class TemperatureCelsiusFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}℃"
}

/**
 * Truncates the same way, so 37.9 shows "37%".
 */
private class HumidityPercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
}
