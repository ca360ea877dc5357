/*
 * Shows the detail screen for one tracked device, keyed by the "carId" extra, and reloads it on
 * every resume by asking the view model for the device record and its uploaded image. LiveData
 * observers pass results to the binding methods. The CarAndStatus result fills the identity, date,
 * plate, ICCID, VIN and satellite rows, mirrors fields into mDevice, and starts the machine type,
 * service info and owner enterprise requests. It then either masks the location rows, when the
 * service has expired, or shows coordinates and looks up an address. mHasDeviceImage and
 * mCarAndStatus are shared by the image and status icon paths, so whichever result arrives last
 * draws the fallback icon.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.MachineType
import com.valrevan.immediateposition.data.entity.command.FileUpload
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity
import com.valrevan.immediateposition.data.entity.user.UserInformation
import com.valrevan.immediateposition.databinding.ActivityMoreDeviceInfoBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.DeviceParentActivity
import com.valrevan.immediateposition.ui.widget.dialog.GeneralDialog
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The OnClickListener role serves only the coordinate and address rows, which are attached in
 * getDeviceInfoByIdSuccess while the service is active and detached when it has expired.
 */
class MoreDeviceInfoActivity : BaseVMActivity<ActivityMoreDeviceInfoBinding>(), View.OnClickListener {
    /**
     * Set by initData from the "carId" extra, or empty when the extra is missing. onResume and the
     * click handlers read it, so initData must have run before either.
     */
    private lateinit var mCarId: String
    /**
     * Holds "5" when DeviceAppUtils.isFunctionBlocked() is true and "10" otherwise; set once from
     * initView.
     */
    private var mStaticThreshold: String = ""
    /**
     * The single instance is overwritten field by field on each CarAndStatus result. carStatus is
     * assigned only on the active service path when a status is present.
     */
    private val mDevice: Device = Device()
    /**
     * Assigned only when a CarAndStatus result arrives, which is asynchronous. Every reader either
     * checks isInitialized or runs from code reached after that assignment.
     */
    private lateinit var mCarAndStatus: CarAndStatus
    /**
     * True while an uploaded photo URL exists and has not failed to load. While it is true,
     * showDeviceStatusIconIfNeed leaves the photo in place.
     */
    private var mHasDeviceImage: Boolean = false
    /**
     * Set to true on the expired path and not cleared by any code here.
     */
    private var isExpire: Boolean = false

    /**
     * API 23 is required because initListener uses View.setOnScrollChangeListener, which was added
     * in that level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun init() {
        // Reads the extra first. The listeners attached next read mCarId only at click time.
        initData()
        initListener()
    }

    fun initData() {
        // An absent extra gives an empty id, which is passed unchanged to the view model requests
        // in onResume.
        mCarId = intent.getStringExtra("carId")?:""
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun initListener() {
        mBinding.flStart.setOnClickListener {
            finish()
            EventTracker.trackClick("vehicledetails_edit_back_tap")
        }
        // Copies the IMEI and SIM labels joined by a newline, and only once device data has been
        // bound. The click is tracked either way.
        mBinding.ivCopyImei.setOnClickListener {
            if (::mCarAndStatus.isInitialized) {
                StringFormatUtils.copyToClipboard(
                    this,
                    mBinding.tvDeviceImei.text.toString() + "\n" + mBinding.tvDeviceSimno.text.toString()
                )
            }
            EventTracker.trackClick("vehicledetails_copyimeiicon_tap")
        }
        // The device data is reloaded in onResume, so edits made in the detail screen show on
        // return.
        mBinding.tvEdit.setOnClickListener {
            DeviceDetailInfoActivity.startActivity(this, mCarId)
            EventTracker.trackClick("vehicledetails_editicon_tap")
        }
        mBinding.linearIcon.setOnClickListener { DeviceIconActivity.startActivity(this, mCarId) }
        // When the device has no ICCID the label holds "-", and that placeholder is what gets
        // copied.
        mBinding.clIccid.setOnClickListener {
            if (::mCarAndStatus.isInitialized) {
                StringFormatUtils.copyToClipboard(this, mBinding.tvDeviceIccid.text.toString())
            }
            EventTracker.trackClick("vehicledetails_copyiccid_tap")
        }
        // The 15 dp threshold works as a hysteresis. The scrolled style is applied only while
        // moving down at or past it, and removed only while moving up below it. On a 3x density
        // screen the threshold is about 45 px, so scrolling from 40 to 50 applies it and scrolling
        // back from 50 to 44 removes it.
        mBinding.scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            println("scrollY:$scrollY  oldScrollY$oldScrollY")
            if (scrollY > oldScrollY) {
                if (scrollY >= DensityUtil.dp2px(15.0f)) {
                    setTitleBarStatus(true)
                }
            } else {
                if (scrollY < DensityUtil.dp2px(15.0f)) {
                    setTitleBarStatus(false)
                }
            }
        }
        // The row is hidden in initView and shown only when getOwnerUserInfo finds an enterprise
        // name.
        mBinding.clCustomer.setOnClickListener {
            val intent = Intent(this, DeviceParentActivity::class.java)
            intent.putExtra("carId", mCarId)
            startActivity(intent)
            EventTracker.trackClick("vehicledetails_viewownercustomer_tap")
        }
        // Skips blank text and the "-" placeholder. Unlike the other rows it copies through
        // ClipboardUtils and shows its own toast.
        mBinding.clSatellite.setOnClickListener {
            if (!StringUtils.isSpace(mBinding.tvSatellite.text.toString()) && mBinding.tvSatellite.text != "-") {
                ClipboardUtils.copyText(mBinding.tvSatellite.text)
                showToast(getString(R.string.copy_success))
            }
        }
    }

    /**
     * Each observer is attached only when its LiveData is non-null. The cast to Car or
     * CarAndStatus selects which getDeviceInfoByIdSuccess overload runs, and it throws if data has
     * another type. A failed carInfoData result is ignored.
     */
    override fun initObserver() {
        mViewModel.carInfoData?.observe(this) {
            if (it.isOk()) {
                getDeviceInfoByIdSuccess(it.data as Car)
            }
        }
        mViewModel.carAndStatusLiveData?.observe(this) {
            if (it.isOk()) {
                getDeviceInfoByIdSuccess(it.data as CarAndStatus)
            } else {
                getDeviceInfoByIdFailed()
            }
        }

        // This result exists only after checkUserExpire is called from the expired path of
        // getDeviceInfoByIdSuccess.
        mViewModel.userInformationLiveData?.observe(this) {
            if (it.isOk()) {
                val data = it.data as UserInformation
                onUserExpire(data)
            }
        }
        // A failed image request falls back to the status icon in the same way as a missing URL.
        mViewModel.carImageResult?.observe(this) {
            if (it.isOk()) {
                getCarImageSuccess(it.data)
            } else {
                showDeviceStatusIconIfNeed()
            }
        }
        // On failure the device model label keeps whatever text it already had.
        mViewModel.machineTypeResult?.observe(this) {
            if (it.isOk()) {
                bindMachineType(it.data)
            }
        }
    }

    /**
     * Hides the customer row until an owner name arrives and sets the default "label:" titles.
     * Some of those titles are replaced later by the data binding methods.
     */
    override fun initView() {
        setImmersionAndStatusBarFont()
        initStaticThreshold()
        mBinding.clCustomer.visibility = View.GONE
        setTextTitle()
    }

    /**
     * True applies dark icons and title on a white bottom bar and hides the header background
     * image. False restores white icons over that background.
     */
    private fun setTitleBarStatus(isTop: Boolean) {
        if (isTop) {
            mBinding.ivBack.setImageResource(R.drawable.svg_arrow_start_black)
            mBinding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_333333))
            mBinding.tvEdit.setImageResource(R.drawable.icon_edit_black)
            mBinding.ivBg.visibility = View.GONE
            mBinding.llBottom.setBackgroundColor(ColorUtils.getColor(R.color.white))
        } else {
            mBinding.ivBack.setImageResource(R.drawable.svg_arrow_start_white)
            mBinding.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.tvEdit.setImageResource(R.drawable.icon_edit)
            mBinding.ivBg.setVisibility(View.VISIBLE)
            mBinding.llBottom.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun initStaticThreshold() {
        mStaticThreshold = if (DeviceAppUtils.isFunctionBlocked()) {
            (5).toString()
        } else {
            (10).toString()
        }
    }

    /**
     * Reached only for the two rows attached on the active service path. On the expired path their
     * listeners are removed, so masked text cannot be copied.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_lon_lat -> {
                if (::mCarAndStatus.isInitialized) {
                    StringFormatUtils.copyToClipboard(this, mBinding.tvDeviceLonLat.text.toString())
                }
                EventTracker.trackClick("vehicledetails_copycoordinates_tap")
            }

            R.id.cl_address -> {
                if (::mCarAndStatus.isInitialized) {
                    StringFormatUtils.copyToClipboard(this, mBinding.tvDeviceAddress.text.toString())
                }
                EventTracker.trackClick("vehicledetails_copycurrentlocation_tap")
            }
        }
    }

    /**
     * Reloading on every resume also repeats the machine type, service info, owner and address
     * requests, because each successful device result starts them again.
     */
    override fun onResume() {
        super.onResume()
        getDeviceInfoById(mCarId)
        getCarImage(mCarId)
    }

    private fun getDeviceInfoById(carId: String) {
        mViewModel.getDeviceInfoById(carId)
    }

    /**
     * A blank or missing name shows "-". When the device data is already bound and has a status,
     * the machine type's runStatus is copied onto that status and the status icon is redrawn to
     * match it.
     */
    private fun bindMachineType(machineType: MachineType?) {
        val machineTypeName = machineType?.machineTypeName
        mBinding.tvDeviceModelNumber.text =
            if (StringUtils.isSpace(machineTypeName)) "-" else machineTypeName
        machineType?.takeIf { ::mCarAndStatus.isInitialized }?.run {
            mCarAndStatus.carStatus?.run {
                runStatus = machineType.runStatus
                showDeviceStatusIconIfNeed()
            }

        }
    }

    fun getDeviceInfoByIdFailed() {
        showToast(getString(R.string.network_error))
    }


    @SuppressLint("SetTextI18n")
    fun getDeviceInfoByIdSuccess(data: CarAndStatus) {
        mCarAndStatus = data
        // A machineTypeAscription of 1 switches the screen title to the pet label.
        if (data.machineTypeAscription == 1) {
            mBinding.tvTitle.text = getString(R.string.pet_info)
        }
        initDeviceLogo(data)
        getServiceInfo()
        getOwnerUserInfo()
        mBinding.tvDeviceName.text = data.machineName
        // An empty IMEI leaves both the IMEI label and the copy icon as they were.
        if (!TextUtils.isEmpty(data.imei)) {
            mBinding.tvDeviceImei.text = String.format(StringUtils.getString(R.string.more_imei), data.imei)
            mBinding.ivCopyImei.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(data.simNO)) {
            mBinding.tvDeviceSimno.text = "${getString(R.string.sim)}:${data.simNO}"
        } else {
            mBinding.tvDeviceSimno.text = "${getString(R.string.sim)}: -"
        }
        mBinding.tvActiveTime.text =
            if (data.activeTime != null) DateUtils.normalizeDate(data.activeTime) else "-"
        mBinding.tvDeviceExpire.text =
            if (data.serviceTime != null) DateUtils.normalizeDate(data.serviceTime) else "-"
        // Replaces the default plate title from setTextTitle with the pet name label for special
        // models.
        mBinding.tvCarNumberTitle.text =
            getString(if (DeviceModelFeatures.isSpecialModel(data.machineTypeAscription)) R.string.pet_name else R.string.number_plate) + ":"
        mBinding.tvCarNumber.text = data.carNO
        mBinding.tvDeviceIccid.text = if (data.iccid.isNullOrEmpty()) "-" else data.iccid
        // The VIN row appears only for machine types "130" and "138". That branch fills the VIN
        // text, or "-", and then yields the visibility.
        mBinding.clVinno.visibility = when (data.machineType) {
            "130", "138" -> {
                mBinding.tvCarVinNo.text =
                    if (data.carStatus?.vin.isNullOrEmpty()) "-" else data.carStatus?.vin
                View.VISIBLE
            }

            else -> View.GONE
        }
        mBinding.tvSatellite.text =
            if (data.satelliteId.isNullOrEmpty()) "-" else data.satelliteId
        mDevice.carId = data.carId
        mDevice.carNO = data.carNO
        mDevice.machineName = data.machineName
        // A null or non-numeric carType maps to 0. machineType must be numeric text here,
        // because toInt() throws otherwise.
        mDevice.carType = data.carType?.toIntOrNull() ?: 0
        mDevice.imei = data.imei
        mDevice.machineType = data.machineType.toInt()
        mDevice.customCarTypeUrl = data.customCarTypeUrl
        mDevice.wireless = data.wireless.toBoolean()
        // The machine type query runs only when carId parses as a Long. Otherwise the model label
        // is never filled from it.
        data.carId?.toLongOrNull()?.let {
            mViewModel.queryMachineType(it)
        }
        //已到期
        if (data.serviceState.equals("1") || data.serviceState.equals("2")) {
            // serviceState "1" or "2" counts as expired. The location fields are masked with
            // asterisks, the copy listeners and arrows are removed, and the expiry dialog is
            // requested only if the device has an activation time.
            isExpire = true
            mBinding.tvDeviceExpireTitle.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D))
            mBinding.tvDeviceExpire.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D))
            mBinding.clLonLat.setOnClickListener(null)
            mBinding.clAddress.setOnClickListener(null)
            mBinding.ivArrowEnd2.visibility = View.GONE
            mBinding.ivArrowEnd3.visibility = View.GONE
            mBinding.tvDeviceLonLat.text = "******"
            mBinding.tvDeviceSignalTime.text = "******"
            mBinding.tvDeviceGpsTime.text = "******"
            mBinding.tvDeviceAddress.text = "******"
            if (!TextUtils.isEmpty(data.activeTime)) {
                // The reply arrives on userInformationLiveData and opens the dialog in
                // onUserExpire.
                mViewModel.checkUserExpire(data.entId)
            }
        } else {
            // Listeners are attached again here because an earlier expired result on this same
            // screen may have removed them.
            mBinding.clLonLat.setOnClickListener(this)
            mBinding.clAddress.setOnClickListener(this)
            mBinding.ivArrowEnd2.visibility = View.VISIBLE
            mBinding.ivArrowEnd3.visibility = View.VISIBLE
            // An address is looked up only when a status exists. Without one the address shows
            // "-".
            if (data.carStatus != null) {
                mDevice.carStatus = data.carStatus
                getAddress()
            } else {
                mBinding.tvDeviceAddress.text = "-"
            }
            mBinding.tvDeviceSignalTime.text =
                if (data.carStatus != null) DateUtils.formatLocalized(data.carStatus!!.heartTime) else "-"
            mBinding.tvDeviceGpsTime.text =
                if (data.carStatus != null) DateUtils.formatLocalized(data.carStatus!!.pointTime) else "-"
            // Simplified Chinese systems show lonc and latc, and all others show lon and lat,
            // formatted as "lon,  lat".
            mBinding.tvDeviceLonLat.text =
                if (data.carStatus != null) if (LanguageUtils.isSimplifiedChineseSystem()
                ) "${data.carStatus!!.lonc},  ${data.carStatus!!.latc}" else "${data.carStatus!!.lon},  ${data.carStatus!!.lat}" else "-"
        }
    }

    private fun getAddress() {
        // Sends both coordinate pairs and the car id to the geocoder. A blank address, a finishing
        // or destroyed activity, or a failure leaves the address label untouched.
        ApiClient.getAddress(
            mCarAndStatus.carStatus.lat, mCarAndStatus.carStatus.lon, mCarAndStatus.carStatus.latc,
            mCarAndStatus.carStatus.lonc, mCarAndStatus.carId, 110, object : ApiClient.GeoCallback {
                override fun onSuccess(address: String?) {
                    if (StringUtils.isSpace(address)) {
                        return
                    }
                    if (isFinishing() || isDestroyed()) {
                        return
                    }
                    mBinding.tvDeviceAddress.text = address

                }

                override fun onFail() {}
            })
    }

    /**
     * Draws the type logo in ivDeviceIcon, then draws the status icon in ivDeviceImage when no
     * photo is present.
     */
    private fun initDeviceLogo(data: CarAndStatus) {
        bindDeviceIcon(mBinding.ivDeviceIcon, data)
        showDeviceStatusIconIfNeed()
    }

    /**
     * Special models use the partial logo list. A missing or non-numeric carType becomes 0. If no
     * entry in the list matches, the image view keeps its current drawable.
     */
    private fun bindDeviceIcon(imageView: RoundedImageView, data: CarAndStatus) {
        val list: List<DeviceLogoEntity> = if (DeviceModelFeatures.isSpecialModel(data.machineTypeAscription)) {
            DeviceAppUtils.getPartialDeviceLogoList()
        } else {
            DeviceAppUtils.getDeviceLogoList()
        }
        val carType = data.carType.toIntOrNull() ?: 0
        // Custom car type: load the icon from its URL, falling back to the matching logo
        if (carType == 16 && !data.customCarTypeUrl.isNullOrEmpty()) {
            val entity = list.firstOrNull { carType == it.carType }
            Glide.with(this).load(data.customCarTypeUrl)
                .error(entity?.resId ?: R.mipmap.state_3_0)
                .into(imageView)
            return
        }
        for (entity in list) {
            if (carType == entity.carType) {
                imageView.setImageResource(entity.resId)
                break
            }
        }
    }

    /**
     * Picks the first available source in this order: the custom URL for carType 16, then a
     * CarIconUtils drawable for the type and status, then the plain type logo.
     */
    private fun bindDeviceStatusIcon(imageView: RoundedImageView, data: CarAndStatus) {
        val carType = data.carType.toIntOrNull() ?: 0
        if (carType == 16 && !data.customCarTypeUrl.isNullOrEmpty()) {
            Glide.with(this).load(data.customCarTypeUrl)
                .error(R.mipmap.state_3_0)
                .into(imageView)
            return
        }
        val drawable = CarIconUtils.getDrawable(carType, data.carStatus)
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
            return
        }
        bindDeviceIcon(imageView, data)
    }

    private fun getOwnerUserInfo() {
        // Retrofit delivers this callback on the main thread, so the views can be set directly.
        // The row is shown only when the body, its data, isOk and entName all hold. Exceptions are
        // logged, and network failures change nothing.
        ApiClient.getApiService().getEnterPriseInfo(mCarAndStatus.entId)
            .enqueue(object : Callback<UResponse<EnterpriseInfoBean>> {
                override fun onResponse(
                    call: Call<UResponse<EnterpriseInfoBean>>,
                    response: Response<UResponse<EnterpriseInfoBean>>
                ) {
                    try {
                        if (response.body() != null) {
                            if (response.body()!!.data != null) {
                                if (response.body()!!.isOk) {
                                    val data = response.body()!!.data
                                    if (data?.entName != null) {
                                        mBinding.clCustomer.visibility = View.VISIBLE
                                        mBinding.tvCustomerTitle.text = String.format(
                                            "%s:",
                                            StringUtils.getString(R.string.owner_user)
                                        )
                                        mBinding.tvCustomer.text = data.entName
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                }

                override fun onFailure(call: Call<UResponse<EnterpriseInfoBean>>, t: Throwable) {
                }
            })
    }

    private fun getServiceInfo() {
        mViewModel.getServiceInfo(mCarId)
    }

    /**
     * Fills the service contact section. Ascription 1 uses the owner, telephone and remarks
     * titles, and other devices use the contact person and dealer phone titles.
     */
    fun getDeviceInfoByIdSuccess(car: Car) {
        if (car.machineTypeAscription == 1) {
            mBinding.tvServicePersonTitle.text = String.format(
                "%s:",
                StringUtils.getString(R.string.device_contact_owner)
            )
            mBinding.tvServicePhoneTitle.text = String.format(
                "%s:",
                StringUtils.getString(R.string.telephone)
            )
            mBinding.tvServiceMarkTitle.text = String.format(
                "%s:",
                StringUtils.getString(R.string.remarks)
            )
        } else {
            mBinding.tvServicePersonTitle.text = String.format(
                "%s:",
                StringUtils.getString(R.string.device_contact_person)
            )
            mBinding.tvServicePhoneTitle.text = String.format(
                "%s:",
                StringUtils.getString(R.string.dealer_string_phone)
            )
        }
        // An empty name hides the view, and a non-empty one shows it again.
        mBinding.tvServicePerson.visibility =
            if (StringUtils.isSpace(car.driverName)) View.GONE else View.VISIBLE
        mBinding.tvServicePerson.text =
            if (StringUtils.isSpace(car.driverName)) "" else car.driverName
        mBinding.tvServicePhone.visibility =
            if (StringUtils.isSpace(car.driverTel)) View.GONE else View.VISIBLE
        mBinding.tvServicePhone.text =
            if (StringUtils.isSpace(car.driverTel)) "" else car.driverTel
        mBinding.tvServiceMarkTitle.text = String.format(
            "%s:",
            getString(R.string.remarks)
        )
        // The main admin sees the agent remark, and other users see the plain remark.
        if (DeviceAppUtils.isMainAdmin())
            mBinding.tvServiceMark.text = car.agentRemark
        else
            mBinding.tvServiceMark.text = car.remark
    }

    private fun getCarImage(carId: String) {
        mViewModel.getCarImage(carId)
    }

    private fun getCarImageSuccess(response: FileUpload?) {
        // Only null or an empty URL counts as no photo. Any other string is sent to Glide and left
        // to fail there.
        mHasDeviceImage = when (response?.url) {
            null, "" -> {
                false
            }

            else -> {
                true
            }
        }
        if (mHasDeviceImage) {
            Glide.with(this@MoreDeviceInfoActivity).load(response?.url)
                .listener(object : RequestListener<Drawable> {
                    // Returning true stops Glide from applying its own failure handling to the
                    // target. The fallback is posted because Glide does not allow clearing a
                    // target from inside that target's request callback, and
                    // showDeviceStatusIconIfNeed calls clear.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        mHasDeviceImage = false
                        mBinding.ivDeviceImage.post { showDeviceStatusIconIfNeed() }
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the loaded photo on the view.
                        return false
                    }
                })
                .into(mBinding.ivDeviceImage)
        } else {
            showDeviceStatusIconIfNeed()
        }
    }

    /**
     * Runs after a missing or failed photo, after logo binding and after a machine type update. It
     * clears any pending Glide load on the view first, so a late photo request cannot overwrite
     * the status icon.
     */
    private fun showDeviceStatusIconIfNeed() {
        if (!mHasDeviceImage && ::mCarAndStatus.isInitialized) {
            Glide.with(this@MoreDeviceInfoActivity).clear(mBinding.ivDeviceImage)
            bindDeviceStatusIcon(mBinding.ivDeviceImage, mCarAndStatus)
        }
    }

    private fun onUserExpire(bean: UserInformation) {
        // The dialog shows the user's phone and enterprise name from the expiry check reply.
        GeneralDialog(this).setPhone(bean.phone).setExpireMessage(bean.entName).show()
    }

    /**
     * Both starters put the "carId" extra that initData reads. The second one also adds an
     * "isExpire" extra.
     */
    companion object {
        @JvmStatic
        fun startActivity(ctx: Context, carId: String) {
            val intent = Intent(ctx, MoreDeviceInfoActivity::class.java)
            intent.putExtra("carId", carId)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(ctx: Context, carId: String, isExpire: Boolean) {
            val intent = Intent(ctx, MoreDeviceInfoActivity::class.java)
            intent.putExtra("carId", carId)
            intent.putExtra("isExpire", isExpire)
            ctx.startActivity(intent)
        }
    }

    /**
     * Sets the default labels before any data arrives. getDeviceInfoByIdSuccess later replaces the
     * plate title and the service contact titles.
     */
    private fun setTextTitle() {
        setTextViewWithResource(mBinding.tvDeviceModelNumberTitle, R.string.device_type)
        setTextViewWithResource(mBinding.tvActiveTimeTitle, R.string.activation_time)
        setTextViewWithResource(mBinding.tvDeviceExpireTitle, R.string.service_end_time)
        setTextViewWithResource(mBinding.tvCustomerTitle, R.string.owner_user)
        setTextViewWithResource(mBinding.tvDeviceIccidTitle, R.string.iccid_label)
        setTextViewWithResource(mBinding.tvDeviceAddressTitle, R.string.current_location)
        setTextViewWithResource(mBinding.tvCarNumberTitle, R.string.number_plate)
        setTextViewWithResource(
            mBinding.tvDeviceMaintenanceKilometersTitle,
            R.string.more_device_maintenance_kilometers
        )
        setTextViewWithResource(
            mBinding.tvDeviceBeforeNextMaintenanceTitle,
            R.string.more_device_before_next_maintenance
        )
        setTextViewWithResource(mBinding.tvServicePersonTitle, R.string.device_contact_person)
        setTextViewWithResource(mBinding.tvServicePhoneTitle, R.string.dealer_string_phone)
    }

    private fun setTextViewWithResource(textView: TextView, @StringRes resId: Int) {
        // Appends a colon to the resource text, so a resource reading "ICCID" is shown as
        // "ICCID:".
        textView.text = String.format("%s:", StringUtils.getString(resId))
    }
}
