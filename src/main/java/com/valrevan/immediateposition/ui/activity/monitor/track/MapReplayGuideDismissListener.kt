/*
 * On hint dismissal, saves true under guide_replay_setting through SpUtils, sharing that flag with
 * the Baidu and tile replay guide listeners.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.ui.widget.guideview.HintView

internal object MapReplayGuideDismissListener : HintView.HintViewDismissListener {
    override fun onGuideDismissed() {
        SpUtils.putBoolean("guide_replay_setting", true)
    }
}
