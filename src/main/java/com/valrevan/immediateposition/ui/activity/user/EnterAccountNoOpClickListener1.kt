package com.valrevan.immediateposition.ui.activity.user

import android.view.View

/** Click listener that does nothing. */
internal object EnterAccountNoOpClickListener1 : View.OnClickListener {
    /**
     * Accepts a null view and ignores it.
     */
    override fun onClick(view: View?) {
    }
}
