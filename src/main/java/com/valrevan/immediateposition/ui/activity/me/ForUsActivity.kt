/*
 * Shows the about screen: the installed version, a fixed release time, links to the privacy policy
 * and service agreement opened in WebActivity, and a manual update check. Tapping the refresh row
 * calls the view model's fetchAppVersion. The reply arrives through commonResult in initObserver,
 * which compares the latest version with the installed one. It then calls showUpdatePopup, either
 * for a "latest version" tip or for a popup naming the newer version. The refresh, privacy and
 * agreement rows appear only when the package name matches the one checked in init.
 */
package com.valrevan.immediateposition.ui.activity.me

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.PrivacyUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.databinding.ActivityForUsBinding
import com.valrevan.immediateposition.ui.activity.WebActivity
import com.valrevan.immediateposition.ui.widget.pop.AppVersionPop

class ForUsActivity : BaseVMActivity<ActivityForUsBinding>() {
    /**
     * Created on first need and then reused, so its text keeps the version from the first check
     * that found an update.
     */
    private var versionPopup: AppVersionPop? = null

    private fun checkForUpdate() {
        mViewModel.fetchAppVersion()
    }

    /**
     * 显示软件更新弹框
     */
    private fun showUpdatePopup(isLast: Boolean, version: String) {
        // true means no newer version was found or the check failed; only an info tip appears.
        if (isLast) {
            showInfoTip(getString(R.string.last_new_version))
            return
        }
        if (versionPopup == null) {
            versionPopup = AppVersionPop(this, String.format(getString(R.string.app_version_tip1), version))
        }
        // The isShowing check stops repeated taps from stacking a second show on a popup already
        // visible.
        if ((versionPopup != null) && (!versionPopup!!.isShowing)) {
            // Below Android N the popup anchors to this screen's root layout;
            // otherwise to the window's decor view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val rootView = mBinding.root
                versionPopup?.showAtLocation(rootView, Gravity.CENTER, 0, 0)
            } else {
                versionPopup?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            }
        }
    }

    override fun init() {
        mBinding.tvVersionRefresh.setOnClickListener {
            checkForUpdate()
            EventTracker.trackClick("settings_aboutus_checkforupdates_tap")
        }
        mBinding.tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("title", getString(R.string.privacy_policy_title))
                putExtra("url", PrivacyUtils.getPrivacyUrl(this@ForUsActivity))
            })
            EventTracker.trackClick("settings_aboutus_privacypolicy_tap")
        }
        mBinding.tvServiceAgreement.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("title", getString(R.string.service_agreement))
                putExtra("url", "file:///android_asset/server.html")
            })
        }
        // Builds with any other package name hide the three rows, their divider lines and line1.
        if (packageName == "com.valrevan.immediateposition") {
            mBinding.tvVersionRefresh.visibility = View.VISIBLE
            mBinding.tvPrivacyPolicy.visibility = View.VISIBLE
            mBinding.tvServiceAgreement.visibility = View.VISIBLE
            mBinding.lineServiceAgreement.line.visibility = View.VISIBLE
            mBinding.linePrivacyPolicy.line.visibility = View.VISIBLE
            mBinding.lineVersionRefresh.line.visibility = View.VISIBLE
        } else {
            mBinding.tvVersionRefresh.visibility = View.GONE
            mBinding.tvPrivacyPolicy.visibility = View.GONE
            mBinding.tvServiceAgreement.visibility = View.GONE
            mBinding.lineServiceAgreement.line.visibility = View.GONE
            mBinding.linePrivacyPolicy.line.visibility = View.GONE
            mBinding.lineVersionRefresh.line.visibility = View.GONE
            mBinding.line1.line.visibility = View.GONE
        }
    }

    /**
     * Returns a positive value if a is newer, a negative value if it is older, and zero if they
     * are equal. Missing parts count as "0", so "3.1" equals "3.1.0". When either part is not a
     * whole number, the parts are compared as text, so "1.0.1" against "1.0.b" compares "1" with
     * "b" and gives a negative result.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { "0" }
            val y = pb.getOrElse(i) { "0" }
            val nx = x.toIntOrNull()
            val ny = y.toIntOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }

    override fun initObserver() {
        mViewModel.commonResult.observe(this) {
            // A failed request or blank data both end in the same "latest version" tip.
            if (it.isOk()) {
                val lastVersion = it.data
                if (StringTextUtils.isNotEmpty(lastVersion)) {
                    var currentVersion = AppUtils.getAppVersionName()
                    // 判断位数
                    if (currentVersion.isNotEmpty()) {
                        if (currentVersion.split(".").size > 3) {
                            currentVersion = currentVersion.split(".").take(3).joinToString(".")
                        }
                    } else {
                        // An empty installed name is replaced with the latest version, so the
                        // comparison gives zero and the "latest version" tip is shown.
                        currentVersion = lastVersion!!
                    }
                    // Versions are compared part by part as numbers: "2.10.0" is newer than
                    // "2.9.0".
                    if (compareVersions(lastVersion!!, currentVersion) > 0) {
                        // 有新版本
                        showUpdatePopup(false, lastVersion)
                    } else {
                        showUpdatePopup(true, "")
                    }
                } else {
                    // 错误是 最新版本
                    showUpdatePopup(true, "")
                }
            } else {
                showUpdatePopup(true, "")
            }
        }
    }

    override fun initView() {
        // The version label is filled from the installed version name, while the release time
        // comes from a fixed string resource.
        mBinding.tvAppVersion.text = String.format(getString(R.string.version), AppUtils.getAppVersionName())
        mBinding.tvReleaseTime.text = getString(R.string.version_time)
        mBinding.title.tvTitle.text = getString(R.string.about)
        mBinding.title.flStart.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
