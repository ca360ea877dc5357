/*
 * Lets the user choose the map icon for one device, either a platform icon type from a grid or an
 * uploaded custom image, shows a live preview, and then either saves the choice through the view
 * model or, in picker mode, returns it to the caller without any server write. init reads the car
 * id and requests device info, and the observer passes the result to bindDeviceInfo, which
 * captures the server state once and then renders the grid and preview. A save is a chain of
 * requests driven by mActiveAction: a pending upload is bound by its resource id first, and each
 * success on commonResult moves the action on to the next request until the car type update
 * finishes. mCarType, mPlatformSelection and mSelectedCustomUrl hold the working choice, while the
 * mOriginal* and mSaved* fields hold what the server had, and hasChanges compares the two. Each
 * upload runs under a 30-second main-thread timeout, and once it fires a late response is dropped.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.FileSizeFetcher
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.command.FileUpload
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.event.DeviceEvent
import com.valrevan.immediateposition.databinding.ActivityDeviceIconBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration
import com.valrevan.immediateposition.ui.adapter.monitor.DeviceIconAdapter
import com.valrevan.immediateposition.ui.widget.pop.NormalConfirmPopup
import com.valrevan.immediateposition.ui.widget.pop.PhotoChoice
import com.valrevan.immediateposition.ui.widget.pop.PopDeleteIconConfirm
import com.valrevan.immediateposition.ui.widget.pop.PopManageCustomIcon
import com.cyriro.utils.StatusBarUtils
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * 监控页-设备地图图标页
 */
class DeviceIconActivity : BaseVMActivity<ActivityDeviceIconBinding>() {

    /**
     * Result keys that picker callers read from the returned intent, plus local limits. The size
     * cap is 1024 × 1024 = 1,048,576 bytes, and the two -1 sentinels mean "no platform icon
     * chosen" and "no resource id".
     */
    companion object {
        const val EXTRA_PICKER_MODE = "picker_mode"
        const val EXTRA_RESULT_CAR_TYPE = "result_car_type"
        const val EXTRA_RESULT_CUSTOM_URL = "result_custom_url"
        const val EXTRA_RESULT_RESOURCE_ID = "result_resource_id"
        const val EXTRA_RESULT_CUSTOM_DELETED = "result_custom_deleted"
        private const val CUSTOM_ICON_UPLOAD_TIMEOUT_MS = 30_000L
        private const val MAX_CUSTOM_ICON_FILE_SIZE = 1024L * 1024L

        private const val NO_PLATFORM_SELECTION = -1
        private const val NO_RESOURCE_ID = -1L

        /**
         * Opens the page in normal mode, where saving writes the car type for carId to the server.
         */
        @JvmStatic
        fun startActivity(ctx: Context, carId: String) {
            val intent = Intent(ctx, DeviceIconActivity::class.java)
            intent.putExtra("carId", carId)
            ctx.startActivity(intent)
        }

        /**
         * Opens the page in picker mode. Saving there returns the choice through setResult instead
         * of calling the server, and the caller receives it with requestCode.
         */
        @JvmStatic
        fun startForPicker(activity: Activity, carId: String, requestCode: Int) {
            val intent = Intent(activity, DeviceIconActivity::class.java)
            intent.putExtra("carId", carId)
            intent.putExtra(EXTRA_PICKER_MODE, true)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var mCarId: String
    private lateinit var mCar: CarAndStatus
    private val mDeviceIconAdapter: DeviceIconAdapter by lazy { DeviceIconAdapter() }
    /**
     * Working selection. 16 is the value the code uses for the custom image, and any other value
     * is a platform icon type. The initial 3 is replaced in bindDeviceInfo.
     */
    private var mCarType = 3

    /**
     * Server-side baseline used by hasChanges. mOriginalPlatformType is the platform type to fall
     * back on when the loaded type was 16, and it is then taken from defaultPlatformType.
     */
    private var mOriginalCarType = 3
    private var mOriginalPlatformType = 3
    /**
     * The platform icon currently picked, or NO_PLATFORM_SELECTION while the custom image is the
     * choice.
     */
    private var mPlatformSelection = NO_PLATFORM_SELECTION
    /**
     * The selected URL is the custom image in the working state and the saved URL is what the
     * server returned. They differ while a fresh upload waits to be bound, or after a local
     * delete.
     */
    private var mSelectedCustomUrl: String? = null
    private var mSavedCustomUrl: String? = null
    /**
     * Set by a successful upload and cleared by save, rollback and delete. Non-null means the
     * uploaded file has not been bound to the car yet.
     */
    private var mCustomResourceId: Long? = null
    /**
     * Name and size shown in the manage popup. The size is measured from the local file before
     * upload.
     */
    private var mPendingCustomFileName: String? = null
    private var mPendingCustomFileSize: Long? = null
    /**
     * Kept so that activity results and permission results can be forwarded to the chooser that
     * requested them.
     */
    private var mPhotoChoice: PhotoChoice? = null

    /**
     * Guards bindDeviceInfo so the baseline and working fields are set only from the first device
     * info result. A later reload then does not overwrite the user's unsaved choice.
     */
    private var mPageInitialized = false
    private var mDeviceUpdatePermission = true
    /**
     * Tells which step of a save or delete chain the next commonResult belongs to. Any value other
     * than NONE also blocks new requests through isRequestRunning.
     */
    private var mActiveAction = IconAction.NONE
    private var mUploadingCustomIcon = false
    /**
     * Set by the timeout so that a late upload response is ignored. It is reset at the start of
     * every upload.
     */
    private var mUploadTimedOut = false
    private val mUploadTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Picker mode only: records that a saved custom icon was removed locally. It counts as a
     * change and is returned to the caller, because no delete request is sent in this mode.
     */
    private var mPickerCustomDeleted = false

    /**
     * Posted on the main looper when an upload starts. It acts only if the upload is still
     * running: it cancels the request and re-enables saving so the user can try again.
     */
    private val mUploadTimeoutRunnable = Runnable {
        if (mUploadingCustomIcon) {
            mUploadTimedOut = true
            mViewModel.cancelRequest()
            hideProgress()
            mUploadingCustomIcon = false
            updateSaveButtonState()
            showLongToast(getString(R.string.upload_custom_icon_timeout))
        }
    }

    /**
     * Read once from the launch intent. It decides whether saving writes to the server or returns
     * a result.
     */
    private val isPickerMode: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_PICKER_MODE, false)
    }


    /**
     * A missing carId becomes an empty string and is still sent to getDeviceInfo. Listeners are
     * attached before the request goes out.
     */
    override fun init() {
        mCarId = intent.getStringExtra("carId") ?: ""
        initListener()
        getDeviceInfoById()
    }

    override fun initObserver() {
        // 获取设备详情
        mViewModel.deviceInfoResult.observe(this) { result ->
            if (result.isOk()) {
                // A successful response that carries no data is treated the same as a network
                // error.
                result.data?.let {
                    bindDeviceInfo(it)
                } ?: showToast(getString(R.string.network_error))
            } else {
                showToast(getString(R.string.network_error))
            }
        }
        // Any result without data counts as a failure. Both handlers stop the timer and drop the
        // result if the timeout already fired.
        mViewModel.uploadIconResult.observe(this) { result ->
            val data = result.data
            if (result.isOk() && data != null) {
                onUploadCustomIconSuccess(data)
            } else {
                onUploadCustomIconFailed()
            }
        }
        // Delete, bind and car-type update requests all report here, so mActiveAction decides what
        // a success means.
        mViewModel.commonResult.observe(this) { result ->
            if (result.isOk()) {
                when (mActiveAction) {
                    IconAction.DELETE_CUSTOM -> {
                        onDeleteCustomIconSuccess()
                        mActiveAction = IconAction.NONE
                        updateSaveButtonState()
                    }

                    // The uploaded resource is now bound and the custom image is selected, so the
                    // second request sets car type 16.
                    IconAction.SAVE_CUSTOM_BIND -> {
                        mActiveAction = IconAction.SAVE_CUSTOM_ACTIVATE
                        saveCarType(16)
                    }

                    // The upload was bound while a platform icon was selected. The image stays
                    // stored on the server, but the type saved is the platform type.
                    IconAction.SAVE_PLATFORM_BIND -> {
                        mActiveAction = IconAction.SAVE_PLATFORM
                        saveCarType(resolvePlatformTypeForSave())
                    }

                    // Last step of every save chain. onSaveSuccess closes the page.
                    IconAction.SAVE_CUSTOM_ACTIVATE,
                    IconAction.SAVE_PLATFORM -> {
                        onSaveSuccess()
                        mActiveAction = IconAction.NONE
                        updateSaveButtonState()
                    }

                    // A success with no tracked action only clears the progress indicator.
                    IconAction.NONE -> {
                        hideProgress()
                        mActiveAction = IconAction.NONE
                        updateSaveButtonState()
                    }
                }
            } else {
                // A failure at any step ends the chain there. The server's message is shown in
                // preference to the default text.
                hideProgress()
                val defaultMessage = if (mActiveAction == IconAction.NONE) {
                    getString(R.string.fail)
                } else {
                    getString(R.string.save_custom_icon_failed)
                }
                showToast(result.message ?: defaultMessage)
                mActiveAction = IconAction.NONE
                updateSaveButtonState()
            }
        }
    }

    /**
     * The system back gesture goes through the same unsaved-changes check as the title bar's back
     * button.
     */
    override fun handleSystemBack() {
        handleBackPressed()
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
        mBinding.titleView.tvTitle.text = getString(R.string.device_icon_2)
        mBinding.titleView.tvRight.text = getString(R.string.save)
        mBinding.titleView.tvRight.setTextColor(resources.getColor(R.color.color_4064FF))
        mBinding.titleView.tvRight.visibility = View.VISIBLE

        // 设备图标布局
        mBinding.rvDeviceLogo.layoutManager = GridLayoutManager(this, 5)
        // Only the last spacing argument is non-zero, which gives rows a gap of 16 in
        // SpaceItemDecoration's units.
        mBinding.rvDeviceLogo.addItemDecoration(SpaceItemDecoration(0, 0, 0, 16))
        // The edit permission comes from the cached menu permissions. Without it, save and custom
        // icon management are disabled.
        mDeviceUpdatePermission = PermissionCache.hasMenuItem("2140")
        // Called here so the save button reflects the permission before any device data arrives.
        updateSaveButtonState()
    }

    private fun initListener() {
        mBinding.titleView.flStart.setOnClickListener {
            handleBackPressed()
        }
        mBinding.titleView.tvRight.setOnClickListener {
            if (mDeviceUpdatePermission) {
                saveDeviceIcon()
            }
        }
        // The manage popup opens only when a custom image exists. Otherwise the user is prompted
        // to upload one.
        mBinding.tvManageCustomIcon.setOnClickListener {
            if (!mDeviceUpdatePermission) {
                return@setOnClickListener
            }
            if (!mSelectedCustomUrl.isNullOrEmpty()) {
                showManageCustomIconPopup()
            } else {
                showToast(getString(R.string.please_upload_custom_icon))
            }
        }
    }

    /**
     * mCar is assigned first because defaultPlatformType reads machineTypeAscription from it, and
     * that method is the fallback used when carType is not a number.
     */
    private fun bindDeviceInfo(car: CarAndStatus) {
        mCar = car
        val carType = car.carType.toIntOrNull() ?: defaultPlatformType()
        val customUrl = car.customCarTypeUrl
        // The saved URL is refreshed on every load, but the working fields below are set only
        // once.
        mSavedCustomUrl = customUrl

        if (!mPageInitialized) {
            mOriginalCarType = carType
            // Example: a loaded type 16 with machineTypeAscription 1 gives original platform 22
            // and no platform selection, while a loaded type 7 gives 7 for both.
            mOriginalPlatformType = if (carType == 16) defaultPlatformType() else carType
            mPlatformSelection = if (carType == 16) NO_PLATFORM_SELECTION else carType
            mSelectedCustomUrl = customUrl
            mCarType = carType
            mPageInitialized = true
        }
        initLogoList(car)
        renderPageState()
        updatePreview()
    }

    /**
     * Title and icon list both depend on machineTypeAscription == 1. The adapter data and listener
     * are reset each time device info arrives.
     */
    private fun initLogoList(car: CarAndStatus) {
        val machineTypeAscription = car.machineTypeAscription
        if (machineTypeAscription == 1) {
            mBinding.tvPlatformIconTitle.text = getString(R.string.logo2)
        } else {
            mBinding.tvPlatformIconTitle.text = getString(R.string.logo)
        }
        val mDeviceLogoList = if (machineTypeAscription == 1) {
            DeviceAppUtils.getPartialDeviceLogoList()
        } else {
            DeviceAppUtils.getDeviceLogoList()
        }
        mDeviceIconAdapter.setData(mDeviceLogoList)
        // Runs before the adapter is attached so the first bind already shows the right selection.
        syncAdapterState()
        mBinding.rvDeviceLogo.adapter = mDeviceIconAdapter
        mDeviceIconAdapter.setListener(object : DeviceIconAdapter.DeviceIconListener {
            // Uploading is blocked without permission and while any upload, save or delete is
            // running.
            override fun onUploadClick() {
                if (!mDeviceUpdatePermission || isRequestRunning()) {
                    return
                }
                openPhotoChoice()
            }

            // A platform pick changes only local state until it is saved, so it needs no
            // permission check.
            override fun onPlatformClick(carType: Int) {
                mPlatformSelection = carType
                mCarType = carType
                renderPageState()
                updatePreview()
            }

            // Tapping the custom image selects it if it is not already selected. Tapping it again
            // opens the manage popup when the user has permission.
            override fun onCustomIconClick() {
                if (!mSelectedCustomUrl.isNullOrEmpty()) {
                    if (mCarType != 16) {
                        mCarType = 16
                        mPlatformSelection = NO_PLATFORM_SELECTION
                        renderPageState()
                        updatePreview()
                    } else if (mDeviceUpdatePermission) {
                        showManageCustomIconPopup()
                    }
                } else {
                    showToast(getString(R.string.please_upload_custom_icon))
                }
            }
        })
    }

    /**
     * For a test user, nothing happens at all.
     */
    private fun openPhotoChoice() {
        if (!ApiClient.isTestUser()) {
            choicePhotoAndUpload()
        }
    }

    /**
     * 选择图片再上传
     */
    private fun choicePhotoAndUpload() {
        // The callback receives the chosen image's local path.
        mPhotoChoice = PhotoChoice(this, 2) {
            if (isRequestRunning()) {
                return@PhotoChoice
            }
            val imagePath = it
            // The size is null when the path is not an existing file, and then the limit is not
            // checked. Example: 1,200,000 bytes is over 1,048,576 and is rejected, while exactly
            // 1,048,576 passes.
            val localFileSize = resolveLocalFileSize(imagePath)
            if (localFileSize != null && localFileSize > MAX_CUSTOM_ICON_FILE_SIZE) {
                showToast(getString(R.string.custom_icon_file_size_exceed_1mb))
                return@PhotoChoice
            }
            mPendingCustomFileSize = localFileSize
            // 每次开始新的上传时重置超时标志，避免被上一次过期回调的超时标志阻断
            mUploadTimedOut = false
            // Each new file's name replaces any earlier one. If this stays empty,
            // onUploadCustomIconSuccess falls back to the server's fileName.
            mPendingCustomFileName = File(imagePath).name
            // The busy flag and the disabled button come before the request, and the timer starts
            // before it, so a slow first response is still covered.
            mUploadingCustomIcon = true
            updateSaveButtonState()
            showProgress()
            startUploadTimeoutTimer()
            mViewModel.uploadCustomIcon(imagePath)
        }
    }

    private fun getDeviceInfoById() {
        mViewModel.getDeviceInfo(mCarId)
    }

    /**
     * Checks run in order: a running request is ignored, picker mode returns its result, and a
     * page with no changes just closes. After that come three server paths.
     */
    private fun saveDeviceIcon() {
        if (isRequestRunning()) {
            return
        }
        if (isPickerMode) {
            finishWithPickerResult()
            return
        }
        if (!hasChanges()) {
            finish()
            return
        }
        showProgress()
        // A fresh upload has to be bound first. The result chain then continues in the
        // commonResult observer.
        if (hasPendingUnsavedCustomUpload()) {
            val resourceId = mCustomResourceId
            if (resourceId == null) {
                hideProgress()
                showToast(getString(R.string.please_upload_custom_icon))
                return
            }
            mActiveAction = if (mCarType != 16) IconAction.SAVE_PLATFORM_BIND else IconAction.SAVE_CUSTOM_BIND
            updateSaveButtonState()
            mViewModel.bindCustomIcon(mCarId, resourceId)
            return
        }

        // The custom image is already on the server, so one car type update is enough.
        if (mCarType == 16 && hasSavedCustomIcon()) {
            mActiveAction = IconAction.SAVE_CUSTOM_ACTIVATE
            updateSaveButtonState()
            saveCarType(16)
            return
        }

        // Type 16 with no image at all cannot be saved, so the user is asked to upload one.
        if (mCarType == 16) {
            hideProgress()
            showToast(getString(R.string.please_upload_custom_icon))
            return
        }

        // A plain platform change needs a single request.
        mActiveAction = IconAction.SAVE_PLATFORM
        updateSaveButtonState()
        saveCarType(resolvePlatformTypeForSave())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on to the chooser that started the picker or camera.
        mPhotoChoice?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passed on so the chooser can continue once the user answers the permission prompt.
        mPhotoChoice?.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * orEmpty makes null and an empty URL count as equal. A bound-but-unsaved resource id or a
     * picker deletion also counts as a change.
     */
    private fun hasChanges(): Boolean {
        return mCarType != mOriginalCarType ||
            (mSavedCustomUrl.orEmpty() != (mSelectedCustomUrl.orEmpty())) ||
            mCustomResourceId != null ||
            mPickerCustomDeleted
    }

    /**
     * True between an upload's success and the next save or rollback: there is a resource id, and
     * its URL differs from the saved one.
     */
    private fun hasPendingUnsavedCustomUpload(): Boolean {
        return mSelectedCustomUrl != null &&
            mCustomResourceId != null &&
            mSelectedCustomUrl != mSavedCustomUrl
    }

    /**
     * An upload, a save step or a delete blocks the save button, uploads and further saves.
     */
    private fun isRequestRunning(): Boolean {
        return mUploadingCustomIcon || mActiveAction != IconAction.NONE
    }

    /**
     * The manage entry is shown only when a custom image exists. Without permission it stays
     * visible but dimmed.
     */
    private fun renderPageState() {
        val hasCustomUrl = !mSelectedCustomUrl.isNullOrEmpty()

        val canManage = mDeviceUpdatePermission
        mBinding.tvManageCustomIcon.visibility = if (hasCustomUrl) View.VISIBLE else View.GONE
        mBinding.tvManageCustomIcon.alpha = if (canManage) 1f else 0.5f
        syncAdapterState()
    }

    /**
     * Highlight rule: 16 only when custom is selected and has an image, otherwise the picked
     * platform, otherwise the original platform. notifyDataSetChanged rebinds every cell.
     */
    private fun syncAdapterState() {
        mDeviceIconAdapter.setImageUrl(mSelectedCustomUrl)
        val adapterSelectedType = if (mCarType == 16 && !mSelectedCustomUrl.isNullOrEmpty()) {
            16
        } else if (mPlatformSelection != NO_PLATFORM_SELECTION) {
            mPlatformSelection
        } else {
            mOriginalPlatformType
        }
        mDeviceIconAdapter.setSelectedCarType(adapterSelectedType)
        mDeviceIconAdapter.notifyDataSetChanged()
    }

    /**
     * Example: an original type 16 with no pick and machineTypeAscription 1 resolves to 22, while
     * an original type 5 with no pick resolves to 5.
     */
    private fun resolvePlatformTypeForSave(): Int {
        return when {
            mPlatformSelection != NO_PLATFORM_SELECTION -> mPlatformSelection

            mOriginalCarType != 16 -> mOriginalCarType

            else -> mOriginalPlatformType
        }
    }

    /**
     * Type used to draw the preview drawable. When custom is selected it falls back to a platform
     * type, because the custom image itself is loaded separately by Glide.
     */
    private fun resolvePreviewCarType(): Int {
        return when {
            mCarType != 16 -> mCarType
            mPlatformSelection != NO_PLATFORM_SELECTION -> mPlatformSelection
            else -> mOriginalPlatformType
        }
    }

    /** 预览方向箭头判断用的类型：选中自定义图标时为 16 */
    private fun resolvePreviewDirCarType(): Int {
        return if (mCarType == 16 && !mSelectedCustomUrl.isNullOrEmpty()) {
            16
        } else {
            resolvePreviewCarType()
        }
    }

    /**
     * Type returned to picker callers. Example: mCarType 16 without an image and with no pick
     * falls through to resolvePlatformTypeForSave.
     */
    private fun resolveFinalCarType(): Int {
        return if (mCarType == 16 && !mSelectedCustomUrl.isNullOrEmpty()) {
            16
        } else if (mPlatformSelection != NO_PLATFORM_SELECTION) {
            mPlatformSelection
        } else if (mCarType != 16) {
            mCarType
        } else {
            resolvePlatformTypeForSave()
        }
    }

    /**
     * The preview always uses a status with online and runStatus set to 1, so it does not depend
     * on the device's live status.
     */
    private fun createOnlinePreviewStatus(): Status {
        return Status().apply {
            online = 1
            runStatus = 1
        }
    }

    /**
     * Only carId and carType are set on the request parameters.
     */
    private fun saveCarType(carType: Int) {
        val params = CommonParams()
        params.carId = mCarId
        params.carType = carType
        mViewModel.updateDeviceInfo(params)
    }

    /**
     * The baseline is updated so hasChanges turns false. mCar is updated before
     * notifyMonitorRefresh, because that method builds its event from mCar.
     */
    private fun onSaveSuccess() {
        hideProgress()
        mSavedCustomUrl = mSelectedCustomUrl
        mCustomResourceId = null
        mPendingCustomFileName = null
        mOriginalCarType = mCarType
        if (mCarType != 16) {
            mOriginalPlatformType = mCarType
            mPlatformSelection = mCarType
        }
        mCar.carType = mCarType.toString()
        mCar.customCarTypeUrl = mSavedCustomUrl
        notifyMonitorRefresh()
        showToast(getString(R.string.icon_saved_successfully))
        finish()
    }

    /**
     * The timer is stopped before the timed-out check, so a dropped response leaves nothing
     * scheduled. A successful upload selects the custom image at once, falling back to imagePath
     * when url is null.
     */
    private fun onUploadCustomIconSuccess(file: FileUpload) {
        stopUploadTimeoutTimer()
        if (mUploadTimedOut) return
        hideProgress()
        mUploadingCustomIcon = false
        updateSaveButtonState()
        mCarType = 16
        mPlatformSelection = NO_PLATFORM_SELECTION
        mSelectedCustomUrl = file.url ?: file.imagePath
        mCustomResourceId = file.resourceId
        if (mPendingCustomFileName.isNullOrEmpty()) {
            mPendingCustomFileName = file.fileName
        }
        renderPageState()
        updatePreview()
        showToast(getString(R.string.success))
    }

    private fun onUploadCustomIconFailed() {
        stopUploadTimeoutTimer()
        if (mUploadTimedOut) return
        hideProgress()
        mUploadingCustomIcon = false
        updateSaveButtonState()
        showToast(getString(R.string.upload_custom_icon_failed))
    }

    /**
     * Picker mode handles the delete locally. Otherwise, a fresh upload is rolled back without a
     * request, a saved image is deleted on the server, and anything else is just cleared.
     */
    private fun showDeleteCustomIconPopup(isCurrentInUse: Boolean) {
        val confirmPop = PopDeleteIconConfirm(this, isCurrentInUse).apply {
            setCallBack {
                if (isPickerMode) {
                    applyPickerDeleteCustom()
                    return@setCallBack
                }
                if (hasPendingUnsavedCustomUpload()) {
                    rollbackPendingUpload()
                } else if (hasSavedCustomIcon()) {
                    // 已保存的自定义图标需要调接口删除，不立即清除本地状态，等接口成功后再清除
                    mActiveAction = IconAction.DELETE_CUSTOM
                    updateSaveButtonState()
                    showProgress()
                    mViewModel.deleteCustomIcon(mCarId)
                } else {
                    clearLocalCustomIconSelection()
                }
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(confirmPop).show()
    }

    /**
     * The last argument tells the popup whether the custom image in use is the saved one rather
     * than a fresh upload.
     */
    private fun showManageCustomIconPopup() {
        val managePop = PopManageCustomIcon(
            this,
            mSelectedCustomUrl,
            resolveCustomIconFileName(),
            PopManageCustomIcon.formatFileSize(resolveCustomIconFileSize()),
            mCarType == 16 && !hasPendingUnsavedCustomUpload()
        ).apply {
            setReuploadCallback {
                openPhotoChoice()
            }
            setDeleteCallback {
                // Passes whether the custom image is the current selection, so the confirm popup
                // can adapt to it.
                showDeleteCustomIconPopup(mCarType == 16)
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(managePop).show()
    }

    /**
     * Prefers the local name kept at upload time, otherwise derives the name from the URL.
     */
    private fun resolveCustomIconFileName(): String? {
        return mPendingCustomFileName ?: FileSizeFetcher.getFileName(mSelectedCustomUrl)
    }

    /**
     * For a remote URL, File(url) does not exist, so the size is null unless it was measured at
     * upload time.
     */
    private fun resolveCustomIconFileSize(): Long? {
        return mPendingCustomFileSize ?: resolveLocalFileSize(mSelectedCustomUrl)
    }

    private fun resolveLocalFileSize(imagePath: String?): Long? {
        if (imagePath.isNullOrEmpty()) {
            return null
        }
        val file = File(imagePath)
        return if (file.exists()) file.length() else null
    }

    /**
     * Nothing is posted in picker mode or before the device is loaded. The event carries mCar
     * converted to a device, with type and URL taken from the saved state.
     */
    private fun notifyMonitorRefresh() {
        if (isPickerMode) {
            return
        }
        if (!::mCar.isInitialized) {
            return
        }
        val updatedDevice = DeviceAppUtils.convertToDevice(mCar) ?: return
        updatedDevice.carType = mCarType
        updatedDevice.customCarTypeUrl = mCar.customCarTypeUrl
        EventBus.getDefault().post(DeviceEvent(updatedDevice))
    }

    /**
     * Confirm saves through the usual path. Discard closes the page, and in picker mode it reports
     * RESULT_CANCELED.
     */
    private fun showSaveChangePopup() {
        val pop = NormalConfirmPopup(
            this,
            true,
            getString(R.string.save_icon_changes_message)
        ).apply {
            setTitleText(getString(R.string.save_icon_changes_title))
            setConfirmText(getString(R.string.save_changes))
            setCancelText(getString(R.string.discard_changes))
            setCallBack {
                saveDeviceIcon()
            }
            setCancelCallBack {
                if (isPickerMode) {
                    setResult(RESULT_CANCELED)
                }
                finish()
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(pop).show()
    }

    /**
     * The direction arrow appears only for types DeviceAppUtils treats as special, checked with 16
     * when the custom image is selected. The icon size is reset on both branches.
     */
    private fun updatePreview() {
        val previewCarType = resolvePreviewCarType()
        val previewStatus = createOnlinePreviewStatus()
        val specialTransform = DeviceAppUtils.isSpecialMachineType(resolvePreviewDirCarType())
        mBinding.ivMapPreviewCar.visibility = View.VISIBLE
        if (specialTransform) {
            mBinding.ivMapPreviewDir.visibility = View.VISIBLE
            mBinding.ivMapPreviewDir.setImageResource(
                DeviceAppUtils.getDirectionIcon(1)
            )
            updatePreviewCarIconSize()
            // CENTER_CROP fills the square with the custom image. If loading fails, the type 3
            // drawable is shown instead.
            if (mCarType == 16 && !mSelectedCustomUrl.isNullOrEmpty()) {
                mBinding.ivMapPreviewCar.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this)
                    .load(mSelectedCustomUrl)
                    .error(CarIconUtils.getDrawable(3, previewStatus))
                    .into(mBinding.ivMapPreviewCar)
            } else {
                mBinding.ivMapPreviewCar.scaleType = ImageView.ScaleType.FIT_CENTER
                mBinding.ivMapPreviewCar.setImageDrawable(
                    CarIconUtils.getDrawable(previewCarType, previewStatus)
                )
            }
        } else {
            mBinding.ivMapPreviewDir.visibility = View.GONE
            mBinding.ivMapPreviewCar.scaleType = ImageView.ScaleType.FIT_CENTER
            updatePreviewCarIconSize()
            mBinding.ivMapPreviewCar.setImageDrawable(
                CarIconUtils.getDrawable(previewCarType, previewStatus)
            )
        }
    }

    /**
     * Fixes the preview at a 35dp square with no top margin. The cast requires the image to sit in
     * a FrameLayout.
     */
    private fun updatePreviewCarIconSize() {
        val carIconSize = resources.getDimensionPixelSize(R.dimen.dp_35)
        val layoutParams = mBinding.ivMapPreviewCar.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = carIconSize
        layoutParams.height = carIconSize
        layoutParams.topMargin = 0
        mBinding.ivMapPreviewCar.layoutParams = layoutParams
    }

    /**
     * Enabled only with permission and with no request running. Otherwise it is dimmed to half
     * opacity.
     */
    private fun updateSaveButtonState() {
        val enabled = mDeviceUpdatePermission && !isRequestRunning()
        mBinding.titleView.tvRight.isEnabled = enabled
        mBinding.titleView.tvRight.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Before device info has loaded there is nothing to compare, so back simply closes the page.
     */
    private fun handleBackPressed() {
        if (::mCar.isInitialized && hasChanges()) {
            showSaveChangePopup()
        } else {
            if (isPickerMode) {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    /**
     * A resource id is returned only for an upload that is still unbound. Otherwise the caller
     * gets NO_RESOURCE_ID, that is -1.
     */
    private fun finishWithPickerResult() {
        val finalCarType = resolveFinalCarType()
        val imagePath = if (hasPendingUnsavedCustomUpload()) mCustomResourceId else null
        val intent = Intent().apply {
            putExtra(EXTRA_RESULT_CAR_TYPE, finalCarType)
            putExtra(EXTRA_RESULT_CUSTOM_URL, mSelectedCustomUrl)
            putExtra(EXTRA_RESULT_RESOURCE_ID, imagePath ?: NO_RESOURCE_ID)
            putExtra(EXTRA_RESULT_CUSTOM_DELETED, mPickerCustomDeleted)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * If the custom image was selected, the selection falls back to defaultPlatformType (3, or 22
     * for machineTypeAscription 1) rather than to the original platform.
     */
    private fun clearLocalCustomIconSelection() {
        val wasCustomSelected = mCarType == 16
        mSelectedCustomUrl = null
        mCustomResourceId = null
        mPendingCustomFileName = null
        mPendingCustomFileSize = null
        if (wasCustomSelected) {
            mPlatformSelection = defaultPlatformType()
            mCarType = mPlatformSelection
        }
        renderPageState()
        updatePreview()
    }

    /**
     * Example: with a saved image and custom selected, the page goes back to 16 showing the saved
     * image. With no saved image, it goes back to the platform from resolvePlatformTypeForSave.
     */
    private fun rollbackPendingUpload() {
        val wasCustomSelected = mCarType == 16
        mSelectedCustomUrl = mSavedCustomUrl
        mCustomResourceId = null
        mPendingCustomFileName = null
        mPendingCustomFileSize = null
        if (mSavedCustomUrl.isNullOrEmpty() && wasCustomSelected) {
            mPlatformSelection = resolvePlatformTypeForSave()
            mCarType = mPlatformSelection
        } else if (wasCustomSelected && !mSelectedCustomUrl.isNullOrEmpty()) {
            mCarType = 16
            mPlatformSelection = NO_PLATFORM_SELECTION
        }
        renderPageState()
        updatePreview()
    }

    /**
     * The deleted flag is set only when a saved custom image existed, so discarding a fresh upload
     * is not reported as a deletion.
     */
    private fun applyPickerDeleteCustom() {
        if (hasPendingUnsavedCustomUpload()) {
            rollbackPendingUpload()
        } else {
            mPickerCustomDeleted = hasSavedCustomIcon()
            clearLocalCustomIconSelection()
        }
    }

    /**
     * After the server delete, both the baseline and mCar are rewritten to the fallback type, so
     * hasChanges sees no change and the monitor receives the new type.
     */
    private fun onDeleteCustomIconSuccess() {
        val wasCustomSelected = mCarType == 16
        mSavedCustomUrl = null
        mSelectedCustomUrl = null
        mCustomResourceId = null
        mPendingCustomFileName = null
        if (wasCustomSelected) {
            mPlatformSelection = defaultPlatformType()
            mCarType = mPlatformSelection
        }
        mOriginalCarType = mCarType
        if (mCarType != 16) {
            mOriginalPlatformType = mCarType
        }
        mCar.carType = mCarType.toString()
        mCar.customCarTypeUrl = null
        hideProgress()
        notifyMonitorRefresh()
        showToast(getString(R.string.delete_success))
        renderPageState()
        updatePreview()
    }

    private fun onDeleteCustomIconFailed() {
        hideProgress()
        showToast(getString(R.string.delete_fail))
    }

    private fun hasSavedCustomIcon(): Boolean {
        return !mSavedCustomUrl.isNullOrEmpty()
    }

    private fun startUploadTimeoutTimer() {
        // 先取消上一次可能残留的超时任务，再重新计时
        mUploadTimeoutHandler.removeCallbacks(mUploadTimeoutRunnable)
        mUploadTimeoutHandler.postDelayed(mUploadTimeoutRunnable, CUSTOM_ICON_UPLOAD_TIMEOUT_MS)
    }

    private fun stopUploadTimeoutTimer() {
        mUploadTimeoutHandler.removeCallbacks(mUploadTimeoutRunnable)
    }

    override fun onDestroy() {
        stopUploadTimeoutTimer()
        super.onDestroy()
    }

    /**
     * Matches the list split in initLogoList. It returns 3 until mCar is loaded.
     */
    private fun defaultPlatformType(): Int {
        return if (::mCar.isInitialized && mCar.machineTypeAscription == 1) {
            22
        } else {
            3
        }
    }

    /**
     * Bind steps are always followed by either SAVE_CUSTOM_ACTIVATE or SAVE_PLATFORM.
     * DELETE_CUSTOM is a single step.
     */
    private enum class IconAction {
        NONE,
        SAVE_PLATFORM_BIND,
        SAVE_PLATFORM,
        SAVE_CUSTOM_BIND,
        SAVE_CUSTOM_ACTIVATE,
        DELETE_CUSTOM
    }
}
