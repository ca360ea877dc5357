/*
 * Shows driving and alarm totals for one device over a selected range, and links to the detailed
 * statistics screens it is permitted to open. init reads the Device from the intent, builds the
 * permission-filtered entry grid and wires the range buttons, then simulates a tap on "today".
 * Each range tap rebuilds dayRanges and the start and end strings, then asks the view model for
 * travel and alarm statistics. The observers in initObserver render those results into spanned
 * text. The car-info lookup runs in parallel and fills mUserInfo, which only the voltage entry
 * needs.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCar
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCarStatistics
import com.valrevan.immediateposition.data.entity.statistics.SingleDeviceAlarmCounts
import com.valrevan.immediateposition.data.entity.statistics.StatisticsEntrance
import com.valrevan.immediateposition.data.entity.user.CarNumberByName
import com.valrevan.immediateposition.data.event.DeviceUserInfoEvent
import com.valrevan.immediateposition.databinding.ActivitySingleDeviceStatisticsBinding
import com.valrevan.immediateposition.ui.activity.me.statistics.AccStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.BarCodeStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.OilStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.StayingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.VoltageStatisticsActivity
import com.valrevan.immediateposition.ui.adapter.more.StatisticsEntranceAdapter
import org.greenrobot.eventbus.EventBus

class SingleDeviceStatisticsActivity : BaseVMActivity<ActivitySingleDeviceStatisticsBinding>() {

    /**
     * Resolved lazily on first access, so it must not be touched before the content view exists.
     * initListener and initIntent are the first users.
     */
    private val ivBack: ImageView by lazy { findViewById(R.id.backIv) }
    private val tvTitle: TextView by lazy { findViewById(R.id.titleTv) }

    //每天的起止时间，作为统计请求参数
    private val dayRanges = arrayListOf<PersonalCar>()

    private val startSecond = "00:00:00"
    private val endSecond = "23:59:59"
    /**
     * Local "date time" strings for the alarm request, not UTC-converted like the dayRanges
     * entries. Inside the PersonalCar apply blocks the receiver's own startTime/endTime shadow
     * these, hence the explicit this. when assigning them.
     */
    private var startTime = ""
    private var endTime = ""

    private var mDevice: Device? = null
    /**
     * Stays 0 when the intent has no device or the device has no carId; requests are then still
     * sent with "0".
     */
    private var mCarId: Long = 0

    /**
     * Set either directly from car info (platform type 2) or from the enterprise lookup. It stays
     * null until one of those succeeds.
     */
    private var mUserInfo: CarNumberByName? = null

    /**
     * Button ids map to positions 0, 1 and 2. These positions are shared by
     * changeBackgroundByPosition and buildParamsAndPostRequest, so both must agree on the
     * numbering.
     */
    private val timeListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_today -> {
                changeBackgroundByPosition(0)
                buildParamsAndPostRequest(0)
            }

            R.id.tv_this_week -> {
                changeBackgroundByPosition(1)
                buildParamsAndPostRequest(1)
            }

            R.id.tv_this_month -> {
                changeBackgroundByPosition(2)
                buildParamsAndPostRequest(2)
            }
        }
    }

    /**
     * Clearing first keeps old days from leaking into a new request. Any position other than 0–2
     * sends an empty list and keeps the previous startTime/endTime.
     */
    private fun buildParamsAndPostRequest(position: Int) {
        dayRanges.clear()
        when (position) {
            0 -> {//今日
                val today = DateUtils.formatDate(System.currentTimeMillis())
                val personalCar = PersonalCar().apply {
                    startTime = DateUtils.toUtcDateTime("$today $startSecond")
                    endTime = DateUtils.toUtcDateTime("$today $endSecond")
                }
                dayRanges.add(personalCar)
                this.startTime = "$today $startSecond"
                this.endTime = "$today $endSecond"

            }
            // Offsets 0..6 give seven days. The alarm range below spans from offset 6 to offset 0,
            // so both requests cover the same days.
            1 -> {//最近7天
                for (i in 0 until 7) {
                    val date = DateUtils.dateOffset(i)
                    val personalCar = PersonalCar().apply {
                        startTime = DateUtils.toUtcDateTime("$date $startSecond")
                        endTime = DateUtils.toUtcDateTime("$date $endSecond")
                    }
                    dayRanges.add(personalCar)
                }
                val date = DateUtils.dateOffset(6)
                val todayDate = DateUtils.dateOffset(0)
                this.startTime = "$date $startSecond"
                this.endTime = "$todayDate $endSecond"

            }
            // Same as the week case with 30 entries. Offset 29 becomes the range start.
            2 -> {//最近30天
                for (i in 0 until 30) {
                    val date = DateUtils.dateOffset(i)
                    val personalCar = PersonalCar().apply {
                        startTime = DateUtils.toUtcDateTime("$date $startSecond")
                        endTime = DateUtils.toUtcDateTime("$date $endSecond")
                    }
                    dayRanges.add(personalCar)
                }
                val date = DateUtils.dateOffset(29)
                val todayDate = DateUtils.dateOffset(0)
                this.startTime = "$date $startSecond"
                this.endTime = "$todayDate $endSecond"
            }
        }
        // Both requests are fired together with no cancellation, so a slow reply from an earlier
        // range can overwrite a newer one on screen.
        val toJson = Gson().toJson(dayRanges)

        mViewModel.requestTravelStatistics(mCarId.toString(), toJson)
        mViewModel.requestAlarmCounts(mCarId.toString(), startTime, endTime, "31")

    }

    /**
     * Exactly one of the three buttons gets the selected style. An unknown position leaves all
     * styles unchanged.
     */
    private fun changeBackgroundByPosition(position: Int) {
        when (position) {
            0 -> {
                clickToday(true)
                clickWeek(false)
                clickMonth(false)
            }

            1 -> {
                clickToday(false)
                clickWeek(true)
                clickMonth(false)
            }

            2 -> {
                clickToday(false)
                clickWeek(false)
                clickMonth(true)
            }
        }
    }

    /**
     * Selected buttons use white text and the bordered drawable. Unselected ones use the
     * translucent colour and the borderless drawable. The same pattern repeats in clickToday and
     * clickWeek.
     */
    private fun clickMonth(isClicked: Boolean) {
        if (isClicked) {
            mBinding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.tvThisMonth.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_border_wihte)
        } else {
            mBinding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.color_99FFFFFF))
            mBinding.tvThisMonth.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_no_border)
        }
    }

    private fun clickToday(isClicked: Boolean) {
        if (isClicked) {
            mBinding.tvToday.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.tvToday.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_border_wihte)
        } else {
            mBinding.tvToday.setTextColor(ColorUtils.getColor(R.color.color_99FFFFFF))
            mBinding.tvToday.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_no_border)
        }
    }

    private fun clickWeek(isClicked: Boolean) {
        if (isClicked) {
            mBinding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.tvThisWeek.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_border_wihte)
        } else {
            mBinding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.color_99FFFFFF))
            mBinding.tvThisWeek.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_3e75ff_radius_13_dot_5_dp_no_border)
        }
    }

    companion object {
        /**
         * The Device goes in under the "device" key, which initIntent reads back with
         * getParcelableExtra, so the two keys must stay identical.
         */
        fun startActivity(ctx: Context, device: Device) {
            val intent = Intent(ctx, SingleDeviceStatisticsActivity::class.java).apply {
                putExtra("device", device)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Every observer acts only on isOk responses. Failures are dropped silently, and the views
     * keep whatever they showed before.
     */
    override fun initObserver() {
        mViewModel.travelStatisticsResult?.observe(this) { response ->
            if (response.isOk) {
                dealWithSingleDeviceTravelResult(response.data)
            }
        }

        mViewModel.alarmCountsResult?.observe(this) { response ->
            if (response.isOk) {
                // The alarm payload is cast to a list here, and the car payload to Car below. A
                // different payload type would throw at these casts.
                dealWithSingleDeviceAlarmData(response.data as List<SingleDeviceAlarmCounts>)
            }
        }

        mViewModel.carInfoData?.observe(this) { response ->
            if (response.isOk) {
                getCarInfoResult(response.data as Car)
            }
        }

        // The owner requested by loadEnterprise becomes the user info the voltage entry sends;
        // its ent id is the customer the voltage report is for.
        mViewModel.enterpriseInfoResult?.observe(this) { response ->
            if (response.isOk) {
                // Unlike the platform-type-2 branch in getCarInfoResult, this copies contact
                // fields from the enterprise record instead of the car.
                val info = response.data as EnterpriseInfoBean
                mUserInfo = CarNumberByName().apply {
                    this.id = info.entId
                    this.userName = info.userName
                    this.linkMan = info.linkMan
                    this.email = info.email
                    this.address = info.address
                    this.remark = info.remark
                }
            }
        }

    }

    /**
     * Starts the chain queryCarInfo → getCarInfoResult → optionally loadEnterprise →
     * enterpriseInfoResult. Only at the end of that chain does mUserInfo become available.
     */
    private fun getReadyForVoltage() {
        if (mDevice != null) {
            val carId = mDevice?.carId
            if (carId != null) {
                mViewModel.queryCarInfo(carId)
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        findViewById<View>(R.id.view_status).setBackgroundColor(ColorUtils.getColor(R.color.color_3E75FF))
    }

    /**
     * Order matters here. initIntent must set mCarId before the simulated tap sends requests.
     * initListener must attach timeListener before performClick, or the click would do nothing and
     * no data would load.
     */
    override fun init() {
        initIntent()
        initStatisticsEntrance()
        initListener()
        mBinding.tvToday.performClick()
        getReadyForVoltage()

    }

    /**
     * An entry is added only when its permission code is granted, so the grid may hold anywhere
     * from none to all nine. List order is display order. The first argument is the type that
     * startActivityByType switches on, which is why alarm (8) appears second.
     */
    private fun initStatisticsEntrance() {
        val entrances = arrayListOf<StatisticsEntrance>()
        if (PermissionCache.hasPermission("2124")) {
            entrances.add(StatisticsEntrance(0, R.drawable.icon_item_mileage_statistics, R.string.mileage_statistics))
        }
        if (PermissionCache.hasPermission("2123")) {
            entrances.add(StatisticsEntrance(8, R.drawable.icon_item_alarm_statistics, R.string.alarm_details_single_device_statistics))
        }
        if (PermissionCache.hasPermission("2125")) {
            entrances.add(StatisticsEntrance(1, R.drawable.icon_item_overspeed_statistics, R.string.overspeed_details_single_device_statistics))
        }
        if (PermissionCache.hasPermission("2126")) {
            entrances.add(StatisticsEntrance(2, R.drawable.icon_item_parking_statistics, R.string.parking_details_single_device_statistics))
        }
        if (PermissionCache.hasPermission("2127")) {
            entrances.add(StatisticsEntrance(3, R.drawable.icon_item_acc_statistics, R.string.acc_statistics_single_device_statistics))
        }
        if (PermissionCache.hasPermission("2128")) {
            entrances.add(StatisticsEntrance(4, R.drawable.icon_item_fuel_statistics, R.string.fuel_statistics_single_device_statistics))
        }
        if (PermissionCache.hasPermission("2129")) {
            entrances.add(StatisticsEntrance(5, R.drawable.icon_item_temperature_statistics, R.string.temperature_statistics))
        }
        if (PermissionCache.hasPermission("2130")) {
            entrances.add(StatisticsEntrance(6, R.drawable.icon_item_voltage_statistics, R.string.voltage_statistics))
        }
        if (PermissionCache.hasPermission("2131")) {
            entrances.add(StatisticsEntrance(7, R.drawable.icon_item_bar_code_statistics, R.string.bar_code_statistics))
        }

        val adapter = StatisticsEntranceAdapter(this).apply {
            setData(entrances)
            setListener(object : StatisticsEntranceAdapter.EntranceClickListener {
                override fun onClicked(bean: StatisticsEntrance) {
                    startActivityByType(bean.dateStatisticsType)
                }
            })
        }
        // Three columns, so nine entries fill three rows.
        mBinding.rvEntrance.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvEntrance.adapter = adapter

    }

    /**
     * Most screens receive the device as a parcelable extra, and mDevice may be null there. An
     * unknown type falls through and opens nothing.
     */
    private fun startActivityByType(dataStatisticsType: Int) {
        when (dataStatisticsType) {
            0 -> {
                val intent = Intent(this, MileageStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            // Only the alarm screen also gets the switch_detail flag.
            8 -> {
                val intent = Intent(this, AlarmOverviewActivity::class.java).apply {
                    putExtra("switch_detail", true)
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            1 -> {
                val intent = Intent(this, SpeedingStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            2 -> {
                val intent = Intent(this, StayingStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            3 -> {
                val intent = Intent(this, AccStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            4 -> {
                val intent = Intent(this, OilStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            5 -> {
                val intent = Intent(this, TemperatureStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }

            // The voltage screen gets the device and user info through a sticky EventBus event
            // instead of extras. If the car or enterprise lookup has not finished, or failed, no
            // event is posted but the screen still opens.
            6 -> {
                if (mDevice != null && mUserInfo != null) {
                    EventBus.getDefault().postSticky(DeviceUserInfoEvent(mDevice!!, mUserInfo!!))
                }
                val intent = Intent(this, VoltageStatisticsActivity::class.java).apply {
                    putExtra("specified_device", true)
                }
                startActivity(intent)
            }

            7 -> {
                val intent = Intent(this, BarCodeStatisticsActivity::class.java).apply {
                    putExtra("device", mDevice)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * The title shows the device's machineName. With no device it is set to null, giving an empty
     * title.
     */
    private fun initIntent() {
        if (intent != null) {
            mDevice = intent.getParcelableExtra("device")
            mCarId = mDevice?.carId?.toLong() ?: 0
            tvTitle.text = mDevice?.machineName
        }
    }

    fun initListener() {
        ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvToday.setOnClickListener(timeListener)
        mBinding.tvThisWeek.setOnClickListener(timeListener)
        mBinding.tvThisMonth.setOnClickListener(timeListener)
    }

    /**
     * A null or empty list returns early, so the screen keeps the previous range's figures instead
     * of showing zeros.
     */
    fun dealWithSingleDeviceTravelResult(statisticsList: List<PersonalCarStatistics>?) {
        if (!statisticsList.isNullOrEmpty()) {
            var totalMileage: Double = 0.0
            var startCount = 0
            var drivingSecond = 0

            for (personalCarStatistics in statisticsList) {
                // Non-positive meter values are skipped, but driveCount and driveSecond are summed
                // for every entry regardless.
                if (personalCarStatistics.driveMeter > 0f) {
                    totalMileage += personalCarStatistics.driveMeter
                }
                startCount += personalCarStatistics.driveCount
                drivingSecond += personalCarStatistics.driveSecond
            }

            val totalMileageStr = DeviceAppUtils.formatDecimal(totalMileage / 1000).toString()
            val startCountInteger = startCount.toString()
            // Meters over seconds times 3600 gives meters per hour, and the next line divides by
            // 1000 for km/h. For example, 30000 m over 1800 s gives 60000 m/h, shown as 60. Zero
            // driving seconds avoids a division by zero.
            val totalAverageSpeed = if (drivingSecond != 0) totalMileage / drivingSecond * 3600 else 0.0
            val averageSpeedStr = DeviceAppUtils.formatDistance(totalAverageSpeed / 1000)
            val days = DateUtils.daysPart(drivingSecond.toLong())
            val hours = DateUtils.hoursPart(drivingSecond.toLong())
            val minutes = DateUtils.minutesPart(drivingSecond.toLong())

            // The size spans assume the number text sits at the very start of what
            // formatStringWithUnit returns. The 24dp span covers the number and the 12dp span
            // covers the unit after it.
            val mileageBuilder = SpannableStringBuilder(DeviceAppUtils.formatStringWithUnit(totalMileageStr, false))
            mileageBuilder.setSpan(
                AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 24f)),
                0, totalMileageStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mileageBuilder.setSpan(
                AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 12f)),
                totalMileageStr.length, mileageBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val averageSpeedBuilder = SpannableStringBuilder(DeviceAppUtils.formatStringWithUnit(averageSpeedStr, true))
            averageSpeedBuilder.setSpan(
                AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 16f)),
                0, averageSpeedStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            averageSpeedBuilder.setSpan(
                AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 12f)),
                averageSpeedStr.length, averageSpeedBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The count and the "times" suffix are joined here, so the number's length marks where
            // the suffix starts.
            val startCountBuilder = SpannableStringBuilder("$startCountInteger${getString(R.string.times)}")
            startCountBuilder.setSpan(
                AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 16f)),
                0, startCountInteger.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            startCountBuilder.setSpan(
                AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 12f)),
                startCountInteger.length, startCountBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The template must contain #, * and ^ once each, in that order. Each placeholder is
            // one character, so replacing # with days shifts later positions by days.length - 1,
            // and so on. Example: "#d*h^m" with days "2", hours "13", minutes "5" gives index1 0,
            // index2 2, index3 5 in "2d13h5m".
            val rawText = getString(R.string.drive_duration)
            val placeholder1 = "#"
            val placeholder2 = "*"
            val placeholder3 = "^"
            val index1 = rawText.indexOf(placeholder1, 0, false)
            val index2 = rawText.indexOf(placeholder2, 0, false) + (days.length - 1)
            val index3 = rawText.indexOf(placeholder3, 0, false) + (days.length - 1) + (hours.length - 1)
            val replacedText = rawText.replace(placeholder1, days).replace(placeholder2, hours).replace(placeholder3, minutes)

            // The 12dp base span covers the whole text. The three 16dp spans added after it cover
            // only the day, hour and minute numbers.
            val durationBuilder = SpannableStringBuilder(replacedText).apply {
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 12f)),
                    0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 16f)),
                    index1, index1 + days.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 16f)),
                    index2, index2 + hours.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dp2px(this@SingleDeviceStatisticsActivity, 16f)),
                    index3, index3 + minutes.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            mBinding.tvDrivingCarMileage.text = mileageBuilder
            mBinding.tvAverageSpeed.text = averageSpeedBuilder
            mBinding.tvDrivingCarTimes.text = startCountBuilder
            mBinding.tvDrivingCarTime.text = durationBuilder
        }
    }

    /**
     * Totals every positive alarmCount across all nested lists and skips null inner lists. Unlike
     * the travel handler, an empty list still updates the view, showing "0" plus the times suffix.
     */
    fun dealWithSingleDeviceAlarmData(list: List<SingleDeviceAlarmCounts>) {
        var alarmCounts: Long = 0

        if (list.isNotEmpty()) {
            for (singleDeviceAlarmCount in list) {
                if (singleDeviceAlarmCount.alarmCounts != null) {
                    for (tmp in singleDeviceAlarmCount.alarmCounts) {
                        if (tmp.alarmCount > 0) alarmCounts += tmp.alarmCount
                    }
                }
            }
        }

        val alarmCountStr = alarmCounts.toString()
        val alarmCountBuilder = SpannableStringBuilder("${alarmCountStr}${getString(R.string.times)}")

        // 设置不同文本大小
        alarmCountBuilder.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(this, 24f)),
            0,
            alarmCountStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        alarmCountBuilder.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(this, 12f)),
            alarmCountStr.length,
            alarmCountBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        mBinding.tvAlarmCount.text = alarmCountBuilder
    }

    /**
     * On platform type 2, user info is built locally from the car, using the userId as id and
     * fixed "1" values. Otherwise the enterprise record for userId is requested, and the
     * enterpriseInfoResult observer sets mUserInfo later.
     */
    fun getCarInfoResult(carInfo: Car) {
        val userId = carInfo.userId
        if (DeviceAppUtils.isPlatformType2()) {
            mUserInfo = CarNumberByName().apply {
                this.id = userId.toString()
                this.userName = carInfo.machineName
                this.userName = carInfo.machineName
                this.underCount = "1"
                this.address = "1"
                this.remark = carInfo.remark
            }
        } else {
            mViewModel.loadEnterprise(userId.toString())
        }
    }

}
