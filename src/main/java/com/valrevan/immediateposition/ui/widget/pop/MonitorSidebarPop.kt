/*
 * Shows a full-screen popup that holds a map-settings side bar and a group-management list over
 * the monitor screen. The constructor builds and configures the popup window, then looks up its
 * child views. A tap on the root layout closes it. Closing fades the host activity window's alpha
 * from 0.5 back to 1.0 through setWindowAlpa(false), while dimming with setWindowAlpa(true) is
 * left to callers.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import java.util.Locale
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.ui.widget.monitor.MonitorGroupManagerList
import com.valrevan.immediateposition.ui.widget.monitor.MonitorMapSettingsSideBar

/**
 * @Description: 监控页侧边栏 PopWindow，包含地图设置与分组管理
 */
@Deprecated("")
class MonitorSidebarPop(private val mContext: Context) : PopupWindow(mContext) {
    /**
     * The context is cast on first use, so a non-Activity context throws ClassCastException there,
     * either during init on API 28+ or on dismiss.
     */
    val mActivity: Activity by lazy { mContext as Activity }
    lateinit var mView: View
    lateinit var sbMonitorMapSetting: MonitorMapSettingsSideBar
    lateinit var groupManagementList: MonitorGroupManagerList

    /**
     * init must run first because initView looks up children inside mView, which init inflates.
     */
    init {
        init()
        initView()
    }

    private fun fullScreen(v: View) {
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    @SuppressLint("InflateParams")
    private fun init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_monitor_sidebar, null)
        contentView = mView

        // 设置弹出窗体的宽
        width = WindowManager.LayoutParams.MATCH_PARENT
        // 设置弹出窗体的高
        height = WindowManager.LayoutParams.MATCH_PARENT
        // 设置半透明背景
        setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.color19000000)))
        isOutsideTouchable = true
        isFocusable = true
        // Clipping is turned off on API 23 and API 28+ only, letting the popup draw under the
        // system bars.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isClippingEnabled = false
        }
        animationStyle = R.style.rightinLeftOut
        // Either check switches to the Japanese slide animation.
        if (LanguageUtils.isLocaleActive("ja_JP") || Locale.getDefault().country == "JP"){
            animationStyle = R.style.rightinLeftOutInJapan
        }
        fullScreen(mView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This changes the host activity's own window, not the popup's, and the cutout mode
            // stays set after dismiss.
            val attributes: WindowManager.LayoutParams = mActivity.window.attributes
            // 设置LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES为可使用刘海屏
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            mActivity.window.attributes = attributes
        }
    }

    private fun initView() {
        sbMonitorMapSetting = mView.findViewById<View>(R.id.sb_monitor_map_setting) as MonitorMapSettingsSideBar
        groupManagementList = mView.findViewById<View>(R.id.group_management_list) as MonitorGroupManagerList
        mView.findViewById<RelativeLayout>(R.id.rl_pop_monitor_sidebar).setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        super.dismiss()
        setWindowAlpa(false)
    }

    fun setWindowAlpa(bool: Boolean) {
        //添加遮罩层
        val mWindow: Window = mActivity.window
        val lp: WindowManager.LayoutParams = mWindow.attributes
        // FLAG_DIM_BEHIND is set on every call and is not cleared anywhere in this class.
        mWindow.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        // true animates alpha from 1.0 to 0.5 over 400 ms, and false animates from 0.5 to 1.0.
        // Each frame writes into the same lp and assigns it back so the window picks up the
        // change.
        val animator = if (bool) {
            ValueAnimator.ofFloat(1.0f, 0.5f)
        } else {
            ValueAnimator.ofFloat(0.5f, 1.0f)
        }
        animator.duration = 400L
        animator.addUpdateListener { animation ->
            lp.alpha = animation.animatedValue as Float
            mWindow.attributes = lp
        }
        animator.start()
    }
}
