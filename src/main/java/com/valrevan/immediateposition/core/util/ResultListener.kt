/*
 * Success-or-failure callback that the wake-up and command-polling helpers report to.
 */
package com.valrevan.immediateposition.core.util

interface ResultListener {
    fun onSuccess()
    fun onFail()
}
