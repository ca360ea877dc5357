/*
 * Holds one timestamped sample of ACC state, speed and two tank oil levels.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class RefuelDayData(
    //ACC 开/关
    var accStatus: Boolean,

    //1箱
    var oil: Double,

    //2箱
    var oil1: Double,

    //数据发生的时间
    var pointDt: String,

    //速度
    var speed: Int
) {
    /**
     * These body fields stay out of the generated equals, hashCode and copy, which use only the
     * five constructor values.
     */
    var isAmount:Boolean = false

    var isAmountStartTime:Boolean = false

    var isAmountEndTime:Boolean = false

    var oilCalibration:Int = 0

    var fuelAmount: Double =0.0

    var fuelAmountAux: Double = 0.0

    var isFake:Boolean = false//是假的

    var oilNum:Int = 1
}
