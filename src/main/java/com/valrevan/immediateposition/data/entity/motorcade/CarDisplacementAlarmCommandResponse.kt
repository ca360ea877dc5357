/*
 * Carries an online flag together with the reply's message serial number.
 */
package com.valrevan.immediateposition.data.entity.motorcade

data class CarDisplacementAlarmCommandResponse(
    val serNO: String, //消息的流水号
    val online: Boolean
)
