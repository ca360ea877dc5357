/*
 * Reports a failed BLE operation together with the affected tag id.
 */
package com.velviria.mcblelibrary.callback

import com.velviria.mcblelibrary.data.McBleError

interface McErrorCallback {
    /**
     * BLE操作失败
     */
    fun onFailure(mcId: String, exception: McBleError)
}
