/*
 * Hides the replay screen's colour legend and reveals the right-side icon once an animation ends;
 * start and repeat do nothing.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.view.View
import android.view.animation.Animation

/**
 *颜色说明隐藏监听
 */
class ReplayColorInfoHideListener(private val activity: ReplayActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // INVISIBLE keeps the legend's layout space, so nearby views do not shift.
        activity.mBinding.llColorInfo.visibility = View.INVISIBLE
        activity.mBinding.ivShowRight.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
