/*
 * Shows the signed-in user's enterprise profile and lets them change its avatar and fields. Data
 * comes in through three ViewModel LiveData streams, which initObserver routes to handlers that
 * fill the views and cache the loaded beans. Loads run from initData when the cached user is not a
 * root enterprise employee, and from every onResume unless the platform is type 2. A portrait tap
 * checks the camera permission, opens PhotoChoice, previews the chosen file and uploads it. Each
 * field row opens ModifyInfoActivity with the cached bean as JSON, a type code and the text
 * currently shown.
 */
package com.valrevan.immediateposition.ui.activity.me.personinfo

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.user.UserInformation
import com.valrevan.immediateposition.databinding.ActivityPersonInfoBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.user.ModifyPasswordActivity
import com.valrevan.immediateposition.ui.widget.pop.PhotoChoice
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PersonInfoActivity : BaseVMActivity<ActivityPersonInfoBinding>() {

    /**
     * Kept so onActivityResult and onRequestPermissionsResult can forward to it; it stays null
     * until the first photo pick, and until then nothing is forwarded.
     */
    private var photoChoice: PhotoChoice? = null
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    private val permissionRequestCode = 1

    /**
     * Set by onServiceProviderResult; while it is null, the service provider row ignores taps.
     */
    private var serviceProviderInfo: UserInformation? = null
    /**
     * Assigned only in bindEnterpriseInfo, so edit-row taps made before the enterprise load
     * arrives are dropped.
     */
    private var enterpriseInfo: EnterpriseInfoBean? = null

    override fun initView() {
        setImmersionAndStatusBarFont()
        mBinding.lyTitle.tvTitle.text = getString(R.string.person_info)

        // On platform type 2, name and account come from the cached user instead of a server load,
        // because onResume skips loadEnterprise there.
        if (DeviceAppUtils.isPlatformType2()) {
            hideEditIcons()
            mBinding.tvName.text = ApiClient.getUser().nickName
            mBinding.tvAccount.text = ApiClient.getUser().userName
        }
    }

    override fun initObserver() {
        // With a null LiveData no observer is attached, and that result never reaches the screen.
        mViewModel.enterpriseInfoResult?.observe(this) { result ->
            onEnterpriseInfoResult(result)
        }
        mViewModel.commonResult?.observe(this) { result ->
            onAvatarUploadResult(result)
        }
        mViewModel.userInformationLiveData?.observe(this) { result ->
            onServiceProviderResult(result)
        }
    }

    // ── Permission ───────────────────────────────────────────────
    private fun requestCameraPermission(title: String) {
        // Uses request code 1, the code the annotation on cameraAndStorageTask listens for.
        EasyPermissions.requestPermissions(
            this, PermissionDialogs.buildPermissionMessage(this, listOf(*cameraPermissions)),
            permissionRequestCode, *cameraPermissions
        )
    }

    /**
     * Runs directly on a portrait tap, and again through EasyPermissions once the camera is
     * granted.
     */
    @AfterPermissionGranted(1)
    private fun cameraAndStorageTask() {
        // 判断是否打开了权限
        if (!EasyPermissions.hasPermissions(this, *cameraPermissions)) {
            // Without permission, an explanation dialog comes first, and its callback starts the
            // system request.
            DeviceAppUtils.showGeneralQuery(
                this,
                getString(R.string.camera_permission_hint)
            ) { title: String ->
                requestCameraPermission(title)
            }
        } else {
            // Test users pass the permission check but never get the photo picker.
            if (!ApiClient.isTestUser()) {
                choicePhotoAndUpload()
            }
        }
    }

    // ── Photo upload ─────────────────────────────────────────────
    private fun choicePhotoAndUpload() {
        // Only builds the picker; the lambda runs later with the chosen file path.
        photoChoice = PhotoChoice(this) { path: String ->
            if (File(path).exists()) {
                // 设置头像
                val bitmap = BitmapFactory.decodeFile(path)
                // Shows the local file right away as a preview; a successful upload then replaces
                // it with the server image in onAvatarUploadResult.
                mBinding.ivPortrait.setImageBitmap(bitmap)
            }
            // The upload is requested whether or not the file existed for the preview.
            mViewModel.uploadAvatar(path)
        }
    }

    // ── InitListener ──────────────────────────────────────────────
    fun initListener() {
        // 返回
        mBinding.lyTitle.flStart.setOnClickListener { finish() }
        // 头像
        mBinding.ivPortrait.setOnClickListener {
            if (!DeviceAppUtils.isPlatformType2()) {
                cameraAndStorageTask()
            }
        }
        // 姓名
        mBinding.llName.setOnClickListener {
            // Name editing is blocked on platform type 2 and before the enterprise bean has
            // loaded.
            if (DeviceAppUtils.isPlatformType2() || enterpriseInfo == null) return@setOnClickListener
            startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
                // The type codes are 1 name, 2 contact, 3 phone, 4 email, 5 address. "content" is
                // the shown text, so a blank field sends "" because setTextOrHint leaves only a
                // hint.
                putExtra("enterpriseInfo", GsonUtils.toJson(enterpriseInfo))
                putExtra("type", 1)
                putExtra("content", mBinding.tvName.text.toString())
            })
        }
        // 修改密码
        mBinding.llPassword.setOnClickListener {
            startActivity(Intent(this, ModifyPasswordActivity::class.java))
        }
        // 联系人
        mBinding.llContacts.setOnClickListener {
            if (enterpriseInfo == null) return@setOnClickListener
            startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
                putExtra("enterpriseInfo", GsonUtils.toJson(enterpriseInfo))
                putExtra("type", 2)
                putExtra("content", mBinding.tvContacts.text.toString())
            })
        }
        // 电话
        mBinding.llContactsNumber.setOnClickListener {
            if (enterpriseInfo == null) return@setOnClickListener
            startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
                putExtra("enterpriseInfo", GsonUtils.toJson(enterpriseInfo))
                putExtra("type", 3)
                putExtra("content", mBinding.tvContactsNumber.text.toString())
            })
        }
        // 邮箱
        mBinding.llEmail.setOnClickListener {
            if (enterpriseInfo == null) return@setOnClickListener
            startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
                putExtra("enterpriseInfo", GsonUtils.toJson(enterpriseInfo))
                putExtra("type", 4)
                putExtra("content", mBinding.tvEmail.text.toString())
            })
        }
        // 地址
        mBinding.llAddress.setOnClickListener {
            if (enterpriseInfo == null) return@setOnClickListener
            startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
                putExtra("enterpriseInfo", GsonUtils.toJson(enterpriseInfo))
                putExtra("type", 5)
                putExtra("content", mBinding.tvAddress.text.toString())
            })
        }
        // 服务商
        mBinding.llServiceProvider.setOnClickListener {
            // Passes the service provider record as JSON; before it loads, the tap does nothing.
            if (serviceProviderInfo != null) {
                startActivity(Intent(this, MyServiceProviderActivity::class.java).apply {
                    putExtra("data", GsonUtils.toJson(serviceProviderInfo))
                })
            }
        }
    }

    fun initData() {
        // With no cached user, or a root enterprise employee, the service provider row is hidden
        // and loadEnterpriseInfo is not called.
        if (ApiClient.getUser() == null || ApiClient.getUser().rootEntEmployee) {
            mBinding.llServiceProvider.visibility = View.GONE
        } else {
            mViewModel.loadEnterpriseInfo()
            mBinding.llServiceProvider.visibility = View.VISIBLE
        }
    }

    /**
     * Listeners read enterpriseInfo only when tapped, so binding them before any data arrives is
     * fine.
     */
    override fun init() {
        initData()
        initListener()
    }

    // ── ViewModel result handlers ─────────────────────────────────
    private fun onEnterpriseInfoResult(result: com.valrevan.immediateposition.data.entity.Result<*>) {
        if (result.isOk) {
            // The cast assumes this stream carries an EnterpriseInfoBean; any other payload throws
            // ClassCastException.
            bindEnterpriseInfo(result.data as EnterpriseInfoBean)
        }
    }

    private fun onAvatarUploadResult(result: com.valrevan.immediateposition.data.entity.Result<*>) {
        if (result.isOk) {
            showToast(getString(R.string.success))
            // The success payload is used as the new image URL; if it fails to load, the default
            // avatar drawable is shown.
            Glide.with(this).load(result.data as String).circleCrop()
                .error(R.drawable.icon_avatar)
                .into(mBinding.ivPortrait)
        } else {
            showToast(getString(R.string.fail))
        }
    }

    private fun onServiceProviderResult(result: com.valrevan.immediateposition.data.entity.Result<*>) {
        if (result.isOk) {
            // The nullable cast means an ok result with null data clears serviceProviderInfo and
            // leaves the shown name unchanged.
            val userInfo = result.data as UserInformation?
            serviceProviderInfo = userInfo
            userInfo?.let { mBinding.tvServiceProvider.text = it.entName }
        }
    }

    // ── Bind企业信息 ──────────────────────────────────────────────
    private fun bindEnterpriseInfo(bean: EnterpriseInfoBean) {
        enterpriseInfo = bean

        // 更新用户信息到本地
        ApiClient.getUser().nickName = bean.entName
        ApiClient.getUser().userName = bean.userName
        ApiClient.getUser().linkMan = bean.linkMan
        ApiClient.getUser().linkPhone = bean.phone
        ApiClient.getUser().email = bean.email
        ApiClient.getUser().address = bean.address

        // For example, a null email gives tvEmail empty text plus the colored tip hint, and a
        // later edit tap sends "" as content.
        setTextOrHint(mBinding.tvName, bean.entName)
        setTextOrHint(mBinding.tvAccount, bean.userName)
        setTextOrHint(mBinding.tvContacts, bean.linkMan)
        setTextOrHint(mBinding.tvContactsNumber, bean.phone)
        setTextOrHint(mBinding.tvEmail, bean.email)
        setTextOrHint(mBinding.tvAddress, bean.address)

        // 头像
        if (StringTextUtils.isNotEmpty(bean.imageUrl)) {
            Glide.with(this).load(bean.imageUrl).circleCrop()
                .error(R.mipmap.ic_launcher_round)
                .into(mBinding.ivPortrait)
        } else {
            mBinding.ivPortrait.setImageResource(R.mipmap.ic_launcher_round)
        }
    }

    private fun setTextOrHint(tv: TextView, value: String?) {
        // Null, empty and whitespace-only values are cleared and shown as a highlighted hint.
        if (value.isNullOrBlank()) {
            tv.text = ""
            tv.hint = getString(R.string.person_info_tip4)
            tv.setHintTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_FF6648))
        } else {
            tv.text = value
        }
    }

    /**
     * Hiding ivName only removes the name's edit marker; llName stays visible, but its click
     * returns early on this platform.
     */
    private fun hideEditIcons() {
        mBinding.ivName.visibility = View.GONE
        mBinding.llContacts.visibility = View.GONE
        mBinding.llContactsNumber.visibility = View.GONE
        mBinding.llEmail.visibility = View.GONE
        mBinding.llAddress.visibility = View.GONE
    }

    // ── Lifecycle ──────────────────────────────────────────────────
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which includes coming back from the edit screens.
        if (!DeviceAppUtils.isPlatformType2()) {
            mViewModel.loadEnterprise(ApiClient.getObjectId())
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets PhotoChoice receive the camera or gallery result it started.
        photoChoice?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The super call already hands the result to EasyPermissions with this activity, so a
        // grant for code 1 runs cameraAndStorageTask once through its annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PhotoChoice gets the permission outcome as well, keyed by the same request code.
        photoChoice?.onRequestPermissionsResult(requestCode, grantResults)
    }
}
