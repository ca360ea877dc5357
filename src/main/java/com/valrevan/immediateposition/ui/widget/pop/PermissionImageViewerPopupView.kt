/*
 * Image viewer popup that applies window insets to its container when created. It also requests
 * storage permission before saving the current image to the album.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.content.Context

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.valrevan.immediateposition.core.util.ui.PermissionHelper
import com.valrevan.immediateposition.core.util.ui.WindowInsetsHelper

/**
 * 带权限检查的 ImageViewerPopupView，重写 save() 在保存前申请权限。
 */
class PermissionImageViewerPopupView(context: Context) : ImageViewerPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        WindowInsetsHelper.applyWindowInsets(container)
    }

    override fun save() {
        // Saving needs an Activity for the permission request. With any other context the save
        // does nothing.
        val activity = context as? Activity ?: return
        PermissionHelper.requestStoragePermission(activity) {
            // Runs only in the permission callback and saves the image at realPosition, the one
            // being viewed.
            XPopupUtils.saveBmpToAlbum(context, imageLoader, urls[realPosition])
        }
    }
}
