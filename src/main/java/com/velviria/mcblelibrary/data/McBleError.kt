/*
 * Error value holding a numeric code and description, exposed only through toString.
 */
package com.velviria.mcblelibrary.data

/**
 * BLE错误信息
 */
class McBleError(
    private val code: Int,
    private val description: String
) {

    override fun toString(): String {
        return "示例BLE-ERROR: Code: $code, description: $description"
    }

    companion object


}
