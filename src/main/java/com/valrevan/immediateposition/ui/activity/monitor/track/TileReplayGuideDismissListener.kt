/*
 * Writes true to the guide_replay_setting preference once the replay hint is dismissed, the same
 * flag the other two replay variants set.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.ui.widget.guideview.HintView

internal object TileReplayGuideDismissListener : HintView.HintViewDismissListener {
    override fun onGuideDismissed() {
        SpUtils.putBoolean("guide_replay_setting", true)
    }
}
