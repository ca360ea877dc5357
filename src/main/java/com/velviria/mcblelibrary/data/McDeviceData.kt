/*
 * Holds one tag's reported readings and settings. Every field is private except mcId and model,
 * which have private setters, so outside code sees values only through the derived properties,
 * equality and toString. Interval and delay stay in raw device units and are converted to minutes
 * when read.
 */
package com.velviria.mcblelibrary.data

// 设备信息，包含设备通用的温湿度数据信息
class McDeviceData {

    // 标签ID
    lateinit var mcId: String
        private set

    // 标签显示的名字
    private lateinit var name: String

    // 设备信号
    private var signal: Int = 0

    // 当前温度
    private var temperature: Double = 0.0

    // 当前电量
    private var battery: Double = 0.0

    // 最大温度
    private var maxTemperature: Double = 0.0

    // 最小温度
    private var minTemperature: Double = 0.0

    // 当前湿度
    private var humidity: Int = 0

    // 数据条数
    private var total: Int = 0

    // 记录时间间隔 interval * 30 / 60 = 分钟
    private var interval: Int = 0

    // 记录延迟，delay * 5 = 分钟
    private var delay: Int = 0

    // 状态
    private var status: Int = 0

    // 型号类型
    var model: McModelType = McModelType.NULL
        private set


    /**
     * Delay in minutes, which is the raw value times 5: delay 3 gives 15.
     */
    val delay2: Int
        get() = delay * 5

    /**
     * Uses the default locale, so the decimal separator may be a comma.
     */
    val temperature2: String
        get() = "%.1f".format(temperature)

    /**
     * Raw units are 30 seconds, shown as minutes to one decimal: interval 5 gives 150 / 60 =
     * "2.5".
     */
    val intervalText: String
        get() = "%.1f".format(((interval * 30.0) / 60.0))


    /**
     * Compares every field. Doubles use compareTo, so NaN equals NaN and 0.0 differs from -0.0,
     * which matches Double.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is McDeviceData) return false
        if (mcId != other.mcId) return false
        if (name != other.name) return false
        if (signal != other.signal) return false
        if (temperature.compareTo(other.temperature) != 0) return false
        if (battery.compareTo(other.battery) != 0) return false
        if (maxTemperature.compareTo(other.maxTemperature) != 0) return false
        if (minTemperature.compareTo(other.minTemperature) != 0) return false
        if (humidity != other.humidity) return false
        if (total != other.total) return false
        if (interval != other.interval) return false
        if (delay != other.delay) return false
        if (status != other.status) return false
        if (model != other.model) return false

        return true
    }

    /**
     * Hashes the same fields as equals, in the same order, so equal objects hash alike. It throws
     * if mcId or name was never assigned.
     */
    override fun hashCode(): Int {
        var result = mcId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + signal
        result = 31 * result + temperature.hashCode()
        result = 31 * result + battery.hashCode()
        result = 31 * result + maxTemperature.hashCode()
        result = 31 * result + minTemperature.hashCode()
        result = 31 * result + humidity
        result = 31 * result + total
        result = 31 * result + interval
        result = 31 * result + delay
        result = 31 * result + status
        result = 31 * result + model.hashCode()
        return result
    }

    /**
     * Mixes raw fields with formatted ones: temperature is shown to one decimal, and interval and
     * delay are converted to minutes.
     */
    override fun toString(): String {
        return "$mcId 名称: $name 型号: ${model.getModelName()} 信号 $signal 电量: $battery 温度:" + "%.1f".format(temperature) + " 最高: $maxTemperature " +
                "最低: $minTemperature 湿度: $humidity 总数: $total 状态: $status " +
                "间隔: $intervalText" + "分钟 延迟:$delay2" + "分钟"
    }
}
