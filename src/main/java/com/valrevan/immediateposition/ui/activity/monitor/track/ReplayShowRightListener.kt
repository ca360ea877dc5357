/*
 * Shows the replay screen's right-side icon and hides the colour legend once an animation ends,
 * the same end state as ReplayColorInfoHideListener; start and repeat do nothing.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.view.View
import android.view.animation.Animation

/**
 *动画结束时显示右侧图标并隐藏颜色说明
 */
class ReplayShowRightListener(private val activity: ReplayActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        activity.mBinding.ivShowRight.visibility = View.VISIBLE
        activity.mBinding.llColorInfo.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
