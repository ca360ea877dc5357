/*
 * Declares one callback with no arguments and no result.
 */
package com.valrevan.immediateposition.impl

interface ShowPermissionListener {
    fun onShowPermissionChange()
}
