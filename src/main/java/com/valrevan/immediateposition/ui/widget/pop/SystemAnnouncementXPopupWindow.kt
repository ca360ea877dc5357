/*
 * A centred popup shows a system announcement: its title, an HTML body in a WebView, and
 * optionally a "don't remind again" checkbox and a close icon. onCreate runs initView before
 * anything else because mBinding, which every other method reads, is assigned there. The WebView
 * starts at 40dp and loads the content. It is then resized to its measured content height, capped
 * at 238dp. Two triggers do this, each after a 500 ms delay: the first global layout and the
 * page-finished event. The close button and a confirm with a link report the announcement id, the
 * checkbox state and a read flag through the callback. A confirm without a link opens
 * AnnouncementActivity instead.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean
import com.valrevan.immediateposition.databinding.PopSystemAnnouncementBinding
import com.valrevan.immediateposition.ui.activity.message.AnnouncementActivity

class SystemAnnouncementXPopupWindow(
    context: Context,
    val systemAnnouncementBean: SystemAnnouncementBean,
    val callback: (id: Int, // proclamatId
                   isCbChecked: Boolean, // 勾选了不再提示
                   isRead: Boolean // 点击了查看详情
                   ) -> Unit
) : CenterPopupView(context) {

    /**
     * Assigned in initView. Any listener or height adjustment that runs before onCreate would
     * throw.
     */
    private lateinit var mBinding: PopSystemAnnouncementBinding

    override fun getImplLayoutId(): Int = R.layout.pop_system_announcement

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()

        // 添加 WebView 高度监听
        popupImplView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听，避免重复调用
                popupImplView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 延迟一点再调整
                mBinding.tvContent.postDelayed({
                    adjustWebViewHeight()
                }, 500)
            }
        })
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener {
            // A close counts as not read (isRead false), but the checkbox state is still reported.
            notRemind(false)
            dismiss()
            // The checkbox is read after dismiss, while the view still holds its state.
            EventTracker.trackWithParam("announcement_popup_closeIcon_click", "prompt_status", if (mBinding.cbNoTipMore.isChecked) "yes" else "no")
        }

        mBinding.tvConfirm.setOnClickListener {
            val path = systemAnnouncementBean.jumpLink.orEmpty()
            if (path.isNotEmpty()) {
                val uri =
                    if (!path.startsWith("http")) {
                        "https://$path".toUri()
                    } else {
                        path.toUri()
                    }
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // NEW_TASK lets startActivity work when the context is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    LogUtils.e(e.toString())
                }
                notRemind(true)
            } else {
                // On this path the callback is never invoked. The checkbox state goes to the
                // activity instead, together with the id as a string and the value 7.
                AnnouncementActivity.Launcher.launchWithTipsFlag(
                    context, systemAnnouncementBean.proclamatId.toString(), 7, mBinding.cbNoTipMore.isChecked
                )
            }
            dismiss()
            EventTracker.trackWithParam("announcement_popup_viewDetails_click", "prompt_status", if (mBinding.cbNoTipMore.isChecked) "yes" else "no")

        }
    }

    private fun initView() {
        mBinding = PopSystemAnnouncementBinding.bind(popupImplView)
        mBinding.let { mBinding ->
            mBinding.tvTitle.text = systemAnnouncementBean.title
            // Rules 1 and 2 hide the checkbox, and rule 3 shows it. Rule 4 hides the checkbox and
            // the close icon, so confirm is the only button left. Any other value keeps the
            // layout's defaults.
            when (systemAnnouncementBean.notificationRules) {
                1, 2 -> mBinding.cbNoTipMore.visibility = View.GONE
                3 -> mBinding.cbNoTipMore.visibility = View.VISIBLE
                4 -> {
                    mBinding.cbNoTipMore.visibility = View.GONE
                    mBinding.ivClose.visibility = View.GONE
                }
            }
            // 设置 WebView
            setupWebView()
        }
    }

    private fun setupWebView() {
        mBinding.tvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后执行高度调整
                view.postDelayed({
                    adjustWebViewHeight()
                }, 500)
            }

            // Returning false lets the WebView load a clicked link itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // 可以在这里处理链接点击
                return false
            }
        }

        // 配置 WebView 设置
        mBinding.tvContent.settings.apply {
            // JavaScript is needed for the height script in adjustWebViewHeight to return a value.
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(false)
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // 设置初始高度
        val defaultHeightPx = SizeUtils.dp2px(40f)
        val webViewParams = mBinding.tvContent.layoutParams as ConstraintLayout.LayoutParams
        webViewParams.height = defaultHeightPx
        mBinding.tvContent.layoutParams = webViewParams

        // 加载数据
        loadHtmlContent(systemAnnouncementBean)
    }

    private fun loadHtmlContent(it: SystemAnnouncementBean) {
        // The announcement content goes into the div as raw HTML markup. The styles cap image
        // width at the view width, so image height scales with the page.
        val htmlData = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
                <style>
                    body { 
                        margin: 0; 
                        padding: 10px; 
                        font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
                        font-size: 14px;
                        color: #1C1C36;
                        line-height: 1.4;
                        word-wrap: break-word;
                    }
                    p { 
                        margin: 0 0 10px 0; 
                    }
                    img { 
                        max-width: 100%; 
                        height: auto; 
                    }
                    div {
                        width: 100%;
                    }
                </style>
            </head>
            <body>
                <div>${it.content}</div>
            </body>
            </html>
        """.trimIndent()

        // No base URL is given, and the markup is decoded as UTF-8 HTML.
        mBinding.tvContent.loadDataWithBaseURL(
            null,
            htmlData,
            "text/html",
            "UTF-8",
            null
        )

    }

    /**
     * Recomputed in pixels on each read, for the current screen density.
     */
    private val maxWebViewHeight: Int
        get() {
            return SizeUtils.dp2px(238f)

        }


    private fun adjustWebViewHeight() {
        // The script returns the largest of five document height measures, in CSS pixels. The
        // callback removes any quotes and multiplies by the density. For example, a result of 150
        // at density 2.75 gives 412 px, which is under the cap. A result of 300 gives 825 px,
        // which is cut to the cap of 238dp, about 654 px at that density.
        mBinding.tvContent.evaluateJavascript(
            "(function() { " +
                    "var body = document.body, " +
                    "html = document.documentElement; " +
                    "var height = Math.max(body.scrollHeight, body.offsetHeight, html.clientHeight, html.scrollHeight, html.offsetHeight); " +
                    "return height; " +
                    "})();"
        ) { result ->
            try {
                // 处理 JavaScript 返回结果
                val contentHeightPx = (result.replace("\"", "").toInt() * resources.displayMetrics.density).toInt()

                // 获取内容高度（像素）和最大允许高度（像素）的较小值
                val targetHeightPx = contentHeightPx.coerceAtMost(maxWebViewHeight)
                // 应用高度（设置为像素值）
                val layoutParams = mBinding.tvContent.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = targetHeightPx
                mBinding.tvContent.layoutParams = layoutParams

                mBinding.tvContent.requestLayout()

            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // Reached when the result is not an integer, such as "null". The view then uses
                // the full 238dp instead of the measured height.
                setDefaultWebViewHeight()
            }
        }
    }

    /**
     * 设置默认的 WebView 高度（238dp 转换为 px）
     */
    private fun setDefaultWebViewHeight() {
        val defaultHeightPx = SizeUtils.dp2px(238f)
        val webViewLayoutParams = mBinding.tvContent.layoutParams as ConstraintLayout.LayoutParams
        webViewLayoutParams.height = defaultHeightPx
        mBinding.tvContent.layoutParams = webViewLayoutParams
        mBinding.tvContent.requestLayout()
    }

    /**
     * Sends the announcement id, whether "don't remind" is checked, and whether the user chose to
     * view the details.
     */
    private fun notRemind(isRead: Boolean) = callback.invoke(
        systemAnnouncementBean.proclamatId,
        mBinding.cbNoTipMore.isChecked,
        isRead
    )
}
