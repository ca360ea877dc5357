/*
 * Adds system bar and display cutout insets to a view's padding through an insets listener, and
 * can grow the bottom for the soft keyboard. It also switches the icon contrast of the status and
 * navigation bars.
 */
package com.valrevan.immediateposition.core.util.ui

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window Insets工具类
 * 统一处理View的WindowInsets适配
 */
object WindowInsetsHelper {

    /**
     * 为View应用WindowInsets，处理系统UI的间距
     * 使用默认参数：不应用顶部insets，应用底部insets，不处理软键盘
     *
     * @param view 需要应用insets的View
     */
    @JvmStatic
    @JvmOverloads
    fun applyInsets(view: View) {
        // Uses the defaults: left, right and bottom insets applied, top skipped, keyboard ignored.
        applyWindowInsets(view)
    }

    /**
     * 为View应用WindowInsets，处理系统UI的间距
     * @param view 需要应用insets的View
     * @param applyTop 是否应用顶部insets
     * @param applyBottom 是否应用底部insets
     * @param handleIme 是否处理软键盘
     */
    @JvmStatic
    @JvmOverloads
    fun applyWindowInsets(
        view: View,
        applyTop: Boolean = false,
        applyBottom: Boolean = true,
        handleIme: Boolean = false
    ) {
        // 记录初始 padding
        val initialPaddingLeft = view.paddingLeft
        // Captured once so each insets pass adds to the original padding rather than to the
        // padding left by the previous pass.
        val initialPaddingTop = view.paddingTop
        val initialPaddingRight = view.paddingRight
        val initialPaddingBottom = view.paddingBottom

        // Left and right insets are always applied; applyTop and applyBottom only govern the top
        // and bottom edges.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout()
            )
            
            // 处理软键盘 insets
            val imeBottom = if (handleIme) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                0
            }

            // 基于初始值设置 padding
            v.setPadding(
                initialPaddingLeft + systemBars.left,
                initialPaddingTop + if (applyTop) systemBars.top else 0,
                initialPaddingRight + systemBars.right,
                initialPaddingBottom + if (applyBottom) maxOf(systemBars.bottom, imeBottom) else 0
            )
            
            // 关键：返回传入的 insets，而不是 CONSUMED
            // 这样 insets 才能继续分发给其他 View
            insets
        }

        // 立即请求应用 insets（如果 View 已经附加到窗口）
        if (ViewCompat.isAttachedToWindow(view)) {
            // Insets are only dispatched to attached views, so an unattached view waits for
            // attachment before the request is made.
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed at once so later re-attachments do not trigger further requests.
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }


    /**
     * 设置系统栏的亮暗样式
     * 
     * @param window Activity的Window
     * @param lightBackground true=浅色状态栏（深色图标），false=深色状态栏（浅色图标）
     */
    @JvmStatic
    fun setLightSystemBars(window: Window, lightBackground: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.apply {
            isAppearanceLightStatusBars = lightBackground
            isAppearanceLightNavigationBars = lightBackground
        }
    }
}
