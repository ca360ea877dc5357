/*
 * Dialog action listener that closes its dialog when pressed, the same way for any action index.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object BaiduReplayDismissDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
