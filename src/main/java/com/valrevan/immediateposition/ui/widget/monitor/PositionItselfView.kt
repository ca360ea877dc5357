/*
 * Draws two toggle modes into one shared ImageView: a find-phone toggle and a lock toggle. Callers
 * pick the mode by which toggle they call. Each toggle flips its own flag and swaps the icon. The
 * lock toggle reports the new state to its listener, and the find toggle notifies its listener and
 * logs a click only when switching on.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker

class PositionItselfView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    private val ivPositionItself: ImageView by lazy { findViewById(R.id.iv_position_itself) }
    private var mListener: FindItselfListener? = null
    private var mLockListener: LockCarListener? = null

    fun setMListener(listener: FindItselfListener?) {
        mListener = listener
    }

    fun setMLockListener(listener: LockCarListener?) {
        mLockListener = listener
    }
    private var findingItself = false
    /**
     * Starts true, so the first toggleLock call shows the normal lock icon and reports false to
     * the lock listener.
     */
    private var locked = true

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_position_itself_view, this)
    }

    /**
     * 显示锁车选中图标
     */
    fun showLockSelected(){
        ivPositionItself.setImageResource(R.drawable.img_lock_selected)
    }

    /**
     * 恢复 定位手机 状态
     */
    fun resetFindItself() {
        // Acts only while finding is active, so repeated calls, or calls before any toggle, leave
        // the icon untouched.
        if (findingItself) {
            ivPositionItself.setImageResource(R.drawable.img_find_itself_normal)
            findingItself = false
        }
    }

    /**
     * 锁车 状态
     */
    fun toggleLock() {
        if (locked) {
            ivPositionItself.setImageResource(R.drawable.img_lock_normal)
        } else {
            ivPositionItself.setImageResource(R.drawable.img_lock_selected)
        }
        // The flag flips after the icon swap, so the listener gets the new state. For example,
        // from locked = true it shows img_lock_normal and reports false.
        locked = !locked
        mLockListener?.onLockCar(locked)
    }

    fun toggleFindItself() {
        if (findingItself) {
            ivPositionItself.setImageResource(R.drawable.img_find_itself_normal)
        } else {
            ivPositionItself.setImageResource(R.drawable.img_find_itself_selected)
            // The listener and the click log fire only when switching on. Switching off just
            // restores the normal icon.
            mListener?.onPositionItself()
            EventTracker.trackClick("tracking_locatephone_tap")
        }
        findingItself = !findingItself
    }

    interface LockCarListener {
        fun onLockCar(isLockCar: Boolean)
    }

    interface FindItselfListener {

        /**
         * 定位自身
         */
        fun onPositionItself()

    }

}
