/*
 * Shows one announcement: init uses the passed type (7 system, 8 activity) to start the matching
 * detail and mark-read requests, and the observers either render the loaded bean or react to the
 * read result. The bean's HTML content is loaded into a WebView, and a script in that page reports
 * tapped image URLs through a JavaScript bridge, which opens an image viewer. The first successful
 * read result also triggers notRemind when the page was opened with the no-tips flag.
 */
package com.valrevan.immediateposition.ui.activity.message

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean
import com.valrevan.immediateposition.databinding.ActivityAnnouncementBinding

/**
 * 公告
 */
class AnnouncementActivity : BaseVMActivity<ActivityAnnouncementBinding>() {

    private var announcementIds = ""
    private var isNoTips = false
    /**
     * Set on the first successful read result so notRemind is sent at most once, even if
     * readResult emits again.
     */
    private var hasMarkedRead = false
    /**
     * Chooses both the requests in init and the title in bindAnnouncement; 7 is also the default
     * when the intent has no type, and any value other than 7 or 8 loads nothing.
     */
    private var announcementType = 7

    /**
     * Object exposed to page scripts; showToast receives the tapped image's src and hands it to
     * callBack, which bindAnnouncement routes to showImagePreview.
     */
    class ToastBridge(private val callBack: (String) -> Unit) {
        @JavascriptInterface
        fun showToast(imageUrl: String) {
            callBack(imageUrl)
        }
    }

    companion object Launcher {
        /**
         * Sends no no-tips extra, so isNoTips stays false and notRemind is never called for this
         * launch.
         */
        fun launch(context: Context, proclamatId: String, type: Int) {
            val intent = Intent(context, AnnouncementActivity::class.java)
            intent.putExtra("announcement_ids", proclamatId)
            intent.putExtra("announcement_type", type)
            context.startActivity(intent)
        }

        fun launchWithTipsFlag(context: Context, proclamatId: String, type: Int, isNotTips: Boolean) {
            val intent = Intent(context, AnnouncementActivity::class.java)
            intent.putExtra("announcement_ids", proclamatId)
            intent.putExtra("announcement_type", type)
            intent.putExtra("is_no_tips", isNotTips)
            context.startActivity(intent)
        }
    }

    override fun init() {
        announcementIds = intent.getStringExtra("announcement_ids") ?: ""
        isNoTips = intent.getBooleanExtra("is_no_tips", false)
        announcementType = intent.getIntExtra("announcement_type", 7)

        when (announcementType) {
            7 -> {
                // 系统公告
                mViewModel.fetchSystemAnnouncementDetail(announcementIds)
                mViewModel.markSystemAnnouncementRead(announcementIds)
            }
            8 -> {
                // 活动公告
                mViewModel.fetchAnnouncementDetail(announcementIds)
                mViewModel.markRead(announcementIds)
            }
        }
    }

    override fun initView() {
    }

    override fun initObserver() {
        mViewModel.announcementDetail.observe(this) { result -> onAnnouncementLoaded(result) }
        mViewModel.readResult.observe(this) { result -> onReadResult(result) }
        LanguageUtils.applyAppLocale()
    }

    private fun showImagePreview(url: String) {
        XPopup.Builder(this)
            .asImageViewer(mBinding.ivImage, url, SmartGlideImageLoader())
            .show()
    }

    private fun onAnnouncementLoaded(result: Result<*>) {
        // Failed results and results without data leave the page unchanged; the cast expects both
        // fetches to post SystemAnnouncementBean.
        if (result.isOk()) {
            result.data?.let { bindAnnouncement(it as SystemAnnouncementBean) }
        }
    }

    private fun bindAnnouncement(announcement: SystemAnnouncementBean) {
        when (announcementType) {
            7 -> mBinding.titleView.setTitle(R.string.system_announcement)
            8 -> mBinding.titleView.setTitle(R.string.activity_announcement)
        }
        mBinding.tvAnnouncementTitle.text = announcement.title
        // createTime is read as UTC, shifted to local time, then formatted for display after the
        // label.
        mBinding.tvReleaseTime.text = StringUtils.getString(R.string.release_time_colon) +
            DateUtils.toLocalDisplayTime(DateUtils.convertUtcToLocal(announcement.createTime))

        mBinding.tvFrom.text = StringUtils.getString(R.string.from_colon) + announcement.userName

        val webSettings = mBinding.tvWebview.settings
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        mBinding.tvWebview.webViewClient = WebViewClient()
        mBinding.tvWebview.webChromeClient = WebChromeClient()
        // JavaScript-interface methods are called on a WebView background thread, so the popup is
        // posted to the UI thread.
        val toastBridge = ToastBridge { url: String ->
            runOnUiThread {
                showImagePreview(url)
            }
        }

        // The name "Android" must match the object the page script calls, and the interface is
        // added before showHtmlContent loads the page so it exists when the script runs.
        mBinding.tvWebview.addJavascriptInterface(toastBridge, "Android")

        showHtmlContent(announcement)
    }

    private fun showHtmlContent(announcement: SystemAnnouncementBean) {
        // The content HTML is inserted as-is into a body that wraps text and scales images to
        // screen width; after load, every img gets a click handler passing its src to the bridge.
        val data = "<!DOCTYPE html>" +
            "<html><head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
            "<style>" +
            "body { margin: 0; padding: 10px; font-family: Arial, sans-serif; word-wrap: break-word; }" +
            "p { margin: 0 0 10px 0; }" +
            "img { max-width: 100%; height: auto; }" +
            "</style>" +
            "</head>" +
            "<body>" +
            announcement.content +
            "<script>" +
            "window.onload = function() {" +
            "   var images = document.getElementsByTagName('img');" +
            "   for (var i = 0; i < images.length; i++) {" +
            "       images[i].onclick = function() {" +
            "           Android.showToast(this.src);" +
            "       };" +
            "   }" +
            "};" +
            "</script>" +
            "</body></html>"

        mBinding.tvWebview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    private fun onReadResult(result: Result<*>) {
        // Failed read results return without setting the flag, so a later successful one can still
        // trigger notRemind.
        if (hasMarkedRead || !result.isOk()) return
        hasMarkedRead = true
        if (isNoTips) {
            mViewModel.notRemind(announcementIds)
        }
    }
}
