/*
 * Marks the replay guide as seen by storing true under guide_replay_setting when the hint closes,
 * the same key written by the other replay guide listeners.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.ui.widget.guideview.HintView

internal object BaiduReplayGuideDismissListener : HintView.HintViewDismissListener {
    override fun onGuideDismissed() {
        SpUtils.putBoolean("guide_replay_setting", true)
    }
}
