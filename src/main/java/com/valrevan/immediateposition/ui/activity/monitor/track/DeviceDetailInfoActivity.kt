/*
 * Shows one device's details in an editable form and saves the edits through the view model.
 * initData takes the id from the intent and asks for the device record and its image, and
 * initObserver sends each LiveData result to a success or failure handler. When the record
 * arrives, its name, SIM and plate values are kept as originals, and validation compares the
 * edited fields against them on save. imageUrl is filled by the image load or by a photo upload
 * and is sent with the save. A successful save closes the screen.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.text.StringBlankUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.command.FileUpload
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityDeviceInfoBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.widget.pop.PhotoChoice

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class DeviceDetailInfoActivity : BaseVMActivity<ActivityDeviceInfoBinding>() {

    /**
     * Assigned only in getDeviceInfoByIdSuccess, and only read there after that assignment.
     */
    private lateinit var mCar: CarAndStatus
    /**
     * Read from the "carId" extra, or "" when it is missing; used as the id for the info request,
     * the image request and the save.
     */
    private lateinit var mCarId: String
    private var mPhotoChoice: PhotoChoice? = null
    private var mDeviceUpdatePermission: Boolean = true
    /**
     * Holds the server imagePath, not the display url, because the save sends a path; it stays
     * null if neither the image load nor an upload supplied one.
     */
    private var imageUrl: String? = null
    private var isExpire: Boolean = false// 设备是否过期
    private val CODE_REQUEST = 1

    /**
     * The same array is checked, requested and turned into the rationale message, so a permission
     * added here takes part in all three.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
    )

    /**
     * Captured from the loaded record before the fields are filled, so validation compares against
     * the server values and not against later edits.
     */
    private var mOriginalDeviceName: String? = null
    private var mOriginalSimNo: String? = null
    private var mOriginalCarNo: String? = null

    /**
     * Without the camera permission, shows an explanation pop and requests it only when that pop
     * is confirmed, then returns without opening the picker; with the permission, test users stop
     * here.
     */
    @AfterPermissionGranted(1)
    private fun cameraAndStorageTask() {
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            DeviceAppUtils.showPermissionRequestPop(this, getString(R.string.camera_permission_hint)){
                EasyPermissions.requestPermissions(
                    this,
                    PermissionDialogs.buildPermissionMessage(this, permissions.toList()),
                    CODE_REQUEST,
                    *permissions
                )
            }
            return
        }
        if (ApiClient.isTestUser) return
        choicePhotoAndUpload()
    }

    private fun choicePhotoAndUpload() {
        // Each call replaces the previous picker; the chosen path goes to uploadImage, and its
        // outcome returns through the uploadImageResult observer.
        mPhotoChoice = PhotoChoice(this, 1) { photoPath ->
            mViewModel.uploadImage(photoPath)
        }
    }


    private fun getCarImage(carId: String) {
        mViewModel.getCarImage(carId)
    }

    /**
     * A null response loads "" and so shows the default icon through the error drawable.
     */
    private fun getCarImageSuccess(response: FileUpload?) {
        Glide.with(this).load(response?.url ?: "")
            .error(R.drawable.icon_car_default)
            .into(mBinding.ivDeviceImage)
        imageUrl = response?.imagePath
    }

    private fun getDeviceInfoById(carId: String) {
        mViewModel.getDeviceInfo(carId)
    }

    /**
     * The relabelling and the length watchers apply only when machineTypeAscription is 1; other
     * device types keep the default labels and get no limit from here.
     */
    private fun getDeviceInfoByIdSuccess(car: CarAndStatus) {
        mCar = car
        if (mCar.machineTypeAscription == 1) {  // 空间设备信息方面的调整
            mBinding.tvNumberPlate.text = getString(R.string.pet_name)
            mBinding.tvDeviceContactPerson.text = getString(R.string.device_contact_owner)
            mBinding.tvDeviceContactNumber.text = getString(R.string.telephone)
            mBinding.tvDeviceNameTitle.text =
                getString(R.string.device_name_title).replace("：", "")
            mBinding.tvImageInfo.text = getString(R.string.picture)

            mBinding.apply {
                // Only afterTextChanged does anything; it caps the field at 30 characters.
                etNumberPlate.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        setInputLimit(s, etNumberPlate)
                    }
                })
                etDeviceContactPerson.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        setInputLimit(s, etDeviceContactPerson)
                    }
                })
                etDeviceContactNumber.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        setInputLimit(s, etDeviceContactNumber)
                    }
                })
                // The remark field gets a 500 character cap instead of the default 30.
                etDealerRemark.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        setInputLimit(s, etDealerRemark, 500)
                    }
                })
            }

        }
        // The fields are filled after the watchers are attached, so for type 1 a loaded plate of
        // 35 characters appears cut to 30.
        mOriginalDeviceName = mCar.machineName
        mOriginalSimNo = mCar.simNO
        mOriginalCarNo = mCar.carNO
        mBinding.etDeviceName.setText(mOriginalDeviceName)
        mBinding.etMachinePhoneNumber.setText(mOriginalSimNo)
        mBinding.etNumberPlate.setText(mOriginalCarNo)
        mBinding.etDeviceContactPerson.setText(mCar.driverName)
        mBinding.etDeviceContactNumber.setText(mCar.driverTel)
        // Main admins see and edit agentRemark, others remark; saveDeviceInfo writes back using
        // the same check, so the two branches must stay matched.
        if (DeviceAppUtils.isMainAdmin()) {
            mBinding.etDealerRemark.setText(mCar.agentRemark ?: "")
        } else {
            mBinding.etDealerRemark.setText(mCar.remark ?: "")
        }
    }

    /**
     * 初始化权限
     */
    private fun initPermission() {
        // The save button is shown only when the update permission flag is set; the remark row is
        // shown in every case.
        if (mDeviceUpdatePermission) {
            mBinding.titleView.tvRight.text = StringUtils.getString(R.string.save)
            mBinding.titleView.tvRight.visibility = View.VISIBLE
        }
        mBinding.rlDealerRemark.visibility = View.VISIBLE
    }

    /**
     * Text is sent exactly as typed, without trimming, and the progress shown here is hidden by
     * the commonResult observer on either outcome.
     */
    private fun saveDeviceInfo() {
        if (!validateDeviceSpaceFields()) {
            return
        }
        val params = CommonParams()
        params.carId = mCarId
        params.machineName = mBinding.etDeviceName.text.toString()
        params.simNo = mBinding.etMachinePhoneNumber.text.toString()
        params.carNO = mBinding.etNumberPlate.text.toString()
        params.driverName = mBinding.etDeviceContactPerson.text.toString()
        params.driverTel = mBinding.etDeviceContactNumber.text.toString()
        if (DeviceAppUtils.isMainAdmin()) {
            params.agentRemark = mBinding.etDealerRemark.text.toString()
        } else {
            params.remark = mBinding.etDealerRemark.text.toString()
        }
        // Sends the path from the last image load or upload, or null if there was none.
        params.imagePath = imageUrl
        showProgress()
        mViewModel.updateDeviceInfo(params)
    }

    private fun updateDeviceInfoFailed() {
        hideProgress()
    }

    private fun updateDeviceInfoSuccess() {
        hideProgress()
        showToast(getString(R.string.modify_succeed))
        // Closes the screen only after the update is confirmed.
        finish()
    }

    private fun uploadImageFailed() {
        showToast(getString(R.string.fail))
    }

    /**
     * A successful result with null data leaves imageUrl unchanged but still shows the success
     * toast.
     */
    private fun uploadImageSuccess(response: FileUpload?) {
        response?.let {
            imageUrl = it.imagePath
            Glide.with(this).load(it.url).into(mBinding.ivDeviceImage)
        }
        showToast(getString(R.string.success))
    }

    /**
     * Checks name, SIM and plate in that order against their originals and stops at the first
     * failure with its own toast; the contact and remark fields are not checked.
     */
    private fun validateDeviceSpaceFields(): Boolean {
        val deviceName = mBinding.etDeviceName.text.toString()
        val simNo = mBinding.etMachinePhoneNumber.text.toString()
        val carNo = mBinding.etNumberPlate.text.toString()

        if (StringBlankUtils.isBlankEdgeChanged(deviceName, mOriginalDeviceName)) {
            ToastUtils.showShort(R.string.error_device_name_space_edge)
            return false
        }

        if (StringBlankUtils.isBlankEdgeChanged(simNo, mOriginalSimNo)) {
            ToastUtils.showShort(R.string.error_sim_space_edge)
            return false
        }

        if (StringBlankUtils.isBlankEdgeChanged(carNo, mOriginalCarNo)) {
            ToastUtils.showShort(R.string.error_license_plate_space_edge)
            return false
        }

        return true
    }

    override fun init() {
        initData()
        initListener()
    }

    fun initData() {
        // A missing extra becomes false, which is what the two-argument starter leads to.
        val carId = intent.getStringExtra("carId")
        val expire = intent.getBooleanExtra("isExpire", false)
        mCarId = carId ?: ""
        isExpire = expire
        getDeviceInfoById(mCarId)
        getCarImage(mCarId)
    }

    fun initListener() {
        mBinding.titleView.apply {
            flStart.setOnClickListener {
                finish()
            }
            // The click event is tracked even when validation stops the save.
            tvRight.setOnClickListener {
                saveDeviceInfo()
                EventTracker.trackClick("vehicledetails_edit_save_tap")
            }
        }

        mBinding.rlDeviceImage.setOnClickListener {
            cameraAndStorageTask()
        }
        initPermission()
    }

    /**
     * Failures of the info and image loads are ignored; only the save and the upload have failure
     * branches. The nullable LiveData is observed only when it is present.
     */
    override fun initObserver() {
        mViewModel.deviceInfoResult?.observe(this) { result ->
            if (result.isOk()) {
                getDeviceInfoByIdSuccess(result.data)
            }
        }
        mViewModel.carImageResult?.observe(this) { result ->
            if (result.isOk()) {
                getCarImageSuccess(result.data)
            }
        }
        mViewModel.commonResult?.observe(this) { result ->
            if (result.isOk()) {
                updateDeviceInfoSuccess()
            } else {
                updateDeviceInfoFailed()
            }
        }
        mViewModel.uploadImageResult.observe(this) { result ->
            if (result.isOk()) {
                uploadImageSuccess(result.data)
            } else {
                uploadImageFailed()
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
        mBinding.titleView.tvTitle.text = getString(R.string.edit)
        mBinding.rlDeviceLogo.visibility = View.GONE // 去掉设备logo显示
        // Sets the flag that initPermission reads, so the save button depends on this running
        // before initListener.
        mDeviceUpdatePermission = PermissionCache.hasMenuItem("2140")
    }

    override fun onPause() {
        super.onPause();
    }

    override fun onResume() {
        super.onResume();
    }

    /**
     * Passes picker results on to the current PhotoChoice, if one was created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPhotoChoice?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Forwards the request code and grant results to the current PhotoChoice as well.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mPhotoChoice?.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * With a limit of 30, a 35 character entry is reset to its first 30 characters and the cursor
     * is moved to the end; that setText fires the watcher again, which now sees 30 characters and
     * stops. Null or empty text returns at once.
     */
    private fun setInputLimit(editable: Editable?, editText: EditText, inputLimit: Int = 30) {
        if (editable.isNullOrEmpty()) return
        if (editable.length > inputLimit) {
            editText.setText(editable.subSequence(0, inputLimit))
            editText.setSelection(inputLimit)
        }
    }

    /**
     * The starter without isExpire leaves that extra unset, so initData reads false.
     */
    companion object {
        @JvmStatic
        fun startActivity(ctx: Context, carId: String) {
            ctx.startActivity(Intent(ctx, DeviceDetailInfoActivity::class.java).apply {
                putExtra("carId", carId)
            })
        }
        @JvmStatic
        fun startActivity(ctx: Context, carId: String,isExpire:Boolean) {
            ctx.startActivity(Intent(ctx, DeviceDetailInfoActivity::class.java).apply {
                putExtra("carId", carId)
                putExtra("isExpire", isExpire)

            })
        }
    }
}
