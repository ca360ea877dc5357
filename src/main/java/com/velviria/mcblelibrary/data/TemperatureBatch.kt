/*
 * Groups the readings fetched from one tag under its id. Equality and hashing cover both fields,
 * and list equality compares readings element by element in order.
 */
package com.velviria.mcblelibrary.data

class TemperatureBatch {
    /**
     * Private with no setter, so mcId appears only in toString. equals, hashCode and toString
     * throw if either lateinit field is unset.
     */
    private lateinit var mcId: String
    lateinit var temperatures: List<TemperatureReading>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureBatch) return false

        if (mcId != other.mcId) return false
        if (temperatures != other.temperatures) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mcId.hashCode()
        result = 31 * result + temperatures.hashCode()
        return result
    }

    override fun toString(): String {
        return "MCMultipleTagsTemperaturesModel(mcId=$mcId, temperatureListModel=$temperatures)"
    }
}
