/*
 * Callback with one method that reports a changed need-check Boolean.
 */
package com.valrevan.immediateposition.ui.holder.group

interface GroupCheckListener {
    fun onNeedCheckChanged(isNeedCheck: Boolean)
}
