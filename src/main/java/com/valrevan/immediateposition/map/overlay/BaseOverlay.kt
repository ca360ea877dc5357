/*
 * Wraps a native map overlay object and forwards lifecycle, saved state and visibility calls to a
 * helper delegate. The delegate comes from createDelegate, which subclasses override. It is
 * created on first use and reused after that. With the default null delegate, each forwarding call
 * does nothing and getSavedState returns null.
 */
package com.valrevan.immediateposition.map.overlay

import android.os.Bundle
import com.valrevan.immediateposition.map.core.Taggable

abstract class BaseOverlay(private val overlay: Any) : Taggable {
    /**
     * Built at most once, on the first forwarded call, so createDelegate is not run while subclass
     * construction is still under way.
     */
    private val delegateLazy: Lazy<OverlayDelegate?> = lazy {
        createDelegate()
    }

    private fun getDelegate() = delegateLazy.value

    open fun getSavedState(): Bundle? {
        return getDelegate()?.saveState()
    }

    protected open fun createDelegate(): OverlayDelegate? {
        return null
    }

    override fun getNativeObject(): Any = overlay

    open fun destroy() {
        getDelegate()?.onDestroy()
    }

    open fun create(mapView: Any?) {
        getDelegate()?.onCreate(mapView)
    }

    open fun restoreState(savedInstanceState: Bundle?) {
        getDelegate()?.restoreState(savedInstanceState)
    }

    open fun setVisible(visible: Boolean) {
        getDelegate()?.setVisible(visible)
    }
}
