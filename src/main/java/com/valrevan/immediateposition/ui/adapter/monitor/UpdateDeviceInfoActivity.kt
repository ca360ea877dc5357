/*
 * Edits one device attribute, chosen by the oType extra. The value is either a logo picked from a
 * grid or a text value (name, SIM number, plate, contact, phone, remark or agent remark) typed
 * into the content or remark field. init attaches the listeners, then initData reads the intent
 * extras, shows the matching input, and sets the hint and title. Tapping the tick rejects an empty
 * text field; submitUpdate then checks the specific field, copies it with the car ID into a
 * CommonParams and sends it through the view model. The commonResult observer toasts success and
 * closes, or toasts failure and keeps the screen open.
 */
package com.valrevan.immediateposition.ui.adapter.monitor

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.StringBlankUtils
import com.valrevan.immediateposition.core.util.text.Validator
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityUpdateDeivceInfoBinding
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration
import kotlin.properties.Delegates

class UpdateDeviceInfoActivity : BaseVMActivity<ActivityUpdateDeivceInfoBinding>() {


    companion object {
        const val OTYPE: String = "oType"
        const val CARID: String = "carId"
        const val CARTYPE: String = "carType"
        const val CONTENT: String = "content"
        const val MACHINE_TYPE: String = "machineType"

        //oType 类型 1 更换图标 2修改设备名 3修改sim卡号 4修改车牌号
        const val OTYPE_CAR_ICON: Int = 1
        const val OTYPE_CAR_NAME: Int = 2
        const val OTYPE_SIM_NO: Int = 3
        const val OTYPE_CAR_NO: Int = 4
        const val OTYPE_DRIVER_NAME: Int = 5
        const val OTYPE_DRIVER_PHONE: Int = 6
        const val OTYPE_REMARK_CONTENT: Int = 7
        const val OTYPE_AGENT_REMARK_CONTENT: Int = 8
    }

    /**
     * Defaults to 1 and only decides which logo list the grid offers.
     */
    private var machineType: Int = 1
    /**
     * Reading this before initData assigns it throws. initData always assigns it from OTYPE,
     * defaulting to 1, which is icon mode.
     */
    private var mOType: Int by Delegates.notNull()
    /**
     * Becomes an empty string when the extra is missing, and that empty ID is still sent.
     */
    private lateinit var mCarId: String
    /**
     * Starts at 3. It is replaced by the CARTYPE extra in icon mode and by each logo tap, and it
     * is the value icon mode submits.
     */
    private var carType: Int = 3
    /**
     * Assigned only in text modes and holds the original value for the edge checks in
     * submitUpdate. Icon mode never assigns it, and the icon branch never reads it.
     */
    private lateinit var mContent: String

    // Logo 适配器，延迟初始化
    private val logoAdapter: DeviceLogoAdapter by lazy {
        DeviceLogoAdapter(this)
    }

    fun initData() {
        mCarId = intent.getStringExtra(CARID) ?: ""
        mOType = intent.getIntExtra(OTYPE, 1)
        machineType = intent.getIntExtra(MACHINE_TYPE, 1)
        // Icon mode only shows the logo grid; no text field is made visible and no hint is set.
        if (mOType == OTYPE_CAR_ICON) {
            carType = intent.getIntExtra(CARTYPE, 3)
            mBinding.rvDeviceLogo.visibility = View.VISIBLE
            // 初始化 RecyclerView
            initRecyclerView()
        } else {
            mContent = intent.getStringExtra(CONTENT) ?: ""
            // Types 7 and 8 use the remark field, and every other text type uses etContent.
            // setSelection(length) places the cursor after the prefilled value.
            if (mOType == OTYPE_REMARK_CONTENT || mOType == OTYPE_AGENT_REMARK_CONTENT) {
                mBinding.etRemarkContent.visibility = View.VISIBLE
                mBinding.etRemarkContent.setText(mContent)
                mBinding.etRemarkContent.setSelection(mContent.length)
            } else {
                mBinding.etContent.visibility = View.VISIBLE
                mBinding.etContent.setText(mContent)
                mBinding.etContent.setSelection(mContent.length)
            }
            // The hint also serves as the toast message when the tick handler finds the field
            // empty.
            setHintByOType()
        }
        setTitleByOType(mOType)
    }

    /**
     * Only the phone type also switches the keyboard to phone input. An oType outside 2 to 8
     * leaves the hint unchanged.
     */
    private fun setHintByOType() {
        when (mOType) {
            OTYPE_CAR_NAME -> mBinding.etContent.setHint(getString(R.string.please_input_device_name))
            OTYPE_SIM_NO -> mBinding.etContent.setHint(getString(R.string.please_enter_sim_no))
            OTYPE_CAR_NO -> mBinding.etContent.setHint(getString(R.string.please_input_card_number))
            OTYPE_DRIVER_NAME -> mBinding.etContent.setHint(getString(R.string.please_enter_device_linkman))
            OTYPE_DRIVER_PHONE -> {
                mBinding.etContent.setHint(getString(R.string.please_input_contact_number))
                mBinding.etContent.inputType = InputType.TYPE_CLASS_PHONE
            }

            OTYPE_REMARK_CONTENT -> mBinding.etRemarkContent.setHint(getString(R.string.please_enter_device_remark))
            OTYPE_AGENT_REMARK_CONTENT -> mBinding.etRemarkContent.setHint(getString(R.string.please_enter_device_remark))
        }
    }

    fun initListener() {
        mBinding.titleView.flStart.setOnClickListener {
            this@UpdateDeviceInfoActivity.finish()
        }
        // Only a zero-length field is rejected here, with that field's hint as the message. Text
        // made only of spaces passes to submitUpdate. Icon mode goes straight to submit.
        mBinding.titleView.ivTick.setOnClickListener {
            if (mOType != OTYPE_CAR_ICON) {
                if (mOType == OTYPE_REMARK_CONTENT || mOType == OTYPE_AGENT_REMARK_CONTENT) {
                    val result = mBinding.etRemarkContent.text.toString()
                    if (result.isEmpty()) {
                        showToast(mBinding.etRemarkContent.hint.toString())
                        return@setOnClickListener
                    }
                } else {
                    val result = mBinding.etContent.text.toString()
                    if (result.isEmpty()) {
                        showToast(mBinding.etContent.hint.toString())
                        return@setOnClickListener
                    }
                }
            }
            submitUpdate()
        }
    }

    /**
     * Runs only from the commonResult observer when the result is OK.
     */
    fun updateDeviceInfoSuccess() {
        showToast(getString(R.string.modify_succeed))
        finish()
    }

    fun updateDeviceInfoFailed() {
        showToast(getString(R.string.fail))
    }

    /**
     * Each request carries the car ID plus the single field for the current oType. Any check that
     * fails returns before submitParams, so nothing is sent. An unknown oType sends the car ID
     * alone.
     */
    private fun submitUpdate() {
        val params = CommonParams().apply {
            carId = this@UpdateDeviceInfoActivity.mCarId
        }
        when (mOType) {
            OTYPE_CAR_ICON -> {
                params.carType = carType
            }

            OTYPE_CAR_NAME -> {
                // The device name is the only field that this method itself rejects when empty.
                if (mBinding.etContent.text.toString().isEmpty()) {
                    showToast(getString(R.string.err_20004))
                    return
                }
                // The new text is compared with the original mContent. The SIM and plate branches
                // repeat this check, each with its own message.
                if (StringBlankUtils.isBlankEdgeChanged(mBinding.etContent.text.toString(), mContent)) {
                    ToastUtils.showShort(R.string.error_device_name_space_edge)
                    return
                }
                params.machineName = mBinding.etContent.text.toString()
            }

            OTYPE_SIM_NO -> {
                if (StringBlankUtils.isBlankEdgeChanged(mBinding.etContent.text.toString(), mContent)) {
                    ToastUtils.showShort(R.string.error_sim_space_edge)
                    return
                }
                // An empty SIM number skips the format check here.
                if (!mBinding.etContent.text.toString().isEmpty()) {
                    if (!Validator.isSimValid(mBinding.etContent.text.toString())) {
                        showToast(getString(R.string.sim_card_format_error))
                        return
                    }
                }
                params.simNo = mBinding.etContent.text.toString()
            }

            OTYPE_CAR_NO -> {
                if (StringBlankUtils.isBlankEdgeChanged(mBinding.etContent.text.toString(), mContent)) {
                    ToastUtils.showShort(R.string.error_license_plate_space_edge)
                    return
                }
                params.setCarNO(mBinding.etContent.text.toString())
            }

            // The driver name and phone are sent as typed, with no format check in this screen.
            OTYPE_DRIVER_NAME -> {
                params.driverName = mBinding.etContent.text.toString()
            }

            OTYPE_DRIVER_PHONE -> {
                params.driverTel = mBinding.etContent.text.toString()
            }

            OTYPE_REMARK_CONTENT ->{
                params.remark =mBinding.etRemarkContent.text.toString()
            }
            OTYPE_AGENT_REMARK_CONTENT ->{
                params.agentRemark =mBinding.etRemarkContent.text.toString()
            }
        }
        submitParams(params)
    }

    /**
     * An unrecognized type leaves the title blank.
     */
    private fun setTitleByOType(oType: Int) {
        mBinding.titleView.tvTitle.text = when (oType) {
            OTYPE_CAR_ICON -> getString(R.string.logo)
            OTYPE_CAR_NAME -> getString(R.string.device_name)
            OTYPE_SIM_NO -> getString(R.string.sim)
            OTYPE_CAR_NO -> getString(R.string.number_plate)
            OTYPE_DRIVER_NAME -> getString(R.string.device_contact_person)
            OTYPE_DRIVER_PHONE -> getString(R.string.dealer_string_phone)
            OTYPE_REMARK_CONTENT -> getString(R.string.remarks)
            OTYPE_AGENT_REMARK_CONTENT -> getString(R.string.dealer_remark)
            else -> ""
        }
    }

    private fun initRecyclerView() {
        // Five logos per row.
        mBinding.rvDeviceLogo.layoutManager = GridLayoutManager(this, 5)
        mBinding.rvDeviceLogo.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                16
            )
        )
        // The selection is seeded before the data and adapter are attached, so the first bind
        // already borders the current car type.
        logoAdapter.setSelectedCarType(carType)
        // Special sub-models get the partial logo list, and all other models get the full list.
        if (DeviceModelFeatures.isSpecialSubModel(machineType)) {
            DeviceAppUtils.getAlarmTypes()
            logoAdapter.setData(DeviceAppUtils.getPartialDeviceLogoList())
        } else {
            logoAdapter.setData(DeviceAppUtils.getDeviceLogoList())
        }

        mBinding.rvDeviceLogo.adapter = logoAdapter

        // A tap only records the new car type; nothing is sent until the tick is pressed.
        logoAdapter.setOnLogoClickListener(object : DeviceLogoAdapter.OnLogoClickListener {
            override fun onClick(carTypeIndex: Int) {
                carType = carTypeIndex
            }
        })
    }

    /**
     * The reply arrives later through commonResult, which initObserver watches.
     */
    private fun submitParams(params: CommonParams) {
        mViewModel.updateDeviceInfo(
            params
        )
    }

    /**
     * The click handlers read mOType and the fields only when tapped, and by then initData has
     * assigned them.
     */
    override fun init() {
        initListener()
        initData()
    }

    override fun initObserver() {
        mViewModel.commonResult.observe(this) {
            if (it.isOk()) updateDeviceInfoSuccess()
            else updateDeviceInfoFailed()
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
        // The tick is the submit button, so it must be visible in every mode.
        mBinding.titleView.ivTick.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
