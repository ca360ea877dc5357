/*
 * Gates storage-dependent actions behind a runtime permission check. Below Android Q the
 * write-storage permission is required; from Q on, the action runs at once. When the permission is
 * missing, the action is parked in one shared slot, and a confirm popup explains the request.
 * Confirming hands the request to EasyPermissions, and the action then waits until
 * runPendingAction runs it or clearPendingAction drops it. The object also opens a single-image
 * preview popup.
 */
package com.valrevan.immediateposition.core.util.ui

import android.Manifest
import android.app.Activity
import android.os.Build
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.widget.pop.CommonConfirmPopup
import com.valrevan.immediateposition.ui.widget.pop.PermissionImageViewerPopupView
import pub.devrel.easypermissions.EasyPermissions

object PermissionHelper {

    // 授权成功后待执行的操作
    private var pendingAction: Runnable? = null

    @JvmStatic
    fun runPendingAction() {
        pendingAction?.run()
        // Cleared after running so a later result cannot run the same action twice.
        pendingAction = null
    }

    @JvmStatic
    fun clearPendingAction() {
        pendingAction = null
    }

    private fun getRequiredPermissions(): Array<String> {
        return when {
            isBelowQ() -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            else -> emptyArray()
        }
    }

    private fun isBelowQ(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    /**
     * 检查并请求存储相关权限。
     *
     * @param activity context，用于检查和请求权限。
     * @param onGranted 当权限已授予时执行的回调。
     */
    @JvmStatic
    fun requestStoragePermission(
        activity: Activity,
        onGranted: Runnable
    ) {
        val permissions = getRequiredPermissions()
        // An empty list means no runtime permission is needed, so the action runs synchronously
        // here and nothing is stored.
        if (permissions.isEmpty() || EasyPermissions.hasPermissions(activity, *permissions)) {
            onGranted.run()
            return
        }

        // Stored before the popup shows, so dismissing the popup without confirming leaves the
        // action pending until it is cleared.
        pendingAction = onGranted
        val permList = permissions.toList()
        XPopup.Builder(activity)
            .asCustom(
                CommonConfirmPopup(activity)
                    .setTitle(activity.getString(R.string.permission_request))
                    .setContent(activity.getString(R.string.article_detail_tips))
                    .setConfirmText(StringUtils.getString(R.string.to_authorize))
                    .setOnConfirmListener {
                        // 126 is the request code reported back with the permission result.
                        EasyPermissions.requestPermissions(
                            activity,
                            PermissionDialogs.buildPermissionMessage(activity, permList),
                            126,
                            *permissions
                        )
                    }
            ).show()
    }

    /**
     * 使用 XPopup 显示图片预览。
     */
    @JvmStatic
    fun showImageViewer(
        activity: Activity,
        srcView: ImageView,
        url: Any
    ) {
        XPopup.Builder(activity)
            .asCustom(
                PermissionImageViewerPopupView(activity).apply {
                    setSingleSrcView(srcView, url)
                    setXPopupImageLoader(com.lxj.xpopup.util.SmartGlideImageLoader())
                }
            ).show()
    }

}
