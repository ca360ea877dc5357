/*
 * Shows a data-usage reminder popup for a device whose dataStatus is 2 or 3, filling a string
 * resource with its used and total data sizes. checkDataStatus and checkDataStatusQuiet choose the
 * popup type and whether a confirm callback is attached, then call showPopup. A shared showing
 * flag lets only one popup be open at a time, and DismissListener clears it when the popup closes.
 */
package com.valrevan.immediateposition.core.util

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.ui.widget.pop.TrafficReminderPop

object TrafficAlertHelper {

    /**
     * While this is true, every later showPopup call is ignored along with its callback, from
     * either check method.
     */
    private var showing = false

    /**
     * 检查设备的 dataStatus，如果需要弹出提示则显示，否则直接执行 callback
     */
    fun checkDataStatus(context: Context, device: Device?, callback: () -> Unit) {
        // A null device does nothing, and callback does not run either.
        if (device == null) return
        when (device.dataStatus) {
            2 -> {
                val text = buildAlertText(2, device) ?: return
                // Status 2 shows type 1 with callback run on confirm. Any status other than 2 or 3
                // runs callback at once, with no popup.
                showPopup(context, 1, text, null, callback)
            }
            3 -> {
                val text = buildAlertText(3, device) ?: return
                showPopup(context, 0, text, null, callback)
            }
            else -> callback()
        }
    }

    /**
     * 仅在 dataStatus 为 2 或 3 时弹出提示，其它状态不执行 callback
     */
    fun checkDataStatusQuiet(context: Context, device: Device?, callback: () -> Unit) {
        if (device == null) return
        when (device.dataStatus) {
            2 -> {
                val text = buildAlertText(2, device) ?: return
                // Unlike checkDataStatus, status 2 here shows type 0 with no callback, so callback
                // can run only for a confirmed status 3 popup.
                showPopup(context, 0, text, null, null)
            }
            3 -> {
                val text = buildAlertText(3, device) ?: return
                showPopup(context, 0, text, null, callback)
            }
        }
    }

    private fun buildAlertText(dataStatus: Int, device: Device): String? {
        val tipsRes = when (dataStatus) {
            2 -> R.string.bandwidth_alert_tips
            3 -> R.string.bandwidth_exhausted_tips
            else -> null
        }
        return tipsRes?.let {
            // usedDataSize and totalDataSize fill the resource's format placeholders, in that
            // order.
            String.format(
                StringUtils.getString(it),
                device.usedDataSize,
                device.totalDataSize
            )
        }
    }

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    private fun showPopup(
        context: Context,
        type: Int,
        content: String,
        confirmBtn: String?,
        confirmListener: (() -> Unit)?,
    ) {
        if (showing) return
        showing = true

        val pop = TrafficReminderPop(
            context,
            confirmBtn ?: StringUtils.getString(R.string.tips_not_wifi_confirm),
            type,
            content = content,
        )
        confirmListener?.let { pop.onSuccess(it) }
        // Back press and outside touch can't close the popup. Only a dismiss from within the popup
        // runs DismissListener and clears showing.
        XPopup.Builder(context)
            .setPopupCallback(DismissListener())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(pop).show()
    }

    class DismissListener : SimpleCallback() {
        override fun onDismiss(popupView: BasePopupView?) {
            super.onDismiss(popupView)
            setShowing(false)
        }
    }
}
