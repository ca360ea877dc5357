/*
 * Shows read-only service provider details parsed from the "data" intent extra as a
 * UserInformation JSON string. Each text field shows its value, or a grey placeholder when the
 * value is missing or blank. The avatar loads through Glide with a circular crop and falls back to
 * the launcher icon. Tapping the phone number opens the dialer, but only when a number is present.
 * Back and the title are set up even when no data arrives.
 */
package com.valrevan.immediateposition.ui.activity.me.personinfo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.data.entity.user.UserInformation
import com.valrevan.immediateposition.databinding.ActivityMyServiceProviderBinding

class MyServiceProviderActivity : BaseVMActivity<ActivityMyServiceProviderBinding>() {

    override fun initView() {
    }

    override fun init() {
        val data = intent
        if (data != null) {
            // When parsing yields null, every field keeps its layout default and only the back
            // button and title get set up.
            var userInformation =
                GsonUtils.fromJson(data.getStringExtra("data"), UserInformation::class.java)
            if (userInformation != null) {
                setTextOrPlaceholder(mBinding.tvServiceProvider, userInformation.entName)
                setTextOrPlaceholder(mBinding.tvContact, userInformation.linkMan)
                setTextOrPlaceholder(mBinding.tvContactNumber, userInformation.phone)
                setTextOrPlaceholder(mBinding.tvEmail, userInformation.email)
                setTextOrPlaceholder(mBinding.tvAddress, userInformation.address)
                // The launcher icon serves both as the fallback for an empty URL and as the error
                // image when loading fails.
                if (StringTextUtils.isNotEmpty(userInformation.imageUrl)) {
                    Glide.with(this).load(userInformation.imageUrl)
                        .circleCrop()
                        .error(R.mipmap.ic_launcher_round)
                        .into(mBinding.ivServiceProvider)
                } else {
                    mBinding.ivServiceProvider.setImageResource(R.mipmap.ic_launcher_round)
                }
                // No click listener is set for an empty phone, so tapping the number area then
                // does nothing.
                if (StringTextUtils.isNotEmpty(userInformation.phone)) {
                    mBinding.tvContactNumber.setOnClickListener {
                        onPhoneClick(userInformation, it)
                    }
                }
            }
        }
        mBinding.title.ivBack.setOnClickListener {
            onBackClick(it)
        }
        mBinding.title.tvTitle.text = getString(R.string.person_info_tip3)

    }

    override fun initObserver() {
    }

    fun setTextOrPlaceholder(v: TextView, text: String?) {
        // isBlank also covers the empty case, so null, "" and "   " all show the placeholder text
        // in grey, while real values show in a darker colour.
        if (text == null || text.isEmpty() || text.isBlank()) {
            v.setTextColor(ColorUtils.getColor(R.color.color_999999))
            v.text = this.getString(R.string.person_info_tip4)
        } else {
            v.setTextColor(ColorUtils.getColor(R.color.color_333333))
            v.text = text
        }
    }


    private fun onPhoneClick(userInformation: UserInformation, view: View) {
        // The DIAL action only opens the dialer with the number filled in. The user still has to
        // place the call.
        val intent = Intent("android.intent.action.DIAL")
        val data = Uri.parse("tel:" + userInformation.phone)
        intent.data = data
        startActivity(intent)
    }

    private fun onBackClick(view: View) {
        finish()
    }

}
