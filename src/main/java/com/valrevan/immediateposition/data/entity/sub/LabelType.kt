/*
 * Source-retained IntDef limiting label query types to high temperature, low temperature or
 * humidity.
 */
package com.valrevan.immediateposition.data.entity.sub

import androidx.annotation.IntDef

@IntDef(value = [LabelType.HIGH_TEMPERATURE, LabelType.LOW_TEMPERATURE, LabelType.HUMIDITY])
@Retention(AnnotationRetention.SOURCE)
annotation class LabelType {
    /**
     * Values run from 1 to 3; lint flags any other int where the annotation is applied.
     */
    companion object {
        /** 高温查询 */
        const val HIGH_TEMPERATURE = 1

        /** 低温查询 */
        const val LOW_TEMPERATURE = 2

        /** 湿度查询 */
        const val HUMIDITY = 3
    }
}
