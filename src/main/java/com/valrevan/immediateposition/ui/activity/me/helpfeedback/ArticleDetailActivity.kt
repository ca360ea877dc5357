/*
 * Shows one help article: an optional media banner built from its images, then its HTML content
 * inside a WebView. The article is handed over through the companion object's static
 * pendingDetail, which open sets before the activity starts and onDestroy clears. The
 * function_type extra chooses between two title and header layouts. Image taps in the page call
 * back into the app through a JavaScript bridge that opens an image viewer, and back navigation
 * walks the WebView history first.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.ui.PermissionHelper
import com.valrevan.immediateposition.data.entity.event.MediaBean
import com.valrevan.immediateposition.data.entity.message.ArticleDetail
import com.valrevan.immediateposition.databinding.ActivityArticleDetailBinding
import com.valrevan.immediateposition.ui.activity.message.AnnouncementActivity
import com.valrevan.immediateposition.ui.adapter.event.EventMediaBannerAdapter
import com.youth.banner.indicator.CircleIndicator
import pub.devrel.easypermissions.AfterPermissionGranted

class ArticleDetailActivity : BaseVMActivity<ActivityArticleDetailBinding>() {

    companion object {
        /**
         * Static handoff slot read by initView; when it is null, initView skips the title, the
         * banner, WebView setup and content loading.
         */
        private var pendingDetail: ArticleDetail? = null

        fun setDetail(detail: ArticleDetail?) {
            pendingDetail = detail
        }

        /**
         * Stores the article before starting the activity, and totalFunction becomes the
         * function_type extra; an intent started without this call finds no article unless
         * setDetail was called first.
         */
        fun open(context: Context, item: ArticleDetail?, totalFunction: String) {
            setDetail(item)
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("function_type", totalFunction)
            context.startActivity(intent)
        }
    }

    private val mediaList = ArrayList<MediaBean>()
    private var mediaAdapter: EventMediaBannerAdapter? = null

    override fun initObserver() {
        // Only reapplies the app locale, because this screen observes no view model data.
        LanguageUtils.applyAppLocale()
    }

    override fun init() {
    }

    /**
     * Orders resources by ascending sortNum using compareValues, which places a null sortNum
     * before any number.
     */
    private class SortNumComparator : Comparator<ArticleDetail.ResourceInfo> {
        override fun compare(
            o1: ArticleDetail.ResourceInfo,
            o2: ArticleDetail.ResourceInfo
        ): Int {
            return compareValues(o1.sortNum, o2.sortNum)
        }
    }

    override fun initView() {
        // Without a function_type extra the default is "1". Only "3" puts the article's own title
        // in the title bar; any other value shows the generic article-detail title.
        val function = intent.getStringExtra("function_type") ?: "1"
        pendingDetail?.let { detail ->
            if (function == "3") {
                mBinding.title.setTitle(detail.articleTitle)
            } else {
                mBinding.title.setTitle(R.string.article_detail)
            }
            mediaList.clear()
            // Images are sorted before filtering, so banner order follows sortNum.
            val images = detail.images?.sortedWith(SortNumComparator())
            // The banner is shown whenever the sorted list has entries. Only entries with position
            // 2 are added to it, and entries with a null position are skipped.
            if (CollectionUtils.isNotEmpty(images)) {
                images?.forEach {
                    val position = it.position ?: return@forEach
                    if (position == 2) {
                        // A fileType of 2 is kept as 2; every other value, including null, becomes
                        // 1.
                        val fileType = if (it.fileType == 2) 2 else 1
                        mediaList.add(MediaBean(fileType, it.fileUrl))
                    }
                }
                mBinding.banner.visibility = View.VISIBLE
                mBinding.banner.addBannerLifecycleObserver(this@ArticleDetailActivity)
                mBinding.banner.setIndicator(CircleIndicator(this@ArticleDetailActivity))
                mediaAdapter = EventMediaBannerAdapter(this@ArticleDetailActivity, mediaList)
                mBinding.banner.setAdapter(mediaAdapter)
            } else {
                mBinding.banner.visibility = View.GONE
            }
            // WebView settings and the bridge are configured before the HTML loads, so the page
            // script can find window.Android when it runs.
            setupWebView()
            loadHtmlContent(detail)
        }
        mBinding.title.setBack {
            goBackOrFinish()
        }
    }

    private fun setupWebView() {
        mBinding.tvWebview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // 允许缩放（双指放大）
            builtInZoomControls = true
            displayZoomControls = false  // 隐藏缩放控制条

            // 自适应屏幕尺寸
            useWideViewPort = true  // 启用视口
            loadWithOverviewMode = true  // 概览模式
        }
        mBinding.tvWebview.webViewClient = android.webkit.WebViewClient()
        mBinding.tvWebview.webChromeClient = android.webkit.WebChromeClient()
        // The bridge is exposed as window.Android. The page script calls its showToast with a
        // tapped image's src, and the ToastBridge lambda forwards that src to showImage.
        mBinding.tvWebview.addJavascriptInterface(AnnouncementActivity.ToastBridge{showImage(it)}, "Android")
    }

    /**
     * JavaScript interface calls arrive off the main thread, so the viewer is opened through
     * runOnUiThread.
     */
    private fun showImage(url: String) {
        runOnUiThread {
            PermissionHelper.showImageViewer(this, mBinding.ivImage, url)
        }
    }

    /**
     * EasyPermissions calls this after request code 126 is granted, and it runs the action that
     * PermissionHelper kept pending.
     */
    @AfterPermissionGranted(126)
    private fun onImageViewerStoragePermissionGranted() {
        PermissionHelper.runPendingAction()
    }

    /**
     * Both the title bar back button and system back go through here, so WebView history is used
     * up before the activity closes.
     */
    private fun goBackOrFinish() {
        if (mBinding.tvWebview.canGoBack()) {
            mBinding.tvWebview.goBack()
        } else {
            finish()
        }
    }

    override fun handleSystemBack() {
        goBackOrFinish()
    }

    /**
     * 将 HTML 加载到 WebView 中
     */
    private fun loadHtmlContent(detail: ArticleDetail) {
        // For function "3" the stored content is inserted as it is. For any other value, an
        // HTML-encoded title div and a divider come before it. The style block caps images and
        // iframes at full width, and the script makes every img tap send its src to the bridge.
        val function = intent.getStringExtra("function_type")
        // 添加 HTML 头部和基本样式，确保内容美观
        val htmlData = """
            <!DOCTYPE html>
            <html>
            <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
            <style>
                body { margin: 0; padding: 0px 16px 16px 16px; font-family: sans-serif; word-wrap: break-word; line-height: 1.6; color: #333; }
                iframe { max-width: 100% !important; width: 100%; display: block; margin: 10px 0; }
                h1 { font-size: 24px; font-weight: 600; margin: 24px 0 16px; color: #1b2559; border-bottom: 2px solid #e9edf7;  padding-bottom: 8px; }
                h2 { font-size: 20px; font-weight: 600; margin: 20px 0 12px; color: #1b2559; }
                h3 { font-size: 18px; font-weight: 600; margin: 16px 0 8px; color: #1b2559; }
                p { margin: 12px 0; color: #4a5568; }
                ul,
                ol { margin: 12px 0; padding-left: 24px; color: #4a5568; }
                li { margin: 8px 0; line-height: 1.8; }
                blockquote { margin: 16px 0; padding: 12px 16px; background-color: #f4f7fe; border-left: 4px solid #4299e1; color: #4a5568; font-style: italic; }
                pre { margin: 16px 0; padding: 16px; background-color: #f7fafc; border-radius: 8px; overflow-x: auto; border: 1px solid #e9edf7; }
                code { font-family: "Courier New", Courier, monospace; font-size: 14px; color: #e53e3e; background-color: #f7fafc; padding: 2px 6px; border-radius: 4px; }
                pre code { background-color: transparent; padding: 0; color: #4a5568; }
                strong { font-weight: 600; color: #1b2559; }
                img { max-width: 100%; cursor: pointer; }
                video { max-width: 100%; min-height: 200px; }
                hr { border: none; border-top: 1px solid #e4e7ed; margin: 16px 0;  }
                table { border-collapse: collapse; width: 100%; margin: 16px 0; border: 1px solid #e4e7ed; }
                table th,
                table td { border: 1px solid #e4e7ed; padding: 8px 12px; text-align: left; }
                table th { background-color: #f5f7fa; font-weight: 600; color: #606266; }
                table tr:hover { background-color: #fafafa; } 
            </style>
            </head>
            <body>
            ${
            if (function ?: "1" == "3") {
                detail.content.toString()
            } else {
                """<div style="font-weight: 500; font-size: 14px; color: #1c1c36; font-family: PingFang SC, PingFang SC; text-align: left; font-style: normal;">${TextUtils.htmlEncode(detail.articleTitle ?: "")}</div>
<hr style="display: block; height: 0; border: none; border-top: 1px solid #e9edf7" />
${detail.content}"""
            }
        }
            <script>
            // 图片点击放大逻辑
            window.onload = function() {
               var images = document.getElementsByTagName('img');
               for (var i = 0; i < images.length; i++) {
                   // 过滤掉特定的小图标或不需要点击的图片（可选）
                   images[i].onclick = function() {
                       if(window.Android && window.Android.showToast){
                           window.Android.showToast(this.src);
                       }
                   };
               }
            };
            </script>
            </body>
            </html>
        """.trimIndent()

        // The built page is loaded as text/html in UTF-8 with a null base URL.
        mBinding.tvWebview.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
    }

    /**
     * Clears the static pendingDetail reference, discards any pending permission action and
     * releases every player held by the banner adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        PermissionHelper.clearPendingAction()
        pendingDetail = null
        mediaAdapter?.players?.forEach { it.release() }
    }
}
