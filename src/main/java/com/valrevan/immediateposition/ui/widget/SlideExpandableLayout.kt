/*
 * Vertical LinearLayout that records its first two children and their heights on each layout pass,
 * and can take over move gestures from its children.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

/**
 * 可以滑动展开的布局
 */
class SlideExpandableLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var child1: View
    private lateinit var child2: View
    private var firstHeight = 0

    var viewHeight2 = 0
        private set

    private var canMove = true
    private var canIntercept = true

    init {
        orientation = VERTICAL
    }

    private fun isMoveEvent(ev: MotionEvent) = ev.action == MotionEvent.ACTION_MOVE

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * While canIntercept is false, every ACTION_MOVE is intercepted, so children stop receiving
     * moves. Other actions keep the default LinearLayout handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canIntercept || !isMoveEvent(ev)) {
            super.onInterceptTouchEvent(ev)
        } else true
    }
  
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount >= 2) {
            child1 = getChildAt(0)
            child2 = getChildAt(1)
            firstHeight = child1.height
            // viewHeight2 is captured once, from the first layout where the second child has a
            // non-zero height. It is not updated if that child later changes size.
            if (viewHeight2 == 0) viewHeight2 = child2.height
        }
    }

    fun setCanMove(canMove: Boolean) {
        this.canMove = canMove
    }

    fun setOnExpandListener(listener: OnExpandListener) {
    }

    interface OnExpandListener
}
