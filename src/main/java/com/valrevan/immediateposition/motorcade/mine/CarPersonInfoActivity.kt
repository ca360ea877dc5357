/*
 * Shows the account profile (name, email, portrait) and opens CarModifyInfoActivity to edit name
 * or email. Each onResume fetches the profile again, copies its fields into ApiClient's shared
 * user object and redraws the views, so changes show on return. A portrait tap checks camera
 * permission and then builds PhotoChoice. This screen forwards activity and permission results to
 * PhotoChoice. The picked path is previewed, compressed and uploaded, and a successful upload
 * reloads the profile. On platform type 2 the name is locked and the email row is hidden.
 */
package com.valrevan.immediateposition.motorcade.mine

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.me.PersonInfoBean
import com.valrevan.immediateposition.databinding.ActivityPersonInfoCarBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.net.PosUrl
import com.valrevan.immediateposition.ui.activity.me.personinfo.CarModifyInfoActivity
import com.valrevan.immediateposition.ui.widget.pop.PhotoChoice
import com.valrevan.immediateposition.ui.widget.pop.PopCanNotEdit
import java.io.File
import okhttp3.HttpUrl
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarPersonInfoActivity : BaseVMActivity<ActivityPersonInfoCarBinding>() {
    private var photoChoice: PhotoChoice? = null
    private val TAG_CAMERA = 1
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * When true, showCannotEditDialog builds the popup without showing it. It also returns early
     * if a popup is already showing.
     */
    private var isForeIn = false // 标记：为了防止弹出两个窗口
    /**
     * Set only by loadPersonInfo on platform type 2. Once set, it blocks the name row's click and
     * hides the email row.
     */
    private var nameDisenable = false // 姓名是否锁定
    private var canNotEditPopup: PopCanNotEdit? = null
    override fun initObserver() {
    }

    override fun initView() {
        mBinding.title.tvTitle.text = getString(R.string.person_info)
        mBinding.title.flStart.setOnClickListener { finish() }
        mBinding.ivPortrait.setOnClickListener { cameraAndStorageTask() }
        mBinding.llName.setOnClickListener {
            // Taps on a locked name are ignored. The lock can only take effect after a profile
            // load has finished.
            if (nameDisenable) return@setOnClickListener
            val intent = Intent(this@CarPersonInfoActivity, CarModifyInfoActivity::class.java)
            // Type 1 is passed for the name row and 4 for the email row. The content extra carries
            // the text currently shown.
            intent.putExtra("type", 1)
            intent.putExtra("content", mBinding.tvName.text.toString())
            startActivity(intent)
        }

        mBinding.llEmail.setOnClickListener {
            val intent = Intent(this@CarPersonInfoActivity, CarModifyInfoActivity::class.java)
            intent.putExtra("type", 4)
            intent.putExtra("content", mBinding.tvEmail.text.toString())
            startActivity(intent)
        }

    }

    override fun init() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to PhotoChoice, which stays null until the portrait flow has built
        // it.
        photoChoice?.onActivityResult(requestCode, resultCode, data)
    }



    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the TAG_CAMERA request and, on grant, reruns the
        // @AfterPermissionGranted(1) method. PhotoChoice also receives the result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
        photoChoice?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in CarModifyInfoActivity show when the user comes
        // back.
        loadPersonInfo()
    }

    /**
     * Attaches the popup to the activity currently on top, not necessarily this one, and binds it
     * to that activity's lifecycle. Any exception is only logged.
     */
    @Synchronized // 同步锁
    private fun showCannotEditDialog() {
        try {
            val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (activity is ComponentActivity) {
                // Returns early only when a popup exists, is showing and isForeIn is set.
                // Otherwise a new popup replaces the reference.
                if (canNotEditPopup != null && (canNotEditPopup!!.isShowing && isForeIn)) return
                canNotEditPopup = PopCanNotEdit(activity)
                activity.lifecycle.addObserver(canNotEditPopup!!) // 生命周期绑定
                if (!isForeIn) {
                    canNotEditPopup!!.show()
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    private fun loadPersonInfo() {
        ApiClient.getApiService().enterprise
            .enqueue(object : Callback<UResponse<PersonInfoBean?>?> {
                override fun onResponse(call: Call<UResponse<PersonInfoBean?>?>, response: Response<UResponse<PersonInfoBean?>?>) {
                    if (DeviceAppUtils.isResponseOk(response)) {
                        // The body is asserted non-null after isResponseOk. A null data leaves the
                        // shared user and the views unchanged.
                        val data = response.body()!!.data
                        if (data != null) {
                            // Mirrors the profile into the shared user object for other screens.
                            // Note that entName is stored as nickName.
                            ApiClient.getUser().nickName = data.entName
                            ApiClient.getUser().userName = data.userName
                            ApiClient.getUser().linkMan = data.linkMan
                            ApiClient.getUser().linkPhone = data.linkPhone
                            ApiClient.getUser().email = data.email
                            ApiClient.getUser().address = data.address
                            // deviceToken is taken from the profile's name only when the stored
                            // account equals the returned userId.
                            if (PosApp.getInstance().userAccount.equals(data.userId)) {
                                PosApp.getInstance().deviceToken = data.name
                            }
                            bindInfoText(mBinding.tvName, data.entName)
                            bindInfoText(mBinding.tvEmail, data.email)
                            // An empty image URL and a failed load both fall back to the launcher
                            // icon.
                            if (StringTextUtils.isNotEmpty(data.imageUrl)) {
                                Glide.with(this@CarPersonInfoActivity).load(data.imageUrl).error(R.mipmap.ic_launcher_round).into(mBinding.ivPortrait)
                            } else {
                                mBinding.ivPortrait.setImageResource(R.mipmap.ic_launcher_round)
                            }


                            // Nothing resets nameDisenable, so once set the lock lasts for this
                            // activity instance.
                            if (DeviceAppUtils.isPlatformType2()) {
                                nameDisenable = true
                                hideLockedFields(nameDisenable)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<UResponse<PersonInfoBean?>?>, t: Throwable) {
                }
            })
    }

    /**
     * null or blank text such as "  " shows the tip as a red hint over empty text. Anything else
     * is shown as is.
     */
    private fun bindInfoText(textView: TextView, info: String?) {
        if (info.isNullOrBlank()) {
            textView.text = ""
            textView.hint = getString(R.string.person_info_tip4)
            textView.setHintTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_FF6648))
        } else {
            textView.text = info
        }
    }

    private fun hideLockedFields(nameDisenable: Boolean) {
        if (nameDisenable) {
            // INVISIBLE keeps the name icon's space so the row does not shift. GONE removes the
            // email row from the layout.
            mBinding.ivName.visibility = View.INVISIBLE
            mBinding.llEmail.visibility = View.GONE
        }
    }

    /**
     * 上传头像
     */
    private fun uploadPortrait(path: String) {
        // Test users get the cannot-edit popup and nothing is uploaded.
        if (ApiClient.isTestUser()) {
            showCannotEditDialog()
            return
        }
        // The compressed copy is uploaded, not the picked file itself.
        val imagePath = ImageSaveUtil.compressImageFile(path)
        val file = File(imagePath)
        // The upload URL is URL_IMAGE_UPLOAD_CAR resolved against BASE_URL. The language and token
        // go in headers, and the image goes in the multipart field "file".
        OkGo.post<String>(HttpUrl.get(ApiClient.BASE_URL).resolve(PosUrl.URL_IMAGE_UPLOAD_CAR).toString())
            .headers("Accept-Language", LanguageUtils.getCurrentLanguageCode())
            .headers("token", ApiClient.getUserToken())
            .params("file", file, file.name)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                    // Reloads the profile so the portrait and fields are redrawn from the server's
                    // response.
                    loadPersonInfo()
                    showToast(getString(R.string.success))
                }

                override fun onError(response: com.lzy.okgo.model.Response<String>) {
                    // On error, the local preview set in choicePhotoAndUpload stays on screen.
                    showToast(getString(R.string.fail))
                }
            })
    }

    @AfterPermissionGranted(1)
    private fun cameraAndStorageTask() {
        // Without the permission, a general query dialog comes first. Only after the user confirms
        // are permissions requested with a rationale. The early return leaves the rerun to
        // EasyPermissions on grant.
        if (!EasyPermissions.hasPermissions(this, *cameraPermissions)) {
            DeviceAppUtils.showGeneralQuery(this, getString(R.string.camera_permission_hint)) {
                val rationale = PermissionDialogs.buildPermissionMessage(this, listOf(*cameraPermissions))
                EasyPermissions.requestPermissions(this, rationale, TAG_CAMERA, *cameraPermissions)
            }
            return
        }

        choicePhotoAndUpload()
    }

    private fun choicePhotoAndUpload() {
        photoChoice = PhotoChoice(this) { path ->
            val url = "file://$path"
            Glide.with(this@CarPersonInfoActivity).load(url).error(R.mipmap.ic_launcher_round).into(mBinding.ivPortrait)
            uploadPortrait(path)
        }
    }
}
