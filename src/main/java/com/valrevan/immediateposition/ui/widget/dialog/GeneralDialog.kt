/*
 * Shows a centered dialog with an expiry message or custom tip text, plus a dealer phone number
 * that opens the dialer when tapped. The builder-style setters only store strings and the callback
 * in fields. The views are filled from those fields in onCreate and again on every show(), so
 * setter calls take effect at the next show. OK and cancel notify the ConfirmCallback and then
 * dismiss, and all three clickable views share one debounce timestamp.
 */
package com.valrevan.immediateposition.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gljdw.R

/**
 * The !! throws at construction when context is null. The same context is kept in the context
 * field, which dialPhone uses instead of getContext().
 */
class GeneralDialog(context: Context?) : Dialog(context!!, R.style.CustomDialog) {

    private var bottomListener: ConfirmCallback? = null
    private var cancelButton: TextView? = null
    private var okButton: TextView? = null
    private var dealerView: TextView? = null
    private var phoneDescribeView: TextView? = null
    private var phoneView: TextView? = null
    /**
     * Shared by every view given setDebouncedClickListener here, so a tap on OK, cancel or the
     * phone number blocks taps on the others for the interval. 0 means no click has happened yet.
     */
    private var lastClickTime: Long = 0
    private var expireTip: String = ""
    /**
     * When non-empty, this replaces the expiry text and hides the phone label (see
     * updateDealerInfo).
     */
    private var tips: String = ""
    private var phoneLabel: String = ""
    /**
     * An empty value shows a red "-" instead of a number. setPhone never stores null here.
     */
    private var phone: String = ""
    private val context: Context? = context

    /**
     * 配置对话框窗口布局。
     */
    private fun applyCenterLayout() {
        // Assigning the attributes back is what applies them to the window. Filling the whole
        // screen leaves the visible width to the content margins set in adjustContentWidth.
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 根据屏幕宽度调整内容区域左右边距。
     */
    private fun adjustContentWidth() {
        val constantId = findViewById<LinearLayout>(R.id.constantId)
        // The cast requires R.id.constantId to sit directly inside a FrameLayout; any other parent
        // throws ClassCastException.
        val constantIdLayoutParams = constantId.layoutParams as FrameLayout.LayoutParams
        // Margins are 50/375 of ScreenUtils.getScreenWidth(), using integer division. For example, a ScreenUtils.getScreenWidth() of 1080 gives
        // 144 on each side and a width of 792.
        constantIdLayoutParams.leftMargin = ScreenUtils.getScreenWidth() * 50 / 375
        constantIdLayoutParams.rightMargin = ScreenUtils.getScreenWidth() * 50 / 375
        constantIdLayoutParams.width =
            ScreenUtils.getScreenWidth() - constantIdLayoutParams.leftMargin - constantIdLayoutParams.rightMargin
        constantId.layoutParams = constantIdLayoutParams
    }

    /**
     * View 级防抖点击监听。
     */
    fun View.setDebouncedClickListener(
        intervalMillis: Long = 400,
        onClick: (View) -> Unit,
    ) {
        setOnClickListener { view ->
            val now = System.currentTimeMillis()
            // With the default 400 ms, a click at t=1000 runs and one at t=1300 is dropped (300 <
            // 400). One at t=1400 runs, because 400 is not < 400. A dropped click does not move
            // lastClickTime.
            if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return@setOnClickListener
            lastClickTime = now
            onClick(view)
        }
    }

    /**
     * 绑定按钮点击事件。
     */
    private fun bindButtons() {
        // The callback runs before dismiss(). bottomListener is read at click time, so a listener
        // set after onCreate still receives the click.
        okButton?.setDebouncedClickListener { bottomListener?.onConfirm()
            dismiss()}
        cancelButton?.setDebouncedClickListener { bottomListener?.onCancel()
            dismiss()}
        // Dials the value stored in phone at the moment of the click.
        phoneView?.setDebouncedClickListener {
            dialPhone(phone)
        }
    }

    /**
     * 查找对话框中的主要控件。
     */
    private fun findViews() {
        // These fields stay null until this runs after setContentView. Until then, the ?. calls in
        // the other methods silently do nothing.
        cancelButton = findViewById(R.id.cancelBtn)
        okButton = findViewById(R.id.okBtn)
        dealerView = findViewById(R.id.tv_dealer)
        phoneDescribeView = findViewById(R.id.tv_phone_describe)
        phoneView = findViewById(R.id.tv_phone)
    }

    /**
     * 刷新经销商文案与联系电话区域。
     */
    private fun updateDealerInfo() {
        // Tips take precedence. With tips set, only the dealer text changes and the phone label is
        // hidden; the phone text is left as it was.
        if (tips != "" && tips.isNotEmpty()) {
            dealerView?.text = tips
            phoneDescribeView?.visibility = View.GONE
            return
        }
        phoneLabel = String.format(getContext().getString(R.string.dealer_string_phone)) + ":"
        // expireTip stays empty unless setExpireMessage was called first.
        dealerView?.text = expireTip
        phoneDescribeView?.text = phoneLabel
        updatePhoneText()
    }

    /**
     * 刷新电话文本展示。
     */
    private fun updatePhoneText() {
        // phone is a non-null String, so this branch is the empty case. SpanUtils builds the red
        // "-" and sets it on phoneView.
        if (phone.isNullOrEmpty()) {
            val phoneStr = "-"
            SpanUtils.with(phoneView)
                .append(phoneStr)
                .setForegroundColor(ColorUtils.getColor(R.color.color_F63030))
                .create()
        } else {
            phoneView?.text = phone
        }
    }

    /**
     * 拉起系统拨号界面。
     */
    fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        context?.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_general_layout)
        // setCanceledOnTouchOutside(true) also turns the cancelable flag on. setCancelable(false)
        // runs after it, so the flag ends false.
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        // Order matters: the layout must be set before findViews, and findViews must run before
        // the text and click bindings, which only act on non-null fields.
        findViews()
        updateDealerInfo()
        bindButtons()
        adjustContentWidth()
        applyCenterLayout()
    }

    /**
     * 设置过期提示文案。
     */
    fun setExpireMessage(userName: String): GeneralDialog {
        // An empty name selects the generic message; otherwise userName fills the format string.
        // Only the field changes here, and the view shows the text at the next show().
        if (userName.isEmpty()) {
            expireTip = getContext().getString(R.string.device_has_expire)
        } else {
            expireTip = String.format(getContext().getString(R.string.user_device_has_expire), userName)
        }
        return this
    }

    /**
     * 设置按钮回调监听。
     *
     * @param onClickBottomListener 点击回调
     */
    fun setBottomListener(onClickBottomListener: ConfirmCallback?): GeneralDialog {
        bottomListener = onClickBottomListener
        return this
    }

    /**
     * 更新联系电话。
     */
    fun setPhone(phone: String?): GeneralDialog {
        // A null argument keeps the previously stored number rather than clearing it.
        if (phone != null) {
            this.phone = phone
        }
        return this
    }

    /**
     * super.show() creates the dialog on first use, which runs onCreate. Refreshing afterwards
     * makes setter calls made between shows visible, so on the first show the refresh runs twice.
     */
    override fun show() {
        super.show()
        updateDealerInfo()
    }

    /**
     * 直接设置提示文案，优先级高于默认经销商提示。
     */
    fun setTips(tips: String): GeneralDialog {
        // Takes effect at the next show(). An empty string falls back to the expiry text.
        this.tips = tips
        return this
    }

    /**
     * Each method runs just before the dialog dismisses itself.
     */
    interface ConfirmCallback {
        /**
         * 点击确认按钮后回调。
         */
        fun onConfirm()

        /**
         * 点击取消按钮后回调。
         */
        fun onCancel()
    }
}
