/*
 * A deprecated popup window that shows one device's live status along the bottom of a screen. It
 * shows the name, id, a colored status line, the report time, an address and a list of extra
 * status items. showPop calls setInfoWindowData, which clears the stored strings and fills
 * UpAndDownView directly. It then parses the status fields into member strings and turns the
 * non-empty ones into MonitorCarInfoStatus entries in a fixed type order, which it hands to the
 * view with the speed. Button taps are forwarded to OnMonitorDeviceInfoPopListener, and some of
 * them also dismiss the window. Permissions are read once, at construction.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PermissionUtils
import com.valrevan.immediateposition.core.util.text.ParseUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.monitor.MonitorCarInfoStatus
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownView

/**
 * The popup holds mutable per-device state, so a new device has to go through setInfoWindowData,
 * which refills it. setDeviceParameter reads the lateinit mDevice and must not run before
 * setInfoWindowData has assigned it.
 */
@Deprecated("弃用")
class MonitorCarInfoPop(val mContext: Context) : PopupWindow(mContext), View.OnClickListener {

    /**
     * The listener is optional. With no listener, the navigation and map buttons do nothing, and
     * the action buttons only dismiss the popup.
     */
    var mListener: OnMonitorDeviceInfoPopListener? = null
    private var mDeviceList: MutableList<Device>? = null
    /**
     * Stays 0.0 until showPop stores the caller's map level.
     */
    private var mZoomLevel: Double = 0.toDouble()
    private var mCurrentAccount = ""
    /**
     * Assigned in init(); the lazy view lookups below must not be touched before that.
     */
    private lateinit var mRootView: View
    /**
     * Copied from carStatus.online. setDeviceStatus treats only the value 1 as online.
     */
    private var mStatus = 0//在线离线
    private lateinit var mDevice: Device
    /**
     * findItself toggles this flag, and resetFindItself clears it every time a device status is
     * drawn.
     */
    var isLocationItself = false//是否定位自己
    /**
     * These lazy lookups search mRootView. That is why the init block runs init() before
     * initPermission(), since initPermission may touch mUpAndDownView.
     */
    private val mUpAndDownView by lazy { mRootView.findViewById<UpAndDownView>(R.id.lay_updown) }
    private val ivFindItself by lazy { mRootView.findViewById<ImageView>(R.id.iv_find_itself) }//定位自己
    private val mResource = mContext.resources

    /**
     * resetData clears these strings before each device is shown; isAccState and
     * mPowerThrottleStatus are not cleared there but are overwritten later in the same pass.
     */
    private var mPositionType: String = "" //定位方式
    private var isAccState = false
    private var mPowerNumber = ""
    private var mVoltageNumber = ""
    private var mOilVolumeNumber = ""
    private var mTemperaNumber = ""
    private var mAccState = ""
    private var mResistanceNumber = ""
    private var mPowerThrottleStatus: String = "" //电源状态/断油断电状态的参数
    private var permissionDeviceMonitorTrack = false//轨迹权限
    private var permissionDeviceMonitorPlayback = false//回放权限
    private var permissionDeviceRemoteControl = false //远程控制权限

    /**
     * Rebuilt on each setInfoWindowData call, and only from the strings that are non-empty after
     * parsing.
     */
    private val mCarStatusList = arrayListOf<MonitorCarInfoStatus>()

    /**
     * Property initializers such as mResource run before this block because they come earlier in
     * the class body.
     */
    init {
        init()
        initPermission()
    }

    private fun init() {
        // The layout is inflated without a parent, so its root layout params are not applied; the
        // width and height set below decide the popup size.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_monitor_car_info, null)
        contentView = mRootView
        width = ViewGroup.LayoutParams.MATCH_PARENT//设置视图宽
        height = ViewGroup.LayoutParams.WRAP_CONTENT//设置视图高
        setBackgroundDrawable(ColorDrawable(0x00000000)) //设置背景（不设置的话悬浮框不会消失）
        initListener()
    }

    /**
     * Only the remote-control flag changes the view here. For a VIP account without that
     * permission the detail layout is hidden; for non-VIP accounts this method never hides it.
     */
    private fun initPermission() {
        permissionDeviceMonitorTrack = PermissionUtils.hasPermission("device:monitor:track")
        permissionDeviceMonitorPlayback = PermissionUtils.hasPermission("device:monitor:playback")
        permissionDeviceRemoteControl = PermissionUtils.hasPermission("device:remote:control")

        if (ApiClient.isVipAccount()) {
            if (!permissionDeviceRemoteControl) {
                mUpAndDownView.hideDetailLayout()
            }
        }

    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Every view registered here is handled by the single onClick below through its id.
        mRootView.findViewById<FrameLayout>(R.id.fl_preview_device).setOnClickListener(this)
        mRootView.findViewById<FrameLayout>(R.id.fl_next_device).setOnClickListener(this)
        mRootView.findViewById<FrameLayout>(R.id.fl_refresh_device_info).setOnClickListener(this)
        mRootView.findViewById<FrameLayout>(R.id.fl_monitor_itself).setOnClickListener(this)
        mRootView.findViewById<FrameLayout>(R.id.fl_map_plus).setOnClickListener(this)
        mRootView.findViewById<FrameLayout>(R.id.fl_map_minus).setOnClickListener(this)
        mRootView.findViewById<LinearLayout>(R.id.ll_car_track).setOnClickListener(this)
        mRootView.findViewById<LinearLayout>(R.id.ll_replay).setOnClickListener(this)
        mRootView.findViewById<LinearLayout>(R.id.ll_more).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.iv_device_audio).setOnClickListener(this)
    }

    /**
     * 重置储存数据
     */
    private fun resetData() {
        // Clearing before each fill matters for mTemperaNumber, which setOtherParameter appends to
        // with += rather than assigning.
        mCarStatusList.clear()
        mPositionType = ""
        mAccState = ""
        mPowerNumber = ""
        mVoltageNumber = ""
        mOilVolumeNumber = ""
        mTemperaNumber = ""
        mResistanceNumber = ""
    }

    /**
     * 赋值：地址
     */
    private fun setAddress(status: Status) {
        // The address is written only when a callback fires. A failure shows the fixed address_ge
        // string in place of an address.
        ApiClient.getAddress(
            status.lat,
            status.lon,
            status.latc,
            status.lonc,
            status.carId,
            109,
            object : ApiClient.AddressCallback {
                override fun onFail() {
                    mUpAndDownView.setAddress(mContext.getString(R.string.address_ge))
                }

                override fun onSuccess(address: String) {
                    mUpAndDownView.setAddress(address)
                }
            })
    }

    /**
     * 设置车辆参数
     */
    private fun setDeviceParameter() {
        // The safe call falls back to speed 0 when carStatus is null.
        val speed = mDevice.carStatus?.speed ?: 0
        mUpAndDownView.updateCarInfo(speed, mCarStatusList)
    }


    /**
     * 设置车辆状态 状态信息默认是离线，停车，行驶
     */
    private fun setDeviceStatus(device: Device) {
        // Showing a device's status always drops the locate-self selection and restores the normal
        // icon.
        resetFindItself()
        val carStatus = device.carStatus
        // Online with speed 0 counts as stopped, any other speed counts as moving, and every other
        // online value takes the offline branch with heartTime.
        if (carStatus.online == 1) {
            val speed = carStatus.speed
            if (speed == 0) {//停车状态
                var message = ""
                // When PosApp.getInstance().showStatusStaticTime is true, only the "st=" value in exData is used, and only when
                // status is null. Otherwise message stays empty and the stop row shows no time.
                if (PosApp.getInstance().showStatusStaticTime) run {
                    if (carStatus.status == null && (carStatus.exData != null && carStatus.exData.contains(
                            "st="
                        ))) {
                        val exData1 = carStatus.exData
                        // Worked example: exData "a=1;st=1700000000;b=2" gives split1[1] =
                        // "1700000000;b=2". The ";" branch keeps "1700000000", and multiplying by
                        // 1000 turns the seconds into the milliseconds passed to formatLocalized.
                        val split1 = exData1.split("st=")
                        // With no ";" after "st=", the whole remainder is taken as the seconds
                        // value.
                        if (!TextUtils.isEmpty(split1[1]) && !split1[1].contains(";")) {
                            message =
                                mResource.getString(R.string.time_static) + ":" + DateUtils.formatLocalized(
                                    split1[1].toLong() * 1000
                                )
                        } else if (!TextUtils.isEmpty(split1[1]) && split1[1].contains(";")) {
                            val split2 = split1[1].split(";")
                            message =
                                mContext.resources.getString(R.string.time_static) + ":" + DateUtils.formatLocalized(
                                    split2[0].toLong() * 1000
                                )
                        }
                    }
                }
                else {
                    // Status holds colon-separated numeric codes. The first code equal to 5 sets
                    // isAccState and uses carStatus.staticTime as the stop time, and the loop
                    // stops there.
                    if (carStatus.status != null && carStatus.status.isNotEmpty()) {
                        val split = device.carStatus.status.split(":")
                        isAccState = false
                        for (status in split) {
                            if (!TextUtils.isEmpty(status) && status.toInt() == 5) {
                                isAccState = true
                                message =
                                    mResource.getString(R.string.time_static) + ":" + DateUtils.formatLocalized(
                                        carStatus.staticTime
                                    )
                                break
                            }
                        }
                        // When no code 5 was found, the stop time comes from the "st=" value in
                        // exData, parsed the same way as above and scaled by 1000 from seconds.
                        if (!isAccState) {
                            val exData = carStatus.exData
                            if (exData != null && exData.isNotEmpty()) {
                                if (exData.contains("st=")) {//ACC状态：ON(熄火)
                                    val split1 = exData.split("st=")
                                    if (!TextUtils.isEmpty(split1[1]) && !split1[1].contains(";")) {
                                        message =
                                            mResource.getString(R.string.time_static) + ":" + DateUtils.formatLocalized(
                                                split1[1].toLong() * 1000
                                            )
                                    } else if (!TextUtils.isEmpty(split1[1]) && split1[1].contains(";")) {
                                        val split2 = split1[1].split(";")
                                        message =
                                            mResource.getString(R.string.time_static) + ":" + DateUtils.formatLocalized(
                                                split2[0].toLong() * 1000
                                            )
                                    }
                                }
                            }
                        }
                    } else {
                        // With an empty or null status code list, staticTime is formatted directly
                        // without the ×1000 applied to exData values.
                        message = DateUtils.formatLocalized(carStatus.staticTime)
                        message = mResource.getString(R.string.time_static).toString() + ":" + message

                    }
                }

                mUpAndDownView.setStatusText(
                    message,
                    R.color.time_color,
                    R.drawable.icon_car_status_stop
                )
            } else {//非停车状态
                // The threshold is inclusive: a speed of 120 takes the speeding color and icon,
                // while 119 takes the normal speed color and icon.
                if (speed >= 120) {
                    val decimal = DeviceAppUtils.formatStringWithUnit(carStatus.speed.toString(), true)
                    val message = mResource.getString(R.string.speed) + decimal
                    mUpAndDownView.setStatusText(
                        message,
                        R.color.deviceSpeeding,
                        R.drawable.icon_car_status_speeding
                    )
                } else {
                    val decimal = DeviceAppUtils.formatStringWithUnit(carStatus.speed.toString(), true)
                    val message = mResource.getString(R.string.speed) + decimal
                    mUpAndDownView.setStatusText(
                        message,
                        R.color.deviceSpeed,
                        R.drawable.icon_car_status_speed
                    )
                }
            }
        } else {
            // The offline label is taken from osmdroid's string resources, and the time shown is
            // the last heartbeat rather than the point time.
            val message =
                mResource.getString(org.osmdroid.library.R.string.offline) + ": " + DateUtils.formatLocalized(carStatus.heartTime)
                mUpAndDownView.setStatusText(message, R.color.deviceOffline, R.drawable.icon_offline)
        }
    }


    /**
     * 赋值 车辆状态（断电状态，av，电量，油量，温度）
     */
    private fun setOtherParameter(status: Status?) {
        // A null status leaves the values that resetData cleared, so no extra status items are
        // added for it.
        if (status == null) {
            return
        }
        //1.电源和电压
        mPowerNumber = PositioningText.getValueByKey(status.exData, "power")
        mVoltageNumber = PositioningText.getValueByKey(status.exData, "v")
        mOilVolumeNumber = PositioningText.getValueByKey(status.exData, "ov")
        mResistanceNumber = PositioningText.getValueByKey(status.exData, "res")
        //2.解析温度
        val temperature0 = PositioningText.getValueByKey(status.exData, "t")//温度
        val temperature1 = PositioningText.getValueByKey(status.exData, "t1")//温度1
        val temperature2 = PositioningText.getValueByKey(status.exData, "t2")//温度2
        val temperature3 = PositioningText.getValueByKey(status.exData, "t3")//温度3
        // The readings are joined in the order t, t1, t2, t3 with a ℃ suffix each and no
        // separator; for example, t=20 and t2=5 give "20℃5℃".
        if (!TextUtils.isEmpty(temperature0)) {
            mTemperaNumber += temperature0 + "\u2103"
        }
        if (!TextUtils.isEmpty(temperature1)) {
            mTemperaNumber += temperature1 + "\u2103"
        }
        if (!TextUtils.isEmpty(temperature2)) {
            mTemperaNumber += temperature2 + "\u2103"
        }
        if (!TextUtils.isEmpty(temperature3)) {
            mTemperaNumber += temperature3 + "\u2103"
        }
    }


    private fun setAccState(device: Device) {
    }

    /**
     * 设置车辆电源断电状态
     */
    private fun setPowerThrottleStatus(device: Device) {
        // The description comes from ParseUtils reading the raw status code string.
        mPowerThrottleStatus = ParseUtils.statePowerDesc(mContext, device.carStatus.status)
    }

    /**
     * 车辆定位方式
     */
    private fun setPositionType(status: Status) {
        // The name is built from both the point type and its description text by PositioningText.
        mPositionType = PositioningText.getPositioningName(mContext, status.pointType, status.pointTypeDes)
    }


    /**
     * 赋值时间
     */
    private fun setTime(time: Long) {
        // pointTime from setInfoWindowData is passed unchanged to DateUtils.formatDate.
        mUpAndDownView.setTime(DateUtils.formatDate(time))
    }

    /**
     * 定位自己
     */
    fun findItself() {
        // Each call flips the flag and swaps the icon to match, so two calls in a row bring back
        // the original state.
        if (isLocationItself) {
            ivFindItself.setImageResource(R.drawable.ic_monitor_find_itself_normal)
            isLocationItself = false
        } else {
            ivFindItself.setImageResource(R.drawable.ic_monitor_find_itself_select)
            isLocationItself = true
        }
    }

    /**
     * The previous, next, refresh, locate-self and zoom buttons keep the popup open. Audio, track,
     * replay and more notify the listener first and then dismiss, and close only dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_preview_device -> mListener?.onSwitchPreviewDevice()
            R.id.fl_next_device -> mListener?.onSwitchNextDevice()
            R.id.fl_refresh_device_info -> mListener?.onRefreshTime()
            R.id.fl_monitor_itself -> mListener?.onFindItself()
            R.id.fl_map_plus -> mListener?.onMapPlus()
            R.id.fl_map_minus -> mListener?.onMapMinus()
            R.id.iv_device_audio -> {
                mListener?.onDeviceAudio()
                dismiss()
            }
            R.id.ll_car_track -> {
                mListener?.onTrack()
                dismiss()
            }


            R.id.ll_replay -> {
                mListener?.onReplay()
                dismiss()
            }
            R.id.ll_more -> {
                mListener?.onMore()
                dismiss()
            }
            R.id.iv_close -> dismiss()
        }
    }


    /**
     * 重置自己定位
     */
    fun resetFindItself() {
        // Puts the icon and flag back to the unselected state whatever they were before.
        ivFindItself.setImageResource(R.drawable.ic_monitor_find_itself_normal)
        isLocationItself = false
    }


    /**
     * 设置车辆信息数据
     */
    fun setInfoWindowData(
        device: Device
    ) {
        //一、重置数据
        resetData()
        // Stored before anything else so that setDeviceParameter can read mDevice at the end of
        // this method.
        mDevice = device
        val carStatus = device.carStatus
        mStatus = carStatus.online
        //          2.赋值：车辆名称
        mUpAndDownView.setCarName(device.machineName)
        //          3.赋值：车辆id
        mUpAndDownView.setCarId(device.carId)
        //          5.赋值：车辆状态
        setDeviceStatus(device)
        //          6.赋值：车辆上报时间
        setTime(carStatus.pointTime)
        //          7.赋值：地址
        setAddress(carStatus)
        //          8.赋值：定位方式
        setPositionType(carStatus)
        setAccState(device)
        //          9.赋值：车辆状态（断电状态，电量等）
        setOtherParameter(carStatus)
        //          10.赋值：车辆电源状态
        setPowerThrottleStatus(device)
        //            添加车辆状态
        if (mPositionType.isNotEmpty()) {
            // The numbers 1 to 7 give each item its type, and the list keeps that order with only
            // non-empty values; for example, only a position type and a voltage give [(1, type),
            // (4, voltage)].
            mCarStatusList.add(MonitorCarInfoStatus(1, mPositionType))
        }
        if (mAccState.isNotEmpty()) {
            mCarStatusList.add(MonitorCarInfoStatus(2, mAccState))
        }
        if (mPowerNumber.isNotEmpty()) {
            mCarStatusList.add(MonitorCarInfoStatus(3, mPowerNumber))
        }
        if (mVoltageNumber.isNotEmpty()) {
            mCarStatusList.add(MonitorCarInfoStatus(4, mVoltageNumber))
        }
        if (mOilVolumeNumber.isNotEmpty()) {
            mCarStatusList.add(MonitorCarInfoStatus(5, mOilVolumeNumber))
        }
        if (mTemperaNumber.isNotEmpty()) {
            mCarStatusList.add(MonitorCarInfoStatus(6, mTemperaNumber))
        }
        if (mResistanceNumber.isNotEmpty()) {
            mCarStatusList.add(MonitorCarInfoStatus(7, mResistanceNumber))
        }
        // Runs last so the view receives the completed list together with the current speed.
        setDeviceParameter()
    }

    /**
     * 展示定位车辆信息悬浮窗
     * @param device                    当前展示车辆信息
     * @param view                      锚点
     * @param devices                   设备列表
     * @param cAccount                  当前账号
     * @param mZoomLevel                当前地图层级
     */
    fun showPop(
        device: Device,
        view: View,
        devices: List<Device>,
        cAccount: String,
        mZoomLevel: Double
    ) {
        // The data is filled before the list, account and zoom are stored and before the view is
        // measured, so the content is in place when the window is shown.
        setInfoWindowData(device)

        mDeviceList = devices as MutableList<Device>
        mCurrentAccount = cAccount
        this.mZoomLevel = mZoomLevel
        // Measuring with UNSPECIFIED specs lets the content take its natural size before
        // showAtLocation.
        mRootView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        val locationArr = IntArray(2)
        view.getLocationOnScreen(locationArr)
        // The popup is placed with Gravity.BOTTOM and zero offsets.
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Callbacks for the popup's buttons. onTrack, onReplay, onMore and onDeviceAudio are followed
     * by dismiss() inside the popup, so a handler should not expect the window to stay open.
     */
    interface OnMonitorDeviceInfoPopListener {
        /**
         * 切换上一台车
         */
        fun onSwitchPreviewDevice()

        /**
         * 切换下一台车
         */
        fun onSwitchNextDevice()

        /**
         * 更新汽车状态
         */
        fun onRefreshTime()

        /**
         * 更多按钮
         */
        fun onMore()

        /**
         * 监听轨迹
         */
        fun onTrack()

        /**
         * 负载设备音频
         */
        fun onDeviceAudio()

        /**
         * 追踪自己
         */
        fun onFindItself()

        /**
         * 回放
         */
        fun onReplay()

        /**
         * 地图放大
         */
        fun onMapPlus()

        /**
         * 地图缩小
         */
        fun onMapMinus()
    }
}
