/*
 * Dialog action listener whose click only dismisses the dialog it was given, whatever the action
 * index.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
