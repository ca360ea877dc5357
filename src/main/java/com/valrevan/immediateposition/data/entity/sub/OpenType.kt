/*
 * Source-retained IntDef limiting a switch state to CLOSE (0) or OPEN (1).
 */
package com.valrevan.immediateposition.data.entity.sub

import androidx.annotation.IntDef

@IntDef(value = [OpenType.CLOSE, OpenType.OPEN])
@Retention(AnnotationRetention.SOURCE)
annotation class OpenType {
    companion object {
        /** 关 */
        const val CLOSE = 0

        /** 开 */
        const val OPEN = 1
    }
}
