/*
 * Shows and edits one sub-tag attached to a vehicle. On start it loads the tag detail through the
 * view model. It then draws the name, bound device, temperature and humidity alarm settings and a
 * remote-control status icon, and sends edits, binds, unbinds and deletes back through the view
 * model. A successful change result triggers a fresh fetch, whose observer replaces subTag and
 * redraws it through setData; after a delete, the screen closes instead. Binding goes through a
 * popup that may ask for scan permissions and then opens a barcode capture activity, whose result
 * is fed back into that same popup.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2
import com.valrevan.immediateposition.databinding.ActivitySubTagDetailBinding
import com.valrevan.immediateposition.ui.widget.NewBatteryView
import com.valrevan.immediateposition.ui.widget.pop.NormalConfirmPopup
import com.valrevan.immediateposition.ui.widget.pop.PopLabelBLueTooth
import com.valrevan.immediateposition.ui.widget.pop.PopSubTagsEdit
import com.valrevan.immediateposition.ui.widget.pop.PopupLabelAlarmDetail
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity

/**
 * Expects the launching intent to carry "labelId" as a Long and "carId" as a String; init reads
 * both once, and every fetch and mutation request reuses them.
 */
class SubTagDetailActivity : BaseVMActivity<ActivitySubTagDetailBinding>() {

    private companion object {
        /**
         * Request code matched in onRequestPermissionsResult so that, once the missing scan
         * permissions are granted, the scanner opens.
         */
        const val REQUEST_BLUETOOTH_SCAN_PERMISSION = 100
    }

    private var labelId = 0L

    private var carId = ""

    /**
     * Latest tag detail from the view model; it stays null until the first successful fetch, so
     * edit and alarm actions return early before then.
     */
    private var subTag: SubTagsV2? = null

    /**
     * The Bluetooth-bind or alarm-detail popup shown most recently; the bind and modify observers
     * dismiss it on success.
     */
    private var basePopup: BasePopupView? = null

    /**
     * Kept so the capture result can be written back into the bind popup that started the scan.
     */
    private var blueToothPop: PopLabelBLueTooth? = null

    /**
     * Set just before a delete request so the shared commonResult observer closes the screen
     * instead of refetching; a failed result resets it.
     */
    private var isDeleteMode = false

    /**
     * Registered as a field so registration happens before the activity starts, as the Activity
     * Result API requires.
     */
    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.extras?.apply {
                // result_type 1 carries a decoded code and 2 a decode failure; other values, and a
                // result without extras, are ignored.
                when (getInt("result_type")) {
                    1 -> {
                        getString("result_string").orEmpty().let { barcode ->
                            if (barcode.isNotEmpty() && barcode.length >= 12) {
                                blueToothPop?.setScanResult(barcode)
                            }
                        }
                    }

                    2 -> {
                        showToast(getString(R.string.parsing_barcode_failed))
                    }
                }
            }
        }

    /**
     * Converts dp to px so status icons keep the same physical size across densities; for example,
     * 20 x 24 dp at density 3 gives 60 x 72 px.
     */
    private fun createStatusLayoutParams(widthDp: Float, heightDp: Float): FrameLayout.LayoutParams {
        val width = SizeUtils.dp2px(widthDp)
        val height = SizeUtils.dp2px(heightDp)
        return FrameLayout.LayoutParams(width, height)
    }

    private fun editLabel() {
        // Sends the held tag's current name and alarm switch as one edit request, so callers
        // mutate subTag first and then call this; before the detail loads it does nothing.
        subTag ?: return
        subTag?.apply {
            mViewModel.editLabel(labelId.toString(), tagName, carId.toString(), labelAlarmSwitch)
        }
    }

    /**
     * Attaches an empty alarm switch when the tag has none, so the popup edits the very object
     * that editLabel later sends.
     */
    private fun ensureLabelAlarmSwitch(): SubTagsV2.LabelAlarmSwitch? {
        val currentTag = subTag ?: return null
        return currentTag.labelAlarmSwitch ?: SubTagsV2.LabelAlarmSwitch().also {
            currentTag.labelAlarmSwitch = it
        }
    }

    /**
     * Tap hint per remote-control state: 0 is a timeout, 2 is running, and 1, 4 and -1 are pair
     * failures. State 3, null and unknown states give null, which setData also uses to disable the
     * status view.
     */
    private fun getRemoteControlStatusToastRes(remoteControlState: Int?): Int? {
        return when (remoteControlState) {
            0 -> R.string.command_timeout
            2 -> R.string.command_progress_running_tip
            1, 4, -1 -> R.string.subtag_status_pair_failed
            3 -> null
            else -> null
        }
    }

    /**
     * Type 0 is temperature and any other value is humidity. Switching off clears the flag and
     * saves at once. Switching on opens the threshold popup instead, and cancelling that popup
     * unchecks the switch again.
     */
    private fun handleAlarmSwitchClick(type: Int, isChecked: Boolean) {
        val alarmSwitch = ensureLabelAlarmSwitch() ?: return
        if (!isChecked) {
            when (type) {
                0 -> alarmSwitch.isTemperatureOpen = 0
                else -> alarmSwitch.isHumidityOpen = 0
            }
            editLabel()
            return
        }
        showAlarmDetailPopup(type, resetSwitchOnCancel = true)
    }

    private fun initBluetoothScanPermission() {
        // If nothing is missing the scanner opens directly; otherwise a rationale dialog runs
        // first, and the grant result arrives in onRequestPermissionsResult.
        val missingPermissions = PermissionChecker.getMissingScanPermissions(this)
        if (missingPermissions.isEmpty()) {
            openBluetoothCapture()
            return
        }

        DeviceAppUtils.showGeneralQuery(
            this,
            getString(R.string.camera_and_bluetooth_permission_hint1)
        ) { _ ->
            ActivityCompat.requestPermissions(
                this,
                missingPermissions,
                REQUEST_BLUETOOTH_SCAN_PERMISSION
            )
        }
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivStatus.setOnClickListener {
            val statusToastRes = getRemoteControlStatusToastRes(subTag?.remoteControlState)
            if (statusToastRes != null) {
                ToastUtils.showShort(statusToastRes)
            }
        }
        mBinding.ivDelete.setOnClickListener {
            //删除标签
            XPopup.Builder(this)
                .asCustom(NormalConfirmPopup(this, true, StringUtils.getString(R.string.confirm_delete_bluetooth)).apply {
                    setTitleText(StringUtils.getString(R.string.reminder))
                    setCallBack {
                        // Must be set before the request so the commonResult observer finishes the
                        // activity rather than refetching a deleted tag.
                        isDeleteMode = true
                        mViewModel.deleteLabel(subTag?.labelId.toString(), carId)
                    }
                })
                .show()
        }

        mBinding.ivSwitch.setOnClickListener {
            // A new popup is built on each click and stored in blueToothPop so a later scan result
            // reaches it; the name callback returns an empty string.
            blueToothPop = PopLabelBLueTooth.Builder(this)
                    .setTitle(StringUtils.getString(R.string.bluetooth_device))
                    .setContent(subTag?.tagId ?: "")
                    .setTip("")
                    .setPermissionCallBack {
                        initBluetoothScanPermission()
                    }
                    .setCallBack { name ->
                        subTag?.apply {
                            mViewModel.bindLabel(labelId.toString(), name, carId.toString())
                        }
                        ""
                    }
                    .build()
            // Stored in basePopup so the importSubTagResult observer can dismiss it after a
            // successful bind.
            basePopup = XPopup.Builder(this).autoFocusEditText(true).autoOpenSoftInput(true).dismissOnTouchOutside(true).asCustom(blueToothPop).show()
        }

        //名称编辑
        mBinding.etTagName.setOnClickListener {
            val pop = PopSubTagsEdit.Builder(this)
                //标签名称
                .setTitle(StringUtils.getString(R.string.tag_name))
                .setContent(subTag?.tagName ?: "")
                .setTip("")
                .setIsAllowEmpty(true)
                .setIsName(true)
                .build()
            // The new name is written into the held tag before editLabel sends it; empty names are
            // allowed by the popup settings.
            pop.setCallBack { content ->
                subTag?.tagName = content
                editLabel()
                ""
            }
            XPopup.Builder(this).autoFocusEditText(true).autoOpenSoftInput(true).dismissOnTouchOutside(true).asCustom(pop).show()
        }

        // A switch's click listener runs after the toggle, so isChecked here is already the new
        // state.
        mBinding.switchTemperature.setOnClickListener {
            handleAlarmSwitchClick(0, mBinding.switchTemperature.isChecked)
        }

        mBinding.switchHumidity.setOnClickListener {
            handleAlarmSwitchClick(1, mBinding.switchHumidity.isChecked)
        }

        // Thresholds can be edited only while the switch is on; cancelling from here leaves the
        // switch on.
        mBinding.tvTemp.setOnClickListener {
            if (mBinding.switchTemperature.isChecked) {
                showAlarmDetailPopup(0, resetSwitchOnCancel = false)
            }
        }

        mBinding.tvHumidity.setOnClickListener {
            if (mBinding.switchHumidity.isChecked) {
                showAlarmDetailPopup(1, resetSwitchOnCancel = false)
            }
        }

        // Checked-change listeners also fire on programmatic changes from setData and from a
        // cancelled popup, which keeps the threshold rows in step with the switches.
        mBinding.switchTemperature.setOnCheckedChangeListener { _, isChecked ->
            updateTemperatureSectionState(isChecked)
        }

        mBinding.switchHumidity.setOnCheckedChangeListener { _, isChecked ->
            updateHumiditySectionState(isChecked)
        }
    }

    private fun openBluetoothCapture() {
        val intent = Intent(this, CaptureActivity::class.java)
        captureLauncher.launch(intent)
    }

    /**
     * Draws one fetched tag and runs on every successful fetch, so the status branches clear
     * ivStatus before adding a view to keep icons from stacking.
     */
    private fun setData(it: SubTagsV2) {
        mBinding.tvTagName.text = it.tagName
        mBinding.tvBindDevice.text = it.showTagId()
        mBinding.switchHumidity.isChecked = it.labelAlarmSwitch?.isHumidityOpen == 1
        mBinding.switchTemperature.isChecked = it.labelAlarmSwitch?.isTemperatureOpen == 1

        val df = DecimalFormatter
        // A missing alarm switch or threshold is shown as the formatted value of 0, and a missing
        // duration as 0 min.
        val tempLower = df.formatCentsUs(it.labelAlarmSwitch?.temperatureLowValue ?: 0)
        val tempUpper = df.formatCentsUs(it.labelAlarmSwitch?.temperatureHighValue ?: 0)
        mBinding.tvTemp.text = "T≤${tempLower}℃ , T≥${tempUpper}℃ , ${it.labelAlarmSwitch?.showTempDuration() ?: 0}min"

        val humidityLower = df.formatCentsUs(it.labelAlarmSwitch?.humidityLowValue ?: 0)
        val humidityUpper = df.formatCentsUs(it.labelAlarmSwitch?.humidityHighValue ?: 0)
        mBinding.tvHumidity.text =
            "RH≤${humidityLower}% , RH≥${humidityUpper}% , ${it.labelAlarmSwitch?.showHumidityDuration() ?: 0}min"

        updateTemperatureSectionState(mBinding.switchTemperature.isChecked)
        updateHumiditySectionState(mBinding.switchHumidity.isChecked)

        //远程控制状态
        when (it.remoteControlState) {
            // States 0 and 2 show an animated loading GIF in a 20 x 24 dp slot.
            0, 2 -> {
                mBinding.ivStatus.removeAllViews()
                val gifView = ImageView(this)
                gifView.layoutParams = createStatusLayoutParams(20f, 24f)
                mBinding.ivStatus.addView(gifView)
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_loading)
                    .into(gifView)
            }

            3 -> {
                // The battery icon replaces the status only when tagId holds non-blank text; with
                // a blank id the previous status view stays. A null power is passed as -1.
                if (!StringUtils.isSpace(it.tagId)) {
                    mBinding.ivStatus.removeAllViews()
                    val batteryView = NewBatteryView(this)
                    batteryView.setBatteryLevel(it.power ?: -1)
                    batteryView.layoutParams = createStatusLayoutParams(28f, 14f)
                    mBinding.ivStatus.addView(batteryView)
                }
            }

            //失败
            1, 4, -1 -> {
                mBinding.ivStatus.removeAllViews()
                val failView = ImageView(this)
                failView.layoutParams = createStatusLayoutParams(16f, 16f)
                failView.setImageResource(R.drawable.svg_sub_tips)
                mBinding.ivStatus.addView(failView)
            }

            //其他状态
            else -> {
                mBinding.ivStatus.removeAllViews()
            }
        }
        // The status icon is clickable only for states that have a hint message in
        // getRemoteControlStatusToastRes.
        mBinding.ivStatus.isEnabled = getRemoteControlStatusToastRes(it.remoteControlState) != null
        //删除
        if (it.allowDel) {
            mBinding.ivDelete.visibility = View.VISIBLE
            mBinding.ivDelete.setImageResource(R.drawable.svg_label_delete)
        } else {
            mBinding.ivDelete.visibility = View.GONE
        }
        //扫码
        if (it.tagId != null) {
            // A tag with a device id shows both the switch and unbind icons; the unbind listener
            // captures this fetched tag's labelId.
            mBinding.ivSwitch.visibility = View.VISIBLE
            mBinding.ivUnbind.visibility = View.VISIBLE
            mBinding.ivSwitch.setImageResource(R.drawable.svg_label_switch)
            mBinding.ivUnbind.setOnClickListener { _ ->
                XPopup.Builder(this).asCustom(NormalConfirmPopup(this, true, getString(R.string.confirm_unbind_bluetooth)).apply {
                    setTitleText(StringUtils.getString(R.string.reminder))

                    setCallBack {
                        mViewModel.unbindLabel(it.labelId.toString(), carId)
                    }
                }).show()
            }
        } else {
            // Without a device id the same ivSwitch button shows a bind icon, so its single
            // listener serves both first binding and switching devices.
            mBinding.ivSwitch.visibility = View.VISIBLE
            mBinding.ivSwitch.setImageResource(R.drawable.svg_label_bind)
            mBinding.ivUnbind.visibility = View.GONE
        }
    }

    /**
     * On confirm, the popup's result replaces the tag's alarm switch and is saved. On cancel, the
     * switch is unchecked only when resetSwitchOnCancel is true, that is, when the popup was
     * opened by turning the switch on.
     */
    private fun showAlarmDetailPopup(type: Int, resetSwitchOnCancel: Boolean) {
        val alarmSwitch = ensureLabelAlarmSwitch() ?: return
        val popup = PopupLabelAlarmDetail(this, alarmSwitch, type, {
            subTag?.labelAlarmSwitch = it
            editLabel()
        }, {
            if (resetSwitchOnCancel) {
                if (type == 0) {
                    mBinding.switchTemperature.isChecked = false
                } else {
                    mBinding.switchHumidity.isChecked = false
                }
            }
        })
        basePopup = XPopup.Builder(this).asCustom(popup).show()
    }

    /**
     * Hides the humidity row and its divider and blocks clicks on them while the switch is off.
     */
    private fun updateHumiditySectionState(isChecked: Boolean) {
        mBinding.tvHumidity.visibility = if (isChecked) View.VISIBLE else View.GONE
        mBinding.divider2.visibility = if (isChecked) View.VISIBLE else View.GONE
        mBinding.tvHumidity.isEnabled = isChecked
        mBinding.tvHumidity.isClickable = isChecked
    }

    private fun updateTemperatureSectionState(isChecked: Boolean) {
        mBinding.tvTemp.visibility = if (isChecked) View.VISIBLE else View.GONE
        mBinding.divider1.visibility = if (isChecked) View.VISIBLE else View.GONE
        mBinding.tvTemp.isEnabled = isChecked
        mBinding.tvTemp.isClickable = isChecked
    }

    override fun init() {
        // Missing extras fall back to 0 and an empty string, and the fetch is still sent with
        // those values.
        labelId = intent.getLongExtra("labelId", 0)
        carId = intent.getStringExtra("carId") ?: ""
        mViewModel.fetchLabelDetail(labelId, carId)
    }

    override fun initObserver() {
        mViewModel.labelDetail.observe(this) {
            // Failed detail loads are ignored, so the previous subTag and views stay in place.
            if (it.isOk()) {
                subTag = it.data
                setData(it.data)
            }
        }

        mViewModel.importSubTagResult.observe(this) {
            if (it.isOk()) {
                // The online flag chooses between the running and timeout toasts. Either way the
                // popup closes and the detail is refetched; a failure shows the server message and
                // keeps the popup open.
                if (it.data.online == true) {
                    ToastUtils.showShort(R.string.command_progress_running_tip)
                } else {
                    //连接超时
                    ToastUtils.showShort(R.string.command_timeout)
                }
                basePopup?.dismiss()
                mViewModel.fetchLabelDetail(labelId, carId)
            } else {
                it.showMsg()
            }
        }

        // Shared result for edit, unbind and delete requests; isDeleteMode decides whether success
        // refetches or closes the screen.
        mViewModel.commonResult.observe(this) {
            if (it.isOk()) {
                //修改成功
                ToastUtils.showShort(R.string.modify_succeed)
                basePopup?.dismiss()
                if (!isDeleteMode) {
                    mViewModel.fetchLabelDetail(labelId, carId)
                } else {
                    finish()
                }
            } else {
                isDeleteMode = false
                it.showMsg()
            }
        }
    }

    override fun initView() {
        mBinding.tvTitle.text = getString(R.string.details)
        initListener()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_BLUETOOTH_SCAN_PERMISSION) {
            // The scanner opens only if every requested permission is granted; a denial, or an
            // empty result from a cancelled request, does nothing.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openBluetoothCapture()
            }
        }
    }
}
