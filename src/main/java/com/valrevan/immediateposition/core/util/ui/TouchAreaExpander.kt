/*
 * Enlarges a view's touch target by installing a TouchDelegate on its parent, with the dp values
 * converted by screen density.
 */
package com.valrevan.immediateposition.core.util.ui

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import kotlin.math.roundToInt

object TouchAreaExpander {
    private fun setTouchDelegateArea(view: View, extHor: Int, extVer: Int, parent: View) {
        if (view.visibility != View.VISIBLE) return
        val bounds = Rect()
        view.getHitRect(bounds)
        val density = view.resources.displayMetrics.density
        val extHorPx = (extHor * density).roundToInt()
        val extVerPx = (extVer * density).roundToInt()
        // Negative insets grow the rect: at density 3, 10 dp becomes 30 px on each side.
        bounds.inset(-extHorPx, -extVerPx)
        // A parent holds one delegate, so expanding a second child of the same parent replaces the
        // first.
        parent.touchDelegate = TouchDelegate(bounds, view)
    }

    fun expandHitArea(view: View, horizontalDp: Int, verticalDp: Int) {
        val parent = view.parent
        if (parent !is View) return
        // Posted so the hit rect is read after layout; visibility is checked then, not now.
        parent.post { setTouchDelegateArea(view, horizontalDp, verticalDp, parent) }
    }
}
