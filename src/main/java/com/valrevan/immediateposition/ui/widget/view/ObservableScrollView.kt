/*
 * Passes every scroll position change, with new and old offsets, to at most one listener after
 * NestedScrollView has handled it.
 */
package com.valrevan.immediateposition.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class ObservableScrollView : NestedScrollView {
    private var scrollListener: ScrollListener? = null

    /**
     * Each constructor asserts the context is non-null, so a null context throws before the view
     * exists.
     */
    constructor(context: Context?) : super(context!!)

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        scrollListener?.onScrollChanged(this, x, y, oldX, oldY)
    }

    /**
     * Replaces any earlier listener, and null stops the forwarding.
     */
    fun setScrollViewListener(scrollViewListener: ScrollListener?) {
        scrollListener = scrollViewListener
    }

    interface ScrollListener {
        fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
}
