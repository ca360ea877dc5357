/*
 * Dialog action listener that dismisses the dialog it is attached to, whichever action index was
 * tapped.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object MapReplayDismissDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
