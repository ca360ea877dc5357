/*
 * Shows mileage statistics for a single device or a set of car ids over a chosen time range:
 * totals for mileage, running days, stops, speeding and fuel, plus a bar chart of mileage per day.
 * Setup takes the car ids from the launch intent or from a stored preference, or else opens the
 * device picker. requestStatistics then asks the view model for the totals and the per-day list,
 * and LiveData observers render each reply. The date bar's pickers go through onStartTimeChanged
 * and onEndTimeChanged, which check the range and request again. carIds gates every request, and
 * mileageDayList backs the chart, its marker and the full-screen chart.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.cyriro.utils.StatusBarUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.MileageDayData
import com.valrevan.immediateposition.data.entity.statistics.MileageStatisticsTotalData
import com.valrevan.immediateposition.data.event.MileageFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityMileageStatisticsBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.MileageStatisticsMarker
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Acts as the listener for both the switch bar and the date bar; initListener registers it with
 * each, so their callbacks do nothing before init runs.
 */
class MileageStatisticsActivity : BaseVMActivity<ActivityMileageStatisticsBinding>(),
    UserOrDeviceSwitchBar.OnSwitchClickListener,
    DateSelectionBar.OnDateSelectionListener {

    private lateinit var mUserOrDeviceSwitchBar: UserOrDeviceSwitchBar
    private lateinit var mDateSelectionBar: DateSelectionBar
    private lateinit var mTotalMileageTv: TextView
    private lateinit var mTravelDaysTv: TextView
    private lateinit var mTotalSpeedingTv: TextView
    private lateinit var mTotalStayingTv: TextView
    private lateinit var mTotalOilVolumeTv: TextView
    private lateinit var barChart: BarChart
    private lateinit var chartZoomFl: FrameLayout
    private lateinit var mMileageStatistics: TextView
    private lateinit var mMileageTitle: TextView
    private lateinit var mMileage: TextView
    private lateinit var mMileageLinearLayout: LinearLayout
    private lateinit var mfgChar: FrameLayout
    private lateinit var mLlCharLayout: LinearLayout
    private lateinit var mLlCharLayout2: LinearLayout
    /**
     * Both pickers are created in initTimeData; onStartTimeClick and onEndTimeClick read them, so
     * a tap before initTimeData would throw on the uninitialized lateinit.
     */
    private lateinit var startPicker: TimePickerDialog
    private lateinit var endPicker: TimePickerDialog
    private var device: Device? = null
    /**
     * Filled from ApiClient.getUser() in initIntent, and left at 0 when there is no user.
     */
    private var userId: Long = 0
    /**
     * Built in initChart and given each non-empty day list in showMileageDays, so the marker and
     * the bars share the same indices.
     */
    private lateinit var mileageMarkerView: MileageStatisticsMarker

    //车辆id
    private var carIds = ""

    //用户名
    private var userName = ""

    //天列表数据
    private var mileageDayList: ArrayList<MileageDayData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, null)
        // initIntent writes to mUserOrDeviceSwitchBar, and through requestStatistics it reads
        // mDateSelectionBar, so both must already be set by initView (and the times by
        // initTimeData) during super.onCreate; otherwise the lateinit access throws.
        initIntent()
    }

    override fun init() {
        initData()
        initListener()
    }

    private fun initIntent() {

        val isInnerVersion = DeviceAppUtils.isPlatformType2()
        if (isInnerVersion) {
            // The switch is disabled before the intent null check, so this still happens when
            // there is no intent.
            mUserOrDeviceSwitchBar.disableSwitch()
        }
        if (intent == null) return
        ApiClient.getUser()?.let {
            userId = it.userId
            userName = it.currentName ?: ""
        }
        // Sources are tried in a fixed order: a "device" Parcelable, then a "card_ids" string,
        // then a value stored in SPUtils under the user id string. When none is present the device
        // picker opens and no request is made.
        if (intent.getParcelableExtra<Device?>("device") != null) {
            device = intent.getParcelableExtra("device")
            carIds = device?.carId.toString()
            val name = device?.machineName ?: "-"
            mUserOrDeviceSwitchBar.setName(name)
            requestStatistics()
        } else if (intent.getStringExtra("card_ids") != null) {
            carIds = intent.getStringExtra("card_ids") ?: ""
            val name = intent.getStringExtra("name") ?: ""
            mUserOrDeviceSwitchBar.setName(name)
            requestStatistics()
        } else if (SPUtils.getInstance().getString(ApiClient.getUserIdString(), "") != "") {
            carIds = SPUtils.getInstance().getString(ApiClient.getUserIdString(), "")
            if (carIds != "") {
                // This branch has no name to show, so the title is filled later by the carInfoData
                // observer once queryCarInfo replies.
                mViewModel.queryCarInfo(carIds)
                requestStatistics()
            }
        } else {
            selectDevice()
        }
    }

    private fun initTimeData() {
        val startTime = DateUtils.startOfDayOffset(6)
        val displayStart = DateUtils.toLocalDisplayTime(startTime)
        mDateSelectionBar.setStartTime(displayStart)
        val endTime = DateUtils.currentMinute()
        val displayEnd = DateUtils.toLocalDisplayTime(endTime)
        mDateSelectionBar.setEndTime(displayEnd)
        // The dialog hands back milliseconds. These are wrapped in a Date and passed to
        // onStartTimeChanged, which checks the range before anything is stored.
        startPicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, d ->
            onStartTimeChanged(Date(d))
        }
        endPicker = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, d ->
            onEndTimeChanged(Date(d))
        }
    }

    override fun onStartTimeClick() {
        // The isAdded check stops a second show() of the same DialogFragment on a quick double
        // tap; showing a fragment that is already added throws IllegalStateException.
        if (!startPicker.isAdded) {
            startPicker.show(supportFragmentManager, "start")
        }
    }

    override fun onEndTimeClick() {
        if (!endPicker.isAdded) {
            endPicker.show(supportFragmentManager, "end")
        }
    }

    override fun onSwitchClick() {
        selectDevice()
        EventTracker.trackClick(
            eventName = "profile_mileagestatistics_switchdevice_tap"
        )
    }

    fun initData() {
        initTimeData()
    }

    fun initListener() {
        mUserOrDeviceSwitchBar.mOnClickToSwitchListener = this
        mDateSelectionBar.mOnDateSelectionListener = this
        // The sticky post keeps the current list in EventBus, so a subscriber that registers after
        // the new activity starts still receives it. showMileageDays swaps in a new list instead
        // of changing the old one, so a list already posted is not altered by this class.
        chartZoomFl.setOnClickListener {
            MileageChartFullScreenActivity.start(this)
            EventBus.getDefault().postSticky(MileageFullScreenEvent(mileageDayList))
            EventTracker.trackClick(
                eventName = "profile_mileagestatistics_zoominchart_tap"
            )
        }
    }

    override fun initObserver() {
        // Each observer acts only on results where isOk() is true; failed results leave the
        // previous values on screen. The data is cast without a check, so a payload of another
        // type would throw ClassCastException.
        mViewModel.carInfoData?.observe(this, Observer {
            if (it.isOk()) {
                //更新车辆标题
                mUserOrDeviceSwitchBar.setName((it.data as Car).machineName)
            }
        })

        mViewModel.mileageTotalLiveData?.observe(this, Observer {
            if (it.isOk()) {
                //更新数据
                showTotalData(it.data as MileageStatisticsTotalData)
            }
        })

        mViewModel.mileageDayLiveData?.observe(this, Observer {
            if (it.isOk()) {
                //更新数据
                showMileageDays(it.data as List<MileageDayData>)
            }
        })
    }

    private fun selectDevice() {
        // The mileage flag is set after the reset call, so that call cannot overwrite it.
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isMileage = true
        val selectIntent = Intent(this, SelectDeviceActivity::class.java)
        // user_id is added only when userAccount is not empty. toLong() throws
        // NumberFormatException if the account is not numeric.
        if (PosApp.getInstance() != null && !StringUtils.isEmpty(PosApp.getInstance().userAccount))
            selectIntent.putExtra("user_id", PosApp.getInstance().userAccount.toLong())
        startActivity(selectIntent)
    }

    override fun initView() {
        mUserOrDeviceSwitchBar = findViewById(R.id.user_or_device_switch_bar)
        mDateSelectionBar = findViewById(R.id.date_selection_bar)
        mTotalMileageTv = findViewById(R.id.tv_total_mileage_number)
        mTravelDaysTv = findViewById(R.id.tv_travel_days)
        mTotalSpeedingTv = findViewById(R.id.tv_total_speeding)
        mMileageStatistics = findViewById(R.id.mileage_statistics)
        mMileageTitle = findViewById(R.id.tv_mileage_title)
        mMileage = findViewById(R.id.tv_mileage)
        mTotalStayingTv = findViewById(R.id.tv_total_staying)
        mTotalOilVolumeTv = findViewById(R.id.tv_total_oil_volume)
        barChart = findViewById(R.id.bc_mileage_statistics)
        chartZoomFl = findViewById(R.id.fl_chart_zoom)
        mMileageLinearLayout = findViewById(R.id.ll_total_fuel)
        mfgChar = findViewById(R.id.fg_char)
        mLlCharLayout = findViewById(R.id.ll_char_title)
        mLlCharLayout2 = findViewById(R.id.ll_char2)
        val mTVMileage: TextView = findViewById(R.id.tv_total_mileage_number_title)
        mTVMileage.text =
            StringUtils.getString(R.string.total_mileage_number, DeviceAppUtils.getSpeedUnit(false))
        // When MonitorDataManager reports cars loaded, the labels switch to distance wording and
        // the fuel total, chart frame, chart titles and zoom button are hidden. INVISIBLE keeps
        // their layout space, while GONE on the zoom button removes it.
        if (MonitorDataManager.getInstance().isCarsLoaded) {
            mMileageStatistics.text = StringUtils.getString(R.string.distance_statistics)
            mMileageTitle.text = StringUtils.getString(R.string.refined_words_distance)
            mMileage.text = StringUtils.getString(R.string.refined_words_distance)
            mMileageLinearLayout.visibility = View.INVISIBLE
            mTVMileage.text = StringUtils.getString(
                R.string.total_distance_number,
                DeviceAppUtils.getSpeedUnit(false)
            )
            val commonTitleView: CommonTitleView = findViewById(R.id.common_title_view)
            commonTitleView.setTitle(StringUtils.getString(R.string.distance_statistics))
            mfgChar.visibility = View.INVISIBLE
            chartZoomFl.visibility = View.GONE
            mLlCharLayout.visibility = View.INVISIBLE
            mLlCharLayout2.visibility = View.INVISIBLE
        }
        // initChart runs on both paths, so barChart and mileageMarkerView are always set even
        // while the chart is hidden; showMileageDays depends on this.
        initChart()
    }

    private fun requestStatistics() {
        // With no car ids, the call does nothing, including tracking. Otherwise two independent
        // requests go out with the same range, and their replies arrive separately through
        // mileageTotalLiveData and mileageDayLiveData.
        if (carIds != "") {
            //统计时长
            EventTracker.trackProfileMileageTime(openTime = mDateSelectionBar.getStartTimeLong(), closeTime = mDateSelectionBar.getEndTimeLong())
            // The start is rounded to the start of its minute and the end to the end of its minute
            // before formatDateTimeAdjusted, so the full chosen end minute is included.
            mViewModel.requestMileageTotal(
                carIds,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(mDateSelectionBar.getStartTimeLong())),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(mDateSelectionBar.getEndTimeLong()))
            )
            mViewModel.requestMileageDays(
                carIds,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(mDateSelectionBar.getStartTimeLong())),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(mDateSelectionBar.getEndTimeLong()))
            )
        }
    }

    private fun showTotalData(data: MileageStatisticsTotalData) {
        // stops and overSpeeds are joined with the "times" suffix and measured with .length, so
        // the count spans cover exactly the count text.
        val oilVolume = data.fuelConsumptionSum
        val stopsText = data.stops + getString(R.string.times)
        val overSpeedsText = data.overSpeeds + getString(R.string.times)
        val formattedOilVolume = DeviceAppUtils.formatTwoDecimals(oilVolume)
        // When formatTwoDecimals gives "-", no "L" is added and the bold number spans are skipped.
        // The whole "-" stays at 12sp.
        val oilVolumeStr: String = if (formattedOilVolume == "-") {
            formattedOilVolume
        } else {
            "${formattedOilVolume}L"
        }
        val spannableString0 = SpannableStringBuilder(oilVolumeStr)
        spannableString0.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 12f)),
            0,
            oilVolumeStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (oilVolumeStr != "-") {
            // The larger bold span covers only the number, so the trailing "L" stays at 12sp. For
            // example, "3.50L" has "3.50" at 14sp bold.
            spannableString0.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(this, 14f)),
                0,
                formattedOilVolume.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString0.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                formattedOilVolume.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        //设置文字
        val spannableString1 = SpannableStringBuilder(stopsText)
        // Same layout as the fuel text: the whole string at 12sp, then the count part at 14sp
        // bold. For example, a stops value of "5" makes only "5" large and leaves the suffix
        // small.
        spannableString1.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 12f)),
            0,
            stopsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 14f)),
            0,
            data.stops.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            data.stops.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val spannableString2 = SpannableStringBuilder(overSpeedsText)
        // Speeding text is styled like the stops text, with spans sized by the length of
        // overSpeeds.
        spannableString2.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 12f)),
            0,
            overSpeedsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 14f)),
            0,
            data.overSpeeds.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            data.overSpeeds.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        //设置数据
        mTotalOilVolumeTv.text = spannableString0
        mTotalStayingTv.text = spannableString1
        mTotalSpeedingTv.text = spannableString2

        // Total mileage is formatted by formatStringDistance and shown without spans, unlike the
        // other totals.
        mTotalMileageTv.text = DeviceAppUtils.formatStringDistance(data.totalMileage)
    }

    private fun showMileageDays(beans: List<MileageDayData>) {
        // A new list is built and the field reassigned, so the copy already posted to the
        // full-screen view keeps its contents.
        val mileageDayList = ArrayList<MileageDayData>()
        mileageDayList.addAll(beans)
        this.mileageDayList = mileageDayList

        var maxYValue = 0.0
        var runningDays = 0
        if (mileageDayList.size != 0) {
            // The maximum starts from the first element, not 0. A day counts toward running days
            // when its mileage is non-zero. For mileages 0, 1200 and 3500 this gives runningDays 2
            // and maxYValue 3500, and the axis top becomes 3500/1000 + 3 = 6.5.
            maxYValue = mileageDayList[0].mileage
            for (bean in mileageDayList) {
                if (bean.mileage != 0.0) runningDays++
                if (maxYValue < bean.mileage) maxYValue = bean.mileage
            }
            mileageMarkerView.setMileageList(mileageDayList)
            renderBarChart(mileageDayList, maxYValue)
        } else {
            // An empty reply clears the chart and shows 0 running days. The marker keeps its
            // previous list.
            renderBarChart(null, maxYValue)
        }

        // Built like the totals: the whole text at 12sp and the day count at 14sp bold.
        val days = "$runningDays" + getString(R.string.days)
        val spannableString = SpannableStringBuilder(days)
        spannableString.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 12f)),
            0,
            days.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this, 14f)),
            0,
            "$runningDays".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            "$runningDays".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        mTravelDaysTv.text = spannableString
    }

    private fun onStartTimeChanged(date: Date) {
        // The current end is read back from the date bar's text. buildMinuteRange returns the pair
        // of display strings to show, or null; on null both times stay as they were and no request
        // is sent.
        val endMillis = DateUtils.parseMinuteMillis(mDateSelectionBar.getEndTime())
        val range = TimePickerHelper.buildMinuteRange(date, endMillis, isStart = true)
            ?: return
        // Both ends are written, because the helper may adjust the end as well as the start.
        mDateSelectionBar.setStartTime(range.first)
        mDateSelectionBar.setEndTime(range.second)
        requestStatistics()
    }

    private fun onEndTimeChanged(date: Date) {
        // Mirror of onStartTimeChanged: the start is the fixed end, and isStart = false marks the
        // picked date as the end.
        val startMillis = DateUtils.parseMinuteMillis(mDateSelectionBar.getStartTime())
        val range = TimePickerHelper.buildMinuteRange(date, startMillis, isStart = false)
            ?: return
        mDateSelectionBar.setStartTime(range.first)
        mDateSelectionBar.setEndTime(range.second)
        requestStatistics()
    }

    private fun initChart() {
        // This text shows whenever renderBarChart sets the data to null.
        barChart.setNoDataText(getString(R.string.no_data))
        barChart.description.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.setBackgroundColor(Color.WHITE)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setDragYEnabled(true)
        barChart.setScaleXEnabled(true)
        mileageMarkerView = MileageStatisticsMarker(this, R.layout.layout_mileage_statistics_marker_view)
        // The marker is tied to the chart view so it can position itself within the chart's
        // bounds.
        mileageMarkerView.chartView = barChart
        barChart.marker = mileageMarkerView

    }

    private fun renderBarChart(
        dataList: ArrayList<MileageDayData>?,
        maxYxAisValue: Double
    ) {
        // Passing null clears the data; the notify and invalidate calls at the end then redraw the
        // chart with the no-data text.
        if (dataList == null) {
            barChart.data = null
        } else {
            try {
                val entries = ArrayList<BarEntry>()
                val dayLabels = arrayOfNulls<String>(dataList.size)
                // Bar x values are the list indices 0 to n-1; the marker and DayLabelFormatter
                // index the same list. A day string of 10 or more characters is labelled with
                // characters 5 to 9, which for a year-month-day string is the month-day part.
                // Shorter strings leave the label null.
                for (dx in dataList.indices) {
                    if (dataList[dx].day.length >= 10) {
                        dayLabels[dx] = dataList[dx].day.substring(5, 10)
                    }
                    // The day's mileage is divided by 1000 before DeviceAppUtils.formatMileage, so
                    // a value of 12500 is passed as 12.5. Bar heights therefore use the converted
                    // value, not the raw one.
                    val distanceKm = DeviceAppUtils.formatMileage(dataList[dx].mileage.toFloat() / 1000.0).toFloat()
                    entries.add(BarEntry(dx.toFloat(), distanceKm))
                }
                val dataSet = BarDataSet(entries, "bar")
                dataSet.setDrawValues(false)
                val barData = BarData(dataSet)
                barChart.data = barData
                val xAxis: XAxis = barChart.xAxis
                xAxis.granularity = 1f
                xAxis.setDrawGridLines(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.valueFormatter = DayLabelFormatter(dayLabels)
                // Minimum horizontal zoom grows with the bar count so that bars stay readable. For
                // example, 30 days get at least 4x, about 7 or 8 bars per screen; 12 to 20 days
                // get 2x; fewer than 12 fit unzoomed.
                if (entries.size > 20) {
                    //减少一页显示条形数量
                    barChart.setScaleMinima(4f, 1f)
                } else if (entries.size in 12..20) {
                    //减少一页显示条形数量
                    barChart.setScaleMinima(2f, 1f)
                } else {
                    barChart.setScaleMinima(1f, 1f)
                }
                // Only the left axis is shown. Its grid uses whole-number steps and starts at 0.
                barChart.getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
                val leftAxis: YAxis = barChart.getAxis(YAxis.AxisDependency.LEFT)
                leftAxis.setDrawGridLines(true)
                leftAxis.gridColor = ColorUtils.getColor(R.color.main_grey)
                leftAxis.granularity = 1f
                // The axis top is the raw maximum divided by 1000 plus 3, so a peak day of 45000
                // gives a top of 48. This leaves headroom above the tallest bar. It uses the
                // unconverted maximum, not the formatMileage result.
                leftAxis.axisMaximum = maxYxAisValue.toFloat() / 1000 + 3f
                leftAxis.axisMinimum = 0f
                leftAxis.setAxisLineColor(Color.TRANSPARENT)
                // The colour is set on the dataSet after it is attached to the chart. This works
                // because the chart keeps the same dataSet object and draws it later.
                dataSet.color = ColorUtils.getColor(R.color.color_3884FE)
                barChart.animateY(500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs for both the cleared and the filled chart so the change is drawn right away.
        barChart.notifyDataSetChanged()
        barChart.invalidate()
    }

    /**
     * Maps an x-axis value to its day label. Because granularity is 1, values are whole indices;
     * the float is cut to an Int, and an index outside the array gives an empty string. An index
     * whose label is null returns null.
     */
    private class DayLabelFormatter(private val labels: Array<String?>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            val idx = value.toInt()
            return if (idx >= 0 && idx < labels.size) labels[idx] else ""
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }


}
