/*
 * Builds the operation entries for a single monitored device (layer, group, fence, command,
 * setting, car name and share) from an inflated layout, and passes clicks on to an optional
 * OperationListener. refreshVisibility sets the layer, group and car-name entries from permission
 * menu codes and the platform type. It runs at construction and again on every ON_RESUME. The
 * car-name entry keeps a local toggle, mirrored in a CheckBox and seeded from a stored preference,
 * and reports every flip to the listener. When the language is not Simplified Chinese, the text
 * labels are hidden once at construction.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.db.SpUtils

/**
 * The ON_RESUME refresh runs only when some lifecycle owner registers this view as an observer.
 */
class SingleDeviceOperationView(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr),
    LifecycleObserver {

    /**
     * These lazy lookups must not be read before the inflate in init, because findViewById finds
     * nothing until the layout's children are attached.
     */
    private val flLayer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_layer) }
    private val flFence: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_fence) }
    private val flCommand: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_command) }
    private val flGroup: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_group) }
    private val flSetting: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_setting) }
    private val flCarName: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_car_name) }
    private val flShare: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fl_share) }
    private val tvLayer: TextView by lazy { findViewById<TextView>(R.id.tv_layer) }
    private val tvFence: TextView by lazy { findViewById<TextView>(R.id.tv_fence) }
    private val tvCommand: TextView by lazy { findViewById<TextView>(R.id.tv_command) }
    private val tvGroup: TextView by lazy { findViewById<TextView>(R.id.tv_group) }
    private val tvSetting: TextView by lazy { findViewById<TextView>(R.id.tv_setting) }
    private val tvCarName: TextView by lazy { findViewById<TextView>(R.id.tv_car_name) }
    private val cbCarName: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_car_name) }
    private val tvShareName: TextView by lazy { findViewById<TextView>(R.id.tv_share) }
    /**
     * This view only reads the "show_device_name_setting" preference and never writes it, so every
     * refresh overwrites a toggle made since the last one with the stored value.
     */
    private var carNameChecked = false
    /**
     * With no listener set, clicks still flip the car-name checkbox and show its toast, but
     * nothing else happens.
     */
    var mListener: OperationListener? = null

    init {
        // The inflate has to come first because refreshVisibility touches the lazy child views.
        LayoutInflater.from(context).inflate(R.layout.layout_single_device_operation_view, this)
        refreshVisibility()
        // Labels are hidden only here, so a language change while the view exists is not
        // reflected.
        if (!LanguageUtils.isSimplifiedChinese()) {
            tvLayer.visibility = View.GONE; tvCommand.visibility = View.GONE; tvFence.visibility = View.GONE
            tvGroup.visibility = View.GONE; tvSetting.visibility = View.GONE; tvCarName.visibility = View.GONE; tvShareName.visibility = View.GONE
        }
    }

    fun setCommandHidden(hide: Boolean) {
        if (hide) flCommand.visibility = View.GONE else flCommand.visibility = View.VISIBLE
    }

    fun setFenceHidden(hide: Boolean) {
        if (hide) flFence.visibility = View.GONE else flFence.visibility = View.VISIBLE
    }

    /**
     * Unhiding checks only menu items 2065 and 2066, not the platform type. An entry without
     * permission keeps whatever visibility it already had.
     */
    fun setGroupHidden(hide: Boolean) {
        if (hide) {
            flGroup.visibility = View.GONE; flCarName.visibility = View.GONE
        } else {
            if (PermissionCache.hasMenuItem("2065")) flGroup.visibility = View.VISIBLE
            if (PermissionCache.hasMenuItem("2066")) flCarName.visibility = View.VISIBLE
        }
    }

    fun setSettingHidden(hide: Boolean) {
        if (hide) flSetting.visibility = View.GONE else flSetting.visibility = View.VISIBLE
    }

    /**
     * 设置[分享]菜单按钮显示或隐藏
     * [hide] 是否隐藏
     */
    fun setShareHidden(hide: Boolean) {
        if (hide) flShare.visibility = View.GONE else flShare.visibility = View.VISIBLE
    }

    /**
     * 根据平台权限和平台类型动态设置按钮显示/隐藏
     */
    fun refreshVisibility() {
        // For example, on platform type 2 the group and car-name entries are GONE even when 2065
        // and 2066 are granted. Any earlier setGroupHidden(true) is also replaced by this
        // permission-based result.
        flLayer.visibility =
            if (PermissionCache.hasMenuItem("2064")) View.VISIBLE else View.GONE
        flGroup.visibility =
            if (!DeviceAppUtils.isPlatformType2() && PermissionCache.hasMenuItem("2065")) View.VISIBLE else View.GONE
        flCarName.visibility =
            if (!DeviceAppUtils.isPlatformType2() && PermissionCache.hasMenuItem("2066")) View.VISIBLE else View.GONE

        // 重新绑定点击事件
        flLayer.setOnClickListener(::onLayerClick)
        flGroup.setOnClickListener(::onGroupClick)
        flFence.setOnClickListener(::onFenceClick)
        flCommand.setOnClickListener(::onCommandClick)
        flSetting.setOnClickListener(::onSettingClick)
        flCarName.setOnClickListener(::onCarNameClick)
        flShare.setOnClickListener(::onShareClick)
        // 恢复 CheckBox 状态
        carNameChecked = SpUtils.getBoolean("show_device_name_setting")
        cbCarName.isChecked = carNameChecked
    }

    fun getSettingView(): View = flSetting

    private fun onLayerClick(view: View) {
        mListener?.onLayer()
    }

    private fun onGroupClick(view: View) {
        mListener?.onGroup()
    }

    private fun onFenceClick(view: View) {
        mListener?.onFence()
    }

    private fun onCommandClick(view: View) {
        mListener?.onCommand()
    }

    private fun onSettingClick(view: View) {
        mListener?.onFence()
    }

    /**
     * Starting from false, one click sets the toggle and the checkbox to true, calls
     * onCarName(true), then toasts the on_ftm text formatted with device_name.
     */
    private fun onCarNameClick(view: View) {
        carNameChecked = !carNameChecked
        cbCarName.isChecked = carNameChecked
        mListener?.onCarName(carNameChecked)

        if (carNameChecked) {
            ToastUtils.showShort(String.format(
                context.getString(R.string.on_ftm),
                context.getString(R.string.device_name)
            ))
        } else {
            ToastUtils.showShort(String.format(
                context.getString(R.string.off_ftm),
                context.getString(R.string.device_name)
            ))
        }
    }

    private fun onShareClick(view: View) {
        mListener?.onShare()
    }

    /**
     * This re-applies the permission visibility and the stored car-name state each time the owner
     * resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        refreshVisibility()    // 恢复时刷新权限
    }

    /**
     * The value of top is in dp, so 8f becomes SizeUtils.dp2px(8f) pixels. If the current params
     * are not ConstraintLayout params, new WRAP_CONTENT params replace them, and any earlier size
     * and constraints are lost.
     */
    fun setMarginTop(top: Float) {
        val lay =
            this.layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lay.topMargin = SizeUtils.dp2px(top)
        layoutParams = lay
        requestLayout()
    }

    interface OperationListener {
        fun onLayer()

        fun onGroup()

        fun onFence()

        fun onCommand()

        /**
         * Receives the toggle's new state after the flip.
         */
        fun onCarName(isChooseDeviceName: Boolean)

        fun onShare()
    }
}
