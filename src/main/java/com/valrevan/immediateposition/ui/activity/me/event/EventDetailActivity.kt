/*
 * Shows the detail of one alarm event and lets the user act on it. init reads alarmId, carId and
 * userName from the intent and asks the view model for the event detail and the device info; the
 * observers then fill the views and store device. From here the user can open the event location
 * on a map, or send a terminal broadcast command; the send result is polled by a CommandTracker,
 * which reports back through this activity's ResultListener callbacks. Talk and monitor need a
 * loaded device, RECORD_AUDIO and then overlay permission. The chosen mode and pendingWindowAction
 * carry the request through the trip to overlay settings until onResume. The process popup reloads
 * the detail after a successful submit.
 */
package com.valrevan.immediateposition.ui.activity.me.event

import android.Manifest
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.CommandTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.ResultListener
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.command.CommandSend
import com.valrevan.immediateposition.data.entity.event.EventCenterBean
import com.valrevan.immediateposition.data.entity.event.MediaBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityEventDetailBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.event.EventMediaBannerAdapter
import com.valrevan.immediateposition.ui.widget.pop.EventCenterProcessXPopup
import com.valrevan.immediateposition.ui.widget.pop.TerminalBroadcastPop
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.indicator.CircleIndicator
import pub.devrel.easypermissions.EasyPermissions

class EventDetailActivity : BaseVMActivity<ActivityEventDetailBinding>(), ResultListener {
    /**
     * Set only from a successful device info result; until then startTalk returns without any
     * feedback.
     */
    private var device: Device? = null
    /**
     * True after the user is sent to overlay settings; resumePendingTalk clears it on the next
     * onResume once device is set.
     */
    private var pendingWindowAction = false
    private var carId: String? = null
    private var alarmId: String? = null
    /**
     * intercomMode and listenMode are set as an exclusive pair by the talk and monitor click
     * handlers, and hasWindowPermission reads them to pick the floating window.
     */
    private var intercomMode = false
    private var listenMode = false

    private val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Latest detail passed to showEvent; while null, the location click and the process button do
     * nothing.
     */
    private var eventBean: EventCenterBean? = null
    private var processPopup: BasePopupView? = null
    private var broadcastPopup: BasePopupView? = null
    private var mediaAdapter: EventMediaBannerAdapter? = null

    /**
     * A new tracker is created for each accepted command; it is released in onDestroy.
     */
    private var commandSender: CommandTracker? = null
    private val permissionRequestCode = 123
    private var userName: String = ""

    /**
     * The user name from the intent is shown at once; showEvent later overwrites it with the
     * event's own userName. The two requests are started back to back, and their results may
     * arrive in either order.
     */
    override fun init() {
        alarmId = intent.getStringExtra("alarmId")
        carId = intent.getStringExtra("carId")
        val userName=intent.getStringExtra("userName")?:""
        this.userName=userName
        mBinding.tvUserNameContent.text=userName
        mViewModel.loadEventDetail(alarmId, carId)
        mViewModel.getDeviceInfo(carId)
    }

    override fun initObserver() {
        // Only ok results with non-null data reach showEvent; a failed load leaves the views as
        // they were.
        mViewModel.eventDetailData.observe(this) { result ->
            if (result.isOk()) {
                result.data?.let { showEvent(it) }
            }
        }

        mViewModel.deviceInfoResult.observe(this) { result ->
            if (result.isOk()) {
                device = DeviceAppUtils.convertToDevice(result.data)
            }
        }
        // The progress shown by the process popup callback is hidden here on both outcomes. On
        // success the detail is reloaded so the status text and the process button's visibility
        // reflect the new handleStatus.
        mViewModel.processResultData.observe(this) { result ->
            hideProgress()
            if (result.isOk()) {
                processPopup?.dismiss()
                //更新接口
                mViewModel.loadEventDetail(alarmId, carId)
                ToastUtils.showShort(StringUtils.getString(R.string.process_success))
            }else{
                result.showMsg()
            }
        }
        // On an accepted send the progress stays up until CommandTracker calls onSuccess or
        // onFail; only a rejected send hides it here.
        mViewModel.commandSendData.observe(this) { result ->
            if (result.isOk()) { // 向后台发送指令并轮询获取发送结果
                result.data?.let { sendCommand(it) }
            }else{
                hideProgress()
                result.showMsg()
            }
        }
    }


    override fun initView() {
        // Labels get a colon appended by DeviceAppUtils; values are filled later by showEvent.
        mBinding.tvEventDetail.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.event_name))
        mBinding.tvEventStatus.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.command_status))
        mBinding.tvImei.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.imei))
        mBinding.tvMonitor.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.monitor))
        mBinding.tvTalk.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.talk))
        mBinding.tvLocation.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.review_location))
        mBinding.tvBroadcast.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.terminal_broadcast))

        mBinding.tvUserName.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.my_customer))


        mBinding.tvLocationContent.setOnClickListener {
            // Passes the device name currently shown, which is empty text until the detail has
            // loaded.
            eventBean?.let { DeviceAppUtils.openAlarmMap(this, it, mBinding.tvDeviceNameContent.text.toString()) }

            //事件中心，事件详情，查看位置
            EventTracker.trackClick("eventcenter_eventdetail_viewlocation_tap")
        }

        mBinding.tvBroadcastContent.setOnClickListener {
            // A new popup is built on every click; broadcastPopup keeps the latest one so that
            // onSuccess can dismiss it.
            broadcastPopup = XPopup.Builder(this)
                .asCustom(TerminalBroadcastPop(this) { params: CommonParams ->
                    showProgressTextTip(StringUtils.getString(R.string.event_send_command))
                    // The car id comes from the loaded event, or from the intent if the detail has
                    // not arrived yet.
                    params.carId = eventBean?.carId ?: carId
                    mViewModel.sendTerminalBroadcast(params)
                })
            broadcastPopup?.show()

            //事件中心，事件详情，终端广播
            EventTracker.trackClick("eventcenter_eventdetail_terminalplayback_tap")
        }


        mBinding.tvTalkContent.setOnClickListener {
            // Nothing happens while a floating window is busy; the mode flags are only set after
            // this check.
            if (DeviceAppUtils.isFloatWindowBusy()) return@setOnClickListener
            intercomMode = true
            listenMode = false
            startTalk()

            //事件中心，事件详情，对讲
            EventTracker.trackClick("eventcenter_eventdetail_intercom_tap")
        }
        mBinding.tvMonitorContent.setOnClickListener {
            if (DeviceAppUtils.isFloatWindowBusy()) return@setOnClickListener
            listenMode = true
            intercomMode = false
            startTalk()
            //事件中心，事件详情，监听
            EventTracker.trackClick("eventcenter_eventdetail_listenin_tap")
        }

        mBinding.tvEnter.setOnClickListener {
            if (eventBean != null) {
                // The popup receives the current eventBean, and its callback hands back the
                // CommonParams used for processEvent and for tracking.
                processPopup = XPopup.Builder(this).asCustom(
                    EventCenterProcessXPopup(
                        this,
                        eventBean
                    ) { handleResult: CommonParams ->
                        showProgress()
                        mViewModel.processEvent(handleResult)

                        //事件中心，事件详情，处理
                        EventTracker.trackAlarmHandling(
                            "eventcenter_eventdetail_handle_tap",
                            handleResult.handleResult,
                            handleResult.handleType
                        )
                    })
                processPopup?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Completes a talk or monitor request that was waiting on the overlay permission screen.
        resumePendingTalk()
    }


    override fun onStop() {
        super.onStop()
        LogUtils.e("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the command tracker and every video player of the current banner adapter.
        commandSender?.release()
        mediaAdapter?.players?.forEach {
            it.release()
        }

    }

    /**
     * 发送命令同步状态
     */
    private fun sendCommand(it: CommandSend) {
        // Polling is keyed by the serNO returned from the send request; its outcome arrives in
        // onSuccess or onFail.
        commandSender = CommandTracker(this)
        commandSender?.startPolling(it.serNO)
    }

    /**
     * Called by CommandTracker when polling reports failure; the broadcast popup stays open, so
     * the user can resend.
     */
    override fun onFail() {
        hideProgress()
        ToastUtils.showShort(StringUtils.getString(R.string.event_send_command_fail))
    }

    /**
     * Called by CommandTracker on success; it also closes the broadcast popup.
     */
    override fun onSuccess() {
        hideProgress()
        ToastUtils.showShort(StringUtils.getString(R.string.event_send_command_success))
        broadcastPopup?.dismiss()
    }


    /**
     * Reverse geocodes the event position. Both the raw and the lonc/latc coordinates and the car
     * id are passed, along with 106 as given. Each callback checks isFinishing before touching
     * views. It also stores the text in eventBean.address, so the object passed to openAlarmMap
     * carries it.
     */
    private fun loadAddress(eventBean: EventCenterBean) {
        ApiClient.getAddress(
            eventBean.lat,
            eventBean.lon,
            eventBean.latc,
            eventBean.lonc,
            eventBean.carId,
            106,
            object : ApiClient.GeoCallback {
                override fun onSuccess(address: String) {
                    if (isFinishing) return
                    mBinding.tvAddressContent.text = address
                    eventBean.address = address
                }

                override fun onFail() {
                    if (isFinishing) return
                    mBinding.tvAddressContent.text = StringUtils.getString(R.string.no_data)
                    eventBean.address = StringUtils.getString(R.string.no_data)
                }
            })
    }


    /**
     * 显示数据详情
     */
    private fun showEvent(eventCenterBean: EventCenterBean) {
        // Runs after every successful detail load, including the reload after processing.
        eventBean = eventCenterBean
        val types = DeviceAppUtils.getAlarmTypes()
        // The alarm type name comes from DeviceAppUtils' type list, matched by id; an id that is
        // not found shows the unknown text.
        val typeBean =
            types.firstOrNull { info -> info.id == eventCenterBean.alarmType }
        if (typeBean != null) {
            mBinding.tvEventDetailContent.text = typeBean.name
        } else {
            mBinding.tvEventDetailContent.text = StringUtils.getString(R.string.unknow)
        }
        mBinding.tvEventStatusContent.text =
            DeviceAppUtils.getProcessStatusText(eventCenterBean.handleStatus)
        mBinding.tvEventTimeContent.text = DateUtils.convertUtcToLocal(eventCenterBean.alarmTime)
        mBinding.tvDeviceNameContent.text = eventCenterBean.machineName
        mBinding.tvImeiContent.text = eventCenterBean.imei
        mBinding.tvSpeedContent.text = DeviceAppUtils.formatStringWithUnit(eventCenterBean.speed, true)
        // handleStatus 3 hides the process button; every other value shows it.
        mBinding.tvEnter.visibility =
            if (eventCenterBean.handleStatus == 3) View.GONE else View.VISIBLE
        mBinding.tvDeviceType.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.device_type))
        mBinding.tvDeviceTypeContent.text = eventCenterBean.machineNameType
        mBinding.tvUserNameContent.text = eventCenterBean.userName
        // The banner setup runs again on each reload of the detail.
        mBinding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
        mBinding.banner.setIndicator(CircleIndicator(this))
        // 媒体类型：1 图片，2 视频
        val medias = arrayListOf<MediaBean>()
        // Example: imageUrls ["a", " "] with videoUrl "v" gives [image a, video v]; with no usable
        // URLs at all, the fallback below gives one image entry.
        eventCenterBean.imageUrls?.forEach {
            // Entries for which StringUtils.isSpace holds are skipped. A null imageUrls list adds
            // nothing.
            if (!StringUtils.isSpace(it)) {
                medias.add(MediaBean(1, it))
            }
        }
        if (!StringUtils.isSpace(eventCenterBean.videoUrl)) {
            medias.add(MediaBean(2, eventCenterBean.videoUrl))
        }
        // Keeps the banner at one page at least by adding an image entry with an empty url.
        if (medias.isEmpty()) {
            medias.add(MediaBean(1, ""))
        }
        // Players of the previous adapter are released before the adapter is replaced, because
        // showEvent can run more than once.
        mediaAdapter?.players?.forEach {
            it.release()
        }
        mediaAdapter = EventMediaBannerAdapter(this, medias)
        mBinding.banner.setAdapter(mediaAdapter)

        // A blank address triggers a geocode, with a loading text shown until a callback replaces
        // it.
        if (StringUtils.isSpace(eventCenterBean.address)) {
            mBinding.tvAddressContent.text = StringUtils.getString(R.string.loading)
            loadAddress(eventCenterBean)
        } else {
            mBinding.tvAddressContent.text = eventCenterBean.address
        }
    }

    /**
     * The parameter s is not used; the rationale text is built from requiredPermissions and passed
     * with permissionRequestCode.
     */
    private fun requestTalkPermission(s: String) {
        val message = PermissionDialogs.buildPermissionMessage(this, requiredPermissions.toList())
        EasyPermissions.requestPermissions(this, message, permissionRequestCode, *requiredPermissions)
    }

    private fun startTalk() {
        // The mode flags are already set at this point, so a later tap repeats the whole check.
        if (device == null) return

        // 如果已经拥有所有需要的权限，直接检查悬浮窗权限
        if (EasyPermissions.hasPermissions(this, *requiredPermissions)) {
            hasWindowPermission()
            return
        }

        // 否则显示说明弹窗，再请求权限
        DeviceAppUtils.showGeneralQuery(
            this,
            StringUtils.getString(R.string.location_record_hint)
        ){ s ->
            requestTalkPermission(s)
        }
    }

    /**
     * Without overlay permission it opens the settings screen and marks the request pending for
     * onResume. With permission, intercomMode takes priority over listenMode.
     */
    private fun hasWindowPermission() {
        if (!DeviceAppUtils.hasOverlayPermission(this)) {
            DeviceAppUtils.openOverlayPermissionSettings(this)
            pendingWindowAction = true
            return
        }
        if (intercomMode) {
            DeviceNavigator.showTalkPopup(this, device)
            return
        }
        if (listenMode) {
            DeviceNavigator.openMonitorFloat(this, device)
        }
    }

    /**
     * The pending flag is cleared even when the permission is still missing, so the user has to
     * tap again. Missing RECORD_AUDIO is not checked again here.
     */
    private fun resumePendingTalk() {
        if (pendingWindowAction && device != null) {
            if (DeviceAppUtils.hasOverlayPermission(this)) {
                if(intercomMode){
                    DeviceNavigator.showTalkPopup(this, device)
                }
                else if (listenMode) {
                    DeviceNavigator.openMonitorFloat(this, device)
                }

            }
            pendingWindowAction = false
        }
    }

    override fun handleSystemBack() {
        // If a video is in full-window mode, back leaves that mode and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.handleSystemBack()
    }
}
