/*
 * Swaps the replay screen's right-side icon for the colour legend as soon as an animation starts;
 * end and repeat do nothing.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.view.View
import android.view.animation.Animation

/**
 *颜色说明显示监听
 */
class ReplayColorInfoShowListener( private val activity: ReplayActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // Switching at start lets the legend appear while the animation is still running.
        activity.mBinding.ivShowRight.visibility = View.INVISIBLE
        activity.mBinding.llColorInfo.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
