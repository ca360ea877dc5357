/*
 * Runs the uCrop screen edge to edge, then pads its content view for the window insets.
 */
package com.valrevan.immediateposition.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import com.valrevan.immediateposition.core.util.ui.WindowInsetsHelper
import com.yalantis.ucrop.UCropActivity

/**
 * 裁剪页: 内容延伸到系统栏下, 再按窗口 inset 处理根内容视图。
 */
class InsetAwareUCropActivity : UCropActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate() 前让内容延伸到系统栏下
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate, which sets the layout; a null result skips inset
        // handling.
        findViewById<View>(android.R.id.content)?.let { root ->
            WindowInsetsHelper.applyWindowInsets(root, true, true)
        }
    }
}
